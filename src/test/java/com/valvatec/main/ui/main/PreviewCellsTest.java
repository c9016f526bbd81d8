/*
 * Exercises the static four-cell preview layout through MainViewModel and DeviceListVM under
 * Robolectric, with cell contents checked as one comma-joined string of ids. Each test starts from
 * the blank cells built in setUp and feeds device lists to buildPreviewLists as a fake activity
 * result. Where a view model posts to LiveData, the main looper is idled before the posted value
 * is read. Split changes go through setPreviewMode and, when the cells hold more streams than the
 * target mode shows, through the split dialog, whose picks are split-selected flags on the cells.
 */
package com.valvatec.main.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.valvatec.main.R;
import com.valvatec.main.enums.SplitMode;
import com.valvatec.main.enums.StartPreviewType;
import com.valvatec.main.model.PreviewLayoutModel;
import com.valvatec.main.model.PreviewModel;
import com.valvatec.main.ui.customView.ScreenSplitDialog;
import com.valvatec.main.ui.device.DeviceListModel;
import com.valvatec.main.ui.device.DeviceListVM;
import com.valvatec.main.bean.mqtt.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The four shared preview cells as the main screen and the device list change them: filling by
 * start type, counting, closing, split changes with and without the split dialog, and the start
 * type the device list picks from those counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PreviewCellsTest {

    private MainViewModel vm;

    @Before
    public void setUp() {
        // The cell list is static and outlives a test, as it outlives a screen.
        PreviewLayoutModel.getPreviewDatas().clear();
        // Refills the cleared static list with blank cells; every assertion below expects four of
        // them.
        new PreviewLayoutModel().addBlankItems();
        vm = new MainViewModel();
    }

    /**
     * Builds what the device list would return. It carries the start type with RESULT_OK and puts
     * a JSON array under "device_list", one object per id with channel_type 0; for "a","b" it
     * gives [{"device_id":"a","channel_type":0},{"device_id":"b","channel_type":0}].
     */
    private static ActivityResult result(StartPreviewType type, String... ids) {
        StringBuilder json = new StringBuilder("[");
        for (String id : ids) {
            // The builder holds only "[" (length 1) until the first object is appended, so every
            // object but the first gets a leading comma.
            json.append(json.length() > 1 ? "," : "")
                    .append("{\"device_id\":\"").append(id).append("\",\"channel_type\":0}");
        }
        Intent data = new Intent().putExtra("device_list", json.append("]").toString())
                .putExtra("start_type", type);
        return new ActivityResult(Activity.RESULT_OK, data);
    }

    /** Cell ids in order, "-" for a blank cell. */
    private static String cells() {
        List<String> ids = new ArrayList<>();
        for (PreviewModel m : PreviewLayoutModel.getPreviewDatas()) {
            ids.add(m.isBlankItem() ? "-" : m.getId());
        }
        return String.join(",", ids);
    }

    /** What the main screen does with each posted layout: read the selected cell. */
    private PreviewModel selected() {
        // Runs pending main-looper work so any value the view model posted is in place before
        // getValue reads it.
        shadowOf(Looper.getMainLooper()).idle();
        PreviewModel model = vm.getPreviewLiveData().getValue().getSelectedPreviewMode();
        // Checks the cells as well as the posted layout: exactly one isSelected flag may be set
        // across the list.
        int count = 0;
        for (PreviewModel m : PreviewLayoutModel.getPreviewDatas()) {
            count += m.isSelected() ? 1 : 0;
        }
        assertEquals("exactly one selected cell", 1, count);
        return model;
    }

    private MainModel mainModel() {
        shadowOf(Looper.getMainLooper()).idle();
        return vm.getMutableLiveData().getValue();
    }

    @Test
    public void startTypesFillCellsAndSelectTheClickedOne() {
        // REPLACE fills cells from the front in the order given and selects the first one.
        vm.buildPreviewLists(result(StartPreviewType.REPLACE, "a", "b", "c"));
        assertEquals("a,b,c,-", cells());
        // Three filled cells give a count of three; after the close below, "a,-,c,x" again gives
        // three.
        assertEquals(3, PreviewLayoutModel.getPreviewedNum());
        assertEquals("a", selected().getId());

        // "+" on cell 3: INSERT takes only the first device, into that cell, and selects it.
        vm.setClickPosition(3);
        vm.setClickType(2);
        // Only x lands, at index 3; y is placed nowhere.
        vm.buildPreviewLists(result(StartPreviewType.INSERT, "x", "y"));
        assertEquals("a,b,c,x", cells());
        assertEquals("x", selected().getId());

        // Closing the selected cell leaves it blank and still selected.
        vm.setCurDeviceInfo(PreviewLayoutModel.getPreviewDatas().get(1));
        vm.setClickPosition(1);
        vm.closeDevice();
        assertEquals("a,-,c,x", cells());
        assertEquals(3, PreviewLayoutModel.getPreviewedNum());
        assertTrue(selected().isBlankItem());

        // ADD fills blank cells only; a device without a blank cell is dropped.
        vm.buildPreviewLists(result(StartPreviewType.ADD, "d", "e"));
        // d goes to index 1, the only blank cell, and e is not shown.
        assertEquals("a,d,c,x", cells());
    }

    @Test
    public void mergeKeepsSplitSelectedCellsAndEmptiesTheOthers() {
        vm.buildPreviewLists(result(StartPreviewType.REPLACE, "a", "b", "c"));
        // Marks b's cell as a stream the split dialog kept.
        PreviewLayoutModel.getPreviewDatas().get(1).setSplitSelected(true);
        assertEquals(1, PreviewLayoutModel.getSplitSelectedNum());

        vm.buildPreviewLists(result(StartPreviewType.MERGE, "d", "e"));
        // b stays at index 1 and the new devices fill the other cells in order: d at 0, e at 2,
        // index 3 left blank.
        assertEquals("d,b,e,-", cells());
        // The merge clears the split picks once it is done.
        assertEquals(0, PreviewLayoutModel.getSplitSelectedNum());
    }

    @Test
    public void smallerSplitPacksStreamsToTheFrontAndKeepsTheSelection() {
        vm.setClickPosition(3);
        vm.setClickType(2);
        // The single stream starts at index 3, so shrinking has to move it.
        vm.buildPreviewLists(result(StartPreviewType.INSERT, "a"));
        assertEquals("a", selected().getId());

        // One stream fits SINGLE, so no dialog is shown: a moves from index 3 to 0, stays
        // selected, and the click position follows it to 0.
        vm.setPreviewMode(SplitMode.SINGLE);
        assertFalse(mainModel().isShowSplitDialog());
        assertEquals(SplitMode.SINGLE, mainModel().getPreviewMode());
        assertEquals("a,-,-,-", cells());
        assertEquals(SplitMode.SINGLE, vm.getPreviewLiveData().getValue().getSplitMode());
        assertEquals("a", selected().getId());
        assertEquals(0, vm.getPreviewLiveData().getValue().getClickPosition());

        // More streams than SINGLE shows: the mode grows to fit them.
        vm.buildPreviewLists(result(StartPreviewType.ADD, "b", "c"));
        // ADD puts b and c into blank cells, leaving three open streams for autoChangeSplitMode to
        // fit.
        vm.autoChangeSplitMode();
        assertEquals(SplitMode.FOUR, mainModel().getPreviewMode());
    }

    @Test
    public void smallerSplitWithMoreStreamsWaitsForTheSplitDialog() {
        vm.buildPreviewLists(result(StartPreviewType.REPLACE, "a", "b", "c"));
        // Three streams do not fit TWO, so the change is held as the target mode while the shown
        // mode and the cells stay as they are.
        vm.setPreviewMode(SplitMode.TWO);
        assertTrue(mainModel().isShowSplitDialog());
        assertEquals(SplitMode.TWO, mainModel().getTargetPreviewMode());
        assertEquals(SplitMode.FOUR, mainModel().getPreviewMode());
        assertEquals("a,b,c,-", cells());

        // Cancel keeps the cells and drops the picks.
        PreviewLayoutModel.getPreviewDatas().get(0).setSplitSelected(true);
        vm.onSplitDialogCancle();
        assertEquals(0, PreviewLayoutModel.getSplitSelectedNum());
        assertEquals(SplitMode.FOUR, mainModel().getTargetPreviewMode());
        assertEquals("a,b,c,-", cells());

        vm.setPreviewMode(SplitMode.TWO);
        PreviewLayoutModel.getPreviewDatas().get(0).setSplitSelected(true);
        PreviewLayoutModel.getPreviewDatas().get(2).setSplitSelected(true);
        // Keeping cells 0 and 2 packs a and c to the front in their order, and b is dropped.
        vm.onSplitDialogConfirm();
        assertEquals("a,c,-,-", cells());
        assertEquals(0, PreviewLayoutModel.getSplitSelectedNum());
        assertEquals(SplitMode.TWO, mainModel().getPreviewMode());
        assertEquals(SplitMode.TWO, vm.getPreviewLiveData().getValue().getSplitMode());
    }

    @Test
    public void splitDialogPicksNoMoreStreamsThanTheTargetModeShows() {
        vm.buildPreviewLists(result(StartPreviewType.REPLACE, "a", "b", "c"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenSplitDialog dialog = new ScreenSplitDialog(activity, null, ScreenSplitDialog.TYPE_SPLIT);
        // TWO allows two picks: after screen1 and screen2, the click on screen3 is refused and
        // screen3 is dimmed to alpha 0.3.
        dialog.showWithPreviewMode(SplitMode.TWO);
        // screen1 to screen4 stand for cells 0 to 3, as the checks on index 2 show for screen3.
        View screen1 = dialog.findViewById(R.id.screen1);
        View screen3 = dialog.findViewById(R.id.screen3);
        screen1.performClick();
        dialog.findViewById(R.id.screen2).performClick();
        screen3.performClick();
        assertEquals(2, PreviewLayoutModel.getSplitSelectedNum());
        assertFalse(PreviewLayoutModel.getPreviewDatas().get(2).isSplitSelected());
        assertEquals(0.3f, screen3.getAlpha(), 0f);

        // Dropping a pick frees a place.
        screen1.performClick();
        screen3.performClick();
        assertEquals(2, PreviewLayoutModel.getSplitSelectedNum());
        assertTrue(PreviewLayoutModel.getPreviewDatas().get(2).isSplitSelected());
        // screen4 sits over the blank fourth cell and is not enabled.
        assertFalse(dialog.findViewById(R.id.screen4).isEnabled());
    }

    private static DeviceBean online(String id) {
        DeviceBean bean = new DeviceBean(false);
        bean.device_id = id;
        bean.onLine = true;
        return bean;
    }

    /**
     * checkDatas makes the choice, and its result arrives through the view model's LiveData, hence
     * the idle before reading.
     */
    private static DeviceListModel decide(DeviceListVM deviceVm) {
        deviceVm.checkDatas();
        shadowOf(Looper.getMainLooper()).idle();
        return deviceVm.getMutableLiveData().getValue();
    }

    @Test
    public void deviceListPicksStartTypeFromPreviewedCount() {
        // Leaves two filled cells and two blank ones.
        vm.buildPreviewLists(result(StartPreviewType.REPLACE, "a", "b"));

        DeviceListVM addVm = new DeviceListVM();
        addVm.selectBean(online("c"));
        addVm.selectBean(online("d"));
        // Two new devices fit the two blank cells.
        assertEquals(StartPreviewType.ADD, decide(addVm).getStartType());

        DeviceListVM splitVm = new DeviceListVM();
        splitVm.selectBean(online("c"));
        splitVm.selectBean(online("d"));
        splitVm.selectBean(online("e"));
        DeviceListModel model = decide(splitVm);
        // Three new devices do not fit, so the view model asks for the split dialog and reports
        // CANCEL until it answers.
        assertTrue(model.isShowSplitDialog());
        assertEquals(StartPreviewType.CANCEL, model.getStartType());

        // The split dialog kept one stream: MERGE; it kept none: REPLACE.
        PreviewLayoutModel.getPreviewDatas().get(1).setSplitSelected(true);
        splitVm.onSplitDialogConfirm();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StartPreviewType.MERGE, splitVm.getMutableLiveData().getValue().getStartType());
        // With the flag cleared there are no picks, so a second confirm on the same view model
        // gives REPLACE.
        PreviewLayoutModel.getPreviewDatas().get(1).setSplitSelected(false);
        splitVm.onSplitDialogConfirm();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StartPreviewType.REPLACE, splitVm.getMutableLiveData().getValue().getStartType());
    }
}

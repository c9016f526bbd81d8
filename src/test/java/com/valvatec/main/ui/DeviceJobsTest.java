/*
 * Tests the device tree list and device search, each after logging in through the AppDriver rule.
 * openDeviceList taps the main screen's device button, takes the started-for-result intent from
 * the main activity's shadow and opens DeviceListActivity with it. Results travel back as intents
 * fed in by hand: the list returns chosen devices with a start type to the main screen, and search
 * returns a "device_list" JSON string to the list. The third test seeds Room search history,
 * checks the history FlowLayout's height, and follows a tapped result to that device's alarm list.
 */
package com.valvatec.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.common.base.BaseMqttBean;
import com.valvatec.common.model.Event;
import com.valvatec.common.mqtt.bean.AlarmEventBean;
import com.valvatec.db.AppDatabase;
import com.valvatec.db.SearchInfo;
import com.valvatec.host.AppDriver;
import com.valvatec.main.R;
import com.valvatec.main.enums.StartPreviewType;
import com.valvatec.main.model.PreviewLayoutModel;
import com.valvatec.main.model.PreviewModel;
import com.valvatec.main.ui.alarmList.AlarmListActivity;
import com.valvatec.main.ui.customView.FlowLayout;
import com.valvatec.main.ui.device.DeviceListActivity;
import com.valvatec.main.ui.main.MainActivity;
import com.valvatec.main.ui.search.SearchActivity;
import com.valvatec.main.ui.search.SearchVM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Device list and device search against the stand-in back-end (tester sees every device).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * Device ids as the back-end gives them, compared with the selected and previewed devices.
     */
    private static final String NORTH_GATE = "1060494696469630976";
    private static final String BOILER_01 = "1060494696469630977";

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * The array works as an out-parameter. Element 0 receives the request, so the caller can later
     * pass its intent to receiveResult.
     */
    private DeviceListActivity openDeviceList(MainActivity main, IntentForResult[] request) {
        main.findViewById(R.id.open_device).performClick();
        request[0] = shadowOf(main).getNextStartedActivityForResult();
        DeviceListActivity list = app.open(DeviceListActivity.class, request[0].intent);
        // Waits for a device name to appear in the org tree, since the tree fills in only after
        // the back-end replies.
        assertTrue("tree not loaded", app.waitFor(() -> AppDriver.findText(list.mViewBinding.orgRv, "North Gate Thermal") != null));
        return list;
    }

    @Test
    public void deviceListLoadsTreeAndSelectedDeviceFillsACell() {
        MainActivity main = app.logIn();
        IntentForResult[] request = new IntentForResult[1];
        DeviceListActivity list = openDeviceList(main, request);
        assertTrue(AppDriver.findText(list.mViewBinding.orgRv, "North Plant") != null);
        // Start preview stays disabled until a device is chosen, and its text then carries the
        // count, here 1.
        assertFalse(list.mViewBinding.startPreview.isEnabled());

        AppDriver.tapText(list.mViewBinding.orgRv, "North Gate Thermal");
        assertTrue(app.waitFor(() -> list.mViewBinding.startPreview.isEnabled()));
        assertEquals(list.getString(com.valvatec.strings.R.string.start_preview, 1), list.mViewBinding.startPreview.getText().toString());
        list.mViewBinding.startPreview.performClick();
        // Start preview finishes the list with RESULT_OK and the chosen devices.
        assertTrue(app.waitFor(list::isFinishing));

        Intent result = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(StartPreviewType.REPLACE, result.getSerializableExtra("start_type"));
        // Robolectric does not deliver activity results by itself. The result is passed to main
        // here with the original request intent.
        shadowOf(main).receiveResult(request[0].intent, Activity.RESULT_OK, result);
        app.settle();
        // REPLACE puts the device into the first cell, leaving one previewed device.
        PreviewModel cell = PreviewLayoutModel.getPreviewDatas().get(0);
        assertEquals(NORTH_GATE, cell.getId());
        assertEquals("North Gate Thermal", cell.getName());
        assertEquals(1, PreviewLayoutModel.getPreviewedNum());
    }

    @Test
    public void treeSearchSelectsDeviceForTheDeviceList() {
        MainActivity main = app.logIn();
        DeviceListActivity list = openDeviceList(main, new IntentForResult[1]);
        list.findViewById(R.id.search_btn).performClick();
        // search_btn starts SearchActivity for a result. The same intent is used to open it and
        // later to answer the list.
        IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        SearchActivity search = app.open(SearchActivity.class, request.intent);

        search.mViewBinding.searchInput.setText("Boiler");
        // Both the device section title and the matching device must be present.
        assertTrue("no results", app.waitFor(() ->
                AppDriver.findText(search.mViewBinding.deviceRv, search.getString(com.valvatec.strings.R.string.search_device_title)) != null
                        && AppDriver.findText(search.mViewBinding.deviceRv, "Boiler Thermal 01") != null));
        // Organisation and device replies that do not parse leave the results as they are.
        for (int code : new int[]{10414, 10040}) {
            // Each reply is pushed straight into the view model's handler with an empty message.
            // The shown results must stay intact, so the tap below still finds the device.
            BaseMqttBean reply = new BaseMqttBean(code);
            reply.message = "";
            search.mViewModel.handlerMqttMsg(new Event<>(code, reply));
        }
        app.settle();
        AppDriver.tapText(search.mViewBinding.deviceRv, "Boiler Thermal 01");
        app.settle();
        search.mViewBinding.confirmBtn.performClick();
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        // The returned JSON holds the chosen device's id.
        assertTrue(result.getStringExtra("device_list").contains(BOILER_01));

        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertTrue(app.waitFor(() -> list.mViewBinding.startPreview.isEnabled()));
        assertEquals(1, list.mViewModel.getSelectedDevice().size());
        assertEquals(BOILER_01, list.mViewModel.getSelectedDevice().get(0).device_id);
    }

    @Test
    public void deviceOnlySearchOpensAlarmsOfTappedDevice() {
        app.logIn();
        // Seeds one history entry under the device-list flag, so the history layout has a row when
        // the screen opens.
        AppDatabase.getInstance().searchInfoDao().insertAll(new SearchInfo("Warehouse", SearchVM.FLAG_DEVICE_LIST));
        SearchActivity search = app.open(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("device_only", true));
        // The history is as high as its rows.
        FlowLayout history = search.mViewBinding.historyLayout;
        // Also waiting for no pending layout makes the child positions read below final.
        assertTrue("no history", app.waitFor(() -> history.getChildCount() > 0 && !history.isLayoutRequested()));
        // The lowest child bottom is the height the rows take up, and the layout's own height must
        // equal it.
        int bottom = 0;
        for (int i = 0; i < history.getChildCount(); i++) {
            bottom = Math.max(bottom, history.getChildAt(i).getBottom());
        }
        assertTrue(bottom > 0);
        assertEquals(bottom, history.getHeight());
        search.mViewBinding.searchInput.setText("Warehouse");
        assertTrue("no results", app.waitFor(() -> AppDriver.findText(search.mViewBinding.deviceRv, "Warehouse Dome") != null));
        assertTrue(AppDriver.findText(search.mViewBinding.deviceRv, "Warehouse Dock") != null);
        // A row that showed a device and is then bound to the title opens nothing.
        RecyclerView rows = search.mViewBinding.deviceRv;
        // A fresh holder is bound to position 1 (a device) and then rebound to position 0 (the
        // section title), as happens when a row is recycled. A click on it must then start no
        // activity.
        RecyclerView.ViewHolder reused = rows.getAdapter().onCreateViewHolder(rows, 0);
        rows.getAdapter().onBindViewHolder(reused, 1);
        rows.getAdapter().onBindViewHolder(reused, 0);
        reused.itemView.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Tapping a real device row opens that device's alarm list, titled with its name, and
        // every alarm listed belongs to it.
        AppDriver.tapText(search.mViewBinding.deviceRv, "Warehouse Dome");

        AlarmListActivity alarms = app.openNext(AlarmListActivity.class);
        assertEquals("Warehouse Dome", alarms.mViewBinding.titleTv.getText().toString());
        assertTrue(app.waitFor(() -> !alarms.mViewModel.getAlarmListData().isEmpty()));
        for (AlarmEventBean alarm : alarms.mViewModel.getAlarmListData()) {
            assertEquals("Warehouse Dome", alarm.device_name);
        }
    }
}

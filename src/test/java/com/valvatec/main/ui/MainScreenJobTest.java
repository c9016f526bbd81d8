/*
 * Tests the main preview screen after a fresh login. fill taps the device button and checks that
 * the device list was the activity started. It then returns a hand-built JSON device list with
 * REPLACE straight to the main activity, so cells fill without the list ever opening. The first
 * test follows cell state, held in PreviewLayoutModel's static data, through the 4K prompt, cell
 * selection, source switch, close, split dialog and full-screen toggle. The second drives
 * landscape, the control bar's ten-second timeout on the paused main looper, and the back-press
 * chain down to the exit, which surfaces as a SecurityException.
 */
package com.valvatec.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.host.AppDriver;
import com.valvatec.host.HostExit;
import com.valvatec.main.R;
import com.valvatec.main.databinding.ActivityMainContentBinding;
import com.valvatec.main.enums.SourceMode;
import com.valvatec.main.enums.StartPreviewType;
import com.valvatec.main.model.PreviewLayoutModel;
import com.valvatec.main.model.PreviewModel;
import com.valvatec.main.ui.customView.HD4KDialog;
import com.valvatec.main.ui.customView.ScreenSplitDialog;
import com.valvatec.main.ui.device.DeviceListActivity;
import com.valvatec.main.ui.login.LoginActivity;
import com.valvatec.main.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen of user operator (North Plant) with the streams of the stand-in back-end: split
 * buttons and the split dialog, source switch, close, 4K prompt, full screen, landscape with its
 * control bar, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {
    private static final String TURBINE_4K = "1060494696469630979";
    private static final String NORTH_GATE = "1060494696469630976";
    private static final String BOILER_01 = "1060494696469630977";

    @Rule
    public final AppDriver app = new AppDriver();

    private MainActivity logIn() {
        // Stored user info is cleared first, so no earlier user is left in the settings before
        // this login.
        AppSettingManager.clearUserInfo();
        LoginActivity login = app.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        app.submitLogin(login, "operator", "oper123");
        return app.openNext(MainActivity.class);
    }

    /** Opens the device list and hands back what it returns for these devices (id, channel_type). */
    private void fill(MainActivity main, Object... devices) {
        main.findViewById(R.id.open_device).performClick();
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DeviceListActivity.class.getName(), request.intent.getComponent().getClassName());
        StringBuilder json = new StringBuilder();
        // Reads the arguments in triples. For (A, "a", 1, B, "b", 0) it builds
        // [{"device_id":"A","device_name":"a","channel_type":1},{"device_id":"B","device_name":"b","channel_type":0}],
        // with channel_type unquoted. With no arguments only "]" is produced. A count that is not
        // a multiple of three throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < devices.length; i += 3) {
            json.append(i == 0 ? "[" : ",").append("{\"device_id\":\"").append(devices[i])
                    .append("\",\"device_name\":\"").append(devices[i + 1])
                    .append("\",\"channel_type\":").append(devices[i + 2]).append("}");
        }
        Intent data = new Intent().putExtra("device_list", json.append("]").toString())
                .putExtra("start_type", StartPreviewType.REPLACE);
        // Delivered through the shadow with the original request intent, as if the device list had
        // returned.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        app.settle();
    }

    /**
     * Sleeps in real time, for code that measures wall-clock time rather than the looper clock. An
     * interruption is rethrown unchecked.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PreviewModel cell(int index) {
        return PreviewLayoutModel.getPreviewDatas().get(index);
    }

    /**
     * Returns the latest dialog only while it is showing, so a dismissed dialog reads as null.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void cellsFollowSplitSourceCloseAnd4kControls() {
        MainActivity main = logIn();
        ActivityMainContentBinding ui = main.mViewBinding.mainContent;
        assertFalse(ui.closeDevice.isEnabled());

        // Three devices with channel types 1, 0 and 2 fill cells 0 to 2. Cell 0, the 4K device, is
        // the one selected at first.
        fill(main, TURBINE_4K, "Turbine Visible 4K", 1, NORTH_GATE, "North Gate Thermal", 0, BOILER_01, "Boiler Thermal 01", 2);
        assertEquals(3, PreviewLayoutModel.getPreviewedNum());
        // Each cell's video fills the cell.
        ViewGroup firstCell = (ViewGroup) ui.previewLayout.getChildAt(0);
        assertTrue(firstCell.getWidth() > 0);
        assertEquals(firstCell.getWidth(), firstCell.getChildAt(0).getWidth());
        assertEquals(firstCell.getHeight(), firstCell.getChildAt(0).getHeight());
        assertEquals("Turbine Visible 4K", ui.deviceName.getText().toString());
        assertTrue(ui.closeDevice.isEnabled());
        assertTrue(ui.sourceVl.isSelected());
        // For this cell, visible is selected and IR is disabled.
        assertFalse(ui.sourceIr.isEnabled());

        // The selected cell's stream is 3840x2160: the prompt, with "don't show again".
        assertTrue("no 4K prompt", app.waitFor(() -> shownDialog() instanceof HD4KDialog));
        Dialog prompt = shownDialog();
        View notPro = prompt.findViewById(R.id.not_pro);
        assertEquals(View.VISIBLE, notPro.getVisibility());
        // Ticking the not_pro option and confirming stores the flag. The 4K button then reopens
        // the same dialog with that option hidden.
        notPro.performClick();
        prompt.findViewById(R.id.confirm_btn).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(AppSettingManager.isNotprompting4k());
        assertEquals(View.VISIBLE, ui.btn4k.getVisibility());
        ui.btn4k.performClick();
        assertTrue(prompt.isShowing());
        assertEquals(View.GONE, notPro.getVisibility());
        prompt.findViewById(R.id.confirm_btn).performClick();

        // A tap selects the two-source cell, which starts on IR; switch it to visible, then close it.
        ui.previewLayout.getChildAt(1).performClick();
        app.settle();
        assertEquals("North Gate Thermal", ui.deviceName.getText().toString());
        assertTrue(ui.sourceIr.isSelected());
        assertTrue(ui.sourceVl.isEnabled());
        assertEquals(View.GONE, ui.btn4k.getVisibility());
        ui.sourceVl.performClick();
        app.settle();
        assertEquals(SourceMode.VIS, cell(1).getMode());
        assertTrue(ui.sourceVl.isSelected());
        assertFalse(ui.sourceIr.isSelected());
        ui.closeDevice.performClick();
        app.settle();
        // Closing empties the cell and leaves nothing selected, so close is disabled and the
        // device info hides.
        assertTrue(cell(1).isBlankItem());
        assertFalse(ui.closeDevice.isEnabled());
        assertEquals(View.GONE, ui.deviceInfoContent.getVisibility());

        // Two streams do not fit one cell: the split dialog picks the one to keep.
        ui.previewSingel.performClick();
        app.settle();
        Dialog split = shownDialog();
        assertTrue(split instanceof ScreenSplitDialog);
        // screen2 cannot be picked. Choosing screen3 keeps BOILER_01, the device that was in the
        // third cell.
        assertFalse(split.findViewById(R.id.screen2).isEnabled());
        split.findViewById(R.id.screen3).performClick();
        split.findViewById(R.id.confirm_btn).performClick();
        app.settle();
        assertFalse(split.isShowing());
        assertTrue(ui.previewSingel.isSelected());
        assertEquals(BOILER_01, cell(0).getId());
        assertEquals(1, PreviewLayoutModel.getPreviewedNum());
        // With a single cell, the full-screen toggle is disabled.
        assertFalse(ui.previewToggle.isEnabled());

        // Growing the grid asks nothing; full screen toggles there.
        ui.previewFour.performClick();
        app.settle();
        assertNull(shownDialog());
        assertTrue(ui.previewFour.isSelected());
        ui.previewToggle.performClick();
        app.settle();
        assertTrue(ui.previewToggle.isSelected());
        assertEquals(main.getString(com.valvatec.strings.R.string.small_screen), ui.previewToggle.getText().toString());
        ui.previewToggle.performClick();
        app.settle();
        assertEquals(main.getString(com.valvatec.strings.R.string.big_screen), ui.previewToggle.getText().toString());
    }

    @Test
    public void landscapeBarHidesAfterTenSecondsAndBackStepsOut() {
        MainActivity main = logIn();
        ActivityMainContentBinding ui = main.mViewBinding.mainContent;
        ui.changeOritation.performClick();
        app.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        assertEquals(View.VISIBLE, ui.controlLayout.getVisibility());
        // Robolectric's paused looper advances only through idleFor. After 9 s the bar still
        // shows, and the tenth second hides it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.VISIBLE, ui.controlLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, ui.controlLayout.getVisibility());

        // A tap on the grid brings the bar back; back hides it, back again returns to portrait.
        ui.previewLayout.getChildAt(0).performClick();
        app.settle();
        assertEquals(View.VISIBLE, ui.controlLayout.getVisibility());
        // In landscape, the first back hides the bar and the second returns to portrait.
        main.onBackPressed();
        app.settle();
        assertEquals(View.GONE, ui.controlLayout.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        main.onBackPressed();
        app.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());

        // In portrait a back warns; a second one within a second (of real time) exits the app.
        main.onBackPressed();
        assertTrue(AppDriver.toastShows(main.getString(com.valvatec.strings.R.string.exit_tips)));
        // 1.1 s of real time puts this back outside the one-second window, so it warns again
        // instead of exiting.
        sleep(1100);
        // Clears recorded toasts, so the check below sees the second warning and not the first.
        ShadowToast.reset();
        main.onBackPressed();
        assertTrue(AppDriver.toastShows(main.getString(com.valvatec.strings.R.string.exit_tips)));
        assertFalse(main.isFinishing());
        // This third back comes within a second of the second. The exit shows up as a
        // SecurityException whose message starts with HostExit.MESSAGE, and the activity is left
        // finishing.
        SecurityException exit = assertThrows(SecurityException.class, main::onBackPressed);
        assertTrue(exit.getMessage().startsWith(HostExit.MESSAGE));
        assertTrue(main.isFinishing());
    }
}

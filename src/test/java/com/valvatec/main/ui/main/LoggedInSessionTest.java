package com.valvatec.main.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.service.MQTTService;
import com.valvatec.host.AppDriver;
import com.valvatec.host.HostExit;
import com.valvatec.main.R;
import com.valvatec.main.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The logged-in session against the stand-in back-end: the MQTT link's foreground service, the
 * point summary of a body-temperature alarm, and logout on a device without a push token. The
 * app's own end of the process (System.exit) is stopped on the host by HostExit.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggedInSessionTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        main = app.logIn();
    }

    @Test
    public void sessionRunsMqttInForegroundService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no service started", intent);
        assertEquals(MQTTService.class.getName(), intent.getComponent().getClassName());

        MQTTService service = Robolectric.buildService(MQTTService.class, intent).create().startCommand(0, 1).get();
        assertEquals(10000, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // A sticky service that the system starts again gets no intent.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2));
    }

    @Test
    public void pushedBodyTemperatureAlarmShowsItsPoints() throws Exception {
        AppSettingManager.setIsPushSwitch(true);
        // A0004 of stubs/data/alarms.json: alarm_type 7, points 38.2 and 38.9 high, 34.1 low.
        AppDriver.notifyAlarm("A0004");
        assertTrue("banner", app.waitFor(() -> main.mViewBinding.mainContent.warningView.getVisibility() == View.VISIBLE));
        assertEquals("2 high readings [38.2℃, 38.9℃]. 1 low readings [34.1℃].",
                ((TextView) main.findViewById(R.id.warnning_detail)).getText().toString());
    }

    @Test
    public void logoutWithoutPushTokenClearsUserAndRelaunchesLogin() {
        AppSettingManager.setPushToken("");
        main.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();

        app.openNext(LoginActivity.class);
        assertEquals("", AppSettingManager.getUserInfo());
        assertEquals("", AppSettingManager.getUserToken());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}

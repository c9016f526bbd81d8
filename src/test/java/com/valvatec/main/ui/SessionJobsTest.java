/*
 * Drives the session screens through AppDriver, whose logIn, open, openNext, settle and waitFor
 * calls start activities and run pending work. Each test then checks the screens through their
 * view bindings and the values AppSettingManager stores. Most tests follow a chain in which a
 * click or launch starts an activity and openNext is called next to take that activity before the
 * following check. Tests that depend on stored settings set the values they need first, and the
 * settings test leaves both alarm switches on when it ends.
 */
package com.valvatec.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.host.AppDriver;
import com.valvatec.main.R;
import com.valvatec.main.ui.about.AboutActivity;
import com.valvatec.main.ui.alarmList.AlarmListActivity;
import com.valvatec.main.ui.login.LoginActivity;
import com.valvatec.main.ui.main.MainActivity;
import com.valvatec.main.ui.other.AccountLogOffActivity;
import com.valvatec.main.ui.other.PersonInfoActivity;
import com.valvatec.main.ui.other.SessionInvalidDialog;
import com.valvatec.main.ui.settings.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/**
 * Log in, settings, about, profile, account log-off and the session-invalid notice against the
 * stand-in back-end.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    /**
     * JUnit builds a new test object for each test method, so every test gets its own AppDriver
     * instance.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Builds the intent the launcher would send, from the package manager's launch entry for this
     * package, so opening LoginActivity with it acts as a fresh app start.
     */
    private static Intent launchIntent() {
        Application context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Converts the CharSequence to a String so assertEquals compares plain text rather than
     * span-bearing objects.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void logInStoresUserForNextLaunchAndWrongPasswordShowsTriesLeft() {
        MainActivity main = app.logIn();
        assertEquals("Tina Tester", text(main.mViewBinding.tvPersonName));

        // The next launch fills in the stored user and logs in by itself.
        LoginActivity next = app.open(LoginActivity.class, launchIntent());
        // The user name field already holds the stored user before anything is typed, and
        // MainActivity must follow without the form being submitted.
        assertEquals(AppDriver.USER, text(next.mViewBinding.username));
        app.openNext(MainActivity.class);

        // With the stored user cleared, the next launch no longer logs in by itself and waits for
        // the form.
        AppSettingManager.clearUserInfo();
        LoginActivity login = app.open(LoginActivity.class, launchIntent());
        app.submitLogin(login, AppDriver.USER, "wrong");
        // The tip is filled only once the reply is handled, so the test polls for it instead of
        // reading it right away.
        assertTrue(app.waitFor(() -> login.mViewBinding.loginErrorTip.length() > 0));
        // A right password came first, so this is the first of five tries.
        assertEquals(login.getString(com.valvatec.strings.R.string.mqtt_tip_count, 4),
                text(login.mViewBinding.loginErrorTip));
        // After a failed try the button is usable again, the screen stays open and no other
        // activity has been started.
        assertTrue(login.mViewBinding.login.isEnabled());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Wraps the click in setPressed(true) and setPressed(false), so the switch reports itself
     * pressed while its click and check-change listeners run.
     */
    private static void press(CompoundButton button) {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    @Test
    public void settingsSwitchesAreStored() {
        // No push SDK handed out a token, so the push switch is stored at once.
        AppSettingManager.setPushToken("");
        // Starting from true, the screen must show the switch on, and a single press must store
        // false.
        AppSettingManager.setIsPushSwitch(true);
        SettingsActivity settings = app.open(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        app.settle();
        assertTrue(settings.mViewBinding.pushSwitchBtn.isChecked());

        // With the empty token the press stores false at once, so there is no reply to wait for.
        press(settings.mViewBinding.pushSwitchBtn);
        assertFalse(AppSettingManager.isPushSwitch());
        // Each alarm switch is pressed twice, flipping it and flipping it back, and after each
        // press the stored value must equal the checked state.
        for (CompoundButton button : new CompoundButton[]{
                settings.mViewBinding.alarmSoundSwitchBtn, settings.mViewBinding.alarmVibrationSwitchBtn}) {
            for (int i = 0; i < 2; i++) {
                press(button);
                assertEquals(button.isChecked(), button == settings.mViewBinding.alarmSoundSwitchBtn
                        ? AppSettingManager.isAlarmSound() : AppSettingManager.isAlarmVibration());
            }
        }

        // These values are written directly and the new screen must read them back: sound on,
        // vibration off, and push still off from the earlier press.
        AppSettingManager.setIsAlarmSound(true);
        AppSettingManager.setIsAlarmVibration(false);
        SettingsActivity again = app.open(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        app.settle();
        assertFalse(again.mViewBinding.pushSwitchBtn.isChecked());
        assertTrue(again.mViewBinding.alarmSoundSwitchBtn.isChecked());
        assertFalse(again.mViewBinding.alarmVibrationSwitchBtn.isChecked());
        // This press turns push back to true, and the two lines after it leave both alarm settings
        // on when the test ends.
        press(again.mViewBinding.pushSwitchBtn);
        assertTrue(AppSettingManager.isPushSwitch());
        AppSettingManager.setIsAlarmSound(true);
        AppSettingManager.setIsAlarmVibration(true);
    }

    @Test
    public void pushSwitchWithPushTokenIsStoredOnlyAfterTheServerReplies() {
        MainActivity main = app.logIn();
        // A non-empty push token makes the switch wait for the server's answer, unlike the empty
        // token used in settingsSwitchesAreStored.
        AppSettingManager.setPushToken("h12-push-token");
        main.findViewById(R.id.tv_setting).performClick();
        SettingsActivity settings = app.openNext(SettingsActivity.class);
        CompoundButton push = settings.mViewBinding.pushSwitchBtn;
        assertTrue(push.isChecked());

        // Trace: the first pass presses on to off, so right after the press the stored value is
        // still true (that is, !false) and turns false only once the reply is handled; the second
        // pass does the reverse.
        for (boolean on : new boolean[]{false, true}) {
            press(push);
            // 70002 goes out; the reply is delivered on the main thread, which has not run yet.
            assertEquals(!on, AppSettingManager.isPushSwitch());
            assertTrue("no 70002 reply", app.waitFor(() -> AppSettingManager.isPushSwitch() == on));
            // Once the reply is handled, the switch's checked state must agree with the stored
            // value.
            assertEquals(on, push.isChecked());
        }
    }

    @Test
    public void unknownTokenOpensSessionInvalidNoticeWhichRelaunchesTheApp() {
        // The click only starts the alarm list, and the token is replaced before openNext creates
        // it, so the list's first request carries the unknown token.
        app.logIn().findViewById(R.id.notice_btn).performClick();
        // The stand-in answers 10111 to a token it did not hand out; the list asks for one page.
        AppSettingManager.setUserToken("stale");
        app.openNext(AlarmListActivity.class);
        SessionInvalidDialog notice = app.openNext(SessionInvalidDialog.class);

        // Back is ignored here: the notice does not finish.
        notice.onBackPressed();
        assertFalse(notice.isFinishing());
        // The confirm click may end in an exception wrapped twice; the test accepts that, because
        // what it checks afterwards is that the process was marked killed.
        try {
            notice.findViewById(R.id.confirm_btn).performClick();
        } catch (IllegalStateException e) {
            // android:onClick wraps what the method threw.
            assertTrue(e.getCause().getCause() instanceof SecurityException);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The stored user stays, so the relaunched login screen logs in again with a new token.
        app.openNext(LoginActivity.class);
        app.openNext(MainActivity.class);
        // The relaunch must have logged in again and received a token other than the rejected one.
        assertFalse(AppSettingManager.getUserToken().isEmpty() || AppSettingManager.getUserToken().equals("stale"));
    }

    @Test
    public void aboutShowsVersionProfileShowsUserAndLogOffNeedsReason() throws Exception {
        MainActivity main = app.logIn();
        main.findViewById(R.id.tv_about).performClick();
        AboutActivity about = app.openNext(AboutActivity.class);
        // The expected version is read from the package info, so it is not hard-coded in the test.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(text(about.findViewById(R.id.cur_version_tv)).contains(version));
        // Back closes About, and settle lets it finish before the main screen is clicked again.
        about.findViewById(R.id.back_btn).performClick();
        app.settle();

        // The profile values must match the account that logIn used.
        main.findViewById(R.id.tv_person_info).performClick();
        PersonInfoActivity person = app.openNext(PersonInfoActivity.class);
        assertEquals(AppDriver.USER, text(person.findViewById(R.id.person_acount_value)));
        assertEquals("Tina Tester", text(person.findViewById(R.id.person_name_value)));
        assertEquals("Administrator", text(person.findViewById(R.id.person_role_value)));
        assertEquals("13800000003", text(person.findViewById(R.id.person_mobile_value)));

        person.findViewById(R.id.logoff_btn).performClick();
        AccountLogOffActivity logOff = app.openNext(AccountLogOffActivity.class);
        assertEquals(AppDriver.USER, text(logOff.findViewById(R.id.account_name_tv)));
        // The confirm button is kept in a variable so it can be clicked twice: once with an empty
        // reason and once with a reason typed.
        View confirm = logOff.findViewById(R.id.confirm_btn);
        // With no reason typed, the screen stays open and a toast asks for a reason.
        confirm.performClick();
        app.settle();
        assertFalse(logOff.isFinishing());
        assertTrue(AppDriver.toastShows(logOff.getString(com.valvatec.strings.R.string.logoff_reason_tips)));

        ((TextView) logOff.findViewById(R.id.reason_edt)).setText("No longer needed");
        // Once a reason is present, the same click finishes the screen.
        confirm.performClick();
        assertTrue(logOff.isFinishing());
    }
}

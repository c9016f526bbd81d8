/*
 * The host's part, not the app's: steps that the tests against the stand-in back-end share. It
 * starts the back-end (stubs/start.sh, once per JVM), opens activities as the system would (and
 * destroys those the app finished, so that stale screens stop taking EventBus answers), logs in
 * through the login screen, and runs the main looper while it waits for MQTT answers.
 */
package com.valvatec.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.mqtt.MqttHelper;
import com.valvatec.main.R;
import com.valvatec.main.model.PreviewLayoutModel;
import com.valvatec.main.ui.login.LoginActivity;
import com.valvatec.main.ui.main.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppDriver extends ExternalResource {
    public static final String USER = "tester";
    public static final String PASSWORD = "test123";

    private static boolean sBackendStarted;
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    /**
     * Each test is a new start of the app, so it gets a new default EventBus, as a new process
     * would: screens of earlier tests stay registered on the old one, and a delivery to the main
     * thread that Robolectric's reset of the main looper dropped would block the old one's queue.
     */
    public AppDriver() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A phone starts each test's app in a new process: the MQTT link of the last one is gone,
        // the four preview cells are blank, utilcode works with this application, and the
        // settings store holds nothing yet.
        MqttHelper.Companion.init().disconnect();
        PreviewLayoutModel.getPreviewDatas().clear();
        new PreviewLayoutModel().addBlankItems();
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance("ircp_setting_configs").clear(true);
    }

    /** Starts the stand-in back-end unless it runs already; stubs/start.sh does nothing then. */
    public static synchronized void startBackend() throws Exception {
        if (!sBackendStarted) {
            assertEquals(0, new ProcessBuilder("bash", "stubs/start.sh").inheritIO().start().waitFor());
            sBackendStarted = true;
        }
    }

    /** Pushes alarm notify 10009 made from the given alarm of stubs/data/alarms.json. */
    public static void notifyAlarm(String alarmId) throws Exception {
        assertEquals(0, new ProcessBuilder("bash", "stubs/start.sh", "notify", alarmId)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor());
    }

    /** Opens an activity on top of the others, which stop as on a phone. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        if (!mControllers.isEmpty()) {
            mControllers.get(mControllers.size() - 1).pause().stop();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        mControllers.add(controller);
        return controller.setup().get();
    }

    /** Waits for the next activity the app starts, checks its class and opens it. */
    public <T extends Activity> T openNext(Class<T> type) {
        Intent[] next = new Intent[1];
        assertTrue("no activity started", waitFor(() ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return open(type, next[0]);
    }

    /** Runs the main looper until the condition holds, for at most 15 s; false when it never did. */
    public boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /**
     * Runs what is due on the main thread (with a frame for layout) and destroys the screens the
     * app finished; when the top one goes, the one below it comes back.
     */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            if (mControllers.get(i).get().isFinishing()) {
                close(i);
            }
        }
    }

    private void close(int index) {
        boolean top = index == mControllers.size() - 1;
        ActivityController<?> controller = mControllers.remove(index);
        if (top) {
            controller.pause().stop();
        }
        controller.destroy();
        if (top && !mControllers.isEmpty()) {
            mControllers.get(mControllers.size() - 1).restart().resume();
        }
    }

    /** Before each test (as a @Rule): the back-end runs and the app's own exits stay on the host. */
    @Override
    protected void before() throws Exception {
        HostExit.install();
        startBackend();
    }

    @Override
    protected void after() {
        closeAll();
    }

    /** Destroys every screen still open. */
    public void closeAll() {
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            if (i == mControllers.size() - 1) {
                mControllers.get(i).pause().stop();
            }
            mControllers.get(i).destroy();
        }
        mControllers.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the login screen with no stored user and logs in; returns the main screen. */
    public MainActivity logIn() {
        AppSettingManager.clearUserInfo();
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        submitLogin(login, USER, PASSWORD);
        return openNext(MainActivity.class);
    }

    /** Accepts the agreement if asked, types the form (host of the stand-in back-end) and taps login. */
    public void submitLogin(LoginActivity login, String user, String password) {
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.confirm_btn).performClick();
        }
        login.mViewBinding.username.setText(user);
        login.mViewBinding.password.setText(password);
        login.mViewBinding.hostIp.setText("127.0.0.1");
        login.mViewBinding.hostPort.setText("8883");
        settle();
        if (!login.mViewBinding.checkbox.isSelected()) {
            login.mViewBinding.checkbox.performClick();
            settle();
        }
        login.mViewBinding.login.performClick();
    }

    /** Taps the row that shows the given text (the nearest clickable view holding it). */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** True when the latest toast shows the text (ToastUtils gives its toasts a view of their own). */
    public static boolean toastShows(String text) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && toast.getView() != null && findText(toast.getView(), text) != null;
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

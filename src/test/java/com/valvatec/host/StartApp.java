package com.valvatec.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host: Robolectric creates BaseApplication from the manifest and starts the
 * launcher activity, as a phone would. Then it runs the steps of -Dstart.steps (separated by ";"):
 * "type ID TEXT", "click ID", "wait SECONDS", "back", "show". Each "show", and the end, prints the
 * visible texts of the screen and saves a screenshot to target/screens/. Where the app ends its
 * process (System.exit), HostExit stops it and the steps go on with the activities it started.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.steps="..."
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class StartApp {

    private Activity current;
    private int shots;

    @Test
    public void start() throws Exception {
        HostExit.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            String[] word = step.trim().split(" ", 3);
            try {
                switch (word[0]) {
                    case "type":
                        ((TextView) find(word[1])).setText(word.length > 2 ? word[2] : "");
                        break;
                    case "click":
                        find(word[1]).performClick();
                        break;
                    case "wait":
                        long end = System.currentTimeMillis() + (long) (Double.parseDouble(word[1]) * 1000);
                        while (System.currentTimeMillis() < end) {
                            settle();
                            Thread.sleep(100);
                            // the app's clock goes on with the real one, and a frame is drawn, so
                            // timers and animations (drawer, scrolls) run as on a phone
                            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                            View root = current.getWindow().getDecorView();
                            if (root.getWidth() > 0) {
                                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                            }
                        }
                        break;
                    case "back":
                        current.onBackPressed();
                        break;
                    case "show":
                        show();
                        break;
                    default:
                }
            } catch (SecurityException e) { // the app ended its process (see HostExit)
                System.out.println("== " + e.getMessage());
            }
            settle();
        }
        show();
    }

    private void open(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs what is due on the main thread, and starts the activities the app asked for. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                open(next);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private View find(String name) {
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : current.findViewById(id);
    }

    private void show() throws Exception {
        System.out.println("== " + current.getClass().getSimpleName());
        View root = current.getWindow().getDecorView();
        print(root);
        save(root, current.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
            save(dialog.getWindow().getDecorView(), "dialog");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void save(View view, String name) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++shots) + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}

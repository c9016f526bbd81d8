package com.valvatec.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvatec.common.config.MqttConfig;
import com.valvatec.host.AppDriver;
import com.valvatec.main.R;
import com.valvatec.main.ui.demo.DemoActivity;
import com.valvatec.main.ui.other.IjkTestActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The two test screens: DemoActivity's search history (Room) in its FlowLayout with the delete-all
 * dialog, and IjkTestActivity playing its video in the NVideoPlayer from the stand-in back-end.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensJobTest {
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Builds an explicit intent from the application context for the given activity class.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void demoHistoryShowsSearchesAndDeleteAllEmptiesIt() {
        DemoActivity demo = app.open(DemoActivity.class, intent(DemoActivity.class));
        View history = demo.findViewById(R.id.history_layout);
        View delete = demo.findViewById(R.id.delete_btn);
        // Each search is entered and confirmed in turn. The history is then checked with a wait
        // rather than at once, since the entries show up later.
        for (String text : new String[]{"gate", "boiler"}) {
            ((TextView) demo.findViewById(R.id.search_input)).setText(text);
            demo.findViewById(R.id.confirm_btn).performClick();
        }
        assertTrue("history not shown", app.waitFor(() -> AppDriver.findText(history, "boiler") != null
                && AppDriver.findText(history, "gate") != null));
        // The delete button shows only while the history has entries, and turns GONE once it is
        // emptied.
        assertEquals(View.VISIBLE, delete.getVisibility());

        // A history entry goes into the demo button.
        AppDriver.tapText(history, "gate");
        app.settle();
        assertEquals("gate", ((TextView) demo.findViewById(R.id.demo_btn)).getText().toString());

        delete.performClick();
        // The confirmation text is searched in the dialog's decor view, because it lives in the
        // dialog window, not in the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppDriver.findText(dialog.getWindow().getDecorView(),
                demo.getString(com.valvatec.strings.R.string.confirm_delete_history)) != null);
        // Confirming clears the history; the wait ends when the delete button hides.
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertTrue("history not emptied", app.waitFor(() -> delete.getVisibility() == View.GONE));
        assertNull(AppDriver.findText(history, "gate"));
    }

    @Test
    public void ijkTestScreenPlaysItsVideoAndReleasesItOnStop() {
        // Set before the screen opens, so the screen sees this host when it starts.
        MqttConfig.IP = "127.0.0.1";
        IjkTestActivity screen = app.open(IjkTestActivity.class, intent(IjkTestActivity.class));
        View start = screen.findViewById(com.valvatec.ijkplayer.R.id.center_start);
        View image = screen.findViewById(com.valvatec.ijkplayer.R.id.image);
        View error = screen.findViewById(com.valvatec.ijkplayer.R.id.error);
        assertEquals(View.VISIBLE, start.getVisibility());

        // center_start begins playback, and the poster image hides once the video is playing.
        start.performClick();
        assertTrue("not playing", app.waitFor(() -> image.getVisibility() == View.GONE));
        assertEquals(View.GONE, error.getVisibility());

        // Closing all activities stops the screen, and the player is left showing its start button
        // again.
        app.closeAll();
        assertEquals(View.VISIBLE, start.getVisibility());
    }

    /** With nothing serving the host, the error view shows; retry loads again and fails again. */
    @Test
    public void ijkTestScreenShowsErrorAndRetries() {
        MqttConfig.IP = "127.0.0.2";
        IjkTestActivity screen = app.open(IjkTestActivity.class, intent(IjkTestActivity.class));
        View error = screen.findViewById(com.valvatec.ijkplayer.R.id.error);
        View loading = screen.findViewById(com.valvatec.ijkplayer.R.id.loading);

        screen.findViewById(com.valvatec.ijkplayer.R.id.center_start).performClick();
        assertTrue("no error shown", app.waitFor(() -> error.getVisibility() == View.VISIBLE));
        // Retry must at once show loading and hide the error, then fail again on the same host.
        screen.findViewById(com.valvatec.ijkplayer.R.id.retry).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertTrue("no error shown", app.waitFor(() -> error.getVisibility() == View.VISIBLE));
    }
}

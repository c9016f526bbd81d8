/*
 * Tests the alarm media pager adapter and the media viewer. The first test serves a 16-byte body
 * from a local JDK HttpServer and builds two video pages through
 * AlarmMediaDisplayAdapter.instantiateItem, one pointing at the served path and one at an unserved
 * path. It then starts each page's NVideoPlayer and polls until the poster or the error view
 * changes. The second test drives MediaDisplayView through setDatas, show and hide with a list
 * that shrinks. waitFor interleaves short sleeps with draining the main looper, so posted UI work
 * runs between checks.
 */
package com.valvatec.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.valvatec.ijkplayer.nplayer.NVideoPlayer;
import com.valvatec.main.R;
import com.valvatec.main.model.AlarmMediaModel;
import com.valvatec.main.ui.customView.MediaDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AlarmMediaVideoPageTest {

    /**
     * A video page plays a readable file (the poster hides), shows the error view for one that
     * cannot be read, and only one player plays at a time: starting the second resets the first.
     */
    @Test
    public void videoPagePlaysOrShowsError() throws Exception {
        // Port 0 lets the system choose a free port; the real port is read back when base is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /video.mp4 has a context: 16 zero bytes with a matching length. Any other path,
        // such as /gone.mp4, gets the server's 404.
        server.createContext("/video.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 16);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[16]);
            }
        });
        server.start();
        // The finally block stops the server even when a wait or assertion fails, which frees the
        // port.
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Context app = RuntimeEnvironment.getApplication();
            AlarmMediaDisplayAdapter adapter = new AlarmMediaDisplayAdapter(Arrays.asList(
                    new AlarmMediaModel(true, base + "/video.mp4"), new AlarmMediaModel(true, base + "/gone.mp4")));
            // A plain FrameLayout serves as the container passed to instantiateItem, which returns
            // the page view for positions 0 and 1.
            FrameLayout pager = new FrameLayout(app);
            View good = (View) adapter.instantiateItem(pager, 0);
            View bad = (View) adapter.instantiateItem(pager, 1);

            ((NVideoPlayer) good.findViewById(R.id.media_video)).start();
            // The poster image turning GONE is the sign that the first page is playing.
            waitFor(() -> good.findViewById(com.valvatec.ijkplayer.R.id.image).getVisibility() == View.GONE);

            ((NVideoPlayer) bad.findViewById(R.id.media_video)).start();
            waitFor(() -> bad.findViewById(com.valvatec.ijkplayer.R.id.error).getVisibility() == View.VISIBLE);
            // This is checked after the second player started: the first player's start button is
            // visible again, which shows it was reset.
            assertEquals(View.VISIBLE, good.findViewById(com.valvatec.ijkplayer.R.id.center_start).getVisibility());
        } finally {
            server.stop(0);
        }
    }

    /** The viewer given a shorter list after it showed a later page closes without error. */
    @Test
    public void viewerTakesAShorterList() {
        MediaDisplayView viewer = new MediaDisplayView(RuntimeEnvironment.getApplication());
        viewer.setDatas(Arrays.asList(new AlarmMediaModel(false, "a.jpg"),
                new AlarmMediaModel(false, "b.jpg"), new AlarmMediaModel(false, "c.jpg")));
        // Showing page 2 of three and then shrinking the list to one entry leaves the shown index
        // past the end. The test expects hide to still end with the viewer GONE.
        viewer.show(2);
        viewer.setDatas(Arrays.asList(new AlarmMediaModel(false, "d.jpg")));
        viewer.hide();
        assertEquals(View.GONE, viewer.getVisibility());
    }

    /**
     * Polls at most 500 times, 10 ms apart (about 5 s plus looper work), idling the main looper
     * each round so posted callbacks run. The final assertTrue fails the test if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}

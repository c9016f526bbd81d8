package com.valvatec.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.host.AppDriver;
import com.valvatec.main.R;
import com.valvatec.main.ui.demo.DemoActivity;
import com.valvatec.main.ui.other.IjkTestActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The two test screens: DemoActivity's search history (Room) in its FlowLayout with the delete-all
 * dialog, and IjkTestActivity playing its video in the NVideoPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensJobTest {
    @Rule
    public final AppDriver app = new AppDriver();

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void demoHistoryShowsSearchesAndDeleteAllEmptiesIt() {
        DemoActivity demo = app.open(DemoActivity.class, intent(DemoActivity.class));
        View history = demo.findViewById(R.id.history_layout);
        View delete = demo.findViewById(R.id.delete_btn);
        for (String text : new String[]{"gate", "boiler"}) {
            ((TextView) demo.findViewById(R.id.search_input)).setText(text);
            demo.findViewById(R.id.confirm_btn).performClick();
        }
        assertTrue("history not shown", app.waitFor(() -> AppDriver.findText(history, "boiler") != null
                && AppDriver.findText(history, "gate") != null));
        assertEquals(View.VISIBLE, delete.getVisibility());

        // A history entry goes into the demo button.
        AppDriver.tapText(history, "gate");
        app.settle();
        assertEquals("gate", ((TextView) demo.findViewById(R.id.demo_btn)).getText().toString());

        delete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppDriver.findText(dialog.getWindow().getDecorView(),
                demo.getString(com.valvatec.strings.R.string.confirm_delete_history)) != null);
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertTrue("history not emptied", app.waitFor(() -> delete.getVisibility() == View.GONE));
        assertNull(AppDriver.findText(history, "gate"));
    }

    @Test
    public void ijkTestScreenPlaysItsVideoAndReleasesItOnStop() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8019), 0);
        } catch (IOException e) {
            Assume.assumeNoException("port 8019 is taken", e);
            return;
        }
        // The first request fails, later ones get a body.
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] body = paths.size() == 1 ? new byte[0] : "\u0000\u0000\u0000\u0018ftypmp42".getBytes("ISO-8859-1");
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            MqttConfig.IP = "127.0.0.1";
            IjkTestActivity screen = app.open(IjkTestActivity.class, intent(IjkTestActivity.class));
            View start = screen.findViewById(com.valvatec.ijkplayer.R.id.center_start);
            View image = screen.findViewById(com.valvatec.ijkplayer.R.id.image);
            View error = screen.findViewById(com.valvatec.ijkplayer.R.id.error);
            assertEquals(View.VISIBLE, start.getVisibility());

            start.performClick();
            assertTrue("no error shown", app.waitFor(() -> error.getVisibility() == View.VISIBLE));
            assertTrue(paths.get(0).startsWith("/cloudir/video/2023-03-27/VL_Video_"));
            screen.findViewById(com.valvatec.ijkplayer.R.id.retry).performClick();
            assertTrue("not playing", app.waitFor(() -> image.getVisibility() == View.GONE));
            assertEquals(View.GONE, error.getVisibility());
            assertEquals(2, paths.size());

            app.closeAll();
            assertEquals(View.VISIBLE, start.getVisibility());
        } finally {
            server.stop(0);
        }
    }
}

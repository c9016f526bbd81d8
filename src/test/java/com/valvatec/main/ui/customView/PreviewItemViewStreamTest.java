/*
 * Runs a local HTTP server that answers two paths with a generated FLV and every other path with
 * 404, then points PreviewItemView cells at it through a PreviewModel. The first test plays the
 * VIS stream to get the 4K mark, then switches to the IR stream and sees the mark cleared. The
 * second points VIS at a missing path and expects a failure state. Waiting is done by waitFor,
 * which sleeps and idles the main looper in turns so work posted there can run.
 */
package com.valvatec.main.ui.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.valvatec.main.R;
import com.valvatec.main.enums.SourceMode;
import com.valvatec.main.enums.VideoState;
import com.valvatec.main.model.PreviewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * A preview cell plays a stream served here as a short FLV whose onMetaData gives its size
 * (/vis 3840x2160, /ir 1920x1080; any other path is 404).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PreviewItemViewStreamTest {
    /**
     * A new server is started before each test and stopped after it, and base holds its root URL.
     */
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free loopback port, and base is built afterwards from
        // the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only the exact paths /vis/1.flv and /ir/1.flv get a body; /gone/1.flv and every
            // other path get null.
            byte[] body = path.equals("/vis/1.flv") ? flv(3840, 2160)
                    : path.equals("/ir/1.flv") ? flv(1920, 1080) : null;
            if (body == null) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                // Sending the exact length gives the client a fixed-length response rather than a
                // chunked one.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void reportsStreamSizeAndMarks4k() throws Exception {
        PreviewItemView cell = new PreviewItemView(RuntimeEnvironment.getApplication());
        // In VIS mode the cell plays the second URL, the 3840x2160 stream, so is4k must turn true.
        PreviewModel model = new PreviewModel(SourceMode.VIS, base + "/ir/1.flv", base + "/vis/1.flv",
                "cam", "gate", "127.0.0.1", "1", 0);
        cell.setPreviewModel(model);
        waitFor(model::is4k);
        assertEquals(VideoState.NORMAL, model.getVideoState());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_4k).getVisibility());

        // Switching the cell to the IR stream of 1920x1080 clears the mark.
        model.setMode(SourceMode.IR);
        cell.restItemView();
        waitFor(() -> !model.is4k());
        assertEquals(View.GONE, cell.findViewById(R.id.iv_4k).getVisibility());
    }

    @Test
    public void reportsFailureWhenStreamCannotBeRead() throws Exception {
        PreviewItemView cell = new PreviewItemView(RuntimeEnvironment.getApplication());
        // The VIS URL here gets a 404, so the state must become FAIL with no disconnect time and
        // no 4K mark.
        PreviewModel model = new PreviewModel(SourceMode.VIS, base + "/ir/1.flv", base + "/gone/1.flv",
                "cam", "gate", "127.0.0.1", "1", 0);
        cell.setPreviewModel(model);
        waitFor(() -> model.getVideoState() == VideoState.FAIL);
        assertNull(model.getDisconnectTime());
        assertFalse(model.is4k());
    }

    /** Header, PreviousTagSize0, then one script tag: "onMetaData" and an ECMA array. */
    static byte[] flv(int width, int height) {
        // Builds the script body in big-endian AMF0, which is ByteBuffer's default order: type 2
        // for a string of length 10, then type 8 for an ECMA array with a count of 3.
        ByteBuffer meta = ByteBuffer.allocate(128);
        meta.put((byte) 2).putShort((short) 10).put("onMetaData".getBytes(StandardCharsets.US_ASCII));
        meta.put((byte) 8).putInt(3);
        // Each entry is a 2-byte key length, the key, type 0 for a number, and an 8-byte double.
        meta.putShort((short) 8).put("duration".getBytes(StandardCharsets.US_ASCII)).put((byte) 0).putDouble(0);
        meta.putShort((short) 5).put("width".getBytes(StandardCharsets.US_ASCII)).put((byte) 0).putDouble(width);
        meta.putShort((short) 6).put("height".getBytes(StandardCharsets.US_ASCII)).put((byte) 0).putDouble(height);
        // An empty key followed by 9 is the AMF0 object-end marker.
        meta.putShort((short) 0).put((byte) 9);
        // Counting the bytes gives 13 + 5 + 19 + 16 + 17 + 3 = 73, well within the 128 allocated.
        int size = meta.position();
        // The total is 13 for the header and PreviousTagSize0, 11 for the tag header, the body,
        // and 4 for the final PreviousTagSize, which makes 101 bytes when size is 73.
        ByteBuffer flv = ByteBuffer.allocate(13 + 11 + size + 4);
        // Writes the signature, version 1, flags 5 (audio and video present), a header length of
        // 9, then a PreviousTagSize0 of 0.
        flv.put("FLV".getBytes(StandardCharsets.US_ASCII)).put((byte) 1).put((byte) 5).putInt(9).putInt(0);
        // Tag type 18 is script data; the 3-byte data size is written as a zero byte plus a short,
        // then the timestamp with its extended byte and the 3-byte stream id are all zeros.
        flv.put((byte) 18).put((byte) 0).putShort((short) size).putInt(0).put(new byte[3]);
        // The final PreviousTagSize covers the tag header plus the body, 11 + 73 = 84.
        flv.put(meta.array(), 0, size).putInt(11 + size);
        return flv.array();
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the main looper on each round (about 5
     * seconds in all), then asserts one last time so that a timeout fails the test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}

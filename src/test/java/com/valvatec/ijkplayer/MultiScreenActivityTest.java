package com.valvatec.ijkplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MultiScreenActivityTest {

    /** The two http streams are asked of the host in the "ip" extra, on the screen's port 1935. */
    @Test
    public void playsStreamsFromHostInIpExtra() throws Exception {
        Set<String> paths = ConcurrentHashMap.newKeySet();
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 1935), 0);
        } catch (IOException e) {
            Assume.assumeNoException("port 1935 is taken", e);
            return;
        }
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiScreenActivity.class)
                    .putExtra("ip", "127.0.0.1");
            Robolectric.buildActivity(MultiScreenActivity.class, intent).setup().destroy();
            for (int i = 0; i < 500 && paths.size() < 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(paths.toString(), paths.contains("/live/ch2/main/1055514174651764736/1.flv"));
            assertTrue(paths.toString(), paths.contains("/live/ch2/main/1055514257736732672/1.flv"));
        } finally {
            server.stop(0);
        }
    }
}

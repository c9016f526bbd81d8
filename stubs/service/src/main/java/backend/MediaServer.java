/*
 * Stands in for the product's media server (HTTPS, port 8180):
 *   /video/live/ch1|ch2/main/<device_id>/1.flv  a short FLV whose onMetaData (AMF0) carries the
 *                                                width and height of that device channel (ch1 =
 *                                                visible, ch2 = IR; 404 if the device is offline or
 *                                                has no such channel);
 *   /file/cloudir/<path>                         files from stubs/media/cloudir (alarm pictures and
 *                                                videos);
 *   /stub/notify?alarm_id=<id>                   stand-in control only, never called by the app:
 *                                                pushes a new alarm made from that alarm (10009).
 * and over plain http the same files as http://127.0.0.1:8019/cloudir/<path> (the address the app
 * builds when it is not in https mode, and IjkTestActivity's video) and the same live streams as
 * http://127.0.0.1:1935/live/ch1|ch2/main/<device_id>/1.flv (MultiScreenActivity). RTMP is not
 * served.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;
import java.util.function.Function;
import javax.net.ssl.SSLContext;

class MediaServer {

    private final Data data;
    private final Path cloudir;
    private final Function<String, JsonObject> notifier;

    MediaServer(Data data, Path cloudir, Function<String, JsonObject> notifier) {
        this.data = data;
        this.cloudir = cloudir.toAbsolutePath().normalize();
        this.notifier = notifier;
    }

    void start(int httpsPort, SSLContext ssl, int filePort, int livePort) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/video/live/", this::live);
        server.createContext("/file/cloudir/", this::file);
        server.createContext("/stub/notify", this::notifyAlarm);
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", filePort), 0);
        files.createContext("/cloudir/", this::file);
        HttpServer live = HttpServer.create(new InetSocketAddress("127.0.0.1", livePort), 0);
        live.createContext("/live/", this::live);
        for (HttpServer s : new HttpServer[]{server, files, live}) {
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
    }

    /** The request's path after its context's path, e.g. "ch1/main/<device_id>/1.flv". */
    private static String rest(HttpExchange ex) {
        return ex.getRequestURI().getRawPath().substring(ex.getHttpContext().getPath().length());
    }

    private void live(HttpExchange ex) throws IOException {
        // <ch>/main/<device_id>/1.flv
        String[] p = rest(ex).split("/");
        JsonObject device = p.length == 4 && "main".equals(p[1]) && "1.flv".equals(p[3]) ? data.device(p[2]) : null;
        if (device == null || !device.get("onLine").getAsBoolean() || !device.has(p[0])) {
            send(ex, 404, "text/plain", "no such stream".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonArray size = device.getAsJsonArray(p[0]);
        send(ex, 200, "video/x-flv", flv(size.get(0).getAsInt(), size.get(1).getAsInt()));
    }

    private void file(HttpExchange ex) throws IOException {
        String rel = URLDecoder.decode(rest(ex), StandardCharsets.UTF_8);
        Path f = cloudir.resolve(rel).normalize();
        if (!f.startsWith(cloudir) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = f.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".flv") ? "video/x-flv" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private void notifyAlarm(HttpExchange ex) throws IOException {
        String alarmId = null;
        String query = ex.getRequestURI().getQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith("alarm_id=")) alarmId = kv.substring("alarm_id=".length());
            }
        }
        JsonObject sent = notifier.apply(alarmId);
        if (sent == null) {
            send(ex, 404, "text/plain", ("no alarm " + alarmId).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json", sent.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    /** FLV header, one script tag "onMetaData" (AMF0 ECMA array), no media tags. */
    static byte[] flv(int width, int height) throws IOException {
        ByteArrayOutputStream script = new ByteArrayOutputStream();
        DataOutputStream s = new DataOutputStream(script);
        s.writeByte(2);
        s.writeUTF("onMetaData");
        s.writeByte(8);
        String[] keys = {"duration", "width", "height", "framerate", "videocodecid"};
        double[] values = {5, width, height, 25, 7};
        s.writeInt(keys.length);
        for (int i = 0; i < keys.length; i++) {
            s.writeUTF(keys[i]);
            s.writeByte(0);
            s.writeDouble(values[i]);
        }
        s.write(new byte[]{0, 0, 9});
        byte[] body = script.toByteArray();

        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream f = new DataOutputStream(file);
        f.write(new byte[]{'F', 'L', 'V', 1, 1, 0, 0, 0, 9});
        f.writeInt(0);
        f.writeByte(0x12);
        f.writeByte(body.length >> 16);
        f.writeShort(body.length & 0xffff);
        f.writeInt(0);
        f.write(new byte[]{0, 0, 0});
        f.write(body);
        f.writeInt(11 + body.length);
        return file.toByteArray();
    }
}

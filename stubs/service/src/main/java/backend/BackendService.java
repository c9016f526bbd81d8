/*
 * Stands in for the product's back-end service. It logs in to the broker (ssl://127.0.0.1:8883 as
 * user1, trusting stubs/broker/ca.crt), takes requests on guide/ms/exchange/control (and
 * guide/ms/auth) and answers each one once on guide/ms/<from>/notification, echoing cmdtype and
 * sequence, with every answer computed from the request and the data in stubs/data. It serves
 * the media of MediaServer (HTTPS, and plain http on 8019 and 1935) and pushes alarm notifies
 * (10009) on the role topics when /stub/notify is called. Prints "READY" once subscribed and serving.
 *
 * Run: java -cp <classes>:<paho>:<gson> backend.BackendService <stubs dir>
 *      (-Dbackend.mqtt=ssl://127.0.0.1:8883 -Dbackend.httpsPort=8180 -Dbackend.filePort=8019
 *      -Dbackend.livePort=1935 are the defaults)
 *
 * retcodes it sends (the app shows the text of mqtt_tip_<retcode>): 0 ok; 10009 wrong password
 * (message {"count": tries left}); 10010 unknown user; 10021 user locked after too many wrong
 * passwords; 10024 no such alarm; 10111 token invalid.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.mqttv5.client.IMqttToken;
import org.eclipse.paho.mqttv5.client.MqttAsyncClient;
import org.eclipse.paho.mqttv5.client.MqttCallback;
import org.eclipse.paho.mqttv5.client.MqttConnectionOptions;
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;
import org.eclipse.paho.mqttv5.common.MqttException;
import org.eclipse.paho.mqttv5.common.MqttMessage;
import org.eclipse.paho.mqttv5.common.packet.MqttProperties;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendService implements MqttCallback {

    static final String CONTROL = "guide/ms/exchange/control";
    static final String AUTH = "guide/ms/auth";
    static final String NOTIFICATION = "guide/ms/%s/notification";
    static final int PAGE_SIZE = 20;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final Data data;
    private final MqttAsyncClient client;
    /** token -> user name of every login not logged out since the service started. */
    private final Map<String, String> tokens = new HashMap<>();
    /** user name -> {wrong passwords in a row, time of the last one}. */
    private final Map<String, long[]> failures = new HashMap<>();
    /** user name -> last 70002 push setting. */
    private final Map<String, JsonObject> pushSettings = new HashMap<>();
    /** Alarm notifies carry a unique, increasing sequence (the app's notification id). */
    private int notifySequence = (int) (System.currentTimeMillis() / 1000 - 1_700_000_000L);
    private int notifyCount;

    BackendService(Data data, MqttAsyncClient client) {
        this.data = data;
        this.client = client;
    }

    public static void main(String[] args) throws Exception {
        Path stubs = Paths.get(args.length > 0 ? args[0] : "stubs").toAbsolutePath();
        String url = System.getProperty("backend.mqtt", "ssl://127.0.0.1:8883");
        int httpsPort = Integer.getInteger("backend.httpsPort", 8180);
        int filePort = Integer.getInteger("backend.filePort", 8019);
        int livePort = Integer.getInteger("backend.livePort", 1935);
        Path broker = stubs.resolve("broker");

        Data data = new Data(stubs.resolve("data"));
        MqttAsyncClient client = new MqttAsyncClient(url, "stub-backend-service", new MemoryPersistence());
        BackendService service = new BackendService(data, client);
        client.setCallback(service);

        new MediaServer(data, stubs.resolve("media/cloudir"), service::notifyAlarm)
                .start(httpsPort, Tls.server(broker.resolve("server.crt"), broker.resolve("server.key"), broker.resolve("ca.crt")),
                        filePort, livePort);

        MqttConnectionOptions options = new MqttConnectionOptions();
        options.setCleanStart(true);
        options.setAutomaticReconnect(true);
        options.setAutomaticReconnectDelay(1, 5);
        options.setUserName("user1");
        options.setPassword("YOUR_MQTT_PASSWORD".getBytes(StandardCharsets.UTF_8));
        if (url.startsWith("ssl://")) {
            options.setSocketFactory(Tls.client(broker.resolve("ca.crt")).getSocketFactory());
        }
        // The broker may still be starting: try for up to 30 s.
        for (int i = 0; ; i++) {
            try {
                client.connect(options).waitForCompletion(10_000);
                break;
            } catch (MqttException e) {
                if (i >= 30) throw e;
                Thread.sleep(1000);
            }
        }
        client.subscribe(new String[]{CONTROL, AUTH}, new int[]{2, 2}).waitForCompletion(10_000);
        System.out.println("READY mqtt=" + url + " https=127.0.0.1:" + httpsPort);
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        if (reconnect) {
            try {
                client.subscribe(new String[]{CONTROL, AUTH}, new int[]{2, 2});
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        try {
            handle(JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            System.out.println("bad request on " + topic + ": " + e);
        }
    }

    /** One request: answer it once on the requester's topic. */
    synchronized void handle(JsonObject req) throws MqttException {
        if (!"request".equals(Data.str(req, "action"))) {
            return;
        }
        int cmd = req.get("cmdtype").getAsInt();
        String from = Data.str(req, "from");
        JsonElement m = req.get("message");
        JsonObject msg = m == null || m.isJsonNull() ? new JsonObject()
                : m.isJsonObject() ? m.getAsJsonObject() : JsonParser.parseString(m.getAsString()).getAsJsonObject();
        String token = Data.str(req, "token");
        Reply reply;
        switch (cmd) {
            case 10001: reply = login(msg); break;
            case 10007: reply = logout(msg); break;
            case 70002: reply = withUser(token, u -> pushSetting(u, msg)); break;
            case 70003: reply = withUser(token, u -> logOff(u, msg)); break;
            case 10341: reply = withUser(token, u -> orgTree()); break;
            case 10414: reply = withUser(token, u -> orgSearch(msg)); break;
            case 10040: reply = withUser(token, u -> devices(u, msg)); break;
            case 10511: reply = withUser(token, u -> alarmPage(u, msg)); break;
            case 10010: reply = withUser(token, u -> alarmDetail(msg)); break;
            default:
                System.out.println("ignored cmdtype " + cmd + " from " + from);
                return;
        }
        if (from == null || from.isEmpty()) {
            return;
        }
        JsonObject res = new JsonObject();
        res.addProperty("cmdtype", cmd);
        res.addProperty("sequence", req.get("sequence").getAsInt());
        res.addProperty("token", "");
        res.addProperty("action", "response");
        res.addProperty("to", from);
        res.addProperty("from", "service");
        res.addProperty("message", reply.message.toString());
        res.addProperty("retcode", reply.retcode);
        res.addProperty("retmsg", reply.retmsg);
        System.out.println(cmd + " seq " + res.get("sequence") + " from " + from + " -> " + reply.retcode + " " + reply.retmsg);
        publish(String.format(NOTIFICATION, from), res);
    }

    private void publish(String topic, JsonObject body) throws MqttException {
        MqttMessage out = new MqttMessage(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        // QoS 0: each answer goes out exactly once (no redelivery that could repeat a 10001).
        out.setQos(0);
        out.setRetained(false);
        client.publish(topic, out);
    }

    static final class Reply {
        final int retcode;
        final String retmsg;
        final JsonObject message;

        Reply(int retcode, String retmsg, JsonObject message) {
            this.retcode = retcode;
            this.retmsg = retmsg;
            this.message = message;
        }

        static Reply ok(JsonObject message) {
            return new Reply(0, "success", message);
        }
    }

    interface UserCommand {
        Reply run(JsonObject user);
    }

    /** Commands after login carry the login token in the envelope; an unknown one gets 10111. */
    private Reply withUser(String token, UserCommand command) {
        String name = token == null ? null : tokens.get(token);
        if (name == null) {
            return new Reply(10111, "token invalid", new JsonObject());
        }
        return command.run(data.user(name));
    }

    private Reply login(JsonObject msg) {
        String name = Data.str(msg, "username");
        JsonObject user = data.user(name);
        if (user == null) {
            return new Reply(10010, "user does not exist", new JsonObject());
        }
        // The count (and a lock) is forgotten lock_minutes after the last wrong password.
        long[] fail = failures.get(name);
        if (fail != null && System.currentTimeMillis() - fail[1] > data.lockMinutes * 60_000L) {
            failures.remove(name);
            fail = null;
        }
        int failed = fail == null ? 0 : (int) fail[0];
        if (failed >= data.maxTries) {
            return new Reply(10021, "user locked", new JsonObject());
        }
        if (!user.get("user_password").getAsString().equals(Data.str(msg, "password"))) {
            failures.put(name, new long[]{failed + 1, System.currentTimeMillis()});
            JsonObject surplus = new JsonObject();
            surplus.addProperty("count", data.maxTries - failed - 1);
            return new Reply(10009, "wrong password", surplus);
        }
        failures.remove(name);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, name);
        JsonObject u = new JsonObject();
        for (String key : new String[]{"user_id", "role_id", "user_password", "user_true_name", "user_name",
                "user_mobile", "user_mail", "validity_time"}) {
            u.addProperty(key, user.get(key).getAsString());
        }
        u.addProperty("role_name", data.roleName(user.get("role_id").getAsString()));
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.add("user", u);
        return Reply.ok(bean);
    }

    /** 10007: the login token is inside the message (the envelope token is ""). */
    private Reply logout(JsonObject msg) {
        String token = Data.str(msg, "token");
        if (token != null) {
            tokens.remove(token);
        }
        return Reply.ok(new JsonObject());
    }

    private Reply pushSetting(JsonObject user, JsonObject msg) {
        pushSettings.put(user.get("user_name").getAsString(), msg);
        System.out.println("push setting of " + user.get("user_name").getAsString() + ": " + msg);
        return Reply.ok(new JsonObject());
    }

    private Reply logOff(JsonObject user, JsonObject msg) {
        System.out.println("log-off request of " + user.get("user_name").getAsString() + ": " + Data.str(msg, "reason"));
        return Reply.ok(new JsonObject());
    }

    private Reply orgTree() {
        JsonObject info = new JsonObject();
        info.add("org_list", data.orgRoot.deepCopy());
        return Reply.ok(info);
    }

    private Reply orgSearch(JsonObject msg) {
        String name = Data.str(msg, "org_name");
        JsonObject info = new JsonObject();
        info.add("org_list", Data.pruneOrg(data.orgRoot, name == null ? "" : name));
        return Reply.ok(info);
    }

    private static String roleOf(JsonObject user, JsonObject msg) {
        String role = Data.str(msg, "role_id");
        return role == null || role.isEmpty() ? user.get("role_id").getAsString() : role;
    }

    private Reply devices(JsonObject user, JsonObject msg) {
        int productType = msg.has("product_type") ? msg.get("product_type").getAsInt() : 0;
        JsonObject info = new JsonObject();
        info.add("device_list", data.devices(roleOf(user, msg), productType, Data.str(msg, "device_name")));
        return Reply.ok(info);
    }

    private Reply alarmPage(JsonObject user, JsonObject msg) {
        int index = Math.max(1, msg.has("query_index") ? msg.get("query_index").getAsInt() : 1);
        int count = msg.has("query_count") ? msg.get("query_count").getAsInt() : PAGE_SIZE;
        Integer status = msg.has("alarm_handle_status") && msg.get("alarm_handle_status").getAsInt() >= 0
                ? msg.get("alarm_handle_status").getAsInt() : null;
        Set<Integer> types = new HashSet<>();
        if (msg.has("alarm_types")) {
            // Types start at 1; the "all" entry of the type filter has a negative value: it is not a type.
            msg.getAsJsonArray("alarm_types").forEach(t -> {
                if (t.getAsInt() > 0) types.add(t.getAsInt());
            });
        }
        List<JsonObject> found = data.alarms(roleOf(user, msg), Data.str(msg, "device_name"),
                Data.str(msg, "alarm_begin_time"), Data.str(msg, "alarm_end_time"), status, types);
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * count; i < found.size() && i < index * count; i++) {
            page.add(data.event(found.get(i)));
        }
        JsonObject list = new JsonObject();
        list.addProperty("total_count", found.size());
        list.add("history_list", page);
        return Reply.ok(list);
    }

    private Reply alarmDetail(JsonObject msg) {
        JsonObject alarm = data.alarm(Data.str(msg, "alarm_id"));
        if (alarm == null) {
            return new Reply(10024, "no such alarm", new JsonObject());
        }
        return Reply.ok(data.detail(alarm));
    }

    /**
     * Makes a new alarm from the given one (or the first of alarms.json) at the current time,
     * unhandled, adds it to the data (so 10511 and 10010 find it) and pushes it as notify 10009,
     * once on the topic of each role that sees its device. Returns the AlarmEventBean sent, or
     * null if there is no such alarm.
     */
    synchronized JsonObject notifyAlarm(String fromAlarmId) {
        JsonObject template = fromAlarmId == null || fromAlarmId.isEmpty() ? data.firstAlarm() : data.alarm(fromAlarmId);
        if (template == null) {
            return null;
        }
        JsonObject alarm = template.deepCopy();
        LocalDateTime now = LocalDateTime.now().withNano(0);
        alarm.addProperty("alarm_id", "N" + (++notifyCount) + "-" + template.get("alarm_id").getAsString());
        alarm.addProperty("alarm_time", Data.TIME.format(now));
        alarm.addProperty("alarm_begin_time", Data.TIME.format(now.minusSeconds(10)));
        alarm.addProperty("alarm_handle_status", 0);
        data.addAlarm(alarm);
        JsonObject event = data.event(alarm);
        int sequence = ++notifySequence;
        for (JsonElement role : data.device(alarm.get("device_id").getAsString()).getAsJsonArray("role_ids")) {
            JsonObject body = new JsonObject();
            body.addProperty("cmdtype", 10009);
            body.addProperty("sequence", sequence);
            body.addProperty("token", "");
            body.addProperty("action", "notify");
            body.addProperty("to", role.getAsString());
            body.addProperty("from", "service");
            body.addProperty("message", event.toString());
            body.addProperty("retcode", 0);
            body.addProperty("retmsg", "");
            try {
                publish(String.format(NOTIFICATION, role.getAsString()), body);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        System.out.println("notify 10009 seq " + sequence + ": " + event);
        return event;
    }

    @Override
    public void disconnected(MqttDisconnectResponse disconnectResponse) {
        System.out.println("disconnected: " + disconnectResponse);
    }

    @Override
    public void mqttErrorOccurred(MqttException exception) {
        System.out.println("mqtt error: " + exception);
    }

    @Override
    public void deliveryComplete(IMqttToken token) {
    }

    @Override
    public void authPacketArrived(int reasonCode, MqttProperties properties) {
    }
}

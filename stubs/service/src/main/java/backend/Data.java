/*
 * Stands in for the product's back-end data store: loads users, roles, the organisation tree,
 * devices and alarms from the JSON files in stubs/data and answers the queries the MQTT commands
 * need. Alarm times are computed at load time from each alarm's minutes_ago.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class Data {

    /**
     * The pattern is fixed-width and zero-padded, so comparing two formatted times as strings
     * gives their time order (for example "10:05:00" sorts after "09:59:59" on the same day). The
     * filters and the sort in alarms() rely on this.
     */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Keys of devices.json that only the stand-in uses; they are not sent in 10040. */
    private static final Set<String> DEVICE_ONLY_KEYS = Set.of("role_ids", "ch1", "ch2", "device_type");

    /**
     * Set from users.json and read by BackendService.login to decide when a user is locked and how
     * many tries are left.
     */
    final int maxTries;
    final int lockMinutes;
    private final List<JsonObject> roles = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>();
    final JsonObject orgRoot;
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> alarms = new ArrayList<>();

    /**
     * A missing file or key fails here. A missing key makes get(...) return null and the next call
     * throw. No partly loaded Data is made.
     */
    Data(Path dir) throws IOException {
        JsonObject u = read(dir.resolve("users.json"));
        maxTries = u.get("max_tries").getAsInt();
        lockMinutes = u.get("lock_minutes").getAsInt();
        u.getAsJsonArray("roles").forEach(e -> roles.add(e.getAsJsonObject()));
        u.getAsJsonArray("users").forEach(e -> users.add(e.getAsJsonObject()));
        orgRoot = read(dir.resolve("orgs.json")).getAsJsonObject("org_list");
        read(dir.resolve("devices.json")).getAsJsonArray("device_list").forEach(e -> devices.add(e.getAsJsonObject()));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (JsonElement e : read(dir.resolve("alarms.json")).getAsJsonArray("alarms")) {
            JsonObject a = e.getAsJsonObject();
            // Example: at a load time of 12:00:00, minutes_ago 30 gives alarm_time 11:30:00 and
            // alarm_begin_time 11:29:50. The times are written into the loaded objects themselves.
            LocalDateTime time = now.minusMinutes(a.get("minutes_ago").getAsLong());
            a.addProperty("alarm_time", TIME.format(time));
            a.addProperty("alarm_begin_time", TIME.format(time.minusSeconds(10)));
            alarms.add(a);
        }
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Gives null for a null object, an absent key or a JSON null. Callers treat null (and mostly
     * "") as "no filter".
     */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Returns the stored object, not a copy, so a change by the caller changes the loaded data.
     * With duplicate names the first in users.json wins.
     */
    JsonObject user(String userName) {
        for (JsonObject u : users) {
            if (u.get("user_name").getAsString().equals(userName)) {
                return u;
            }
        }
        return null;
    }

    String roleName(String roleId) {
        for (JsonObject r : roles) {
            if (r.get("role_id").getAsString().equals(roleId)) {
                return r.get("role_name").getAsString();
            }
        }
        // An unknown role id gives "" rather than null, so login still sends a role_name string.
        return "";
    }

    JsonObject device(String deviceId) {
        for (JsonObject d : devices) {
            if (d.get("device_id").getAsString().equals(deviceId)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Visibility is an exact string match of the role id against the device's role_ids list.
     */
    static boolean visibleTo(JsonObject device, String roleId) {
        for (JsonElement r : device.getAsJsonArray("role_ids")) {
            if (r.getAsString().equals(roleId)) {
                return true;
            }
        }
        return false;
    }

    /** 10040: the devices the role sees; product_type 0 means all; name is a substring filter. */
    JsonArray devices(String roleId, int productType, String name) {
        JsonArray out = new JsonArray();
        for (JsonObject d : devices) {
            if (!visibleTo(d, roleId)) continue;
            if (productType != 0 && d.get("product_type").getAsInt() != productType) continue;
            if (name != null && !name.isEmpty() && !d.get("device_name").getAsString().contains(name)) continue;
            JsonObject copy = d.deepCopy();
            DEVICE_ONLY_KEYS.forEach(copy::remove);
            out.add(copy);
        }
        return out;
    }

    /** 10414: the branches whose org_name contains the text, under the common root; null if none. */
    static JsonObject pruneOrg(JsonObject node, String text) {
        // An empty text is contained in every name, so it returns a copy of the whole tree. A
        // matching node is kept whole, with all of its children.
        if (node.get("org_name").getAsString().contains(text)) {
            return node.deepCopy();
        }
        JsonArray kept = new JsonArray();
        if (node.has("list")) {
            for (JsonElement child : node.getAsJsonArray("list")) {
                // Example: root "A" with children "B" (child "C") and "D", searching "C". C
                // matches and is copied, B is kept with list [C], D gives null, and the root is
                // kept with list [B].
                JsonObject p = pruneOrg(child.getAsJsonObject(), text);
                if (p != null) kept.add(p);
            }
        }
        if (kept.isEmpty()) {
            // When nothing matches, the root gives null. BackendService.orgSearch then adds it as
            // org_list, which Gson stores as JSON null.
            return null;
        }
        JsonObject copy = node.deepCopy();
        copy.add("list", kept);
        return copy;
    }

    JsonObject alarm(String alarmId) {
        for (JsonObject a : alarms) {
            if (a.get("alarm_id").getAsString().equals(alarmId)) {
                return a;
            }
        }
        return null;
    }

    JsonObject firstAlarm() {
        // Throws IndexOutOfBoundsException when alarms.json lists no alarms.
        return alarms.get(0);
    }

    /**
     * Synchronized on the same Data object as alarms(), so notifyAlarm cannot add to the list
     * while a 10511 query is walking it.
     */
    synchronized void addAlarm(JsonObject alarm) {
        alarms.add(alarm);
    }

    /** 10511: the alarms of the role's devices that pass every filter given, newest first. */
    synchronized List<JsonObject> alarms(String roleId, String deviceName, String begin, String end,
                                         Integer status, Set<Integer> types) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : alarms) {
            // Every alarm's device_id must name a device in devices.json. Otherwise visibleTo gets
            // null.
            JsonObject d = device(a.get("device_id").getAsString());
            String time = a.get("alarm_time").getAsString();
            if (!visibleTo(d, roleId)) continue;
            // The device name must match exactly here, unlike the substring match of devices().
            if (deviceName != null && !deviceName.isEmpty() && !deviceName.equals(d.get("device_name").getAsString())) continue;
            // Both bounds are inclusive string comparisons. They only order correctly when the app
            // sends them in the TIME pattern.
            if (begin != null && !begin.isEmpty() && time.compareTo(begin) < 0) continue;
            if (end != null && !end.isEmpty() && time.compareTo(end) > 0) continue;
            if (status != null && a.get("alarm_handle_status").getAsInt() != status) continue;
            if (!types.isEmpty() && !types.contains(a.get("alarm_type").getAsInt())) continue;
            out.add(a);
        }
        // The comparator is reversed, so the newest comes first. List.sort is stable, so alarms
        // with the same second keep their load or add order.
        out.sort(Comparator.comparing((JsonObject a) -> a.get("alarm_time").getAsString()).reversed());
        return out;
    }

    /** The AlarmEventBean the app shows in lists and banners. */
    JsonObject event(JsonObject a) {
        JsonObject d = device(a.get("device_id").getAsString());
        JsonObject e = new JsonObject();
        e.addProperty("alarm_id", a.get("alarm_id").getAsString());
        e.addProperty("device_name", d.get("device_name").getAsString());
        e.addProperty("device_position", d.get("device_position").getAsString());
        e.addProperty("device_type", d.get("device_type").getAsInt());
        e.addProperty("alarm_time", a.get("alarm_time").getAsString());
        e.addProperty("alarm_begin_time", a.get("alarm_begin_time").getAsString());
        e.addProperty("alarm_type", a.get("alarm_type").getAsInt());
        e.addProperty("alarm_level", a.get("alarm_level").getAsInt());
        e.addProperty("alarm_handle_status", a.get("alarm_handle_status").getAsInt());
        e.addProperty("alarm_pic_name", a.get("alarm_pic_name").getAsString());
        e.addProperty("alarm_detail", detailText(a.get("alarm_detail")));
        return e;
    }

    /** The AlarmItemDetailBean of 10010: media paths relative to /file/cloudir/. */
    JsonObject detail(JsonObject a) {
        JsonObject d = device(a.get("device_id").getAsString());
        JsonObject e = new JsonObject();
        e.addProperty("alarm_time", a.get("alarm_time").getAsString());
        e.addProperty("alarm_detail", detailText(a.get("alarm_detail")));
        e.addProperty("edge_ip", d.get("edge_ip").getAsString());
        e.addProperty("alarm_handle_status", a.get("alarm_handle_status").getAsInt());
        e.addProperty("alarm_ir_video_url", a.get("alarm_ir_video_url").getAsString());
        e.addProperty("alarm_vl_video_url", a.get("alarm_vl_video_url").getAsString());
        e.add("infos", a.getAsJsonArray("infos").deepCopy());
        return e;
    }

    private static String detailText(JsonElement detail) {
        // A string gives its raw text. A number gives its digits. An object or array gives its
        // compact JSON text, so alarm_detail is always sent as a string.
        return detail.isJsonPrimitive() ? detail.getAsString() : detail.toString();
    }
}

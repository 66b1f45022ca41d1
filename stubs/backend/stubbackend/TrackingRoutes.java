/*
 * Stub backend routes for emergency tracking (part of the stub backend that stands in for the app's
 * HTTP backend). State is in memory, seeded from seed.json "emergencySessions" (each: EmerSessionId,
 * SerderUserName, UserKey, EventType, LogDate, GPS points, and how many Audio and Images files it has):
 * - UserGPSDatas/PostUserGPSDataCloud: stores the posted point under its AppSessionId (GPSDate
 *   "yyyy-MM-dd HH:mm:ss" kept as "yyyy-MM-ddTHH:mm:ss").
 * - UserGPSDatas/GetUserGPSDataCloud?sessionId=: that session's points, oldest first
 *   ({UserKey, GPSDate, Latitude, Longitude, Address}); [] for an unknown session.
 * - EmergencyEventLog/PostEmergencyEventLogCloud: appends the posted entry to eventLog.
 * - EmergencyEventLog/GetActiveEmergencySessionId?serderUserName=: {"EmerSessionID": id} of the newest
 *   session logged by that user (any case) that has no "Stop" entry; "" when there is none.
 * - complaint-picture/<session>-audio-<n>.3gp and <session>-image-<n>.jpg: a small generated file for
 *   n = 1..Audio (or Images) of a seeded session; 404 otherwise.
 */
package stubbackend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class TrackingRoutes {

    /** AppSessionId -> its GPS points, oldest first. */
    public static final Map<String, List<JSONObject>> gpsPoints = new ConcurrentHashMap<>();
    /** Every event-log entry (seeded and posted), oldest first. */
    public static final List<JSONObject> eventLog = Collections.synchronizedList(new ArrayList<JSONObject>());
    /** EmerSessionId -> {audio count, image count} of the seeded sessions. */
    static final Map<String, int[]> mediaCounts = new ConcurrentHashMap<>();

    private static final Pattern MEDIA_FILE = Pattern.compile("/complaint-picture/(.+)-(audio|image)-(\\d+)\\.(3gp|jpg)");

    static void register(StubBackend b) throws Exception {
        gpsPoints.clear();
        eventLog.clear();
        mediaCounts.clear();
        JSONArray sessions = b.seed.optJSONArray("emergencySessions");
        for (int i = 0; sessions != null && i < sessions.length(); i++) {
            JSONObject s = sessions.getJSONObject(i);
            String id = s.getString("EmerSessionId");
            eventLog.add(new JSONObject().put("EmerSessionId", id).put("SerderUserName", s.getString("SerderUserName"))
                    .put("EventType", s.getString("EventType")).put("ServiceStatus", "Start").put("LogDate", s.getString("LogDate")));
            JSONArray gps = s.getJSONArray("GPS");
            for (int k = 0; k < gps.length(); k++) {
                addPoint(id, s.getInt("UserKey"), gps.getJSONObject(k).put("AppSessionId", id));
            }
            mediaCounts.put(id, new int[]{s.getInt("Audio"), s.getInt("Images")});
        }

        b.route("UserGPSDatas/PostUserGPSDataCloud", r -> {
            JSONObject body = r.json();
            return addPoint(body.getString("AppSessionId"), Integer.parseInt(body.getString("UserKey").trim()), body);
        });
        b.route("UserGPSDatas/GetUserGPSDataCloud", r -> {
            List<JSONObject> points = gpsPoints.get(String.valueOf(r.param("sessionId")));
            JSONArray out = new JSONArray();
            if (points != null) synchronized (points) {
                for (JSONObject p : points) out.put(p);
            }
            return out;
        });
        b.route("EmergencyEventLog/PostEmergencyEventLogCloud", r -> {
            JSONObject entry = r.json();
            eventLog.add(entry);
            return entry;
        });
        b.route("EmergencyEventLog/GetActiveEmergencySessionId", r -> {
            String user = String.valueOf(r.param("serderUserName"));
            String active = "";
            synchronized (eventLog) {
                for (int i = eventLog.size() - 1; i >= 0 && active.isEmpty(); i--) {
                    JSONObject e = eventLog.get(i);
                    if (user.equalsIgnoreCase(e.optString("SerderUserName")) && !isStopped(e.optString("EmerSessionId"))) {
                        active = e.optString("EmerSessionId");
                    }
                }
            }
            return new JSONObject().put("EmerSessionID", active);
        });
        b.route("complaint-picture", r -> {
            Matcher m = MEDIA_FILE.matcher(r.path);
            int[] counts = m.matches() ? mediaCounts.get(m.group(1)) : null;
            boolean audio = m.matches() && m.group(2).equals("audio");
            if (counts == null || audio != m.group(4).equals("3gp")) return StubBackend.Response.notFound();
            int n = Integer.parseInt(m.group(3));
            if (n < 1 || n > (audio ? counts[0] : counts[1])) return StubBackend.Response.notFound();
            return audio ? new StubBackend.Response(200, "OK", "audio/3gpp", audioFile(m.group(1), n)) : imageFile(n);
        });
    }

    private static JSONObject addPoint(String sessionId, int userKey, JSONObject posted) throws Exception {
        JSONObject point = new JSONObject()
                .put("UserKey", userKey)
                .put("GPSDate", posted.getString("GPSDate").trim().replace(' ', 'T'))
                .put("Latitude", posted.getString("Latitude"))
                .put("Longitude", posted.getString("Longitude"))
                .put("Address", posted.optString("Address", "null"))
                .put("AppSessionId", sessionId);
        gpsPoints.computeIfAbsent(sessionId, k -> Collections.synchronizedList(new ArrayList<JSONObject>())).add(point);
        return point;
    }

    private static boolean isStopped(String sessionId) {
        for (JSONObject e : eventLog) {
            if (sessionId.equals(e.optString("EmerSessionId")) && "Stop".equalsIgnoreCase(e.optString("ServiceStatus"))) return true;
        }
        return false;
    }

    /** A 3GP file's type box followed by a text naming the recording. */
    private static byte[] audioFile(String sessionId, int n) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', '3', 'g', 'p', '4', 0, 0, 0, 0, '3', 'g', 'p', '4'});
        out.write(("recording " + n + " of " + sessionId).getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /** A small JPEG, a different shade for each n. */
    private static byte[] imageFile(int n) throws Exception {
        return ArchiveRoutes.jpeg(32, 32, new Color(40 * n % 256, 120, 200));
    }
}

/*
 * Stub backend, home screen area: the notification switch per user (Users/SetNotification), the feedback
 * form (Feedbacks/PostFeedback) and the live channel (media-store.example/live/...): an HLS playlist of a
 * few short placeholder transport-stream segments, numbered from the time of the request.
 */
package stubbackend;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HomeRoutes {

    /** UserKey -> whether that user wants notifications, as last posted. */
    public static final Map<Integer, Boolean> notificationOn = new ConcurrentHashMap<>();
    /** Every feedback that arrived, oldest first. */
    public static final List<JSONObject> feedbacks = Collections.synchronizedList(new ArrayList<JSONObject>());

    static final int SEGMENT_SECONDS = 4;

    static void register(StubBackend b) {
        b.route("Users/SetNotification", r -> {
            int userKey = r.intParam("userKey", -1);
            if (userKey < 0 || r.param("isNotificationOn") == null) return new StubBackend.Response(400, "Bad Request", "text/plain", new byte[0]);
            notificationOn.put(userKey, Boolean.parseBoolean(r.param("isNotificationOn")));
            return "true";
        });
        b.route("Feedbacks/PostFeedback", r -> {
            JSONObject feedback = r.json();
            if (feedback.optString("FeedbackText").trim().isEmpty()) return "false";
            feedbacks.add(feedback);
            return "true";
        });
        b.route("live", r -> {
            if (r.path.endsWith(".m3u8")) {
                long first = System.currentTimeMillis() / 1000 / SEGMENT_SECONDS;
                StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                        + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
                for (long n = first; n < first + 3; n++) {
                    playlist.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nsegment-").append(n).append(".ts\n");
                }
                return new StubBackend.Response(200, "OK", "application/vnd.apple.mpegurl", playlist.toString().getBytes("UTF-8"));
            }
            if (r.path.endsWith(".ts")) {
                // One empty transport-stream packet: sync byte, then padding.
                byte[] packet = new byte[188];
                packet[0] = 0x47;
                packet[1] = 0x1F;
                packet[2] = (byte) 0xFF;
                packet[3] = 0x10;
                for (int i = 4; i < packet.length; i++) packet[i] = (byte) 0xFF;
                return new StubBackend.Response(200, "OK", "video/mp2t", packet);
            }
            return StubBackend.Response.notFound();
        });
    }
}

/*
 * Stub backend routes for the chat (part of the stub backend that stands in for the app's HTTP
 * backend), computed from seed.json ("chats", "chatEvents") and the in-memory state below:
 * - UserChats/GetUserChatCloud?userName=: that user's chats (any case), oldest first: UserName,
 *   ChatId, UserKey, ChatDate (yyyy-MM-ddTHH:mm:ss), ChatText, Remarks.
 * - UserChats/PostUserChatCloud: stores the body among its UserName's chats, ChatDate turned into
 *   yyyy-MM-ddTHH:mm:ss as a server stores a date.
 * - UserChats/SaveSession {Name, SessionID}: remembers whose chat session that is.
 * - UserChats/GetActiveEvent: the chat events whose StartAt..EndAt holds now.
 * - signalr/...: the chat hub PascalCaseNagorikChatHub for the app's small SignalR client replacement.
 *   GET signalr/connect opens a text/event-stream whose first event is {"C": connectionId};
 *   POST signalr/send?connectionId= takes a hub call {"H", "M", "A"}; POST signalr/abort?connectionId=
 *   ends that stream. Send(message) and NewNagorikChatMessage(receiverName, message, currentTime,
 *   sessionId) go out to every other open connection as addNewMessageToPage {UserName, ChatSession, Date,
 *   Message}. The sender's UserName is the owner of the session (SaveSession); a connection keeps the
 *   name its last session had, and one that never named a session is "Guest".
 */
package stubbackend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class ChatRoutes {
    public static final String HUB = "PascalCaseNagorikChatHub";
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String[] DATE_FORMATS = {ISO, "yyyy-MM-dd hh:mm a", "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy HH:mm:ss"};

    /** User name (lower case) -> that user's chats, oldest first. */
    public static final Map<String, List<JSONObject>> chats = new ConcurrentHashMap<>();
    /** Chat session id -> the user name saved with it. */
    public static final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Open hub connections: id -> the events waiting for its stream ("" ends it). */
    public static final Map<String, BlockingQueue<String>> connections = new ConcurrentHashMap<>();
    private static final Map<String, String> connectionUsers = new ConcurrentHashMap<>();
    private static final List<JSONObject> events = new ArrayList<>();

    static void register(StubBackend b) throws Exception {
        chats.clear();
        sessions.clear();
        events.clear();
        JSONArray seedChats = b.seed.getJSONArray("chats");
        for (int i = 0; i < seedChats.length(); i++) userChats(seedChats.getJSONObject(i).getString("UserName")).add(seedChats.getJSONObject(i));
        JSONArray seedEvents = b.seed.getJSONArray("chatEvents");
        for (int i = 0; i < seedEvents.length(); i++) events.add(seedEvents.getJSONObject(i));

        b.route("UserChats/GetUserChatCloud", r -> new JSONArray(userChats(String.valueOf(r.param("userName")))));
        b.route("UserChats/PostUserChatCloud", r -> {
            JSONObject chat = r.json();
            chat.put("ChatDate", iso(chat.optString("ChatDate")));
            userChats(chat.optString("UserName")).add(chat);
            return chat;
        });
        b.route("UserChats/SaveSession", r -> {
            JSONObject session = r.json();
            sessions.put(session.getString("SessionID"), session.getString("Name"));
            return "true";
        });
        b.route("UserChats/GetActiveEvent", r -> {
            String now = new SimpleDateFormat(ISO, Locale.US).format(new Date());
            JSONArray active = new JSONArray();
            for (JSONObject e : events) {
                if (e.getString("StartAt").compareTo(now) <= 0 && now.compareTo(e.getString("EndAt")) <= 0) active.put(e);
            }
            return active;
        });
        b.route("signalr", ChatRoutes::hub);
    }

    private static List<JSONObject> userChats(String userName) {
        return chats.computeIfAbsent(userName.toLowerCase(Locale.US), k -> Collections.synchronizedList(new ArrayList<JSONObject>()));
    }

    private static String iso(String date) {
        for (String format : DATE_FORMATS) {
            try {
                return new SimpleDateFormat(ISO, Locale.US).format(new SimpleDateFormat(format, Locale.US).parse(date));
            } catch (Exception ignored) {
                // try the next format
            }
        }
        return date;
    }

    private static Object hub(StubBackend.Request r) throws Exception {
        String action = r.path.replaceFirst("^/+signalr/*", "");
        String id = r.param("connectionId");
        if (action.equals("connect")) return connect();
        BlockingQueue<String> own = id == null ? null : connections.get(id);
        if (own == null) return new StubBackend.Response(400, "Bad Request", "text/plain", "no such connection".getBytes(StandardCharsets.UTF_8));
        if (action.equals("abort")) {
            own.offer("");
            return "{}";
        }
        if (!action.equals("send")) return StubBackend.Response.notFound();
        JSONObject call = r.json();
        JSONArray args = call.optJSONArray("A");
        String method = call.optString("M");
        if (!HUB.equalsIgnoreCase(call.optString("H")) || args == null) return StubBackend.Response.notFound();
        JSONObject message = new JSONObject();
        if (method.equalsIgnoreCase("Send")) {
            message.put("ChatSession", id).put("Date", new SimpleDateFormat(ISO, Locale.US).format(new Date())).put("Message", args.optString(0));
        } else if (method.equalsIgnoreCase("NewNagorikChatMessage")) {
            String session = args.optString(3);
            if (sessions.containsKey(session)) connectionUsers.put(id, sessions.get(session));
            message.put("ChatSession", session).put("Date", iso(args.optString(2))).put("Message", args.optString(1));
        } else {
            return StubBackend.Response.notFound();
        }
        message.put("UserName", connectionUsers.containsKey(id) ? connectionUsers.get(id) : "Guest");
        String event = new JSONObject().put("H", HUB).put("M", "addNewMessageToPage").put("A", new JSONArray().put(message)).toString();
        for (Map.Entry<String, BlockingQueue<String>> c : connections.entrySet()) if (!c.getKey().equals(id)) c.getValue().offer(event);
        return "{}";
    }

    private static StubBackend.Stream connect() {
        final String id = UUID.randomUUID().toString();
        final BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        connections.put(id, queue);
        return (OutputStream out) -> {
            try {
                String event = new JSONObject().put("C", id).toString();
                while (!event.isEmpty()) {
                    out.write(("data: " + event + "\n\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    event = queue.take();
                }
            } finally {
                connections.remove(id);
                connectionUsers.remove(id);
            }
        };
    }
}

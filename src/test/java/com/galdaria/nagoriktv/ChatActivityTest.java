package com.galdaria.nagoriktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galdaria.nagoriktv.holders.ChatMessageHolder;
import com.galdaria.nagoriktv.holders.CustomMessage;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.services.SignalRService;
import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;
import stubbackend.ArchiveRoutes;
import stubbackend.ChatRoutes;
import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private static StubBackend backend;
    private ChatActivity activity;
    private SignalRService service;

    @BeforeClass
    public static void startBackend() {
        backend = StubBackend.start();
    }

    /** Rahim is logged in; the chat service is connected to the hub and bound as the system would bind it. */
    @Before
    public void openChat() {
        Constants.USER_NAME_STRING_FROM_SERVER = "Rahim";
        Constants.USER_KEY_INT_FROM_SERVER = 1;
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(SignalRService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SignalRService.class), service.onBind(new Intent()));
        activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    @After
    public void closeChat() {
        service.onDestroy();
    }

    private List<String> shown(boolean me) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.messagesContainer)).getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ChatMessageHolder m = (ChatMessageHolder) adapter.getItem(i);
            if (m.getIsme() == me) texts.add(m.getMessage());
        }
        return texts;
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.messageEdit)).setText(text);
        activity.findViewById(R.id.chatSendButton).performClick();
    }

    @Test
    public void historyFromTheStubShowsWithTheActiveEventAndTheSessionIsSaved() {
        TestUtil.waitFor("the history", () -> shown(false).contains("Hi. How can I help you?"));
        assertTrue(shown(true).containsAll(Arrays.asList("When is the next talk show?", "Thanks, I will watch it.")));
        TestUtil.waitFor("the active event", () -> "Ask the Nagorik TV team".equals(activity.getSupportActionBar().getSubtitle()));
        TestUtil.waitFor("the saved session", () -> !backend.requests("SaveSession").isEmpty());
        assertTrue(ChatRoutes.sessions.containsValue("Rahim"));
    }

    @Test
    public void sentMessageIsShownStoredAndReachesTheHub() throws Exception {
        TestUtil.waitFor("the history", () -> shown(false).contains("Hi. How can I help you?"));
        send("Is the quiz on tonight?");
        assertTrue(shown(true).contains("Is the quiz on tonight?"));
        TestUtil.waitFor("the hub call", () -> !backend.requests("Is the quiz on tonight?").isEmpty()
                && backend.requests("signalr/send").toString().contains("NewNagorikChatMessage"));
        TestUtil.waitFor("the stored chat", () -> ChatRoutes.chats.get("rahim").toString().contains("Is the quiz on tonight?"));
        JSONObject stored = null;
        for (JSONObject c : ChatRoutes.chats.get("rahim")) if (c.getString("ChatText").equals("Is the quiz on tonight?")) stored = c;
        assertTrue(stored.getString("ChatDate").contains("T"));
    }

    @Test
    public void anotherUsersMessageAppearsButTheOwnEchoDoesNot() throws Exception {
        TestUtil.waitFor("the history", () -> shown(false).contains("Hi. How can I help you?"));
        HubConnection other = new HubConnection("http://chat.example/signalr");
        HubProxy proxy = other.createHubProxy("PascalCaseNagorikChatHub");
        List<String> otherSees = Collections.synchronizedList(new ArrayList<String>());
        proxy.on("addNewMessageToPage", m -> otherSees.add(m.UserName + ": " + m.Message), CustomMessage.class);
        other.start(new ServerSentEventsTransport(other.getLogger())).get();
        send("Who won the match?");
        TestUtil.waitFor("Rahim's message through the hub", () -> otherSees.contains("Rahim: Who won the match?"));
        ServiceManager.CallPostService("http://service.example:80/api/UserChats/SaveSession",
                "{\"Name\":\"Karim\",\"SessionID\":\"karim-session\"}");
        proxy.invoke("NewNagorikChatMessage", "Nagorik Help Desk", "Bangladesh won", new Date(), "karim-session").get();
        // Whatever the hub sent Rahim before Karim's message came on the same stream, his connect greeting too.
        TestUtil.waitFor("Karim's message", () -> shown(false).contains("Karim: Bangladesh won"));
        other.stop();
        assertEquals(1, Collections.frequency(shown(true), "Who won the match?"));
        for (String text : shown(false)) assertFalse(text, text.startsWith("Rahim:") || text.startsWith("Guest:"));
    }

    @Test
    public void aHubThatCannotBeReachedIsReported() {
        StubBackend.Route hub = backend.routes.get("signalr");
        backend.route("signalr", r -> new StubBackend.Response(503, "Service Unavailable", "text/plain", new byte[0]));
        SignalRService unreached = Robolectric.buildService(SignalRService.class).create().get();
        try {
            unreached.onBind(new Intent());
            TestUtil.waitFor("the error report", () -> ArchiveRoutes.errorLog.toString().contains("HTTP 503"));
        } finally {
            backend.routes.put("signalr", hub);
            unreached.onDestroy();
        }
    }
}

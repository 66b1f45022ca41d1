/*
 * Holds a SignalR connection to a chat hub for bound and started clients. startSignalR runs on
 * each start command and each bind. It drops any previous connection, starts a new one over
 * server-sent events, and sends a greeting once connected on a worker thread. It also subscribes
 * to the hub's broadcast method. Incoming messages from other users are posted to the main thread
 * and appended to the chat adapter held in Constants. Clients bind to get this instance through
 * LocalBinder and call the send methods.
 */
package com.galdaria.nagoriktv.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ListView;

import com.galdaria.nagoriktv.adapters.ChatAdapter;
import com.galdaria.nagoriktv.holders.ChatMessageHolder;
import com.galdaria.nagoriktv.holders.CustomMessage;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;
import microsoft.aspnet.signalr.client.transport.ClientTransport;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

public class SignalRService extends Service {
    private final IBinder mBinder = new LocalBinder();


    private HubConnection mHubConnection;
    private HubProxy mHubProxy;
    private ChatAdapter adapter;
    private Handler mHandler; // posts incoming messages to the main thread
    private ListView messagesContainer;

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler(Looper.getMainLooper());

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        // Each start command rebuilds the connection.
        startSignalR();
        return result;
    }

    @Override
    public void onDestroy() {
        // Relies on startSignalR having run, which happens on start or bind.
        mHubConnection.stop();
        super.onDestroy();
    }


    public class LocalBinder extends Binder {
        public SignalRService getService() {
            // Return this instance so clients can call public methods
            return SignalRService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        startSignalR();
        return mBinder;
    }

    public void sendMessage(String message) {
        String SERVER_METHOD_SEND = "Send";
        // Needs startSignalR first so that mHubProxy exists. The call does not wait for the
        // server.
        mHubProxy.invoke(SERVER_METHOD_SEND, message);
    }

    public void sendMessage_To(String receiverName, String message, Date currentTime, String moderatorSessionID) {
        String SERVER_METHOD_SEND_TO = "NewNagorikChatMessage";
        // The argument order must match the server method's parameters.
        mHubProxy.invoke(SERVER_METHOD_SEND_TO, receiverName, message, currentTime, moderatorSessionID);
    }

    private void startSignalR() {
        Platform.loadPlatformComponent(new AndroidPlatformComponent());
        // Stopping the earlier connection keeps a single live hub connection when start and bind
        // both run.
        if (mHubConnection != null) {
            mHubConnection.stop();
        }
        String serverUrl = "http://chat.example/signalr";
        mHubConnection = new HubConnection(serverUrl);
        String SERVER_HUB_CHAT = "PascalCaseNagorikChatHub";
        mHubProxy = mHubConnection.createHubProxy(SERVER_HUB_CHAT);
        ClientTransport clientTransport = new ServerSentEventsTransport(mHubConnection.getLogger());
        // The returned future is not awaited here, so this method returns while the connection is
        // still starting.
        final SignalRFuture<Void> signalRFuture = mHubConnection.start(clientTransport);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks only the worker thread until the connection completes or fails.
                    signalRFuture.get();
                } catch (InterruptedException | ExecutionException e) {
                    // the hub is not reached: report it, as other failures are
                    ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                    return;
                }
                sendMessage("Hello from Android!");
            }
        }).start();
        String CLIENT_METHOD_BROADCAST_MESSAGE = "addNewMessageToPage";

        // Payloads are read as CustomMessage. Each callback is handed to mHandler so the adapter
        // is touched only on the main thread.
        mHubProxy.on(CLIENT_METHOD_BROADCAST_MESSAGE, new SubscriptionHandler1<CustomMessage>() {
            @Override
            public void run(final CustomMessage msg) {
                final String finalMsg = msg.UserName + ": " + msg.Message;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skip messages sent by the current user
                        if (msg.UserName.equalsIgnoreCase(Constants.USER_NAME_STRING_FROM_SERVER) != true)
                            showInChatUI(finalMsg);
                    }
                });
            }
        }, CustomMessage.class);
    }

    private void showInChatUI(String messageText) {
        ChatMessageHolder msg = new ChatMessageHolder();
        // Every received message gets id 1, and setMe(false) marks it as coming from someone else.
        msg.setId(1);
        msg.setMe(false);
        msg.setMessage(messageText);
        // Uses a 12-hour clock with an AM/PM marker in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
        String formattedDate = dateFormat.format(new Date()).toString();
        msg.setDate(formattedDate);
        displayMessage(msg);
    }

    public void displayMessage(ChatMessageHolder message) {
        // The adapter is read from a static on each call. While none is set, the message is
        // dropped.
        adapter = Constants.ChatMessage.chatAdapter;
        if (adapter != null) {
            adapter.add(message);
            adapter.notifyDataSetChanged();
        }
    }

}

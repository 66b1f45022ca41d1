package com.galdaria.nagoriktv;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.galdaria.nagoriktv.adapters.ChatAdapter;
import com.galdaria.nagoriktv.holders.ChatMessageHolder;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.ActiveEventJsonParser;
import com.galdaria.nagoriktv.services.SignalRService;
import com.galdaria.nagoriktv.tasks.GetChatMessageTaskAsync;
import com.galdaria.nagoriktv.tasks.PostChatMessageTaskAsync;
import com.galdaria.nagoriktv.tasks.PostUserSessionIdTaskAsync;
import com.galdaria.nagoriktv.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The chat screen: the user's history, then live messages from the chat hub (SignalRService adds
 * them to Constants.ChatMessage.chatAdapter). A sent message is shown at once, stored with
 * PostChatMessageTaskAsync and sent to the hub in this screen's chat session, which is saved with
 * the user's name through PostUserSessionIdTaskAsync. The active chat event names the receiver and
 * its description is the subtitle.
 */
public class ChatActivity extends BaseActivity {

    private ListView messagesContainer;
    private EditText messageET;
    private ChatAdapter adapter;
    private String chatSessionId;
    private SignalRService mService;
    private boolean mBound = false;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = ((SignalRService.LocalBinder) service).getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBound = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        messagesContainer = (ListView) findViewById(R.id.messagesContainer);
        messageET = (EditText) findViewById(R.id.messageEdit);
        Button sendBtn = (Button) findViewById(R.id.chatSendButton);

        adapter = new ChatAdapter(this, new ArrayList<ChatMessageHolder>());
        messagesContainer.setAdapter(adapter);
        Constants.ChatMessage.chatAdapter = adapter;
        new GetChatMessageTaskAsync(this, adapter, messagesContainer, new ArrayList<ChatMessageHolder>()).execute();

        chatSessionId = UUID.randomUUID().toString();
        new PostUserSessionIdTaskAsync(this, chatSessionId).execute();
        new ActiveEventTaskAsync().execute();
        bindService(new Intent(this, SignalRService.class), mConnection, Context.BIND_AUTO_CREATE);

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
    }

    private void sendMessage() {
        String messageText = messageET.getText().toString().trim();
        if (TextUtils.isEmpty(messageText)) {
            return;
        }
        Date now = new Date();
        ChatMessageHolder msg = new ChatMessageHolder();
        msg.setId(adapter.getCount());
        msg.setMe(true);
        msg.setMessage(messageText);
        msg.setDate(new SimpleDateFormat("yyyy-MM-dd hh:mm a").format(now));
        messageET.setText("");
        adapter.add(msg);
        adapter.notifyDataSetChanged();
        messagesContainer.setSelection(messagesContainer.getCount() - 1);

        new PostChatMessageTaskAsync(this, messageText,
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(now)).execute();
        if (mBound) {
            mService.sendMessage_To(Constants.ChatMessage.ACTIVE_EVENT_TITLE, messageText, now, chatSessionId);
        }
    }

    @Override
    protected void onDestroy() {
        unbindService(mConnection);
        mBound = false;
        if (Constants.ChatMessage.chatAdapter == adapter) {
            Constants.ChatMessage.chatAdapter = null;
        }
        super.onDestroy();
    }

    /** Loads the active chat event and shows its description under the title. */
    private class ActiveEventTaskAsync extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            String jsonResult = ServiceManager.CallGetService(
                    "http://media-service.example:80/api/UserChats/GetActiveEvent");
            try {
                if (jsonResult != null && !jsonResult.isEmpty()) {
                    return ActiveEventJsonParser.parseActiveEventFromJson(jsonResult);
                }
            } catch (Exception e) {
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String description) {
            if (description != null && getSupportActionBar() != null) {
                getSupportActionBar().setSubtitle(description);
            }
        }
    }
}

package com.galdaria.nagoriktv.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.holders.ChatMessageHolder;

import java.util.List;

/**
 * The chat list: the user's own messages on the right on one colour, the others' on the left on another.
 */
public class ChatAdapter extends BaseAdapter {
    private final List<ChatMessageHolder> chatMessages;
    private final LayoutInflater inflater;

    public ChatAdapter(Context context, List<ChatMessageHolder> chatMessages) {
        this.chatMessages = chatMessages;
        this.inflater = LayoutInflater.from(context);
    }

    public void add(ChatMessageHolder message) {
        chatMessages.add(message);
    }

    @Override
    public int getCount() {
        return chatMessages.size();
    }

    @Override
    public ChatMessageHolder getItem(int position) {
        return chatMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_chat_message, parent, false);
        }
        ChatMessageHolder message = getItem(position);
        LinearLayout content = (LinearLayout) convertView.findViewById(R.id.content);
        TextView txtMessage = (TextView) convertView.findViewById(R.id.txtMessage);
        TextView txtInfo = (TextView) convertView.findViewById(R.id.txtInfo);
        txtMessage.setText(message.getMessage());
        txtInfo.setText(message.getDate());
        boolean me = message.getIsme();
        content.setGravity(me ? Gravity.END : Gravity.START);
        txtMessage.setBackgroundResource(me ? R.color.chat_own_message : R.color.chat_other_message);
        return convertView;
    }
}

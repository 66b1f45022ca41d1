package com.galdaria.nagoriktv.holders;

/**
 * One chat message as the chat list shows it: its id, whether the user wrote it, the text and the date.
 */
public class ChatMessageHolder {
    private long id;
    private boolean isMe;
    private String message;
    private String date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getIsme() {
        return isMe;
    }

    public void setMe(boolean isMe) {
        this.isMe = isMe;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

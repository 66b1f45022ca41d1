/*
 * Loads chat messages from a JSON array into shared collections in Constants.ChatMessage and saves
 * the next chat ID to default shared preferences. For each element it sets the current-message
 * fields, adds the text, date and numeric ID to three parallel lists that are rebuilt on every
 * call, and records a text-to-date entry in a map. After the loop it stores the largest ID plus
 * one under MaxChatId.
 */
package com.galdaria.nagoriktv.parsers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galdaria.nagoriktv.utils.Constants;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatMessageJsonParser {
    public static void parseLegacyChatMessagesFromJson(String jsonResponse, Context invokerContext) throws Exception {
        JSONArray jsonArrayFromResponse = new JSONArray(jsonResponse);
        Constants.ChatMessage.chatMessageList.clear();
        Constants.ChatMessage.chatDateTimeList.clear();
        Constants.ChatMessage.chatIdList.clear();
        for (int i = 0; i < jsonArrayFromResponse.length(); i++) {
            JSONObject jsonObjectFromResponse = jsonArrayFromResponse.getJSONObject(i);
            Constants.ChatMessage.CHAT_USER_NAME = jsonObjectFromResponse.getString("UserName");
            // Integer.parseInt throws NumberFormatException when ChatId is not a decimal integer,
            // which stops the parse with the lists partly filled.
            Constants.ChatMessage.CHAT_ID = Integer.parseInt(jsonObjectFromResponse.getString("ChatId"));
            Constants.ChatMessage.CHAT_USER_KEY = jsonObjectFromResponse.getString("UserKey");
            Constants.ChatMessage.CHAT_DATE = jsonObjectFromResponse.getString("ChatDate");
            Constants.ChatMessage.CHAT_MESSAGE_TEXT = jsonObjectFromResponse.getString("ChatText");
            Constants.ChatMessage.CHAT_REMARKS = jsonObjectFromResponse.getString("Remarks");
            Constants.ChatMessage.chatMessageList.add(Constants.ChatMessage.CHAT_MESSAGE_TEXT);
            Constants.ChatMessage.chatDateTimeList.add(Constants.ChatMessage.CHAT_DATE);
            Constants.ChatMessage.chatIdList.add(Constants.ChatMessage.CHAT_ID);
            // The map is not cleared above, so it keeps entries from earlier calls. Because it is
            // keyed by text, a repeated message keeps only the date of its last occurrence.
            Constants.ChatMessage.chatMessageDateMap.put(Constants.ChatMessage.CHAT_MESSAGE_TEXT, Constants.ChatMessage.CHAT_DATE);
        }
        // An empty array leaves chatIdList empty, so the stored next ID is kept as it is.
        if (Constants.ChatMessage.chatIdList.isEmpty()) {
            return;
        }
        // For IDs 3, 7 and 5 the max is 7 and 8 is stored. Collections.max would throw on an empty
        // list, which the check above prevents.
        Constants.ChatMessage.MAX_CHAT_ID = Collections.max(Constants.ChatMessage.chatIdList);
        SharedPreferences preferencesForMaxChatId = PreferenceManager.getDefaultSharedPreferences(invokerContext.getApplicationContext());
        SharedPreferences.Editor editor = preferencesForMaxChatId.edit();
        editor.putInt("MaxChatId", Constants.ChatMessage.MAX_CHAT_ID + 1);
        // commit writes synchronously, so the new value is persisted before the method returns.
        editor.commit();
    }
}

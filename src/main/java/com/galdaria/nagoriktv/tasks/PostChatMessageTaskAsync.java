/*
 * Posts one chat message to the chat service and advances a chat id counter kept in the
 * preferences. doInBackground reads the user key, the user name and the last stored MaxChatId from
 * the default SharedPreferences. It builds the JSON body by string concatenation and sends it
 * through postChatMessage. Only then does it increment Constants.ChatMessage.MAX_CHAT_ID and
 * commit it, so a failed POST leaves the counter unchanged.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class PostChatMessageTaskAsync extends AsyncTask {

	Context invokerContext;
	String chatMessage;
	String dateTime;

	// initialize in constructor
	public PostChatMessageTaskAsync(Context context,
			String chatText, String dateTimeOfChat) {
		this.invokerContext = context;
		this.chatMessage = chatText;
		this.dateTime = dateTimeOfChat;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {

			// Get User Information From Share Preference
			SharedPreferences preferencesForUserInfo = PreferenceManager
					.getDefaultSharedPreferences(invokerContext
							.getApplicationContext());
			// Falls back to the key held in Constants when no key has been saved.
			int userKey = preferencesForUserInfo.getInt("UserKeyInt",
					Constants.USER_KEY_INT_FROM_SERVER);

			String userName = preferencesForUserInfo.getString(
					"UserNameDefaultSharedPref", Constants.USER_NAME_STRING_FROM_SERVER);

			// Need to Get Max Chat Id from Shared Preference
			Constants.ChatMessage.MAX_CHAT_ID = preferencesForUserInfo.getInt(
					"MaxChatId", Constants.ChatMessage.CHAT_MESSAGE_ID);

			String apiUrl = "http://media-service.example:80/api/UserChats/PostUserChatCloud";

			// The chat text is quoted and escaped so that it cannot break the JSON body
			String apiBodyJson = "{" + "  " + "\"UserName\""
					+ ": " + JSONObject.quote(String.valueOf(userName)) + "," + "  "
					+ "\"ChatId\"" + ": " + "\""
					+ Constants.ChatMessage.MAX_CHAT_ID + "\"" + "," + "  "
					+ "\"UserKey\"" + ": " + "\"" + userKey + "\"" + "," + "  "
					+ "\"ChatDate\"" + ": " + JSONObject.quote(String.valueOf(dateTime)) + "," + "  "
					+ "\"ChatText\"" + ": " + JSONObject.quote(chatMessage) + "," + "  "
					+ "\"Remarks\"" + ": " + JSONObject.quote(userName + "'s Message"
					+ " - Id: " + Constants.ChatMessage.MAX_CHAT_ID)
					+ "}";

			// ChatId and UserKey are sent as quoted strings, e.g. "ChatId": "7", and Remarks
			// becomes "<name>'s Message - Id: 7". The counter is bumped only if this call returns
			// without throwing.
			postChatMessage(apiUrl, apiBodyJson);

			// Increment ChatMessageID
			Constants.ChatMessage.MAX_CHAT_ID += 1;

			// Increment Max ChatMessage id and save in share Preference so that
			// we can always have unique value
			SharedPreferences.Editor editor = preferencesForUserInfo.edit();
			editor.putInt("MaxChatId", Constants.ChatMessage.MAX_CHAT_ID);

			// commit writes synchronously, which is acceptable here because this runs on the
			// background thread.
			editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
			// Errors from this task are logged with user key 0, not the stored key.
			ExceptionManager.InsertErrorInfo(0, e);
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

	}
	
	/**
	 * Exceptions from the POST propagate to the caller, which is how doInBackground skips the id
	 * increment on failure.
	 */
	public static void postChatMessage(String url, String apiBody)
			throws Exception {

		ServiceManager.CallPostService(url, apiBody);
	}
}

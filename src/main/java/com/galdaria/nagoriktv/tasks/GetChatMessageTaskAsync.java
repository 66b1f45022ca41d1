/*
 * Loads the user's stored chat messages and shows them in a ListView. doInBackground finds the
 * user name in the default SharedPreferences and GETs that user's chat history. Non-empty JSON
 * goes to ChatMessageJsonParser. onPostExecute then turns each text in
 * Constants.ChatMessage.chatMessageList into an outgoing message and appends a greeting from the
 * other side. Every entry of the history list is then pushed through the adapter.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.galdaria.nagoriktv.adapters.ChatAdapter;
import com.galdaria.nagoriktv.holders.ChatMessageHolder;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.ChatMessageJsonParser;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.tVGuideUtils.TVGuideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressWarnings("rawtypes")
public class GetChatMessageTaskAsync extends AsyncTask {

	Context invokerContext;
	ChatAdapter invokerChatAdapter;
	ListView invokerMessageContainer;
	ArrayList<ChatMessageHolder> invokerChatHistory;

	// initialize in constructor
	public GetChatMessageTaskAsync(Context context,	ChatAdapter chatAdapter,
			ListView messagesContainer,
			ArrayList<ChatMessageHolder> chatHistory) {
		this.invokerContext = context;
		this.invokerChatAdapter = chatAdapter;
		this.invokerChatHistory = chatHistory;
		this.invokerMessageContainer = messagesContainer;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {

		// Get User Information From Share Preference
		SharedPreferences preferencesForUserInfo = PreferenceManager
				.getDefaultSharedPreferences(invokerContext
						.getApplicationContext());
		// Falls back to the name held in Constants when the preference has not been saved.
		String userName = preferencesForUserInfo.getString(
				"UserNameDefaultSharedPref", Constants.USER_NAME_STRING_FROM_SERVER);

		// Uri.encode percent-encodes the name, so spaces or '&' in it cannot break the query
		// string.
		String url = "http://media-service.example:80/api/UserChats/GetUserChatCloud?userName="
				+ Uri.encode(userName);

		String jsonResult = ServiceManager.CallGetService(url);
		if (jsonResult != null) {
			try {
				if (!jsonResult.isEmpty()) {
					ChatMessageJsonParser.parseLegacyChatMessagesFromJson(jsonResult, invokerContext);
				}

			} catch (Exception e) {
				e.printStackTrace();
				ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
			}
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		// Runs on the UI thread after doInBackground, reading the static list and date map that
		// the parse step is expected to have filled.
		for (String chatMessage : Constants.ChatMessage.chatMessageList) {
			ChatMessageHolder msg = new ChatMessageHolder();
			msg.setId(100L);// dummy
			msg.setMe(true);
			msg.setMessage(chatMessage);

			// The date is looked up by message text, so two messages with the same text get the
			// same date.
			msg.setDate(TVGuideUtils.GetDate(Constants.ChatMessage.chatMessageDateMap
					.get(chatMessage))
					+ " "
					+ TVGuideUtils.GetTime(Constants.ChatMessage.chatMessageDateMap
							.get(chatMessage)));
			this.invokerChatHistory.add(msg);
		}

		// The greeting is added after the stored messages, so it always sits at the end of this
		// batch.
		ChatMessageHolder msg = new ChatMessageHolder();
		msg.setId(1L);// dummy
		msg.setMe(false);
		msg.setMessage("Hi. How can I help you?");
		// hh with a gives 12-hour time, e.g. "2024-03-05 02:30 PM".
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd hh:mm a");
		String formattedDate = dateFormat.format(new Date()).toString();
		msg.setDate(formattedDate);
		this.invokerChatHistory.add(msg);

		// Every entry is added to the adapter, including any the caller already placed in the
		// history list, and each add scrolls to the bottom.
		for (int i = 0; i < this.invokerChatHistory.size(); i++) {
			ChatMessageHolder message = this.invokerChatHistory.get(i);
			displayMessage(message);
		}
	}

	public void displayMessage(ChatMessageHolder message) {
		invokerChatAdapter.add(message);
		invokerChatAdapter.notifyDataSetChanged();
		scroll();
	}

	private void scroll() {
		// scroll the ListView to the last added element
		this.invokerMessageContainer.setSelection(this.invokerMessageContainer.getCount() - 1);
	}
}

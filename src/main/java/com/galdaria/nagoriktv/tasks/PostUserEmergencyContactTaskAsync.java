/*
 * Registers an emergency contact for the current user, then reloads the contact list shown in
 * lvEmgContacts. doInBackground builds a JSON body from static Constants.FCM fields, which must be
 * set before the task runs, and POSTs it. On success it sets
 * Constants.Contact.IS_CONTACT_LIST_UPDATED. onPostExecute starts an EmergencyContactsTaskAsync
 * for the same user key whether or not the POST succeeded.
 */
package com.galdaria.nagoriktv.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.ListView;

import com.galdaria.nagoriktv.holders.EmergencyContactTokenHolder;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class PostUserEmergencyContactTaskAsync extends AsyncTask {
	Activity currentActivity;
	ListView lvEmgContacts;
	public EmergencyContactTokenHolder tokenHolder;

	public PostUserEmergencyContactTaskAsync(Activity activity, ListView lvEmgContact) {
		this.currentActivity = activity;
		this.lvEmgContacts = lvEmgContact;
	}

	@Override
	protected Object doInBackground(Object... params) {

		try {

			String apiUrl = "http://media-service.example:80/api/UserEmergencyContacts/PostUserEmergencyContact";

			// String.valueOf turns a null field into the text "null" before quoting, so an unset
			// value is sent as the string "null", not as JSON null; UserKey is sent as a quoted
			// number.
			String apiBodyJson = "{" + "  " + "\"UserKey\""
					+ ": " + "\"" + Constants.USER_KEY_INT_FROM_SERVER + "\"" + ","
					+ "  " + "\"EmrType\"" + ": "
					+ JSONObject.quote(String.valueOf(Constants.FCM.EMR_TYPE_SOS_OR_TRACK_ME)) + ","
					+ "  " + "\"EmrMobileIMEI\"" + ": "
					+ JSONObject.quote(String.valueOf(Constants.FCM.MOBILE_ID_OF_EMERGENCY_CONTACT)) + ","
					+ "  " + "\"EmrMobileNo\"" + ": "
					+ JSONObject.quote(String.valueOf(Constants.FCM.MOBILE_NUMBER_OF_EMERGENCY_CONTACT)) + ","
					+ "  " + "\"EmrUserKey\"" + ": "
					+ JSONObject.quote(String.valueOf(Constants.FCM.USER_KEY_OF_EMERGENCY_CONTACT)) + ","
					+ "  " + "\"EmrUserName\"" + ": "
					+ JSONObject.quote(String.valueOf(Constants.FCM.EMERGENCY_CONTACT_USER_NAME)) + ","
					+ "  " + "\"EmrUserFirstName\"" + ": "
					+ JSONObject.quote(String.valueOf(Constants.FCM.FIRST_NAME_OF_EMERGENCY_CONTACT)) + ","
					+ "  " + "\"EmrUserLastName\"" + ": "
					+ JSONObject.quote(String.valueOf(Constants.FCM.LAST_NAME_OF_EMERGENCY_CONTACT)) + ","
					+ "  " + "\"RegistrationTokens\"" + ": "
					+ JSONObject.quote(String.valueOf(Constants.FCM.FCM_TOKEN_FOR_EMERGENCY_CONTACT_WITHOUT_ANY_FORMATTING)) + ","
					+ "  " + "\"ServerAPIKey\"" + ": "
					+ JSONObject.quote(String.valueOf(Constants.FCM.SERVER_API_KEY)) + "}";

			registerEmergencyContactDetails(apiUrl, apiBodyJson);
			
			// Reached only when the POST returns without throwing.
			Constants.Contact.IS_CONTACT_LIST_UPDATED = true;

		} catch (Exception e) {
			e.printStackTrace();
			// Errors are logged with user key 0, not the current user key.
			ExceptionManager.InsertErrorInfo(0, e);
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		
		String url = "http://media-service.example:80/api/UserEmergencyContacts/GetUserEmergencyContactByUserKey?userKey="
				+ Constants.USER_KEY_INT_FROM_SERVER;

		// Call to Refresh Contact List
		EmergencyContactsTaskAsync emergencyContactsTaskAsync = new EmergencyContactsTaskAsync(
				currentActivity, "USERKEY", url, lvEmgContacts);
		// executeOnExecutor is only available from API 11; SERIAL_EXECUTOR queues the refresh
		// behind other tasks on that executor.
		if (Build.VERSION.SDK_INT >= 11) {
			emergencyContactsTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
		} else {
			emergencyContactsTaskAsync.execute();
		}

	}
	
	/**
	 * Exceptions from the POST propagate, so doInBackground leaves IS_CONTACT_LIST_UPDATED
	 * unchanged when the call fails.
	 */
	public static void registerEmergencyContactDetails(String url,
			String apiBody) throws Exception {

		ServiceManager.CallPostService(url, apiBody);

	}
}

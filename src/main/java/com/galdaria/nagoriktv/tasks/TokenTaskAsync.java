/*
 * Looks up the emergency contact's FCM token. doInBackground requests the user record for the
 * contact name held in Constants.FCM, and ContactJsonParser parses the reply. onPostExecute then
 * shows a long toast on the activity when the shared token is still empty. An empty or null reply
 * clears the token first, so a value left from an earlier lookup cannot hide the toast.
 */
package com.galdaria.nagoriktv.tasks;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.ContactJsonParser;
import com.galdaria.nagoriktv.utils.Constants;

public class TokenTaskAsync  extends AsyncTask
{
    Activity currentActivity;

    public TokenTaskAsync (Activity activity)
    {
        currentActivity = activity;
    }
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // Uri.encode escapes spaces and reserved characters, so a name like "a b" is sent as a%20b
        // in the query.
        String url="http://service.example:80/api/Users/GetUserbyContactId?contactId="+Uri.encode(Constants.FCM.EMERGENCY_CONTACT_USER_NAME);
        String jsonResult = ServiceManager.CallGetService(url);
        try
        {
            if (jsonResult != null && !jsonResult.isEmpty()) ContactJsonParser.parseUserTokenInfoFromJson(jsonResult);
            else Constants.FCM.FCM_TOKEN_FOR_EMERGENCY_CONTACT = "";
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o)
    {
        super.onPostExecute(o);
        // Runs on the UI thread after doInBackground and reads the static token that
        // doInBackground set.
        if(Constants.FCM.FCM_TOKEN_FOR_EMERGENCY_CONTACT.isEmpty()) Toast.makeText(currentActivity, currentActivity.getString(R.string.no_contact_found_with_provided_user_name), Toast.LENGTH_LONG).show();
    }
}

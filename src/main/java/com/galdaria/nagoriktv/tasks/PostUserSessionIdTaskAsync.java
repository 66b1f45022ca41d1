/*
 * Sends the current user's name and a session id to the chat service on a background thread.
 * doInBackground builds a JSON body with two fields, Name and SessionID, and postChatMessage
 * passes it with the URL to ServiceManager.CallPostService. Any failure is printed and reported to
 * ExceptionManager, and the task returns null, so onPostExecute gets nothing to act on.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONObject;

public class PostUserSessionIdTaskAsync  extends AsyncTask
{
    Context invokerContext;
    /**
     * Sent as the SessionID field; it is kept as given and only quoted when the body is built.
     */
    String userSessionId;
    public PostUserSessionIdTaskAsync(Context context, String sessionIdUser)
    {
        this.invokerContext=context;
        this.userSessionId=sessionIdUser;
    }
    @Override
    protected Object doInBackground(Object[] params)
    {
        try
        {
            // JSONObject.quote escapes the values and adds the surrounding quotes
            PostUserSessionIdTaskAsync.postChatMessage("http://service.example:80/api/UserChats/SaveSession",
                    "{" +
                            "  \"Name\": "+ JSONObject.quote(Constants.USER_NAME_STRING_FROM_SERVER)+"," +
                            "  \"SessionID\": "+ JSONObject.quote(userSessionId) +
                            "}");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Reported with key 0 rather than the user key from Constants.
            ExceptionManager.InsertErrorInfo(0, e);
        }
        return null;
    }
    @Override
    protected void onPostExecute(Object o)
    {
        super.onPostExecute(o);

    }
    /**
     * Static, so a body can be posted without running a task; exceptions are not caught here, so
     * callers such as doInBackground must catch them.
     */
    public static void postChatMessage(String requestUrl, String requestBody) throws Exception
    {
        ServiceManager.CallPostService(requestUrl, requestBody);
    }
}

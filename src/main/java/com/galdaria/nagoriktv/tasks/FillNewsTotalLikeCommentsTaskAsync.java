/*
 * Runs a GET request to apiUrl on a background thread and passes any non-empty response to
 * TotalLikeCommentsNewsJsonParser. A null or empty response does nothing. An exception inside the
 * try block is logged with the current user key instead of being rethrown.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.TotalLikeCommentsNewsJsonParser;
import com.galdaria.nagoriktv.utils.Constants;

public class FillNewsTotalLikeCommentsTaskAsync extends AsyncTask<Object, Void, Object>
{
    String apiUrl;
    Context currentActivity;

    public FillNewsTotalLikeCommentsTaskAsync(Context activity, String api_url)
    {
        currentActivity = activity;
        apiUrl = api_url;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // This call is outside the try block, so only exceptions raised while parsing are caught
        // here.
        String jsonResult = ServiceManager.CallGetService(apiUrl);
        String jsonStr;
        if(jsonResult != null)
        {
            try
            {
                if(!jsonResult.isEmpty())
                {
                    jsonStr = jsonResult;
                    TotalLikeCommentsNewsJsonParser.totalLikeCommentsNewsJsonParser(jsonStr);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }
        }
        // No result is handed to onPostExecute; any output comes from what the parser does.
        return null;
    }
}

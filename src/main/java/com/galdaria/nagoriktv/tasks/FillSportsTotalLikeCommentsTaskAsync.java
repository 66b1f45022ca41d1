/*
 * Fetches JSON from the URL given to the constructor on a background thread and passes it to
 * TotalLikeCommentsSportsJsonParser; the task returns null, so its only effect is whatever that
 * parser does with the data.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.TotalLikeCommentsSportsJsonParser;
import com.galdaria.nagoriktv.utils.Constants;

public class FillSportsTotalLikeCommentsTaskAsync extends AsyncTask {

    Context currentActivity;
    String apiUrl;
    public FillSportsTotalLikeCommentsTaskAsync(Context activity, String url)
    {
        currentActivity = activity;
        apiUrl = url;
    }
    @Override
    protected Object doInBackground(Object[] params) {
        String jsonString = ServiceManager.CallGetService(apiUrl);
        // A null or empty response skips parsing. A parser exception is printed and logged with
        // the user key but not rethrown, so the task still finishes normally.
        if (jsonString != null) {
            try {
                if (!jsonString.isEmpty()) {
                    TotalLikeCommentsSportsJsonParser.totalLikeCommentsSportsJsonParser(jsonString);
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();

                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, exception);
            }
        }

        return null;
    }
}

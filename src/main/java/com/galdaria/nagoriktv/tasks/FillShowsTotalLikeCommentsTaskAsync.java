/*
 * Fetches one response from the GET endpoint given to the constructor, on a background thread, and
 * hands it to the shows total likes/comments JSON parser, which decides what is stored. A null or
 * empty response is skipped, and parser exceptions are logged instead of rethrown. The task always
 * returns null.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.TotalLikeCommentsShowsJsonParser;
import com.galdaria.nagoriktv.utils.Constants;

public class FillShowsTotalLikeCommentsTaskAsync extends AsyncTask {

    Context currentActivity;
    String apiUrl;

    public FillShowsTotalLikeCommentsTaskAsync(Context activity, String apiUrl) {
        currentActivity = activity;
        this.apiUrl = apiUrl;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        String res = ServiceManager.CallGetService(apiUrl);
        if (res != null) {
            try {
                // Parsing sits in the try block, so a malformed body is logged through
                // ExceptionManager instead of ending the task.
                if (!res.isEmpty()) {
                    TotalLikeCommentsShowsJsonParser.totalLikeCommentsShowsJsonParser(res);
                }
            } catch (Exception exc) {
                exc.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, exc);
            }
        }

        return null;
    }
}

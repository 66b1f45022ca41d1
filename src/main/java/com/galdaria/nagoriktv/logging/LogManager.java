/*
 * Sends an app error report to a remote logging endpoint off the main thread. InsertErrorInfo
 * builds a JSON body from the error details in an AsyncTask's background step. It then hands the
 * body to postErrorInfo, which posts it through ServiceManager.
 */
package com.galdaria.nagoriktv.logging;

import android.os.AsyncTask;

import com.galdaria.nagoriktv.managers.ServiceManager;

import org.json.JSONObject;

public class LogManager {

    /**
     * Returns true as soon as the task is queued, before the post runs. A failed post is only
     * printed and is never reported back to the caller.
     */
    public static boolean InsertErrorInfo(final int USER_ID, final String EX_MESSAGE, final String EX_STACK_TRACE, final int EX_TYPE, final String DEVICE_INFO) {
        new AsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    final String url = "http://api.service.example:80/api/Complaints/LogAppErrorInfo";

                    // JSONObject.quote escapes quotes and control characters in the message, trace
                    // and device text, so each stays a single JSON string.
                    String keyParams = "{" +
                            "  \"UserKey\": '" + USER_ID + "'," +
                            "  \"ErrorMessage\": " + JSONObject.quote(EX_MESSAGE) + "," +
                            "  \"ErrorStackTrace\": " + JSONObject.quote(EX_STACK_TRACE) + "," +
                            "  \"ErrorType\": '" + EX_TYPE + "'," +
                            "  \"ErrorTimeStamp\": ''," +
                            "  \"ErrorDeviceInfo\": " + JSONObject.quote(DEVICE_INFO) +
                            "}";
                    postErrorInfo(url, keyParams);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);
            }
        }.execute();
        return true;
    }

    public static void postErrorInfo(String postUrl, String postBody) throws Exception {
        ServiceManager.CallPostService(postUrl, postBody);
    }
}

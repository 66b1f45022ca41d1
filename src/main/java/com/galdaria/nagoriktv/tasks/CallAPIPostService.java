/*
 * Sends a request body to a URL by HTTP POST on a background thread and returns the response body
 * as one string. The first argument is the URL and the second is the body, which is sent as UTF-8
 * and labelled as JSON. On any exception the error is reported to ExceptionManager with the
 * current user key, and the task returns null instead of a partial result.
 */
package com.galdaria.nagoriktv.tasks;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.utils.Constants;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class CallAPIPostService extends AsyncTask<String, String, String> {
    @Override
    protected String doInBackground(String... args) {
        String _ApiUrl = args[0];
        String _data = args[1];

        String charset = "UTF-8";
        try {
            URLConnection connection = new URL(_ApiUrl).openConnection();
            connection.setDoOutput(true); // Triggers POST.
            connection.setRequestProperty("Accept-Charset", charset);
            connection.setRequestProperty("Content-Type", "application/json;charset=" + charset);

            // Closing the output stream here finishes the request body before the response is read
            // below.
            try (OutputStream output = connection.getOutputStream()) {
                output.write(_data.getBytes(charset));
            }

            InputStream response = connection.getInputStream();

            StringBuilder stringBuilder = new StringBuilder();
            String line;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(response))) {
                // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }

            return stringBuilder.toString();
        } catch (Exception e) {
            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
        }
        return null;

    }


}

package com.galdaria.nagoriktv.managers;

import com.galdaria.nagoriktv.utils.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP calls to the backend. Every call sets Constants.hasCallTimedOut: false when the
 * server answered, true when it could not be reached or did not answer in time.
 * It reports nothing through ExceptionManager, because the error log itself is posted through here.
 */
public class ServiceManager {

    private static final int TIMEOUT_MILLIS = 15000;
    private static final String CHARSET = "UTF-8";

    /** GET; returns the response body, or null when the call fails or the server answers an error status. */
    public static String CallGetService(String url) {
        try {
            HttpURLConnection connection = open(url);
            int status = respond(connection, null);
            if (status >= 400) {
                return null;
            }
            return readBody(connection.getInputStream());
        } catch (Exception e) {
            return null;
        }
    }

    /** The same GET as CallGetService. */
    public static String CallGetService1(String url) {
        return CallGetService(url);
    }

    /**
     * POSTs body as JSON and returns the response body. For an error status it returns the
     * server's error body; with no error body it throws, as it does when the server can't be reached.
     */
    public static String CallPostService(String url, String body) throws Exception {
        HttpURLConnection connection = open(url);
        int status = respond(connection, body == null ? "" : body);
        if (status < 400) {
            return readBody(connection.getInputStream());
        }
        InputStream error = connection.getErrorStream();
        if (error == null) {
            throw new IOException("HTTP " + status + " " + connection.getResponseMessage() + " from " + url);
        }
        return readBody(error);
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        connection.setRequestProperty("Accept-Charset", CHARSET);
        return connection;
    }

    /** Sends the request (a POST when body is not null) and returns the status code. */
    private static int respond(HttpURLConnection connection, String body) throws IOException {
        try {
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=" + CHARSET);
                OutputStream output = connection.getOutputStream();
                try {
                    output.write(body.getBytes(CHARSET));
                } finally {
                    output.close();
                }
            }
            int status = connection.getResponseCode();
            Constants.hasCallTimedOut = false;
            return status;
        } catch (IOException e) {
            Constants.hasCallTimedOut = true;
            throw e;
        }
    }

    private static String readBody(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(CHARSET);
        } catch (IOException e) {
            // The server stopped answering halfway through the body.
            Constants.hasCallTimedOut = true;
            throw e;
        } finally {
            input.close();
        }
    }
}

/*
 * Captures a crash on any thread it is installed for and forwards it to LogManager as an error
 * report. The full stack trace is rendered to text through a StringWriter and device details are
 * read from Build. Everything is sent together with the user key held in Constants.
 */
package com.galdaria.nagoriktv.logging;

import android.os.Build;

import com.galdaria.nagoriktv.utils.Constants;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;

public class UncaughtExceptionManager implements Thread.UncaughtExceptionHandler {

    private final String LINE_SEPARATOR = "\n";
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter stackTrace = new StringWriter();

        // printStackTrace writes the trace and any cause chain into the StringWriter, so it can be
        // sent as one string.
        exception.printStackTrace(new PrintWriter(stackTrace));

        final String ERROR_MESSAGE = exception.getMessage();
        final String ERROR_STACK_TRACE = stackTrace.toString();
        // Error type reported for uncaught exceptions
        final int ERROR_TYPE = 2;
        final Date ERROR_TIME_STAMP = Calendar.getInstance().getTime();
        String errorDeviceInfo =
                "Brand: " + Build.BRAND + ", " +
                        "Device: " + Build.DEVICE + ", " +
                        "Model: " + Build.MODEL + ", " +
                        "Id: " + Build.ID + ", " +
                        "Product: " + Build.PRODUCT + ", " +
                        "SDK: " + Build.VERSION.SDK_INT + ", " +
                        "Release: " + Build.VERSION.RELEASE + ", " +
                        "Incremental: " + Build.VERSION.INCREMENTAL + ", " +
                        "CodeName: " + Build.VERSION.CODENAME + ", " +
                        "Manufacturer: " + Build.MANUFACTURER;

        // Queues the report and returns at once; the handler does not wait for the post.
        LogManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER,
                ERROR_MESSAGE,
                ERROR_STACK_TRACE,
                ERROR_TYPE,
                errorDeviceInfo);


    }
}

package com.galdaria.nagoriktv.logging;

import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Reports a caught exception to the backend's error log, as UncaughtExceptionManager does for
 * uncaught ones. LogManager posts it on a background task, so this returns at once from any thread.
 */
public class ExceptionManager {

    // Error type reported for handled exceptions (uncaught ones are 2).
    private static final int ERROR_TYPE_HANDLED = 1;

    public static void InsertErrorInfo(int userKey, Exception exception) {
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));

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

        LogManager.InsertErrorInfo(userKey,
                exception.getMessage(),
                stackTrace.toString(),
                ERROR_TYPE_HANDLED,
                errorDeviceInfo);
    }
}

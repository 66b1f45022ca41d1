package com.galdaria.nagoriktv.app;

import android.app.Application;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galdaria.nagoriktv.logging.UncaughtExceptionManager;
import com.galdaria.nagoriktv.services.CacheMediaDataIntentService;

/**
 * The application: holds the one Volley request queue, reports uncaught exceptions to the error
 * log, and starts the cache warm-up once when the process starts.
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;

    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        installUncaughtExceptionHandler();
        startService(new Intent(this, CacheMediaDataIntentService.class));
    }

    public synchronized <T> void addToRequestQueue(Request<T> req) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }

    /**
     * Logs through UncaughtExceptionManager, then hands the exception on to the handler that was
     * there before, so the usual crash handling still happens. Installed once per process.
     */
    private static void installUncaughtExceptionHandler() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (!(previous instanceof LoggingHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new LoggingHandler(previous));
        }
    }

    private static class LoggingHandler implements Thread.UncaughtExceptionHandler {
        private final UncaughtExceptionManager logger = new UncaughtExceptionManager();
        private final Thread.UncaughtExceptionHandler previous;

        LoggingHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable exception) {
            try {
                logger.uncaughtException(thread, exception);
            } catch (Throwable ignored) {
                // Logging must not hide the original exception.
            }
            if (previous != null) {
                previous.uncaughtException(thread, exception);
            } else {
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                exception.printStackTrace(System.err);
            }
        }
    }
}

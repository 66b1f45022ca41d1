package com.galdaria.nagoriktv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import com.galdaria.nagoriktv.utils.Constants;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stubbackend.EmergencyRoutes;

/** Waits, running the paused main looper, until a condition holds (AsyncTask and Volley work on real threads). */
public final class TestUtil {
    private TestUtil() {
    }

    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Push number `index` (from 0) that the stub keeps for `token`, once it has arrived. */
    public static Map<String, String> awaitPush(String token, int index) {
        waitFor("a push to " + token, () -> EmergencyRoutes.pushesFor(token).size() > index);
        return EmergencyRoutes.pushesFor(token).get(index);
    }

    /**
     * Waits until the warm-up's last work is done: every Top bucket's liked states stored and no
     * AsyncTask running. A test that started the warm-up ends after it, since a task still
     * saving preferences when Robolectric resets between tests waits forever and holds its pool thread.
     */
    public static void waitForWarmUp() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        waitFor("the warm-up's liked states", () -> {
            for (String kind : new String[]{"NEWS", "SHOWS", "SPORTS", "TOPRATE"}) {
                for (int n = 1; n <= 5; n++) {
                    if (prefs.getStringSet("LIKEDVIDEOLIST" + kind + n + ":" + Constants.USER_KEY_INT_FROM_SERVER, null) == null) return false;
                }
            }
            return true;
        });
        waitForAsyncTasks();
    }

    /**
     * Waits until no AsyncTask runs or waits, on the pool or on the backup executor that takes
     * what the full pool turns away, such as the thumbnail downloads an earlier test started.
     */
    public static void waitForAsyncTasks() {
        waitFor("the running AsyncTasks", () -> {
            ThreadPoolExecutor backup = ReflectionHelpers.getStaticField(AsyncTask.class, "sBackupExecutor");
            return ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0
                    && (backup == null || backup.getActiveCount() == 0 && backup.getQueue().isEmpty());
        });
    }

    /** The notification shown last: each emergency alert moves the notification id on. */
    public static Notification latestNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification newest = null;
        for (StatusBarNotification shown : nm.getActiveNotifications()) {
            if (newest == null || shown.getId() > newest.getId()) newest = shown;
        }
        return newest == null ? null : newest.getNotification();
    }
}

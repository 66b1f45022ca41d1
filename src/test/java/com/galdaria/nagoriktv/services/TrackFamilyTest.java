package com.galdaria.nagoriktv.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.galdaria.nagoriktv.TestUtil;
import com.galdaria.nagoriktv.receivers.MediaBroadcastReceiver;
import com.galdaria.nagoriktv.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import stubbackend.EmergencyRoutes;
import stubbackend.StubBackend;
import stubbackend.TrackingRoutes;

@RunWith(RobolectricTestRunner.class)
public class TrackFamilyTest {

    private static void runNextStartedService(Application app, Class<?> expected) {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        if (expected == LocationIntentService.class) {
            Robolectric.buildService(LocationIntentService.class, started).create().get().onHandleIntent(started);
        } else if (expected == StartBackgroundIntentServices.class) {
            Robolectric.buildService(StartBackgroundIntentServices.class, started).create().get().onHandleIntent(started);
        } else if (expected == CancelBackgroundIntentServices.class) {
            Robolectric.buildService(CancelBackgroundIntentServices.class, started).create().get().onHandleIntent(started);
        }
    }

    @Test
    public void startPostsGpsAndEventLogThenAlarmRepeatsAndStopSwitchesItOff() throws Exception {
        StubBackend backend = StubBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("UserNameDefaultSharedPref", "salma").putInt(Constants.SharedPref.WAKE_UP_FREQUENCY_FROM_SERVER, 30000).commit();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        shadowOf(app).clearStartedServices();
        int replies = EmergencyRoutes.pushesFor("fcm-token-karim").size();
        PushNotificationsTest.push("StartTrackFamily: wants to track you");
        String session = prefs.getString(Constants.SharedPref.USER_LAST_SESSION_KEY_IN_RESPONSE_TO_TRACK_SOMEONE, "");
        TestUtil.waitFor("the start event log", () -> !backend.requests("\"EmerSessionId\": \"" + session + "\",  \"EventType\": \"TrackFamily\",  \"ServiceStatus\": \"Start\"").isEmpty());
        // the reply to the asking phone (the pushes' sender, Karim), under the new session
        Map<String, String> started = TestUtil.awaitPush("fcm-token-karim", replies);
        assertTrue(started.get("body"), started.get("body").startsWith("TrackFamilyStarted:"));
        assertEquals(session, started.get("sendersessionkey"));

        runNextStartedService(app, LocationIntentService.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.75);
        fix.setLongitude(90.39);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        TestUtil.waitFor("the GPS point", () -> TrackingRoutes.gpsPoints.containsKey(session));
        assertEquals("23.75", TrackingRoutes.gpsPoints.get(session).get(0).getString("Latitude"));

        runNextStartedService(app, StartBackgroundIntentServices.class);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        long now = System.currentTimeMillis();
        assertTrue("first alarm two seconds ahead on the wall clock", alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 2000);
        ComponentName receiver = new ComponentName(app, MediaBroadcastReceiver.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(receiver));

        // the alarm: location again, the SMS when on, and the next alarm at the stored frequency
        prefs.edit().putString("smsService", "true").commit();
        new MediaBroadcastReceiver().onReceive(app, new Intent(app, MediaBroadcastReceiver.class));
        assertEquals(LocationIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(SMSIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        long next = shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertTrue("next alarm at 30 s, was " + next, next > 29000 && next <= 30000);

        PushNotificationsTest.push("StopTrackFamily: stopped tracking");
        TestUtil.waitFor("the stop event log", () -> !backend.requests("\"EmerSessionId\": \"" + session + "\",  \"EventType\": \"TrackFamily\",  \"ServiceStatus\": \"Stop\"").isEmpty());
        runNextStartedService(app, LocationIntentService.class);
        assertEquals(SMSIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean("stopSMSForTrackFamily", false));
        runNextStartedService(app, CancelBackgroundIntentServices.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        Map<String, String> stopped = TestUtil.awaitPush("fcm-token-karim", replies + 1);
        assertTrue(stopped.get("body"), stopped.get("body").startsWith("TrackFamilyStopped:"));
        assertEquals(session, stopped.get("sendersessionkey"));
    }

    @Test
    public void startAndStopArrivingTogetherReplyInTurnUnderTheNameAsWritten() {
        StubBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("Contact", "Salma \"Moni\" Begum").commit();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        int replies = EmergencyRoutes.pushesFor("fcm-token-karim").size();

        // both pushes arrive while the app's serial tasks are still busy with earlier work
        CountDownLatch busy = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        PushNotificationsTest.push("StartTrackFamily: wants to track you");
        PushNotificationsTest.push("StopTrackFamily: stopped tracking");
        busy.countDown();

        Map<String, String> started = TestUtil.awaitPush("fcm-token-karim", replies);
        assertTrue(started.get("body"), started.get("body").startsWith("TrackFamilyStarted:"));
        assertEquals("Salma \"Moni\" Begum", started.get("fullname"));
        assertTrue(TestUtil.awaitPush("fcm-token-karim", replies + 1).get("body").startsWith("TrackFamilyStopped:"));
    }
}

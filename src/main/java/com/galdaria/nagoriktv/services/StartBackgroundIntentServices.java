/*
 * Enables the media broadcast receiver and schedules one wake-up alarm broadcast to it 2000 ms
 * from now, in wall-clock time. When either tracking mode is on it records the boot-relative start
 * time in Constants. On M and later it also stores the next update time as the trigger time plus
 * the requested frequency.
 */
package com.galdaria.nagoriktv.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.galdaria.nagoriktv.receivers.MediaBroadcastReceiver;
import com.galdaria.nagoriktv.utils.Constants;

public class StartBackgroundIntentServices extends IntentService {
    private static String EXTRA_FREQUENCY = "com.galdaria.digitaldhaka.services.extra.FREQUENCY";
    private String TAG = "StartBackgroundIntentServices";

    public StartBackgroundIntentServices() {
        super("StartBackgroundIntentServices");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ComponentName receiver = new ComponentName(getApplicationContext(), MediaBroadcastReceiver.class);
        PackageManager pm = getApplicationContext().getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        AlarmManager alrm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        long updateFrequencyMillisecond;

        // Read as an int extra, with 0 when absent, then widened to long.
        updateFrequencyMillisecond = intent.getIntExtra(EXTRA_FREQUENCY, 0);

        long elapsedMillisSinceBoot = System.currentTimeMillis();
        elapsedMillisSinceBoot = (elapsedMillisSinceBoot / 1000) * 1000;

        // Wall-clock time, which matches the RTC_WAKEUP alarms below.
        long fiveMinutesFromNowMillis = System.currentTimeMillis() + 2000;

        if (Constants.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS || Constants.IS_ACTIVATED_TRACKME)
            Constants.STARTUP_TIME_FOR_SERVICES_FOR_TRACK_FAMILY = SystemClock.elapsedRealtime();

        Intent alarmIntent = new Intent(this, MediaBroadcastReceiver.class);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so
        // rescheduling leaves one alarm.
        PendingIntent minute = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);


        // Below KitKat set is used, from KitKat up to M setExact, and from M on
        // setExactAndAllowWhileIdle. Each is a single shot.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alrm.set(AlarmManager.RTC_WAKEUP, fiveMinutesFromNowMillis, minute);
        } else if ((Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M))
            alrm.setExact(AlarmManager.RTC_WAKEUP, fiveMinutesFromNowMillis, minute);

        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alrm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fiveMinutesFromNowMillis, minute);
            // Set only on M and later. For example, a frequency of 60000 and a trigger time T give
            // T + 60000.
            Constants.UpdateScheduleTime = updateFrequencyMillisecond + fiveMinutesFromNowMillis;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

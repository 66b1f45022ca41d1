/*
 * Enables the preferred program alarm receiver, then schedules an alarm broadcast to it for the
 * next 13:30 local time. The alarm call depends on the Android version: below KitKat it is
 * one-shot, from KitKat up to M it repeats daily, and from M on it is one exact shot.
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

import com.galdaria.nagoriktv.receivers.PreferredTelevisionProgramAlarmBroadcastReceiver;

import java.util.Calendar;

public class PreferredTelevisionProgramSetAlarmService extends IntentService {

    public PreferredTelevisionProgramSetAlarmService() {
        super("StartBackgroundIntentServices");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ComponentName receiver = new ComponentName(getApplicationContext(), PreferredTelevisionProgramAlarmBroadcastReceiver.class);
        PackageManager pm = getApplicationContext().getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        AlarmManager alrm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        long fiveMinutesFromNowMillis = SystemClock.elapsedRealtime() + 2000;

        // 86,400,000 ms, which fits in an int. It is used only as the repeat interval for KitKat
        // up to M.
        long per24h = 1000 * 60 * 60 * 24;
        Intent alarmIntent = new Intent(this, PreferredTelevisionProgramAlarmBroadcastReceiver.class);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
        // receiver, so only one alarm stays scheduled.
        PendingIntent minute = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Seconds and milliseconds are not reset, so the trigger keeps the current ones.
        calendar.set(Calendar.HOUR_OF_DAY, 13);
        calendar.set(Calendar.MINUTE, 30);
        // At 09:00:17 the trigger is 13:30:17 today. At 14:00:17 it moves to 13:30:17 tomorrow.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alrm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), minute);
        } else if ((Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M))
            alrm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), per24h, minute);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This shot does not repeat, so another daily alarm needs this service to run again.
            alrm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), minute);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

package com.galdaria.nagoriktv.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.galdaria.nagoriktv.services.LocationIntentService;
import com.galdaria.nagoriktv.services.SMSIntentService;
import com.galdaria.nagoriktv.utils.Constants;

/**
 * Target of the tracking alarm that StartBackgroundIntentServices sets (enabled there, disabled by
 * CancelBackgroundIntentServices). On each alarm it sends the location, texts it to the police when
 * the SMS service is on, and sets the next alarm at the stored wake-up frequency.
 */
public class MediaBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        context.startService(new Intent(context, LocationIntentService.class));

        if (preferences.getString("smsService", Constants.TEXT_SPELLED_FALSE).equalsIgnoreCase(Constants.TEXT_SPELLED_TRUE)) {
            context.startService(new Intent(context, SMSIntentService.class).putExtra(SMSIntentService.EXTRA_LOCATION_SMS, true));
        }

        int wakeUpFrequency = preferences.getInt(Constants.SharedPref.WAKE_UP_FREQUENCY_FROM_SERVER, Constants.EXTRA_FREQUENCY_VALUE);
        long nextAlarmTime = System.currentTimeMillis() + wakeUpFrequency;
        PendingIntent nextAlarm = PendingIntent.getBroadcast(context, 0, new Intent(context, MediaBroadcastReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime, nextAlarm);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextAlarmTime, nextAlarm);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarmTime, nextAlarm);
        }
    }
}

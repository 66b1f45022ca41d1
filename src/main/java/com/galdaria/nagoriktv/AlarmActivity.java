package com.galdaria.nagoriktv;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.receivers.PreferredTelevisionProgramAlarmBroadcastReceiver;
import com.galdaria.nagoriktv.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Sets the reminder of one TV guide programme and closes. The extras PROGRAM_DATE (yyyy-MM-dd) and
 * PROGRAM_START_TIME ("h:mm am") give the programme's start, when an alarm wakes
 * PreferredTelevisionProgramAlarmBroadcastReceiver. The reminder's id is kept as "title:id" in the
 * "programTitlesAndEventIds" set, where TVGuideAdapter finds it to cancel the reminder.
 */
public class AlarmActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String title = getIntent().getStringExtra("PROGRAM_TITLE");
            // The same pattern TVGuideAdapter shows the date and time with.
            Date start = new SimpleDateFormat("yyyy-MM-dd h:mm a").parse(getIntent().getStringExtra("PROGRAM_DATE")
                    + " " + getIntent().getStringExtra("PROGRAM_START_TIME"));

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            Set<String> titlesAndEventIds = new HashSet<String>(preferences.getStringSet("programTitlesAndEventIds", new HashSet<String>()));
            // Ids start at 1; request code 0 is the daily alarm of PreferredTelevisionProgramSetAlarmService.
            long eventId = 1;
            for (String titleAndEventId : titlesAndEventIds) {
                eventId = Math.max(eventId, Long.parseLong(titleAndEventId.substring(titleAndEventId.lastIndexOf(':') + 1)) + 1);
            }

            ComponentName receiver = new ComponentName(getApplicationContext(), PreferredTelevisionProgramAlarmBroadcastReceiver.class);
            getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            PendingIntent reminder = getReminderIntent(getApplicationContext(), eventId, title);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, start.getTime(), reminder);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, start.getTime(), reminder);
            }

            titlesAndEventIds.add(title + ":" + eventId);
            preferences.edit().putStringSet("programTitlesAndEventIds", titlesAndEventIds).commit();
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
        }
        finish();
    }

    /**
     * The broadcast of reminder eventId. Intents differing only in their extras are the same
     * PendingIntent, so AlarmCancelActivity gets this one back from the id alone.
     */
    static PendingIntent getReminderIntent(Context context, long eventId, String title) {
        Intent intent = new Intent(context, PreferredTelevisionProgramAlarmBroadcastReceiver.class);
        intent.putExtra("PROGRAM_TITLE", title);
        return PendingIntent.getBroadcast(context, (int) eventId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

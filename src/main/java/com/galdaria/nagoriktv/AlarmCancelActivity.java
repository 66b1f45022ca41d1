package com.galdaria.nagoriktv;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Cancels the reminder that AlarmActivity set under the extra PROGRAM_EVENT_ID, drops its
 * "title:id" entry from "programTitlesAndEventIds", and closes.
 */
public class AlarmCancelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long eventId = getIntent().getLongExtra("PROGRAM_EVENT_ID", 0);

        PendingIntent reminder = AlarmActivity.getReminderIntent(getApplicationContext(), eventId, null);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(reminder);
        reminder.cancel();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Set<String> titlesAndEventIds = new HashSet<String>();
        for (String titleAndEventId : preferences.getStringSet("programTitlesAndEventIds", new HashSet<String>())) {
            if (!titleAndEventId.endsWith(":" + eventId)) {
                titlesAndEventIds.add(titleAndEventId);
            }
        }
        preferences.edit().putStringSet("programTitlesAndEventIds", titlesAndEventIds).commit();
        finish();
    }
}

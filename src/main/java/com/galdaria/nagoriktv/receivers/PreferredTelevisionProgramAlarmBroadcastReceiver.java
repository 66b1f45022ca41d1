package com.galdaria.nagoriktv.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdaria.nagoriktv.managers.NotificationManager;

/**
 * Woken by a programme reminder (AlarmActivity, with the extra PROGRAM_TITLE) or by the daily
 * alarm of PreferredTelevisionProgramSetAlarmService (no extra). Posts the "Program Startup
 * Reminder" notification, which NotificationManager picks for a text with "Enjoy" and no target.
 */
public class PreferredTelevisionProgramAlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("PROGRAM_TITLE");
        String text = (title != null ? title : "Your programme") + " is starting now. Enjoy!";
        NotificationManager.generateCustomizedNotification(text, context, context.getApplicationContext(), context, null);
    }
}

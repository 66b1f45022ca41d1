/*
 * Disables the preferred program alarm receiver at the package level, which the set-alarm service
 * re-enables. DONT_KILL_APP keeps the running process alive while the component state changes.
 */
package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.galdaria.nagoriktv.receivers.PreferredTelevisionProgramAlarmBroadcastReceiver;

public class PreferredTelevisionProgramCancelAlarmService extends IntentService {

    public PreferredTelevisionProgramCancelAlarmService() {
        super("CancelBackgroundIntentServices");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ComponentName receiver = new ComponentName(getApplicationContext(), PreferredTelevisionProgramAlarmBroadcastReceiver.class);
        PackageManager pm = getApplicationContext().getPackageManager();
        // A disabled component receives no broadcasts, including alarms already aimed at it.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}

package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.galdaria.nagoriktv.managers.TelephonyManager;
import com.galdaria.nagoriktv.utils.Constants;

/**
 * Texts the police numbers of the user session: the stop text once a stop was asked for
 * (Constants.SMS.SEND_STOP_SMS_WITH_LOCATION_TRACK_FAMILY / pref stopSMSForTrackFamily), the location
 * text on each tracking alarm (EXTRA_LOCATION_SMS), else the start text; each with the last known
 * location.
 */
public class SMSIntentService extends IntentService {
    public static final String EXTRA_LOCATION_SMS = "com.galdaria.nagoriktv.services.extra.LOCATION_SMS";

    public SMSIntentService() {
        super("SMSIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences preferencesForSMS = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String smsText;

        if (Constants.SMS.SEND_STOP_SMS_WITH_LOCATION_TRACK_FAMILY || preferencesForSMS.getBoolean("stopSMSForTrackFamily", false)) {
            smsText = preferencesForSMS.getString("stopSMSToPolice", "");
            Constants.SMS.SEND_STOP_SMS_WITH_LOCATION_TRACK_FAMILY = false;
            preferencesForSMS.edit().putBoolean("stopSMSForTrackFamily", false).commit();
        } else if (intent != null && intent.getBooleanExtra(EXTRA_LOCATION_SMS, false)) {
            smsText = preferencesForSMS.getString("locationSMSToPolice", "");
        } else {
            smsText = preferencesForSMS.getString("startSMSToPolice", "");
        }

        Location location = getLastKnownLocation();
        if (location != null) {
            smsText = smsText + " Lat:" + location.getLatitude() + ", Long:" + location.getLongitude();
        }

        TelephonyManager.getPoliceNumberFromUserSession(this);
        for (String policeNumber : Constants.Contact.policeNumberList) {
            TelephonyManager.sendSMS(policeNumber, smsText, this);
        }
    }

    private Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return newest;
    }
}

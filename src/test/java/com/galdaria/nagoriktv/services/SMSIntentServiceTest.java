package com.galdaria.nagoriktv.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;

import com.galdaria.nagoriktv.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SMSIntentServiceTest {

    private static ShadowSmsManager.TextMultipartParams send(Intent intent) {
        Robolectric.buildService(SMSIntentService.class, intent).create().get().onHandleIntent(intent);
        return shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
    }

    @Test
    public void textsGoToThePoliceNumbersWithTheLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric has no SMS system service on SDK 35: give the default manager the subscription divideMessage asks for
        ReflectionHelpers.setField(SmsManager.getDefault(), "mSubId", 1);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("policeNumber3", "+8801700000999")
                .putString("startSMSToPolice", "Help started").putString("stopSMSToPolice", "Help stopped")
                .putString("locationSMSToPolice", "I am here").commit();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.5);
        fix.setLongitude(90.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Constants.SMS.SEND_STOP_SMS_WITH_LOCATION_TRACK_FAMILY = true;
        ShadowSmsManager.TextMultipartParams sms = send(new Intent(app, SMSIntentService.class));
        assertEquals("+8801700000999", sms.getDestinationAddress());
        assertEquals("Help stopped Lat:23.5, Long:90.25", String.join("", sms.getParts()));
        assertEquals("[999, 999, +8801700000999]", Constants.Contact.policeNumberList.toString());

        // the stop text goes once; then the start text, and the location text on the alarm
        assertEquals("Help started Lat:23.5, Long:90.25", String.join("", send(new Intent(app, SMSIntentService.class)).getParts()));
        assertEquals("I am here Lat:23.5, Long:90.25", String.join("", send(new Intent(app, SMSIntentService.class)
                .putExtra(SMSIntentService.EXTRA_LOCATION_SMS, true)).getParts()));
    }
}

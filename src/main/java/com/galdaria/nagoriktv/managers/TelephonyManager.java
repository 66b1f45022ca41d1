/*
 * Sends a text message to a given number through the platform SMS service, reports send and
 * delivery failures as brief toasts, and loads three stored police numbers into a shared list.
 * sendSMS builds one sent and one delivered PendingIntent. The first time it runs, it registers
 * two broadcast receivers on the application context. It then splits the message and passes one
 * intent pair per part to sendMultipartTextMessage. The static flag receiversRegistered is the
 * only state kept between calls, so every later send in the process reuses those receivers.
 */
package com.galdaria.nagoriktv.managers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.galdaria.nagoriktv.utils.Constants;

import java.util.ArrayList;

public class TelephonyManager {
    /**
     * Set after the first sendSMS registers both receivers. Because it is static it lasts for the
     * process, so later sends skip registration rather than adding duplicate receivers that would
     * each show a toast.
     */
    private static boolean receiversRegistered = false;

    public static void sendSMS(String policeNumber, String smsMessage, Context invokerContext){
        String SENT = "SMS_SENT";
        String DELIVERED = "SMS_DELIVERED";
        // Request code 0 with flags 0 returns the same PendingIntent for an equal intent on later
        // calls, so every send broadcasts the one action string that the receivers below filter
        // on.
        PendingIntent sentPI = PendingIntent.getBroadcast(invokerContext, 0,
                new Intent(SENT), 0);
        PendingIntent deliveredPI = PendingIntent.getBroadcast(invokerContext, 0,
                new Intent(DELIVERED), 0);
        // Registering on the application context keeps both receivers alive after the calling
        // activity has finished.
        if (!receiversRegistered) {
//---when the SMS has been sent---
        invokerContext.getApplicationContext().registerReceiver(new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                // The result code is reported for each part sent. RESULT_OK and any code not
                // listed do nothing, while each of the four listed error codes shows the same
                // toast.
                switch (getResultCode())
                {
                    case Activity.RESULT_OK:
                        break;
                    case android.telephony.SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        final Toast toastGenFailure = Toast.makeText(context, "SMS not sent", Toast.LENGTH_SHORT);
                        toastGenFailure.show();
                        // The Handler is created inside onReceive, which runs on the main thread
                        // here, so the cancel runs there 1500 ms later and cuts the toast short of
                        // its normal duration.
                        Handler handlerGenFailure = new Handler();
                        handlerGenFailure.postDelayed(new Runnable(){
                            @Override
                            public void run() {toastGenFailure.cancel();
                            }
                        }, 1500);
                        break;
                    case android.telephony.SmsManager.RESULT_ERROR_NO_SERVICE:
                        final Toast toastNoService = Toast.makeText(context, "SMS not sent", Toast.LENGTH_SHORT);
                        toastNoService.show();
                        Handler handlerNoService = new Handler();
                        handlerNoService.postDelayed(new Runnable(){
                            @Override
                            public void run() {toastNoService.cancel();
                            }
                        }, 1500);
                        break;
                    case android.telephony.SmsManager.RESULT_ERROR_NULL_PDU:
                        final Toast toastNullPdu = Toast.makeText(context, "SMS not sent", Toast.LENGTH_SHORT);
                        toastNullPdu.show();
                        Handler handlerNullPdu = new Handler();
                        handlerNullPdu.postDelayed(new Runnable(){
                            @Override
                            public void run() {toastNullPdu.cancel();
                            }
                        }, 1500);
                        break;
                    case android.telephony.SmsManager.RESULT_ERROR_RADIO_OFF:
                        final Toast toastNoSIM = Toast.makeText(context, "SMS not sent", Toast.LENGTH_SHORT);
                        toastNoSIM.show();
                        Handler handlerNoSIM = new Handler();
                        handlerNoSIM.postDelayed(new Runnable(){
                            @Override
                            public void run() {toastNoSIM.cancel();
                            }
                        }, 1500);
                        break;
                }
            }
        }, new IntentFilter(SENT));
//---when the SMS has been delivered---
        invokerContext.getApplicationContext().registerReceiver(new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only RESULT_CANCELED is reported. Every part carries the delivered intent, so a
                // message split into several parts can show this toast once per failed part.
                switch (getResultCode())
                {
                    case Activity.RESULT_OK:
                        break;
                    case Activity.RESULT_CANCELED:
                        final Toast toastNoDelivery = Toast.makeText(context, "SMS not delivered", Toast.LENGTH_SHORT);
                        toastNoDelivery.show();
                        Handler handlerNoDelivery = new Handler();
                        handlerNoDelivery.postDelayed(new Runnable(){
                            @Override
                            public void run() {toastNoDelivery.cancel();
                            }
                        }, 1500);
                        break;
                }
            }
        }, new IntentFilter(DELIVERED));
            receiversRegistered = true;
        }
        android.telephony.SmsManager sms = android.telephony.SmsManager.getDefault();
        // The message may split into several parts; each intent list below holds one entry per
        // part.
        ArrayList<String> parts = sms.divideMessage(smsMessage);
        ArrayList<PendingIntent> sendList = new ArrayList<PendingIntent>();
        ArrayList<PendingIntent> deliverList = new ArrayList<PendingIntent>();
        // Every part gets the same two intents, so for a message split into 3 parts each receiver
        // may fire 3 times with nothing to tell the parts apart.
        for (int i = 0; i < parts.size(); i++) {
            sendList.add(sentPI);
            deliverList.add(deliveredPI);
        }
        // A null service-centre address makes the platform use its default SMS centre.
        sms.sendMultipartTextMessage(policeNumber, null, parts, sendList, deliverList);
    }
    public static void getPoliceNumberFromUserSession(Context invokerContext){
        // Clearing first means the list always ends with exactly three entries, one per preference
        // key, with the default constant standing in for any key that is not stored.
        Constants.Contact.policeNumberList.clear();
        SharedPreferences preferencesForSMS = PreferenceManager.getDefaultSharedPreferences(invokerContext.getApplicationContext());
        String policeNumber1 = preferencesForSMS.getString("policeNumber1",
                Constants.DEFAULT_NUMBER_IF_POLICE_NUMBER_NOT_FOUND);
        String policeNumber2 = preferencesForSMS.getString("policeNumber2",
                Constants.DEFAULT_NUMBER_IF_POLICE_NUMBER_NOT_FOUND);
        String policeNumber3 = preferencesForSMS.getString("policeNumber3",
                Constants.DEFAULT_NUMBER_IF_POLICE_NUMBER_NOT_FOUND);
        Constants.Contact.policeNumberList.add(policeNumber1);
        Constants.Contact.policeNumberList.add(policeNumber2);
        Constants.Contact.policeNumberList.add(policeNumber3);
    }
}

/*
 * Handles incoming push data messages and routes each one by the prefix of its "body" value.
 * Invitation messages, invitation replies, SOS / Track Me / Track Family start and stop messages,
 * and GPS-not-enabled replies each raise a notification aimed at a matching activity. A start or
 * stop for tracking emergency contacts instead starts or cancels the background location, SMS and
 * wake-up services and logs the event. Sender fields are copied into static Constants.FCM fields,
 * and static flags there gate several branches. Most preference writes go through one editor that
 * is committed only at the end of onMessageReceived; the tracking start commits its own keys first
 * so postEmContactSessionInfoToEventLog can read them back.
 */
package com.galdaria.nagoriktv.services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galdaria.nagoriktv.ConfirmAsEmergencyContactActivity;
import com.galdaria.nagoriktv.DisplayLocationActivity;
import com.galdaria.nagoriktv.EmergencyActivity;
import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.RegisterEmergencyContactsActivity;
import com.galdaria.nagoriktv.TrendingOfferActivity;
import com.galdaria.nagoriktv.managers.NotificationManager;
import com.galdaria.nagoriktv.managers.TelephonyManager;
import com.galdaria.nagoriktv.tasks.CallAPIPostService;
import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class ApplicationFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Session id shared between the tracking-start branch of onMessageReceived and
     * postEmContactSessionInfoToEventLog; it is set to a fresh random UUID on start and otherwise
     * reloaded from preferences when an event is posted.
     */
    private String newSessionID = "";

    public ApplicationFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Reads the data payload key "body", not the notification payload; the result is null when
        // the key is absent, and every null check below relies on that.
        String messageBody = remoteMessage.getData().get("body");

        // Stores the raw body, possibly null, before any check is made.
        Constants.Push_Notification_Url=messageBody;


        SharedPreferences notificationStatusSharedPreference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String notification_status=notificationStatusSharedPreference.getString("notification_status","");

        // A missing preference yields "", so the general notification is shown unless the value is
        // "off" in any letter case; it is raised in addition to any branch-specific notification
        // below.
        if (!notification_status.equalsIgnoreCase("off")){
        NotificationManager.generateCustomizedNotification(messageBody,getBaseContext(),getApplicationContext(),this, TrendingOfferActivity.class);
        }

        // Wraps the token as a one-element JSON array string, so token abc becomes ["abc"]; if the
        // key is missing, string concatenation gives ["null"].
        Constants.FCM.SENDER_TOKEN_FOR_ACCEPT_OR_REJECT_INVITATION = "[\"" + remoteMessage.getData().get("sendertokenid") +"\"]" ;
        Constants.FCM.SENDER_FULL_NAME_FOR_ACCEPT_OR_REJECT_INVITATION = remoteMessage.getData().get("fullname");
        Constants.FCM.SENDER_USER_APP_SESSION_ID_FOR_TRACKING_LOCATION = remoteMessage.getData().get("sendersessionkey");

        Constants.FCM.WAKE_UP_SERVICES_FORCEFULLY = remoteMessage.getData().get("wakeupservices") ;

        Constants.FCM.SENDER_CONTACT_NUMBER = remoteMessage.getData().get("sendercontactnumber");

        // Reset for every message; only the GPS-not-enabled branch sets it back to true.
        Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_GPS_NOT_ENABLED_FIREBASE_MESSAGE_RECEIVED = false;

        // Uses the device's default locale, unlike the formatter in
        // postEmContactSessionInfoToEventLog.
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date today = Calendar.getInstance().getTime();
        String strDateWhenReceivedSenderSession = df.format(today);

        SharedPreferences sharedPreferencesForSavingSenderSession = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // This editor collects puts from several branches below; none of them are persisted until
        // the single commit at the end of the method.
        SharedPreferences.Editor editor = sharedPreferencesForSavingSenderSession.edit();
        editor.putString("SessionIdOfSender",Constants.FCM.SENDER_USER_APP_SESSION_ID_FOR_TRACKING_LOCATION);
        editor.putString("WAKEUPSERVICESFORCEFULLY",Constants.FCM.WAKE_UP_SERVICES_FORCEFULLY);
        editor.putString("SENDERCONTACTNUMBER",Constants.FCM.SENDER_CONTACT_NUMBER);

        // Any non-empty body that does not start with one of the four stop prefixes is treated as
        // belonging to the sender's current session, and that session id is recorded with the time
        // it was received.
        if(messageBody != null && !messageBody.isEmpty() && !messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_SOS) && !messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_TRACK_ME)
                && !messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_TRACK_FAMILY)
                && !messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_TRACK_EMERGENCY_CONTACTS)) {

            editor.putString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY, Constants.FCM.SENDER_USER_APP_SESSION_ID_FOR_TRACKING_LOCATION);
            editor.putString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME, strDateWhenReceivedSenderSession);
        }

        // Only one branch of the if / else-if chain runs. The stop-tracking check and the wake-up
        // check after it are tested separately, whichever branch ran.
        if(messageBody != null && !messageBody.isEmpty()){

            // The notification text is the sender's name joined to the second colon-separated
            // segment, so the body must contain a colon; for "A:B:C", split(":")[1] gives "B".
            if (messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_ADD_EMERGENCY_CONTACT)) {

                NotificationManager.generateCustomizedNotification(Constants.FCM.SENDER_FULL_NAME_FOR_ACCEPT_OR_REJECT_INVITATION + messageBody.split(":")[1],getBaseContext(),getApplicationContext(),this,ConfirmAsEmergencyContactActivity.class);
            }else if(messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_TO_ACCEPT_INVITATION)||messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_TO_REJECT_INVITATION)){

                // Keeps the segment before the first colon, the accept or reject prefix, in static
                // state, presumably for the invitation screen to tell the two replies apart.
                Constants.FCM.MESSAGE_BODY_START_FOR_DETERMINING_ACCEPT_OR_REJECT_SELECTED = messageBody.split(":")[0];
                NotificationManager.generateCustomizedNotification(messageBody.split(":")[1],getBaseContext(),getApplicationContext(),this,RegisterEmergencyContactsActivity.class);

            }else if((messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_SOS)||messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_TRACK_ME)||messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_REPLY_OF_START_OF_TRACK_EMERGENCY_CONTACTS)) && !Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_STARTUP_SMS_RECEIVED){

                // The start branch is skipped while the SMS-start flag is true; once it runs, it
                // marks the push path as handled and clears the SMS and stop flags.
                Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_FIREBASE_STARTUP_MESSAGE_RECEIVED = true;
                Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_STOPPING_SMS_RECEIVED = false;
                Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_STARTUP_SMS_RECEIVED = false;

                Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_STOPPING_FIREBASE_MESSAGE_RECEIVED = false;

                // The outer condition tested these same three prefixes, so one of them always
                // matches and a session type is always written.
                if(messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_SOS)){

                    editor.putString("lastActiveEmSessionType","SOS");

                }else if (messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_TRACK_ME)){

                    editor.putString("lastActiveEmSessionType","Track Me");

                }else if(messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_REPLY_OF_START_OF_TRACK_EMERGENCY_CONTACTS)){
                    editor.putString("lastActiveEmSessionType","Track Family");
                }

                    NotificationManager.generateCustomizedNotification(Constants.FCM.SENDER_FULL_NAME_FOR_ACCEPT_OR_REJECT_INVITATION + messageBody.split(":")[1],getBaseContext(),getApplicationContext(),this,DisplayLocationActivity.class);

            }else if(messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_STARTING_TRACK_EMERGENCY_CONTACTS) && !Constants.FCM.IS_SERVICE_STARTED_WHEN_TRACK_SOMEONE_SMS_RECEIVED){

                // Starts tracking the sender for this device. This branch is skipped while the
                // SMS-path started flag is set; that flag is cleared only by the stop-tracking
                // block further down.
                Constants.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS = true;
                Constants.FCM.IS_SERVICE_STARTED_WHEN_FIREBASE_TRACK_SOMEONE_MESSAGE_RECEIVED = true;
                Constants.FCM.IS_SERVICE_STOPPED_WHEN_TRACK_SOMEONE_STOPPING_SMS_RECEIVED = false;
                Constants.FCM.IS_SERVICE_STOPPED_WHEN_FIREBASE_TRACK_SOMEONE_STOPPING_MESSAGE_RECEIVED = false;

                // A new session id is generated for each start and is saved below under two
                // preference keys.
                newSessionID = UUID.randomUUID().toString();

                SharedPreferences preferencesForTrackingEmergencyContacts= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // Each value falls back to its current static value when the preference is absent.
                Constants.USER_KEY_INT_FROM_SERVER = preferencesForTrackingEmergencyContacts.getInt("UserKeyInt",Constants.USER_KEY_INT_FROM_SERVER);

                Constants.USER_FULL_NAME_STRING_FROM_SERVER = preferencesForTrackingEmergencyContacts.getString("Contact",Constants.USER_FULL_NAME_STRING_FROM_SERVER);

                Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS = preferencesForTrackingEmergencyContacts.getString("SessionIdForTrackEmergencyContact",Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS);
                SharedPreferences.Editor editorForTrackEmContacts = preferencesForTrackingEmergencyContacts.edit();
                editorForTrackEmContacts.putString(Constants.SharedPref.USER_LAST_SESSION_KEY_IN_RESPONSE_TO_TRACK_SOMEONE, newSessionID);
                editorForTrackEmContacts.putBoolean(Constants.SharedPref.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS, Constants.IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS);
                // Committed right away rather than with the shared editor, because
                // postEmContactSessionInfoToEventLog reads this session key from preferences on
                // the next line.
                editorForTrackEmContacts.commit();

                postEmContactSessionInfoToEventLog("Start");


                LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
                // GPS state decides between starting the tracking services and replying that GPS
                // is off.
                boolean isGPSEnabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);

                // A missing preference counts as SMS disabled.
                String smsService = preferencesForTrackingEmergencyContacts.getString("smsService",Constants.TEXT_SPELLED_FALSE);

                if (isGPSEnabled){

                    Date timetrackFamily = Calendar.getInstance().getTime();
                    String strDateTrackFamily = df.format(timetrackFamily);

                    SharedPreferences.Editor editorForTrackFamilyLastSessionValues = preferencesForTrackingEmergencyContacts.edit();

                    // The general last-session key and its time are updated only when tracking
                    // actually starts.
                    editorForTrackFamilyLastSessionValues.putString(Constants.SharedPref.USER_LAST_SESSION_KEY, newSessionID);
                    editorForTrackFamilyLastSessionValues.putString(Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME, strDateTrackFamily);

                    editorForTrackFamilyLastSessionValues.commit();

                    startService(new Intent(this, LocationIntentService.class));

                    if (smsService.equalsIgnoreCase(Constants.TEXT_SPELLED_TRUE)) {
                        startService(new Intent(this, SMSIntentService.class));
                    }

                    Intent mServiceIntent = new Intent(getApplicationContext(), StartBackgroundIntentServices.class);

                    // Wake-up frequency is read from preferences, falling back to
                    // Constants.EXTRA_FREQUENCY_VALUE, and is passed to the service under this
                    // extra key.
                    int wakeUpFrequency=preferencesForTrackingEmergencyContacts.getInt(Constants.SharedPref.WAKE_UP_FREQUENCY_FROM_SERVER,Constants.EXTRA_FREQUENCY_VALUE);
                    mServiceIntent.putExtra("com.galdaria.digitaldhaka.services.extra.FREQUENCY", wakeUpFrequency);

                    startService(mServiceIntent);

                    // Pushes the started reply to the sender through the API.
                    NotificationManager.pushNotificationToAPI(Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_TRACK_EMERGENCY_CONTACTS,getString(R.string.track_emergency_contacts_reply_message_started), this);
                }else{

                    NotificationManager.pushNotificationToAPI(Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_TRACK_EMERGENCY_CONTACTS,getString(R.string.track_emergency_contacts_reply_message_gps_not_enabled), this);

                    if(smsService.equalsIgnoreCase(Constants.TEXT_SPELLED_TRUE)){

                        // The SMS text is enclosed in a matching opening and closing tag pair.
                        TelephonyManager.sendSMS(Constants.FCM.SENDER_CONTACT_NUMBER,"<DD0001> " + getString(R.string.track_emergency_contacts_reply_sms_gps_not_enabled) + " </DD0001>",this);
                    }


                }

            }
            else if (messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_TRACK_EMERGENCY_CONTACTS_GPS_NOT_ENABLED) && !Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_GPS_NOT_ENABLED_SMS_RECEIVED){

                // Skipped while the SMS variant of this flag is set; sets the push flag and clears
                // the SMS flag.
                Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_GPS_NOT_ENABLED_FIREBASE_MESSAGE_RECEIVED = true;
                Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_GPS_NOT_ENABLED_SMS_RECEIVED = false;

                // Passes no activity class for this notification.
                NotificationManager.generateCustomizedNotification(messageBody.split(":")[1],getBaseContext(),getApplicationContext(),this,null);


                // Staged on the shared editor and written by the final commit.
                editor.putBoolean("changeIconAndTextForTrackFamily",true);

                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

                // A local broadcast reaches only receivers in this app that are registered for
                // this action.
                localBroadcastManager.sendBroadcast(new Intent("emergencyActivityNagorik.close"));

                // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a service
                // context rather than an activity.
                startActivity(new Intent(getApplicationContext(), EmergencyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

            }else if ((messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_SOS)||messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_TRACK_ME)||messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_TRACK_FAMILY))&& !Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_STOPPING_SMS_RECEIVED) {

                // Handles the stop messages for SOS, Track Me and Track Family unless the SMS-stop
                // flag is set, then clears the other start and stop flags.
                Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_STOPPING_FIREBASE_MESSAGE_RECEIVED = true;
                Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_FIREBASE_STARTUP_MESSAGE_RECEIVED = false;
                Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_STARTUP_SMS_RECEIVED = false;
                Constants.FCM.IS_NOTIFICATION_GENERATED_WHEN_STOPPING_SMS_RECEIVED = false;
                NotificationManager.generateCustomizedNotification(Constants.FCM.SENDER_FULL_NAME_FOR_ACCEPT_OR_REJECT_INVITATION + messageBody.split(":")[1], getBaseContext(), getApplicationContext(), this, null);


                // Only a Track Family stop also stages the icon flag and reopens
                // EmergencyActivity, in the same order as the GPS-not-enabled branch.
                if(messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_TRACK_FAMILY)){

                    editor.putBoolean("changeIconAndTextForTrackFamily",true);

                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

                    localBroadcastManager.sendBroadcast(new Intent("emergencyActivityNagorik.close"));

                    startActivity(new Intent(getApplicationContext(), EmergencyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));


                }

            }

            // Stops this device's tracking for the sender; this prefix was excluded from the
            // session recording near the top of the method.
            if(messageBody.startsWith(Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_TRACK_EMERGENCY_CONTACTS)){

                startService(new Intent(this, LocationIntentService.class));

                String smsService = sharedPreferencesForSavingSenderSession.getString("smsService",Constants.TEXT_SPELLED_FALSE);

                if (smsService.equalsIgnoreCase(Constants.TEXT_SPELLED_TRUE)){
                    // The stop request is kept both as a static flag and, via the shared editor,
                    // under "stopSMSForTrackFamily".
                    Constants.SMS.SEND_STOP_SMS_WITH_LOCATION_TRACK_FAMILY = true;

                    editor.putBoolean("stopSMSForTrackFamily",Constants.SMS.SEND_STOP_SMS_WITH_LOCATION_TRACK_FAMILY);

                    startService(new Intent(this, SMSIntentService.class));
                }

                // Posts "Stop" using the session id saved when tracking started, which
                // postEmContactSessionInfoToEventLog reads back from preferences.
                postEmContactSessionInfoToEventLog("Stop");

                // Runs CancelBackgroundIntentServices, which disables MediaBroadcastReceiver.
                Intent mCancelServiceIntent = new Intent(getApplicationContext(), CancelBackgroundIntentServices.class);
                startService(mCancelServiceIntent);

                NotificationManager.pushNotificationToAPI(Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_TRACK_EMERGENCY_CONTACTS,getString(R.string.track_emergency_contacts_reply_message_stopped), this);

                // Clears both started flags so a later start message, by push or SMS, passes the
                // start branch's guard again.
                Constants.FCM.IS_SERVICE_STARTED_WHEN_FIREBASE_TRACK_SOMEONE_MESSAGE_RECEIVED = false;
                Constants.FCM.IS_SERVICE_STARTED_WHEN_TRACK_SOMEONE_SMS_RECEIVED = false;
                Constants.FCM.IS_FIREBASE_MESSAGE_RECEIVED_FOR_DISPLAYING_MAP = false;
                Constants.FCM.IS_SMS_RECEIVED_FOR_DISPLAYING_MAP = false;

            }

            // Wakes the background services only when the "wakeupservices" value equals
            // Constants.TEXT_SPELLED_TRUE, ignoring case; a null or empty value skips this. The
            // check sits inside the non-empty-body block.
            if(Constants.FCM.WAKE_UP_SERVICES_FORCEFULLY != null && !Constants.FCM.WAKE_UP_SERVICES_FORCEFULLY.isEmpty() && Constants.FCM.WAKE_UP_SERVICES_FORCEFULLY.equalsIgnoreCase(Constants.TEXT_SPELLED_TRUE)){
                Intent mServiceIntent = new Intent(getApplicationContext(), StartBackgroundIntentServices.class);
                int wakeUpFrequency=sharedPreferencesForSavingSenderSession.getInt(Constants.SharedPref.WAKE_UP_FREQUENCY_FROM_SERVER,Constants.EXTRA_FREQUENCY_VALUE);
                mServiceIntent.putExtra("com.galdaria.digitaldhaka.services.extra.FREQUENCY", wakeUpFrequency);

                startService(mServiceIntent);
            }

        }

        // The single commit for the shared editor. It runs even for a null or empty body, so the
        // sender session id, wake-up value and contact number are always saved.
        editor.commit();
    }

    /** Keeps this app instance's FCM token: sent as SenderId with each push, and by login and sign-up. */
    @Override
    public void onNewToken(String token) {
        // The static field serves the running process, and the preference keeps the token after a
        // restart; commit writes synchronously.
        Constants.FCM.NEW_FCM_TOKEN_FOR_RECENT_APP_INSTANCE = token;
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("FcmTokenForAppInstance", token).commit();
    }

    /**
     * Builds a TrackFamily event record and posts it through CallAPIPostService. It loads the user
     * name, row counter and session id from preferences, falling back to the current values, and
     * sends RowId, LogDate, EmerSessionId, ServiceStatus and the two names. It then increments the
     * counter and saves it. For example, a stored ROWIDEMSERVICE of 5 posts RowId "5" and stores
     * 6. Any exception is printed and swallowed; if it is thrown before the increment, the counter
     * is not advanced.
     */
    private void postEmContactSessionInfoToEventLog(String serviceStatus){

        try {

            SharedPreferences preferencesForTrackingEmergencyContacts= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            Constants.USER_NAME_STRING_FROM_SERVER = preferencesForTrackingEmergencyContacts.getString("UserNameDefaultSharedPref",Constants.USER_NAME_STRING_FROM_SERVER);

            Constants.ROW_ID_POST_EM_EVENT_LOG = preferencesForTrackingEmergencyContacts.getInt("ROWIDEMSERVICE",Constants.ROW_ID_POST_EM_EVENT_LOG);
            newSessionID = preferencesForTrackingEmergencyContacts.getString(Constants.SharedPref.USER_LAST_SESSION_KEY_IN_RESPONSE_TO_TRACK_SOMEONE,newSessionID);

            Date timeTrackEmContacts = Calendar.getInstance().getTime();
            // Locale.US keeps the date digits and format independent of the device's locale.
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
            String strDateTrackEmContacts = df.format(timeTrackEmContacts);

            // names come from outside the app, so they are quoted as JSON strings
            new CallAPIPostService().execute("http://eventlog.example:80/api/EmergencyEventLog/PostEmergencyEventLogCloud", "{  \"RowId\": \""+Constants.ROW_ID_POST_EM_EVENT_LOG+"\",  \"LogDate\": \""+strDateTrackEmContacts+"\",  \"EmerSessionId\": \""+newSessionID+"\",  \"EventType\": \"TrackFamily\",  \"ServiceStatus\": \""+serviceStatus+"\",  \"SerderUserName\": "+JSONObject.quote(String.valueOf(Constants.USER_NAME_STRING_FROM_SERVER))+",  \"Receiver1\": "+ JSONObject.quote(String.valueOf(Constants.FCM.SENDER_FULL_NAME_FOR_ACCEPT_OR_REJECT_INVITATION))+",  \"Receiver2\": \"\",  \"Receiver3\": \"\",  \"Receiver4\": \"\",  \"Receiver5\": \"\"}");
            // The counter advances only after the request has been handed to CallAPIPostService,
            // so every post gets the next number.
            Constants.ROW_ID_POST_EM_EVENT_LOG++;

            SharedPreferences.Editor editor = preferencesForTrackingEmergencyContacts.edit();
            editor.putInt("ROWIDEMSERVICE",Constants.ROW_ID_POST_EM_EVENT_LOG);

            editor.commit();

        }catch (Exception ex){

           ex.printStackTrace();
        }
    }

}

/*
 * Sends push messages to other users through a remote push endpoint and shows local alerts for
 * incoming ones. pushNotificationToAPI stores the message, its type indicator and the calling
 * context in static fields, then starts a postInfoToAPIForFirebase task. That task copies those
 * values, reads sender details from shared preferences, picks the recipient token and session key
 * by message type, and posts a JSON body through CallAPIPostService.
 * generateCustomizedNotification wakes the screen and raises the notification volume to maximum.
 * It then builds a notification whose title, sound and tap target depend on the activity class it
 * is given or, without one, on the message text.
 */
package com.galdaria.nagoriktv.managers;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.tasks.CallAPIPostService;
import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONObject;

public class NotificationManager {
    /**
     * Static hand-off from pushNotificationToAPI to the task's creation-time copies; each call
     * overwrites all three.
     */
    private static String messageForEmergencyContact;
    private static Integer indicatorForMesageType;
    private static Context invokerActivityContext;
    // How long an alert keeps the screen on and the keyguard off; the alert vibrates as long.
    private static final long ALERT_WAKE_MILLIS = 20000;
    // A push's own alert replaces the highlights notification shown for it first; an emergency alert
    // then moves the id on, so a later notification does not replace it while it is unread.
    private static int notificationId;
    Activity activity;

    public NotificationManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * From Honeycomb on, the task runs on the serial executor, so queued pushes post one after
     * another in call order.
     */
    public static void pushNotificationToAPI(final Integer indicator, final String messageToSend, final Context activityContext) {
        // These must be set before the task is created below, since its fields copy them when it
        // is constructed.
        messageForEmergencyContact = messageToSend;
        indicatorForMesageType = indicator;
        invokerActivityContext = activityContext;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            postInfoToAPIForFirebase postInfoToAPI = new postInfoToAPIForFirebase();
            postInfoToAPI.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        } else {
            postInfoToAPIForFirebase postInfoToAPI = new postInfoToAPIForFirebase();
            postInfoToAPI.execute();
        }
    }

    /**
     * Each call creates a new CallAPIPostService task for the given URL and body.
     */
    public static void pushNotification(String postUrl, String postBody) throws Exception {
        new CallAPIPostService().execute(postUrl, postBody);
    }

    /**
     * Shows one local alert; tapping it opens onTapRedirectActivity when one is given. The
     * notification is built with invokerActivityContext, while system services come from
     * applicationContext and baseContext.
     */
    public static void generateCustomizedNotification(String textMessage, Context baseContext, Context applicationContext, Context invokerActivityContext, Class onTapRedirectActivity) {

        // Wake the screen and dismiss the keyguard for a while so the alert is visible
        PowerManager pm = (PowerManager) applicationContext.getSystemService(Context.POWER_SERVICE);
        // The wake lock is acquired with a timeout, so it releases itself after ALERT_WAKE_MILLIS
        // (20 seconds) without an explicit release.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        wl.acquire(ALERT_WAKE_MILLIS);
        KeyguardManager km = (KeyguardManager) applicationContext.getSystemService(Context.KEYGUARD_SERVICE);
        final KeyguardManager.KeyguardLock kl = km.newKeyguardLock("TAG");
        kl.disableKeyguard();
        // Re-enables the keyguard on the main thread after the same 20 seconds, pairing with
        // disableKeyguard above.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                kl.reenableKeyguard();
            }
        }, ALERT_WAKE_MILLIS);
        PendingIntent pendingIntent = null;
        Uri soundUri = null;
        // The id is read before any branch below increments notificationId. With notificationId at
        // 3, a DisplayLocationActivity alert posts as 3 and leaves the field at 4, so the next
        // notification posts as 4 instead of replacing it.
        int id = notificationId;


        // Forces normal ringer mode and maximum notification volume so the alert is audible on a
        // silenced phone; the settings stay changed after the alert.
        AudioManager audioManager = (AudioManager) baseContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), 0);


        if (onTapRedirectActivity != null) {
            Intent resultIntent = new Intent(invokerActivityContext, onTapRedirectActivity);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT makes the tap intent usable once. CLEAR_TOP closes activities above an
            // existing instance of the target in its task.
            pendingIntent = PendingIntent.getActivity(invokerActivityContext, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        // The vibrate pattern waits 1 ms, then vibrates for 20000 ms, matching the wake time.
        // setLights asks for a red LED blinking 1 ms on and 1 ms off.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(invokerActivityContext)
                .setSmallIcon(R.drawable.logo_orange)
                .setContentText(textMessage)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(textMessage))
                .setVibrate(new long[]{1, 20000})
                .setLights(0xFFFF0000, 1, 1)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark));


        if (onTapRedirectActivity != null) {
            // Branches match on the end of the class name, so any class with one of these suffixes
            // takes that branch. A class matching none gets no title, no sound and no tap intent.
            if (onTapRedirectActivity.getName().endsWith("ConfirmAsEmergencyContactActivity")) {
                builder.setContentTitle("Add To Emergency Contact");
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                builder.setContentIntent(pendingIntent);

            } else if (onTapRedirectActivity.getName().endsWith("TrendingOfferActivity")) {
                builder.setContentTitle("Nagorik TV HighLights");
                // This sound comes from an android.resource URI built from the package name.
                soundUri = Uri.parse("android.resource://" + baseContext.getPackageName() + "/2131623938");
                builder.setSound(soundUri);
                builder.setContentIntent(pendingIntent);
            } else if (onTapRedirectActivity.getName().endsWith("RegisterEmergencyContactsActivity")) {
                builder.setContentTitle("Add As Emergency Contact");
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                builder.setContentIntent(pendingIntent);
            } else if (onTapRedirectActivity.getName().endsWith("DisplayLocationActivity")) {
                builder.setContentTitle("Emergency Message");
                // Only the emergency and tracking branches advance the id. They play their sound
                // through MediaPlayer rather than through the notification.
                notificationId++;

                MediaPlayer mPlayer = MediaPlayer.create(applicationContext, R.raw.emergency_alert);
                mPlayer.start();
                builder.setContentIntent(pendingIntent);
            } else if (onTapRedirectActivity.getName().endsWith("TrackEmergencyContactsActivity")) {
                builder.setContentTitle("Request To Track You");
                notificationId++;
                MediaPlayer mPlayer = MediaPlayer.create(applicationContext, R.raw.emergency_alert);
                mPlayer.start();
                builder.setContentIntent(pendingIntent);
            }

        } else {
            // Without a target activity, the text decides the kind of alert. Any message
            // containing "Enjoy" (case-sensitive) is a program reminder, and anything else is a
            // service-stopped alert; neither sets a tap intent.
            if (textMessage.contains("Enjoy")) {
                builder.setContentTitle("Program Startup Reminder");
                MediaPlayer mPlayer = MediaPlayer.create(applicationContext, R.raw.emergency_alert);
                mPlayer.start();
            } else {
                builder.setContentTitle("SOS/Tracking Service Stopped");
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            }
        }


        android.app.NotificationManager notificationManager = (android.app.NotificationManager) baseContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(id, builder.build());

    }

    /**
     * Background task that builds and posts one push, choosing the recipient token and session key
     * by message type.
     */
    private static class postInfoToAPIForFirebase extends AsyncTask {
        // This push's own values, taken when it is created: a later push sets the statics again before this one runs.
        private final String messageForEmergencyContact = NotificationManager.messageForEmergencyContact;
        private final Integer indicatorForMesageType = NotificationManager.indicatorForMesageType;
        private final Context invokerActivityContext = NotificationManager.invokerActivityContext;

        @Override
        protected Object doInBackground(Object[] params) {
            try {

                // The device's newest push token identifies the sender in SenderId.
                String senderToken = Constants.FCM.NEW_FCM_TOKEN_FOR_RECENT_APP_INSTANCE;


                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(invokerActivityContext.getApplicationContext());
                // Refreshes the shared Constants fields from preferences and keeps the current
                // value when a key is missing, so values saved earlier are used after a process
                // restart.
                Constants.FCM.FCM_TOKENS_LIST_FOR_SOS_OR_TRACKME_BUTTON_PRESS = prefs.getString("FCMTOKENSLISTFORSOSORTRACKMEBUTTONPRESS", Constants.FCM.FCM_TOKENS_LIST_FOR_SOS_OR_TRACKME_BUTTON_PRESS);
                Constants.USER_FULL_NAME_STRING_FROM_SERVER = prefs.getString("Contact", Constants.USER_FULL_NAME_STRING_FROM_SERVER);
                Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS = prefs.getString("SessionIdForTrackEmergencyContact", Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS);
                // SOS and track-me pushes send the last saved SOS session, falling back to the
                // in-memory SOS key. Track-emergency-contacts pushes send the last session saved
                // in reply to a tracking request.
                String senderLastSessionID = prefs.getString(Constants.SharedPref.USER_LAST_SESSION_KEY, Constants.USER_SESSION_KEY_FROM_SERVER_FOR_SOS);
                String senderLastSessionIdInResponseToTrackSomeone = prefs.getString(Constants.SharedPref.USER_LAST_SESSION_KEY_IN_RESPONSE_TO_TRACK_SOMEONE, Constants.USER_LAST_SESSION_KEY);

                String userContactNumber = prefs.getString("MobileNumber", Constants.DEFAULT_NUMBER_IF_POLICE_NUMBER_NOT_FOUND);
                // A registration confirmation is posted only when a recipient token is known; an
                // empty token sends nothing and shows no toast.
                if (indicatorForMesageType == Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_REGISTRATION_CONFIRMATION && !Constants.FCM.FCM_TOKEN_FOR_EMERGENCY_CONTACT.isEmpty()) {

                    // All branches post the same fields to one endpoint and differ only in the
                    // DeviceId and SenderSessionKey values. DeviceId is inserted raw, so each
                    // token value must already be valid JSON, such as a quoted token or an array
                    // of them.
                    pushNotification("http://api.service.example:80/api/FirebaseCloudMessaging/PushNotification",
                            "{" +
                                    "  \"ServerApiKey\": \"" + Constants.FCM.SERVER_API_KEY + "\"," +
                                    "  \"DeviceId\": " + Constants.FCM.FCM_TOKEN_FOR_EMERGENCY_CONTACT + "," +
                                    "  \"Message\": " + JSONObject.quote(messageForEmergencyContact) + "," +
                                    "  \"SenderId\": \"" + senderToken + "\"," +
                                    //ADDITIONAL INFO
                                    "  \"FullName\": " + JSONObject.quote(Constants.USER_FULL_NAME_STRING_FROM_SERVER) + "," +
                                    "  \"SenderUserKey\": \"" + Constants.USER_KEY_INT_FROM_SERVER + "\"," +
                                    "  \"SenderSessionKey\": \"" + Constants.USER_SESSION_KEY_FROM_SERVER_FOR_SOS + "\"," +
                                    "  \"SenderContactNumber\": \"" + userContactNumber + "\"" +
                                    "}");
                } else if (indicatorForMesageType == Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_SOS) {

                    // SOS goes to every stored SOS/track-me token, with the last saved SOS
                    // session.
                    pushNotification("http://api.service.example:80/api/FirebaseCloudMessaging/PushNotification",
                            "{" +
                                    "  \"ServerApiKey\": \"" + Constants.FCM.SERVER_API_KEY + "\"," +
                                    "  \"DeviceId\": " + Constants.FCM.FCM_TOKENS_LIST_FOR_SOS_OR_TRACKME_BUTTON_PRESS + "," +
                                    "  \"Message\": " + JSONObject.quote(messageForEmergencyContact) + "," +
                                    "  \"SenderId\": \"" + senderToken + "\"," +
                                    //ADDITIONAL INFO
                                    "  \"FullName\": " + JSONObject.quote(Constants.USER_FULL_NAME_STRING_FROM_SERVER) + "," +
                                    "  \"SenderUserKey\": \"" + Constants.USER_KEY_INT_FROM_SERVER + "\"," +
                                    "  \"SenderSessionKey\": \"" + senderLastSessionID + "\"," +
                                    "  \"SenderContactNumber\": \"" + userContactNumber + "\"" +
                                    "}");
                } else if (indicatorForMesageType == Constants.FCM.INDICATOR_FOR_ACCEPT_OR_REJECT_OF_REGISTRATION) {

                    // An accept or reject reply goes to
                    // SENDER_TOKEN_FOR_ACCEPT_OR_REJECT_INVITATION, with the in-memory SOS session
                    // key.
                    pushNotification("http://api.service.example:80/api/FirebaseCloudMessaging/PushNotification",
                            "{" +
                                    "  \"ServerApiKey\": \"" + Constants.FCM.SERVER_API_KEY + "\"," +
                                    "  \"DeviceId\": " + Constants.FCM.SENDER_TOKEN_FOR_ACCEPT_OR_REJECT_INVITATION + "," +
                                    "  \"Message\": " + JSONObject.quote(messageForEmergencyContact) + "," +
                                    "  \"SenderId\": \"" + senderToken + "\"," +
                                    //ADDITIONAL INFO
                                    "  \"FullName\": " + JSONObject.quote(Constants.USER_FULL_NAME_STRING_FROM_SERVER) + "," +
                                    "  \"SenderUserKey\": \"" + Constants.USER_KEY_INT_FROM_SERVER + "\"," +
                                    "  \"SenderSessionKey\": \"" + Constants.USER_SESSION_KEY_FROM_SERVER_FOR_SOS + "\"," +
                                    "  \"SenderContactNumber\": \"" + userContactNumber + "\"" +
                                    "}");
                } else if (indicatorForMesageType == Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_TRACK_ME) {

                    // The track-me body matches the SOS body except for its message text.
                    pushNotification("http://api.service.example:80/api/FirebaseCloudMessaging/PushNotification",
                            "{" +
                                    "  \"ServerApiKey\": \"" + Constants.FCM.SERVER_API_KEY + "\"," +
                                    "  \"DeviceId\": " + Constants.FCM.FCM_TOKENS_LIST_FOR_SOS_OR_TRACKME_BUTTON_PRESS + "," +
                                    "  \"Message\": " + JSONObject.quote(messageForEmergencyContact) + "," +
                                    "  \"SenderId\": \"" + senderToken + "\"," +
                                    //ADDITIONAL INFO
                                    "  \"FullName\": " + JSONObject.quote(Constants.USER_FULL_NAME_STRING_FROM_SERVER) + "," +
                                    "  \"SenderUserKey\": \"" + Constants.USER_KEY_INT_FROM_SERVER + "\"," +
                                    "  \"SenderSessionKey\": \"" + senderLastSessionID + "\"," +
                                    "  \"SenderContactNumber\": \"" + userContactNumber + "\"" +
                                    "}");
                } else if (indicatorForMesageType == Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_TRACK_EMERGENCY_CONTACTS) {


                    // Uses the same recipient token as accept/reject but carries the session saved
                    // in response to tracking someone.
                    pushNotification("http://api.service.example:80/api/FirebaseCloudMessaging/PushNotification",
                            "{" +
                                    "  \"ServerApiKey\": \"" + Constants.FCM.SERVER_API_KEY + "\"," +
                                    "  \"DeviceId\": " + Constants.FCM.SENDER_TOKEN_FOR_ACCEPT_OR_REJECT_INVITATION + "," +
                                    "  \"Message\": " + JSONObject.quote(messageForEmergencyContact) + "," +
                                    "  \"SenderId\": \"" + senderToken + "\"," +

                                    //ADDITIONAL INFO
                                    "  \"FullName\": " + JSONObject.quote(Constants.USER_FULL_NAME_STRING_FROM_SERVER) + "," +
                                    "  \"SenderUserKey\": \"" + Constants.USER_KEY_INT_FROM_SERVER + "\"," +
                                    "  \"SenderSessionKey\": \"" + senderLastSessionIdInResponseToTrackSomeone + "\"," +
                                    "  \"SenderContactNumber\": \"" + userContactNumber + "\"" +
                                    "}");
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Failures are printed and reported with user key 0 through ExceptionManager; the
                // push is not retried.
                ExceptionManager.InsertErrorInfo(0, e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Runs on the main thread, as Toast requires. The condition repeats the send check, so
            // the toast shows whenever the confirmation branch ran, even if that branch threw.
            if (indicatorForMesageType == Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_REGISTRATION_CONFIRMATION && !Constants.FCM.FCM_TOKEN_FOR_EMERGENCY_CONTACT.isEmpty()) {
                Toast.makeText(invokerActivityContext, invokerActivityContext.getString(R.string.delivered_add_request_to_emergency_contact), Toast.LENGTH_SHORT).show();
            }

        }
    }
}

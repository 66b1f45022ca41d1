package com.galdaria.nagoriktv;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdaria.nagoriktv.adapters.TrackFamilyAdapter;
import com.galdaria.nagoriktv.adapters.TrackMeAdapter;
import com.galdaria.nagoriktv.holders.EmergencyContactHolder;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.NotificationManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.ContactJsonParser;
import com.galdaria.nagoriktv.services.CancelBackgroundIntentServices;
import com.galdaria.nagoriktv.services.LocationIntentService;
import com.galdaria.nagoriktv.services.SMSIntentService;
import com.galdaria.nagoriktv.services.StartBackgroundIntentServices;
import com.galdaria.nagoriktv.tasks.CallAPIPostService;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Emergency screen: SOS and Track Me push to the user's emergency contacts and start the location,
 * SMS and wake-up services under a new session; Track Family asks one contact's phone to send its
 * location; FnF and View info open the contact and information screens. It finishes itself when a
 * local broadcast with the action "emergencyActivityNagorik.close" arrives.
 */
public class EmergencyActivity extends BaseActivity
{

    //For broadcast receiver
    LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Permission request codes must differ, so that permission results can be told apart.
     */
    private static final int SMS_PERMISSIONS_REQUEST = 123;
    private static final int LOCATION_PERMISSIONS_REQUEST = 1;
    /** Pref: the JSON array of the token of the contact being tracked; empty when none is. */
    private static final String TRACK_FAMILY_CONTACT_TOKEN = "TrackFamilyContactToken";

    Typeface actionBarTitleFont;
    Typeface layoutFonts;

    private List<String> emergencyContactUserKeysList = new ArrayList<>();
    private List<String> emergencyContactFullNameList = new ArrayList<>();
    private List<String> emergencyContactUserNameList = new ArrayList<>();
    private List<String> emergencyContactRefreshedFCMTokensList = new ArrayList<>();
    private Map<Integer,String> emergencyContactUserKeyFullNameMap = new HashMap<>();
    private Map<String,String> emergencyContactFullNameUserKeyMapTrackMe = new HashMap<>();

    private String receiver1 = "";
    private String receiver2 = "";
    private String receiver3 = "";
    private String receiver4 = "";
    private String receiver5 = "";
    final ArrayList seletedEmContacts = new ArrayList();
    private int idOfButtonPressed = 0;
    private int wakeUpFrequency = 0;
    private String newSessionID = "";
    private boolean isScreenConfigurationChanged = false;

    private CharSequence [] items;
    TextView txtTrackMe,txtSos,txtFnF,txtTrackEmergencyContacts,txtViewInfo;
    ImageView ivEmgMore,imgSos,imgTrackme,imgTrackEmergencyContacts,imgEmgRegInfo;

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only an exact match on this action closes the screen, and any other action is
            // ignored.
            if (intent.getAction().equals("emergencyActivityNagorik.close")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter("emergencyActivityNagorik.close"));
        setContentView(R.layout.activity_emergency);
        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        layoutFonts = AppFontUtils.getBodyFont(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle(R.string.actionbar_emergency);

        imgSos = (ImageView) findViewById(R.id.imgSos);
        imgTrackme = (ImageView) findViewById(R.id.imgTrackme);
        imgTrackEmergencyContacts = (ImageView) findViewById(R.id.imgTrackEmergencyContacts);
        imgEmgRegInfo = (ImageView) findViewById(R.id.imgEmgRegInfo);
        ivEmgMore = (ImageView) findViewById(R.id.ivEmgMore);
        txtSos = (TextView) findViewById(R.id.txtSos);
        txtTrackMe = (TextView) findViewById(R.id.txtTrackMe);
        txtTrackEmergencyContacts = (TextView) findViewById(R.id.txtTrackEmergencyContacts);
        txtFnF = (TextView) findViewById(R.id.txtFnF);
        txtViewInfo = (TextView) findViewById(R.id.txtViewInfo);
        for (TextView text : new TextView[]{txtSos, txtTrackMe, txtTrackEmergencyContacts, txtFnF, txtViewInfo}) {
            text.setTypeface(layoutFonts);
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        wakeUpFrequency = preferences.getInt(Constants.SharedPref.WAKE_UP_FREQUENCY_FROM_SERVER, Constants.EXTRA_FREQUENCY_VALUE);
        // Set by the push service when the tracked phone answers that it has no GPS or has stopped.
        if (preferences.getBoolean("changeIconAndTextForTrackFamily", false)) {
            preferences.edit().putBoolean("changeIconAndTextForTrackFamily", false).remove(TRACK_FAMILY_CONTACT_TOKEN).commit();
        }
        showButtonStates();

        listen(R.id.imgSos, imgSos, txtSos);
        listen(R.id.imgTrackme, imgTrackme, txtTrackMe);
        listen(R.id.imgTrackEmergencyContacts, imgTrackEmergencyContacts, txtTrackEmergencyContacts);
        listen(R.id.txtFnF, txtFnF);
        listen(R.id.imgEmgRegInfo, imgEmgRegInfo, txtViewInfo);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, SMS_PERMISSIONS_REQUEST);
        } else {
            requestLocationPermission();
        }
    }

    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == SMS_PERMISSIONS_REQUEST) {
            requestLocationPermission();
        } else if (requestCode != LOCATION_PERMISSIONS_REQUEST) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The image and the word of one button both press it. */
    private void listen(final int button, View... views) {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEmergencyButton(button);
                }
            });
        }
    }

    private void onEmergencyButton(int button) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (button == R.id.txtFnF) {
            startActivity(new Intent(getApplicationContext(), RegisterEmergencyContactsActivity.class));
        } else if (button == R.id.imgEmgRegInfo) {
            startActivity(new Intent(getApplicationContext(), EmergencyInformationActivity.class));
        } else if (button == R.id.imgSos && Constants.IS_ACTIVATED_SOS) {
            stopEmergency(true);
        } else if (button == R.id.imgTrackme && Constants.IS_ACTIVATED_TRACKME) {
            stopEmergency(false);
        } else if (button == R.id.imgTrackEmergencyContacts && !preferences.getString(TRACK_FAMILY_CONTACT_TOKEN, "").isEmpty()) {
            Constants.FCM.SENDER_TOKEN_FOR_ACCEPT_OR_REJECT_INVITATION = preferences.getString(TRACK_FAMILY_CONTACT_TOKEN, "");
            preferences.edit().remove(TRACK_FAMILY_CONTACT_TOKEN).commit();
            NotificationManager.pushNotificationToAPI(Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_TRACK_EMERGENCY_CONTACTS,
                    Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_TRACK_EMERGENCY_CONTACTS + ": " + getString(R.string.emergency_stop_track_family_message), this);
            showButtonStates();
        } else {
            // The contacts and their current tokens are fetched first; onPostExecute goes on with this button.
            idOfButtonPressed = button;
            new EmergencyContactsTokenTask().execute();
        }
    }

    private void showButtonStates() {
        boolean trackingFamily = !PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(TRACK_FAMILY_CONTACT_TOKEN, "").isEmpty();
        txtSos.setText(Constants.IS_ACTIVATED_SOS ? R.string.emergency_stop_sos : R.string.emergency_sos);
        imgSos.setImageResource(Constants.IS_ACTIVATED_SOS ? R.drawable.emg_stop : R.drawable.emg_sos);
        txtTrackMe.setText(Constants.IS_ACTIVATED_TRACKME ? R.string.emergency_stop_track_me : R.string.emergency_track_me);
        imgTrackme.setImageResource(Constants.IS_ACTIVATED_TRACKME ? R.drawable.emg_stop : R.drawable.emg_track_me);
        txtTrackEmergencyContacts.setText(trackingFamily ? R.string.emergency_stop_track_family : R.string.emergency_track_family);
        imgTrackEmergencyContacts.setImageResource(trackingFamily ? R.drawable.emg_stop : R.drawable.emg_track_family);
    }

    /** Loads the user's emergency contacts and each one's current FCM token. */
    private class EmergencyContactsTokenTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... params) {
            emergencyContactFullNameList.clear();
            emergencyContactRefreshedFCMTokensList.clear();
            try {
                String contacts = ServiceManager.CallGetService("http://media-service.example:80/api/UserEmergencyContacts/GetUserEmergencyContactByUserKey?userKey=" + Constants.USER_KEY_INT_FROM_SERVER);
                if (contacts != null && !contacts.isEmpty()) {
                    ContactJsonParser.parseEmergencyContactsFromJson(contacts, "USERKEY");
                }
                for (EmergencyContactHolder contact : Constants.Contact.emergencyContactsList) {
                    String user = ServiceManager.CallGetService("http://service.example:80/api/Users/GetUserbyContactId?contactId=" + Uri.encode(contact.UserName));
                    if (user == null || user.isEmpty()) continue;
                    JSONArray found = new JSONArray(user);
                    if (found.length() == 0) continue;
                    emergencyContactRefreshedFCMTokensList.add(found.getJSONObject(0).getString("FCMAppRegTokens"));
                    emergencyContactFullNameList.add(contact.FullName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            final String[] names = emergencyContactFullNameList.toArray(new String[0]);
            if (idOfButtonPressed == R.id.imgSos) {
                startEmergency(true, emergencyContactRefreshedFCMTokensList, emergencyContactFullNameList);
            } else if (idOfButtonPressed == R.id.imgTrackme) {
                // TrackMeAdapter collects the ticked names in Constants.Contact.selectedEmContacts.
                new AlertDialog.Builder(EmergencyActivity.this).setTitle(R.string.emergency_track_me_title)
                        .setAdapter(new TrackMeAdapter(EmergencyActivity.this, names), null)
                        .setNegativeButton(R.string.cancel_button, null)
                        .setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                List<String> tokens = new ArrayList<>();
                                List<String> receivers = new ArrayList<>();
                                for (int i = 0; i < names.length; i++) {
                                    if (Constants.Contact.selectedEmContacts.contains(names[i].trim())) {
                                        tokens.add(emergencyContactRefreshedFCMTokensList.get(i));
                                        receivers.add(names[i]);
                                    }
                                }
                                startEmergency(false, tokens, receivers);
                            }
                        }).show();
            } else if (idOfButtonPressed == R.id.imgTrackEmergencyContacts) {
                new AlertDialog.Builder(EmergencyActivity.this).setTitle(R.string.emergency_track_family_title)
                        .setAdapter(new TrackFamilyAdapter(EmergencyActivity.this, names), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The push service's Track Family branch sends to this token.
                                Constants.FCM.SENDER_TOKEN_FOR_ACCEPT_OR_REJECT_INVITATION = new JSONArray().put(emergencyContactRefreshedFCMTokensList.get(which)).toString();
                                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                                        .putString(TRACK_FAMILY_CONTACT_TOKEN, Constants.FCM.SENDER_TOKEN_FOR_ACCEPT_OR_REJECT_INVITATION).commit();
                                NotificationManager.pushNotificationToAPI(Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_TRACK_EMERGENCY_CONTACTS,
                                        Constants.FCM.MESSAGE_BODY_START_FOR_STARTING_TRACK_EMERGENCY_CONTACTS + ": " + getString(R.string.emergency_track_family_message), EmergencyActivity.this);
                                showButtonStates();
                            }
                        }).show();
            }
        }
    }

    /** SOS (sos) or Track Me: a new session, the push to the tokens, the event log and the services. */
    private void startEmergency(boolean sos, List<String> tokens, List<String> receivers) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        newSessionID = UUID.randomUUID().toString();
        if (sos) {
            Constants.IS_ACTIVATED_SOS = true;
            Constants.USER_SESSION_KEY_FROM_SERVER_FOR_SOS = newSessionID;
        } else {
            Constants.IS_ACTIVATED_TRACKME = true;
            Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_ME = newSessionID;
        }
        Constants.FCM.EMR_TYPE_SOS_OR_TRACK_ME = sos ? Constants.FCM.MESSAGE_BODY_START_FOR_SOS : Constants.FCM.MESSAGE_BODY_START_FOR_TRACK_ME;
        Constants.FCM.FCM_TOKENS_LIST_FOR_SOS_OR_TRACKME_BUTTON_PRESS = new JSONArray(tokens).toString();
        String[] names = receivers.toArray(new String[5]);
        receiver1 = names[0] == null ? "" : names[0];
        receiver2 = names[1] == null ? "" : names[1];
        receiver3 = names[2] == null ? "" : names[2];
        receiver4 = names[3] == null ? "" : names[3];
        receiver5 = names[4] == null ? "" : names[4];
        preferences.edit().putString(Constants.SharedPref.USER_LAST_SESSION_KEY, newSessionID)
                .putString(Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME, new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime()))
                .putString("lastActiveEmSessionType", sos ? "SOS" : "Track Me")
                .putBoolean("SOS", Constants.IS_ACTIVATED_SOS)
                .putString("FCMTOKENSLISTFORSOSORTRACKMEBUTTONPRESS", Constants.FCM.FCM_TOKENS_LIST_FOR_SOS_OR_TRACKME_BUTTON_PRESS).commit();

        NotificationManager.pushNotificationToAPI(sos ? Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_SOS : Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_TRACK_ME,
                sos ? Constants.FCM.MESSAGE_BODY_START_FOR_SOS + ": " + getString(R.string.emergency_sos_message)
                        : Constants.FCM.MESSAGE_BODY_START_FOR_TRACK_ME + ": " + getString(R.string.emergency_track_me_message), this);
        postEventLog(sos ? "SOS" : "TrackMe", "Start");

        startService(new Intent(getApplicationContext(), LocationIntentService.class));
        if (preferences.getString("smsService", Constants.TEXT_SPELLED_FALSE).equalsIgnoreCase(Constants.TEXT_SPELLED_TRUE)) {
            startService(new Intent(getApplicationContext(), SMSIntentService.class));
        }
        startService(new Intent(getApplicationContext(), StartBackgroundIntentServices.class).putExtra("com.galdaria.digitaldhaka.services.extra.FREQUENCY", wakeUpFrequency));
        showButtonStates();
    }

    /** The stop push to the same tokens, the event log "Stop", and the wake-up alarm switched off. */
    private void stopEmergency(boolean sos) {
        NotificationManager.pushNotificationToAPI(sos ? Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_SOS : Constants.FCM.INDICATOR_FOR_MESSAGE_TYPE_TRACK_ME,
                sos ? Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_SOS + ": " + getString(R.string.emergency_stop_sos_message)
                        : Constants.FCM.MESSAGE_BODY_START_FOR_STOPPING_TRACK_ME + ": " + getString(R.string.emergency_stop_track_me_message), this);
        postEventLog(sos ? "SOS" : "TrackMe", "Stop");
        startService(new Intent(getApplicationContext(), CancelBackgroundIntentServices.class));
        if (sos) {
            Constants.IS_ACTIVATED_SOS = false;
        } else {
            Constants.IS_ACTIVATED_TRACKME = false;
        }
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("SOS", Constants.IS_ACTIVATED_SOS).commit();
        showButtonStates();
    }

    private void postEventLog(String eventType, String serviceStatus) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            Constants.ROW_ID_POST_EM_EVENT_LOG = preferences.getInt("ROWIDEMSERVICE", Constants.ROW_ID_POST_EM_EVENT_LOG);
            String session = "SOS".equals(eventType) ? Constants.USER_SESSION_KEY_FROM_SERVER_FOR_SOS : Constants.USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_ME;
            JSONObject entry = new JSONObject().put("RowId", String.valueOf(Constants.ROW_ID_POST_EM_EVENT_LOG))
                    .put("LogDate", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()))
                    .put("EmerSessionId", session != null && !session.isEmpty() ? session : preferences.getString(Constants.SharedPref.USER_LAST_SESSION_KEY, newSessionID))
                    .put("EventType", eventType).put("ServiceStatus", serviceStatus)
                    .put("SerderUserName", preferences.getString("UserNameDefaultSharedPref", String.valueOf(Constants.USER_NAME_STRING_FROM_SERVER)))
                    .put("Receiver1", receiver1).put("Receiver2", receiver2).put("Receiver3", receiver3)
                    .put("Receiver4", receiver4).put("Receiver5", receiver5);
            new CallAPIPostService().execute("http://eventlog.example:80/api/EmergencyEventLog/PostEmergencyEventLogCloud", entry.toString());
            Constants.ROW_ID_POST_EM_EVENT_LOG++;
            preferences.edit().putInt("ROWIDEMSERVICE", Constants.ROW_ID_POST_EM_EVENT_LOG).commit();
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            startActivity(new Intent(getApplicationContext(), MediaActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A receiver has to be unregistered through the same LocalBroadcastManager instance that
        // registered it.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

}

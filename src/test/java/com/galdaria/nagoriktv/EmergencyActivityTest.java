package com.galdaria.nagoriktv;

import static com.galdaria.nagoriktv.TestUtil.awaitPush;
import static com.galdaria.nagoriktv.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galdaria.nagoriktv.services.ApplicationFirebaseMessagingService;
import com.galdaria.nagoriktv.services.LocationIntentService;
import com.galdaria.nagoriktv.services.SMSIntentService;
import com.galdaria.nagoriktv.services.StartBackgroundIntentServices;
import com.galdaria.nagoriktv.services.CancelBackgroundIntentServices;
import com.galdaria.nagoriktv.utils.Constants;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.Map;

import stubbackend.EmergencyRoutes;
import stubbackend.StubBackend;
import stubbackend.TrackingRoutes;

@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String karimToken, rahimToken;
    private AlertDialog lastDialog;

    /** Salma's emergency contacts at the stub are Karim and Rahim. */
    @Before
    public void salmasContacts() throws Exception {
        StubBackend.start();
        Constants.IS_ALREADY_LOGGED_IN = false;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("308201")};
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_FINE_LOCATION);
        List<JSONObject> contacts = EmergencyRoutes.contactsOf(3);
        contacts.clear();
        contacts.add(new JSONObject().put("EmrUserName", "karim").put("EmrUserKey", "2").put("EmrMobileNo", "+8801711000002")
                .put("EmrUserFirstName", "Karim").put("EmrUserLastName", "Hasan"));
        contacts.add(new JSONObject().put("EmrUserName", "rahim").put("EmrUserKey", "1").put("EmrMobileNo", "+8801711000001")
                .put("EmrUserFirstName", "Rahim").put("EmrUserLastName", "Uddin"));
        karimToken = AccountTest.stubUser("karim").getString("FCMAppRegTokens");
        rahimToken = AccountTest.stubUser("rahim").getString("FCMAppRegTokens");
    }

    private static Intent menu(MediaActivity home) {
        shadowOf(home).clickMenuItem(R.id.action_emergency);
        return shadowOf(home).getNextStartedActivity();
    }

    /** From the launcher: the menu item, the login it asks for, back home, the menu item again. */
    private EmergencyActivity open() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent toLogin = menu(Robolectric.buildActivity(MediaActivity.class, launch).setup().get());
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        Intent home = AccountTest.signIn(login, "salma", "salma123");
        Intent toEmergency = menu(Robolectric.buildActivity(MediaActivity.class, home).setup().get());
        assertEquals(EmergencyActivity.class.getName(), toEmergency.getComponent().getClassName());
        shadowOf(app).clearStartedServices();
        return Robolectric.buildActivity(EmergencyActivity.class, toEmergency).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A contact dialog newer than the one this returned last (a press reloads the lists that dialog shows). */
    private AlertDialog awaitDialog() {
        waitFor("the contact dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != lastDialog
                && ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView() != null);
        return lastDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private String nextService() {
        return shadowOf(app).getNextStartedService().getComponent().getClassName();
    }

    @Test
    public void sosPushesEveryContactUnderANewSessionPostsGpsAndStopsWhenPressedAgain() throws Exception {
        int karim = EmergencyRoutes.pushesFor(karimToken).size(), rahim = EmergencyRoutes.pushesFor(rahimToken).size();
        EmergencyActivity activity = open();
        activity.findViewById(R.id.imgSos).performClick();
        Map<String, String> push = awaitPush(karimToken, karim);
        String session = PreferenceManager.getDefaultSharedPreferences(app).getString(Constants.SharedPref.USER_LAST_SESSION_KEY, "");
        assertTrue(push.get("body"), push.get("body").startsWith("SOS:"));
        assertEquals(session, push.get("sendersessionkey"));
        assertEquals(session, awaitPush(rahimToken, rahim).get("sendersessionkey"));
        assertEquals("Stop SOS", text(activity, R.id.txtSos));
        activity.findViewById(R.id.txtViewInfo).performClick();
        Activity info = Robolectric.buildActivity(EmergencyInformationActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("SOS", text(info, R.id.sessionTypeName));
        assertEquals(PreferenceManager.getDefaultSharedPreferences(app).getString("Contact", ""), text(info, R.id.sessionUserName));
        waitFor("the event log", () -> TrackingRoutes.eventLog.stream().anyMatch(e -> session.equals(e.optString("EmerSessionId"))
                && "Start".equals(e.optString("ServiceStatus")) && "Karim Hasan".equals(e.optString("Receiver1"))));

        // the services it started: a GPS fix posted under the session, the SMS, the wake-up alarm
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.81);
        fix.setLongitude(90.41);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        Intent gps = shadowOf(app).getNextStartedService();
        assertEquals(LocationIntentService.class.getName(), gps.getComponent().getClassName());
        Robolectric.buildService(LocationIntentService.class, gps).create().startCommand(0, 1);
        waitFor("the GPS point", () -> TrackingRoutes.gpsPoints.containsKey(session));
        assertEquals(SMSIntentService.class.getName(), nextService());
        assertEquals(StartBackgroundIntentServices.class.getName(), nextService());

        activity.findViewById(R.id.txtSos).performClick();
        assertTrue(awaitPush(karimToken, karim + 1).get("body").startsWith("StopSOS:"));
        awaitPush(rahimToken, rahim + 1);
        assertEquals(CancelBackgroundIntentServices.class.getName(), nextService());
        assertEquals("SOS", text(activity, R.id.txtSos));
        waitFor("the stop in the event log", () -> TrackingRoutes.eventLog.stream().anyMatch(e -> session.equals(e.optString("EmerSessionId"))
                && "Stop".equals(e.optString("ServiceStatus"))));
    }

    @Test
    public void aContactsSosPushOpensTheMapOfTheirPointsAndViewInfoNamesThem() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0)); // the alert sound
        EmergencyActivity activity = open();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("body", "SOS: needs your help")
                .putExtra("sendertokenid", rahimToken).putExtra("fullname", "Rahim Uddin")
                .putExtra("sendersessionkey", "c0ffee00-5e55-4000-8000-000000000001"); // the seed's session with three points
        Robolectric.buildService(ApplicationFirebaseMessagingService.class, push).create().startCommand(0, 1);
        Notification shown = TestUtil.latestNotification();
        DisplayLocationActivity map = Robolectric.buildActivity(DisplayLocationActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        final GoogleMap[] shownMap = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> shownMap[0] = m);
        waitFor("Rahim's three points", () -> shownMap[0] != null && shownMap[0].getMarkers().size() == 3);

        activity.findViewById(R.id.txtViewInfo).performClick();
        Activity info = Robolectric.buildActivity(EmergencyInformationActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Rahim Uddin", text(info, R.id.sessionUserName));
        assertEquals("SOS", text(info, R.id.sessionTypeName));
    }

    @Test
    public void trackMeGoesOnlyToTheTickedContacts() throws Exception {
        int karim = EmergencyRoutes.pushesFor(karimToken).size(), rahim = EmergencyRoutes.pushesFor(rahimToken).size();
        EmergencyActivity activity = open();
        activity.findViewById(R.id.imgTrackme).performClick();
        AlertDialog dialog = awaitDialog();
        ListView list = dialog.getListView();
        ((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.checkBoxTrackMe)).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(awaitPush(rahimToken, rahim).get("body").startsWith("TrackMe:"));
        assertEquals(karim, EmergencyRoutes.pushesFor(karimToken).size());
        assertEquals("Stop Track Me", text(activity, R.id.txtTrackMe));
        activity.findViewById(R.id.imgTrackme).performClick();
        assertTrue(awaitPush(rahimToken, rahim + 1).get("body").startsWith("StopTrackMe:"));
    }

    @Test
    public void trackFamilyStartsAndStopsOnThePickedContactAndAGpsOffReplySetsItBack() throws Exception {
        int karim = EmergencyRoutes.pushesFor(karimToken).size(), rahim = EmergencyRoutes.pushesFor(rahimToken).size();
        EmergencyActivity activity = open();
        activity.findViewById(R.id.txtTrackEmergencyContacts).performClick();
        shadowOf(awaitDialog()).clickOnItem(0);
        assertTrue(awaitPush(karimToken, karim).get("body").startsWith("StartTrackFamily:"));
        assertEquals("Stop Track Family", text(activity, R.id.txtTrackEmergencyContacts));
        activity.findViewById(R.id.imgTrackEmergencyContacts).performClick();
        assertTrue(awaitPush(karimToken, karim + 1).get("body").startsWith("StopTrackFamily:"));
        assertEquals("Track Family", text(activity, R.id.txtTrackEmergencyContacts));
        assertEquals(rahim, EmergencyRoutes.pushesFor(rahimToken).size());

        // tracking again; Karim's phone answers that its GPS is off, which reopens the screen
        activity.findViewById(R.id.imgTrackEmergencyContacts).performClick();
        shadowOf(awaitDialog()).clickOnItem(0);
        awaitPush(karimToken, karim + 2);
        Intent reply = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("fullname", "Karim Hasan")
                .putExtra("body", activity.getString(R.string.track_emergency_contacts_reply_message_gps_not_enabled));
        Robolectric.buildService(ApplicationFirebaseMessagingService.class, reply).create().startCommand(0, 1);
        Intent reopened = shadowOf(app).getNextStartedActivity();
        assertEquals(EmergencyActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("Track Family", text(Robolectric.buildActivity(EmergencyActivity.class, reopened).setup().get(), R.id.txtTrackEmergencyContacts));
    }

    @Test
    public void fnfAndViewInfoOpenTheirScreens() throws Exception {
        EmergencyActivity activity = open();
        activity.findViewById(R.id.txtFnF).performClick();
        assertEquals(RegisterEmergencyContactsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.txtViewInfo).performClick();
        assertEquals(EmergencyInformationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

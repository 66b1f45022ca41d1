package com.galdaria.nagoriktv.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.galdaria.nagoriktv.ConfirmAsEmergencyContactActivity;
import com.galdaria.nagoriktv.DisplayLocationActivity;
import com.galdaria.nagoriktv.EmergencyActivity;
import com.galdaria.nagoriktv.RegisterEmergencyContactsActivity;
import com.galdaria.nagoriktv.TestUtil;
import com.galdaria.nagoriktv.TrendingOfferActivity;
import com.galdaria.nagoriktv.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    static void push(String body) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("body", body).putExtra("sendertokenid", "fcm-token-karim").putExtra("fullname", "Karim Hasan")
                .putExtra("sendersessionkey", "session-of-karim").putExtra("sendercontactnumber", "+8801711000002");
        Robolectric.buildService(ApplicationFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static void assertShown(String title, Class<?> target) {
        Notification n = TestUtil.latestNotification();
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        if (target == null) assertNull(n.contentIntent);
        else assertEquals(target.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void eachPushKindShowsItsNotificationAndTapTarget() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));

        push("AddEmergencyContact: wants to add you");
        assertShown("Add To Emergency Contact", ConfirmAsEmergencyContactActivity.class);
        assertEquals("[\"fcm-token-karim\"]", Constants.FCM.SENDER_TOKEN_FOR_ACCEPT_OR_REJECT_INVITATION);

        push("InvitationAccepted: accepted your request");
        assertShown("Add As Emergency Contact", RegisterEmergencyContactsActivity.class);
        assertEquals("InvitationAccepted", Constants.FCM.MESSAGE_BODY_START_FOR_DETERMINING_ACCEPT_OR_REJECT_SELECTED);

        push("TrackMe: needs you to follow");
        assertShown("Emergency Message", DisplayLocationActivity.class);
        assertEquals("Track Me", PreferenceManager.getDefaultSharedPreferences(app).getString("lastActiveEmSessionType", ""));
        assertEquals("session-of-karim", PreferenceManager.getDefaultSharedPreferences(app)
                .getString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY, ""));

        push("StopTrackMe: stopped");
        assertShown("SOS/Tracking Service Stopped", null);

        shadowOf(app).clearNextStartedActivities();
        push("TrackFamilyGpsOff: gps is off");
        assertShown("SOS/Tracking Service Stopped", null);
        assertEquals(EmergencyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a push that names no emergency leaves the highlights notification
        push("Watch tonight's show");
        assertShown("Nagorik TV HighLights", TrendingOfferActivity.class);

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("notification_status", "off").commit();
        ((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        push("Another show");
        assertNull(TestUtil.latestNotification());
    }

    @Test
    public void anEmergencyAlertStaysBesideALaterNotificationAndTheScreenIsLockedAgainAfterIt() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        push("TrackMe: needs you to follow");
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        push("Watch tonight's show");
        assertEquals(2, ((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications().length);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(shadowOf(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("test")).isEnabled());
    }

    @Test
    public void newTokenIsKeptForLoginAndPushes() {
        Robolectric.buildService(ApplicationFirebaseMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-new")).create().startCommand(0, 1);
        assertEquals("fcm-token-new", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("FcmTokenForAppInstance", ""));
        assertEquals("fcm-token-new", Constants.FCM.NEW_FCM_TOKEN_FOR_RECENT_APP_INSTANCE);
    }
}

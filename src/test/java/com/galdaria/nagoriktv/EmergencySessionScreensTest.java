package com.galdaria.nagoriktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;

import com.galdaria.nagoriktv.utils.Constants;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class EmergencySessionScreensTest {
    private static final String SESSION = "c0ffee00-5e55-4000-8000-000000000001";

    /** An emergency of rahim's received after the user's own last one. */
    @Before
    public void receivedSession() {
        StubBackend.start();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        editor.putString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY, SESSION)
                .putString(Constants.SharedPref.EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME, "01/15/2026 10:00:00")
                .putString(Constants.SharedPref.USER_LAST_SESSION_KEY, "own-old-session")
                .putString(Constants.SharedPref.USER_LAST_SESSION_KEY_UPDATED_TIME, "01/01/2026 09:00:00").commit();
    }

    @Test
    public void mapShowsAMarkerForEachStoredPoint() {
        ActivityController<DisplayLocationActivity> controller = Robolectric.buildActivity(DisplayLocationActivity.class).setup();
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestUtil.waitFor("three markers", () -> map[0] != null && map[0].getMarkers().size() == 3);
        List<Marker> markers = map[0].getMarkers();
        assertEquals("Lat:23.8103, Long:90.4125", markers.get(0).getSnippet());
        assertTrue(markers.get(2).getTitle(), markers.get(2).getTitle().startsWith("Date and Time:15-01-2026 02:05 "));
        assertEquals(23.8121, map[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(18f, map[0].getCameraPosition().zoom, 0f);
        controller.destroy();
    }

    private static Field playerField() throws Exception {
        Field field = EmergencyAudioActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return field;
    }

    private static MediaPlayer player() throws Exception {
        return (MediaPlayer) playerField().get(null);
    }

    /** The audio screen with the session's two recordings listed, its player given a 5 s track. */
    private static ListView openAudioList() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        EmergencyAudioActivity activity = Robolectric.buildActivity(EmergencyAudioActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView5);
        TestUtil.waitFor("two recordings", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Robolectric's idle player (no source yet) has no duration: give the screen's player one
        playerField().set(null, MediaPlayer.create(activity, Uri.parse("idle")));
        return list;
    }

    @Test
    public void audioScreenListsTheSessionFilesAndPlaysThem() throws Exception {
        ListView list = openAudioList();
        shadowOf(list).performItemClick(0);
        Dialog player = ShadowDialog.getLatestDialog();
        player.findViewById(R.id.btnPlayPause).performClick();
        assertTrue(player().isPlaying());
        String first = shadowOf(player()).getDataSource().toString();
        player.findViewById(R.id.btnFF).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        player.findViewById(R.id.btnPlayPause).performClick();
        player.findViewById(R.id.btnPlayPause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("resumes where it paused", player().getCurrentPosition() >= 500);

        player.findViewById(R.id.btNxt).performClick();
        String second = shadowOf(player()).getDataSource().toString();
        assertTrue(!second.equals(first));
        player.findViewById(R.id.btNxt).performClick();
        assertEquals("Next steps on from the track playing", first, shadowOf(player()).getDataSource().toString());
        player.findViewById(R.id.btnPrev).performClick();
        assertEquals(second, shadowOf(player()).getDataSource().toString());
        player.dismiss();
    }

    private static boolean seekBarThreadRuns() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(EmergencyAudioActivity.class.getName() + "$") && thread.isAlive()) return true;
        }
        return false;
    }

    @Test
    public void aTrackPlayedToTheEndPlaysAgainAndAClosedPausedPlayerIsNoLongerFollowed() throws Exception {
        ListView list = openAudioList();
        shadowOf(list).performItemClick(0);
        Dialog player = ShadowDialog.getLatestDialog();
        player.findViewById(R.id.btnPlayPause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestUtil.waitFor("the seek bar at the track's end", () -> !seekBarThreadRuns());
        player.findViewById(R.id.btnPlayPause).performClick();
        assertTrue(player().isPlaying());
        player.dismiss();

        shadowOf(list).performItemClick(1);
        player = ShadowDialog.getLatestDialog();
        player.findViewById(R.id.btnPlayPause).performClick();
        player.findViewById(R.id.btnPlayPause).performClick();
        player.dismiss();
        TestUtil.waitFor("the closed player's seek bar to stop", () -> !seekBarThreadRuns());
    }

    @Test
    public void photoScreenListsTheSessionImagesAndShowsOne() {
        EmergencyPhotoActivity activity = Robolectric.buildActivity(EmergencyPhotoActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView5);
        TestUtil.waitFor("two photos", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(1);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.imageView4));
    }

    @Test
    public void emergencyScreenClosesOnItsBroadcast() {
        ActivityController<EmergencyActivity> controller = Robolectric.buildActivity(EmergencyActivity.class).setup();
        LocalBroadcastManager.getInstance(controller.get()).sendBroadcast(new Intent("emergencyActivityNagorik.close"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}

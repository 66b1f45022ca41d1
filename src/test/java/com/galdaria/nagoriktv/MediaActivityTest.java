package com.galdaria.nagoriktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.galdaria.nagoriktv.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import stubbackend.HomeRoutes;
import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
        Constants.IS_ALREADY_LOGGED_IN = false;
        Constants.CURRENT_LANGUAGE = "en";
        Constants.isBangla = false;
    }

    @After
    public void tearDown() {
        Constants.IS_ALREADY_LOGGED_IN = false;
        Constants.CURRENT_LANGUAGE = "en";
        Constants.isBangla = false;
    }

    static MediaActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MediaActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MediaActivity.class, launch).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheHomeTiles() {
        MediaActivity activity = launch();
        assertEquals("Videos on Demand", text(activity, R.id.tvVideosOnDemand));
        assertEquals("Live TV", text(activity, R.id.tvLiveVideo));
        assertEquals("TV Guide", text(activity, R.id.tvGuide));
        assertEquals("Chat", text(activity, R.id.tvChat));
        assertEquals("Offers", text(activity, R.id.offersTextView));
        assertEquals("Feedback", text(activity, R.id.feedbackTextView));
        assertEquals("Partner Studio", text(activity, R.id.textView16));
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensItsScreenLoggedInAndNot() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MediaActivity activity = launch();
        assertEquals(ArchiveVideoActivity.class.getName(), tap(activity, R.id.ivVideosOnDemand).getComponent().getClassName());
        assertEquals(LiveTvActivity.class.getName(), tap(activity, R.id.ivLiveVideo).getComponent().getClassName());
        assertEquals(TVGuideActivity.class.getName(), tap(activity, R.id.ivTvGuide).getComponent().getClassName());

        int[] tiles = {R.id.ivChat, R.id.offersImageView, R.id.feedbackImageView};
        String[] from = {"Chat", "Offers", "Feedback"};
        Class<?>[] targets = {ChatActivity.class, NagorikOfferTabActivity.class, FeedbackSubmissionActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = tap(activity, tiles[i]);
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(from[i], intent.getStringExtra("FromClass"));
        }
        Constants.IS_ALREADY_LOGGED_IN = true;
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(targets[i].getName(), tap(activity, tiles[i]).getComponent().getClassName());
        }
    }

    @Test
    public void feedbackAsksForLocationFirstAndOpensEitherWay() {
        Constants.IS_ALREADY_LOGGED_IN = true;
        MediaActivity activity = launch();
        activity.findViewById(R.id.feedbackImageView).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Access Location permission denied", ShadowToast.getTextOfLatestToast());
        assertEquals(FeedbackSubmissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void banglaChoiceChangesWhatTheScreenShows() {
        MediaActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.bangla);
        assertTrue(activity.isFinishing());
        Intent refresh = shadowOf(activity).getNextStartedActivity();
        MediaActivity refreshed = Robolectric.buildActivity(MediaActivity.class, refresh).setup().get();
        assertEquals("ভিডিও অন ডিমান্ড", text(refreshed, R.id.tvVideosOnDemand));

        shadowOf(refreshed).clickMenuItem(R.id.english);
        MediaActivity back = Robolectric.buildActivity(MediaActivity.class, shadowOf(refreshed).getNextStartedActivity()).setup().get();
        assertEquals("Videos on Demand", text(back, R.id.tvVideosOnDemand));
    }

    @Test
    public void liveTvPlaysTheStreamTheStubServes() throws Exception {
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        String address = activity.getString(R.string.live_stream_url);
        assertEquals(address, shadowOf((VideoView) activity.findViewById(R.id.liveVideoView)).getVideoURIString());
        try (Scanner playlist = new Scanner(new URL(address).openStream(), "UTF-8")) {
            assertEquals("#EXTM3U", playlist.nextLine());
        }
    }

    @Test
    public void menuTicksTheLanguageAndNotificationsInUse() {
        Menu menu = shadowOf(launch()).getOptionsMenu();
        assertTrue(menu.findItem(R.id.english).isChecked());
        assertFalse(menu.findItem(R.id.bangla).isChecked());
        assertTrue(menu.findItem(R.id.notification_on).isChecked());
        assertFalse(menu.findItem(R.id.notification_off).isChecked());
    }

    @Test
    public void helpOpensTheHelpAddress() {
        MediaActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_help);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://tvapp.example/app/help.html", intent.getDataString());
    }

    @Test
    public void notificationChoiceIsKeptAndReachesTheStub() {
        Constants.IS_ALREADY_LOGGED_IN = true;
        Constants.USER_KEY_INT_FROM_SERVER = 2;
        HomeRoutes.notificationOn.remove(2);
        MediaActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.notification_off);
        assertEquals("off", PreferenceManager.getDefaultSharedPreferences(activity).getString("notification_status", null));
        MediaActivity refreshed = Robolectric.buildActivity(MediaActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        refreshed.invalidateOptionsMenu();
        TestUtil.waitFor("notifications off at the stub", () -> Boolean.FALSE.equals(HomeRoutes.notificationOn.get(2)));

        shadowOf(refreshed).clickMenuItem(R.id.notification_on);
        Robolectric.buildActivity(MediaActivity.class, shadowOf(refreshed).getNextStartedActivity()).setup().get().invalidateOptionsMenu();
        TestUtil.waitFor("notifications on at the stub", () -> Boolean.TRUE.equals(HomeRoutes.notificationOn.get(2)));
    }

    @Test
    public void feedbackReachesTheStubAndAnEmptyOneIsRefused() throws Exception {
        Constants.USER_KEY_INT_FROM_SERVER = 3;
        FeedbackSubmissionActivity activity = Robolectric.buildActivity(FeedbackSubmissionActivity.class).setup().get();
        int before = HomeRoutes.feedbacks.size();
        activity.findViewById(R.id.btnSendFeedback).performClick();
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, HomeRoutes.feedbacks.size());

        ((EditText) activity.findViewById(R.id.etFeedback)).setText("The evening news was great");
        activity.findViewById(R.id.btnSendFeedback).performClick();
        TestUtil.waitFor("the feedback at the stub", () -> HomeRoutes.feedbacks.size() == before + 1);
        assertEquals(3, HomeRoutes.feedbacks.get(before).getInt("UserKey"));
        TestUtil.waitFor("the thank-you", () -> activity.getString(R.string.feedback_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((EditText) activity.findViewById(R.id.etFeedback)).getText().length() > 0);
    }
}

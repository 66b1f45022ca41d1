package com.galdaria.nagoriktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.galdaria.nagoriktv.services.CacheMediaDataIntentService;
import com.galdaria.nagoriktv.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/** The TV guide's pages and the programme reminders switched from its rows. */
@RunWith(RobolectricTestRunner.class)
public class TVGuideTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    private AlarmManager alarmManager;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The reminder plays R.raw.emergency_alert: the host says what that media is.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void guideShowsTodayOnPageOneAndTomorrowOnPageTwo() throws Exception {
        stubbackend.StubBackend.start();
        Robolectric.buildService(CacheMediaDataIntentService.class).create().get().getTVGuideDetails();
        long deadline = System.currentTimeMillis() + 20000;
        while (!prefs.contains("fridayThumbnail") && System.currentTimeMillis() < deadline) {
            idle();
        }

        TVGuideActivity activity = Robolectric.buildActivity(TVGuideActivity.class).setup().get();
        idle();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertRowsOn(activity, R.id.lvFragment_saturday, 0);
        // tonight's 23:30 to 00:30 programme ends tomorrow, so its reminder can still be set
        ListView today = activity.findViewById(R.id.lvFragment_saturday);
        int night = Constants.TVProgram.tvProgramTitleListForSaturday.indexOf("Night Drama");
        assertEquals(View.VISIBLE, today.getAdapter().getView(night, null, today).findViewById(R.id.reminderSwitch).getVisibility());

        activity.findViewById(R.id.right_nav1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertRowsOn(activity, R.id.lvFragment_sunday, 1);

        activity.findViewById(R.id.left_nav).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void switchingOnStoresEntryAndAlarmFiresReminder() throws Exception {
        TVGuideActivity activity = openTomorrow("Morning News", "Cricket Live", "Drama Hour");
        ListView list = activity.findViewById(R.id.lvFragment_sunday);

        switchRow(list, 0, true);
        startAlarmActivity(activity);

        assertEquals(new HashSet<>(Arrays.asList("Morning News:1")), prefs.getStringSet("programTitlesAndEventIds", null));
        assertTrue(prefs.getStringSet("alarmCheckedPrograms", null).contains("Morning News"));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(tomorrowAt(8).getTimeInMillis(), alarms.get(0).getTriggerAtMs());

        shadowOf(alarmManager).fireAlarm(alarms.get(0));
        idle();
        Notification reminder = TestUtil.latestNotification();
        assertEquals("Program Startup Reminder", reminder.extras.getString(Notification.EXTRA_TITLE));
        String text = reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.contains("Morning News") && text.contains("Enjoy"));
    }

    @Test
    public void switchingOffCancelsThatAlarmOnly() throws Exception {
        TVGuideActivity activity = openTomorrow("Morning News", "Cricket Live", "Drama Hour");
        ListView list = activity.findViewById(R.id.lvFragment_sunday);
        switchRow(list, 0, true);
        startAlarmActivity(activity);
        switchRow(list, 1, true);
        startAlarmActivity(activity);

        // Checked but with no stored reminder: switching it off cancels nothing.
        prefs.edit().putStringSet("alarmCheckedPrograms", new HashSet<>(Arrays.asList("Morning News", "Cricket Live", "Drama Hour"))).commit();
        switchRow(list, 2, false);
        assertNull(shadowOf(activity).getNextStartedActivity());

        switchRow(list, 0, false);
        Intent cancel = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmCancelActivity.class.getName(), cancel.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(AlarmCancelActivity.class, cancel).create().get().isFinishing());

        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(tomorrowAt(10).getTimeInMillis(), alarms.get(0).getTriggerAtMs());
        assertEquals(new HashSet<>(Arrays.asList("Cricket Live:2")), prefs.getStringSet("programTitlesAndEventIds", null));
        assertEquals(new HashSet<>(Arrays.asList("Cricket Live")), prefs.getStringSet("alarmCheckedPrograms", null));
    }

    /** Every row of the page is dated today + days. */
    private void assertRowsOn(TVGuideActivity activity, int listId, int days) {
        ListView list = activity.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        assertTrue(adapter.getCount() > 0);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        for (int i = 0; i < adapter.getCount(); i++) {
            assertEquals(date, ((TextView) adapter.getView(i, null, list).findViewById(R.id.tvProgDate)).getText().toString());
        }
    }

    /** The guide with the given programmes tomorrow (the second page), at 8:00, 10:00 and 21:00. */
    private TVGuideActivity openTomorrow(String... titles) {
        List<List<String>> lists = Arrays.asList(Constants.TVProgram.tvProgramTitleListForSunday,
                Constants.TVProgram.tvProgramMediaIdListForSunday, Constants.TVProgram.tvPrgramDescriptionListForSunday,
                Constants.TVProgram.tvPrgramStartTimeListForSunday, Constants.TVProgram.tvPrgramEndTimeListForSunday,
                Constants.TVProgram.tvProgramThumbnailListForSunday);
        for (List<String> l : lists) l.clear();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        int[] hours = {8, 10, 21};
        for (int i = 0; i < titles.length; i++) {
            lists.get(0).add(titles[i]);
            lists.get(1).add("Video_" + i);
            lists.get(2).add("");
            lists.get(3).add(f.format(tomorrowAt(hours[i]).getTime()));
            lists.get(4).add(f.format(tomorrowAt(hours[i] + 1).getTime()));
            lists.get(5).add("Video_" + i + "~null");
        }
        TVGuideActivity activity = Robolectric.buildActivity(TVGuideActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Calendar tomorrowAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static void switchRow(ListView list, int position, boolean on) {
        View row = list.getAdapter().getView(position, null, list);
        ((Switch) row.findViewById(R.id.reminderSwitch)).setChecked(on);
    }

    private static void startAlarmActivity(TVGuideActivity activity) {
        Intent alarm = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), alarm.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(AlarmActivity.class, alarm).create().get().isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}

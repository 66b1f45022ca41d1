package com.galdaria.nagoriktv.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.galdaria.nagoriktv.TestUtil;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.FileUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class CacheMediaDataIntentServiceTest {

    @BeforeClass
    public static void startBackend() {
        StubBackend.start();
    }

    @Test
    public void theApplicationsWarmUpFillsTheFourListsThumbnailsTvGuideAndTheBucketsLikedStates() throws Exception {
        Constants.News.listArrayList.clear();
        Constants.Shows.listArrayList.clear();
        Constants.Sports.listArrayList.clear();
        Constants.Tops.listArrayList.clear();
        Constants.TVProgram.tvProgramTitleListForFriday.clear();
        Constants.TVProgram.tvProgramTitleListForSaturday.clear();
        File images = new File(Environment.getExternalStorageDirectory() + "/saved_images");
        FileUtils.deleteDirectoryChildElements(images);
        // Top bucket -> its videos, keyed by the name its liked states are stored under.
        Map<String, List<?>> buckets = new HashMap<>();
        for (String kind : new String[]{"news", "shows", "sports", "toprate"}) {
            for (int n = 1; n <= 5; n++) {
                List<?> videos = (List<?>) Class.forName(Constants.class.getName() + "$ArchiveYouTubeVideo_" + kind + n)
                        .getField("archiveYouTubeVideoFileUrlList").get(null);
                videos.clear();
                buckets.put("LIKEDVIDEOLIST" + kind.toUpperCase(Locale.ROOT) + n + ":", videos);
            }
        }
        Constants.isAppStart = true;

        // The application started the warm-up when it was created; the host runs it.
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CacheMediaDataIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(CacheMediaDataIntentService.class, started).create().get().onHandleIntent(started);
        TestUtil.waitFor("the warm-up", () -> !Constants.News.listArrayList.isEmpty()
                && !Constants.Shows.listArrayList.isEmpty() && !Constants.Sports.listArrayList.isEmpty()
                && !Constants.Tops.listArrayList.isEmpty()
                && !Constants.TVProgram.tvProgramTitleListForFriday.isEmpty()
                && !Constants.TVProgram.tvProgramTitleListForSaturday.isEmpty());
        String firstId = Constants.News.listArrayList.get(0).getFileUrl();
        TestUtil.waitFor("a cached thumbnail", () -> new File(images, firstId + ".jpg").exists());
        assertFalse(Constants.isAppStart);
        // On a first start each bucket's liked states are stored once the bucket is fetched.
        TestUtil.waitForWarmUp();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        for (Map.Entry<String, List<?>> bucket : buckets.entrySet()) {
            assertEquals(bucket.getKey(), 10, bucket.getValue().size());
            assertEquals(bucket.getKey(), 10, prefs.getStringSet(bucket.getKey() + Constants.USER_KEY_INT_FROM_SERVER, null).size());
        }
    }
}

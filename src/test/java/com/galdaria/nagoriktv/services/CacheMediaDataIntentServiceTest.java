package com.galdaria.nagoriktv.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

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

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class CacheMediaDataIntentServiceTest {

    @BeforeClass
    public static void startBackend() {
        StubBackend.start();
    }

    @Test
    public void theApplicationsWarmUpFillsTheFourListsThumbnailsAndTvGuide() {
        Constants.News.listArrayList.clear();
        Constants.Shows.listArrayList.clear();
        Constants.Sports.listArrayList.clear();
        Constants.Tops.listArrayList.clear();
        Constants.TVProgram.tvProgramTitleListForFriday.clear();
        Constants.TVProgram.tvProgramTitleListForSaturday.clear();
        File images = new File(Environment.getExternalStorageDirectory() + "/saved_images");
        FileUtils.deleteDirectoryChildElements(images);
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
    }
}

package com.galdaria.nagoriktv.services;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Environment;

import com.galdaria.nagoriktv.TestUtil;
import com.galdaria.nagoriktv.utils.Constants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class CacheMediaDataIntentServiceTest {

    @BeforeClass
    public static void startBackend() {
        StubBackend.start();
    }

    @Test
    public void warmUpFillsTheFourListsThumbnailsAndTvGuide() {
        Constants.isAppStart = true;
        CacheMediaDataIntentService service = Robolectric.buildService(CacheMediaDataIntentService.class).create().get();
        service.onHandleIntent(new Intent());
        TestUtil.waitFor("the warm-up", () -> !Constants.News.listArrayList.isEmpty()
                && !Constants.Shows.listArrayList.isEmpty() && !Constants.Sports.listArrayList.isEmpty()
                && !Constants.Tops.listArrayList.isEmpty()
                && !Constants.TVProgram.tvProgramTitleListForFriday.isEmpty()
                && !Constants.TVProgram.tvProgramTitleListForSaturday.isEmpty());
        String firstId = Constants.News.listArrayList.get(0).getFileUrl();
        File thumbnail = new File(Environment.getExternalStorageDirectory() + "/saved_images/" + firstId + ".jpg");
        TestUtil.waitFor("a cached thumbnail", thumbnail::exists);
        assertFalse(Constants.isAppStart);
    }
}

package com.galdaria.nagoriktv.services;

import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.galdaria.nagoriktv.OffersActivity;
import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.TestUtil;
import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubbackend.StubBackend;

import static com.galdaria.nagoriktv.OffersTest.stubGet;
import static com.galdaria.nagoriktv.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OffersPrefetchTest {

    @Test
    public void warmUpPrefetchesTheOffersThatOffersActivityShows() throws Exception {
        StubBackend.start();
        Constants.isAppStart = true;
        CacheMediaDataIntentService service = Robolectric.buildService(CacheMediaDataIntentService.class).create().get();
        service.onHandleIntent(new Intent());
        // offersThumbnail is written last, once the thumbnails are downloaded.
        waitFor("offers prefetch", () -> PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("offersThumbnail"));
        TestUtil.waitForWarmUp();

        JSONArray page = stubGet("http://media-catalog.example/api/NagorikOffer/GetAllNagorikOffersByCategory?page=1&categoryName=shows");
        assertTrue(page.length() > 0);
        assertEquals(page.length(), Constants.Offers.httpTitleList.size());
        for (int i = 0; i < page.length(); i++) {
            assertEquals(page.getJSONObject(i).getString("Title"), Constants.Offers.httpTitleList.get(i));
        }
        // Each offer's thumbnail is saved under its "Video_<MediaId>" name.
        String[] thumbnails = new File(Environment.getExternalStorageDirectory(), "Nagorik/Offers").list();
        assertEquals(page.length(), thumbnails == null ? 0 : thumbnails.length);

        OffersActivity activity = Robolectric.buildActivity(OffersActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lvFragment1);
        assertEquals(page.length(), list.getAdapter().getCount());
        assertEquals(page.getJSONObject(0).getString("Title"), ((TextView) list.getAdapter()
                .getView(0, null, list).findViewById(R.id.offerTitle)).getText().toString());
    }
}

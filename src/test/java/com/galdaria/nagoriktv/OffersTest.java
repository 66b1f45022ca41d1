package com.galdaria.nagoriktv;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdaria.nagoriktv.fragments.FragOfferGeneral;
import com.galdaria.nagoriktv.fragments.FragOfferNagorik;
import com.galdaria.nagoriktv.services.CacheMediaDataIntentService;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Model_Offer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubbackend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    static final String OFFERS = "http://catalog.example/api/NagorikOffer/GetAllNagorikOffersByCategory_v2?page=1&_pageSize=1000&categoryName=";

    @Before
    public void reset() {
        StubBackend.start();
        Constants.Nagorik_Offer.init = Constants.General_Offer.init = Constants.News.init = false;
        Constants.Nagorik_Offer.isEnded = Constants.General_Offer.isEnded = false;
        Constants.Nagorik_Offer.listArrayList.clear();
        Constants.General_Offer.listArrayList.clear();
    }

    static void waitFor(Callable<Boolean> done) {
        TestUtil.waitFor("offers", done);
    }

    public static JSONArray stubGet(String url) throws Exception {
        return new JSONArray(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** The titles the stub holds for a category, all pages at once. */
    static List<String> stubTitles(String category) throws Exception {
        JSONArray all = stubGet(OFFERS + category);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) titles.add(all.getJSONObject(i).getString("Title"));
        return titles;
    }

    static List<String> titles(List<Model_Offer> offers) {
        List<String> titles = new ArrayList<>();
        for (Model_Offer o : offers) titles.add(o.getTitle());
        return titles;
    }

    /** A pull-to-refresh that the network fails; the pages shown stay, and so does the page count. */
    static void failRefresh(SwipeRefreshLayout.OnRefreshListener tab) throws Exception {
        StubBackend backend = StubBackend.start();
        String name = "NagorikOffer/GetAllNagorikOffersByCategory_v2";
        StubBackend.Route offers = backend.routes.get(name);
        backend.route(name, r -> new StubBackend.Response(500, "Server Error", "text/plain", new byte[0]));
        try {
            tab.onRefresh();
            waitFor(() -> "Network connection problem!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            backend.route(name, offers);
        }
        ShadowToast.reset();
    }

    /** A touch scroll that brings the last row (the footer spacer) into view. */
    static void touchScrollToEnd(ListView list) throws Exception {
        Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) f.get(list);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        int total = list.getAdapter().getCount();
        listener.onScroll(list, total - 1, 1, total);
    }

    static ListView listOf(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.listView);
    }

    static String firstRowTitle(ListView list) {
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(R.id.offerTitle)).getText().toString();
    }

    @Test
    public void eachTabShowsItsCategoryPageByPageToTheEnd() throws Exception {
        // The tabs open after the warm-up the application started, as on the app's first start.
        Constants.isAppStart = true;
        Intent warmUp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(CacheMediaDataIntentService.class, warmUp).create().startCommand(0, 1);
        waitFor(() -> Constants.Nagorik_Offer.init);
        TestUtil.waitForWarmUp();
        NagorikOfferTabActivity activity = Robolectric.buildActivity(NagorikOfferTabActivity.class).setup().get();
        waitFor(() -> Constants.Nagorik_Offer.init && Constants.General_Offer.init);

        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            boolean nagorik = fragment instanceof FragOfferNagorik;
            assertTrue(nagorik || fragment instanceof FragOfferGeneral);
            final List<Model_Offer> shown = nagorik ? Constants.Nagorik_Offer.listArrayList : Constants.General_Offer.listArrayList;
            List<String> expected = stubTitles(nagorik ? "Nagorik%20Offer" : "General%20Offer");
            assertTrue("more than one page in the stub", expected.size() > 15);
            assertEquals(expected.subList(0, 15), titles(shown));
            ListView list = listOf(fragment);
            assertEquals(expected.get(0), firstRowTitle(list));

            ShadowToast.reset();
            boolean refreshed = false;
            while (ShadowToast.getTextOfLatestToast() == null) {
                final int before = shown.size();
                touchScrollToEnd(list);
                waitFor(() -> shown.size() > before || ShadowToast.getTextOfLatestToast() != null);
                if (!refreshed) {
                    refreshed = true;
                    failRefresh((SwipeRefreshLayout.OnRefreshListener) fragment);
                }
            }
            assertEquals("No More Data!", ShadowToast.getTextOfLatestToast());
            assertEquals(expected, titles(shown));
            assertEquals(expected.size() + 1, list.getAdapter().getCount());
        }
    }

    /** The tab starts taskImageLoad for an offer with no saved image; the row shows the image once saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void offerImageIsLoadedFromItsAddressAndSaved() throws Exception {
        NagorikOfferTabActivity activity = Robolectric.buildActivity(NagorikOfferTabActivity.class).setup().get();
        waitFor(() -> Constants.Nagorik_Offer.init);
        final File saved = new File(Environment.getExternalStorageDirectory(),
                "NagorikOffers/" + Constants.Nagorik_Offer.listArrayList.get(0).getMediaId() + ".png");
        waitFor(saved::exists);
        final ListView list = listOf(activity.getSupportFragmentManager().getFragments().get(0));
        // The stub's images are blue, no_thumbnail is grey.
        waitFor(() -> {
            Drawable d = ((ImageView) list.getChildAt(0).findViewById(R.id.offerImage)).getDrawable();
            int pixel = ((BitmapDrawable) d).getBitmap().getPixel(10, 10);
            return Color.blue(pixel) > Color.red(pixel) + 60;
        });
    }

    @Test
    public void clubShowsItsList() throws Exception {
        NagorikClubActivity activity = Robolectric.buildActivity(NagorikClubActivity.class).setup().get();
        waitFor(() -> Constants.Nagorik_Offer.init);
        List<String> expected = stubTitles("shows");
        assertEquals(expected.subList(0, Math.min(15, expected.size())), titles(Constants.Nagorik_Offer.listArrayList));
        assertEquals(expected.get(0), firstRowTitle((ListView) activity.findViewById(R.id.listView)));
    }

    @Test
    public void v2ShowsTheNewsList() throws Exception {
        NagorikOfferV2Activity activity = Robolectric.buildActivity(NagorikOfferV2Activity.class).setup().get();
        waitFor(() -> Constants.News.init);
        JSONArray page = stubGet("http://media-service.example/api/YouTubeMediaElement/"
                + "GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=30&categoryName=News");
        assertEquals(30, page.length());
        for (int i = 0; i < 30; i++)
            assertEquals(page.getJSONObject(i).getString("Title"), Constants.News.listArrayList.get(i).getTitle());
        assertEquals(30 + 1, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
    }
}

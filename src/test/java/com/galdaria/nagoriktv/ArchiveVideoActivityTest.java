package com.galdaria.nagoriktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdaria.nagoriktv.tasks.GetLikedVideoIdTaskAsync;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Data_Model;
import com.galdaria.nagoriktv.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubbackend.ArchiveRoutes;
import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class ArchiveVideoActivityTest {

    private StubBackend stub;
    private ArchiveVideoActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        stub = StubBackend.start();
        Constants.USER_KEY_INT_FROM_SERVER = 1;
        Constants.tabCount = 0;
        Constants.isLikeListFirstTime = false;
        for (int tab = 0; tab < 4; tab++) {
            list(tab).clear();
            liked(tab).clear();
        }
        Constants.News.init = Constants.Shows.init = Constants.Sports.init = Constants.Tops.init = false;
        Constants.News.isEnded = Constants.Shows.isEnded = Constants.Sports.isEnded = Constants.Tops.isEnded = false;
    }

    private static ArrayList<Data_Model> list(int tab) {
        return tab == 0 ? Constants.News.listArrayList : tab == 1 ? Constants.Shows.listArrayList
                : tab == 2 ? Constants.Sports.listArrayList : Constants.Tops.listArrayList;
    }

    private static ArrayList<String> liked(int tab) {
        return tab == 0 ? Constants.News.likedVideoIdList : tab == 1 ? Constants.Shows.likedVideoIdList
                : tab == 2 ? Constants.Sports.likedVideoIdList : Constants.Tops.likedVideoIdList;
    }

    private static void waitFor(Callable<Boolean> done) {
        TestUtil.waitFor("the archive", done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        activity = Robolectric.buildActivity(ArchiveVideoActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.viewpager);
    }

    private ListView showTab(final int tab, final int rows) throws Exception {
        pager.setCurrentItem(tab);
        waitFor(() -> list(tab).size() == rows && Constants.isLikeListFirstTime);
        Fragment fragment = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab);
        return (ListView) fragment.getView().findViewById(R.id.listView);
    }

    private static View row(ListView listView, int position) {
        return listView.getAdapter().getView(position, null, listView);
    }

    private static void scrollToEnd(ListView listView) {
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(listView, "mOnScrollListener");
        int total = listView.getAdapter().getCount();
        listener.onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        listener.onScroll(listView, total - 5, 5, total);
    }

    @Test
    public void eachTabShowsItsFirstPageWithLikedState() throws Exception {
        open();
        String[] categories = {"News", "Shows", "Sports", null};
        for (int tab = 0; tab < 4; tab++) {
            ListView listView = showTab(tab, 30);
            assertEquals(tab, Constants.tabCount);
            assertEquals(31, listView.getAdapter().getCount()); // 30 rows and the spacer footer
            int lastVotes = Integer.MAX_VALUE;
            for (Data_Model item : list(tab)) {
                if (categories[tab] != null) {
                    assertEquals(categories[tab], ArchiveRoutes.video(item.getFileUrl()).getString("CategoryName"));
                } else {
                    assertTrue(Integer.parseInt(item.getTotalVotes()) <= lastVotes);
                    lastVotes = Integer.parseInt(item.getTotalVotes());
                }
            }
            Data_Model first = list(tab).get(0);
            View row = row(listView, 0);
            assertEquals(first.getTitle(), ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(first.getDate(), ((TextView) row.findViewById(R.id.tvDate)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.tvLikes)).getText().toString().startsWith(first.getTotalVotes() + " Like"));
            for (int i = 0; i < 30; i++) {
                boolean isLiked = ArchiveRoutes.votes.get(list(tab).get(i).getFileUrl()).contains(1);
                ImageView icon = (ImageView) row(listView, i).findViewById(R.id.ivLike);
                assertEquals(isLiked ? R.drawable.archive_liked : R.drawable.archive_not_liked,
                        shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
        assertEquals("Tops", pager.getAdapter().getPageTitle(3).toString());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(MediaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrollingPagesToTheEndAndPullToRefreshReloadsPageOne() throws Exception {
        open();
        final ListView listView = showTab(0, 30);
        scrollToEnd(listView);
        waitFor(() -> list(0).size() == 60);
        assertEquals(61, listView.getAdapter().getCount());
        scrollToEnd(listView);
        waitFor(() -> list(0).size() == 62); // the stub holds 62 News videos
        scrollToEnd(listView);
        waitFor(() -> Constants.News.isEnded);
        assertEquals("No More Data!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Constants.News.current_page);
        int requests = stub.requests("categoryName=News").size();
        scrollToEnd(listView);
        assertEquals(requests, stub.requests("categoryName=News").size());

        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(
                listView.getParent(), "mListener");
        refresh.onRefresh();
        waitFor(() -> list(0).size() == 30);
        assertEquals(1, Constants.News.current_page);
        assertFalse(Constants.News.isEnded);
        assertTrue(stub.requests("categoryName=News").get(requests).contains("page=1&"));
    }

    @Test
    public void missingThumbnailIsCachedAndRowTapPlaysTheVideo() throws Exception {
        open();
        ListView listView = showTab(0, 30);
        final String id = list(0).get(0).getFileUrl();
        final File cached = new File(Environment.getExternalStorageDirectory() + "/saved_images", id + ".jpg");
        waitFor(() -> cached.length() > 0);
        assertFalse(stub.requests("img.youtube.com/vi/" + id + "/0.jpg").isEmpty());
        ImageView thumbnail = (ImageView) row(listView, 0).findViewById(R.id.ivThumbnail);
        assertNotEquals(R.drawable.no_thumbnail, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

        row(listView, 0).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayingActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(id, played.getStringExtra("VideoId"));
        VideoPlayingActivity player = Robolectric.buildActivity(VideoPlayingActivity.class, played).setup().get();
        WebView webView = (WebView) player.findViewById(R.id.webViewVideo);
        assertEquals("https://www.youtube.com/embed/" + id, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void likesLineOpensTheTabsCommentsAlsoWithASecondArchiveOpen() throws Exception {
        open();
        ListView listView = showTab(1, 30);
        open(); // a second archive screen while the first is open
        Data_Model first = list(1).get(0);
        row(listView, 0).findViewById(R.id.layoutLikesComments).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentsShowsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(first.getFileUrl(), comments.getStringExtra("VideoId"));
        assertEquals(first.getTotalComments(), comments.getStringExtra("totalComments"));
        assertEquals(first.getTotalVotes(), comments.getStringExtra("totalVotes"));
        assertEquals(String.valueOf(liked(1).contains(first.getFileUrl())), comments.getStringExtra("res1"));
        assertFalse(comments.hasExtra("position"));
        CommentsShowsActivity screen = Robolectric.buildActivity(CommentsShowsActivity.class, comments).setup().get();
        waitFor(() -> screen.lvComments.getAdapter() != null);
        assertEquals(first.getTotalComments(), String.valueOf(screen.lvComments.getAdapter().getCount()));
    }

    @Test
    public void failedThumbnailDownloadsOfSportsAndTopsToastOnTheMainThread() throws Exception {
        // An earlier test's downloads still running would save thumbnails here, which then are not fetched.
        TestUtil.waitForAsyncTasks();
        FileUtils.deleteDirectoryChildElements(new File(Environment.getExternalStorageDirectory() + "/saved_images"));
        StubBackend.Route images = stub.routes.get("vi");
        stub.route("vi", r -> new StubBackend.Response(500, "Internal Server Error", "text/plain", "down".getBytes()));
        try {
            Constants.tabCount = 3; // opens on Tops, so only Sports and Tops are created
            open();
            showTab(3, 30);
            waitFor(() -> list(2).size() == 30 && ShadowToast.shownToastCount() >= 60); // 30 rows each
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(". Please try Again"));
        } finally {
            stub.route("vi", images);
        }
    }

    @Test
    public void likedIdsFetchedAtLoginAreNotFetchedAgainByTheTabs() throws Exception {
        new GetLikedVideoIdTaskAsync("http://backend.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey=1").execute();
        waitFor(() -> Constants.isLikeListFirstTime);
        int fetches = stub.requests("GetVideosVotedByUserCloud").size();
        open();
        showTab(0, 30);
        assertEquals(fetches, stub.requests("GetVideosVotedByUserCloud").size());
        assertFalse(liked(0).isEmpty());
    }
}

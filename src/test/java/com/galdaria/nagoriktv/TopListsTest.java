package com.galdaria.nagoriktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galdaria.nagoriktv.fragments.TopNewsFragment;
import com.galdaria.nagoriktv.fragments.TopNewsFragment1;
import com.galdaria.nagoriktv.fragments.TopRateFragment;
import com.galdaria.nagoriktv.fragments.TopRateFragment1;
import com.galdaria.nagoriktv.fragments.TopShowsFragment;
import com.galdaria.nagoriktv.fragments.TopShowsFragment1;
import com.galdaria.nagoriktv.fragments.TopSportsFragment;
import com.galdaria.nagoriktv.fragments.TopSportsFragment1;
import com.galdaria.nagoriktv.services.CacheMediaDataIntentService;
import com.galdaria.nagoriktv.tasks.GetLikedVideoIdTaskAsync;
import com.galdaria.nagoriktv.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubbackend.ArchiveRoutes;
import stubbackend.StubBackend;

/**
 * The Top pages of the archive screen: the pagers of 20 and the cached lists the warm-up fills.
 * Each fragment is hosted as TrendingArchiveActivity's pager hosts it, on a plain FragmentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TopListsTest {
    StubBackend backend;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        Constants.USER_KEY_INT_FROM_SERVER = 2;
        Constants.ArchiveYouTubeVideo_news_all.loaded = Constants.ArchiveYouTubeVideo_shows_all.loaded = false;
        Constants.ArchiveYouTubeVideo_sports_all.loaded = Constants.ArchiveYouTubeVideo_top_rate_all.loaded = false;
        Constants.ArchiveYouTubeVideo_news_all.current_page = Constants.ArchiveYouTubeVideo_shows_all.current_page = 1;
        Constants.ArchiveYouTubeVideo_sports_all.current_page = Constants.ArchiveYouTubeVideo_top_rate_all.current_page = 1;
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeMenuOpensTheEightListsAsTabsAndUpGoesHome() {
        MediaActivity home = MediaActivityTest.launch();
        shadowOf(home).clickMenuItem(R.id.action_top_videos);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TrendingArchiveActivity.class.getName(), opened.getComponent().getClassName());
        TrendingArchiveActivity activity = Robolectric.buildActivity(TrendingArchiveActivity.class, opened).setup().get();
        assertEquals(activity.getString(R.string.archive_action_bar), ((TextView) activity.findViewById(R.id.textView14)).getText().toString());
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.tops_tab_top_rated_saved), pager.getAdapter().getPageTitle(7).toString());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(MediaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagersShowPagesOf20AndARowOpensThePlayer() throws Exception {
        for (Fragment pager : new Fragment[]{new TopNewsFragment(), new TopShowsFragment(), new TopSportsFragment(), new TopRateFragment()}) {
            FragmentActivity activity = host(pager);
            LinearLayout rows = pager.getView().findViewById(R.id.layOut);
            TestUtil.waitFor("page 1", () -> rows.getChildCount() == 20 && text(rows.getChildAt(0), R.id.tvPhotoNo).equals("1"));
            String firstTitle = text(rows.getChildAt(0), R.id.tvTitle);
            assertEquals(View.GONE, pager.getView().findViewById(R.id.layOutPrevious).getVisibility());

            pager.getView().findViewById(R.id.btnLoad).performClick();
            TestUtil.waitFor("page 2", () -> text(rows.getChildAt(0), R.id.tvPhotoNo).equals("21"));
            assertEquals(20, rows.getChildCount());
            assertEquals("40", text(rows.getChildAt(19), R.id.tvPhotoNo));
            assertFalse(firstTitle.equals(text(rows.getChildAt(0), R.id.tvTitle)));
            assertEquals(View.VISIBLE, pager.getView().findViewById(R.id.btnLoadPrevious).getVisibility());

            pager.getView().findViewById(R.id.btnLoadPrevious).performClick();
            TestUtil.waitFor("page 1 again", () -> text(rows.getChildAt(0), R.id.tvPhotoNo).equals("1"));
            assertEquals(firstTitle, text(rows.getChildAt(0), R.id.tvTitle));

            View row = rows.getChildAt(1);
            row.findViewById(R.id.layOut2).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoPlayingActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(text(row, R.id.tvTitle), ArchiveRoutes.video(started.getStringExtra("VideoId")).getString("Title"));
            assertEquals(ArchiveRoutes.totalVotes(started.getStringExtra("VideoId")) + " Likes", text(row, R.id.tvLike));
        }
        // Previous asks the top-rated list for no category
        for (String request : backend.requests("GetAllYouTubeVideosByLikeVolumn_v2?page=1&_pageSize=20")) {
            assertFalse(request, request.contains("categoryName"));
        }
    }

    @Test
    public void anEmptyPreviousPageKeepsThePageOnScreen() {
        // 62 news videos make pages 1 to 4 of 20; the rows are numbered as page 6, so Previous asks for the empty page 5.
        Constants.ArchiveYouTubeVideo_news_all.current_page = 6;
        TopNewsFragment pager = new TopNewsFragment();
        host(pager);
        LinearLayout rows = pager.getView().findViewById(R.id.layOut);
        TestUtil.waitFor("the rows", () -> rows.getChildCount() == 20);
        pager.getView().findViewById(R.id.btnLoadPrevious).performClick();
        TestUtil.waitFor("the toast", () -> "No More Data!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, Constants.ArchiveYouTubeVideo_news_all.current_page);
        assertEquals("101", text(rows.getChildAt(0), R.id.tvPhotoNo));
    }

    @Test
    public void aFailedThumbnailIsToldOnTheScreen() {
        List<String> images = new ArrayList<>(ArchiveRoutes.imageIds);
        ArchiveRoutes.imageIds.clear();
        try {
            for (Fragment pager : new Fragment[]{new TopShowsFragment(), new TopSportsFragment()}) {
                ShadowToast.reset();
                host(pager);
                TestUtil.waitFor("the toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("Please try Again"));
            }
        } finally {
            ArchiveRoutes.imageIds.addAll(images);
        }
    }

    @Test
    public void cachedListsShowTheWarmUpBucketsAndLoadMore() throws Exception {
        List<List<String>> buckets = new ArrayList<>();
        for (String kind : new String[]{"news", "shows", "sports", "toprate"}) {
            for (int n = 1; n <= 5; n++) {
                Class<?> bucket = Class.forName("com.galdaria.nagoriktv.utils.Constants$ArchiveYouTubeVideo_" + kind + n);
                buckets.add((List<String>) bucket.getField("archiveYouTubeVideoTitleList").get(null));
                buckets.add((List<String>) bucket.getField("totalVotes").get(null));
            }
        }
        for (List<String> list : buckets) list.clear();
        int totalsBefore = backend.requests("_pageSize=50").size(), likesBefore = backend.requests("IsVideoVotedByUserCloud").size();
        Constants.isAppStart = true;
        Robolectric.buildService(CacheMediaDataIntentService.class, new Intent()).create().startCommand(0, 1);
        TestUtil.waitFor("the buckets, their liked states and counts", () -> {
            for (List<String> list : buckets) if (list.size() != 10) return false;
            return backend.requests("_pageSize=50").size() == totalsBefore + 4
                    && backend.requests("IsVideoVotedByUserCloud").size() >= likesBefore + 200;
        });
        // The refreshed counts of the top-rated bucket are those of its own rows.
        TestUtil.waitFor("the top-rated counts", () -> {
            for (int i = 0; i < 10; i++) {
                String fileUrl = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.get(i);
                if (!String.valueOf(ArchiveRoutes.totalVotes(fileUrl)).equals(Constants.ArchiveYouTubeVideo_toprate1.totalVotes.get(i))) return false;
            }
            return true;
        });

        // The user liked the first video of each second bucket; the app learns it as after a login.
        String[] liked = {Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.get(0),
                Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.get(0),
                Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.get(0),
                Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.get(0)};
        for (String id : liked) ArchiveRoutes.vote(id, 2);
        Constants.UserVotes.likedVideoIdList.clear();
        new GetLikedVideoIdTaskAsync("http://backend.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey=2").execute();
        TestUtil.waitFor("the liked ids", () -> Constants.UserVotes.likedVideoIdList.size() >= 4);

        Fragment[] lists = {new TopNewsFragment1(), new TopShowsFragment1(), new TopSportsFragment1(), new TopRateFragment1()};
        int[] ids = {R.id.lvFragment1, R.id.lvFragment2, R.id.lvFragment3, R.id.lvFragment4};
        List<?>[] bucket1 = {Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList, Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList,
                Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList, Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList};
        List<?>[] likes2 = {Constants.ArchiveYouTubeVideo_news2.likeList, Constants.ArchiveYouTubeVideo_shows2.likeList,
                Constants.ArchiveYouTubeVideo_sports2.likeList, Constants.ArchiveYouTubeVideo_toprate2.likeList};
        String[] comments = {CommentsNewsActivity.class.getName(), CommentsShowsActivity.class.getName(),
                CommentsSpotrsActivity.class.getName(), CommentsTopsActivity.class.getName()};
        for (int k = 0; k < lists.length; k++) {
            FragmentActivity activity = host(lists[k]);
            ListView list = lists[k].getView().findViewById(ids[k]);
            TestUtil.waitFor("bucket 1", () -> list.getAdapter() != null);
            assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
            assertEquals(bucket1[k].get(0), text(list.getAdapter().getView(0, null, list), R.id.textView3));

            list.getAdapter().getView(10, null, list).performClick();
            TestUtil.waitFor("bucket 2", () -> list.getAdapter().getCount() - list.getFooterViewsCount() == 20);
            View row = list.getAdapter().getView(10, null, list);
            assertEquals(ArchiveRoutes.video(liked[k]).getString("Title"), text(row, R.id.textView3));
            assertEquals("true", likes2[k].get(0));
            assertEquals("false", likes2[k].get(1));

            row.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(comments[k], started.getComponent().getClassName());
            assertEquals(liked[k], started.getStringExtra("VideoId"));
            if (k == 0) assertEquals("true", started.getStringExtra("res1"));
        }
    }
}

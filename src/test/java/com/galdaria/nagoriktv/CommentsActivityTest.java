package com.galdaria.nagoriktv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galdaria.nagoriktv.adapters.NewsAdapter;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Data_Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;

import stubbackend.ArchiveRoutes;
import stubbackend.CommentRoutes;
import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {

    // Seeded in stubs/backend/stubbackend/seed.json: seven comments on this news video, the last by salma.
    static final String VIDEO = "at3gUMgZdTN";

    @Before
    public void setUp() {
        StubBackend.start();
        Constants.USER_KEY_INT_FROM_SERVER = 2;
        Constants.listLikeNumberRunTime.clear();
        Constants.News.isOnResumed = Constants.Tops.isOnResumed = false;
        Constants.News.listArrayList.clear();
        Constants.UserVotes.likedVideoIdList.clear();
        Constants.News.likedVideoIdList.clear();
        Constants.ArchiveYouTubeVideo_news1.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news1.likeList.clear();
        Constants.ArchiveYouTubeVideo_news2.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news2.likeList.clear();
    }

    static void waitFor(Callable<Boolean> done) {
        TestUtil.waitFor("the comments screen", done);
    }

    static <T extends CommentsVideoActivity> T open(Class<T> type, String videoId, String position) throws Exception {
        Intent intent = new Intent().putExtra("VideoId", videoId).putExtra("position", position).putExtra("totalComments", "7");
        final T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> activity.lvComments.getAdapter() != null);
        return activity;
    }

    static String row(ListView list, int i, int id) {
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aRowOfTheNewsListOpensItsComments() {
        Constants.ArchiveYouTubeVideo_news1.likeList.add("true");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> map = new HashMap<>();
        map.put("title", "t");
        map.put("description", "d");
        map.put("mediaId", "Video_1");
        map.put("totalVotes", "3");
        map.put("totalComments", "7");
        map.put("fileUrl", VIDEO);
        View row = new NewsAdapter(host, new ArrayList<>(Arrays.asList(map)), 1).getView(0, null, null);
        assertEquals("3 Likes", ((TextView) row.findViewById(R.id.likesNumber)).getText().toString());
        row.performClick();
        Intent started = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(CommentsNewsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(VIDEO, started.getStringExtra("VideoId"));
        assertEquals("0", started.getStringExtra("position"));
        assertEquals("7", started.getStringExtra("totalComments"));
        assertEquals("3", started.getStringExtra("totalVotes"));
        assertEquals("true", started.getStringExtra("res1"));
    }

    @Test
    public void commentsOfTheVideoAreListedNewestFirstWithItsLikes() throws Exception {
        CommentsNewsActivity activity = open(CommentsNewsActivity.class, VIDEO, "0");
        ListAdapter adapter = activity.lvComments.getAdapter();
        assertEquals(CommentRoutes.comments.get(VIDEO).size(), adapter.getCount());
        assertEquals("salma", row(activity.lvComments, 0, R.id.text_users));
        assertEquals("Thanks for the update", row(activity.lvComments, 0, R.id.text_comments));
        int votes = ArchiveRoutes.totalVotes(VIDEO);
        assertEquals(votes + (votes > 1 ? " Likes" : " Like"), activity.tvLikes.getText().toString());
        assertEquals("7 Comments", activity.tvComments.getText().toString());
    }

    @Test
    public void theCountIsThatOfTheLoadedComments() throws Exception {
        // open() hands over the opening row's count, 7; this video has fewer comments.
        CommentsShowsActivity activity = open(CommentsShowsActivity.class, "hE-rQ1VGCl1", "0");
        int loaded = CommentRoutes.comments.get("hE-rQ1VGCl1").size();
        assertEquals(loaded + (loaded > 1 ? " Comments" : " Comment"), activity.tvComments.getText().toString());
    }

    @Test
    public void aPostedCommentIsStoredAndShown() throws Exception {
        final CommentsShowsActivity activity = open(CommentsShowsActivity.class, "hE-rQ1VGCl1", "0");
        final int before = activity.lvComments.getAdapter().getCount();
        int totalBefore = CommentRoutes.comments.get("hE-rQ1VGCl1").size();
        ((EditText) activity.findViewById(R.id.etComment)).setText("Well said");
        activity.findViewById(R.id.btnPostComment).performClick();
        waitFor(() -> activity.lvComments.getAdapter().getCount() == before + 1);

        assertEquals("Well said", row(activity.lvComments, 0, R.id.text_comments));
        assertEquals("karim", row(activity.lvComments, 0, R.id.text_users));
                assertEquals((totalBefore + 1) + " Comments", activity.tvComments.getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.etComment)).getText().toString());
    }

    @Test
    public void likeThenUnlikeChangesTheStubAndTheLists() throws Exception {
        String video = "ZoZ57a1iq2Y";
        ArchiveRoutes.votes.get(video).remove(2);
        final int votes = ArchiveRoutes.totalVotes(video);
        Constants.News.listArrayList.add(new Data_Model("t", String.valueOf(votes), "d", "u", "9", video, "2019-12-24"));
        // The row at position 3 is the second bucket's second video.
        Constants.ArchiveYouTubeVideo_news1.totalVotes.addAll(Arrays.asList("0", "0"));
        Constants.ArchiveYouTubeVideo_news1.likeList.addAll(Arrays.asList("false", "false"));
        Constants.ArchiveYouTubeVideo_news2.totalVotes.addAll(Arrays.asList("0", String.valueOf(votes)));
        Constants.ArchiveYouTubeVideo_news2.likeList.addAll(Arrays.asList("false", "false"));

        final CommentsNewsActivity activity = open(CommentsNewsActivity.class, video, "3");
        final Button like = (Button) activity.findViewById(R.id.btnLikeVideo);
        assertEquals("Like", like.getText().toString());
        like.performClick();
        waitFor(() -> like.isEnabled());

        assertEquals(votes + 1, ArchiveRoutes.totalVotes(video));
        assertEquals("Unlike", like.getText().toString());
        assertEquals(String.valueOf(votes + 1), Constants.News.listArrayList.get(0).getTotalVotes());
        assertEquals(String.valueOf(votes + 1), Constants.ArchiveYouTubeVideo_news2.totalVotes.get(1));
        assertEquals("true", Constants.ArchiveYouTubeVideo_news2.likeList.get(1));
        assertEquals(Arrays.asList("0", "0"), Constants.ArchiveYouTubeVideo_news1.totalVotes);
        assertEquals(String.valueOf(votes + 1), Constants.listLikeNumberRunTime.get(0).getTotalVotes());
        assertTrue(Constants.News.isOnResumed);
        assertTrue(Constants.UserVotes.likedVideoIdList.contains(video));

        Constants.News.isOnResumed = false;
        like.performClick();
        waitFor(() -> like.isEnabled());

        assertEquals(votes, ArchiveRoutes.totalVotes(video));
        assertEquals("Like", like.getText().toString());
        assertEquals(votes + (votes > 1 ? " Likes" : " Like"), activity.tvLikes.getText().toString());
        assertEquals(String.valueOf(votes), Constants.News.listArrayList.get(0).getTotalVotes());
        assertEquals(1, Constants.listLikeNumberRunTime.size());
        assertEquals(String.valueOf(votes), Constants.listLikeNumberRunTime.get(0).getTotalVotes());
        assertTrue(Constants.News.isOnResumed);
        assertFalse(Constants.UserVotes.likedVideoIdList.contains(video));
    }

    @Test
    public void aCommentIsLikedAndUnlikedFromItsRow() throws Exception {
        final String commentId = CommentRoutes.comments.get(VIDEO).get(0).getString("CommentId");
        CommentRoutes.commentVotes.get(commentId).clear();
        final CommentsSpotrsActivity activity = open(CommentsSpotrsActivity.class, VIDEO, "0");
        final ListView list = activity.lvComments;
        int last = list.getAdapter().getCount() - 1;
        list.getAdapter().getView(last, null, list).findViewById(R.id.commentLikeIcon).performClick();
        waitFor(() -> CommentRoutes.commentVotes.get(commentId).contains(2) && Constants.CommentVoteList.CommentIdList.contains(commentId));
        assertEquals("1", row(list, last, R.id.commentLikeNumber));

        list.getAdapter().getView(last, null, list).findViewById(R.id.commentLikeIcon).performClick();
        waitFor(() -> !Constants.CommentVoteList.CommentIdList.contains(commentId));
        assertTrue(CommentRoutes.commentVotes.get(commentId).isEmpty());
        assertEquals("0", row(list, last, R.id.commentLikeNumber));
    }

    @Test
    public void aFailedVoteKeepsTheLikeStateAndSaysSo() throws Exception {
        final CommentsTopsActivity activity = open(CommentsTopsActivity.class, "no-such-video", "0");
        final Button like = (Button) activity.findViewById(R.id.btnLikeVideo);
        like.performClick();
        waitFor(() -> like.isEnabled());
        assertEquals("Network connection problem!", ShadowToast.getTextOfLatestToast());
        assertEquals("Like", like.getText().toString());
        assertTrue(Constants.listLikeNumberRunTime.isEmpty());
        assertFalse(Constants.Tops.isOnResumed);
    }
}

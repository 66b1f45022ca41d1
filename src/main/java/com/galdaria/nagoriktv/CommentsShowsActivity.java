package com.galdaria.nagoriktv;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.galdaria.nagoriktv.adapters.CommentsShowsAdapter;
import com.galdaria.nagoriktv.adapters.ShowsAdapter;
import com.galdaria.nagoriktv.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The comments and likes of one video opened from the Shows list (ShowsAdapter), shown with CommentsShowsAdapter.
 */
public class CommentsShowsActivity extends CommentsVideoActivity {

    ShowsAdapter rowAdapter;
    CommentsShowsAdapter commentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        rowAdapter = new ShowsAdapter(this, new ArrayList<HashMap<String, String>>(), 1);
        commentsAdapter = new CommentsShowsAdapter(this, new String[0], new String[0], null, new String[0]);
        super.onCreate(savedInstanceState);
    }

    @Override
    void parseComments(String json) throws Exception {
        rowAdapter.parseCommentsFromJson(json);
    }

    @Override
    void parseVotes(String json) throws Exception {
        rowAdapter.parseVotesFromJson(json);
    }

    @Override
    void parseVoteResponse(String json) throws Exception {
        rowAdapter.parseVoteResponseFromJson(json);
    }

    @Override
    String post(String url, String body) throws Exception {
        return rowAdapter.postComment(url, body);
    }

    @Override
    void topRateImpact(boolean nowLiked) {
        if (nowLiked) rowAdapter.topRateImpactForFalse(videoId);
        else rowAdapter.topRateImpactForTrue(videoId);
    }

    @Override
    void parseCommentVotes(String json) throws Exception {
        commentsAdapter.parseVotesFromJson2(json);
    }

    @Override
    void postCommentVote(String url, String body) throws Exception {
        commentsAdapter.postComment(url, body);
    }

    @Override
    BaseAdapter commentsAdapter(String[] users, String[] comments, String[] commentIds) {
        commentsAdapter = new CommentsShowsAdapter(this, users, comments, videoId, commentIds);
        return commentsAdapter;
    }

    @Override
    List<ArrayList<String>> bucketLikeLists() {
        return lists(Constants.ArchiveYouTubeVideo_shows1.likeList, Constants.ArchiveYouTubeVideo_shows2.likeList,
                Constants.ArchiveYouTubeVideo_shows3.likeList, Constants.ArchiveYouTubeVideo_shows4.likeList,
                Constants.ArchiveYouTubeVideo_shows5.likeList);
    }

    @Override
    List<ArrayList<String>> bucketVoteLists() {
        return lists(Constants.ArchiveYouTubeVideo_shows1.totalVotes, Constants.ArchiveYouTubeVideo_shows2.totalVotes,
                Constants.ArchiveYouTubeVideo_shows3.totalVotes, Constants.ArchiveYouTubeVideo_shows4.totalVotes,
                Constants.ArchiveYouTubeVideo_shows5.totalVotes);
    }

    @Override
    void markTabForResume() {
        Constants.Shows.isOnResumed = true;
    }
}

package com.galdaria.nagoriktv;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.galdaria.nagoriktv.adapters.CommentsTopRateAdapter;
import com.galdaria.nagoriktv.adapters.TopRateAdapter;
import com.galdaria.nagoriktv.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The comments and likes of one video opened from the Tops list (TopRateAdapter), shown with CommentsTopRateAdapter.
 */
public class CommentsTopsActivity extends CommentsVideoActivity {

    TopRateAdapter rowAdapter;
    CommentsTopRateAdapter commentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        rowAdapter = new TopRateAdapter(this, new ArrayList<HashMap<String, String>>(), 1);
        commentsAdapter = new CommentsTopRateAdapter(this, new String[0], new String[0], null, new String[0]);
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

    /** TopRateAdapter has no topRateImpact: the row's own toprate bucket is updated through position. */
    @Override
    void topRateImpact(boolean nowLiked) {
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
        commentsAdapter = new CommentsTopRateAdapter(this, users, comments, videoId, commentIds);
        return commentsAdapter;
    }

    @Override
    List<ArrayList<String>> bucketLikeLists() {
        return lists(Constants.ArchiveYouTubeVideo_toprate1.likeList, Constants.ArchiveYouTubeVideo_toprate2.likeList,
                Constants.ArchiveYouTubeVideo_toprate3.likeList, Constants.ArchiveYouTubeVideo_toprate4.likeList,
                Constants.ArchiveYouTubeVideo_toprate5.likeList);
    }

    @Override
    List<ArrayList<String>> bucketVoteLists() {
        return lists(Constants.ArchiveYouTubeVideo_toprate1.totalVotes, Constants.ArchiveYouTubeVideo_toprate2.totalVotes,
                Constants.ArchiveYouTubeVideo_toprate3.totalVotes, Constants.ArchiveYouTubeVideo_toprate4.totalVotes,
                Constants.ArchiveYouTubeVideo_toprate5.totalVotes);
    }

    @Override
    void markTabForResume() {
        Constants.Tops.isOnResumed = true;
    }
}

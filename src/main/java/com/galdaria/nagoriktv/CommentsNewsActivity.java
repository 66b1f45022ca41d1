package com.galdaria.nagoriktv;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.galdaria.nagoriktv.adapters.CommentsNewsAdapter;
import com.galdaria.nagoriktv.adapters.NewsAdapter;
import com.galdaria.nagoriktv.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The comments and likes of one video opened from the News list (NewsAdapter), shown with CommentsNewsAdapter.
 */
public class CommentsNewsActivity extends CommentsVideoActivity {

    NewsAdapter rowAdapter;
    CommentsNewsAdapter commentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        rowAdapter = new NewsAdapter(this, new ArrayList<HashMap<String, String>>(), 1);
        commentsAdapter = new CommentsNewsAdapter(this, new String[0], new String[0], null, new String[0]);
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
        commentsAdapter = new CommentsNewsAdapter(this, users, comments, videoId, commentIds);
        return commentsAdapter;
    }

    @Override
    List<ArrayList<String>> bucketLikeLists() {
        return lists(Constants.ArchiveYouTubeVideo_news1.likeList, Constants.ArchiveYouTubeVideo_news2.likeList,
                Constants.ArchiveYouTubeVideo_news3.likeList, Constants.ArchiveYouTubeVideo_news4.likeList,
                Constants.ArchiveYouTubeVideo_news5.likeList);
    }

    @Override
    List<ArrayList<String>> bucketVoteLists() {
        return lists(Constants.ArchiveYouTubeVideo_news1.totalVotes, Constants.ArchiveYouTubeVideo_news2.totalVotes,
                Constants.ArchiveYouTubeVideo_news3.totalVotes, Constants.ArchiveYouTubeVideo_news4.totalVotes,
                Constants.ArchiveYouTubeVideo_news5.totalVotes);
    }

    @Override
    void markTabForResume() {
        Constants.News.isOnResumed = true;
    }
}

package com.galdaria.nagoriktv;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Data_Model;
import com.galdaria.nagoriktv.utils.Like_Number_Data_Model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The comments screen of one video, shared by CommentsNewsActivity, CommentsShowsActivity,
 * CommentsSpotrsActivity and CommentsTopsActivity. It lists the video's comments, posts a comment,
 * and likes or unlikes the video, through the helper methods of the row adapter of its area. Extras
 * (all Strings): VideoId (the FileUrl), position (the row in the Top list that opened it; none
 * from an archive tab), totalComments, and from the News list and the archive tabs also totalVotes
 * and res1 (that row's like flag).
 */
public abstract class CommentsVideoActivity extends BaseActivity {

    static final String COMMENTS_URL = "http://api.example:80/api/UserComments/GetUserCommentsByVideoCloud?videoCodeId=";
    static final String POST_COMMENT_URL = "http://api.example:80/api/UserComments/PostUserCommentCloud";
    static final String VOTES_URL = "http://api.example:80/api/UserVotes/GetVotesByVideoCloud?videoCodeId=";
    static final String COMMENT_VOTES_URL = "http://api.example:80/api/UserVotes/GetCommentVotesByVideoCloud?videoCodeId=";
    static final String POST_VOTE_URL = "http://api.example:80/api/UserVotes/PostUserVoteCloud";

    String videoId;
    int position;
    int totalComments;
    int totalVotes;
    boolean liked;

    TextView tvLikes, tvComments;
    Button btnLike, btnPost;
    EditText etComment;
    ListView lvComments;

    // The area's helpers: each subclass hands them to its own row and comment adapters.
    abstract void parseComments(String json) throws Exception;
    abstract void parseVotes(String json) throws Exception;
    abstract void parseVoteResponse(String json) throws Exception;
    abstract String post(String url, String body) throws Exception;
    /** topRateImpactForFalse when the video is now liked, else topRateImpactForTrue. */
    abstract void topRateImpact(boolean nowLiked);
    /** The comment adapter's parseVotesFromJson2 and postComment. */
    abstract void parseCommentVotes(String json) throws Exception;
    abstract void postCommentVote(String url, String body) throws Exception;
    abstract BaseAdapter commentsAdapter(String[] users, String[] comments, String[] commentIds);
    /** The like and vote lists of the area's five cached buckets, in order. */
    abstract List<ArrayList<String>> bucketLikeLists();
    abstract List<ArrayList<String>> bucketVoteLists();
    /** Tells the area's tab to rebuild its list when it resumes. */
    abstract void markTabForResume();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        videoId = getIntent().getStringExtra("VideoId");
        position = toInt(getIntent().getStringExtra("position"), -1);
        totalComments = toInt(getIntent().getStringExtra("totalComments"), 0);
        totalVotes = toInt(getIntent().getStringExtra("totalVotes"), 0);
        liked = "true".equalsIgnoreCase(getIntent().getStringExtra("res1"))
                || Constants.UserVotes.likedVideoIdList.contains(videoId);

        tvLikes = (TextView) findViewById(R.id.tvVideoLikes);
        tvComments = (TextView) findViewById(R.id.tvVideoComments);
        btnLike = (Button) findViewById(R.id.btnLikeVideo);
        btnPost = (Button) findViewById(R.id.btnPostComment);
        etComment = (EditText) findViewById(R.id.etComment);
        lvComments = (ListView) findViewById(R.id.lvComments);
        showCounts();

        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnLike.setEnabled(false);
                new VoteTask().execute();
            }
        });
        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etComment.getText().toString().trim();
                if (!text.isEmpty()) {
                    btnPost.setEnabled(false);
                    new PostCommentTask().execute(text);
                }
            }
        });
        new LoadTask().execute();
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    void showCounts() {
        tvLikes.setText(totalVotes > 1 ? totalVotes + " Likes" : totalVotes + " Like");
        tvComments.setText(totalComments > 1 ? totalComments + " Comments" : totalComments + " Comment");
        btnLike.setText(liked ? R.string.comments_unlike : R.string.comments_like);
    }

    /** Reads the comments and the video's votes; returns the comments' JSON, or null when a call failed. */
    String load() {
        try {
            String id = URLEncoder.encode(videoId, "UTF-8");
            String comments = ServiceManager.CallGetService(COMMENTS_URL + id);
            parseComments(comments);
            parseVotes(ServiceManager.CallGetService(VOTES_URL + id));
            parseCommentVotes(ServiceManager.CallGetService(COMMENT_VOTES_URL + id));
            return comments;
        } catch (Exception e) {
            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            return null;
        }
    }

    /** Shows the comments of Constants.UserComments with their count, and the votes of Constants.VoteList. */
    void showLoaded(String commentsJson) {
        String[] ids = new String[Constants.UserComments.commentsList.size()];
        try {
            JSONArray comments = new JSONArray(commentsJson);
            for (int i = 0; i < ids.length; i++) ids[i] = comments.getJSONObject(i).optString("CommentId");
        } catch (Exception e) {
            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
        }
        lvComments.setAdapter(commentsAdapter(
                Constants.UserComments.usersNameList.toArray(new String[0]),
                Constants.UserComments.commentsList.toArray(new String[0]), ids));
        totalComments = ids.length;
        totalVotes = 0;
        liked = false;
        for (int i = 0; i < Constants.VoteList.IsVotedList.size(); i++) {
            if ("true".equalsIgnoreCase(Constants.VoteList.IsVotedList.get(i))) {
                totalVotes++;
                if (Constants.VoteList.UserKeyList.get(i).equals(String.valueOf(Constants.USER_KEY_INT_FROM_SERVER))) liked = true;
            }
        }
        showCounts();
    }

    class LoadTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            return load();
        }

        @Override
        protected void onPostExecute(String json) {
            if (json == null) {
                Toast.makeText(getApplicationContext(), "Network connection problem!", Toast.LENGTH_SHORT).show();
                return;
            }
            showLoaded(json);
        }
    }

    class PostCommentTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                JSONObject body = new JSONObject().put("VideoCodeId", videoId)
                        .put("UserKey", Constants.USER_KEY_INT_FROM_SERVER).put("Comment", params[0]);
                String res = post(POST_COMMENT_URL, body.toString());
                totalComments = toInt(new JSONObject(res).getString("TotalComments"), totalComments + 1);
                return load();
            } catch (Exception e) {
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(String json) {
            btnPost.setEnabled(true);
            if (json == null) {
                Toast.makeText(getApplicationContext(), "Network connection problem!", Toast.LENGTH_SHORT).show();
                return;
            }
            etComment.setText("");
            for (ArrayList<Data_Model> list : tabLists()) {
                for (Data_Model item : list) {
                    if (item.getFileUrl().equalsIgnoreCase(videoId)) item.setTotalComments(String.valueOf(totalComments));
                }
            }
            markTabForResume();
            showLoaded(json);
        }
    }

    class VoteTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                JSONObject body = new JSONObject().put("VideoCodeId", videoId)
                        .put("UserKey", Constants.USER_KEY_INT_FROM_SERVER)
                        .put("IsVoted", String.valueOf(!liked)).put("CommentId", "0");
                parseVoteResponse(post(POST_VOTE_URL, body.toString()));
                return true;
            } catch (Exception e) {
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            btnLike.setEnabled(true);
            if (!done) {
                Toast.makeText(getApplicationContext(), "Network connection problem!", Toast.LENGTH_SHORT).show();
                return;
            }
            liked = !liked;
            totalVotes = Constants.VoteResponse;
            recordVote();
            showCounts();
        }
    }

    /**
     * Binds a comment row's like icon and count (from Constants.CommentVoteList); a tap on the icon
     * likes or unlikes that comment and shows the comment votes again.
     */
    public void bindCommentLike(final BaseAdapter adapter, final String commentId, ImageView icon, TextView number) {
        int votes = 0;
        boolean mine = false;
        for (int i = 0; i < Constants.CommentVoteList.CommentIdList.size(); i++) {
            if (Constants.CommentVoteList.CommentIdList.get(i).equals(commentId)
                    && "true".equalsIgnoreCase(Constants.CommentVoteList.IsVotedList.get(i))) {
                votes++;
                mine |= Constants.CommentVoteList.UserKeyList.get(i).equals(String.valueOf(Constants.USER_KEY_INT_FROM_SERVER));
            }
        }
        number.setText(String.valueOf(votes));
        icon.setAlpha(mine ? 1f : 0.3f);
        final boolean like = !mine;
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... params) {
                        try {
                            JSONObject body = new JSONObject().put("VideoCodeId", videoId)
                                    .put("UserKey", Constants.USER_KEY_INT_FROM_SERVER)
                                    .put("IsVoted", String.valueOf(like)).put("CommentId", commentId);
                            postCommentVote(POST_VOTE_URL, body.toString());
                            parseCommentVotes(ServiceManager.CallGetService(COMMENT_VOTES_URL + URLEncoder.encode(videoId, "UTF-8")));
                            return true;
                        } catch (Exception e) {
                            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                            return false;
                        }
                    }

                    @Override
                    protected void onPostExecute(Boolean done) {
                        adapter.notifyDataSetChanged();
                    }
                }.execute();
            }
        });
    }

    /** Carries the new like state and count into the shared lists that the video lists show. */
    void recordVote() {
        String votes = String.valueOf(totalVotes);
        topRateImpact(liked);
        // The row that opened this screen, counted across the area's buckets in order.
        List<ArrayList<String>> likeLists = bucketLikeLists(), voteLists = bucketVoteLists();
        for (int b = 0, row = position; b < voteLists.size() && row >= 0; b++) {
            if (row < voteLists.get(b).size()) {
                voteLists.get(b).set(row, votes);
                if (row < likeLists.get(b).size()) likeLists.get(b).set(row, String.valueOf(liked));
                break;
            }
            row -= voteLists.get(b).size();
        }
        boolean found = false;
        for (Like_Number_Data_Model item : Constants.listLikeNumberRunTime) {
            if (item.getFileUrl().equalsIgnoreCase(videoId)) {
                item.setTotalVotes(votes);
                found = true;
            }
        }
        if (!found) Constants.listLikeNumberRunTime.add(new Like_Number_Data_Model(videoId, votes));
        for (ArrayList<String> ids : likedIdLists()) {
            ids.remove(videoId);
            if (liked) ids.add(videoId);
        }
        for (ArrayList<Data_Model> list : tabLists()) {
            for (Data_Model item : list) {
                if (item.getFileUrl().equalsIgnoreCase(videoId)) item.setTotalVotes(votes);
            }
        }
        markTabForResume();
    }

    static List<ArrayList<Data_Model>> tabLists() {
        List<ArrayList<Data_Model>> lists = new ArrayList<>();
        lists.add(Constants.News.listArrayList);
        lists.add(Constants.Shows.listArrayList);
        lists.add(Constants.Sports.listArrayList);
        lists.add(Constants.Tops.listArrayList);
        return lists;
    }

    static List<ArrayList<String>> likedIdLists() {
        List<ArrayList<String>> lists = new ArrayList<>();
        lists.add(Constants.UserVotes.likedVideoIdList);
        lists.add(Constants.News.likedVideoIdList);
        lists.add(Constants.Shows.likedVideoIdList);
        lists.add(Constants.Sports.likedVideoIdList);
        lists.add(Constants.Tops.likedVideoIdList);
        return lists;
    }

    @SafeVarargs
    static List<ArrayList<String>> lists(ArrayList<String>... lists) {
        List<ArrayList<String>> all = new ArrayList<>();
        for (ArrayList<String> list : lists) all.add(list);
        return all;
    }
}

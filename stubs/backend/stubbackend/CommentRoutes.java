/*
 * Stub backend routes for the comments and likes of a video (part of the stub backend that stands in
 * for the app's HTTP backend). Comments are kept in memory per video, starting from seed.json
 * "comments"; the video votes are the ones ArchiveRoutes keeps (so a like here changes what
 * IsVideoVotedByUserCloud, GetVideosVotedByUserCloud and TotalVotes answer); comment votes are kept here.
 * - UserComments/GetUserCommentsByVideoCloud?videoCodeId=<FileUrl>: the video's comments, newest first:
 *   [{CommentId, UserKey, UserName, Comment}].
 * - UserComments/PostUserCommentCloud, body {VideoCodeId, UserKey, Comment}: stores the comment and
 *   answers {"TotalComments": n}, the number of comments held for the video (as the video lists say).
 * - UserVotes/GetVotesByVideoCloud?videoCodeId=: one entry per user who likes the video:
 *   [{UserKey, IsVoted: "true", VoteId, CommentId: "0"}].
 * - UserVotes/GetCommentVotesByVideoCloud?videoCodeId=: the same per like of a comment of the video.
 * - UserVotes/PostUserVoteCloud, body {VideoCodeId, UserKey, IsVoted: "true"|"false", CommentId}:
 *   likes (true) or unlikes (false) the video (CommentId "0" or absent) or that comment, and answers
 *   {"Votes": n}, the video's or the comment's new count.
 */
package stubbackend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CommentRoutes {

    /** FileUrl of a video -> its comments, oldest first. */
    public static final Map<String, List<JSONObject>> comments = new ConcurrentHashMap<>();
    /** CommentId -> the UserKeys that like that comment. */
    public static final Map<String, Set<Integer>> commentVotes = new ConcurrentHashMap<>();
    private static final AtomicInteger lastCommentId = new AtomicInteger();
    private static JSONArray users;

    static void register(StubBackend b) throws Exception {
        comments.clear();
        commentVotes.clear();
        lastCommentId.set(0);
        users = b.seed.getJSONArray("users");
        JSONArray seeded = b.seed.optJSONArray("comments");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject c = seeded.getJSONObject(i);
            add(c.getString("VideoCodeId"), c.getInt("UserKey"), c.getString("Comment"));
        }

        b.route("UserComments/GetUserCommentsByVideoCloud", r -> {
            List<JSONObject> list = new ArrayList<>(commentsOf(r.param("videoCodeId")));
            Collections.reverse(list);
            return new JSONArray(list);
        });
        b.route("UserComments/PostUserCommentCloud", r -> {
            JSONObject body = r.json();
            String videoId = body.optString("VideoCodeId");
            JSONObject video = ArchiveRoutes.video(videoId);
            String text = body.optString("Comment").trim();
            if (video == null || text.isEmpty()) return new StubBackend.Response(400, "Bad Request", "text/plain", new byte[0]);
            add(videoId, body.optInt("UserKey"), text);
            return new JSONObject().put("TotalComments", commentsOf(videoId).size());
        });
        b.route("UserVotes/GetVotesByVideoCloud", r -> {
            String videoId = String.valueOf(r.param("videoCodeId"));
            Set<Integer> voters = ArchiveRoutes.votes.get(videoId);
            JSONArray list = new JSONArray();
            for (Integer userKey : voters == null ? Collections.<Integer>emptySet() : voters) {
                list.put(voteItem(userKey, videoId, "0"));
            }
            return list;
        });
        b.route("UserVotes/GetCommentVotesByVideoCloud", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : commentsOf(r.param("videoCodeId"))) {
                String commentId = c.getString("CommentId");
                for (Integer userKey : commentVotes.get(commentId)) list.put(voteItem(userKey, "c" + commentId, commentId));
            }
            return list;
        });
        b.route("UserVotes/PostUserVoteCloud", r -> {
            JSONObject body = r.json();
            String videoId = body.optString("VideoCodeId");
            String commentId = body.optString("CommentId", "0");
            int userKey = body.optInt("UserKey");
            boolean like = "true".equalsIgnoreCase(body.optString("IsVoted"));
            Set<Integer> voters;
            if (commentId.isEmpty() || commentId.equals("0")) {
                if (ArchiveRoutes.video(videoId) == null) return StubBackend.Response.notFound();
                if (like) ArchiveRoutes.vote(videoId, userKey);
                voters = ArchiveRoutes.votes.get(videoId);
            } else {
                voters = commentVotes.get(commentId);
                if (voters == null) return StubBackend.Response.notFound();
                if (like) voters.add(userKey);
            }
            if (!like) voters.remove(userKey);
            return new JSONObject().put("Votes", voters.size());
        });
    }

    static List<JSONObject> commentsOf(String videoId) {
        List<JSONObject> list = comments.get(String.valueOf(videoId));
        if (list == null) return new ArrayList<>();
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static void add(String videoId, int userKey, String text) throws Exception {
        String id = String.valueOf(lastCommentId.incrementAndGet());
        JSONObject comment = new JSONObject().put("CommentId", id).put("UserKey", String.valueOf(userKey))
                .put("UserName", userName(userKey)).put("Comment", text);
        commentVotes.put(id, ConcurrentHashMap.<Integer>newKeySet());
        List<JSONObject> list = comments.get(videoId);
        if (list == null) {
            comments.putIfAbsent(videoId, Collections.synchronizedList(new ArrayList<JSONObject>()));
            list = comments.get(videoId);
        }
        list.add(comment);
    }

    private static String userName(int userKey) {
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.optJSONObject(i);
            if (user != null && user.optInt("UserKey") == userKey) return user.optString("UserName");
        }
        return "user" + userKey;
    }

    private static JSONObject voteItem(int userKey, String voteOf, String commentId) throws Exception {
        return new JSONObject().put("UserKey", String.valueOf(userKey)).put("IsVoted", "true")
                .put("VoteId", voteOf + ":" + userKey).put("CommentId", commentId);
    }
}

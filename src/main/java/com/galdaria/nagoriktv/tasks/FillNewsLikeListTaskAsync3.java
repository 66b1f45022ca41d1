/*
 * Vote states for the news3 videos are placed in Constants.ArchiveYouTubeVideo_news3.likeList,
 * with "null" for any video whose call failed. The cache is a string set in the default
 * SharedPreferences under "LIKEDVIDEOLISTNEWS3:" plus the user key, holding "<state>:<videoId>"
 * entries. containsAllIds decides whether that set covers the current videos. When it does not,
 * every video is fetched again, not just the missing ones, and the new set replaces the old one
 * only if no call failed.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds the news3 like states, one likeList entry per video and in the same order as
 * archiveYouTubeVideoFileUrlList. It uses the user's cached set from preferences if it holds
 * every video; otherwise it asks the server for each video and caches the results.
 */
public class FillNewsLikeListTaskAsync3 extends AsyncTask {

    Context currentContext;
    String apiUrl;

    public FillNewsLikeListTaskAsync3(Context currentContext, String apiUrl) {
        this.currentContext = currentContext;
        this.apiUrl = apiUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    final ArrayList<String> likelist = new ArrayList<String>();
    /**
     * The video list is snapshotted when the task is constructed, since field initialisers run
     * then.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;

    @Override
    protected Object doInBackground(Object[] objects) {
        if (VideoIds != null) {
            SharedPreferences preferencesForLikedVideo = PreferenceManager.getDefaultSharedPreferences(currentContext.getApplicationContext());
            Set<String> newsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTNEWS3" + ":" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> newsVideoIdLikeList = new ArrayList<>();
            // Example: with cache {"1:a"} and videos [a, b], b is missing, so both a and b are
            // fetched again.
            if (newsVideoIdLikeSet != null && containsAllIds(newsVideoIdLikeSet, VideoIds)) {
                newsVideoIdLikeList.addAll(newsVideoIdLikeSet);
                Constants.ArchiveYouTubeVideo_news3.likeList.clear();
                for (int j = 0; j < VideoIds.length; j++) {
                    boolean IsFound = false;
                    for (String videoItem : newsVideoIdLikeList) {
                        // The check above means each id has a matching entry, found here by a
                        // linear scan; "1:abc" gives state "1" for video "abc".
                        if (videoItem.split(":")[1].equals(VideoIds[j])) {
                            Constants.ArchiveYouTubeVideo_news3.likeList.add(videoItem.split(":")[0]);
                            IsFound = true;
                            break;
                        }
                    }
                    if (!IsFound) {
                        Constants.ArchiveYouTubeVideo_news3.likeList.add("null");
                    }
                }
            } else {
                SharedPreferences.Editor editor = preferencesForLikedVideo.edit();
                String Video_id;
                boolean failed = false;
                Constants.ArchiveYouTubeVideo_news3.likeList.clear();
                likelist.clear();
                for (int i = 0; i < VideoIds.length; i++) {
                    Video_id = VideoIds[i];
                    try {
                        // One request per video, in order on this thread, with the id and user key
                        // in the query string and an empty body.
                        String res = ServiceManager.CallPostService("http://api.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId=" + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_news3.likeList.add(res);
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                        // A failed call adds "null" so later indexes stay aligned with VideoIds.
                        Constants.ArchiveYouTubeVideo_news3.likeList.add("null");
                        failed = true;
                    }
                }
                Set<String> newNewsVideoIdLikeSet = new HashSet<>();
                // A null response is stored as "null:<id>" and later reads back as "null". The set
                // is stored only when every call succeeded, so later runs use the cache instead of the server.
                newNewsVideoIdLikeSet.addAll(likelist);
                if (!failed) {
                    editor.putStringSet("LIKEDVIDEOLISTNEWS3" + ":" + Constants.USER_KEY_INT_FROM_SERVER, newNewsVideoIdLikeSet);
                    editor.commit();
                }
            }
        }
        return null;
    }

    /**
     * Returns true when every id has at least one entry whose second colon-separated part equals
     * it; an empty ids array gives true. Entries without a colon are skipped. Each id scans the
     * whole set, so the cost grows with ids times entries. Example: set {"1:a", "0:b"} and ids [a,
     * c] give false because nothing matches "c".
     */
    private static boolean containsAllIds(Set<String> set, String[] ids) {
        for (String id : ids) {
            boolean found = false;
            for (String item : set) {
                String[] parts = item.split(":");
                if (parts.length > 1 && parts[1].equals(id)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
    }
}

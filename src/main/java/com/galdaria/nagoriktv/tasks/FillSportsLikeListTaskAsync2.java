/*
 * Fills, on a background thread, the shared like-status list for the sports2 archive, one status
 * per archive video in the same order. A per-user set of "status:videoId" strings in default
 * preferences serves as the cache. If the cache is present, it is read. If not, the vote service
 * is queried for each video, and the results are cached only when no call threw. A cache that
 * misses any video in the archive is deleted, so the following run refreshes from the service.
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

public class FillSportsLikeListTaskAsync2 extends AsyncTask {

    Context currentContext;
    String apiUrl;
    final ArrayList<String> likelist = new ArrayList<>();
    /**
     * The archive URL list is copied into an array at construction, and its elements are used as
     * the ids sent to the service.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;


    public FillSportsLikeListTaskAsync2(Context context, String apiUrl) {
        currentContext = context;
        this.apiUrl = apiUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        if (VideoIds != null) {

            final SharedPreferences preferencesForLikedVideo = PreferenceManager.getDefaultSharedPreferences(currentContext.getApplicationContext());
            // The key is a fixed prefix joined with the current user key, so each user has a
            // separate cache.
            Set<String> showsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTSPORTS2:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> showsVideoIdLikeList = new ArrayList<>();

            // Any stored set, even an empty one, is used instead of calling the service.
            if (showsVideoIdLikeSet != null) {
                showsVideoIdLikeList.addAll(showsVideoIdLikeSet);
                // Clearing keeps likeList index-aligned with VideoIds instead of appending to an
                // earlier run's values.
                Constants.ArchiveYouTubeVideo_sports2.likeList.clear();
                for (int i = 0; i < VideoIds.length; i++) {
                    String Video_Id = VideoIds[i];
                    boolean itemFound = false;
                    for (String videoItem : showsVideoIdLikeList) {
                        // Entries are "status:videoId"; index 1 is compared with the id and index
                        // 0 is the status added.
                        if (videoItem.split(":")[1].equals(Video_Id)) {
                            Constants.ArchiveYouTubeVideo_sports2.likeList.add(videoItem.split(":")[0]);
                            itemFound = true;
                            break;
                        }
                    }
                    if (!itemFound) {
                        Constants.ArchiveYouTubeVideo_sports2.likeList.add("null");
                        // Removing the entry means the next run fetches all videos again; for
                        // example, ids [a, b] with cache {"1:a"} yield ["1", "null"] and an empty
                        // key.
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTSPORTS2:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            } else {
                SharedPreferences.Editor editor = preferencesForLikedVideo.edit();
                Constants.ArchiveYouTubeVideo_sports2.likeList.clear();
                likelist.clear();
                // Records whether any call threw, so that partial results are not cached.
                boolean anyCallFailed = false;
                for (int i = 0; i < VideoIds.length; i++) {

                    String Video_id = VideoIds[i];
                    try {
                        // If this call throws, that video gets "null" in likeList and the cache is not saved.
                        String res = ServiceManager.CallPostService("http://votes-service.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId="
                                + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_sports2.likeList.add(res);
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception exc) {
                        Constants.ArchiveYouTubeVideo_sports2.likeList.add("null");
                        anyCallFailed = true;
                        exc.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, exc);
                    }
                }
                // The pairs go into a HashSet, which collapses duplicates before storing.
                Set<String> newShowsVideoIdLikeSet = new HashSet<>();
                newShowsVideoIdLikeSet.addAll(likelist);
                // For example, if 2 of 5 calls throw, this run shows "null" at those two positions
                // and nothing is cached, so the next run retries all five.
                if (!anyCallFailed) {
                    editor.putStringSet("LIKEDVIDEOLISTSPORTS2:" + Constants.USER_KEY_INT_FROM_SERVER, newShowsVideoIdLikeSet);
                    editor.commit();
                }

            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
    }
}

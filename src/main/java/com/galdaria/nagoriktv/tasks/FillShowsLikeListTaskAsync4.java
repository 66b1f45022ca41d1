/*
 * Fills, on a background thread, the shared like-status list for the shows4 archive so that
 * position i holds the status of the i-th archive video. A per-user preference entry caches
 * "status:videoId" strings. When that entry exists, statuses are read from it. Otherwise each
 * video is checked with one POST to the vote service, and the cache is written only if every call
 * returned. If a cache lacks any current video, it is deleted, so the next run asks the service
 * again.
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

public class FillShowsLikeListTaskAsync4 extends AsyncTask {

    Context currentContext;
    String apiUrl;

    /**
     * Collects "status:videoId" pairs in the service branch; these become the cached set.
     */
    final ArrayList<String> likelist = new ArrayList<>();
    /**
     * Copies the archive's URL list into an array when the task is constructed, so changes to the
     * list after that are not seen by this run.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;

    public FillShowsLikeListTaskAsync4(Context context, String apiUrl) {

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
            Set<String> showsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTSHOWS4:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> showsVideoIdLikeList = new ArrayList<>();

            // While any set is stored under this key, the service is not queried for this
            // user.
            if (showsVideoIdLikeSet != null) {
                showsVideoIdLikeList.addAll(showsVideoIdLikeSet);
                // Cleared before refilling so that likeList stays index-aligned with VideoIds
                // instead of appending after an earlier run's values.
                Constants.ArchiveYouTubeVideo_shows4.likeList.clear();

                for (int i = 0; i < VideoIds.length; i++) {
                    String Video_Id = VideoIds[i];
                    boolean itemFound = false;
                    for (String videoItem : showsVideoIdLikeList) {
                        // Each cached entry is "status:videoId", so index 1 is the id and index 0
                        // the status; for example "1:abc" matches video abc and adds "1".
                        if (videoItem.split(":")[1].equals(Video_Id)) {
                            Constants.ArchiveYouTubeVideo_shows4.likeList.add(videoItem.split(":")[0]);
                            itemFound = true;
                            break;
                        }
                    }
                    if (!itemFound) {
                        Constants.ArchiveYouTubeVideo_shows4.likeList.add("null");
                        // The stale cache is removed so that the next run takes the service
                        // branch; for example, ids [a, b] with cache {"1:a"} give likeList ["1",
                        // "null"] and delete the key.
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTSHOWS4:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            } else {
                SharedPreferences.Editor editor = preferencesForLikedVideo.edit();
                Constants.ArchiveYouTubeVideo_shows4.likeList.clear();
                likelist.clear();
                for (int i = 0; i < VideoIds.length; i++) {
                    String Video_id = VideoIds[i];
                    try {

                        String res = ServiceManager.CallPostService("http://votes-service.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId="
                                + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_shows4.likeList.add(res);
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception exc) {
                        // Keep likeList index-aligned with VideoIds; "null" marks a missing value.
                        Constants.ArchiveYouTubeVideo_shows4.likeList.add("null");
                        exc.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, exc);
                    }
                }

                // A HashSet drops duplicate pairs, so an id listed twice is stored once; the
                // lookup loop still finds it for both positions.
                Set<String> newShowsVideoIdLikeSet = new HashSet<>();
                newShowsVideoIdLikeSet.addAll(likelist);
                // Only successful calls add to likelist, so equal sizes mean no call threw; with 3
                // ids and one failure the size is 2 and nothing is saved. An empty archive saves
                // an empty set, which later runs read as a cache.
                if (likelist.size() == VideoIds.length) {
                    editor.putStringSet("LIKEDVIDEOLISTSHOWS4:" + Constants.USER_KEY_INT_FROM_SERVER, newShowsVideoIdLikeSet);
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

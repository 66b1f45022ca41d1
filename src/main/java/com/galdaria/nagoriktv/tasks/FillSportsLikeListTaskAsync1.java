/*
 * Fills, on a background thread, the shared like-status list for the sports1 archive, keeping one
 * status per archive video in list order. Statuses come from a per-user cached set of
 * "status:videoId" strings in default preferences when one exists. Otherwise each video is checked
 * with one POST to the vote service. The fetched pairs are cached only if every call succeeded. A
 * cache that lacks a current video is deleted, so the next run goes back to the service.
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

public class FillSportsLikeListTaskAsync1 extends AsyncTask {

    Context currentContext;
    String apiUrl;
    final ArrayList<String> likelist = new ArrayList<>();
    /**
     * A copy of the archive URL list made when the task is constructed; its order sets the order
     * of likeList.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;


    public FillSportsLikeListTaskAsync1(Context context, String apiUrl) {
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
            // The cache key is a fixed prefix plus the current user key, so switching users reads
            // a different entry.
            Set<String> showsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTSPORTS1:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> showsVideoIdLikeList = new ArrayList<>();

            // Any stored set, even an empty one, skips the service on this run.
            if (showsVideoIdLikeSet != null) {
                showsVideoIdLikeList.addAll(showsVideoIdLikeSet);
                // Emptied first so the statuses written below line up with VideoIds by index.
                Constants.ArchiveYouTubeVideo_sports1.likeList.clear();
                for (int i = 0; i < VideoIds.length; i++) {
                    String Video_Id = VideoIds[i];
                    boolean itemFound = false;
                    for (String videoItem : showsVideoIdLikeList) {
                        // An entry "status:videoId" splits into status at index 0 and id at index
                        // 1; "1:xyz" gives "1" for video xyz.
                        if (videoItem.split(":")[1].equals(Video_Id)) {
                            Constants.ArchiveYouTubeVideo_sports1.likeList.add(videoItem.split(":")[0]);
                            itemFound = true;
                            break;
                        }
                    }
                    if (!itemFound) {
                        Constants.ArchiveYouTubeVideo_sports1.likeList.add("null");
                        // The whole cache entry is removed so the next run refetches every video;
                        // with ids [a, b, c] and cache {"1:a", "0:c"}, likeList becomes ["1",
                        // "null", "0"].
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTSPORTS1:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            } else {
                SharedPreferences.Editor editor = preferencesForLikedVideo.edit();
                Constants.ArchiveYouTubeVideo_sports1.likeList.clear();
                likelist.clear();
                // Becomes true when any call throws, which blocks saving the cache.
                boolean anyFailed = false;
                for (int i = 0; i < VideoIds.length; i++) {

                    String Video_id = VideoIds[i];
                    try {
                        String res = ServiceManager.CallPostService("http://votes-service.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId="
                                + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_sports1.likeList.add(res);
                        // The same response is stored as the live status and as the pair to cache.
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception exc) {
                        Constants.ArchiveYouTubeVideo_sports1.likeList.add("null");
                        anyFailed = true;
                        exc.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, exc);
                    }
                }
                // A HashSet keeps one copy of each pair, so repeated ids are cached once and still
                // match every position on lookup.
                Set<String> newShowsVideoIdLikeSet = new HashSet<>();
                newShowsVideoIdLikeSet.addAll(likelist);
                // With no ids nothing fails, so an empty set is saved and later runs read it as a
                // cache.
                if (!anyFailed) {
                    editor.putStringSet("LIKEDVIDEOLISTSPORTS1:" + Constants.USER_KEY_INT_FROM_SERVER, newShowsVideoIdLikeSet);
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

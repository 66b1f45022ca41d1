/*
 * Fills, on a background thread, the shared like-status list for the sports3 archive, in the same
 * order as that archive's video list. It first looks for a per-user cached set of "status:videoId"
 * strings in default preferences. If the set exists, statuses are read from it. Otherwise one POST
 * per video asks the vote service, and the results are saved only if every call succeeded. A
 * cached set that lacks any current video is deleted, forcing a service refresh on the next run.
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

public class FillSportsLikeListTaskAsync3 extends AsyncTask {

    Context currentContext;
    String apiUrl;
    final ArrayList<String> likelist = new ArrayList<>();
    /**
     * A copy of the archive URL list taken when the task is constructed; each element acts as a
     * video id.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;


    public FillSportsLikeListTaskAsync3(Context context, String apiUrl) {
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
            // The cache key joins a fixed prefix with the user key, so each user's cache is kept
            // apart.
            Set<String> showsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTSPORTS3:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> showsVideoIdLikeList = new ArrayList<>();

            // A stored set of any size means the service is not queried on this run.
            if (showsVideoIdLikeSet != null) {
                showsVideoIdLikeList.addAll(showsVideoIdLikeSet);
                // Clearing first keeps position i of likeList tied to VideoIds[i].
                Constants.ArchiveYouTubeVideo_sports3.likeList.clear();
                for (int i = 0; i < VideoIds.length; i++) {
                    String Video_Id = VideoIds[i];
                    boolean itemFound = false;
                    for (String videoItem : showsVideoIdLikeList) {
                        // "status:videoId" splits so that index 1 is the id and index 0 the
                        // status; "0:q" gives "0" for video q.
                        if (videoItem.split(":")[1].equals(Video_Id)) {
                            Constants.ArchiveYouTubeVideo_sports3.likeList.add(videoItem.split(":")[0]);
                            itemFound = true;
                            break;
                        }
                    }
                    if (!itemFound) {
                        Constants.ArchiveYouTubeVideo_sports3.likeList.add("null");
                        // Deleting the entry makes the next run call the service for every video;
                        // ids [p, q] with {"0:q"} give ["null", "0"].
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTSPORTS3:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            } else {
                SharedPreferences.Editor editor = preferencesForLikedVideo.edit();


                Constants.ArchiveYouTubeVideo_sports3.likeList.clear();
                likelist.clear();
                // Starts true and is cleared by any failed call; it decides whether the cache is
                // written.
                boolean allFetched = true;
                for (int i = 0; i < VideoIds.length; i++) {

                    String Video_id = VideoIds[i];
                    try {
                        String res = ServiceManager.CallPostService("http://votes-service.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId="
                                + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_sports3.likeList.add(res);
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, exc);
                        // "null" still fills this slot, so later positions stay aligned with their
                        // videos.
                        Constants.ArchiveYouTubeVideo_sports3.likeList.add("null");
                        allFetched = false;
                    }
                }

                // A HashSet removes duplicate pairs before they are stored.
                Set<String> newShowsVideoIdLikeSet = new HashSet<>();
                newShowsVideoIdLikeSet.addAll(likelist);
                // An empty archive leaves this true, so an empty set is saved and later runs treat
                // it as a cache.
                if (allFetched) {
                    editor.putStringSet("LIKEDVIDEOLISTSPORTS3:" + Constants.USER_KEY_INT_FROM_SERVER, newShowsVideoIdLikeSet);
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

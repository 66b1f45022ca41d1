/*
 * Fills, on a background thread, the shared like-status list for the shows5 archive, one entry per
 * archive video in the same order. It first looks for a per-user cached set of "status:videoId"
 * strings in default preferences. If the set is found, statuses are taken from it. If not, the
 * vote service is called once per video, and the collected pairs are cached only when no call
 * threw. A cache missing any current video is removed, so the following run fetches again.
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

public class FillShowsLikeListTaskAsync5 extends AsyncTask {

    Context currentContext;
    String apiUrl;

    final ArrayList<String> likelist = new ArrayList<>();
    /**
     * A copy of the archive URL list taken at construction; each element is used as the video id
     * in lookups and service calls.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;

    public FillShowsLikeListTaskAsync5(Context context, String apiUrl) {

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
            // The key joins a fixed prefix with the current user key, so each user has a separate
            // cache.
            Set<String> showsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTSHOWS5:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> showsVideoIdLikeList = new ArrayList<>();

            if (showsVideoIdLikeSet != null) {
                showsVideoIdLikeList.addAll(showsVideoIdLikeSet);
                // Clearing first keeps position i of likeList matched to VideoIds[i].
                Constants.ArchiveYouTubeVideo_shows5.likeList.clear();

                for (int i = 0; i < VideoIds.length; i++) {
                    String Video_Id = VideoIds[i];
                    boolean itemFound = false;
                    for (String videoItem : showsVideoIdLikeList) {
                        // Splitting "status:videoId" on the colon gives the status at index 0 and
                        // the id at index 1.
                        if (videoItem.split(":")[1].equals(Video_Id)) {
                            Constants.ArchiveYouTubeVideo_shows5.likeList.add(videoItem.split(":")[0]);
                            itemFound = true;
                            break;
                        }
                    }
                    if (!itemFound) {
                        Constants.ArchiveYouTubeVideo_shows5.likeList.add("null");
                        // Dropping the whole entry, not just the missing id, forces a full service
                        // refresh next time; ids [a, b] with {"0:b"} give ["null", "0"].
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTSHOWS5:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            } else {
                SharedPreferences.Editor editor = preferencesForLikedVideo.edit();
                Constants.ArchiveYouTubeVideo_shows5.likeList.clear();
                likelist.clear();
                // Set by any failed call; it decides whether this run's results are cached.
                boolean anyFailed = false;
                for (int i = 0; i < VideoIds.length; i++) {
                    String Video_id = VideoIds[i];
                    try {

                        String res = ServiceManager.CallPostService("http://votes-service.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId="
                                + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_shows5.likeList.add(res);
                        // The same response feeds both the live list and the pair that will be
                        // cached, so both hold identical statuses.
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception exc) {
                        Constants.ArchiveYouTubeVideo_shows5.likeList.add("null");
                        anyFailed = true;
                        exc.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, exc);
                    }
                }

                Set<String> newShowsVideoIdLikeSet = new HashSet<>();
                newShowsVideoIdLikeSet.addAll(likelist);
                // A partial result is never cached; for example, if 1 of 4 calls throws, likeList
                // holds that "null" for this run and the next run queries the service again.
                if (!anyFailed) {
                    editor.putStringSet("LIKEDVIDEOLISTSHOWS5:" + Constants.USER_KEY_INT_FROM_SERVER, newShowsVideoIdLikeSet);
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

/*
 * Prepares the shared like list for the third top-rate archive on a background thread, keeping one
 * answer per video ID in the archive's order. The answers are read from a saved set of
 * "response:videoId" strings keyed by the user key when such a set exists. When it does not, each
 * ID is queried from the vote service and the collected pairs are saved, provided no call failed.
 * Constants must supply the archive list at construction and the user key during execution.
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

public class FillTopRateLikeListTaskAsync3 extends AsyncTask {

    Context currentContext;
    String apiUrl;
    /**
     * Holds the "response:videoId" strings from this fetch; they are copied into the set that is
     * saved at the end.
     */
    final ArrayList<String> likelist = new ArrayList<String>();
    /**
     * Read from the shared archive list when the task is instantiated, so it reflects the list at
     * that moment.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds =  fileUrls;

    public FillTopRateLikeListTaskAsync3(Context activity, String url)
    {
        currentContext = activity;
        apiUrl = url;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();

    }

    @Override
    protected Object doInBackground(Object[] params) {
        SharedPreferences preferencesForLikedVideo;
        SharedPreferences.Editor editor;
        if(VideoIds ==null){}else {

            preferencesForLikedVideo = PreferenceManager.getDefaultSharedPreferences(currentContext.getApplicationContext());
            Set<String> showsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTTOPRATE3:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> showsVideoIdLikeList = new ArrayList<String>();

            if(showsVideoIdLikeSet !=null) {
                showsVideoIdLikeList.addAll(showsVideoIdLikeSet);
                Constants.ArchiveYouTubeVideo_toprate3.likeList.clear();
                for (int i = 0; i < VideoIds.length; i++) {
                    boolean flag = false;
                    for (String x : showsVideoIdLikeList) {
                        // Matches on the part after ":" and records the part before it. Example:
                        // saved {"yes:p"} and IDs [q, p] give likeList ["null", "yes"], and the
                        // saved set is removed because q is missing.
                        if (x.split(":")[1].equals(VideoIds[i])) {
                            Constants.ArchiveYouTubeVideo_toprate3.likeList.add(x.split(":")[0]);
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        Constants.ArchiveYouTubeVideo_toprate3.likeList.add("null");
                        // Removing the saved set means the next run goes to the network and stores
                        // answers covering the current IDs.
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTTOPRATE3:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            }else
            {


                editor = preferencesForLikedVideo.edit();
                // Reset before the loop so that indexes in likeList correspond to VideoIds.
                Constants.ArchiveYouTubeVideo_toprate3.likeList.clear();
                likelist.clear();
                String res = "";
                boolean anyFailed = false;

                //making like list

                for(int i=0;i<VideoIds.length;i++)
                {
                    String Video_id = VideoIds[i];
                    // A failed call adds a "null" placeholder, so likeList stays aligned with VideoIds.
                    try {
                        res = ServiceManager.CallPostService("http://votes-api.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId="+ Video_id +"&userKey="+Constants.USER_KEY_INT_FROM_SERVER, "");

                        Constants.ArchiveYouTubeVideo_toprate3.likeList.add(res);
                        // The answer and the ID are joined by ":", e.g. "0:q", the same form the
                        // stored branch splits.
                        likelist.add(res+":"+Video_id);

                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                        Constants.ArchiveYouTubeVideo_toprate3.likeList.add("null");
                        anyFailed = true;

                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, exception);
                    }
                }
                //PERSIST THE LIKE LIST TO THE SHARED PREF
                Set<String> newShowsVideoIdLikeSet = new HashSet<String>();
                // Duplicate pairs collapse in the HashSet, so the saved set can hold fewer entries
                // than VideoIds has IDs.
                newShowsVideoIdLikeSet.addAll(likelist);
                // This is stored only if every call succeeded, so a later run retries after a
                // failure.
                if (!anyFailed) {
                    editor.putStringSet("LIKEDVIDEOLISTTOPRATE3:" + Constants.USER_KEY_INT_FROM_SERVER, newShowsVideoIdLikeSet);

                    editor.commit();
                }



            }


        }
        // Returns null; the results stay in the shared likeList and the saved preference set.
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
    }
}

/*
 * Computes the shared like list for the second top-rate archive in the background, with entry i
 * answering for video ID i of that archive. If a saved set of "response:videoId" strings exists
 * for the current user key, that set supplies the answers without network calls. Otherwise the
 * vote service is queried per ID, and the set is saved after a run without failures. Constants
 * must hold the archive list before construction and the user key before the run.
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

public class FillTopRateLikeListTaskAsync2 extends AsyncTask {

    Context currentContext;
    String apiUrl;
    /**
     * Receives each successful answer joined to its ID by ":"; these strings are what the saved
     * set contains.
     */
    final ArrayList<String> likelist = new ArrayList<String>();
    /**
     * A copy of the archive list at the moment the task is created; VideoIds points to the same
     * array.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds =  fileUrls;

    public FillTopRateLikeListTaskAsync2(Context activity, String url)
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
            // The preference key joins a fixed prefix with the user key, so switching users reads
            // a different saved set, or null if none has been saved for that user.
            Set<String> showsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTTOPRATE2:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> showsVideoIdLikeList = new ArrayList<String>();

            if(showsVideoIdLikeSet !=null) {
                showsVideoIdLikeList.addAll(showsVideoIdLikeSet);
                Constants.ArchiveYouTubeVideo_toprate2.likeList.clear();
                for (int i = 0; i < VideoIds.length; i++) {
                    boolean flag = false;
                    for (String x : showsVideoIdLikeList) {
                        // The first saved entry whose ID part equals this ID supplies the answer
                        // part. Example: saved {"1:a"} and IDs [a] give likeList ["1"], and the
                        // saved set is kept.
                        if (x.split(":")[1].equals(VideoIds[i])) {
                            Constants.ArchiveYouTubeVideo_toprate2.likeList.add(x.split(":")[0]);
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        Constants.ArchiveYouTubeVideo_toprate2.likeList.add("null");
                        // Any current ID without a saved answer invalidates the whole set, so the
                        // next run refetches it; this run still finishes from the local copy.
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTTOPRATE2:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            }else
            {


                editor = preferencesForLikedVideo.edit();
                // Emptied before refetching so that no answers from an earlier run remain ahead of
                // the new ones.
                Constants.ArchiveYouTubeVideo_toprate2.likeList.clear();
                likelist.clear();
                String res = "";
                boolean anyCallFailed = false;

                //making like list

                for(int i=0;i<VideoIds.length;i++)
                {
                    String Video_id = VideoIds[i];
                    // On failure a "null" slot is added for this video, so positions after it stay aligned.
                    try {
                        res = ServiceManager.CallPostService("http://votes-api.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId="+ Video_id +"&userKey="+Constants.USER_KEY_INT_FROM_SERVER, "");

                        Constants.ArchiveYouTubeVideo_toprate2.likeList.add(res);
                        // Example: IDs [a, b] with answers "1" and "0" give likeList ["1", "0"]
                        // and saved pairs "1:a" and "0:b".
                        likelist.add(res+":"+Video_id);

                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();

                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, exception);
                        Constants.ArchiveYouTubeVideo_toprate2.likeList.add("null");
                        anyCallFailed = true;
                    }
                }
                //PERSIST THE LIKE LIST TO THE SHARED PREF
                Set<String> newShowsVideoIdLikeSet = new HashSet<String>();
                newShowsVideoIdLikeSet.addAll(likelist);
                // This is saved only when every call succeeded, even when empty, which makes every
                // later run take the stored branch until a video is missing from it.
                if (!anyCallFailed) {
                    editor.putStringSet("LIKEDVIDEOLISTTOPRATE2:" + Constants.USER_KEY_INT_FROM_SERVER, newShowsVideoIdLikeSet);

                    editor.commit();
                }



            }


        }
        // The method gives back null; its work is visible only through the shared likeList and the
        // preferences.
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
    }
}

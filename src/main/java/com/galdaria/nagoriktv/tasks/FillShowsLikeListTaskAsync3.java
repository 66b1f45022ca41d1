/*
 * Fills Constants.ArchiveYouTubeVideo_shows3.likeList in the background, with one result string
 * per video in that section's archive list. A set cached for the current user in the default
 * SharedPreferences is used if one exists. Otherwise each video is sent to the vote service, and
 * the results are saved for the next run. In both branches the list follows the order of the ids,
 * and "null" fills any slot without a result.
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

public class FillShowsLikeListTaskAsync3 extends AsyncTask<Object, Void, Object>
{
    Context currentContext;
    String apiUrl;
    final ArrayList<String> likelist = new ArrayList<String>();
    /**
     * The array is copied from the archive list when the task is built, so this run handles
     * exactly the videos present at that time; VideoIds is the same array.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;
    public FillShowsLikeListTaskAsync3(Context context, String api_url)
    {
        currentContext = context;
        apiUrl = api_url;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        if(VideoIds != null)
        {
            SharedPreferences preferencesForLikedVideo = PreferenceManager.getDefaultSharedPreferences(currentContext.getApplicationContext());
            // The key holds both the section tag and the user key. Without a saved set, the
            // service branch runs.
            Set<String> showsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTSHOWS3:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> showsVideoIdLikeList = new ArrayList<String>();
            if(showsVideoIdLikeSet != null){
                showsVideoIdLikeList.addAll(showsVideoIdLikeSet);
                // Clearing the list before the loop means that, after it, the list holds one entry
                // per id.
                Constants.ArchiveYouTubeVideo_shows3.likeList.clear();

                for (int i = 0; i < VideoIds.length; i++)
                {
                    boolean videoFound = false;
                    for (String videoItem : showsVideoIdLikeList)
                    {

                        // Each entry looks like "result:videoId". The entry "x:abc" matches the id
                        // "abc" and contributes "x".
                        if(videoItem.split(":")[1].equals(VideoIds[i]))
                        {
                            videoFound = true;
                            Constants.ArchiveYouTubeVideo_shows3.likeList.add((videoItem.split(":")[0]));
                            // Only the first matching entry counts for each id.
                            break;
                        }
                    }
                    if(videoFound == false)
                    {
                        Constants.ArchiveYouTubeVideo_shows3.likeList.add("null");
                        // Removing the key means the next run rebuilds the cache from the service.
                        // The current run carries on with what it already read.
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTSHOWS3:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            }else {
                // Once written, this set makes later runs for this user use the cache until a video
                // is missing from it. It is written only when every call succeeds.
                SharedPreferences.Editor editor1 = preferencesForLikedVideo.edit();
                Constants.ArchiveYouTubeVideo_shows3.likeList.clear();
                String res;
                boolean callFailed = false;
                likelist.clear();
                for (int i = 0; i < VideoIds.length; i++)
                {
                    String Video_id = VideoIds[i];
                    try {
                        res = ServiceManager.CallPostService("http://vote-service.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId=" + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_shows3.likeList.add(res);
                        // Results are paired with ids because the HashSet does not keep order, so
                        // the cache branch finds results by id.
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception e) {
                        // The placeholder keeps the list's positions matched to VideoIds after a
                        // failed call.
                        Constants.ArchiveYouTubeVideo_shows3.likeList.add("null");
                        callFailed = true;
                        e.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                    }
                }
                Set<String> newShowsVideoIdLikeSet = new HashSet<String>();
                newShowsVideoIdLikeSet.addAll(likelist);
                if (!callFailed) {
                    editor1.putStringSet("LIKEDVIDEOLISTSHOWS3:" + Constants.USER_KEY_INT_FROM_SERVER, newShowsVideoIdLikeSet);
                    editor1.commit();
                }
            }
        }
       // Nothing is returned; callers see the outcome through likeList and the preference.
       return null;
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
    }
}

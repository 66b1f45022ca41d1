/*
 * Fills Constants.ArchiveYouTubeVideo_shows1.likeList in the background, with one entry per video
 * in that section's archive list. The task first looks in the default SharedPreferences for a set
 * cached for the current user. If the set exists, each video's stored result is found by id. If
 * not, the vote service is called for each video and the results are stored for later runs. The
 * list ends up in id order, with "null" where a video has no result.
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

public class FillShowsLikeListTaskAsync1 extends AsyncTask<Object, Void, Object>
{
    Context currentContext;
    String apiUrl;
    final ArrayList<String> likelist = new ArrayList<String>();
    /**
     * Copying the archive list when the task is built fixes the set of videos for this run;
     * VideoIds is an alias for the same array.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;
    public FillShowsLikeListTaskAsync1(Context context, String api_url)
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
            // The key is the section tag plus the user key. A null set means no cache exists, and
            // the service branch runs instead.
            Set<String> showsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTSHOWS1:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> showsVideoIdLikeList = new ArrayList<String>();
            if(showsVideoIdLikeSet != null){
                showsVideoIdLikeList.addAll(showsVideoIdLikeSet);
                // The list is emptied before it is refilled, so after the loop its size equals
                // VideoIds.length.
                Constants.ArchiveYouTubeVideo_shows1.likeList.clear();

                for (int i = 0; i < VideoIds.length; i++)
                {
                    boolean videoFound = false;
                    for (String videoItem : showsVideoIdLikeList)
                    {

                        // The stored format is "result:videoId". For example, "x:abc" becomes
                        // ["x", "abc"]; a match on "abc" appends "x".
                        if(videoItem.split(":")[1].equals(VideoIds[i]))
                        {
                            videoFound = true;
                            Constants.ArchiveYouTubeVideo_shows1.likeList.add((videoItem.split(":")[0]));
                            // Breaking after a match adds one entry per id, even if the set
                            // contains several entries for that id.
                            break;
                        }
                    }
                    if(videoFound == false)
                    {
                        Constants.ArchiveYouTubeVideo_shows1.likeList.add("null");
                        // Any video missing from the cache drops the whole key, so the next run
                        // takes the service branch. This run finishes from the list it already
                        // loaded.
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTSHOWS1:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            }else {
                // After this set is saved, later runs for this user read the cache and skip the
                // service until a video is missing from it. The set is not saved if any call failed.
                SharedPreferences.Editor editor1 = preferencesForLikedVideo.edit();
                Constants.ArchiveYouTubeVideo_shows1.likeList.clear();
                String res;
                boolean callFailed = false;
                likelist.clear();
                for (int i = 0; i < VideoIds.length; i++)
                {
                    String Video_id = VideoIds[i];

                    try {

                        res = ServiceManager.CallPostService("http://vote-service.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId=" + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_shows1.likeList.add(res);
                        // The video id is kept next to its result because the HashSet keeps no
                        // order, so lookups must go by id.
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                        // The "null" entry keeps the remaining results aligned with their ids.
                        Constants.ArchiveYouTubeVideo_shows1.likeList.add("null");
                        callFailed = true;
                    }
                }
                Set<String> newShowsVideoIdLikeSet = new HashSet<String>();
                newShowsVideoIdLikeSet.addAll(likelist);
                if (!callFailed) {
                    editor1.putStringSet("LIKEDVIDEOLISTSHOWS1:" + Constants.USER_KEY_INT_FROM_SERVER, newShowsVideoIdLikeSet);
                    editor1.commit();
                }
            }
        }
       // Nothing is returned; results are shared through likeList and the preference.
       return null;
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
    }
}

/*
 * Fills Constants.ArchiveYouTubeVideo_news4.likeList on a background thread, with one string per
 * video in that section's archive list. If a per-user cached set exists in the default
 * SharedPreferences, each video's result is looked up in it. If not, the vote service is called
 * once per video and the results are cached for the next run. Both branches leave likeList in the
 * same order as the ids, with "null" in any slot that has no result.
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

public class FillNewsLikeListTaskAsync4 extends AsyncTask<Object, Void, Object>
{
    Context currentContext;
    String apiUrl;
    final ArrayList<String> likelist = new ArrayList<String>();
    /**
     * toArray copies the list into a new array when the task is built, so videos added to the
     * archive list later are not seen by this run; VideoIds is the same array.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;
    public FillNewsLikeListTaskAsync4(Context context, String api_url)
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
            // The key joins the section tag and the user key, so each user has a separate cache
            // per section. A null result means nothing is cached yet, and control goes to the
            // service branch.
            Set<String> newsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTNEWS4:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> newsVideoIdLikeList = new ArrayList<String>();
            if(newsVideoIdLikeSet != null){
                newsVideoIdLikeList.addAll(newsVideoIdLikeSet);
                // Clearing first means that, after the loop, likeList holds exactly one entry per
                // VideoIds element.
                Constants.ArchiveYouTubeVideo_news4.likeList.clear();

                for (int i = 0; i < VideoIds.length; i++)
                {
                    boolean videoFound = false;
                    for (String videoItem : newsVideoIdLikeList)
                    {

                        // Cached entries have the form "result:videoId". For example, "x:abc"
                        // splits into ["x", "abc"], so when VideoIds[i] is "abc", "x" is appended.
                        if(videoItem.split(":")[1].equals(VideoIds[i]))
                        {
                            videoFound = true;
                            Constants.ArchiveYouTubeVideo_news4.likeList.add((videoItem.split(":")[0]));
                            break;
                        }
                    }
                    if(videoFound == false)
                    {
                        Constants.ArchiveYouTubeVideo_news4.likeList.add("null");
                        // One miss drops the whole cached set, and the next run rebuilds it from
                        // the service. This run still completes from the in-memory copy.
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTNEWS4:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            }else {
                // Once this set is saved, later runs take the cache branch until a video is
                // missing from it. The set is saved only if every call succeeded.
                SharedPreferences.Editor editor1 = preferencesForLikedVideo.edit();
                Constants.ArchiveYouTubeVideo_news4.likeList.clear();
                String res;
                boolean callFailed = false;
                likelist.clear();
                for (int i = 0; i < VideoIds.length; i++)
                {
                    String Video_id = VideoIds[i];

                    try {

                        res = ServiceManager.CallPostService("http://vote-service.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId=" + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_news4.likeList.add(res);
                        // The id is stored with the result because the HashSet loses order, so the
                        // cache branch has to match by id instead of by position.
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                        // The "null" placeholder keeps likeList aligned index-for-index with
                        // VideoIds.
                        Constants.ArchiveYouTubeVideo_news4.likeList.add("null");
                        callFailed = true;

                    }
                }
                Set<String> newNewsVideoIdLikeSet = new HashSet<String>();
                newNewsVideoIdLikeSet.addAll(likelist);
                if(!callFailed)
                {
                    editor1.putStringSet("LIKEDVIDEOLISTNEWS4:" + Constants.USER_KEY_INT_FROM_SERVER, newNewsVideoIdLikeSet);
                    editor1.commit();
                }
            }
        }
       // The task returns nothing; its only output is the shared likeList and the saved
       // preference.
       return null;
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
    }
}

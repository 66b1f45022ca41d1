/*
 * Fills Constants.ArchiveYouTubeVideo_shows2.likeList off the main thread, with one string per id
 * in that section's archive list. When a per-user set is cached in the default SharedPreferences,
 * results are read from it by id. Otherwise the vote service is queried for each id and the
 * answers are cached. Each branch adds exactly one entry per id, in order, using "null" where no
 * answer is available.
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

public class FillShowsLikeListTaskAsync2 extends AsyncTask<Object, Void, Object>
{
    Context currentContext;
    String apiUrl;
    final ArrayList<String> likelist = new ArrayList<String>();
    /**
     * The ids are taken when the task is constructed, so later changes to the archive list do not
     * affect this run; VideoIds and fileUrls point to the same array.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;
    public FillShowsLikeListTaskAsync2(Context context, String api_url)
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
            // One cache exists per section and user. A null return means the service branch will
            // run.
            Set<String> showsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTSHOWS2:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> showsVideoIdLikeList = new ArrayList<String>();
            if(showsVideoIdLikeSet != null){
                showsVideoIdLikeList.addAll(showsVideoIdLikeSet);
                // Clearing the list drops results from earlier runs, so the loop below fully
                // defines the list's contents.
                Constants.ArchiveYouTubeVideo_shows2.likeList.clear();

                for (int i = 0; i < VideoIds.length; i++)
                {
                    boolean videoFound = false;
                    for (String videoItem : showsVideoIdLikeList)
                    {

                        // Entries are stored as "result:videoId". With the entry "x:abc" and the
                        // id "abc", "x" is appended.
                        if(videoItem.split(":")[1].equals(VideoIds[i]))
                        {
                            videoFound = true;
                            Constants.ArchiveYouTubeVideo_shows2.likeList.add((videoItem.split(":")[0]));
                            // The break makes sure only one result is taken for each id.
                            break;
                        }
                    }
                    if(videoFound == false)
                    {
                        Constants.ArchiveYouTubeVideo_shows2.likeList.add("null");
                        // One id missing from the cache clears the cache, and the next run fetches
                        // everything again. This run still finishes using its loaded copy.
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTSHOWS2:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            }else {
                // Saving this set switches later runs for this user to the cache branch (until a
                // video is missing from it), so it is saved only when every call succeeded.
                SharedPreferences.Editor editor1 = preferencesForLikedVideo.edit();
                Constants.ArchiveYouTubeVideo_shows2.likeList.clear();
                String res;
                likelist.clear();
                boolean callFailed = false;
                for (int i = 0; i < VideoIds.length; i++)
                {
                    String Video_id = VideoIds[i];

                    try {
                        res = ServiceManager.CallPostService("http://vote-service.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId=" + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_shows2.likeList.add(res);
                        // The id is saved together with the result because the HashSet loses
                        // insertion order, and the cache branch matches by id.
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception e) {
                        callFailed = true;
                        // A placeholder is added on failure, so each later result stays at the
                        // index of its id.
                        Constants.ArchiveYouTubeVideo_shows2.likeList.add("null");
                        e.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                    }
                }
                Set<String> newShowsVideoIdLikeSet = new HashSet<String>();
                newShowsVideoIdLikeSet.addAll(likelist);
                if (!callFailed) {
                    editor1.putStringSet("LIKEDVIDEOLISTSHOWS2:" + Constants.USER_KEY_INT_FROM_SERVER, newShowsVideoIdLikeSet);
                    editor1.commit();
                }
            }
        }
       // The returned value is always null; the outputs are likeList and the saved set.
       return null;
    }
    @Override
    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
    }
}

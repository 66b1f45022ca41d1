/*
 * Fills Constants.ArchiveYouTubeVideo_news5.likeList on a worker thread, with one string for each
 * id in that section's archive list. A string set cached per user in the default SharedPreferences
 * is used when it exists. Otherwise the vote service is asked about every id in turn, and the
 * answers are saved for the next run. In both branches, position i of likeList corresponds to
 * VideoIds[i], and "null" marks an id that has no answer.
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

public class FillNewsLikeListTaskAsync5 extends AsyncTask<Object, Void, Object>
{
    Context currentContext;
    String apiUrl;
    final ArrayList<String> likelist = new ArrayList<String>();
    /**
     * The ids are copied into a new array when the task is constructed, so later changes to the
     * archive list do not affect this run; VideoIds refers to the same array.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;
    public FillNewsLikeListTaskAsync5(Context context, String api_url)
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
            // The cache is keyed per section and per user. A null return means no set has been
            // saved yet, which sends control to the service branch.
            Set<String> newsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTNEWS5:" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> newsVideoIdLikeList = new ArrayList<String>();
            if(newsVideoIdLikeSet != null){
                newsVideoIdLikeList.addAll(newsVideoIdLikeSet);
                // The list is reset so it does not keep entries from an earlier run; the loop then
                // adds exactly one entry per id.
                Constants.ArchiveYouTubeVideo_news5.likeList.clear();

                for (int i = 0; i < VideoIds.length; i++)
                {
                    boolean videoFound = false;
                    for (String videoItem : newsVideoIdLikeList)
                    {

                        // Each cached string is "result:videoId". For the entry "x:abc" and the id
                        // "abc", index 1 matches and index 0, "x", is added.
                        if(videoItem.split(":")[1].equals(VideoIds[i]))
                        {
                            videoFound = true;
                            Constants.ArchiveYouTubeVideo_news5.likeList.add((videoItem.split(":")[0]));
                            // Stopping at the first match means only one entry is added for this
                            // id, even if the set holds more than one for it.
                            break;
                        }
                    }
                    if(videoFound == false)
                    {
                        Constants.ArchiveYouTubeVideo_news5.likeList.add("null");
                        // Removing the key forces the next run to query the service for the whole
                        // list again. This run continues with the copy already read.
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTNEWS5:" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            }else {
                // After this write, the cache branch is taken on later runs for this user until a
                // video is missing from it. The set is written only when every call succeeded.
                SharedPreferences.Editor editor1 = preferencesForLikedVideo.edit();
                Constants.ArchiveYouTubeVideo_news5.likeList.clear();
                String res;
                boolean callFailed = false;
                likelist.clear();
                for (int i = 0; i < VideoIds.length; i++)
                {
                    String Video_id = VideoIds[i];

                    try {

                        res = ServiceManager.CallPostService("http://vote-service.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId=" + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_news5.likeList.add(res);
                        // The result is saved with its id because the HashSet keeps no order, and
                        // the cache branch finds entries by id.
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                        // A failed call still adds a "null" entry, so later results stay at the
                        // index of their own id.
                        Constants.ArchiveYouTubeVideo_news5.likeList.add("null");
                        callFailed = true;

                    }
                }
                Set<String> newNewsVideoIdLikeSet = new HashSet<String>();
                newNewsVideoIdLikeSet.addAll(likelist);
                if(!callFailed)
                {
                    editor1.putStringSet("LIKEDVIDEOLISTNEWS5:" + Constants.USER_KEY_INT_FROM_SERVER, newNewsVideoIdLikeSet);
                    editor1.commit();
                }
            }
        }
       // No value is returned; the results are left in the shared likeList and in preferences.
       return null;
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
    }
}

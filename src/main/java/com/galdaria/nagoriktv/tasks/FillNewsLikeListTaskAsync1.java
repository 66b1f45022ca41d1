/*
 * Fills Constants.ArchiveYouTubeVideo_news1.likeList with one vote state per video, in the order
 * of a snapshot of archiveYouTubeVideoFileUrlList, so callers can index it like that list. States
 * come from a string set in the default SharedPreferences, keyed by "LIKEDVIDEOLISTNEWS1:" plus
 * the user key, whose entries read "<state>:<videoId>". If the set exists, each video is looked up
 * in it; if not, the server is asked once per video and the answers are cached. Failures and
 * misses add the string "null".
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

public class FillNewsLikeListTaskAsync1 extends AsyncTask {

    Context currentContext;
    String apiUrl;

    public FillNewsLikeListTaskAsync1(Context currentContext, String apiUrl) {
        this.currentContext = currentContext;
        this.apiUrl = apiUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    /**
     * likelist collects the "<state>:<videoId>" entries that go into the cache.
     */
    final ArrayList<String> likelist = new ArrayList<String>();
    /**
     * Field initialisers run when the task is constructed, so the list is snapshotted then, not
     * when doInBackground runs; VideoIds is the same array.
     */
    String[] fileUrls = Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;

    @Override
    protected Object doInBackground(Object[] objects) {
        if (VideoIds != null) {
            SharedPreferences preferencesForLikedVideo = PreferenceManager.getDefaultSharedPreferences(currentContext.getApplicationContext());
            Set<String> newsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTNEWS1" + ":" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> newsVideoIdLikeList = new ArrayList<>();
            if (newsVideoIdLikeSet != null) {
                newsVideoIdLikeList.addAll(newsVideoIdLikeSet);
                Constants.ArchiveYouTubeVideo_news1.likeList.clear();
                for (int j = 0; j < VideoIds.length; j++) {
                    boolean IsFound = false;
                    for (String videoItem : newsVideoIdLikeList) {
                        // Each stored entry must contain a colon; for "1:abc" the state "1" is
                        // taken for video "abc". The lookup is a linear scan per video.
                        if (videoItem.split(":")[1].equals(VideoIds[j])) {
                            Constants.ArchiveYouTubeVideo_news1.likeList.add(videoItem.split(":")[0]);
                            IsFound = true;
                            break;
                        }
                    }
                    if (!IsFound) {
                        // The placeholder keeps likeList aligned by index with VideoIds.
                        Constants.ArchiveYouTubeVideo_news1.likeList.add("null");
                        // The cache lacks this video, so drop it and let the next run ask the server.
                        preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTNEWS1" + ":" + Constants.USER_KEY_INT_FROM_SERVER).commit();
                    }
                }
            } else {
                SharedPreferences.Editor editor = preferencesForLikedVideo.edit();
                String Video_id;
                boolean allFetched = true;
                Constants.ArchiveYouTubeVideo_news1.likeList.clear();
                likelist.clear();
                for (int i = 0; i < VideoIds.length; i++) {
                    Video_id = VideoIds[i];
                    try {
                        // One request per video, made in order on this thread; the video id and
                        // user key go in the query string and the body is empty.
                        String res = ServiceManager.CallPostService("http://api.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId=" + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_news1.likeList.add(res);
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception e) {
                        // A failed call still adds "null" so later indexes stay aligned.
                        Constants.ArchiveYouTubeVideo_news1.likeList.add("null");
                        allFetched = false;
                        e.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                    }
                }
                Set<String> newNewsVideoIdLikeSet = new HashSet<>();
                // A null response was stored as "null:<id>" and reads back as "null", the same as
                // the not-found placeholder. The set is stored only when every request succeeded.
                newNewsVideoIdLikeSet.addAll(likelist);
                if (allFetched) {
                    editor.putStringSet("LIKEDVIDEOLISTNEWS1" + ":" + Constants.USER_KEY_INT_FROM_SERVER, newNewsVideoIdLikeSet);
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

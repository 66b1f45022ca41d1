/*
 * Fills Constants.ArchiveYouTubeVideo_news2.likeList with one vote state per video, ordered like a
 * snapshot of archiveYouTubeVideoFileUrlList taken when the task is built. The cache is a string
 * set in the default SharedPreferences under "LIKEDVIDEOLISTNEWS2:" plus the user key, with
 * entries "<state>:<videoId>". With a cache, cached videos are read from it and only the rest are
 * fetched and merged in; without one, every video is fetched and whatever succeeded is saved.
 * Failed calls are not cached, so those videos are fetched again on a later run.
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

public class FillNewsLikeListTaskAsync2 extends AsyncTask {

    Context currentContext;
    String apiUrl;

    public FillNewsLikeListTaskAsync2(Context currentContext, String apiUrl) {
        this.currentContext = currentContext;
        this.apiUrl = apiUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    final ArrayList<String> likelist = new ArrayList<String>();
    String[] fileUrls = Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.size()]);
    String[] VideoIds = fileUrls;

    @Override
    protected Object doInBackground(Object[] objects) {
        if (VideoIds != null) {
            SharedPreferences preferencesForLikedVideo = PreferenceManager.getDefaultSharedPreferences(currentContext.getApplicationContext());
            Set<String> newsVideoIdLikeSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTNEWS2" + ":" + Constants.USER_KEY_INT_FROM_SERVER, null);
            ArrayList<String> newsVideoIdLikeList = new ArrayList<>();
            if (newsVideoIdLikeSet != null) {
                newsVideoIdLikeList.addAll(newsVideoIdLikeSet);
                Constants.ArchiveYouTubeVideo_news2.likeList.clear();
                // Here likelist gathers only newly fetched entries, which decides below whether
                // the cache is rewritten.
                likelist.clear();
                for (int j = 0; j < VideoIds.length; j++) {
                    boolean IsFound = false;
                    for (String videoItem : newsVideoIdLikeList) {
                        // Entries must contain a colon; "0:xyz" gives state "0" for video "xyz".
                        if (videoItem.split(":")[1].equals(VideoIds[j])) {
                            Constants.ArchiveYouTubeVideo_news2.likeList.add(videoItem.split(":")[0]);
                            IsFound = true;
                            break;
                        }
                    }
                    if (!IsFound) {
                        // Not cached yet: ask the server and keep the answer. The "null" string
                        // keeps likeList aligned by index with VideoIds when the call fails.
                        String res = "null";
                        try {
                            res = ServiceManager.CallPostService("http://api.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId=" + VideoIds[j] + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                            // Only successful answers are added, so a failed video stays out of
                            // the cache.
                            likelist.add(res + ":" + VideoIds[j]);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                        }
                        Constants.ArchiveYouTubeVideo_news2.likeList.add(res);
                    }
                }
                // Preferences are written only when at least one video was newly fetched. Example:
                // cache {"1:a"}, videos [a, b, c], b answers "0" and c fails, so likeList becomes
                // ["1", "0", "null"] and the saved set is {"1:a", "0:b"}.
                if (!likelist.isEmpty()) {
                    // The set returned by getStringSet must not be modified, so it is copied
                    // before merging.
                    Set<String> updatedNewsVideoIdLikeSet = new HashSet<>(newsVideoIdLikeSet);
                    updatedNewsVideoIdLikeSet.addAll(likelist);
                    preferencesForLikedVideo.edit().putStringSet("LIKEDVIDEOLISTNEWS2" + ":" + Constants.USER_KEY_INT_FROM_SERVER, updatedNewsVideoIdLikeSet).commit();
                }
            } else {
                SharedPreferences.Editor editor = preferencesForLikedVideo.edit();
                String Video_id;
                Constants.ArchiveYouTubeVideo_news2.likeList.clear();
                likelist.clear();
                for (int i = 0; i < VideoIds.length; i++) {
                    Video_id = VideoIds[i];
                    try {
                        // One request per video, made in order on this thread, with the id and
                        // user key in the query string and an empty body.
                        String res = ServiceManager.CallPostService("http://api.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId=" + Video_id + "&userKey=" + Constants.USER_KEY_INT_FROM_SERVER, "");
                        Constants.ArchiveYouTubeVideo_news2.likeList.add(res);
                        likelist.add(res + ":" + Video_id);
                    } catch (Exception e) {
                        // The placeholder keeps likeList aligned by index with VideoIds; no cache
                        // entry is added for it.
                        Constants.ArchiveYouTubeVideo_news2.likeList.add("null");
                        e.printStackTrace();
                        ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                    }
                }
                Set<String> newNewsVideoIdLikeSet = new HashSet<>();
                // A null response is saved as "null:<id>" and reads back as "null", like the
                // not-found case. An empty set is still saved; videos missing from it are asked
                // for on later runs.
                newNewsVideoIdLikeSet.addAll(likelist);
                editor.putStringSet("LIKEDVIDEOLISTNEWS2" + ":" + Constants.USER_KEY_INT_FROM_SERVER, newNewsVideoIdLikeSet);
                editor.commit();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
    }
}

/*
 * Builds a like-state list for the fifth top-rated archive, position for position with that
 * archive's video ids, and caches it in the default SharedPreferences under a key that ends with
 * the user key. doInBackground reads the cached string set first. If a set is present, it fills
 * Constants.ArchiveYouTubeVideo_toprate5.likeList from it. If not, it makes one POST call per
 * video and, when every call succeeds, writes the results back as a new set. The shared static
 * likeList is cleared and refilled in place, so entry i belongs to VideoIds[i].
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

@SuppressWarnings("rawtypes")
public class FillTopRateLikeListTaskAsync5 extends AsyncTask {
	Context currentContext;
	String apiUrl;
	/**
	 * Collects "<result>:<videoId>" pairs during the network pass; these become the cached string
	 * set.
	 */
	final ArrayList<String> likelist = new ArrayList<String>();

	/**
	 * Copied when the task object is constructed, so the archive list must already be filled by
	 * then and later changes are not seen.
	 */
	String[] fileUrls = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList
			.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList
					.size()]);

	String VideoIds[] = fileUrls;

	public FillTopRateLikeListTaskAsync5(Context context, String apiUrl) {
		this.currentContext = context;
		this.apiUrl = apiUrl;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (VideoIds != null) {

			SharedPreferences preferencesForLikedVideo = PreferenceManager
					.getDefaultSharedPreferences(this.currentContext
							.getApplicationContext());

			// A null result means nothing is cached for this user, which selects the network
			// branch below.
			Set<String> showsVideoIdLikeSet = preferencesForLikedVideo
					.getStringSet("LIKEDVIDEOLISTTOPRATE5:"
							+ Constants.USER_KEY_INT_FROM_SERVER, null);

			ArrayList<String> showsVideoIdLikeList = new ArrayList<String>();

			if (showsVideoIdLikeSet != null) {
				showsVideoIdLikeList.addAll(showsVideoIdLikeSet);
				Constants.ArchiveYouTubeVideo_toprate5.likeList.clear();
				for (int i = 0; i < VideoIds.length; i++) {
					boolean commentFoundInArchive = false;
					
					// Cached entries are stored as "<likeState>:<videoId>"
					for(String videoItem:showsVideoIdLikeList){						
						// Only the first cached entry whose id part matches is used; e.g.
						// "false:xyz" with VideoIds[i] equal to "xyz" appends "false".
						if (videoItem.split(":")[1].equals(VideoIds[i])) {
							Constants.ArchiveYouTubeVideo_toprate5.likeList
									.add(videoItem.split(":")[0]);
							commentFoundInArchive = true;
							break;
						} 
						
					}
					
					// A missing id still appends "null" so positions stay aligned, and the whole
					// cache key is removed so that the next run takes the network branch and
					// rebuilds it.
					if (commentFoundInArchive == false) {
						Constants.ArchiveYouTubeVideo_toprate5.likeList
								.add("null");
						preferencesForLikedVideo.edit().remove("LIKEDVIDEOLISTTOPRATE5:"
								+ Constants.USER_KEY_INT_FROM_SERVER).commit();
					}
				}

			} else {

				SharedPreferences.Editor editor = preferencesForLikedVideo
						.edit();

				Constants.ArchiveYouTubeVideo_toprate5.likeList.clear();
				likelist.clear();
				boolean allFetched = true;
				for (int i = 0; i < VideoIds.length; i++) {
					String Video_id = VideoIds[i];

					String res = "";
					String url = "";

					url = "http://media-service.example:80/api/UserVotes/IsVideoVotedByUserCloud?videoCodeId="
							+ Video_id + "&userKey="
							+ Constants.USER_KEY_INT_FROM_SERVER;

					try {

						// Each video is queried on its own with an empty body, and the raw
						// response string is kept as its like state.
						res = ServiceManager.CallPostService(url, "");

						Constants.ArchiveYouTubeVideo_toprate5.likeList
								.add(res);
						likelist.add(res + ":" + Video_id);

					} catch (Exception e) {
						// Clearing allFetched stops a partial result from being cached, while
						// "null" keeps the list aligned with VideoIds.
						allFetched = false;
						Constants.ArchiveYouTubeVideo_toprate5.likeList
								.add("null");
						e.printStackTrace();
						ExceptionManager.InsertErrorInfo(
								Constants.USER_KEY_INT_FROM_SERVER, e);
					}

				}

				// A HashSet does not keep order, which is why the cached branch matches entries by
				// id instead of by position.
				if (allFetched) {
				Set<String> newShowsVideoIdLikeSet = new HashSet<String>();
				newShowsVideoIdLikeSet.addAll(likelist);
				editor.putStringSet("LIKEDVIDEOLISTTOPRATE5:"
						+ Constants.USER_KEY_INT_FROM_SERVER,
						newShowsVideoIdLikeSet);

				editor.commit();
				}
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}
}

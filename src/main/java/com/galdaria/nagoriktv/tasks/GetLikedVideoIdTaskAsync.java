/*
 * GETs apiUrl and passes a non-empty response to LikedVedioIdParser, then sets
 * Constants.isLikeListFirstTime. The flag is also set when the response is null or empty, but not
 * when the parser throws, because the exception skips that line.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.LikedVedioIdParser;
import com.galdaria.nagoriktv.utils.Constants;

@SuppressWarnings("rawtypes")
public class GetLikedVideoIdTaskAsync extends AsyncTask {
	Context currentActivity;
	String apiUrl;

	public GetLikedVideoIdTaskAsync(String apiUrl) {
		this.apiUrl = apiUrl;
	}

	@Override
	protected Object doInBackground(Object... params) {

		String jsonResult = ServiceManager.CallGetService(apiUrl);
		try {
			if (jsonResult != null && !jsonResult.isEmpty() ) {
					LikedVedioIdParser.likeVedioIdParser(jsonResult);
			}

			Constants.isLikeListFirstTime = true;
		} catch (Exception e) {
			e.printStackTrace();
			ExceptionManager.InsertErrorInfo(
					Constants.USER_KEY_INT_FROM_SERVER, e);
		}

		return null;
	}
}

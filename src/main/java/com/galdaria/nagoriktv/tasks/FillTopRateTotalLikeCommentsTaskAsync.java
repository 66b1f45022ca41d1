/*
 * Fetches the top-rated like and comment totals from apiUrl with a GET and hands a non-empty
 * response to TotalLikeCommentsTopRateJsonParser, which gets only the string and returns nothing
 * used here. A null or empty response does nothing, and a parser exception is logged with the
 * current user key.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.TotalLikeCommentsTopRateJsonParser;
import com.galdaria.nagoriktv.utils.Constants;

@SuppressWarnings("rawtypes")
public class FillTopRateTotalLikeCommentsTaskAsync extends AsyncTask {
	Context currentActivity;
	String apiUrl;

	public FillTopRateTotalLikeCommentsTaskAsync(Context activity, String apiUrl) {
		this.currentActivity = activity;
		this.apiUrl = apiUrl;
	}

	@Override
	protected Object doInBackground(Object... params) {

		String jsonResult = ServiceManager.CallGetService(apiUrl);
		if (jsonResult != null) {
			try {
				if (!jsonResult.isEmpty()) {
					TotalLikeCommentsTopRateJsonParser
							.totalLikeCommentsTopRateJsonParser(jsonResult);
				}

			} catch (Exception e) {
				e.printStackTrace();
				ExceptionManager.InsertErrorInfo(
						Constants.USER_KEY_INT_FROM_SERVER, e);
			}
		}

		return null;
	}

}

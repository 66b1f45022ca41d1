/*
 * Fetches offers from apiUrl through the instance method CallGetService1 on a new ServiceManager
 * and passes non-empty JSON, with the context, to OfferJsonParser.httpUrlJsonParse. Null or empty
 * responses are ignored, and parser exceptions are logged with the user key. The pre- and
 * post-execute hooks only call super, so nothing is returned to the UI thread.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.OfferJsonParser;
import com.galdaria.nagoriktv.utils.Constants;

@SuppressWarnings("rawtypes")
public class OffersTaskAsync extends AsyncTask {

	Context currentContext;
	String apiUrl;

	public OffersTaskAsync(Context context, String apiUrl) {
		this.currentContext = context;
		this.apiUrl = apiUrl;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {

		ServiceManager sm = new ServiceManager();

		String jsonResultOffers = sm.CallGetService1(apiUrl);

		if (jsonResultOffers != null) {

			try {
				if (!jsonResultOffers.isEmpty()) {

					OfferJsonParser.httpUrlJsonParse(jsonResultOffers,
							currentContext);
				}
			} catch (Exception e) {
				e.printStackTrace();
				ExceptionManager.InsertErrorInfo(
						Constants.USER_KEY_INT_FROM_SERVER, e);
			}

		}

		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}

}

/*
 * Fetches the TV guide JSON from the URL given at construction on a background thread and hands
 * any non-empty text, with the context, to TVGuideJsonParser. A null or empty response is skipped
 * without any report. A parser exception is printed and reported with the user key from Constants.
 * The pre and post hooks only call their super methods.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.TVGuideJsonParser;
import com.galdaria.nagoriktv.utils.Constants;

public class TVGuideTaskAsync extends AsyncTask
{
    Context currentContext;
    String apiUrl;

    public TVGuideTaskAsync(Context context, String apiUrl)
    {
        currentContext = context;
        this.apiUrl=apiUrl;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        ServiceManager sm = new ServiceManager();
        // CallGetService1 is an instance method, so a new ServiceManager is made for each run.
        String jsonResultTVGuide= sm.CallGetService1(this.apiUrl);
        if(jsonResultTVGuide != null)
        {
            try
            {
                // An empty body is skipped like a null one, so the parser only ever sees non-empty
                // text.
                if(!jsonResultTVGuide.isEmpty())
                {
                    TVGuideJsonParser.parseTVGuideFromJson(jsonResultTVGuide, currentContext);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o)
    {
        super.onPostExecute(o);
    }
}

/*
 * Loads one page, numbered 1 to 5, of top sports. doInBackground fetches the JSON at the given URL
 * and passes any non-empty text, with the page number, to ArchiveSportsJsonParser. onPostExecute
 * then starts the FillSportsLikeListTaskAsync task with the same number on the thread-pool
 * executor. The five branches differ only in that number. The fill task always follows the parse
 * attempt for its page, even when the fetch or the parse failed.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.ArchiveSportsJsonParser;
import com.galdaria.nagoriktv.utils.Constants;

public class TopSportsTaskAsync extends AsyncTask
{
   Context currentContext;
    /**
     * Must be 1 to 5 to do anything; other values fetch nothing and start no fill task.
     */
    int page;
    /**
     * The page number is not appended to this URL here, so the caller's URL alone selects the
     * data.
     */
    String apiUrl;

    public TopSportsTaskAsync(Context context, String apiUrl, int page)
    {
        this.currentContext = context;
        this.apiUrl=apiUrl;
        this.page=page;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // Page 1 is parsed into bucket 1; the blocks for 2 to 5 repeat this with only that number
        // changed.
        if( page==1)
        {
            ServiceManager sm = new ServiceManager();
            // CallGetService1 is an instance method, so each branch builds a ServiceManager; a
            // null reply skips parsing.
            String jsonResultTopSports= sm.CallGetService1(this.apiUrl);
            if(jsonResultTopSports != null)
            {
                try
                {
                    // Empty text is skipped too, so only non-empty JSON reaches the parser.
                    if(!jsonResultTopSports.isEmpty())
                    {
                        ArchiveSportsJsonParser.archiveSportsJsonParse(jsonResultTopSports, currentContext,1);
                    }
                }
                catch (Exception e)
                {
                    // Printed and reported but swallowed, so onPostExecute still starts this
                    // page's fill task.
                    e.printStackTrace();
                    ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                }
            }

        }
        // Same as page 1, writing into bucket 2.
        if( page==2)
        {
            ServiceManager sm = new ServiceManager();
            String jsonResultTopSports= sm.CallGetService1(this.apiUrl);
            if(jsonResultTopSports != null)
            {
                try
                {
                    if(!jsonResultTopSports.isEmpty())
                    {
                        ArchiveSportsJsonParser.archiveSportsJsonParse(jsonResultTopSports, currentContext,2);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                }
            }

        }
        // Same as page 1, writing into bucket 3.
        if( page==3)
        {
            ServiceManager sm = new ServiceManager();
            String jsonResultTopSports= sm.CallGetService1(this.apiUrl);
            if(jsonResultTopSports != null)
            {
                try
                {
                    if(!jsonResultTopSports.isEmpty())
                    {
                        ArchiveSportsJsonParser.archiveSportsJsonParse(jsonResultTopSports, currentContext,3);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                }
            }

        }
        // Same as page 1, writing into bucket 4.
        if( page==4)
        {
            ServiceManager sm = new ServiceManager();
            String jsonResultTopSports= sm.CallGetService1(this.apiUrl);
            if(jsonResultTopSports != null)
            {
                try
                {
                    if(!jsonResultTopSports.isEmpty())
                    {
                        ArchiveSportsJsonParser.archiveSportsJsonParse(jsonResultTopSports, currentContext,4);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                }
            }

        }
        // Same as page 1, writing into bucket 5.
        if( page==5)
        {
            ServiceManager sm = new ServiceManager();
            String jsonResultTopSports= sm.CallGetService1(this.apiUrl);
            if(jsonResultTopSports != null)
            {
                try
                {
                    if(!jsonResultTopSports.isEmpty())
                    {
                        ArchiveSportsJsonParser.archiveSportsJsonParse(jsonResultTopSports, currentContext,5);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                }
            }

        }
        // Returns nothing; the parser holds the loaded data, and onPostExecute uses only the page
        // number.
        return null;
    }

    @Override
    protected void onPostExecute(Object o)
    {
        super.onPostExecute(o);
        // The page's bucket is fetched now, so its liked states are filled from it.
        if (page == 1) new FillSportsLikeListTaskAsync1(currentContext, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (page == 2) new FillSportsLikeListTaskAsync2(currentContext, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (page == 3) new FillSportsLikeListTaskAsync3(currentContext, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (page == 4) new FillSportsLikeListTaskAsync4(currentContext, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (page == 5) new FillSportsLikeListTaskAsync5(currentContext, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

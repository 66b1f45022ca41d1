/*
 * Loads one page, numbered 1 to 5, of top news. doInBackground fetches the JSON at the given URL
 * and passes any non-empty text to ArchiveNewsJsonParser with the page number. onPostExecute then
 * starts the FillNewsLikeListTaskAsync task with the same number on the thread-pool executor. The
 * five page branches differ only in that number. The fill task therefore runs after its page's
 * parse attempt has ended, whether or not the attempt succeeded.
 */
package com.galdaria.nagoriktv.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.parsers.ArchiveNewsJsonParser;
import com.galdaria.nagoriktv.utils.Constants;

public class TopNewsTaskAsync extends AsyncTask
{
   Context currentContext;
    /**
     * Only 1 to 5 are handled; any other value skips the fetch and starts no fill task, so the
     * task does nothing.
     */
    int page;
    /**
     * The page number is not added to this URL here, so any paging in the request comes from the
     * URL the caller passes.
     */
    String apiUrl;
    public TopNewsTaskAsync(Context context, String apiUrl, int page)
    {
        currentContext = context;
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
        // Page 1 is parsed into the parser's bucket 1; the blocks for 2 to 5 repeat this with only
        // that number changed.
        if( page==1)
        {
            ServiceManager sm = new ServiceManager();
            // A new ServiceManager is made in each branch because CallGetService1 is an instance
            // method; a null result skips parsing.
            String jsonResultTopNews= sm.CallGetService1(this.apiUrl);
            if(jsonResultTopNews != null)
            {
                try
                {
                    // An empty body is skipped too, so the parser only sees non-empty text.
                    if(!jsonResultTopNews.isEmpty())
                    {
                        ArchiveNewsJsonParser .archiveNewsJsonParse(jsonResultTopNews, currentContext,1);
                    }
                }
                catch (Exception e)
                {
                    // A parse failure is printed and reported but not rethrown, so onPostExecute
                    // still starts the fill task for this page.
                    e.printStackTrace();
                    ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                }
            }

        }
        // Same as page 1, writing into bucket 2.
        if( page==2)
        {
            ServiceManager sm = new ServiceManager();
            String jsonResultTopNews= sm.CallGetService1(this.apiUrl);
            if(jsonResultTopNews != null)
            {
                try
                {
                    if(!jsonResultTopNews.isEmpty())
                    {
                        ArchiveNewsJsonParser .archiveNewsJsonParse(jsonResultTopNews, currentContext,2);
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
            String jsonResultTopNews= sm.CallGetService1(this.apiUrl);
            if(jsonResultTopNews != null)
            {
                try
                {
                    if(!jsonResultTopNews.isEmpty())
                    {
                        ArchiveNewsJsonParser .archiveNewsJsonParse(jsonResultTopNews, currentContext,3);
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
            String jsonResultTopNews= sm.CallGetService1(this.apiUrl);
            if(jsonResultTopNews != null)
            {
                try
                {
                    if(!jsonResultTopNews.isEmpty())
                    {
                        ArchiveNewsJsonParser .archiveNewsJsonParse(jsonResultTopNews, currentContext,4);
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
            String jsonResultTopNews= sm.CallGetService1(this.apiUrl);
            if(jsonResultTopNews != null)
            {
                try
                {
                    if(!jsonResultTopNews.isEmpty())
                    {
                        ArchiveNewsJsonParser .archiveNewsJsonParse(jsonResultTopNews, currentContext,5);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                }
            }

        }
        // No result is passed on; the parsed data stays wherever the parser stored it.
        return null;
    }

    @Override
    protected void onPostExecute(Object o)
    {
        super.onPostExecute(o);
        // The page's bucket is fetched now, so its liked states are filled from it.
        if (page == 1) new FillNewsLikeListTaskAsync1(currentContext, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (page == 2) new FillNewsLikeListTaskAsync2(currentContext, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (page == 3) new FillNewsLikeListTaskAsync3(currentContext, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (page == 4) new FillNewsLikeListTaskAsync4(currentContext, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (page == 5) new FillNewsLikeListTaskAsync5(currentContext, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

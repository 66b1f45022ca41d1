/*
 * Shows a paged list of Sports-category videos fetched as JSON arrays over the network. The list,
 * current page, end flag and scroll position live in static fields under Constants.Sports, so they
 * outlive this fragment's views. onCreateView wires the views and then either loads page one or
 * rebuilds the adapter from the stored list. A swipe reloads page one, and a touch scroll that
 * reaches the bottom requests the next page. Each parsed entry takes its vote count from any
 * matching entry in Constants.listLikeNumberRunTime, and its thumbnail is downloaded in the
 * background and written as a JPEG under saved_images on external storage unless that file already
 * exists.
 */
package com.galdaria.nagoriktv.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.RandomNumberGenerator;
import com.galdaria.nagoriktv.adapters.SportsFragAdapter;
import com.galdaria.nagoriktv.app.MyApplication;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Data_Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportsFrag extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields belong to each instance of this fragment.
     */
    private ListView listView;
    private SportsFragAdapter adapter;
    private RelativeLayout bottomLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View view;
    /**
     * Page size sent as the _pageSize query parameter of both list requests.
     */
    private int limit = 30;
    /**
     * Set only by a touch-driven scroll and cleared once the bottom is reached, so a single drag
     * to the end triggers at most one next-page check.
     */
    boolean userScrolled=false;
    /**
     * Set after page one is loaded so that the next onScroll call hides the floating button and
     * then clears this flag.
     */
    boolean isRefresh=false;
    /**
     * False while a next-page request is in flight; the scroll listener checks it so that page
     * requests never overlap.
     */
    boolean isLoadFinished=true;
    boolean _areLecturesLoaded = false;
    private RelativeLayout relativeLayout;

    FloatingActionButton fab;

    /**
     * Swipe-to-refresh replaces the stored list with page one, but only if the server returns at
     * least one item.
     */
    @Override
    public void onRefresh() {
        fetchMoviesFirstTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(Constants.Sports.isOnResumed) {
            adapter = new SportsFragAdapter(getActivity(), Constants.Sports.listArrayList);
            swipeRefreshLayout.setRefreshing(false);
            listView.setAdapter(adapter);
            listView.setSelection(Constants.Sports.current_visible_item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.listview_fragment, container, false);
        init();
        // Constants.Sports.init turns true after the first page-one response, so later view
        // creations reuse the stored list and scroll position instead of asking the network again.
        if(!Constants.Sports.init) {
            fetchMoviesFirstTime();
        }
        else{
            adapter = new SportsFragAdapter(getActivity(), Constants.Sports.listArrayList);
            swipeRefreshLayout.setRefreshing(false);
            listView.setAdapter(adapter);
            listView.setSelection(Constants.Sports.current_visible_item);
        }
        implementScrollListener();
        // Cleared here and in setUserVisibleHint so that a following onResume does not rebuild the
        // adapter a second time.
        Constants.Sports.isOnResumed=false;
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            _areLecturesLoaded = true;
            if(listView!=null) {
                adapter = new SportsFragAdapter(getActivity(), Constants.Sports.listArrayList);
                listView.setAdapter(adapter);
                listView.setSelection(Constants.Sports.current_visible_item);
            }
            Constants.Sports.isOnResumed=false;
            Constants.tabCount=2;
        }
    }

    /**
     * Must run right after the layout is inflated and before any fetch, because the fetch methods
     * and their callbacks use swipeRefreshLayout, listView and fab.
     */
    private void init() {
        bottomLayout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_listView);
        relativeLayout=(RelativeLayout)view.findViewById(R.id.relativeLayout);
        listView = (ListView) view.findViewById(R.id.listView);
        fab=(FloatingActionButton)view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the button hides it and scrolls smoothly back to the first row.
                fab.setVisibility(View.GONE);
                listView.smoothScrollToPosition(0);
            }
        });
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View spaceLayout = inflater.inflate(R.layout.list_space_layout,null);
        // The spacer footer is added before any setAdapter call, which older ListView versions
        // require. The footer also counts in totalItemCount, which the scroll listener's bottom
        // test uses.
        listView.addFooterView(spaceLayout);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Tracks scroll direction to show or hide the floating button, records the first visible row,
     * and asks for the next page when the user drags to the end.
     */
    private void implementScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            // Starts at 0 and holds the previous first visible row, so each callback can tell the
            // scroll direction by comparison.
            int mLastFirstVisibleItem;
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if(!Constants.Sports.isOnResumed) {}
                // Saved globally so that onCreateView, onResume and setUserVisibleHint can restore
                // the same position with setSelection.
                Constants.Sports.current_visible_item = firstVisibleItem;
                // Example: moving from row 5 to row 8 hides the button, moving from 8 back to 3
                // shows it, and returning to row 0 hides it again.
                if(mLastFirstVisibleItem<firstVisibleItem)
                {
                    fab.setVisibility(View.GONE);

                }
                if(mLastFirstVisibleItem>firstVisibleItem)
                {
                    if(firstVisibleItem>0) {
                        fab.setVisibility(View.VISIBLE);
                    }
                    else{
                        fab.setVisibility(View.GONE);
                    }
                }
                mLastFirstVisibleItem=firstVisibleItem;
                if(isRefresh)
                {
                    fab.setVisibility(View.GONE);
                    isRefresh=false;
                }
                // Bottom test: with 30 items plus the footer, totalItemCount is 31, so
                // firstVisibleItem 22 with 9 visible rows gives 31 and matches. Once isEnded is
                // set, no further pages are requested until a successful page-one load clears it.
                if (userScrolled&& (firstVisibleItem + visibleItemCount == totalItemCount) && !Constants.Sports.isEnded) {
                    // The trigger is used up even when a load is still running, so the user has to
                    // drag again to retry.
                    userScrolled=false;
                    if(isLoadFinished) {
                        fetchMoviesUpdated();
                    }
                }
            }

        });
    }

    /**
     * Compresses the bitmap as a JPEG at quality 90 into saved_images/<fileName>.jpg. If the
     * canonical path does not stay inside that folder (for example, a name containing "../"), the
     * method returns without writing. An existing file is never overwritten, and any exception is
     * only printed.
     */
    private void SaveImage(Bitmap finalBitmap,String fileName) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();
        String fname = fileName+".jpg";
        File file = new File (myDir, fname);
        try {
            String dirPath = myDir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(dirPath)) {
                return;
            }

            if (!file.exists ()) {

                FileOutputStream out = new FileOutputStream(file);
                try {
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } finally {
                    // Closing in finally releases the file handle even if compress or flush
                    // throws.
                    out.close();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads page one and replaces the stored list with it. The first time it runs, and after any
     * failed attempt, it also fetches the user's liked video ids.
     */
    private void fetchMoviesFirstTime() {
        if(!Constants.isLikeListFirstTime) {fetchLikedVideos();}
        swipeRefreshLayout.setRefreshing(true);
        // Kept so that on failure the page counter returns to its old value if a list was already
        // loaded, or to 0 if nothing was ever loaded.
        final int previousPage = Constants.Sports.current_page;
        Constants.Sports.current_page=1;
        String endPoint = "http://api-host.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" +
                Constants.Sports.current_page + "&_pageSize=" + limit +"&categoryName=Sports" ;
        final JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // On an empty response the existing list stays untouched and isEnded
                        // blocks further paging.
                        if (response.length() > 0) {
                            // The list is cleared only after a non-empty response arrives, so a
                            // refresh that returns nothing keeps the old items on screen.
                            Constants.Sports.listArrayList.clear();
                            for (int i = 0; i < response.length(); i++) {

                                // An entry with a missing or mistyped field throws JSONException
                                // and is skipped, while the rest of the array is still parsed.
                                try {
                                    JSONObject movieObj = response.getJSONObject(i);
                                    String s="Video_"+movieObj.getString("MediaId");
                                    String fileUrl = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");
                                    String ThumbnailUrl = movieObj.getString("ThumbnailUrl");
                                    int totalVotes=movieObj.getInt("TotalVotes");
                                    int totalComments=movieObj.getInt("TotalComments");
                                    int j=0;
                                    // Every matching entry overwrites totalVotes in turn, so the
                                    // last entry whose FileUrl matches (ignoring case) decides the
                                    // shown count.
                                    for(j=0;j<Constants.listLikeNumberRunTime.size();j++)
                                    {
                                        if(Constants.listLikeNumberRunTime.get(j).getFileUrl().equalsIgnoreCase(fileUrl))
                                        {
                                            totalVotes=Integer.parseInt(Constants.listLikeNumberRunTime.get(j).getTotalVotes());
                                        }
                                    }
                                    String Date = movieObj.getString("Date");
                                    // A value like yyyy-MM-ddThh:mm:ss keeps only the part before
                                    // the first T. A T at position 0 leaves the value unchanged.
                                    if(Date.indexOf("T")>0)
                                    {Date=Date.split("T")[0];}
                                    String youTubeThumbnailUrl="http://img.youtube.com/vi/"+fileUrl+"/0.jpg";
                                    RandomNumberGenerator randomNumbergenerator = new RandomNumberGenerator();
                                    randomNumbergenerator.RandomGenerator();

                                    Constants.Sports.listArrayList.add(new Data_Model(title, String.valueOf(totalVotes),
                                            description, youTubeThumbnailUrl,String.valueOf(totalComments),fileUrl,Date));
                                    // Copies the fresh vote and comment counts onto every Tops
                                    // entry with the same FileUrl, so both tabs show the same
                                    // numbers.
                                    if(Constants.Tops.listArrayList.size()>0) {
                                        for (j = 0; j < Constants.Tops.listArrayList.size(); j++) {
                                            if(Constants.Tops.listArrayList.get(j).getFileUrl().equalsIgnoreCase(fileUrl))
                                            {
                                                Constants.Tops.listArrayList.get(j).setTotalVotes(String.valueOf(totalVotes));
                                                Constants.Tops.listArrayList.get(j).setTotalComments(String.valueOf(totalComments));
                                            }
                                        }
                                    }
                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/saved_images");
                                    myDir.mkdirs();
                                    String fname = fileUrl+".jpg";
                                    // The cache file is named by FileUrl, the same id that
                                    // taskImageCache passes to SaveImage, so this check finds
                                    // thumbnails that were saved earlier.
                                    File file = new File (myDir, fname);
                                    if (!file.exists ()) {
                                        final taskImageCache task = new taskImageCache();
                                        task.url = youTubeThumbnailUrl;
                                        task.id=fileUrl;
                                        // On Honeycomb and later, execute runs tasks one at a
                                        // time, so the thread pool is chosen to let thumbnails
                                        // download in parallel.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        else
                                            task.execute();
                                    }
                                } catch (JSONException e)
                                {

                                }
                            }
                            // A fresh adapter is set on each full load. fetchMoviesUpdated later
                            // appends to the same list and relies on this adapter or the one built
                            // in onCreateView.
                            adapter = new SportsFragAdapter(getActivity(), Constants.Sports.listArrayList);
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            fab.setVisibility(View.GONE);
                            isRefresh=true;
                            Constants.Sports.isEnded=false;
                        } else {

                            if (getActivity() != null)
                            Toast.makeText(getActivity().getApplicationContext(),
                                    "No More Data!", Toast.LENGTH_LONG).show();
                            Constants.Sports.isEnded=true;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // Set even when the response is empty, so later view creations reuse the
                        // stored list instead of loading again.
                        Constants.Sports.init=true;
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null)
                Toast.makeText(getActivity().getApplicationContext(),
                        "Network connection problem!", Toast.LENGTH_LONG).show();
                swipeRefreshLayout.setRefreshing(false);
                // Example: previousPage 4 with a list already loaded restores 4; with init still
                // false the counter becomes 0.
                Constants.Sports.current_page = Constants.Sports.init ? previousPage : 0;
            }
        });
        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Requests the next page and appends its entries to the stored list. The page counter is
     * increased before the request and decreased again on an empty or failed response, so the next
     * attempt asks for the same page. Example: page 3 leads to a request for 4; an empty answer
     * sets it back to 3 and marks the end.
     */
    private void fetchMoviesUpdated() {
        isLoadFinished = false;
        bottomLayout.setVisibility(View.VISIBLE);

        Constants.Sports.current_page +=1;

        String endPoint = "http://api-host.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" +
                Constants.Sports.current_page + "&_pageSize=" + limit +"&categoryName=Sports" ;
        final JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Unlike the first-page load, this appends and does not update the Tops
                        // counts.
                        if (response.length() > 0) {
                            for (int i = 0; i < response.length(); i++) {

                                try {
                                    JSONObject movieObj = response.getJSONObject(i);
                                    String s="Video_"+movieObj.getString("MediaId");
                                    String fileUrl = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");
                                    String ThumbnailUrl = movieObj.getString("ThumbnailUrl");
                                    int totalVotes=movieObj.getInt("TotalVotes");
                                    int totalComments=movieObj.getInt("TotalComments");
                                    for(int j=0;j<Constants.listLikeNumberRunTime.size();j++)
                                    {
                                        if(Constants.listLikeNumberRunTime.get(j).getFileUrl().equalsIgnoreCase(fileUrl))
                                        {
                                            totalVotes=Integer.parseInt(Constants.listLikeNumberRunTime.get(j).getTotalVotes());
                                        }
                                    }
                                    String Date = movieObj.getString("Date");
                                    if(Date.indexOf("T")>0)
                                    {Date=Date.split("T")[0];}
                                    String youTubeThumbnailUrl="http://img.youtube.com/vi/"+fileUrl+"/0.jpg";
                                    RandomNumberGenerator randomNumbergenerator = new RandomNumberGenerator();
                                    randomNumbergenerator.RandomGenerator();

                                    Constants.Sports.listArrayList.add(new Data_Model(title, String.valueOf(totalVotes),
                                            description, youTubeThumbnailUrl,String.valueOf(totalComments),fileUrl,Date));
                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/saved_images");
                                    myDir.mkdirs();
                                    String fname = fileUrl+".jpg";
                                    File file = new File (myDir, fname);
                                    if (!file.exists ()) {
                                        final taskImageCache task = new taskImageCache();
                                        task.url = youTubeThumbnailUrl;
                                        task.id=fileUrl;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        else
                                            task.execute();
                                    }
                                } catch (JSONException e)
                                {

                                }
                            }

                            // Only notifies the existing adapter, because new items go into the
                            // list it already holds.
                            adapter.notifyDataSetChanged();
                            isLoadFinished = true;
                        } else {

                            if (getActivity() != null)
                            Toast.makeText(getActivity().getApplicationContext(),
                                    "No More Data!", Toast.LENGTH_LONG).show();
                            Constants.Sports.current_page -=1;
                            Constants.Sports.isEnded=true;
                            isLoadFinished = true;
                        }
                        // Both outcomes hide the loading row and reopen paging.
                        bottomLayout.setVisibility(View.GONE);
                        isLoadFinished = true;
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null)
                Toast.makeText(getActivity().getApplicationContext(),
                        "Network connection problem!", Toast.LENGTH_LONG).show();
                bottomLayout.setVisibility(View.GONE);
                // Rolling back the page lets the next bottom scroll retry the page that failed.
                Constants.Sports.current_page -=1;
                isLoadFinished = true;
            }
        });
        MyApplication.getInstance().addToRequestQueue(req);
    }

    // Downloads a thumbnail and caches it on external storage.
    public class taskImageCache extends AsyncTask {
        /**
         * url and id must be set before the task is executed: url is the thumbnail address and id
         * becomes the cache file name.
         */
        private String url;
        String Rmsg="";
        public Bitmap bitmapOuter = null;
        public String id="";

        @Override
        protected Bitmap doInBackground(Object[] objects) {

            try {
                URL urlConnection = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) urlConnection.openConnection();
                connection.setDoInput(true);
                connection.connect();
                Rmsg = connection.getResponseMessage();
                if(!"Not Found".equalsIgnoreCase(Rmsg)) {
                    InputStream input = connection.getInputStream();
                    try {
                        Bitmap myBitmap = BitmapFactory.decodeStream(input);
                        bitmapOuter = myBitmap;
                    } finally {
                        input.close();
                    }
                }
                else
                {
                    // Uses the fragment's resources, which is only possible while the fragment is
                    // attached.
                    bitmapOuter = BitmapFactory.decodeResource(getResources(), R.drawable.no_thumbnail);
                }
                connection.disconnect();
                // A stream that BitmapFactory cannot decode yields null, and then nothing is
                // written to disk.
                if (bitmapOuter == null) {
                    return null;
                }

                SaveImage(bitmapOuter,id);


                return bitmapOuter;
            } catch (final Exception e) {
                // Toasts must be shown on the main thread, so the error message is posted through
                // a main-looper Handler, and only if the fragment still has a context.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), e.toString()+". Please try Again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return null;
            }
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
        }
    }

    /**
     * Fetches the ids of videos the user voted for and copies each id into the liked lists of all
     * four categories. The lists are cleared only when the response has entries, and
     * isLikeListFirstTime becomes true after any successful response, even an empty one, so
     * fetchMoviesFirstTime stops asking again.
     */
    private void fetchLikedVideos() {
        String URL_USER_VIDEOS="http://api-host.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey="+Constants.USER_KEY_INT_FROM_SERVER;
        final JsonArrayRequest req = new JsonArrayRequest(URL_USER_VIDEOS,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (response.length() > 0) {
                            Constants.Tops.likedVideoIdList.clear();
                            Constants.News.likedVideoIdList.clear();
                            Constants.Shows.likedVideoIdList.clear();
                            Constants.Sports.likedVideoIdList.clear();
                            for (int i = 0; i < response.length(); i++) {

                                try {
                                    JSONObject movieObj = response.getJSONObject(i);
                                    // Entries without VideoCodeId are skipped, and the same id is
                                    // added to each category list in the same order.
                                    String VideoCodeId = movieObj.getString("VideoCodeId");
                                    Constants.Tops.likedVideoIdList.add(VideoCodeId);
                                    Constants.News.likedVideoIdList.add(VideoCodeId);
                                    Constants.Shows.likedVideoIdList.add(VideoCodeId);
                                    Constants.Sports.likedVideoIdList.add(VideoCodeId);
                                }
                                catch(JSONException ex)
                                {}

                            }
                        }
                        Constants.isLikeListFirstTime=true;
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // isLikeListFirstTime stays false, so fetchMoviesFirstTime asks again.
            }
        });
        MyApplication.getInstance().addToRequestQueue(req);
    }


}

/*
 * Shows a paged list of news videos from a JSON web API in a ListView with pull-to-refresh,
 * loading of the next page when the user scrolls to the bottom, and a button that scrolls back to
 * the top. The list, current page, scroll position and load flags live in static fields of
 * Constants.News, so a recreated view or a tab switch can rebind the cached list instead of
 * fetching again. Volley callbacks parse each JSON item into a Data_Model, apply any locally
 * changed vote counts, and start a background task per item to save its thumbnail to external
 * storage if it is not already there. The first load also fetches the user's liked video ids once
 * and copies them into the Tops, News, Shows and Sports lists.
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
import com.galdaria.nagoriktv.adapters.NewsFragAdapter;
import com.galdaria.nagoriktv.app.MyApplication;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Data_Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance fields hold only views and per-view flags, while list contents and paging are shared
 * through Constants.News, which outlives this fragment's view.
 */
public class NewsFrag extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page size sent as _pageSize on every page request, both the first page and later pages.
     */
    private int limit = 30;
    private ListView listView;
    private NewsFragAdapter adapter;
    /**
     * Set only when a touch scroll starts and cleared when the bottom is reached, so onScroll
     * calls caused by setAdapter or layout alone never start a next-page load.
     */
    boolean userScrolled = false;
    /**
     * Set after a first-page load so that the next onScroll call hides the scroll-to-top button
     * once, then cleared there.
     */
    boolean isRefresh = false;
    private RelativeLayout bottomLayout;
    FloatingActionButton fab;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout relativeLayout;
    private View view;

    @Override
    public void onRefresh() {
        // A pull-down always reloads page 1 and replaces the list; the old items stay on screen
        // until a non-empty response arrives.
        fetchMoviesFirstTime();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when another component has set this flag is the adapter rebuilt from the shared
        // list and the saved position restored; onCreateView and setUserVisibleHint clear it
        // again.
        if (Constants.News.isOnResumed) {
            adapter = new NewsFragAdapter(getActivity(), Constants.News.listArrayList);
            swipeRefreshLayout.setRefreshing(false);
            listView.setAdapter(adapter);
            listView.setSelection(Constants.News.current_visible_item);
        }
    }

    boolean _areLecturesLoaded = false;

    /**
     * Counts every JSON element processed by both loaders during this instance's life; a refresh
     * does not reset it.
     */
    int count=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.listview_fragment, container, false);

        // init must run before any fetch, because the fetch code uses swipeRefreshLayout, listView
        // and fab.
        init();

        // Constants.News.init becomes true after the first page request succeeds, so a recreated
        // view reuses the cached list and scroll position instead of requesting page 1 again.
        if (!Constants.News.init) {
            fetchMoviesFirstTime();
        } else {
            adapter = new NewsFragAdapter(getActivity(), Constants.News.listArrayList);
            swipeRefreshLayout.setRefreshing(false);
            listView.setAdapter(adapter);
            listView.setSelection(Constants.News.current_visible_item);
        }
        // Attached after the adapter is in place; the onScroll calls caused by binding find
        // userScrolled false and do not load more.
        implementScrollListener();
        Constants.News.isOnResumed = false;

        return view;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        // With a ViewPager this can be called before onCreateView, so listView may still be null
        // and only the shared flags are updated.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            _areLecturesLoaded = true;
            if (listView != null) {
                // Rebuilding the adapter on each show picks up changes other tabs made to the
                // shared list items, such as vote counts.
                adapter = new NewsFragAdapter(getActivity(), Constants.News.listArrayList);
                listView.setAdapter(adapter);
                listView.setSelection(Constants.News.current_visible_item);
            }
            Constants.tabCount = 0;
            Constants.News.isOnResumed = false;
        }
    }

    /**
     * Looks up the views from the inflated layout and wires the refresh listener; it depends on
     * view already being set by onCreateView.
     */
    private void init() {
        bottomLayout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_listView);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        listView = (ListView) view
                .findViewById(R.id.listView);

        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden at once so it does not stay visible while the smooth scroll runs toward
                // position 0.
                fab.setVisibility(View.GONE);
                listView.smoothScrollToPosition(0);
            }
        });
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View spaceLayout = inflater.inflate(R.layout.list_space_layout, null);
        // The footer counts in totalItemCount, so the bottom check in onScroll becomes true when
        // this spacer row is visible.
        listView.addFooterView(spaceLayout);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void implementScrollListener() {

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Starts at 0 and tracks the previous first visible row so that the scroll direction
            // can be found.
            int mLastFirstVisibleItem;

            public void onScrollStateChanged(AbsListView arg0, int scrollState) {
                // State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, so only a finger-driven scroll
                // marks the scroll as user-initiated.
                if (scrollState == 1) {
                    userScrolled = true;
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // Saved on every scroll so onResume, onCreateView and setUserVisibleHint can
                // restore the same row later.
                Constants.News.current_visible_item = firstVisibleItem;

                // Scrolling down hides the button; scrolling up shows it unless the top row is
                // reached, e.g. moving from row 5 to row 3 shows it, moving to row 0 hides it.
                if (mLastFirstVisibleItem < firstVisibleItem)
                {
                    fab.setVisibility(View.GONE);
                }
                if (mLastFirstVisibleItem > firstVisibleItem)
                {
                    if (firstVisibleItem > 0) {
                        fab.setVisibility(View.VISIBLE);
                    } else {
                        fab.setVisibility(View.GONE);
                    }
                }
                mLastFirstVisibleItem = firstVisibleItem;
                // Overrides the direction logic once after a refresh, because the first scroll
                // callback after rebinding may report a jump.
                if (isRefresh) {
                    fab.setVisibility(View.GONE);
                    isRefresh = false;
                }

                // With 30 items plus the footer, totalItemCount is 31; first visible 25 and 6
                // visible gives 31, so the next page loads. userScrolled is cleared even while a
                // load is running, so the user must scroll again to retry.
                if (userScrolled && (firstVisibleItem + visibleItemCount == totalItemCount) && !Constants.News.isEnded) {
                    userScrolled = false;
                    if (isLoadFinished) {
                        fetchMoviesUpdated();
                    }

                }
            }

        });
    }

    /**
     * Writes the bitmap as a quality-90 JPEG to saved_images/<fileName>.jpg under external
     * storage. It does nothing when the bitmap is null, the path resolves outside that folder, or
     * the file already exists; any exception is printed and not rethrown. It runs on the
     * taskImageCache background thread.
     */
    private void SaveImage(Bitmap finalBitmap, String fileName) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // throws and the catch below handles it.
        myDir.mkdirs();

        String fname = fileName + ".jpg";

        File file = new File(myDir, fname);

        try {
            // fileName comes from the server's FileUrl, so a name with separators or ".." that
            // resolves outside saved_images is not written.
            if (finalBitmap != null && isInsideDir(myDir, file) && !file.exists()) {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } finally {
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Canonical paths resolve ".." and links; the trailing separator stops a sibling match, e.g.
     * saved_images2/x.jpg does not start with "saved_images/".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }


    /**
     * Loads page 1 and replaces the shared list; the liked-id request is made at most until one
     * response succeeds.
     */
    private void fetchMoviesFirstTime() {
        if (!Constants.isLikeListFirstTime)
        {
            fetchLikedVideos();
        }
        swipeRefreshLayout.setRefreshing(true);
        // Kept so the error handler can put the page counter back; e.g. after scrolling to page 3
        // a failed refresh restores 3, so later loads continue from the list still shown.
        final int previousPage = Constants.News.current_page;
        Constants.News.current_page = 1;
        String url = "http://media-archive.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.News.current_page + "&_pageSize=" + limit + "&categoryName=News";

        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // An empty page 1 leaves the old list untouched, shows a toast and sets
                        // isEnded, which blocks further next-page loads.
                        if (response.length() > 0) {

                            // Cleared only after a non-empty response arrives, so a failed or
                            // empty refresh keeps the previous items.
                            Constants.News.listArrayList.clear();
                            for (int i = 0; i < response.length(); i++) {
                                // Each item has its own try, so a JSONException from a missing or
                                // mistyped field drops only that item.
                                try {
                                    count++;
                                    JSONObject movieObj = response.getJSONObject(i);

                                    String s = "Video_" + movieObj.getString("MediaId");
                                    String fileUrl = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");
                                    // The value is discarded, but getString still throws when
                                    // ThumbnailUrl is missing, which drops the item.
                                    movieObj.getString("ThumbnailUrl");
                                    int totalVotes = movieObj.getInt("TotalVotes");
                                    int totalComments = movieObj.getInt("TotalComments");

                                    // change liked number when video stats changed from 0 to 1 and vice versa - Real time like & unlike figure change
                                    for (int i1 = 0; i1 < Constants.listLikeNumberRunTime.size(); i1++) {
                                        // A vote count stored locally for the same FileUrl,
                                        // compared case-insensitively, replaces the server's
                                        // count; if several entries match, the last one wins.
                                        if (Constants.listLikeNumberRunTime.get(i1).getFileUrl().equalsIgnoreCase(fileUrl)) {
                                            totalVotes = Integer.parseInt(Constants.listLikeNumberRunTime.get(i1).getTotalVotes());

                                        }
                                    }

                                    String Date = movieObj.getString("Date");

                                    // get Date only. don't want time
                                    if (Date.indexOf("T") > 0) {
                                        Date = Date.split("T")[0];
                                    }

                                    // get thumbnail picture from youtube
                                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/"+ fileUrl+"/0.jpg";
                                    new RandomNumberGenerator().RandomGenerator();

                                    // add fetched data to array list
                                    Constants.News.listArrayList.add(new Data_Model(title,String.valueOf(totalVotes),
                                            description, youTubeThumbnailUrl ,String.valueOf(totalComments),fileUrl,
                                            Date));

                                    // also update data to tops
                                    if (Constants.Tops.listArrayList.size() > 0) {
                                        // Copies the fresh votes and comments onto matching items
                                        // already in the Tops list so both tabs show the same
                                        // figures; only the first-page load does this.
                                        for (int j = 0; j < Constants.Tops.listArrayList.size(); j++) {
                                            if (Constants.Tops.listArrayList.get(j).getFileUrl().equalsIgnoreCase(fileUrl)) {
                                                Constants.Tops.listArrayList.get(j).setTotalVotes(String.valueOf(totalVotes));
                                                Constants.Tops.listArrayList.get(j).setTotalComments(String.valueOf(totalComments));
                                            }
                                        }
                                    }

                                    // save images to local folder if not exist
                                    // first check if image file exist or not in local memory
                                    String root = Environment.getExternalStorageDirectory().toString();
                                    // Same folder and naming as SaveImage, so this check on the
                                    // main thread skips a download whose file was saved earlier.
                                    File myDir = new File(root + "/saved_images");
                                    myDir.mkdirs();

                                    String fname = fileUrl + ".jpg";

                                    File file = new File(myDir, fname);
                                    // if file doesn't exists then fetch from server and save it
                                    if (!file.exists())
                                    {
                                        // url and id must be set before execute because
                                        // doInBackground reads them; id equals the file name
                                        // checked above.
                                        taskImageCache task = new taskImageCache();
                                        task.url = youTubeThumbnailUrl;
                                        task.id = fileUrl;

                                        // On API 11 and later plain execute runs tasks one at a
                                        // time, so the thread pool executor lets several
                                        // thumbnails download in parallel.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        else
                                            task.execute();
                                    }



                                } catch (JSONException e) {
                                }
                            }

                            // A fresh adapter over the shared list; fab is hidden and isRefresh
                            // set so the scroll callback caused by rebinding also leaves it
                            // hidden, and isEnded is cleared to allow next-page loads again.
                            adapter = new NewsFragAdapter(getActivity(), Constants.News.listArrayList);
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            fab.setVisibility(View.GONE);
                            isRefresh = true;
                            Constants.News.isEnded = false;
                        } else {
                            if (getActivity() != null) Toast.makeText(getActivity().getApplicationContext(), "No More Data!", Toast.LENGTH_LONG).show();
                            Constants.News.isEnded = true;
                        }

                        // init is set even for an empty response, so a recreated view then reuses
                        // the list instead of requesting again.
                        swipeRefreshLayout.setRefreshing(false);
                        Constants.News.init = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null) Toast.makeText(getActivity().getApplicationContext(), "Network connection problem!", Toast.LENGTH_LONG).show();
                swipeRefreshLayout.setRefreshing(false);
                // If no first page has ever succeeded the counter goes to 0, so the next next-page
                // load, which adds 1, asks for page 1.
                Constants.News.current_page = Constants.News.init ? previousPage : 0;
            }
        });

        // Requests go through the app-wide Volley queue; Volley delivers both callbacks on the
        // main thread, so views are touched directly.
        MyApplication.getInstance().addToRequestQueue(req);

    }

    /**
     * False while a next-page request is in flight; the scroll listener checks it to avoid
     * overlapping loads.
     */
    boolean isLoadFinished = true;

    /**
     * Raises the page counter before the request and lowers it on an empty or failed response,
     * e.g. page 2 asks for 3, and an empty reply sets it back to 2 and marks the end.
     */
    private void fetchMoviesUpdated() {
        isLoadFinished = false;
        bottomLayout.setVisibility(View.VISIBLE);

        Constants.News.current_page = Constants.News.current_page + 1;
        String url = "http://media-archive.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.News.current_page + "&_pageSize=" + limit + "&categoryName=News";
        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Items are appended to the shared list without clearing; the Tops list is
                        // not updated here.
                        if (response.length() > 0) {
                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    count++;
                                    JSONObject movieObj = response.getJSONObject(i);

                                    String s = "Video_" + movieObj.getString("MediaId");
                                    String fileUrl = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");
                                    movieObj.getString("ThumbnailUrl");
                                    int totalVotes = movieObj.getInt("TotalVotes");
                                    int totalComments = movieObj.getInt("TotalComments");

                                    // change liked number when video stats changed from 0 to 1 and vice versa - Real time like & unlike figure change
                                    for (int i1 = 0; i1 < Constants.listLikeNumberRunTime.size(); i1++) {
                                        if (Constants.listLikeNumberRunTime.get(i1).getFileUrl().equalsIgnoreCase(fileUrl)) {
                                            totalVotes = Integer.parseInt(Constants.listLikeNumberRunTime.get(i1).getTotalVotes());

                                        }
                                    }

                                    String Date = movieObj.getString("Date");

                                    // get Date only. don't want time
                                    if (Date.indexOf("T") > 0) {
                                        Date = Date.split("T")[0];
                                    }

                                    // get thumbnail picture from youtube
                                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/"+ fileUrl+"/0.jpg";
                                    new RandomNumberGenerator().RandomGenerator();

                                    // add fetched data to array list
                                    Constants.News.listArrayList.add(new Data_Model(title,String.valueOf(totalVotes),
                                            description, youTubeThumbnailUrl,String.valueOf(totalComments),fileUrl,
                                            Date));


                                    // save images to local folder if not exist
                                    // first check if image file exist or not in local memory
                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/saved_images");
                                    myDir.mkdirs();

                                    String fname = fileUrl + ".jpg";

                                    File file = new File(myDir, fname);
                                    // if file doesn't exists then fetch from server and save it
                                    if (!file.exists())
                                    {
                                        taskImageCache task = new taskImageCache();
                                        task.url = youTubeThumbnailUrl;
                                        task.id = fileUrl;

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        else
                                            task.execute();
                                    }

                                } catch (JSONException e) {
                                }
                            }
                            // The existing adapter wraps the same shared list that was appended to
                            // in place, so notifying it is enough to show the new rows.
                            adapter.notifyDataSetChanged();
                            isLoadFinished = true;
                        } else {
                            if (getActivity() != null) Toast.makeText(getActivity().getApplicationContext(), "No More Data!", Toast.LENGTH_LONG).show();
                            // Undoes the increment so a later load after isEnded is cleared asks
                            // for the same page again.
                            Constants.News.current_page = Constants.News.current_page - 1;
                            Constants.News.isEnded = true;
                            isLoadFinished = true;
                        }
                        bottomLayout.setVisibility(View.GONE);

                        isLoadFinished = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null) Toast.makeText(getActivity().getApplicationContext(), "Network connection problem!", Toast.LENGTH_LONG).show();
                bottomLayout.setVisibility(View.GONE);
                // Restored so the next bottom-of-list scroll retries the same page.
                Constants.News.current_page = Constants.News.current_page - 1;
                isLoadFinished = true;
            }
        });
        MyApplication.getInstance().addToRequestQueue(req);

    }

    // fetch first time liked videos
    private void fetchLikedVideos() {

        // The user key is appended directly; the response is expected to be an array of objects
        // holding VideoCodeId.
        String url = "http://media-archive.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey=" + Constants.USER_KEY_INT_FROM_SERVER;

        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // Only a non-empty reply clears and refills all four category lists with
                        // the same ids; an empty reply keeps what they held.
                        if (response.length() > 0) {
                            Constants.Tops.likedVideoIdList.clear();
                            Constants.News.likedVideoIdList.clear();
                            Constants.Shows.likedVideoIdList.clear();
                            Constants.Sports.likedVideoIdList.clear();


                            for (int i = 0; i < response.length(); i++) {

                                try {
                                    String VideoCodeId = response.getJSONObject(i).getString("VideoCodeId");
                                    Constants.Tops.likedVideoIdList.add(VideoCodeId);
                                    Constants.News.likedVideoIdList.add(VideoCodeId);
                                    Constants.Shows.likedVideoIdList.add(VideoCodeId);
                                    Constants.Sports.likedVideoIdList.add(VideoCodeId);



                                } catch (JSONException e) {
                                }
                            }

                        }

                        // Set after any successful reply, empty or not, so the liked list is not
                        // requested again.
                        Constants.isLikeListFirstTime = true;


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               // isLikeListFirstTime stays false, so fetchMoviesFirstTime asks again.
            }
        });

        MyApplication.getInstance().addToRequestQueue(req);

    }

    /**
     * Downloads one thumbnail and saves it through SaveImage on a background thread; onPostExecute
     * only calls super, so the returned bitmap is used only for the file.
     */
    public class taskImageCache extends AsyncTask {
        private String url;
        String Rmsg = "";
        public Bitmap bitmapOuter = null;
        public String id = "";
        @Override
        protected void onPostExecute(Object o) {

            super.onPostExecute(o);
        }

        @Override
        protected Bitmap doInBackground(Object[] params) {

            try {


                URL urlConnection = new URL(url);
                HttpURLConnection connection = (HttpURLConnection)
                        urlConnection.openConnection();
                connection.setDoInput(true);
                connection.connect();

                // Only the "Not Found" reason phrase selects the bundled placeholder; other error
                // codes make getInputStream throw, and the catch below handles that.
                Rmsg = connection.getResponseMessage();

                if (!"Not Found".equalsIgnoreCase(Rmsg)) {
                    InputStream input = connection.getInputStream();
                    try {
                        // decodeStream returns null for data it cannot decode, and SaveImage then
                        // writes nothing.
                        Bitmap myBitmap = BitmapFactory.decodeStream(input);
                        bitmapOuter = myBitmap;
                    } finally {
                        input.close();
                    }
                }
                else
                {
                    // The placeholder is saved under the video's id, so that video is not
                    // downloaded again on later loads; getResources throws if the fragment is
                    // detached, which the catch handles.
                    bitmapOuter = BitmapFactory.decodeResource(getResources(), R.drawable.no_thumbnail);
                }
                connection.disconnect();
                // Saving on this background thread keeps the JPEG encoding and disk write off the
                // main thread.
                SaveImage(bitmapOuter, id);
                return bitmapOuter;
            } catch (final Exception e) {
                // toasts can only be shown from the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may be detached by the time this runs, in which case
                        // getContext returns null and no toast is shown.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), e.toString() + ". " + "Please try Again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return null;
            }
        }
    }

}

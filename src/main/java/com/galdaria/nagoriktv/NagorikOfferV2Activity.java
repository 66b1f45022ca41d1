/*
 * Shows a paged list of News videos that Volley fetches from a media service as JSON arrays. The
 * list, current page, end-of-data flag and scroll position live in the shared Constants.News
 * state, so a recreated or resumed activity can rebuild its adapter without fetching again.
 * fetchMoviesFirstTime resets to page 1 and replaces the list. The scroll listener calls
 * fetchMoviesUpdated to append the next page when the user drags to the bottom, and isLoadFinished
 * keeps it to one page request at a time. Each row's thumbnail is downloaded by a background
 * taskImageCache and written to external storage unless a file for that video code already exists.
 */
package com.galdaria.nagoriktv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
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

public class NagorikOfferV2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ListView listView;
    private NewsFragAdapter adapter;

    private RelativeLayout bottomLayout;
    private View view;


    private RelativeLayout relativeLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Sent as _pageSize in every page request, so it sets how many rows each scroll to the bottom
     * can append.
     */
    private int limit = 30;
    /**
     * Set only when a touch scroll starts and cleared when the end of the list is reached, so
     * layout passes or adapter swaps alone never trigger paging.
     */
    boolean userScrolled = false;
    /**
     * Set after a first-page load so that the next onScroll callback hides the FAB once.
     */
    boolean isRefresh = false;
    /**
     * False while a next-page request is outstanding; every response and error path of
     * fetchMoviesUpdated sets it back to true, and without that paging would stop for good.
     */
    boolean isLoadFinished = true;
    boolean _areLecturesLoaded = false;
    FloatingActionButton fab;
    int count = 0;

    @Override
    public void onRefresh() {
        fetchMoviesFirstTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This class only clears isOnResumed, so this branch runs only after other code has set
        // it; it rebuilds the adapter from the shared list and jumps back to the saved first
        // visible row.
        if (Constants.News.isOnResumed) {
            adapter = new NewsFragAdapter(this, Constants.News.listArrayList);
            swipeRefreshLayout.setRefreshing(false);
            listView.setAdapter(adapter);
            listView.setSelection(Constants.News.current_visible_item);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        Constants.isBack = true;
        init();

        // News.init becomes true after the first first-page response, so a recreated activity
        // reuses the cached list and scroll position instead of fetching again.
        if (Constants.News.init == false) {

            fetchMoviesFirstTime();


        } else {

            adapter = new NewsFragAdapter(this, Constants.News.listArrayList);
            swipeRefreshLayout.setRefreshing(false);
            listView.setAdapter(adapter);
            listView.setSelection(Constants.News.current_visible_item);
        }

        implementScrollListener();
        Constants.News.isOnResumed = false;
    }

    private void init() {
        bottomLayout = (RelativeLayout) findViewById(R.id.loadItemsLayout_listView);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        listView = (ListView) findViewById(R.id.listView);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        // Tapping the FAB scrolls back to the top and hides it; the scroll listener shows it again
        // only when the user scrolls upward while away from row 0.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fab.setVisibility(View.GONE);
                listView.smoothScrollToPosition(0);
            }
        });
        // The footer is added before any adapter is set, which older Android versions require. It
        // also counts in totalItemCount, so the end-of-list test fires only once the footer itself
        // is visible.
        View spaceLayout = getLayoutInflater().inflate(R.layout.list_space_layout, null);
        listView.addFooterView(spaceLayout);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }


    private void implementScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Holds the previous callback's first visible row (starting at 0) so each callback can
            // tell whether the list moved up or down.
            int mLastFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (Constants.News.isOnResumed == true) {
                } else {
                }

                // Saved on every scroll so that onCreate and onResume can restore the position.
                Constants.News.current_visible_item = firstVisibleItem;

                // A growing first index means the content moved down and the FAB is hidden; a
                // shrinking one shows it unless the top row is back in view.
                if (mLastFirstVisibleItem < firstVisibleItem) {


                    fab.setVisibility(View.GONE);


                }
                if (mLastFirstVisibleItem > firstVisibleItem) {
                    if (firstVisibleItem > 0) {

                        fab.setVisibility(View.VISIBLE);


                    } else {

                        fab.setVisibility(View.GONE);
                    }
                }
                mLastFirstVisibleItem = firstVisibleItem;

                if (isRefresh) {

                    fab.setVisibility(View.GONE);

                    isRefresh = false;

                }

                // With 30 rows plus the footer, totalItemCount is 31; if rows 25 to 30 are
                // visible, 25 + 6 == 31 and a load fires.
                if (userScrolled
                        && (firstVisibleItem + visibleItemCount == totalItemCount)) {


                    if (!Constants.News.isEnded) {


                        // Cleared even when a load is already running, so a further load needs a
                        // new touch scroll.
                        userScrolled = false;
                        if (isLoadFinished) {
                            fetchMoviesUpdated();
                        }

                    }

                }
            }
        });
    }


    /**
     * Writes the bitmap as JPEG at quality 90 into saved_images under external storage, named
     * fileName plus ".jpg". An existing file is never overwritten, a null bitmap writes nothing,
     * and any exception is printed and swallowed.
     */
    private void SaveImage(Bitmap finalBitmap, String fileName) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();

        String fname = fileName + ".jpg";
        File file = new File(myDir, fname);
        try {
            // Rejects a fileName whose path segments, such as "../x", would resolve outside
            // saved_images.
            if (!file.getCanonicalPath().startsWith(myDir.getCanonicalPath() + File.separator)) {
                return;
            }
            if (!file.exists() && finalBitmap != null) {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } finally {
                    // Closing in finally releases the stream even when compress or flush throws.
                    out.close();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads one thumbnail off the UI thread. Callers must set url and id before executing,
     * because doInBackground reads these fields and ignores its params; id becomes the cached
     * file's name.
     */
    public class taskImageCache extends AsyncTask {
        String Rmsg = "";
        private String url;

        @Override
        protected Bitmap doInBackground(Object[] params) {
            HttpURLConnection connection = null;
            InputStream input = null;
            try {
                URL urlConnection = new URL(url);

                connection = (HttpURLConnection) urlConnection.openConnection();
                connection.setDoInput(true);
                connection.connect();
                Rmsg = connection.getResponseMessage();

                // Any status other than 404 is decoded as an image, while a 404 falls back to the
                // bundled no_thumbnail drawable so the cache still gets a file. If decodeStream
                // returns null for a body that is not an image, SaveImage writes nothing.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {
                    input = connection.getInputStream();
                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    bitmapOuter = myBitmap;
                } else {
                    bitmapOuter = BitmapFactory.decodeResource(getResources(), R.drawable.no_thumbnail);
                }
                // Saving happens on the background thread; onPostExecute does nothing with the
                // returned bitmap.
                SaveImage(bitmapOuter, id);
                return bitmapOuter;
            } catch (final Exception e) {

                // Toasts can only be shown from the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NagorikOfferV2Activity.this, e.toString() + ". Please try Again", Toast.LENGTH_SHORT).show();
                    }
                });
                // Any failure, including a malformed url, shows a toast and yields null.
                return null;
            } finally {
                // The stream is closed and the connection released on success and on failure
                // alike.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
        }

        public Bitmap bitmapOuter = null;
        public String id = "";
    }


    /**
     * Before the first page, the liked-video list is requested if no earlier request has
     * succeeded; that request runs on its own, so its result may arrive after this page is shown.
     */
    private void fetchMoviesFirstTime() {
        if (!Constants.isLikeListFirstTime) {
            fetchLikedVideos();
        }
        swipeRefreshLayout.setRefreshing(true);
        // Kept so the error listener can restore the page number this reload replaced.
        final int previousPage = Constants.News.current_page;
        Constants.News.current_page = 1;

        String url = "http://media-service.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.News.current_page + "&_pageSize=" + limit + "&categoryName=News";

        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // An empty reply keeps the old rows and marks the data as ended.
                        if (response.length() > 0) {

                            // The list is cleared only once a non-empty reply arrives, so a failed
                            // refresh leaves the old rows in place.
                            Constants.News.listArrayList.clear();
                            for (int i = 0; i < response.length(); i++) {

                                // A row missing any required key is skipped by the catch, so the
                                // list can end up shorter than the reply.
                                try {

                                    count++;
                                    JSONObject movieObj = response.getJSONObject(i);

                                    String fileUrl = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");
                                    int totalVotes = movieObj.getInt("TotalVotes");
                                    int totalComments = movieObj.getInt("TotalComments");

                                    // A runtime like count overrides the server's TotalVotes when
                                    // the video code matches, ignoring case; if several entries
                                    // match, the last one wins.
                                    for (int j = 0; j < Constants.listLikeNumberRunTime.size(); j++) {
                                        if (Constants.listLikeNumberRunTime.get(j).getFileUrl().equalsIgnoreCase(fileUrl)) {
                                            totalVotes = Integer.parseInt(Constants.listLikeNumberRunTime.get(j).getTotalVotes());
                                        }
                                    }

                                    String Date = movieObj.getString("Date");

                                    // Keeps only the text before the first "T", e.g. "aaaTbbb"
                                    // becomes "aaa"; a value that starts with "T" is left
                                    // unchanged because the index must be above 0.
                                    if (Date.indexOf("T") > 0) {
                                        Date = Date.split("T")[0];
                                    }
                                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrl + "/0.jpg";

                                    Constants.News.listArrayList.add(new Data_Model(title, String.valueOf(totalVotes), description, youTubeThumbnailUrl, String.valueOf(totalComments), fileUrl, Date));

                                    // This is the same path SaveImage writes to, so the download
                                    // is skipped when the thumbnail is already cached.
                                    File file = new File(Environment.getExternalStorageDirectory() + "/saved_images", fileUrl + ".jpg");

                                    if (!file.exists()) {
                                        taskImageCache task = new taskImageCache();
                                        task.url = youTubeThumbnailUrl;
                                        task.id = fileUrl;
                                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }

                                } catch (JSONException e) {

                                }
                            }

                            // Each refresh installs a new adapter; isRefresh makes the next scroll
                            // callback hide the FAB, and isEnded is reset so paging can resume.
                            adapter = new NewsFragAdapter(NagorikOfferV2Activity.this, Constants.News.listArrayList);
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            fab.setVisibility(View.GONE);
                            isRefresh = true;
                            Constants.News.isEnded = false;

                        } else {

                            Toast.makeText(NagorikOfferV2Activity.this, "No More Data!", Toast.LENGTH_LONG).show();
                            Constants.News.isEnded = true;
                        }

                        swipeRefreshLayout.setRefreshing(false);
                        // Set even after an empty reply, so a recreated activity shows the cached
                        // list instead of fetching again.
                        Constants.News.init = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(NagorikOfferV2Activity.this, "Network connection problem!", Toast.LENGTH_LONG).show();
                swipeRefreshLayout.setRefreshing(false);
                // With an empty list the page becomes 0, so the next paging call asks for page 1;
                // otherwise the old page comes back, e.g. previousPage 3 means the next scroll
                // requests page 4.
                Constants.News.current_page = Constants.News.listArrayList.isEmpty() ? 0 : previousPage;
            }
        });

        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Appends the next page. The page number is incremented before the URL is built and
     * decremented again on an empty reply or an error, so the same page is retried; e.g. page 2
     * asks for 3, and a failure returns it to 2.
     */
    private void fetchMoviesUpdated() {


        isLoadFinished = false;
        bottomLayout.setVisibility(View.VISIBLE);
        Constants.News.current_page++;

        String url = "http://media-service.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.News.current_page + "&_pageSize=" + limit + "&categoryName=News";

        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        if (response.length() > 0) {


                            for (int i = 0; i < response.length(); i++) {

                                try {

                                    count++;
                                    JSONObject movieObj = response.getJSONObject(i);

                                    // Unlike the first-page parse, MediaId and ThumbnailUrl are
                                    // required here, so a row missing either is dropped only when
                                    // paging.
                                    String mediaId = movieObj.getString("MediaId");
                                    String videoName = "Video_" + mediaId;
                                    String fileUrl = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");
                                    String thumbNailUrl = movieObj.getString("ThumbnailUrl");
                                    int totalVotes = movieObj.getInt("TotalVotes");
                                    int totalComments = movieObj.getInt("TotalComments");

                                    for (int j = 0; j < Constants.listLikeNumberRunTime.size(); j++) {
                                        if (Constants.listLikeNumberRunTime.get(j).getFileUrl().equalsIgnoreCase(fileUrl)) {
                                            totalVotes = Integer.parseInt(Constants.listLikeNumberRunTime.get(j).getTotalVotes());
                                        }
                                    }

                                    String Date = movieObj.getString("Date");

                                    if (Date.indexOf("T") > 0) {

                                        String[] arr = Date.split("T");
                                        Date = arr[0];

                                    }
                                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrl + "/0.jpg";


                                    RandomNumberGenerator rn = new RandomNumberGenerator();

                                    int randomIndex = rn.RandomGenerator();

                                    Constants.News.listArrayList.add(new Data_Model(title, String.valueOf(totalVotes), description, youTubeThumbnailUrl, String.valueOf(totalComments), fileUrl, Date));


                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/saved_images");
                                    myDir.mkdirs();

                                    String fname = fileUrl + ".jpg";
                                    File file = new File(myDir, fname);

                                    if (!file.exists()) {
                                        taskImageCache task = new taskImageCache();
                                        task.url = youTubeThumbnailUrl;
                                        task.id = fileUrl;

                                        // On Honeycomb and later, thumbnails download in parallel
                                        // on the thread pool; older versions use the default
                                        // execute().
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            task.execute();
                                        }
                                    }


                                } catch (JSONException e) {

                                }

                            }

                            // Notifies the existing adapter, so this relies on the adapter set by
                            // the first-page load or the onCreate restore.
                            adapter.notifyDataSetChanged();
                            isLoadFinished = true;

                        } else {

                            Toast.makeText(NagorikOfferV2Activity.this, "No More Data!", Toast.LENGTH_LONG).show();
                            // The empty page is not counted, and isEnded stops further scroll
                            // loads until a refresh clears it.
                            Constants.News.current_page--;
                            Constants.News.isEnded = true;
                            isLoadFinished = true;
                        }

                        bottomLayout.setVisibility(View.GONE);
                        isLoadFinished = true;


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(NagorikOfferV2Activity.this, "Network connection problem!", Toast.LENGTH_LONG).show();

                bottomLayout.setVisibility(View.GONE);
                Constants.News.current_page--;
                isLoadFinished = true;

            }
        });

        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Loads the video codes the user has voted for into the liked lists of all four categories.
     * The lists are cleared only on a non-empty reply, so an empty reply keeps the old entries;
     * isLikeListFirstTime becomes true after any successful response, empty ones included.
     */
    private void fetchLikedVideos() {
        // Making json array request
        String url = "http://media-service.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey=" + Constants.USER_KEY_INT_FROM_SERVER;

        JsonArrayRequest req = new JsonArrayRequest(url,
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

                                    String fileUrl = movieObj.getString("VideoCodeId");

                                    Constants.Tops.likedVideoIdList.add(fileUrl);
                                    Constants.News.likedVideoIdList.add(fileUrl);
                                    Constants.Shows.likedVideoIdList.add(fileUrl);
                                    Constants.Sports.likedVideoIdList.add(fileUrl);

                                } catch (JSONException e) {
                                }
                            }
                        }
                        Constants.isLikeListFirstTime = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // isLikeListFirstTime stays false, so the next refresh requests the list again.

            }
        });

        MyApplication.getInstance().addToRequestQueue(req);

    }

}

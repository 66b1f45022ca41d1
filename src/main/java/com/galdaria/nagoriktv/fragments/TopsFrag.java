/*
 * Shows a paged list of videos ordered by vote volume, fetched as JSON through the app's Volley
 * request queue and kept in the shared Constants.Tops state so the list, page counter and scroll
 * position survive the fragment's view being rebuilt. onCreateView either loads page one or
 * rebuilds the adapter from the stored list, and the scroll listener calls fetchMoviesUpdated when
 * the user drags to the bottom to append the next page. Each parsed video's counts are reconciled
 * with runtime like counts and with the News, Shows and Sports tab lists. Missing thumbnails are
 * downloaded on background tasks and written as JPEG files under saved_images on external storage.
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
import com.galdaria.nagoriktv.adapters.TopsFragAdapter;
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

/**
 * Acts as its own swipe-to-refresh listener; a swipe reloads page one and replaces the whole list.
 */
public class TopsFrag extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private View view;
    private RelativeLayout relativeLayout;
    private ListView listView;
    /**
     * Page size sent as the _pageSize query parameter of both list requests.
     */
    private int limit = 30;
    /**
     * Set only when a touch scroll starts, so a bottom reached by setSelection or the fab's smooth
     * scroll does not on its own trigger a next-page load.
     */
    boolean userScrolled = false;
    FloatingActionButton fab;
    private RelativeLayout bottomLayout;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Raised after a first-page load so the next onScroll callback hides the fab that a fresh
     * adapter might otherwise leave shown.
     */
    boolean isRefresh = false;
    private TopsFragAdapter adapter;
    /**
     * Downloads one thumbnail and saves it to disk; the caller must set url (the image address)
     * and id (the file name without extension) before execute.
     */
    public class taskImageCache extends AsyncTask {
        private String url;
        /**
         * Holds the HTTP reason phrase, which decides between decoding the body and using the
         * bundled placeholder.
         */
        String Rmsg = "";
        public Bitmap bitmapOuter = null;
        public String id = "";
        @Override
        protected Bitmap doInBackground(Object[] params) {
            HttpURLConnection connection = null;
            try{

                URL urlConnection = new URL(url);
                connection = (HttpURLConnection) urlConnection.openConnection();
                connection.setDoInput(true);
                connection.connect();
                Rmsg = connection.getResponseMessage();
                if (!"Not Found".equalsIgnoreCase(Rmsg)) {
                    InputStream input = connection.getInputStream();
                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    input.close();
                    bitmapOuter = myBitmap;
                } else {
                    // getResources here is the enclosing fragment's, so this line needs the
                    // fragment to still be attached when the task runs.
                    bitmapOuter = BitmapFactory.decodeResource(getResources(),R.drawable.no_thumbnail);
                }

                // SaveImage does nothing for a null bitmap, which decodeStream returns when the
                // body cannot be decoded, and does nothing when the file already exists.
                SaveImage(bitmapOuter,this.id);
                return bitmapOuter;

            }
            catch (final Exception ex){
                // Toasts must be shown from the main thread, so the message is posted to the main
                // looper instead of being shown from doInBackground.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached by the time the post runs, which
                        // leaves getContext null.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), ex.toString() + ". Please try Again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            finally {
                // Disconnects on both the success and the failure path, including after a connect
                // that threw part way.
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return  null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

        }

    }
    /**
     * Android recreates fragments through a public no-argument constructor, so this constructor
     * must stay.
     */
    public TopsFrag() {
    }

    /**
     * Cleared while a next-page request is in flight so that repeated bottom hits cannot queue
     * overlapping requests for later pages.
     */
    boolean isLoadFinished = true;
    @Override
    public void onRefresh() {
        fetchMoviesFirstTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(Constants.Tops.isOnResumed) {
        adapter = new TopsFragAdapter(getActivity(), Constants.Tops.listArrayList);
        swipeRefreshLayout.setRefreshing(false);
        listView.setAdapter(adapter);
        // Restores the first visible row that onScroll records in
        // Constants.Tops.current_visible_item.
        listView.setSelection(Constants.Tops.current_visible_item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init must run before either branch below, because both use swipeRefreshLayout and
        // listView.
        view = inflater.inflate(R.layout.listview_fragment, container, false);
        init();

        // Constants.Tops.init turns true after the first page response, empty or not, so a later
        // view rebuild reuses the cached list without a network call.
        if(!Constants.Tops.init) {
            fetchMoviesFirstTime();
        }
        else{
            adapter = new TopsFragAdapter(getActivity(), Constants.Tops.listArrayList);
            swipeRefreshLayout.setRefreshing(false);
            listView.setAdapter(adapter);
            listView.setSelection(Constants.Tops.current_visible_item);
        }
        implementScrollListener();
        Constants.Tops.isOnResumed = false;
        return view;
    }
    boolean _areLecturesLoaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            _areLecturesLoaded = true;
            if (listView != null) {
                adapter = new TopsFragAdapter(getActivity(), Constants.Tops.listArrayList);
                listView.setAdapter(adapter);
                listView.setSelection(Constants.Tops.current_visible_item);
            }

            Constants.Tops.isOnResumed = false;
            Constants.tabCount = 3;
        }
    }
    /**
     * Binds the layout's views. The spacer footer is added here, before any setAdapter call in
     * this class, and it counts toward the totalItemCount that the scroll listener compares
     * against.
     */
    private void init() {
        bottomLayout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_listView);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        listView = (ListView) view.findViewById(R.id.listView);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fab hides itself as soon as it is tapped; onScroll will not show it again
                // until the user scrolls upward below the first row.
                fab.setVisibility(View.GONE);
                listView.smoothScrollToPosition(0);
            }
        });
        View v = getActivity().getLayoutInflater().inflate(R.layout.list_space_layout,null);
        listView.addFooterView(v);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    /**
     * Handles three tasks on every scroll: saving the scroll position, showing or hiding the fab
     * by scroll direction, and starting pagination at the bottom.
     */
    private void implementScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {


            // Starts at 0, so the first downward scroll counts as moving down and hides the fab.
            int mLastFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(!Constants.Tops.isOnResumed){
                    Constants.Tops.current_visible_item = firstVisibleItem;
                }

                // The position is saved on every scroll whatever isOnResumed holds, so the restore
                // in onResume and onCreateView goes back to the latest row.
                Constants.Tops.current_visible_item = firstVisibleItem;

                // Direction comes from comparing the first visible row with the last one seen. For
                // example, going from 5 to 3 counts as scrolling up, so the fab shows. Going from
                // 1 to 0 hides it, because the list is already at the top.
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

                // Bottom test: with 30 rows plus the footer, totalItemCount is 31, so first row 25
                // with 6 visible gives 31 and a load starts. userScrolled is reset so one drag
                // causes at most one request, and isEnded stops requests after an empty page.
                if (userScrolled && (firstVisibleItem + visibleItemCount == totalItemCount)
                        && !Constants.Tops.isEnded) {
                    userScrolled = false;
                    if (isLoadFinished) {
                        fetchMoviesUpdated();
                    }

                }

            }
        });
    }
    /**
     * Writes the bitmap as a JPEG at quality 90 to saved_images/<image_name>.jpg. It never
     * overwrites an existing file, and exceptions are only printed.
     */
    private void SaveImage(Bitmap finalBitmap,String image_name) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();
        String fname = image_name +".jpg";
        File file = new File (myDir, fname);
        try {
            String basePath = myDir.getCanonicalPath() + File.separator;
            // Returns without writing when the resolved path leaves saved_images, for example if
            // the name contains "../" segments.
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return;
            }
            if (finalBitmap != null && !file.exists()) {
                FileOutputStream out = new FileOutputStream(file);
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads page one and replaces the shared list. It first requests the user's liked videos if
     * that has not yet succeeded, shows the refresh spinner, and resets the page counter to 1
     * before building the URL.
     */
    private void fetchMoviesFirstTime() {
        if(!Constants.isLikeListFirstTime) {
            fetchLikedVideos();
        }
        swipeRefreshLayout.setRefreshing(true);
        // Kept so a failed refresh can put the counter back where pagination had reached.
        final int previousPage = Constants.Tops.current_page;
        Constants.Tops.current_page = 1;
        String url = "http://media-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page="
                + Constants.Tops.current_page + "&_pageSize=" + limit;

        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // An empty response leaves the current list untouched and only marks the
                        // feed as ended.
                        if (response.length() > 0) {
                            Constants.Tops.listArrayList.clear();

                            for (int i = 0; i < response.length(); i++) {
                                try {

                                    JSONObject movieObj = response.getJSONObject(i);
                                    String s = "Video_" + movieObj.getString("MediaId");
                                    String url = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");

                                    String thumbnail = movieObj.getString("ThumbnailUrl");
                                    int likeCount = movieObj.getInt("TotalVotes");
                                    int commentCount = movieObj.getInt("TotalComments");

                                    // Runtime like counts override the server's TotalVotes for a
                                    // matching FileUrl, compared without regard to case; if
                                    // several entries match, the last one wins.
                                    for (int j = 0; j < Constants.listLikeNumberRunTime.size(); j++) {
                                        if (Constants.listLikeNumberRunTime.get(j).getFileUrl().equalsIgnoreCase(url)) {
                                            likeCount = Integer.parseInt(Constants.listLikeNumberRunTime.get(j).getTotalVotes());
                                        }
                                    }


                                    String Date = movieObj.getString("Date");

                                    // Keeps only the part before the T, so a value like
                                    // YYYY-MM-DDThh:mm:ss becomes YYYY-MM-DD; a T at index 0 is
                                    // left as is, because indexOf must be above 0.
                                    if (Date.indexOf("T") > 0) {
                                        String[] dateArray = Date.split("T");
                                        Date = dateArray[0];
                                    }
                                    // The FileUrl value serves as the path segment of the
                                    // thumbnail address and, below, as the cache file name.
                                    String url2 = "http://img.youtube.com/vi/"+url+"/0.jpg"; // thumbnail

                                    new RandomNumberGenerator().RandomGenerator();

                                    Constants.Tops.listArrayList.add(new Data_Model(title, String.valueOf(likeCount),
                                            description,
                                            url2,
                                            String.valueOf(commentCount),
                                            url,Date));

                                    // update counts of the same video in the other tabs

                                    if(Constants.News.listArrayList.size() > 0) {
                                        for (int j = 0; j < Constants.News.listArrayList.size(); j++) {
                                            if (Constants.News.listArrayList.get(j).getFileUrl().equalsIgnoreCase(url)) {
                                                Constants.News.listArrayList.get(j).setTotalVotes(String.valueOf(likeCount));
                                                Constants.News.listArrayList.get(j).setTotalComments(String.valueOf(commentCount));
                                            }
                                        }
                                    }
                                    // On a first-page load the counts flow outward, so this
                                    // video's Tops counts overwrite matching rows in the News,
                                    // Shows and Sports lists; fetchMoviesUpdated runs the other
                                    // way and pulls counts in from those lists.
                                    if(Constants.Shows.listArrayList.size() > 0) {
                                        for (int j = 0; j < Constants.Shows.listArrayList.size(); j++) {
                                            if (Constants.Shows.listArrayList.get(j).getFileUrl().equalsIgnoreCase(url)) {
                                                Constants.Shows.listArrayList.get(j).setTotalVotes(String.valueOf(likeCount));
                                                Constants.Shows.listArrayList.get(j).setTotalComments(String.valueOf(commentCount));
                                            }
                                        }
                                    }
                                    if(Constants.Sports.listArrayList.size() > 0) {
                                        for (int j = 0; j < Constants.Sports.listArrayList.size(); j++) {
                                            if (Constants.Sports.listArrayList.get(j).getFileUrl().equalsIgnoreCase(url)) {
                                                Constants.Sports.listArrayList.get(j).setTotalVotes(String.valueOf(likeCount));
                                                Constants.Sports.listArrayList.get(j).setTotalComments(String.valueOf(commentCount));
                                            }
                                        }
                                    }

                                    // The same saved_images/<FileUrl>.jpg path that SaveImage
                                    // writes is checked here, so a thumbnail already on disk is
                                    // never downloaded again.
                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/saved_images");
                                    myDir.mkdirs();
                                    String fname = url +".jpg";
                                    File file = new File (myDir, fname);

                                    if (!file.exists()) {
                                        taskImageCache task = new taskImageCache();
                                        task.url = url2;
                                        task.id = url;
                                        // Before Honeycomb, execute already ran tasks in parallel.
                                        // From Honeycomb on, plain execute runs them one after
                                        // another, so the thread pool executor is used to download
                                        // the thumbnails side by side.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                            task.execute();
                                        } else {
                                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A missing or mistyped field skips only that entry; the rest
                                    // of the page is still added.
                                    continue;
                                }

                            }
                            // A new adapter is created because the backing list was cleared and
                            // refilled; fetchMoviesUpdated relies on this adapter existing.
                            adapter = new TopsFragAdapter(getActivity(), Constants.Tops.listArrayList);
                            listView.setAdapter(adapter);

                            adapter.notifyDataSetChanged(); // notify adapter about data changes

                            fab.setVisibility(View.GONE);
                            isRefresh = true;
                            // Resets the end marker so pagination by scrolling can resume after a
                            // refresh.
                            Constants.Tops.isEnded = false;
                        } else {
                            if (getActivity() != null) Toast.makeText(getActivity().getApplicationContext(), "No More Data!", Toast.LENGTH_LONG).show();
                            Constants.Tops.isEnded = true;
                        }

                        swipeRefreshLayout.setRefreshing(false);
                        Constants.Tops.init = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), "Network connection problem!", Toast.LENGTH_LONG).show();
                }
                swipeRefreshLayout.setRefreshing(false);
                // Rolls the counter back after a failure. For example, if page 4 had been loaded
                // and the refresh fails, the counter returns to 4, so the next bottom hit asks for
                // page 5 while the old list stays shown; before any successful load it drops to 0.
                Constants.Tops.current_page = Constants.Tops.init ? previousPage : 0;
            }
        });

        MyApplication.getInstance().addToRequestQueue(req);
    }
    /**
     * Appends the next page to the shared list. The counter is incremented before the request and
     * decremented again on an empty or failed response. For example, with page 3 loaded, page 4 is
     * requested; if that fails, the counter returns to 3 so the next attempt asks for page 4
     * again.
     */
    private void fetchMoviesUpdated() {

        isLoadFinished = false;
        bottomLayout.setVisibility(View.VISIBLE);
        Constants.Tops.current_page++;
        String url = "http://media-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page="
                + Constants.Tops.current_page + "&_pageSize=" + limit;

        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (response.length() > 0) {
                            for (int i = 0; i < response.length(); i++) {
                                try {

                                    JSONObject movieObj = response.getJSONObject(i);
                                    String s = "Video_" + movieObj.getString("MediaId");
                                    String url = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");

                                    String thumbnail = movieObj.getString("ThumbnailUrl");
                                    int likeCount = movieObj.getInt("TotalVotes");
                                    int commentCount = movieObj.getInt("TotalComments");


                                    // Counts are overridden in a fixed order: runtime likes first,
                                    // then the News, Shows and Sports lists, so the last of these
                                    // that holds the same FileUrl decides the shown counts.
                                    for (int j = 0; j < Constants.listLikeNumberRunTime.size(); j++) {
                                        if (Constants.listLikeNumberRunTime.get(j).getFileUrl().equalsIgnoreCase(url)) {
                                            likeCount = Integer.parseInt(Constants.listLikeNumberRunTime.get(j).getTotalVotes());
                                        }
                                    }

                                    if (Constants.News.listArrayList.size() > 0) {
                                        for (int j = 0; j < Constants.News.listArrayList.size(); j++) {
                                            if (Constants.News.listArrayList.get(j).getFileUrl().equalsIgnoreCase(url)) {
                                                // Integer.parseInt throws NumberFormatException,
                                                // which the JSONException catch below does not
                                                // handle, so these stored count strings must be
                                                // numeric.
                                                likeCount = Integer.parseInt(Constants.News.listArrayList.get(j).getTotalVotes());
                                                commentCount = Integer.parseInt(Constants.News.listArrayList.get(j).getTotalComments());
                                            }
                                        }
                                    }
                                    if (Constants.Shows.listArrayList.size() > 0) {
                                        for (int j = 0; j < Constants.Shows.listArrayList.size(); j++) {
                                            if (Constants.Shows.listArrayList.get(j).getFileUrl().equalsIgnoreCase(url)) {
                                                likeCount = Integer.parseInt(Constants.Shows.listArrayList.get(j).getTotalVotes());
                                                commentCount = Integer.parseInt(Constants.Shows.listArrayList.get(j).getTotalComments());
                                            }
                                        }
                                    }
                                    if (Constants.Sports.listArrayList.size() > 0) {
                                        for (int j = 0; j < Constants.Sports.listArrayList.size(); j++) {
                                            if (Constants.Sports.listArrayList.get(j).getFileUrl().equalsIgnoreCase(url)) {
                                                likeCount = Integer.parseInt(Constants.Sports.listArrayList.get(j).getTotalVotes());
                                                commentCount = Integer.parseInt(Constants.Sports.listArrayList.get(j).getTotalComments());
                                            }
                                        }
                                    }


                                    String Date = movieObj.getString("Date");

                                    if (Date.indexOf("T") > 0) {
                                        String[] dateArray = Date.split("T");
                                        Date = dateArray[0];
                                    }

                                    String url2 = "http://img.youtube.com/vi/"+url+"/0.jpg"; // thumbnail

                                    new RandomNumberGenerator().RandomGenerator();

                                    Constants.Tops.listArrayList.add(new Data_Model(title, String.valueOf(likeCount),
                                            description,
                                            url2,
                                            String.valueOf(commentCount),
                                            url,Date));


                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/saved_images");
                                    myDir.mkdirs();
                                    String fname = url +".jpg";
                                    File file = new File (myDir, fname);

                                    if (!file.exists()) {
                                        taskImageCache task = new taskImageCache();
                                        task.url = url2;
                                        task.id = url;
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                            task.execute();
                                        } else {
                                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        }
                                    }

                                } catch (JSONException e) {
                                    continue;
                                }

                            }
                            // Uses the adapter set by onCreateView or fetchMoviesFirstTime, which
                            // wraps the same shared list that was just appended to.
                            adapter.notifyDataSetChanged(); // notify adapter about data changes
                            isLoadFinished = true;

                        } else {

                            if (getActivity() != null) {
                                Toast.makeText(getActivity().getApplicationContext(), "No More Data!", Toast.LENGTH_LONG).show();
                            }
                            // Undoes the increment so the counter stays at the last page that
                            // returned data.
                            Constants.Tops.current_page--;
                            Constants.Tops.isEnded = true;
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
                // Undoes the increment so the same page is requested on the next bottom hit.
                Constants.Tops.current_page--;
                isLoadFinished = true;
            }
        });

        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Fetches the IDs of videos the current user has voted for and copies them into the liked-ID
     * lists of all four tabs.
     */
    private void fetchLikedVideos() {

        String url = "http://media-api.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey="
                + Constants.USER_KEY_INT_FROM_SERVER;
        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if (response.length() > 0) {
                            // The four lists are cleared only when the response has entries, so an
                            // empty reply keeps the previous liked IDs.
                            Constants.Tops.likedVideoIdList.clear();
                            Constants.News.likedVideoIdList.clear();
                            Constants.Shows.likedVideoIdList.clear();
                            Constants.Sports.likedVideoIdList.clear();

                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    JSONObject videoObj = response.getJSONObject(i);
                                    String VideoCodeId = videoObj.getString("VideoCodeId");

                                    Constants.Tops.likedVideoIdList.add(VideoCodeId);
                                    Constants.News.likedVideoIdList.add(VideoCodeId);
                                    Constants.Shows.likedVideoIdList.add(VideoCodeId);
                                    Constants.Sports.likedVideoIdList.add(VideoCodeId);

                                } catch (JSONException e) {
                                    continue;
                                }
                            }
                        }
                        // Set after any successful response, empty or not, so fetchMoviesFirstTime
                        // stops requesting the liked list.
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

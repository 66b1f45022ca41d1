/*
 * Shows a paged list of videos in the Shows category, fetched as JSON arrays through the shared
 * Volley queue and kept in the shared Constants.Shows state so the list can be rebuilt without a
 * new request. onCreateView wires the views through init and then either requests page 1 or
 * rebinds the stored list at its saved position. Swipe-to-refresh restarts from page 1, and the
 * scroll listener calls fetchMoviesUpdated for the next page when a touch scroll reaches the end.
 * Each parsed item gets any run-time vote count, is added to the shared list, and, if its
 * thumbnail file is missing, is handed to taskImageCache, which downloads it and writes it with
 * SaveImage. The isLoadFinished flag allows one next-page request at a time, and current_page is
 * restored when a request fails or a page comes back empty.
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
import com.galdaria.nagoriktv.adapters.ShowsFragAdapter;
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
 * Implements OnRefreshListener so that init can register the fragment itself as the
 * swipe-to-refresh callback.
 */
public class ShowsFrag extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    private View view;
    private ListView listView;
    private ShowsFragAdapter adapter;
    private RelativeLayout relativeLayout;
    private RelativeLayout bottomLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Sent as _pageSize on every request, so page n asks the server for up to 30 items.
     */
    private int limit = 30;
    FloatingActionButton fab;
    /**
     * Set only by a touch scroll and cleared once the end-of-list check fires, so scroll callbacks
     * raised by setAdapter, setSelection or smoothScrollToPosition alone never load a page.
     */
    boolean userScrolled = false;
    /**
     * Set after page 1 is bound; the next onScroll callback hides the fab and clears it.
     */
    boolean isRefresh  = false;
    /**
     * False while a next-page request is pending; onScroll loads another page only while this is
     * true.
     */
    boolean isLoadFinished = true;
    boolean _areLecturesLoaded = false ;

    /**
     * The swipe gesture reloads from page 1, which replaces the shared list once the reply
     * arrives.
     */
    @Override
    public void onRefresh() {
        fetchMoviesFirstTime();
    }

    /**
     * Rebinds only while Constants.Shows.isOnResumed is true; onCreateView and setUserVisibleHint
     * both set it back to false.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Check should we need to refresh the list of movies or not
        if (Constants.Shows.isOnResumed) {
            // The previous data is kept and re-used
            // instead of fetching again from server
            adapter = new ShowsFragAdapter(getActivity(), Constants.Shows.listArrayList);
            swipeRefreshLayout.setRefreshing(false);
            listView.setAdapter(adapter);
            listView.setSelection(Constants.Shows.current_visible_item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // attachToRoot is false because the view is returned and the framework attaches it to the
        // container.
        view = inflater.inflate(R.layout.listview_fragment, container, false);

        // init must run before any fetch, because the fetch code and its callbacks use
        // swipeRefreshLayout, listView and fab.
        init();

        // Constants.Shows.init becomes true after any reply to a page-1 request, so a recreated
        // fragment reuses the shared list and scroll position instead of asking again.
        if (!Constants.Shows.init) {
            // Fetch the movies only when the movies are not previously fetched
            fetchMoviesFirstTime();
        }else{
            adapter = new ShowsFragAdapter(getActivity(), Constants.Shows.listArrayList);
            swipeRefreshLayout.setRefreshing(false);
            listView.setAdapter(adapter);
            listView.setSelection(Constants.Shows.current_visible_item);
        }

        // Implement the logic to load new items when user
        // reaches the end of the list
        implementScrollListener();
        // Cleared here so that a later onResume does not rebuild the adapter again unless the flag
        // is set once more.
        Constants.Shows.isOnResumed = false;

        return view;
    }

    /**
     * The list view is null until onCreateView has run, which is why the rebinding below is
     * guarded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
        _areLecturesLoaded = true ;
            if(listView != null) {
                adapter = new ShowsFragAdapter(getActivity(), Constants.Shows.listArrayList);
                listView.setAdapter(adapter);
                listView.setSelection(Constants.Shows.current_visible_item);
            }

            Constants.Shows.isOnResumed = false;
            Constants.tabCount = 1;
        }
    }

    /**
     * Looks up the views inside the inflated layout, so it depends on view having been assigned.
     */
    private void init()
    {
        bottomLayout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_listView);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        listView = (ListView) view.findViewById(R.id.listView);
        fab = (FloatingActionButton)view.findViewById(R.id.fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fab hides itself and scrolls the list back to the first row.
                fab.setVisibility(View.GONE);
                listView. smoothScrollToPosition(0);
            }
        });

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View list_space_layout = inflater.inflate(R.layout.list_space_layout, null);
        // Adds a spacer row after the last item; before API 19, ListView accepts footers only if
        // they are added before setAdapter, and every setAdapter call in this class comes after
        // init.
        listView.addFooterView(list_space_layout); // Add Footer

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void implementScrollListener() {

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Starts at 0 and holds the previous first visible index, so comparing it with each
            // new value gives the scroll direction.
            int mLastFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                // Check if the user is scrolling the list
                // means check if the user has touched the list yet
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Set the current visible firstVisibleItem
                // which is used to re-use the previous data
                Constants.Shows.current_visible_item = firstVisibleItem;

                // The first index grows while scrolling down, which hides the fab. When it shrinks
                // the fab shows unless the top is reached: going from 12 to 10 shows it, going
                // from 1 to 0 hides it.
                if(mLastFirstVisibleItem<firstVisibleItem)
                {
                    fab.setVisibility(View.GONE);
                }
                if(mLastFirstVisibleItem>firstVisibleItem)
                {
                    if(firstVisibleItem>0)
                        fab.setVisibility(View.VISIBLE);
                    else
                        fab.setVisibility(View.GONE);
                }
                mLastFirstVisibleItem=firstVisibleItem;


                if (isRefresh){
                    fab.setVisibility(View.GONE);
                    isRefresh = false;
                }


                // totalItemCount includes the footer. With 30 items, 31 rows, first visible 25 and
                // 6 visible rows, 25 + 6 = 31 means the end has been reached.
                if (userScrolled
                        && (firstVisibleItem + visibleItemCount == totalItemCount) && !Constants.Shows.isEnded) {

                    // Finally fetch movies
                    userScrolled = false;
                    if(isLoadFinished) {
                        fetchMoviesUpdated();
                    }
                }
            }
        });
    }

    // Save Image in external storage
    private void SaveImage(Bitmap finalBitmap, String fileName) {

        // The file is saved under saved_images in the external storage root as fileName plus .jpg,
        // the same path the fetch methods check before starting a download.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();
        String fname = fileName + ".jpg";
        File file = new File (myDir, fname);
        try{
        // Skips a file that already exists, and any name whose canonical path leaves the
        // directory; for example "../x" resolves to root/x.jpg, outside saved_images.
        if (file.exists() || !isInDirectory(myDir, file)) {
            return;
        } else{

            FileOutputStream out = new FileOutputStream(file);
            // If compress or flush throws, the partial file is deleted, so later exists() checks
            // do not treat a broken file as cached.
            boolean saved = false;
            try {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                saved = true;
            } finally {
                out.close();
                if (!saved) {
                    file.delete();
                }
            }
        }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends the separator before the prefix test so that a sibling such as saved_images2/a.jpg
     * is not counted as inside saved_images; if a canonical path can't be resolved, the file
     * counts as outside.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }


    // Fetching the movies first time means
    // to show first progressbar and then list of movies

    private void fetchMoviesFirstTime() {
        // The liked-video request is queued alongside the page request, and nothing orders their
        // replies.
        if(!Constants.isLikeListFirstTime){
            fetchLikedVideos();
        }
        swipeRefreshLayout.setRefreshing(true);


        // Kept so the error handler can put the page counter back after the reset below.
        final int previousPage = Constants.Shows.current_page;
        // Page 1 is set before the URL is built because the URL embeds current_page.
        Constants.Shows.current_page = 1;
        String URL = "http://api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?" +
                "page=" + Constants.Shows.current_page +
                "&_pageSize=" + limit +
                "&categoryName=Shows";
        JsonArrayRequest req = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A non-empty reply replaces the shared list. An empty one keeps the old list on
                // screen and marks the end.
                if (response.length() > 0) {

                    // Parsing json
                    Constants.Shows.listArrayList.clear();
                    for (int i = 0; i < response.length(); i++) {
                        // getString and getInt throw JSONException for a missing key or wrong
                        // type, which skips only that item.
                        try {

                            JSONObject movieObj = response.getJSONObject(i);

                            String MediaId = "Video_" + movieObj.getString("MediaId"); // is the video id
                            String FileUrl = movieObj.getString("FileUrl"); // is the video id
                            String Title = movieObj.getString("Title"); // is the title
                            String Description = movieObj.getString("Description"); // is the description
                            String ThumbnailUrl = movieObj.getString("ThumbnailUrl"); // is the thumbnail link
                            int TotalVotes = movieObj.getInt("TotalVotes"); // is the total vote
                            int TotalComments = movieObj.getInt("TotalComments"); // is the comments
                            // A vote count recorded at run time for the same FileUrl, matched
                            // ignoring case, replaces the server's count; if several match, the
                            // last one wins.
                            for (int j = 0; j < Constants.listLikeNumberRunTime.size(); j++){
                                if (Constants.listLikeNumberRunTime.get(j).getFileUrl().equalsIgnoreCase(FileUrl)){
                                    TotalVotes = Integer.parseInt(Constants.listLikeNumberRunTime.get(j).getTotalVotes());
                                }
                            }
                            String Date = movieObj.getString("Date"); // is the Date


                            // Keeps only the text before the first T, so a value in the form
                            // yyyy-MM-ddThh:mm:ss becomes yyyy-MM-dd. A T at index 0 or no T
                            // leaves the value whole.
                            if (Date.indexOf("T") > 0) {
                                String[] time = Date.split("T");
                                Date = time[0]; // is the date
                            }


                            // The thumbnail address is built from FileUrl, and the same FileUrl
                            // names the cached file below.
                            String thumbnail_link = "http://img.youtube.com/vi/"+FileUrl+"/0.jpg";
                            RandomNumberGenerator prn = new RandomNumberGenerator();
                            int randomComments = prn.RandomGenerator();

                            Data_Model ob = new Data_Model(Title,
                                    String.valueOf(TotalVotes),
                                    Description,
                                    thumbnail_link,
                                    String.valueOf(TotalComments),
                                    FileUrl,
                                    Date);
                            Constants.Shows.listArrayList.add(ob);


                            // The same video in the Tops list, matched by FileUrl, gets the fresh
                            // vote and comment counts.
                            if (Constants.Tops.listArrayList.size() > 0 ){
                                for (int j = 0; j < Constants.Tops.listArrayList.size(); j++){
                                    if (Constants.Tops.listArrayList.get(j).getFileUrl().equalsIgnoreCase(FileUrl)){
                                        Constants.Tops.listArrayList.get(j).setTotalVotes(String.valueOf(TotalVotes));
                                        Constants.Tops.listArrayList.get(j).setTotalComments(String.valueOf(TotalComments));
                                    }
                                }
                            }


                            // Builds the same path SaveImage writes to, so a download starts only
                            // for thumbnails not yet saved.
                            String root = Environment.getExternalStorageDirectory().toString();
                            File myDir = new File(root + "/saved_images");
                            myDir.mkdirs();
                            String fname = FileUrl + ".jpg";
                            File file = new File(myDir, fname);
                            if (!file.exists()) {
                                taskImageCache task = new taskImageCache();
                                task.url = thumbnail_link;
                                task.id = FileUrl;
                                // From HONEYCOMB on, plain execute runs tasks one after another;
                                // the thread pool lets thumbnails download in parallel.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    task.execute();
                                }
                            }



                        } catch (JSONException e) {
                        }


                    }

                    // A new adapter over the rebuilt shared list replaces the old one.
                    adapter = new ShowsFragAdapter(getActivity(), Constants.Shows.listArrayList);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    fab.setVisibility(View.GONE);
                    // Makes the next onScroll callback hide the fab after the list jumps back to
                    // the top.
                    isRefresh = true;


                    // Re-enables end-of-list paging after an earlier empty page.
                    Constants.Shows.isEnded = false;

                }else {
                    // The reply can arrive after the fragment is detached, when getActivity
                    // returns null.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity().getApplicationContext(), "No More Data!", Toast.LENGTH_LONG).show();
                    }
                    Constants.Shows.isEnded = true;
                }

                // Reached for empty and non-empty replies alike, so an empty first page still
                // counts as initialized.
                swipeRefreshLayout.setRefreshing(false);
                Constants.Shows.init = true;

            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (getActivity() != null) {
                            Toast.makeText(getActivity().getApplicationContext(), "Network connection problem!", Toast.LENGTH_LONG).show();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // After an earlier successful load the page counter goes back to its old
                        // value; for example, a failed refresh from page 4 restores 4, so the next
                        // scroll asks for page 5, matching the list still shown. Before any
                        // success it becomes 0.
                        Constants.Shows.current_page = Constants.Shows.init ? previousPage : 0;

                    }
                });
        MyApplication.getInstance().addToRequestQueue(req);

    }

    /**
     * Fetching movies json by making http call
     * This method is same as above except the progressbar
     * is showed at bottom of list
     * */
    private void fetchMoviesUpdated() {
        // Cleared before the request so that further end-of-list scrolls can't queue a second
        // page; both reply handlers set it back.
        isLoadFinished = false;
        bottomLayout.setVisibility(View.VISIBLE);

        // Incremented before the URL is built, so after page 1 this requests page 2.
        Constants.Shows.current_page ++;

        String URL = "http://api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?" +
                "page=" + Constants.Shows.current_page +
                "&_pageSize=" + limit +
                "&categoryName=Shows";
        JsonArrayRequest req = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Items are appended to the shared list without clearing it, so the existing
                // adapter only needs a notify.
                if (response.length() > 0) {


                    // Parsing json
                    for (int i = 0; i < response.length() ; i++) {
                        try {

                            JSONObject movieObj = response.getJSONObject(i);
                            String MediaId = "Video_" + movieObj.getString("MediaId"); // is the video id
                            String FileUrl = movieObj.getString("FileUrl"); // is the video id
                            String Title = movieObj.getString("Title"); // is the title
                            String Description = movieObj.getString("Description"); // is the description
                            String ThumbnailUrl = movieObj.getString("ThumbnailUrl"); // is the thumbnail link
                            int TotalVotes = movieObj.getInt("TotalVotes"); // is the total vote
                            int TotalComments = movieObj.getInt("TotalComments"); // is the comments
                            for (int j = 0; j < Constants.listLikeNumberRunTime.size(); j++){
                                if (Constants.listLikeNumberRunTime.get(j).getFileUrl().equalsIgnoreCase(FileUrl)){
                                    TotalVotes = Integer.parseInt(Constants.listLikeNumberRunTime.get(j).getTotalVotes());
                                }
                            }
                            String Date = movieObj.getString("Date"); // is the Date


                            if (Date.indexOf("T") > 0) {
                                String[] time = Date.split("T");
                                Date = time[0]; // is the date
                            }


                            String thumbnail_link = "http://img.youtube.com/vi/"+FileUrl+"/0.jpg";
                            RandomNumberGenerator prn = new RandomNumberGenerator();
                            int randomComments = prn.RandomGenerator();


                            Data_Model ob = new Data_Model(Title,
                                    String.valueOf(TotalVotes),
                                    Description,
                                    thumbnail_link,
                                    String.valueOf(TotalComments),
                                    FileUrl,
                                    Date);
                            Constants.Shows.listArrayList.add(ob);



                            String root = Environment.getExternalStorageDirectory().toString();
                            File myDir = new File(root + "/saved_images");
                            myDir.mkdirs();
                            String fname = FileUrl + ".jpg";
                            File file = new File(myDir, fname);
                            if (!file.exists()) {
                                taskImageCache task = new taskImageCache();
                                task.url = thumbnail_link;
                                task.id = FileUrl;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    task.execute();
                                }
                            }



                        } catch (JSONException e) {
                        }


                    }

                    // Relies on the adapter set by the first-page load or by a rebind.
                    adapter.notifyDataSetChanged();

                    isLoadFinished = true;

                } else{
                    if (getActivity() != null) {
                        Toast.makeText(getActivity().getApplicationContext(), "No More Data!", Toast.LENGTH_LONG).show();
                    }

                    // An empty page undoes the increment; for example, asking for page 3 and
                    // getting nothing leaves the counter at 2. isEnded then blocks further loads
                    // until a page-1 reply resets it.
                    Constants.Shows.current_page--;
                    Constants.Shows.isEnded = true;
                    isLoadFinished = true;

                }

                bottomLayout.setVisibility(View.GONE);
                isLoadFinished = true;

            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (getActivity() != null) {
                            Toast.makeText(getActivity().getApplicationContext(), "Network connection problem!", Toast.LENGTH_LONG).show();
                        }
                        bottomLayout.setVisibility(View.GONE);
                        // Undoes the increment so that the next end-of-list scroll requests the
                        // same page again.
                        Constants.Shows.current_page--;
                        isLoadFinished = true;
                    }
                });
        MyApplication.getInstance().addToRequestQueue(req);

    }



    /**
     * The caller sets url and id before execute; doInBackground downloads the image and saves it
     * under id through SaveImage.
     */
    public class taskImageCache extends AsyncTask {

        private String url;
        String Rmsg = "";
        public Bitmap bitmapOuter = null;
        public String id = "";

        @Override
        protected Bitmap doInBackground(Object[] params) {
            HttpURLConnection connection = null;
            try {

                URL urlConnection = new URL(url);
                connection = (HttpURLConnection) urlConnection
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();


                // When the HTTP response message is "Not Found", the bundled no_thumbnail image is
                // saved under this id instead, so the file exists and later fetches do not request
                // it again.
                Rmsg = connection.getResponseMessage();

                if (!"Not Found".equalsIgnoreCase(Rmsg)) {
                    InputStream input = connection.getInputStream();
                    try {
                        Bitmap myBitmap = BitmapFactory.decodeStream(input);
                        bitmapOuter = myBitmap;
                    } finally {
                        input.close();
                    }
                } else{
                    bitmapOuter = BitmapFactory.decodeResource(ShowsFrag.this.getResources(), R.drawable.no_thumbnail);
                }
                // Saving happens on the background thread, so no disk write runs on the main
                // thread.
                SaveImage(bitmapOuter, id);
                return bitmapOuter;
            } catch (final Exception ex) {
                // Toasts can only be shown from the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), ex.toString() + ". Please try Again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Returning null leaves nothing for onPostExecute, which only calls the
                // superclass.
                return null;
            } finally {
                // Runs on success and on failure, so every opened connection is released.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
        }
    }


    /**
     * Loads the ids of videos this user voted for into all four category lists. The lists are
     * cleared and refilled only when the reply is non-empty. Any reply, even an empty one, sets
     * isLikeListFirstTime; after an error the request is made again on the next refresh.
     */
    private void fetchLikedVideos(){

        // The user is identified by Constants.USER_KEY_INT_FROM_SERVER, added to the query string.
        String URL = "http://api.example:80/api/UserVotes/GetVideosVotedByUserCloud?userKey=" + Constants.USER_KEY_INT_FROM_SERVER;
        JsonArrayRequest req = new JsonArrayRequest(URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response.length() > 0) {


                    // Parsing json
                    Constants.Tops.likedVideoIdList.clear();
                    Constants.News.likedVideoIdList.clear();
                    Constants.Shows.likedVideoIdList.clear();
                    Constants.Sports.likedVideoIdList.clear();
                    for (int i = 0; i < response.length(); i++) {
                        // An item without VideoCodeId throws JSONException and is skipped, and the
                        // remaining items are still added.
                        try {

                            JSONObject movieObj = response.getJSONObject(i);
                            String VideoCodeId = movieObj.getString("VideoCodeId");
                            Constants.Tops.likedVideoIdList.add(VideoCodeId);
                            Constants.News.likedVideoIdList.add(VideoCodeId);
                            Constants.Shows.likedVideoIdList.add(VideoCodeId);
                            Constants.Sports.likedVideoIdList.add(VideoCodeId);
                        } catch (JSONException e) {
                        }
                    }
                }
                Constants.isLikeListFirstTime = true;
            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // isLikeListFirstTime stays false, so fetchMoviesFirstTime asks again.
                    }
                });
        MyApplication.getInstance().addToRequestQueue(req);
    }


}

/*
 * Shows a paged list of offers fetched as JSON over HTTP, with pull-to-refresh, load-more on
 * scroll and a button that scrolls back to the top. The list, the current page, the end-of-data
 * flag and the scroll position are kept in static Constants.Nagorik_Offer fields that outlive the
 * activity, so reopening it shows the cached list at its saved position without a request. A
 * first-page fetch replaces the list, a scroll-triggered fetch asks for the next page and appends
 * to it, and an empty or failed page rolls the page number back. For each item with no saved file
 * on external storage, an AsyncTask downloads the item's FileUrl and saves it, then refreshes the
 * adapter.
 */
package com.galdaria.nagoriktv;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.galdaria.nagoriktv.adapters.OffersAdapter;
import com.galdaria.nagoriktv.app.MyApplication;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Model_Offer;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NagorikClubActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final int CONTENT_VIEW_ID = 10101010;

    Typeface actionBarTitleFont;
    Typeface layoutFonts;
    Typeface headerFonts;
    String mCurFilter;
    Button b1;
    ProgressBar spinner;
    TextView loading_message;
    private View view;
    FloatingActionButton fab;
    private ListView listView;
    OffersAdapter offersAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout relativeLayout;
    private RelativeLayout bottomLayout;
    /**
     * Page size sent as _pageSize in both request URLs.
     */
    private int limit = 15;
    /**
     * Set only by a touch scroll, so onScroll calls caused by layout or programmatic scrolling at
     * the bottom do not start a load. It is cleared each time the bottom is reached.
     */
    boolean userScrolled = false;
    /**
     * Set after a first-page load so the next onScroll hides the scroll-to-top button.
     */
    boolean isRefresh = false;
    /**
     * False while a load-more request is in flight, so reaching the bottom again cannot start a
     * second overlapping request.
     */
    boolean isLoadFinished = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        Constants.isBack = true;

        actionBarTitleFont = AppFontUtils.getActionBarFont(this);
        layoutFonts = AppFontUtils.getBodyFont(this);
        headerFonts = AppFontUtils.getHeaderFont(this);

        initActionBar(getSupportActionBar());

        Constants.fragmentFlag = "offers";


        listView = (ListView) findViewById(R.id.listView);
        // Must run before either branch below, because both use swipeRefreshLayout and the list
        // footer set up there.
        init();

        // If nothing has been loaded yet, go through the fetching process.
        if (!Constants.Nagorik_Offer.init) {
            fetchMoviesFirstTimeNews();
        } else {
            // Cached path: reuses the static list and restores the first visible row that onScroll
            // recorded.
            offersAdapter = new OffersAdapter(this, Constants.Nagorik_Offer.listArrayList);
            swipeRefreshLayout.setRefreshing(false);
            listView.setAdapter(offersAdapter);
            listView.setSelection(Constants.Nagorik_Offer.current_visible_item);
            offersAdapter.notifyDataSetChanged();
        }

        implementScrollListener();

    }



    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads page 1, replacing the whole list once a non-empty
        // response arrives.
        fetchMoviesFirstTimeNews();
    }


    private void init() {


        bottomLayout = (RelativeLayout) findViewById(R.id.loadItemsLayout_listView);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        listView = (ListView) findViewById(R.id.listView);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fab.setVisibility(View.GONE);
                listView.smoothScrollToPosition(0);
            }
        });

        //for the last space on the listview
        LayoutInflater myinflater = getLayoutInflater();
        View myheader = myinflater.inflate(R.layout.list_space_layout, null);
        // The spacer footer is added here, before any setAdapter call, and is counted in the
        // list's totalItemCount.
        listView.addFooterView(myheader);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    private void implementScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Starts at 0 for each listener instance and is used only to tell the scroll
            // direction.
            int mLastFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Saved on every scroll so a later instance of this activity can reopen at the
                // same row.
                Constants.Nagorik_Offer.current_visible_item = firstVisibleItem;
                // Scrolling down hides the button. Scrolling up shows it unless the top row is
                // reached: first visible 5 to 3 shows it, 1 to 0 hides it.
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

                // Bottom test: with 15 offers plus the footer, totalItemCount is 16, so
                // firstVisibleItem 10 with 6 visible rows triggers it. userScrolled is cleared
                // even when a load is already running, so another touch scroll is needed to try
                // again.
                if (userScrolled && (firstVisibleItem + visibleItemCount == totalItemCount)
                        && !Constants.Nagorik_Offer.isEnded
                        ) {
                    userScrolled = false;
                    if (isLoadFinished) {
                        fetchMoviesUpdated();
                    }

                }
            }
        });
    }


    /**
     * The two TextView lookups come after setCustomView, so the custom layout is already attached
     * to the window.
     */
    public void initActionBar(ActionBar supportActionBar) {
        LayoutInflater mInflater = getLayoutInflater();
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_with_logged_in_user, null);

        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);

        supportActionBar.setDisplayShowCustomEnabled(true); //Required to show custom layout
        supportActionBar.setDisplayHomeAsUpEnabled(true); //Required to display back button
        supportActionBar.setHomeAsUpIndicator(R.drawable.back_arrow_3);
        supportActionBar.setCustomView(mCustomView);
        supportActionBar.setElevation(0);
        supportActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));

        TextView text = (TextView) findViewById(R.id.textView14);
        text.setText(getString(R.string.title_activity_nagorik_club));
        text.setTypeface(actionBarTitleFont);

        TextView userName = (TextView) findViewById(R.id.loggedInUser);
        // Greeting built from the user name held in static Constants.
        userName.setText(getString(R.string.welcome_text) + " " + Constants.USER_NAME_STRING_FROM_SERVER+" !");
        userName.setTypeface(actionBarTitleFont);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:

                // The Up arrow simply finishes this activity.
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the chosen language to the resources after a configuration change.
        languageManager.setLanguage(this.getResources());
    }


    private void fetchMoviesFirstTimeNews() {
        swipeRefreshLayout.setRefreshing(true);

        // Always asks for page 1 with the page size set by limit.
        String endPoint = "http://media-host.example:80/api/NagorikOffer/GetAllNagorikOffersByCategory_v2?page=1&_pageSize=" + limit + "&categoryName=shows";
        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        // The old list is cleared and the page reset only after a non-empty
                        // response, so a failed or empty refresh leaves the shown items untouched.
                        if (response.length() > 0) {
                            Constants.Nagorik_Offer.listArrayList.clear();
                            Constants.Nagorik_Offer.current_page = 1;

                            // Parsing json
                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    JSONObject movieObj = response.getJSONObject(i);

                                    int MediaId = movieObj.getInt("MediaId");
                                    String Title = movieObj.getString("Title");
                                    String FileUrl = movieObj.getString("FileUrl");
                                    String Description = movieObj.getString("Description");
                                    String ThumbnailUrl = movieObj.getString("ThumbnailUrl");

                                    Constants.Nagorik_Offer.listArrayList.add(new Model_Offer(MediaId, Title, Description, ThumbnailUrl, FileUrl));
                                    // A download starts only when no MediaId.png file exists under
                                    // NagorikOffers on external storage. Each missing image gets
                                    // its own task on the shared thread pool, so one page can
                                    // start up to limit tasks.
                                    if (!new File(Environment.getExternalStorageDirectory() + "/NagorikOffers", MediaId + ".png").exists()) {
                                        taskImageLoad task = new taskImageLoad();
                                        task.url = FileUrl;
                                        task.id = String.valueOf(MediaId);
                                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }

                                } catch (JSONException e) {

                                }
                            }

                            // A new adapter is created on each first-page load; later pages reuse
                            // it.
                            offersAdapter = new OffersAdapter(NagorikClubActivity.this, Constants.Nagorik_Offer.listArrayList);
                            listView.setAdapter(offersAdapter);
                            offersAdapter.notifyDataSetChanged();
                            fab.setVisibility(View.GONE);
                            isRefresh = true;
                            // Cleared so load-more works again after an earlier empty page.
                            Constants.Nagorik_Offer.isEnded = false;
                        } else {
                            Toast.makeText(getApplicationContext(), "No More Data!", Toast.LENGTH_LONG).show();
                            // Blocks further load-more calls until a refresh returns items again.
                            Constants.Nagorik_Offer.isEnded = true;
                        }

                        // stop animating the refresh bar
                        swipeRefreshLayout.setRefreshing(false);
                        // Set even when the response is empty, but not on error, so later openings
                        // take the cached path.
                        Constants.Nagorik_Offer.init = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Network connection problem!", Toast.LENGTH_LONG).show();
                // stop animating the refresh bar
                swipeRefreshLayout.setRefreshing(false);
                // When nothing is shown, the page goes to 0 so the next scroll load asks for the
                // first page. Otherwise the shown pages keep their page number.
                if (Constants.Nagorik_Offer.listArrayList.isEmpty()) {
                    Constants.Nagorik_Offer.current_page=0;
                }
            }
        });


        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req);
    }

    private void fetchMoviesUpdated() {
        // The in-flight flag and the loading footer are set before the request is queued.
        isLoadFinished = false;
        bottomLayout.setVisibility(View.VISIBLE);
        // The page is advanced before the request and moved back on an empty page or an error, so
        // the same page is asked for again: a failed page 2 returns current_page to 1, and the
        // next bottom scroll requests 2 again.
        Constants.Nagorik_Offer.current_page++;
        String endPoint = "http://media-host.example:80/api/NagorikOffer/GetAllNagorikOffersByCategory_v2?page=" + Constants.Nagorik_Offer.current_page + "&_pageSize=" + limit + "&categoryName=shows";
        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        if (response.length() > 0) {


                            // Parsing json
                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    JSONObject movieObj = response.getJSONObject(i);

                                    int MediaId = movieObj.getInt("MediaId");
                                    String Title = movieObj.getString("Title");
                                    String FileUrl = movieObj.getString("FileUrl");
                                    String Description = movieObj.getString("Description");
                                    String ThumbnailUrl = movieObj.getString("ThumbnailUrl");

                                    Constants.Nagorik_Offer.listArrayList.add(new Model_Offer(MediaId, Title, Description, ThumbnailUrl, FileUrl));
                                    if (!new File(Environment.getExternalStorageDirectory() + "/NagorikOffers", MediaId + ".png").exists()) {
                                        taskImageLoad task = new taskImageLoad();
                                        task.url = FileUrl;
                                        task.id = String.valueOf(MediaId);
                                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }

                                } catch (JSONException e) {

                                }
                            }


                            // New items go into the same list the adapter already holds, so a
                            // notify is enough to show them.
                            offersAdapter.notifyDataSetChanged();
                            isLoadFinished = true;
                        } else {
                            Toast.makeText(getApplicationContext(), "No More Data!", Toast.LENGTH_LONG).show();
                            // Undoes the advance made before the request, so current_page stays on
                            // the last page that returned items.
                            Constants.Nagorik_Offer.current_page--;
                            Constants.Nagorik_Offer.isEnded = true;
                            isLoadFinished = true;
                        }

                        // hide the loading footer
                        bottomLayout.setVisibility(View.GONE);
                        isLoadFinished = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Network connection problem!", Toast.LENGTH_LONG).show();
                // hide the loading footer
                bottomLayout.setVisibility(View.GONE);
                // Undoes the page advance so the failed page is requested again on the next bottom
                // scroll.
                Constants.Nagorik_Offer.current_page--;
                isLoadFinished = true;
            }
        });


        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Creates the NagorikOffers folder if needed and writes the bitmap, encoded as JPEG at quality
     * 90, under fileName.png. Nothing is written when the file already exists or the bitmap is
     * null, and any I/O error is only printed.
     */
    private void SaveImage(Bitmap finalBitmap, String fileName) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/NagorikOffers");
        myDir.mkdirs();
        String fname = fileName + ".png";
        File file = new File(myDir, fname);


        try {

            if (!file.exists() && finalBitmap != null) {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } finally {
                    // Closed in finally so the stream is released even if compress or flush
                    // throws.
                    out.close();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads one image on a background thread and saves it on the UI thread. The caller must
     * set url and id before execute, since both are read inside the task.
     */
    public class taskImageLoad extends AsyncTask {
        String Rmsg = "";
        public String id;
        public Bitmap bitmapOuter = null;
        private String url;

        @Override
        protected Bitmap doInBackground(Object[] params) {
            HttpURLConnection connection = null;
            try {

                URL urlConnection = new URL(url);

                connection = (HttpURLConnection) urlConnection.openConnection();
                connection.setDoInput(true);

                connection.connect();
                // A "Not Found" response message swaps in the bundled no_thumbnail image, which is
                // then saved under this id. Because that file now exists, the item is not
                // downloaded again on later fetches.
                Rmsg = connection.getResponseMessage();
                if ("Not Found".equalsIgnoreCase(Rmsg)) {
                    bitmapOuter = BitmapFactory.decodeResource(getResources(), R.drawable.no_thumbnail);
                } else {

                    InputStream input = connection.getInputStream();
                    try {
                        // decodeStream returns null for data it cannot decode, and SaveImage then
                        // writes nothing, so the item is tried again on the next fetch.
                        Bitmap myBitmap = BitmapFactory.decodeStream(input);
                        bitmapOuter = myBitmap;
                    } finally {
                        input.close();
                    }

                }
                return bitmapOuter;

            } catch (final Exception ex) {
                // Toasts can only be shown from the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NagorikClubActivity.this, ex.toString() + ". Please try Again", Toast.LENGTH_SHORT).show();
                    }
                });
                // bitmapOuter remains null on failure, so onPostExecute saves nothing.
                return null;
            } finally {
                if (connection != null) {
                    // Runs on every path, including after a failure, to release the connection.
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Runs on the UI thread after doInBackground. It saves whichever bitmap was
                // produced, either the placeholder or the download, under the item's id.
                if ("Not Found".equalsIgnoreCase(Rmsg)) {
                    SaveImage(bitmapOuter, id);
                } else {
                    SaveImage(bitmapOuter, id);

                }
                // Notifies the list after each finished download, so with many tasks it is
                // notified once per image.
                offersAdapter.notifyDataSetChanged();
            } catch (Exception ex) {

            }

        }

    }

}

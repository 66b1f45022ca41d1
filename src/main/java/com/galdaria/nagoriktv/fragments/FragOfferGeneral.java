/*
 * Shows a paged list of offers in the "General Offer" category, fetched as JSON arrays through the
 * app's Volley request queue. The list, current page, end flag, init flag and scroll position live
 * in the shared Constants.General_Offer state, so a recreated view can rebind them without
 * fetching again. onCreateView inflates the layout and calls init to bind the views. It then
 * either loads page 1 or rebinds the stored list, and finally installs the scroll listener. A pull
 * to refresh reloads page 1 and replaces the list, while reaching the bottom after a touch scroll
 * appends the next page. For each offer whose PNG file is absent from the NagorikOffers folder on
 * external storage, a taskImageLoad downloads its FileUrl off the main thread, then SaveImage
 * stores it and the adapter is notified.
 */
package com.galdaria.nagoriktv.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galdaria.nagoriktv.R;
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

public class FragOfferGeneral
        extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final int CONTENT_VIEW_ID = 10101010;
    /**
     * Each onCreateView replaces it.
     */
    private View view;
    String mCurFilter;
    private ListView listView;
    Typeface actionBarTitleFont, headerFonts;
    Typeface layoutFonts;
    OffersAdapter offersAdapter;
    ProgressBar spinner;
    TextView loading_message;
    Button b1;
    FloatingActionButton fab;
    private RelativeLayout bottomLayout;
    private RelativeLayout relativeLayout;

    // components from the existing layout
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent as _pageSize in both requests, so each page asks for 15 offers.
     */
    private int limit = 15;
    /**
     * Set only by a touch scroll and cleared once the bottom is reached, so programmatic scrolls
     * such as setSelection or the fab's scroll to top never start a page load on their own.
     */
    boolean userScrolled = false;
    /**
     * Set after a first-page load so that the next onScroll hides the fab once.
     */
    boolean isRefresh = false;
    /**
     * Allows only one next-page request at a time: it is false from the start of
     * fetchMoviesUpdated until that request's response or error arrives.
     */
    boolean isLoadFinished = true;
    boolean _areLecturesLoaded = false;

    // 1 - Call fetchMovies method to load data from server
    @Override
    public void onRefresh() {
        // A pull always restarts from page 1; a non-empty response replaces the stored list.
        fetchMoviesFirstTimeNews();
    }


    private void init() {
        // Needs view to be inflated first, so onCreateView calls this only after inflate; the
        // fetch callbacks use the views bound here.
        bottomLayout = (RelativeLayout) view.findViewById(R.id.loadItemsLayout_listView);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        listView = (ListView) view.findViewById(R.id.listView);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fab is hidden at once; while the smooth scroll passes items above 0,
                // onScroll may show it again, and it hides it when position 0 is reached.
                fab.setVisibility(View.GONE);
                listView.smoothScrollToPosition(0);
            }
        });

        // The spacer is inflated with no parent and added as a footer, so it counts in
        // totalItemCount: with 15 offers the bottom check in onScroll compares against 16.
        View spaceLayout = getActivity().getLayoutInflater().inflate(R.layout.list_space_layout, null);
        listView.addFooterView(spaceLayout);

        // SwipeRefreshLayout
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // Routes the pull gesture to onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            _areLecturesLoaded = true;
			 // Marks the offer tab in shared Constants each time this page becomes visible.
			 Constants.tabCountOffer=1;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh view on every call; init rebinds all view fields to it.
        view = inflater.inflate(R.layout.activity_offers, container, false);
        Constants.isBack = true;
        actionBarTitleFont = AppFontUtils.getActionBarFont(getActivity());
        layoutFonts = AppFontUtils.getBodyFont(getActivity());
        headerFonts = AppFontUtils.getHeaderFont(getActivity());

        Constants.fragmentFlag = "offers";
        listView = (ListView) getActivity().findViewById(R.id.listView);
        init();
        // 2 - Call fetchMovies method to load data
        if (!Constants.General_Offer.init) {
            fetchMoviesFirstTimeNews();
        } else {
            offersAdapter = new OffersAdapter(getActivity(), Constants.General_Offer.listArrayList);
            swipeRefreshLayout.setRefreshing(false);
            listView.setAdapter(offersAdapter);
            // Restores the position that onScroll keeps in current_visible_item.
            listView.setSelection(Constants.General_Offer.current_visible_item);
            offersAdapter.notifyDataSetChanged();
        }

        // Installed after the adapter is set or the first fetch is queued, so listView is already
        // the list from the new view.
        implementScrollListener();

        return view;
    }

    private void implementScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Starts at 0 for each new listener, so the first scroll event compares against the
            // top.
            int mLastFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Constants.General_Offer.current_visible_item = firstVisibleItem;
                // Scrolling down hides the fab, and scrolling up shows it unless the top is
                // reached: moving from item 5 to 4 shows it, while moving from 1 to 0 hides it.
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

                // For example, with 16 items including the footer, first 10 and visible 6 give 16,
                // which triggers a load. Clearing userScrolled means each touch scroll triggers at
                // most one load, and isEnded stops requests after an empty page.
                if (userScrolled && (firstVisibleItem + visibleItemCount == totalItemCount)
                        && !Constants.General_Offer.isEnded) {
                    userScrolled = false;
                    // If a load is already running, the trigger is used up without fetching,
                    // because userScrolled is already false, so the user must scroll again.
                    if (isLoadFinished) {
                        fetchMoviesUpdated();
                    }
                }
            }
        });
    }


    private void fetchMoviesFirstTimeNews() {
        swipeRefreshLayout.setRefreshing(true);
        // Kept so the error listener can restore the page that was in use before this refresh.
        final int previousPage = Constants.General_Offer.current_page;
        // The page is reset to 1 before the query string is built, so the request always asks for
        // the first page.
        Constants.General_Offer.current_page = 1;

        String urlAll = "http://offers-api.example:80/api/NagorikOffer/GetAllNagorikOffersByCategory_v2?page=" + Constants.General_Offer.current_page + "&_pageSize=" + limit + "&categoryName=General%20Offer";
        // JsonArrayRequest of volley
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(urlAll,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Check the length of our response (to see if the user has any movies)
                        if (response.length() > 0) {
                            // The user does have movies, so lets display them
                            Constants.General_Offer.listArrayList.clear();
                            // Loop through the array elements
                            for (int i = 0; i < response.length(); i++) {
                                // Get current json object
                                try {
                                    JSONObject movieObj = response.getJSONObject(i);
                                    // getInt and getString throw JSONException when a key is
                                    // missing; that offer is then skipped before being added, and
                                    // the loop goes on with the next one.
                                    int MediaId = movieObj.getInt("MediaId");
                                    String Title = movieObj.getString("Title");
                                    String FileUrl = movieObj.getString("FileUrl");
                                    String Description = movieObj.getString("Description");
                                    String ThumbnailUrl = movieObj.getString("ThumbnailUrl");

                                    Constants.General_Offer.listArrayList.add(new Model_Offer(MediaId, Title, Description, ThumbnailUrl, FileUrl));
                                    // The image file is named after MediaId, so an offer whose
                                    // file already exists is not downloaded again.
                                    if (!new File(Environment.getExternalStorageDirectory() + "/NagorikOffers", MediaId + ".png").exists()) {
                                        taskImageLoad task = new taskImageLoad();
                                        task.url = FileUrl;
                                        task.id = String.valueOf(MediaId);
                                        // Runs downloads in parallel on the thread pool instead of
                                        // the default serial executor.
                                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }

                                } catch (JSONException e) {
                                }
                            }//loop ends
                            // getActivity is null once the fragment is detached; the shared list
                            // is still updated, and the next onCreateView binds it.
                            if (getActivity() != null) {
                                offersAdapter = new OffersAdapter(getActivity(), Constants.General_Offer.listArrayList);
                                listView.setAdapter(offersAdapter);
                                offersAdapter.notifyDataSetChanged();
                            }
                            fab.setVisibility(View.GONE);
                            isRefresh = true;
                            // Cleared so that bottom-of-list paging works again after a refresh.
                            Constants.General_Offer.isEnded = false;
                        } else {
                            // Nothing came back, so notify the user
                            if (getActivity() != null) Toast.makeText(getActivity(), "No More Data!", Toast.LENGTH_LONG).show();
                            Constants.General_Offer.isEnded = true;
                        }

                        swipeRefreshLayout.setRefreshing(false);
                        // Set on every successful response, including an empty one, so
                        // onCreateView takes the rebind branch from then on.
                        Constants.General_Offer.init= true;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 4 - Handle Error
                        if (getActivity() != null) Toast.makeText(getActivity(), "Network connection problem!", Toast.LENGTH_LONG).show();
                        // For example, after pages 1 to 3 have loaded, a failed refresh puts
                        // current_page back to 3, so the next bottom scroll asks for page 4.
                        swipeRefreshLayout.setRefreshing(false);
                        // Page falls back to its value before the refresh, or to 0 while init is
                        // still false, so the next onCreateView fetches again.
                        Constants.General_Offer.current_page = Constants.General_Offer.init ? previousPage : 0;
                    }
                }
        );

        // Access the RequestQueue through your singleton class.
        MyApplication.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    // 5 - Method that loads the next page of data ------>
    private void fetchMoviesUpdated() {
        // Blocks further scroll triggers until this request ends.
        isLoadFinished = false;
        // Shows the loading row below the list while the page is fetched.
        bottomLayout.setVisibility(View.VISIBLE);
        // The page is advanced before the request and moved back on an empty or failed response,
        // so the same page number is asked for again: if page 2 fails, current_page returns to 1
        // and the next trigger requests 2.
        Constants.General_Offer.current_page = Constants.General_Offer.current_page + 1;

        String urlAll = "http://offers-api.example:80/api/NagorikOffer/GetAllNagorikOffersByCategory_v2?page=" + Constants.General_Offer.current_page + "&_pageSize=" + limit + "&categoryName=General%20Offer";

        // JsonArrayRequest of volley
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(urlAll,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Check the length of our response (to see if the user has any movies)
                        if (response.length() > 0) {

                            // 6 - Update the list and notify the adapter ------
                            // Loop through the array elements
                            for (int i = 0; i < response.length(); i++) {
                                // Get current json object
                                try {
                                    JSONObject movieObj = response.getJSONObject(i);
                                    int MediaId = movieObj.getInt("MediaId");
                                    String Title = movieObj.getString("Title");
                                    String FileUrl = movieObj.getString("FileUrl");
                                    String Description = movieObj.getString("Description");
                                    String ThumbnailUrl = movieObj.getString("ThumbnailUrl");

									// Appends to the same list the adapter wraps, so the
									// notifyDataSetChanged below shows the new rows.
									Constants.General_Offer.listArrayList.add(new Model_Offer(MediaId, Title, Description, ThumbnailUrl, FileUrl));
									if (!new File(Environment.getExternalStorageDirectory() + "/NagorikOffers", MediaId + ".png").exists()) {
									    taskImageLoad task = new taskImageLoad();
									    task.url = FileUrl;
									    task.id = String.valueOf(MediaId);
									    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
									}

                                } catch (JSONException e) {
                                }
                            }
                            offersAdapter.notifyDataSetChanged();
                            isLoadFinished = true;
                        } else {
                            // Display a toast
                            if (getActivity() != null) Toast.makeText(getActivity(), "No More Data!", Toast.LENGTH_LONG).show();
                            // The page is rolled back, and isEnded stops scroll-triggered loads
                            // until a refresh clears it.
                            Constants.General_Offer.current_page = Constants.General_Offer.current_page - 1;
                            Constants.General_Offer.isEnded = true;
                            isLoadFinished = true;
                        }
                        // The loading row is hidden and the guard is released whatever the
                        // response length.
                        bottomLayout.setVisibility(View.GONE);
                        isLoadFinished = true;

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() != null) Toast.makeText(getActivity(), "Network connection problem!", Toast.LENGTH_LONG).show();
                        bottomLayout.setVisibility(View.GONE);
                        // isEnded is left unchanged, so scrolling to the bottom again retries the
                        // same page.
                        Constants.General_Offer.current_page = Constants.General_Offer.current_page - 1;
                        isLoadFinished = true;
                    }
                }
        );
        // 7 - ADD THE REQUEST TO THE VOLLEY REQUEST QUEUE
        MyApplication.getInstance().addToRequestQueue(jsonArrayRequest);



    }


    //Method to save an image to external storage
    private void SaveImage(Bitmap finalBitmap,String fileName) {

        // Files go to the NagorikOffers folder under external storage, the same path the fetch
        // loops check before starting a download.
        String root = Environment.getExternalStorageDirectory().toString();

        File myDir = new File(root + "/NagorikOffers");
        // Creates the folder when it is missing; when it already exists the call has no effect.
        myDir.mkdirs();

        String fname = fileName + ".png";
        File file = new File(myDir, fname);
        try {
            // Skips the write when the file already exists or when the download gave no bitmap,
            // which happens when decoding failed or an exception occurred.
            if (!file.exists() && finalBitmap != null) {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

                    out.flush();
                } finally {
                    // The stream is closed even if compress or flush throws; any exception is
                    // printed and not rethrown.
                    out.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // inner class of Image loading----
    public class taskImageLoad extends AsyncTask {
        private String url;
        public String id;
        public Bitmap bitmapOuter = null;

        String Rmsg = "";

        @Override
        protected Bitmap doInBackground(Object[] params) {

            try {
                URL urlConnection = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) urlConnection
                        .openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    // The response message is kept in Rmsg so that a "Not Found" reply can be
                    // swapped for the bundled no_thumbnail image.
                    Rmsg = connection.getResponseMessage();
                    if (!"Not Found".equalsIgnoreCase(Rmsg)) {
                        InputStream input = connection.getInputStream();
                        try {
                            // decodeStream returns null for data it cannot decode, and SaveImage
                            // then skips the write.
                            Bitmap myBitmap = BitmapFactory.decodeStream(input);
                            bitmapOuter = myBitmap;
                        } finally {
                            input.close();
                        }
                    } else {
                        bitmapOuter = BitmapFactory.decodeResource(FragOfferGeneral.this.getResources(),
                                R.drawable.no_thumbnail);
                    }

                    return bitmapOuter;
                } finally {
                    // The connection is released on every path, including when reading the stream
                    // throws.
                    connection.disconnect();
                }
            } catch (final Exception ex) {
                // Toasts can only be shown from the UI thread
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(listView.getContext(), ex.toString() + ". Please try Again", Toast.LENGTH_SHORT).show();
                    }
                });
                return null;
            }
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                if ("Not Found".equalsIgnoreCase(Rmsg)) {
                    SaveImage(bitmapOuter,id);

                } else {
                    SaveImage(bitmapOuter,id);

                }
                offersAdapter.notifyDataSetChanged();
            } catch (Exception ex) {

            }
        }


    }// inner class ends

}

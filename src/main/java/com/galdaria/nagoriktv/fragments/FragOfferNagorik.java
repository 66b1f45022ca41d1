/*
 * Shows a paged list of offers in a pull-to-refresh ListView. Pages of JSON are fetched with
 * Volley, and the items, current page, end flag and scroll position are kept in static fields of
 * Constants.Nagorik_Offer, so a recreated view can reuse them. onCreateView either fetches page 1
 * or, once init is set, rebuilds the adapter from the shared list and restores the scroll
 * position. A scroll listener appends the next page when the user drags to the last row. For each
 * parsed item whose image file is not yet in the NagorikOffers folder on external storage, a
 * taskImageLoad downloads it and SaveImage writes it to disk.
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
import com.galdaria.nagoriktv.utils.Constants.Nagorik_Offer;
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

public class FragOfferNagorik extends Fragment  implements SwipeRefreshLayout.OnRefreshListener {
    private static final int CONTENT_VIEW_ID = 10101010;
    private RelativeLayout relativeLayout;
    String mCurFilter;
    private ListView listView;
    private RelativeLayout bottomLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent as _pageSize in both request URLs, so each request asks for 15 rows.
     */
    private int limit=15;
    /**
     * Set only when the scroll state becomes a touch drag, so reaching the end without the user
     * dragging does not start a load; cleared once the end has been reached.
     */
    boolean userScrolled= false;
    /**
     * Set after page 1 loads, so the next onScroll callback hides the fab once and then clears the
     * flag.
     */
    boolean isRefresh= false;
    /**
     * False while a next-page request is in flight; the scroll listener starts another request
     * only when this is true, so requests never overlap.
     */
    boolean isLoadFinished= true;
    /**
     * Set to true whenever the tab becomes visible; nothing in this class resets it.
     */
    boolean _areLecturesLoaded = false;

    //defining fonts
    Typeface actionBarTitleFont, layoutFonts, headerFonts;
    TextView loading_message;
    ProgressBar spinner;
    Button b1;
    FloatingActionButton fab;

    OffersAdapter offersAdapter;

    private View view;

    public FragOfferNagorik() {
        // Required empty public constructor
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1, which replaces the shared list rather than
        // appending to it.
        fetchMoviesFirstTimeNews();
    }

    /**
     * Reads views from the inflated layout, so it must run after onCreateView has assigned view.
     * The footer is added here, before any adapter is set, which older ListView versions require.
     */
    private void init(){

        bottomLayout= (RelativeLayout) view.findViewById(R.id.loadItemsLayout_listView);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        listView = (ListView) view.findViewById(R.id.listView);


        fab = (FloatingActionButton)view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides itself and scrolls back to the first row; onScroll keeps it
                // hidden while the list stays near the top.
                fab.setVisibility(View.GONE);

                listView.smoothScrollToPosition(0);
            }
        });

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent and appended as a footer, so the last offer is not flush with
        // the bottom; the footer also counts in totalItemCount in onScroll.
        View spaceLayout = inflater.inflate(R.layout.list_space_layout, null);

        listView.addFooterView(spaceLayout);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When the pager shows this tab, the shared offer tab counter is reset to 0.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            _areLecturesLoaded = true;
            Constants.tabCountOffer = 0;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_offers, container, false);
        // Sets shared flags that other screens read to see that the offers page is in front.
        Constants.isBack = true;

        actionBarTitleFont = AppFontUtils.getActionBarFont(getActivity());
        layoutFonts = AppFontUtils.getBodyFont( getActivity() );
        headerFonts = AppFontUtils.getHeaderFont( getActivity() );
        Constants.fragmentFlag= "offers";
        listView= (ListView) getActivity().findViewById(R.id.listView);

        init();



        // init becomes true only after the first response arrives, whether or not it is empty.
        // From then on, views reuse the stored list and do not fetch again.
        if(!Nagorik_Offer.init){
            fetchMoviesFirstTimeNews();
        }
        else {
            offersAdapter= new OffersAdapter(getActivity(), Nagorik_Offer.listArrayList);
            swipeRefreshLayout.setRefreshing(false);

            listView.setAdapter(offersAdapter);
            // Restores the row that onScroll last recorded, so returning to the tab keeps the old
            // scroll position.
            listView.setSelection(Nagorik_Offer.current_visible_item);

            offersAdapter.notifyDataSetChanged();
        }

        // Attached on both paths, after the adapter choice, so paging and fab handling work
        // whether the list came from the network or from the stored list.
        implementScrollListener();


        return view;
    }

    private void implementScrollListener() {

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Starts at 0 and holds the previous first visible row, so each callback can tell the
            // scroll direction.
            int mLastFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {


                if(scrollState== AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled= true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Saved on every callback so that a later onCreateView can restore it with
                // setSelection.
                Nagorik_Offer.current_visible_item= firstVisibleItem;

                if(mLastFirstVisibleItem < firstVisibleItem)
                {
                    //scroll to down
                    fab.setVisibility(View.GONE);
                }
                // Scrolling up shows the fab unless the top row is in view. For example, moving
                // from row 5 to row 3 shows it, and moving back to row 0 hides it.
                if(mLastFirstVisibleItem > firstVisibleItem)
                {
                    if(firstVisibleItem> 0) {
                        fab.setVisibility(View.VISIBLE);
                    }
                    else
                        fab.setVisibility(View.GONE);
                }
                 mLastFirstVisibleItem=firstVisibleItem;

                if(isRefresh){
                    fab.setVisibility(View.GONE);

                    isRefresh= false;
                }

                // Loads the next page when the last row, including the footer, is visible. For
                // example, firstVisibleItem 10 + visibleItemCount 6 equals totalItemCount 16 (15
                // offers plus the footer), so a request starts unless isEnded is set.
                if(userScrolled && (firstVisibleItem + visibleItemCount == totalItemCount)  && !Constants.Nagorik_Offer.isEnded){
                    // Cleared even when a load is already running, so the user must drag again to
                    // trigger the next page.
                    userScrolled= false;

                    if(isLoadFinished) {
                        fetchMoviesUpdated();
                    }
                }

            }
        });
    }

    /**
     * Resets paging to page 1 and keeps the old page number, so the error path can restore it.
     */
    private void fetchMoviesFirstTimeNews() {
        swipeRefreshLayout.setRefreshing(true);

        final int previousPage = Nagorik_Offer.current_page;
        Nagorik_Offer.current_page= 1;
        String url= "http://catalog.example:80/api/NagorikOffer/GetAllNagorikOffersByCategory_v2?page="+ Nagorik_Offer.current_page +"&_pageSize="+ this.limit + "&categoryName=" + "Nagorik%20Offer";

        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A non-empty reply replaces the whole shared list. An empty reply leaves
                        // the list unchanged and marks the feed as ended.
                        if (response.length() > 0) {
                            Nagorik_Offer.listArrayList.clear();
                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    JSONObject movieObj = response.getJSONObject(i);

                                    // getInt and getString throw JSONException when a key is
                                    // missing, and the catch skips only that item, so the other
                                    // items are still added.
                                    int MediaId = movieObj.getInt("MediaId");
                                    String Title= movieObj.getString("Title");
                                    String FileUrl= movieObj.getString("FileUrl");
                                    String Description= movieObj.getString("Description");
                                    String ThumbnailUrl= movieObj.getString("ThumbnailUrl");

                                    Nagorik_Offer.listArrayList.add(new Model_Offer(MediaId, Title, Description, ThumbnailUrl, FileUrl));
                                    // A download starts only when no file named after the MediaId
                                    // exists yet. Each missing image gets its own task on the
                                    // thread pool, so downloads run in parallel.
                                    if (!new File(Environment.getExternalStorageDirectory() + "/NagorikOffers", MediaId + ".png").exists()) {
                                        taskImageLoad task = new taskImageLoad();
                                        task.url = FileUrl;
                                        task.id = String.valueOf(MediaId);
                                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }

                                } catch (JSONException e) {

                                }
                            }
                            // getActivity() is null if the fragment was detached before the reply
                            // arrived. The shared list is still updated, so a later onCreateView
                            // shows it through the init path.
                            if (getActivity() != null) {
                                offersAdapter = new OffersAdapter(getActivity(), Constants.Nagorik_Offer.listArrayList);
                                listView.setAdapter(offersAdapter);
                                offersAdapter.notifyDataSetChanged();
                            }
                            fab.setVisibility(View.GONE);
                            // Hides the fab again on the next scroll callback, which the new
                            // adapter triggers.
                            isRefresh= true;

                            // A fresh page 1 turns paging back on after an earlier empty page
                            // stopped it.
                            Nagorik_Offer.isEnded= false;
                        }
                        else {
                            if (getActivity() != null) Toast.makeText(getActivity(), "No More Data!", Toast.LENGTH_LONG).show();
                            Nagorik_Offer.isEnded= true;
                        }
                        swipeRefreshLayout.setRefreshing(false);

                        // Set even when the reply is empty, so later views will not fetch
                        // automatically.
                        Nagorik_Offer.init= true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Network connection problem!", Toast.LENGTH_LONG).show();
                }
                swipeRefreshLayout.setRefreshing(false);
                // Page falls back to its value before the refresh, or to 0 while init is still
                // false, so the next onCreateView fetches again.
                Nagorik_Offer.current_page= Nagorik_Offer.init ? previousPage : 0;
            }
        });

        // Adding request to volley request queue
        MyApplication.getInstance().addToRequestQueue(req);

    }

    /**
     * Raises the page number before sending the request. For example, page 2 becomes 3, and an
     * empty reply or an error lowers it back to 2, so the next attempt asks for the same page.
     */
    private void fetchMoviesUpdated() {
        isLoadFinished= false;
        bottomLayout.setVisibility(View.VISIBLE);

        Nagorik_Offer.current_page++;

        String url= "http://catalog.example:80/api/NagorikOffer/GetAllNagorikOffersByCategory_v2?page="+ Nagorik_Offer.current_page +"&_pageSize="+ this.limit + "&categoryName=" + "Nagorik%20Offer";
        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Appends to the shared list instead of clearing it. Earlier pages stay,
                        // and the existing adapter only needs a notify.
                        if (response.length() > 0) {

                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    JSONObject movieObj = response.getJSONObject(i);

                                    int MediaId = movieObj.getInt("MediaId");
                                    String Title= movieObj.getString("Title");
                                    String FileUrl= movieObj.getString("FileUrl");
                                    String Description= movieObj.getString("Description");
                                    String ThumbnailUrl= movieObj.getString("ThumbnailUrl");

                                    Nagorik_Offer.listArrayList.add(new Model_Offer(MediaId, Title, Description, ThumbnailUrl, FileUrl));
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

                            isLoadFinished= true;
                        }
                        else {
                            if (getActivity() != null) Toast.makeText(getActivity(), "No More Data!", Toast.LENGTH_LONG).show();
                            // Undoes the increment for a page with no rows. isEnded then stops the
                            // scroll listener until a refresh resets it.
                            --Nagorik_Offer.current_page;

                            Nagorik_Offer.isEnded= true;

                            isLoadFinished= true;
                        }

                        // Hides the loading footer and re-enables paging on both branches.
                        bottomLayout.setVisibility(View.GONE);
                        isLoadFinished= true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null) Toast.makeText(getActivity(), "Network connection problem!", Toast.LENGTH_LONG).show();
                bottomLayout.setVisibility(View.GONE);
                // Rolls the page back on failure, so the next drag retries the same page instead
                // of skipping it.
                --Nagorik_Offer.current_page;
                isLoadFinished= true;
            }
        });
        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Downloads one image in the background; url and id must be set before it is executed.
     * doInBackground passes the bitmap through bitmapOuter, and onPostExecute, which runs on the
     * UI thread, saves it under id and redraws the list.
     */
    public class taskImageLoad extends AsyncTask {
        private String url;
        /**
         * Holds the HTTP response message, such as "Not Found"; it stays empty until the
         * connection answers.
         */
        String Rmsg="";

        public String id;
        public Bitmap bitmapOuter=null;

        protected Bitmap doInBackground(Object[] p1) {
            Bitmap bitmap = null;
            HttpURLConnection connection = null;
            try {
                URL urlConnection = new URL(this.url);
                connection = (HttpURLConnection) urlConnection.openConnection();
                connection.setDoInput(true);
                connection.connect();
                Rmsg= connection.getResponseMessage();
                // The comparison ignores case. When the server reports "Not Found", the bundled
                // no_thumbnail image is used instead, so it is saved under this id and not
                // requested again.
                if(!"Not Found".equalsIgnoreCase(Rmsg)) {
                    InputStream input = connection.getInputStream();
                    // decodeStream returns null when the data cannot be decoded; SaveImage writes
                    // nothing for a null bitmap, so a later fetch tries again.
                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    bitmap = myBitmap;
                    bitmapOuter=myBitmap;
                }
                else
                {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_thumbnail);
                    bitmapOuter=bitmap;
                }
                return bitmap;
            } catch (final Exception e) {
                // Toasts can only be shown from the UI thread
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(listView.getContext(), e.toString()+ ". Please try Again" ,Toast.LENGTH_SHORT).show();
                    }
                });
                return null;
            } finally {
                // Runs on every path, including after a return, so the connection is always
                // released.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        protected void onPostExecute(Object p1) {
            super.onPostExecute(p1);
            try {
                if("Not Found".equalsIgnoreCase(Rmsg)) {
                    SaveImage(bitmapOuter, id);
                }
                else
                {
                    SaveImage(bitmapOuter, id);
                }
                // Redraws the list after the file has been written.
                offersAdapter.notifyDataSetChanged();
            }
            catch (Exception e)
            {

            }
        }
    }

    /**
     * Writes the bitmap to NagorikOffers/<fileName>.png under the external storage root, at
     * quality 90, and creates the folder if needed. It skips a null bitmap or an existing file, so
     * when two tasks handle the same id, the first write is kept.
     */
    private void SaveImage(Bitmap finalBitmap, String fileName) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/NagorikOffers");
        myDir.mkdirs();
        String fname = fileName+".png" ;
        File file = new File (myDir, fname);
        try {
            if(!file.exists() && finalBitmap != null) {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } finally {
                    // Closing in finally releases the stream even if compress or flush throws; the
                    // outer catch only logs the error.
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

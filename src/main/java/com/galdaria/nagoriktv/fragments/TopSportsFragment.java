/*
 * Shows sports videos from a catalog service as a numbered list, twenty per page, with Next and
 * Previous buttons for paging. Three AsyncTasks fetch a page in the background: load fetches page
 * 1, loadLater the next page and loadPrevious the one before. Each parses the JSON array into
 * seven parallel static lists and a page counter in Constants.ArchiveYouTubeVideo_sports_all, then
 * rebuilds the list on the UI thread from those lists. Because that state is static, onCreateView
 * redraws from it without a request once the first load has succeeded. Each row is built by
 * itemTest, which starts a taskImageLoad for its thumbnail and opens VideoPlayingActivity when
 * tapped.
 */
package com.galdaria.nagoriktv.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.VideoPlayingActivity;
import com.galdaria.nagoriktv.adapters.ImageLoaderSports;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment holds only views and paging widgets. The video data and page number live in static
 * fields, so they outlast this instance and are seen by any other code that reads them.
 */
public class TopSportsFragment extends Fragment {
    ImageLoaderSports imageLoader = new ImageLoaderSports(getActivity());
    ListView lv;
    ArrayList<HashMap<String, String>> menuItems;
    String mCurFilter;
    SimpleCursorAdapter mAdapter;
    ProgressBar spinner;
    LinearLayout layOut,layOutFoot,lay,layOutPrevious;
    Typeface poweredByTxtFont,actionBarTitleFont,layoutFonts;
    TextView loading_message,tvLoading;
    Button b1, btnLoad, btnLoadMore, btnLoadPrevious;
    ProgressBar progressBar1;
    private Activity activity;
    /**
     * Replaced by each itemTest call, so after a redraw it refers only to the thumbnail task of
     * the last row built.
     */
    taskImageLoad taskImage = new taskImageLoad();
    /**
     * Running row number. Each redraw resets it to (page − 1) × 20 and increments it once per row,
     * so page 2 shows rows 21 to 40.
     */
    int item =0;
    LinearLayout layOutMain,layOut1,layOut2,layOut3,layOut4;
    /**
     * Shared by loadLater and loadPrevious. Their onPreExecute creates and shows it, and their
     * onPostExecute dismisses it either after the last row or in the no-data branch.
     */
    ProgressDialog pDialog;
    int current_page = 1;
    ScrollView scrollView2;

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressWarnings("unused")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        layoutFonts = AppFontUtils.getHeaderFont(getContext());
        current_page = 1;
        View rootView = inflater.inflate(R.layout.fragment_sports, container,
                false);
        layOutMain = (LinearLayout)rootView.findViewById(R.id.layOutMain);
        layOut = (LinearLayout)rootView.findViewById(R.id.layOut);
        layOutPrevious = (LinearLayout)rootView.findViewById(R.id.layOutPrevious);
        progressBar1 = (ProgressBar)rootView.findViewById(R.id.progressBar1);
        layOutFoot = (LinearLayout)rootView.findViewById(R.id.layOutFoot);
        tvLoading = (TextView)rootView.findViewById(R.id.tvLoading);
        btnLoad= (Button) rootView.findViewById(R.id.btnLoad);
        btnLoadPrevious= (Button) rootView.findViewById(R.id.btnLoadPrevious);
        scrollView2 = (ScrollView) rootView.findViewById(R.id.scrollView2);
        current_page = 1;
        LinearLayout l1 = new LinearLayout(getActivity());
        l1.setOrientation(LinearLayout.VERTICAL);
        // Footer and Next button start hidden. They appear below when cached data is drawn, or
        // when load finishes.
        layOutFoot.setVisibility(View.GONE);
        btnLoad.setVisibility(View.GONE);
        // Previous is offered only when the cached page is above 1. Returning to the fragment on
        // page 3 keeps it, while page 1 hides it.
        if(Constants.ArchiveYouTubeVideo_sports_all.current_page>1){
            layOutPrevious.setVisibility(View.VISIBLE);
            btnLoadPrevious.setVisibility(View.VISIBLE);
        }else{
            layOutPrevious.setVisibility(View.GONE);
            btnLoadPrevious.setVisibility(View.GONE);
        }

        // loaded is set only after page 1 has parsed. Until then each onCreateView starts a fresh
        // page-1 fetch; afterwards the cached page is drawn at once with no request.
        if(! Constants.ArchiveYouTubeVideo_sports_all.loaded) {
            load l = new load();
            // executeOnExecutor with the thread pool lets this fetch run alongside the thumbnail
            // tasks instead of queuing behind them on the default serial executor. That method
            // exists only from API level 11, hence the plain execute() fallback.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                l.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else
                l.execute();
        }
        else{
            // Leaves the same visibility that load.onPostExecute sets, since the data is already
            // here.
            progressBar1.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            layOutFoot.setVisibility(View.VISIBLE);
            btnLoad.setVisibility(View.VISIBLE);
            // The arrays are copied from the static lists. The loop indexes titles and
            // descriptions by file-URL position, which lines up because archiveJsonParse appends
            // exactly one entry to every list per JSON object.
            String[] archive_title = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.size()]);
            String[] votes = Constants.ArchiveYouTubeVideo_sports_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.totalVotes.size()]);
            String[] comments = Constants.ArchiveYouTubeVideo_sports_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.totalComments.size()]);
            String[] fileUrls = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnails = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.size()]);

            layOut.removeAllViews();
            // Items are numbered continuously across pages of 20
            item = Constants.ArchiveYouTubeVideo_sports_all.current_page * 20 - 20;
            for (int i = 0; i < fileUrls.length; i++) {
                try {
                    // Incremented before use, so with current_page 2 the first row shows 21 rather
                    // than 20.
                    item++;
                    // The file URL value serves as a YouTube video id to build the thumbnail
                    // address. itemTest also passes the same value to the player.
                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                    layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i], archive_title[i], archive_description[i]));

                    // Work tied to the finished list runs once, on the last row. It closes a
                    // paging dialog if this instance created one, and scrolls to the top so the
                    // page starts in view.
                    if (i == fileUrls.length - 1) {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        scrollView2.fullScroll(ScrollView.FOCUS_UP);
                    }
                } catch (Exception ex) {
                    ex.toString();
                }
            }
        }


        // Next runs loadLater, which moves current_page forward by one and redraws. Each press
        // creates a new task object, since an AsyncTask instance can run only once.
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLater l = new loadLater();
                if(android.os.Build.VERSION.SDK_INT >= 11) {
                    l.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                else
                    l.execute();
            }
        });
        // Previous runs loadPrevious, which steps current_page back by one. Like Next, it needs a
        // fresh task per press.
        btnLoadPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPrevious lp = new loadPrevious();
                if(android.os.Build.VERSION.SDK_INT >= 11) {
                    lp.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                else
                    lp.execute();
            }
        });



        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Replaces the cached page with the parsed array. All seven lists are cleared first, then each
     * object adds one entry to every list, so indexes match across them. Every key is read before
     * any add, so an object missing a key, or with a non-integer vote or comment count, throws
     * before touching the lists; the lists then hold only the objects before it. An empty array
     * leaves all lists empty. MediaId gets a "Video_" prefix, so 57 is stored as "Video_57", and
     * the counts are kept as strings.
     */
    public void archiveJsonParse(String jsonString) throws Exception {

        Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_sports_all.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_sports_all.totalComments.clear();
        Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.clear();

        // Throws on text that is not a JSON array. The lists were already cleared by then, so such
        // a response leaves them empty.
        JSONArray array = new JSONArray(jsonString);

        for(int i=0 ; i<array.length() ; i ++){
            JSONObject obj = array.getJSONObject(i);
            String mediaId = "Video_"+obj.getString("MediaId");
            String fileUrl = obj.getString("FileUrl");
            String title = obj.getString("Title");
            String description = obj.getString("Description");
            String thumbnailUrl = obj.getString("ThumbnailUrl");
            int totalVotes = obj.getInt("TotalVotes");
            int totalComments = obj.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.add(fileUrl);
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.add(title);
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.add(description);
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.add(thumbnailUrl);
            Constants.ArchiveYouTubeVideo_sports_all.totalVotes.add(Integer.toString(totalVotes));
            Constants.ArchiveYouTubeVideo_sports_all.totalComments.add(Integer.toString(totalComments));

            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.add(mediaId);
        }
    }

    /**
     * Fetches the page before the one shown. While it runs, a progress dialog is shown.
     */
    private class loadPrevious extends AsyncTask {
        ViewGroup view;
        String[] archive_title;
        String[] archive_description;
        String[] totalVotes;
        String[] totalComments;
        String[] VideoIdList;
        String[] likeList;
        /**
         * Set in doInBackground and read in onPostExecute. AsyncTask makes the background write
         * visible to the UI-thread callback.
         */
        boolean noData;
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            // The back button cannot close the dialog, so it stays until onPostExecute calls
            // dismiss.
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Object doInBackground(Object[] params) {
            // The page number is reduced before the request. A null, empty or "[]" response is not
            // parsed, so the cached lists keep the shown page and onPostExecute takes the "no
            // data" branch.
            Constants.ArchiveYouTubeVideo_sports_all.current_page--;
            // Requests page current_page with a page size of 20 in the Sports category. That page
            // size matches the 20 used for row numbering.
            String url = "http://catalog-service.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?"+"page="+ Constants.ArchiveYouTubeVideo_sports_all.current_page+"&_pageSize=20"+"&categoryName=Sports";
            ServiceManager sm = new ServiceManager();
            // The call runs on the background thread, since Android does not allow network access
            // on the main thread.
            String jsonResultTop = sm.CallGetService1(url);
            noData = jsonResultTop == null || jsonResultTop.isEmpty() || jsonResultTop.equalsIgnoreCase("[]");
            if(!noData) {
                try {
                    if (!jsonResultTop.isEmpty()){
                        archiveJsonParse(jsonResultTop);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                }
            }
            return null;
        }
        /**
         * Runs on the UI thread after doInBackground, so it may touch views. It reads the static
         * lists the background step just filled.
         */
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            String[] archive_title = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.size()]);
            String[] votes = Constants.ArchiveYouTubeVideo_sports_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.totalVotes.size()]);
            String[] comments = Constants.ArchiveYouTubeVideo_sports_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.totalComments.size()]);
            String[] fileUrls = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnails = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.size()]);
            // Rows are drawn only when the response had content and at least one row parsed.
            // Example: from page 3 the request asked for page 2, twenty rows come back, and they
            // are numbered 21 to 40.
            if(fileUrls.length != 0 && !noData) {
                layOut.removeAllViews();
                item = Constants.ArchiveYouTubeVideo_sports_all.current_page * 20 - 20;
                for (int i = 0; i < fileUrls.length; i++) {
                    try {
                        item++;
                        String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                        layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i], archive_title[i], archive_description[i]));

                        if (i == fileUrls.length - 1){
                            pDialog.dismiss();
                            scrollView2.fullScroll(ScrollView.FOCUS_UP);
                        }
                    } catch (Exception ex) {
                        ex.toString();
                    }
                }
            }else{
                // Undoes the decrement from doInBackground. A missing page leaves both the counter
                // and the rows on screen as they were, while a parse failure that emptied the
                // lists also lands here.
                Constants.ArchiveYouTubeVideo_sports_all.current_page++;
                pDialog.dismiss();
                // Shown when the page came back empty or no response arrived.
                if (getActivity() != null) Toast.makeText(getActivity().getApplicationContext(), "No More Data!", Toast.LENGTH_SHORT)
                        .show();
            }
            // current_page now holds the page on screen, so the Previous button is shown only
            // if a lower page remains.
            if(Constants.ArchiveYouTubeVideo_sports_all.current_page >1) {
                layOutPrevious.setVisibility(View.VISIBLE);
                btnLoadPrevious.setVisibility(View.VISIBLE);
            }else{
                layOutPrevious.setVisibility(View.GONE);
                btnLoadPrevious.setVisibility(View.GONE);
            }
        }
        /**
         * Same parsing as the fragment's archiveJsonParse. An unqualified call inside this class
         * resolves to this inner method, so this is the one doInBackground uses.
         */
        public void archiveJsonParse(String jsonString) throws Exception {

            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.totalVotes.clear();
            Constants.ArchiveYouTubeVideo_sports_all.totalComments.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.clear();

            JSONArray array = new JSONArray(jsonString);

            for(int i=0 ; i<array.length() ; i ++){
                JSONObject obj = array.getJSONObject(i);
                String mediaId = "Video_"+obj.getString("MediaId");
                String fileUrl = obj.getString("FileUrl");
                String title = obj.getString("Title");
                String description = obj.getString("Description");
                String thumbnailUrl = obj.getString("ThumbnailUrl");
                int totalVotes = obj.getInt("TotalVotes");
                int totalComments = obj.getInt("TotalComments");

                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.add(thumbnailUrl);
                Constants.ArchiveYouTubeVideo_sports_all.totalVotes.add(Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports_all.totalComments.add(Integer.toString(totalComments));

                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.add(mediaId);
            }
        }
    }
    /**
     * Fetches page 1 for the first display. It shows no dialog and relies on progressBar1 and
     * tvLoading from the layout until onPostExecute hides them.
     */
    private class load extends AsyncTask {
        ViewGroup view;
        String[] archive_title;
        String[] archive_description;
        String[] totalVotes;
        String[] totalComments;
        String[] VideoIdList;
        String[] likeList;
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Always page 1, whatever current_page holds.
            String url = "http://catalog-service.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?"+"page="+ 1+"&_pageSize=20"+"&categoryName=Sports";
            ServiceManager sm = new ServiceManager();
            String jsonResultTop = sm.CallGetService1(url);
            try {
                // Null and empty responses skip parsing and leave the lists as they were. "[]"
                // parses to empty lists and still marks the data as loaded.
                if (jsonResultTop != null) {
                    if (!jsonResultTop.isEmpty()) {
                        archiveJsonParse(jsonResultTop);
                        // This is reached only after a successful parse. A null or empty
                        // response or a parse failure skips it, so the next onCreateView fetches
                        // page 1 again.
                        Constants.ArchiveYouTubeVideo_sports_all.loaded = true;
                    }
                }
            } catch (Exception e) {
                // On a parse failure loaded stays false and the lists may be empty or partial.
                // onPostExecute draws whatever they hold.
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }
            return null;
        }
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The loading indicators go away and the footer with Next appears whether or not the
            // fetch returned rows.
            progressBar1.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            layOutFoot.setVisibility(View.VISIBLE);
            btnLoad.setVisibility(View.VISIBLE);
            String[] archive_title = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.size()]);
            String[] votes = Constants.ArchiveYouTubeVideo_sports_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.totalVotes.size()]);
            String[] comments = Constants.ArchiveYouTubeVideo_sports_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.totalComments.size()]);
            String[] fileUrls = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnails = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.size()]);


            // With an empty result the container stays empty and only the footer shows.
            layOut.removeAllViews();
            // Numbering starts from current_page. At page 1 the rows read 1 to 20.
            item = Constants.ArchiveYouTubeVideo_sports_all.current_page * 20 - 20;
            for (int i = 0; i < fileUrls.length; i++) {
                try {
                    item++;
                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                    layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i], archive_title[i], archive_description[i]));

                    // No dialog belongs to this task, so only the scroll to top runs after the
                    // last row.
                    if (i == fileUrls.length - 1)
                        scrollView2.fullScroll(ScrollView.FOCUS_UP);
                } catch (Exception ex) {
                    ex.toString();
                }
            }
        }
        /**
         * Same parsing as the fragment's archiveJsonParse. This inner copy is the one this task's
         * doInBackground calls.
         */
        public void archiveJsonParse(String jsonString) throws Exception {

            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.totalVotes.clear();
            Constants.ArchiveYouTubeVideo_sports_all.totalComments.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.clear();

            JSONArray array = new JSONArray(jsonString);

            for(int i=0 ; i<array.length() ; i ++){
                JSONObject obj = array.getJSONObject(i);
                String mediaId = "Video_"+obj.getString("MediaId");
                String fileUrl = obj.getString("FileUrl");
                String title = obj.getString("Title");
                String description = obj.getString("Description");
                String thumbnailUrl = obj.getString("ThumbnailUrl");
                int totalVotes = obj.getInt("TotalVotes");
                int totalComments = obj.getInt("TotalComments");

                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.add(thumbnailUrl);
                Constants.ArchiveYouTubeVideo_sports_all.totalVotes.add(Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports_all.totalComments.add(Integer.toString(totalComments));

                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.add(mediaId);
            }
        }
    }
    /**
     * Fetches the page after the one shown, behind the same progress dialog as loadPrevious.
     */
    private class loadLater extends AsyncTask {
        ViewGroup view;
        String[] archive_title;
        String[] archive_description;
        String[] totalVotes;
        String[] totalComments;
        String[] VideoIdList;
        String[] likeList;
        /**
         * Kept as a field so onPostExecute can tell a missing or empty response from one that was
         * parsed.
         */
        String jsonResultTop;
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Object doInBackground(Object[] params) {
            // Moved forward before the request, and moved back in onPostExecute if no rows come.
            // Example: page 2 asks for 3, gets "[]", and returns to 2.
            Constants.ArchiveYouTubeVideo_sports_all.current_page++;
            String url = "http://catalog-service.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?"+"page="+ Constants.ArchiveYouTubeVideo_sports_all.current_page+"&_pageSize=20"+"&categoryName=Sports";
            ServiceManager sm = new ServiceManager();
            jsonResultTop = sm.CallGetService1(url);
            try {
                if(jsonResultTop != null) {
                    // Parsing runs only for a non-empty body other than "[]".
                    if (!jsonResultTop.isEmpty() && !jsonResultTop.equalsIgnoreCase("") && !jsonResultTop.equalsIgnoreCase("[]")) {
                        archiveJsonParse(jsonResultTop);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }
            return null;
        }
        /**
         * Runs on the UI thread once doInBackground returns. The arrays reflect the lists after
         * any parse.
         */
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            String[] archive_title = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.size()]);
            String[] votes = Constants.ArchiveYouTubeVideo_sports_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.totalVotes.size()]);
            String[] comments = Constants.ArchiveYouTubeVideo_sports_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.totalComments.size()]);
            String[] fileUrls = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnails = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.size()]);
            if(jsonResultTop != null) {
                // Requires both a usable response and at least one parsed row before the current
                // rows are replaced.
                if (!jsonResultTop.isEmpty() && !jsonResultTop.equalsIgnoreCase("") && !jsonResultTop.equalsIgnoreCase("[]") && fileUrls.length != 0) {
                    layOut.removeAllViews();
                    // Example: a page advanced to 3 gives item 40, so the rows show 41 to 60.
                    item = Constants.ArchiveYouTubeVideo_sports_all.current_page * 20 - 20;
                    for (int i = 0; i < fileUrls.length; i++) {
                        try {
                            item++;
                            String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                            layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i], archive_title[i], archive_description[i]));

                            if (i == fileUrls.length - 1) {
                                pDialog.dismiss();
                                scrollView2.fullScroll(ScrollView.FOCUS_UP);
                            }
                        } catch (Exception ex) {
                            ex.toString();
                        }
                    }
                } else{
                    // Covers an empty body, "[]", or a body that parsed to no rows. The counter
                    // returns to the shown page and the rows on screen stay.
                    Constants.ArchiveYouTubeVideo_sports_all.current_page--;
                    pDialog.dismiss();
                    // getActivity() is null once the fragment is detached, and the toast is
                    // skipped then.
                    if (getActivity() != null) Toast.makeText(getActivity().getApplicationContext(), "No More Data!", Toast.LENGTH_SHORT)
                            .show();
                }
            }else{
                // A null response is handled the same way: the page is restored, the dialog
                // closed, and a toast shown if the fragment is attached.
                Constants.ArchiveYouTubeVideo_sports_all.current_page--;
                pDialog.dismiss();
                if (getActivity() != null) Toast.makeText(getActivity().getApplicationContext(), "No More Data!", Toast.LENGTH_SHORT)
                        .show();
            }
            // Only shows the Previous controls; onCreateView and loadPrevious are what hide them.
            // After a successful step forward the page is at least 2, so they appear.
            if(Constants.ArchiveYouTubeVideo_sports_all.current_page >1) {
                layOutPrevious.setVisibility(View.VISIBLE);
                btnLoadPrevious.setVisibility(View.VISIBLE);
            }
        }
        /**
         * Same parsing as the fragment's archiveJsonParse. Calls from this task resolve to this
         * inner copy.
         */
        public void archiveJsonParse(String jsonString) throws Exception {

            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.clear();
            Constants.ArchiveYouTubeVideo_sports_all.totalVotes.clear();
            Constants.ArchiveYouTubeVideo_sports_all.totalComments.clear();
            Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.clear();

            JSONArray array = new JSONArray(jsonString);

            for(int i=0 ; i<array.length() ; i ++){
                JSONObject obj = array.getJSONObject(i);
                String mediaId = "Video_"+obj.getString("MediaId");
                String fileUrl = obj.getString("FileUrl");
                String title = obj.getString("Title");
                String description = obj.getString("Description");
                String thumbnailUrl = obj.getString("ThumbnailUrl");
                int totalVotes = obj.getInt("TotalVotes");
                int totalComments = obj.getInt("TotalComments");

                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoThumbnailList.add(thumbnailUrl);
                Constants.ArchiveYouTubeVideo_sports_all.totalVotes.add(Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports_all.totalComments.add(Integer.toString(totalComments));

                Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeMediaIdList.add(mediaId);
            }
        }
    }
    /**
     * Builds one list row with a number, title, description, like count and a thumbnail loaded in
     * the background. Tapping the layOut2 area opens the player. vedioId holds the file URL value,
     * used both as the like-count lookup key and as the VideoId extra.
     */
    private View itemTest(final String _intID, String _strImagePath, final String vedioId, String title,String des) {
        View convertView = null;
        final ImageView ivPhoto;
        // Needs the fragment attached, because the inflater comes from getActivity().
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's layout_ attributes are ignored and the
        // container's defaults apply.
        convertView = inflater.inflate(R.layout.item_photo, null);
        final TextView tvPhotoNo=(TextView)convertView.findViewById(R.id.tvPhotoNo);
        final LinearLayout layOut2=(LinearLayout)convertView.findViewById(R.id.layOut2);
        final TextView tvTitle = (TextView)convertView.findViewById(R.id.tvTitle);
        final TextView tvLike = (TextView)convertView.findViewById(R.id.tvLike);
        final TextView tvDes=(TextView)convertView.findViewById(R.id.tvDes);
        ivPhoto =(ImageView)convertView.findViewById(R.id.ivPhoto);
        final LinearLayout layOutTestPhoto = (LinearLayout)convertView.findViewById(R.id.layOutTestPhoto);
        // Likes come from the static lists, not a parameter. The row is found by indexOf on the
        // file URL, so duplicate ids take the first match's count. A miss (-1) or an index beyond
        // totalVotes leaves tvLike with its layout text.
        int row = Constants.ArchiveYouTubeVideo_sports_all.archiveYouTubeVideoFileUrlList.indexOf(vedioId);
        if (row >= 0 && row < Constants.ArchiveYouTubeVideo_sports_all.totalVotes.size()) {
            tvLike.setText(Constants.ArchiveYouTubeVideo_sports_all.totalVotes.get(row) + " Likes");
        }

        tvPhotoNo.setText(_intID);
        tvTitle.setText(title);
        tvDes.setText(des);


        // An empty path or the literal text "null" hides the photo area and starts no download.
        if(_strImagePath.equalsIgnoreCase("")||_strImagePath.equalsIgnoreCase("null")||_strImagePath==null){
            layOutTestPhoto.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.GONE);
        }
        else {
            // Each row gets its own task, since an AsyncTask runs once. The view and URL are set
            // before execute because doInBackground reads url and onPostExecute writes to
            // imageView.
            taskImage = new taskImageLoad();
            taskImage.imageView = ivPhoto;
            taskImage.url = _strImagePath;
            if (Build.VERSION.SDK_INT >= 11)
                taskImage.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                taskImage.execute();
        }

        layOut2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra carries the same value used for the thumbnail URL.
                Intent i = new Intent(getActivity().getApplicationContext(), VideoPlayingActivity.class);
                String url = vedioId;
                i.putExtra("VideoId", url);
                startActivity(i);

            }
        });
        return convertView;
    }
    /**
     * Downloads one image into the ImageView set by itemTest. imageView and url must be assigned
     * before execute, because the task takes no parameters.
     */
    public class taskImageLoad extends AsyncTask {
        private ImageView imageView;
        private String url;
        public int position;
        /**
         * Written in doInBackground and read in onPostExecute instead of the value the task
         * returns.
         */
        public Bitmap bitmapOuter = null;

        String  ProfilePictureURL;
        public ViewGroup parent;
        @Override
        protected Bitmap doInBackground(Object[] params) {

            Bitmap myBitmap;
            InputStream inputStream = null;
            HttpURLConnection connection = null;
            URL ProfilePictureURL1;

            try {
                ProfilePictureURL1 = new URL(url);
                // A plain HTTP GET. connect and getInputStream throw on network or HTTP errors,
                // and those go to the catch.
                connection = (HttpURLConnection) ProfilePictureURL1.openConnection();
                connection.setDoInput(true);
                connection.connect();
                inputStream = connection.getInputStream();
                // decodeStream returns null when the bytes are not a decodable image, so
                // bitmapOuter stays null and the row falls back to the placeholder.
                myBitmap = BitmapFactory.decodeStream(inputStream);

                bitmapOuter = myBitmap;

                inputStream.toString();
                int i=0;
                i=myBitmap.getByteCount();
                int j=0;
                j=myBitmap.getHeight();
                int k=0;
                k=myBitmap.getRowBytes();
                myBitmap = bitmapOuter;
            }
            catch (Exception ex) {
                // The exception text is shown to the user in a toast.
                final String message = ex.toString() + ". Please try Again";
                final Activity hostActivity = getActivity();
                // Toasts are shown on the UI thread, and not once the fragment is detached.
                if (hostActivity != null) hostActivity.runOnUiThread(() -> Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show());
                myBitmap = null;
            }
            finally {
                // The stream and connection are released whether or not the download worked. A
                // close error is ignored.
                try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
                if (connection != null) connection.disconnect();
            }
            // The returned bitmap matches bitmapOuter on success and is null on failure.
            return myBitmap;
        }
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try{
                // A failed or undecodable download leaves bitmapOuter null, so the row shows the
                // no_thumbnail drawable as its background instead.
                if (bitmapOuter != null) {
                    imageView.setImageBitmap(bitmapOuter);
                }
                else{
                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                }
            } catch (Exception ex) {
            }
        }
    }
    public void onLoadReset() {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows a paged list of news videos, twenty per page, fetched as JSON from a media archive service
 * and kept in the static Constants.ArchiveYouTubeVideo_news_all state, so a re-created view can
 * redraw without fetching again. onCreateView either starts load for the first page or rebuilds
 * rows from the cached parallel lists. The next and previous buttons start loadLater and
 * loadPrevious, which move the shared current_page, fetch that page and on success call
 * archiveNewsJsonParse to replace the lists. Each task's onPostExecute turns the lists into rows
 * through itemTest, which starts one taskImageLoad per row for its thumbnail. Every redraw empties
 * the row container first, and an empty reply undoes the page step.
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
import com.galdaria.nagoriktv.adapters.ImageLoaderNews;
import com.galdaria.nagoriktv.adapters.TopNewsAdapter;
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
 * Keeps view references and counters per instance, while the fetched lists, the loaded flag and
 * the page number live in Constants.ArchiveYouTubeVideo_news_all and outlast this instance.
 */
public class TopNewsFragment extends Fragment {
    /**
     * Empty public constructor, which the framework needs when it re-creates the fragment.
     */
    public TopNewsFragment() {
    }

    TextView tvLoading;

    LinearLayout lay;

    TopNewsAdapter adapter;
    ListView lv;


    /**
     * Running row number: each redraw resets it to (page × 20) − 20 and increments it before each
     * row, so page 3 shows rows 41 through 60.
     */
    int item = 0;
    private Activity activity;
    Button b1;

    ArrayList<HashMap<String, String>> menuItems;
    SimpleCursorAdapter mAdapter;
    String mCurFilter;
    Typeface actionBarTitleFont;
    Typeface layoutFonts;
    /**
     * Container the rows are added to; every redraw calls removeAllViews first, so it holds at
     * most one page.
     */
    LinearLayout layOut;

    Typeface poweredByTxtFont;
    ImageLoaderNews imageLoader = new ImageLoaderNews(getActivity());

    /**
     * Refers to the most recently started thumbnail task; itemTest replaces it for each row, and
     * earlier tasks keep running with their own image view.
     */
    taskImageLoad taskImage = new taskImageLoad();

    ProgressBar spinner;

    TextView loading_message;
    ScrollView scrollView2;
    Button btnLoad;
    Button btnLoadPrevious;
    ProgressBar progressBar1;

    LinearLayout layOutMain;

    LinearLayout layOutFoot;

    LinearLayout layOut1;
    LinearLayout layOut2;
    LinearLayout layOut3;

    LinearLayout layOut4;

    LinearLayout layOutPrevious;

    public void onLoadReset() {
    }
    int current_page = 1;


    /**
     * Blocking progress dialog shared by loadPrevious and loadLater; each creates a new one in
     * onPreExecute and closes it in onPostExecute.
     */
    ProgressDialog pDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Written on every resume, so the shared fragmentFlag names this screen whenever it comes
        // back to the foreground.
        Constants.fragmentFlag = "topNews";

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layoutFonts = AppFontUtils.getHeaderFont(TopNewsFragment.this.getContext());

        current_page = 1;

        //========== XML page layout connection
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        layOutMain = (LinearLayout) rootView.findViewById(R.id.layOutMain);
        layOut = (LinearLayout) rootView.findViewById(R.id.layOut);
        layOutPrevious = (LinearLayout) rootView.findViewById(R.id.layOutPrevious);
        progressBar1 = (ProgressBar) rootView.findViewById(R.id.progressBar1);
        layOutFoot = (LinearLayout) rootView.findViewById(R.id.layOutFoot);
        tvLoading = (TextView) rootView.findViewById(R.id.tvLoading);
        btnLoad = (Button) rootView.findViewById(R.id.btnLoad);
        btnLoadPrevious = (Button) rootView.findViewById(R.id.btnLoadPrevious);
        scrollView2 = (ScrollView) rootView.findViewById(R.id.scrollView2);

        current_page = 1;

        LinearLayout lay = new LinearLayout(getActivity());
        lay.setOrientation(LinearLayout.VERTICAL);
        layOutFoot.setVisibility(View.GONE);
        btnLoad.setVisibility(View.GONE);

        //if previous button is turn on the statues than show on screen
        if (Constants.ArchiveYouTubeVideo_news_all.current_page > 1) {
            layOutPrevious.setVisibility(View.VISIBLE);
            btnLoadPrevious.setVisibility(View.VISIBLE);
        } else {
            layOutPrevious.setVisibility(View.GONE);
            btnLoadPrevious.setVisibility(View.GONE);
        }

        // Fetch only until a first response has been parsed; after that, rows are redrawn from the
        // cached lists at the stored page with no network call.
        if (Constants.ArchiveYouTubeVideo_news_all.loaded == false) {
            load task = new load();
            // From API 11 on, executeOnExecutor with the thread pool lets this fetch run alongside
            // the thumbnail tasks instead of queuing on the serial default executor.
            if (Build.VERSION.SDK_INT >= 11) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        } else {
            // Cached path: nothing is pending, so the spinner and loading text are hidden and the
            // footer with the next button is shown at once.
            progressBar1.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            layOutFoot.setVisibility(View.VISIBLE);
            btnLoad.setVisibility(View.VISIBLE);
            // Copies the shared lists into arrays; the description array is sized from the title
            // list, which has the same length because the parser appends to every list in the same
            // step.
            final String[] archive_title = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);

            final String[] VideoIdList = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.size()]);

            final String[] archive_description = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);

            final String[] totalVotes = Constants.ArchiveYouTubeVideo_news_all.totalVotes
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalVotes.size()]);

            final String[] totalComments = Constants.ArchiveYouTubeVideo_news_all.totalComments
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalComments.size()]);

            final String[] likeList = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.size()]);

            final String[] img = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.size()]);

            layOut.removeAllViews();
            // Example: stored page 2 gives 20, and the increment before each row numbers them 21
            // to 40.
            item = (Constants.ArchiveYouTubeVideo_news_all.current_page * 20) - 20;
            for (int i = 0; i < likeList.length; i++) {
                try {
                    item++;

                    // The thumbnail address places the entry of the file-URL list between the
                    // fixed YouTube image prefix and /0.jpg.
                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + likeList[i] + "/0.jpg";

                    layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, likeList[i],
                            archive_title[i], archive_description[i]));

                    // After the last row, any dialog this instance still holds is closed and the
                    // scroll view jumps to the top, so the page starts at its first row.
                    if (i == likeList.length - 1) {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        scrollView2.fullScroll(ScrollView.FOCUS_UP);
                    }

                } catch (Exception e) {
                    // An exception while building one row skips only that row; the loop goes on
                    // with the next index.
                    e.toString();
                }
            }
        }

        //This is going to be next 20 items
        btnLoad.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The task's onPreExecute runs inside this call on the UI thread, so its
                // non-cancelable dialog is up before another click can reach the button.
                loadLater task = new loadLater();
                if (Build.VERSION.SDK_INT >= 11) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    task.execute();
                }

            }
        });

        btnLoadPrevious.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same executor choice as the initial load; loadPrevious steps the shared page
                // down by one before it fetches.
                loadPrevious task = new loadPrevious();
                if (Build.VERSION.SDK_INT >= 11) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    task.execute();
                }

            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Downloads one image and puts it into its image view. itemTest sets url and imageView before
     * executing: url is read in doInBackground, imageView in onPostExecute.
     */
    public class taskImageLoad extends AsyncTask<Object, Object, Bitmap> {

        @Override
        protected Bitmap doInBackground(Object... params) {


            try {
                // A malformed address, a failed connection or data that cannot be decoded all end
                // in the catch below; decodeStream returns null for undecodable data, which then
                // throws at getByteCount.
                URL url1 = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                bitmapOuter = BitmapFactory.decodeStream(input);


                input.close();
                connection.disconnect();

                int byteCount = bitmapOuter.getByteCount();
                int height = bitmapOuter.getHeight();
                int rowBytes = bitmapOuter.getRowBytes();


            } catch (Exception ex) {
                // Toasts must be shown on the UI thread
                final String message = ex.toString() + ". Please try Again";
                // getActivity() returns null once the fragment is detached, and the toast is then
                // skipped.
                final Activity hostActivity = getActivity();
                if (hostActivity != null) {
                    hostActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // A failure always yields null, which onPostExecute turns into the no_thumbnail
                // background.
                bitmapOuter = null;
            }
            return bitmapOuter;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            try {
                // Reads the field rather than result; both hold the same bitmap because
                // doInBackground returns the field.
                if (bitmapOuter != null) {

                    imageView.setImageBitmap(bitmapOuter);
                } else
                    imageView.setBackgroundResource(R.drawable.no_thumbnail);


            } catch (Exception e) {
            }

        }

        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes writes from the
         * background step visible in onPostExecute, so no locking is used.
         */
        public Bitmap bitmapOuter = null;
        /**
         * Assigned by itemTest before execute and only touched in onPostExecute on the UI thread.
         */
        private ImageView imageView;
        /**
         * Address fetched in doInBackground; assigned by itemTest before execute.
         */
        private String url;
        String ProfilePictureURL;
        public int position;
        public ViewGroup parent;
    }

    /**
     * Builds one list row. _intID is the row number, and the "Likes" text is the video's vote
     * count. Tapping the row opens VideoPlayingActivity with vedioId as the "VideoId" extra.
     */
    private View itemTest(String _intID, String imageUrl, String vedioId, String title, String des) {
        // Needs an attached activity, both for this inflater and later for the click intent.
        LayoutInflater mLayout = (LayoutInflater) getActivity().getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE);
        View theView = mLayout.inflate(R.layout.item_photo, null);

        TextView tvPhotoNo = (TextView) theView.findViewById(R.id.tvPhotoNo);
        LinearLayout layOut2 = (LinearLayout) theView.findViewById(R.id.layOut2);

        TextView tvTitle = (TextView) theView.findViewById(R.id.tvTitle);
        TextView tvLike = (TextView) theView.findViewById(R.id.tvLike);
        TextView tvDes = (TextView) theView.findViewById(R.id.tvDes);
        ImageView ivPhoto = (ImageView) theView.findViewById(R.id.ivPhoto);
        LinearLayout layOutTestPhoto = (LinearLayout) theView.findViewById(R.id.layOutTestPhoto);

        // indexOf returns the first equal entry, so rows that share a file URL all show the first
        // one's votes; -1 or an index past the votes list leaves the layout's own text.
        int row = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.indexOf(vedioId);
        if (row >= 0 && row < Constants.ArchiveYouTubeVideo_news_all.totalVotes.size()) {
            tvLike.setText(Constants.ArchiveYouTubeVideo_news_all.totalVotes.get(row) + " Likes");
        }
        tvPhotoNo.setText(_intID);
        tvTitle.setText(title);
        tvDes.setText(des);

        // The empty string and the literal text "null" both count as no image; the photo views are
        // then removed from the layout instead of starting a download.
        if (imageUrl.equalsIgnoreCase("") || imageUrl.equalsIgnoreCase("null") || imageUrl == null) {
            layOutTestPhoto.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.GONE);
        } else {
            // Each row gets a new task object, since an AsyncTask instance can be executed only
            // once.
            taskImage = new taskImageLoad();
            taskImage.imageView = ivPhoto;
            taskImage.url = imageUrl;
            if (Build.VERSION.SDK_INT >= 11) {
                taskImage.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                taskImage.execute();
            }
        }

        // vedioId is captured from this call, so each row's layOut2 opens the player for its own
        // video.
        layOut2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

                    // The value sent as "VideoId" is the file-URL entry the row was built from,
                    // not the prefixed MediaId.
                    Intent i = new Intent(getActivity().getApplicationContext(),
                            VideoPlayingActivity.class);
                    String url = vedioId;
                    i.putExtra("VideoId", url);
                    startActivity(i);

				}
			});


        return theView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /*
	new news list add
	*/
    public static void archiveNewsJsonParse(String jsonResultTopNews) throws Exception {
        // All seven shared lists are cleared before parsing, so a reply that is not a JSON array
        // leaves them empty, and the JSONException reaches the caller's catch.
        Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_news_all.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news_all.totalComments.clear();
        Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.clear();

        JSONArray jsonarrayTopNewsInfo = new JSONArray(jsonResultTopNews);
        for (int i = 0; i < jsonarrayTopNewsInfo.length(); i++) {
            JSONObject jsonObjectTopNewsInfo = jsonarrayTopNewsInfo.getJSONObject(i);

            // Every key is read before any list is written, so an object missing a key throws
            // without touching the lists; they keep equal lengths and hold the objects parsed
            // before it.
            String MediaId = jsonObjectTopNewsInfo.getString("MediaId");
            // Example: MediaId 42 is stored as "Video_42" in the media-id list.
            MediaId = "Video_" + MediaId;
            String fileUrl = jsonObjectTopNewsInfo.getString("FileUrl");
            String title = jsonObjectTopNewsInfo.getString("Title");
            String description = jsonObjectTopNewsInfo.getString("Description");
            String thumbnailURL = jsonObjectTopNewsInfo.getString("ThumbnailUrl");

            // Counts are stored as decimal text, so a TotalVotes of 7 becomes "7".
            int totalVotes = jsonObjectTopNewsInfo.getInt("TotalVotes");
            int totalComments = jsonObjectTopNewsInfo.getInt("TotalComments");

            // Index i in each list describes the same video; every reader zips the lists back into
            // rows by that shared index.
            Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.add(fileUrl);
            Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.add(title);
            Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList.add(description);
            Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.add(thumbnailURL);
            Constants.ArchiveYouTubeVideo_news_all.totalVotes.add(Integer.toString(totalVotes));
            Constants.ArchiveYouTubeVideo_news_all.totalComments.add(Integer.toString(totalComments));
            Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.add(MediaId);
        }

    }


    /**
     * Fetches the first page when no cached data exists and draws it; it opens no dialog and
     * relies on progressBar1 and tvLoading, which onPostExecute hides.
     */
    private class load extends AsyncTask<Object, Object, Object> {
        String[] totalVotes;
        String[] totalComments;
        String[] archive_title;
        String[] archive_description;
        String[] VideoIdList;
        String[] likeList;
        ViewGroup view;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Object... params) {
            // Always requests page 1 with 20 items; the shared current_page is neither read nor
            // changed here, so onPostExecute numbers rows from whatever page is stored.
            String url = "http://media-archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=20&categoryName=News";
            ServiceManager sm = new ServiceManager();
            // CallGetService1 runs on this background thread; a null reply skips parsing.
            String jsonResultTopNews = sm.CallGetService1(url);

            try {

                // A null or empty response leaves the lists as they were, so the rows drawn
                // afterwards are whatever was cached before.
                // The flag is set only when a non-empty response was parsed. Otherwise it stays
                // false and later views fetch again.
                if (jsonResultTopNews != null && !jsonResultTopNews.isEmpty()) {
                    archiveNewsJsonParse(jsonResultTopNews);
                    Constants.ArchiveYouTubeVideo_news_all.loaded = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure is logged and reported with the server-side user key; the lists
                // may then be empty, because parsing clears them first.
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            // Runs on the UI thread after every fetch, successful or not, so the loading views are
            // always replaced by the footer.
            progressBar1.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            layOutFoot.setVisibility(View.VISIBLE);
            btnLoad.setVisibility(View.VISIBLE);

            final String[] archive_title = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);

            final String[] VideoIdList = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.size()]);

            final String[] archive_description = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);

            final String[] totalVotes = Constants.ArchiveYouTubeVideo_news_all.totalVotes
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalVotes.size()]);

            final String[] totalComments = Constants.ArchiveYouTubeVideo_news_all.totalComments
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalComments.size()]);

            final String[] likeList = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.size()]);

            final String[] img = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.size()]);

            // Same row build as the cached path in onCreateView, except that no dialog is closed,
            // because this task opened none.
            layOut.removeAllViews();
            item = (((Constants.ArchiveYouTubeVideo_news_all.current_page) * 20) - 20);
            for (int i = 0; i < likeList.length; i++) {
                try {
                    item++;
                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + likeList[i] + "/0.jpg";

                    layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, likeList[i],
                            archive_title[i], archive_description[i]));

                    if (i == likeList.length - 1) {
                        scrollView2.fullScroll(ScrollView.FOCUS_UP);
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }

        }


    }

    /*
    Load previouse 20 items
     */
    private class loadPrevious extends AsyncTask<Object, Object, Object> {
        String[] totalVotes;
        String[] totalComments;
        String[] archive_title;
        String[] archive_description;
        String[] VideoIdList;
        String[] likeList;
        ViewGroup view;
        /**
         * True when the reply was empty or "[]"; it stays false for a null reply, which
         * doInBackground handles itself.
         */
        boolean noData;

        @Override
        protected void onPreExecute() {

            // setCancelable(false) keeps the dialog up, and so blocks both buttons, until
            // onPostExecute dismisses it.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Object doInBackground(Object... params) {
            // The page moves down before the URL is built; from page 3 this requests page 2.
            Constants.ArchiveYouTubeVideo_news_all.current_page = Constants.ArchiveYouTubeVideo_news_all.current_page - 1;

            String url = "http://media-archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page="
                    + Constants.ArchiveYouTubeVideo_news_all.current_page + "&_pageSize=20&categoryName=News";
            ServiceManager sm = new ServiceManager();
            String jsonResultTopNews = sm.CallGetService1(url);

            //call json parsing function and load into from json file
            if (jsonResultTopNews != null) {
                // Only empty or "[]" counts as no data here; a null reply instead restores the
                // page at once in the else branch.
                noData = jsonResultTopNews.isEmpty() || jsonResultTopNews.equalsIgnoreCase("[]");
                try {
                    if (!noData) {
                        archiveNewsJsonParse(jsonResultTopNews);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
                }
            } else {
                // No reply at all: the page goes back to its value before the click.
                Constants.ArchiveYouTubeVideo_news_all.current_page = Constants.ArchiveYouTubeVideo_news_all.current_page + 1;
            }

            return null;
        }

        // addin the data into xml here from code
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            final String[] archive_title = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);

            final String[] VideoIdList = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.size()]);

            final String[] archive_description = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);

            final String[] totalVotes = Constants.ArchiveYouTubeVideo_news_all.totalVotes
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalVotes.size()]);

            final String[] totalComments = Constants.ArchiveYouTubeVideo_news_all.totalComments
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalComments.size()]);

            final String[] likeList = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.size()]);

            final String[] img = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.size()]);


            //if previous button is turn on the statues than show on screen
            if (Constants.ArchiveYouTubeVideo_news_all.current_page > 1) {
                layOutPrevious.setVisibility(View.VISIBLE);
                btnLoadPrevious.setVisibility(View.VISIBLE);
            } else {
                layOutPrevious.setVisibility(View.GONE);
                btnLoadPrevious.setVisibility(View.GONE);
            }

            if (!noData && likeList.length != 0) {
                layOut.removeAllViews();
                // Example: stepping from page 2 to 1 gives item 0 and rows 1 to 20, and the check
                // above has just hidden the previous button.
                item = (Constants.ArchiveYouTubeVideo_news_all.current_page * 20) - 20;
                for (int i = 0; i < likeList.length; i++) {
                    try {
                        item++;
                        String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + likeList[i] + "/0.jpg";

                        layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, likeList[i],
                                archive_title[i], archive_description[i]));


                        if (i == likeList.length - 1) {
                            // The dialog closes when the last row is added, not after the loop.
                            pDialog.dismiss();
                            scrollView2.fullScroll(ScrollView.FOCUS_UP);
                        }

                    } catch (Exception e) {
                        e.toString();
                    }

                }
            } else {
                // An empty page undoes the step made before the fetch and keeps the rows already on
                // screen.
                Constants.ArchiveYouTubeVideo_news_all.current_page = Constants.ArchiveYouTubeVideo_news_all.current_page + 1;
                pDialog.dismiss();
                Activity hostActivity = getActivity();
                if (hostActivity != null) {
                    Toast.makeText(hostActivity.getApplicationContext(), "No More Data!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /*
    Next 20 items load
     */
    private class loadLater extends AsyncTask<Object, Object, Object> {
        String[] totalVotes;
        String[] totalComments;
        String[] archive_title;
        String[] archive_description;
        String[] VideoIdList;
        String[] likeList;
        ViewGroup view;
        /**
         * Written in doInBackground and read in onPostExecute, where the raw reply decides between
         * drawing and rolling back.
         */
        String jsonResultTopNews;

        @Override
        protected void onPreExecute() {

            // Replaces any earlier dialog held in pDialog. It closes once the rows are drawn or in
            // the "No More Data" branch.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            // The dialog shows before the background step starts, so a second tap on next cannot
            // start another fetch while this one runs.
            pDialog.show();

        }

        @Override
        protected Object doInBackground(Object... params) {
            // The page moves up before the request; from page 1 this asks for page 2, whose rows
            // are numbered 21 to 40.
            Constants.ArchiveYouTubeVideo_news_all.current_page = Constants.ArchiveYouTubeVideo_news_all.current_page + 1;

            String url = "http://media-archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page="
                    + Constants.ArchiveYouTubeVideo_news_all.current_page + "&_pageSize=20&categoryName=News";
            ServiceManager sm = new ServiceManager();
            jsonResultTopNews = sm.CallGetService1(url);

            try {
                // Only a non-empty reply other than "[]" is parsed; any other reply keeps the
                // current lists untouched.
                if (jsonResultTopNews != null &&
                        !jsonResultTopNews.isEmpty() &&
                        !jsonResultTopNews.equalsIgnoreCase("") &&
                        !jsonResultTopNews.equalsIgnoreCase("[]")) {
                    archiveNewsJsonParse(jsonResultTopNews);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parsing clears the lists first, so after an error onPostExecute may find fewer
                // rows or none; with none it rolls the page back.
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            final String[] archive_title = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);

            final String[] VideoIdList = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.size()]);

            final String[] archive_description = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);

            final String[] totalVotes = Constants.ArchiveYouTubeVideo_news_all.totalVotes
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalVotes.size()]);

            final String[] totalComments = Constants.ArchiveYouTubeVideo_news_all.totalComments
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalComments.size()]);

            final String[] likeList = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.size()]);

            final String[] img = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList
                    .toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.size()]);


            // The raw response is tested here, not only the list length, because an empty or
            // "[]" reply never clears the shared lists. Those lists still hold the page already on
            // screen, so checking their size alone would redraw it under the new page number.
            if (jsonResultTopNews != null &&
                    !jsonResultTopNews.isEmpty() &&
                    !jsonResultTopNews.equalsIgnoreCase("") &&
                    !jsonResultTopNews.equalsIgnoreCase("[]") &&
                    likeList.length != 0) {
                layOut.removeAllViews();
                // Same numbering as the other paths: page × 20 − 20, then one more for each row.
                item = (Constants.ArchiveYouTubeVideo_news_all.current_page * 20) - 20;
                for (int i = 0; i < likeList.length; i++) {
                    try {
                        item++;
                        String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + likeList[i] + "/0.jpg";

                        layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, likeList[i],
                                archive_title[i], archive_description[i]));
                        if (i == likeList.length - 1) {
                            pDialog.dismiss();
                            scrollView2.fullScroll(ScrollView.FOCUS_UP);
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
                // Also closes the dialog when the last row threw before reaching the dismiss
                // inside the loop; dismissing a dialog that is already closed does nothing.
                pDialog.dismiss();

            } else {
                // The page steps back, so the next click asks for the same page again; example:
                // page 5 requested 6, got "[]", and returns to 5.
                Constants.ArchiveYouTubeVideo_news_all.current_page = Constants.ArchiveYouTubeVideo_news_all.current_page - 1;
                pDialog.dismiss();
                Activity hostActivity = getActivity();
                if (hostActivity != null) {
                    Toast.makeText(hostActivity.getApplicationContext(), "No More Data!", Toast.LENGTH_SHORT).show();
                }
            }

            //if previous button is turn on the statues than show on screen
            if (Constants.ArchiveYouTubeVideo_news_all.current_page > 1) {
                // Only shows the previous button and never hides it; after a successful forward
                // step the page is at least 2.
                layOutPrevious.setVisibility(View.VISIBLE);
                btnLoadPrevious.setVisibility(View.VISIBLE);
            }
        }
    }
}

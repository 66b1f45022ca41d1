/*
 * Shows a ranked list of videos fetched from a paged JSON service, 20 rows per page, with buttons
 * to step forward and back through the pages. The parallel lists, the page counter and the loaded
 * flag live in the static holder ArchiveYouTubeVideo_top_rate_all, so they outlive this fragment
 * and are reused when its view is rebuilt. onCreateView either starts load for the first fetch or
 * redraws straight from the holder. The load, loadLater and loadPrevious tasks fetch on a
 * background thread and refill the holder through archiveJsonParse. Back on the UI thread they
 * rebuild every row with itemTest, and each row starts its own taskImageLoad for the thumbnail.
 */
package com.galdaria.nagoriktv.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.galdaria.nagoriktv.adapters.ImageLoaderTopRate;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.galdaria.nagoriktv.utils.Constants.ArchiveYouTubeVideo_top_rate_all;
import static com.galdaria.nagoriktv.utils.Constants.USER_KEY_INT_FROM_SERVER;

/**
 * Every page change throws away the rows on screen and rebuilds them from the holder's lists. The
 * row number shown is taken from the holder's page counter, not from a position kept in this
 * fragment.
 */
public class TopRateFragment extends Fragment {
    ImageLoaderTopRate imageLoader = new ImageLoaderTopRate(getActivity());
    /**
     * Holds only the most recently started thumbnail task, because itemTest swaps in a new
     * instance for every row.
     */
    taskImageLoad taskImage = new taskImageLoad();
    LinearLayout layOutMain, layOut, layOut1, layOut2, layOut3, layOut4,layOutFoot;
    Typeface poweredByTxtFont,actionBarTitleFont,layoutFonts;
    private Activity activity;
    ListView lv;
    Button b1;
    ProgressBar progressBar1,spinner   ;
    TextView tvLoading,loading_message;
    LinearLayout lay,layOutPrevious  ;
    Button btnLoad,btnLoadPrevious;
    ScrollView scrollView2;
    ProgressDialog pDialog;
    SimpleCursorAdapter mAdapter;
    String mCurFilter;

    ArrayList<HashMap<String, String>> menuItems;
    /**
     * Running row number shown on each item. It is reset before each redraw to (page * 20) - 20,
     * then raised by one before each row is added.
     */
    int item = 0;
    /**
     * Paging reads and writes the holder's current_page. This field is only set to 1 here.
     */
    int current_page = 1;
    @Override
    public void onResume() {
        super.onResume()
                ;
    }


    public void onLoadReset() {
    }

    /**
     * Inflates fragment_top and binds its views. It then fills the list from one of two places: a
     * new fetch when the holder has never loaded, or the holder's lists without any network call.
     * Both button listeners are attached on each call, so a rebuilt view gets working buttons
     * again.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutFonts= AppFontUtils.getHeaderFont(getContext());
        current_page = 1;
        View rootView = inflater.inflate(R.layout.fragment_top, container, false);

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
        LinearLayout layOut5 = new LinearLayout(getActivity());
        layOut5.setOrientation(LinearLayout.VERTICAL);

        // The footer and the load-more button stay hidden until a page is drawn. Either the else
        // branch below or load.onPostExecute reveals them.
        layOutFoot.setVisibility(View.GONE);
        btnLoad.setVisibility(View.GONE);

        // Returning to this fragment on page 3 keeps the previous button, because the counter
        // lives in the static holder rather than in this instance.
        if(ArchiveYouTubeVideo_top_rate_all.current_page>1){
            layOutPrevious.setVisibility(View.VISIBLE);
            btnLoadPrevious.setVisibility(View.VISIBLE);
        }
        else{
            layOutPrevious.setVisibility(View.GONE);
            btnLoadPrevious.setVisibility(View.GONE);
        }

        // loaded is static and is set only after a successful parse. Once it is true, a recreated
        // view redraws the page it last showed without fetching again.
        if(!ArchiveYouTubeVideo_top_rate_all.loaded){
            load task = new load();
            // From Honeycomb on, execute() runs tasks one after another on a single thread. The
            // thread pool lets this fetch and the many thumbnail tasks run side by side instead of
            // queuing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        }
        else{
            progressBar1.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            layOutFoot.setVisibility(View.VISIBLE);
            btnLoad.setVisibility(View.VISIBLE);

            // The arrays line up by index because archiveJsonParse adds exactly one entry to each
            // list per JSON object. Entry i in every array therefore describes the same video.
            String[] archive_title = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeMediaIdList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoDescriptionList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.size()]);

            String[] votes = ArchiveYouTubeVideo_top_rate_all.totalVotes.toArray(new String[ArchiveYouTubeVideo_top_rate_all.totalVotes.size()]);
            String[] comments = ArchiveYouTubeVideo_top_rate_all.totalComments.toArray(new String[ArchiveYouTubeVideo_top_rate_all.totalComments.size()]);
            String[] fileUrls = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoFileUrlList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnails = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoThumbnailList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoThumbnailList.size()]);

            layOut.removeAllViews();
            // Numbering continues across pages. On page 3 item starts at 40, so the first row is
            // labelled 41 and the last of 20 is labelled 60.
            item = (ArchiveYouTubeVideo_top_rate_all.current_page * 20) - 20;

            for (int i = 0; i < fileUrls.length; i++) {
                try {
                    item = item + 1;
                    // The picture comes from the YouTube image host and is keyed by the FileUrl
                    // value, so that value is treated as a YouTube video id.
                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                    layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i],archive_title[i],archive_description[i]));

                    // Dismissing and scrolling wait until the last row is added. pDialog may be
                    // null here because only loadLater and loadPrevious create it.
                    if (i == fileUrls.length - 1) {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        scrollView2.fullScroll(ScrollView.FOCUS_UP);
                    }
                } catch (Exception e) {
                    String message = e.toString();

                }
            }
        }


        // Each click creates a new task, because an AsyncTask instance can run only once.
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLater h = new loadLater();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    h.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    h.execute();
                }
            }
        });

        btnLoadPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPrevious h = new loadPrevious();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    h.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    h.execute();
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
     * Clears all seven holder lists, then appends one entry to each list per element of the JSON
     * array. An input of "[]" leaves every list empty. A missing key or a non-integer count makes
     * JSONObject throw partway through. The lists then keep only the objects read before the
     * failure, and the caller catches the exception.
     */
    public void archiveJsonParse(String jsonString) throws Exception {
        ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoFileUrlList.clear();
        ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.clear();
        ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoDescriptionList.clear();
        ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoThumbnailList.clear();
        ArchiveYouTubeVideo_top_rate_all.totalVotes.clear();
        ArchiveYouTubeVideo_top_rate_all.totalComments.clear();
        ArchiveYouTubeVideo_top_rate_all.archiveYouTubeMediaIdList.clear();

        JSONArray jsonArray = new JSONArray(jsonString);

        for (int i = 0; i < jsonArray.length(); ++i){

            JSONObject jsonObject = jsonArray.getJSONObject(i);

            // The "Video_" prefix is added only to the media id list. The file-url list stores the
            // raw value that rows use for thumbnails and playback.
            String mediaId = "Video_"+jsonObject.getString("MediaId");
            String FileUrl = jsonObject.getString("FileUrl");
            String Title = jsonObject.getString("Title");
            String Description = jsonObject.getString("Description");
            String ThumbnailUrl = jsonObject.getString("ThumbnailUrl");
            // Counts are read as ints, which rejects non-numeric values, and then stored as
            // strings for display.
            int likes = jsonObject.getInt("TotalVotes");
            int TotalComments = jsonObject.getInt("TotalComments");

            ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoFileUrlList.add(FileUrl);
            ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.add(Title);
            ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoDescriptionList.add(Description);
            ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoThumbnailList.add(ThumbnailUrl);
            ArchiveYouTubeVideo_top_rate_all.totalVotes.add(Integer.toString(likes));
            ArchiveYouTubeVideo_top_rate_all.totalComments.add(Integer.toString(TotalComments));
            ArchiveYouTubeVideo_top_rate_all.archiveYouTubeMediaIdList.add(mediaId);

        }
    }

    /**
     * Inflates one item_photo row and fills in its number, title, description and like count. It
     * then starts a thumbnail download into the row's image. A click on the row opens
     * VideoPlayingActivity and passes vedioId as the "VideoId" extra. It must run on the UI thread
     * while the fragment is attached, since it calls getActivity().
     */
    private View itemTest(String _intID, String imagePath, final String vedioId, String title , String des) {


        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View vi = mInflater.inflate(R.layout.item_photo, null);

        TextView tvPhotoNo = (TextView) vi.findViewById(R.id.tvPhotoNo);
        LinearLayout layOut2 = (LinearLayout) vi.findViewById(R.id.layOut2);


        TextView tvTitle = (TextView) vi.findViewById(R.id.tvTitle);
        TextView tvLike = (TextView) vi.findViewById(R.id.tvLike);
        TextView tvDes = (TextView) vi.findViewById(R.id.tvDes);

        ImageView ivPhoto = (ImageView) vi.findViewById(R.id.ivPhoto);

        final  LinearLayout layOutTestPhoto = (LinearLayout) vi.findViewById(R.id.layOutTestPhoto);

        // Likes are found by the id's position in the file-url list, not by the row index. indexOf
        // returns the first match, so a repeated id shows the first entry's votes. On -1 the like
        // text keeps its inflated default.
        int voteIndex = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoFileUrlList.indexOf(vedioId);
        if (voteIndex >= 0 && voteIndex < ArchiveYouTubeVideo_top_rate_all.totalVotes.size()) {
            tvLike.setText(ArchiveYouTubeVideo_top_rate_all.totalVotes.get(voteIndex) + " Likes");
        }
        tvPhotoNo.setText(_intID);
        tvTitle.setText(title);
        tvDes.setText(des);

        // A thumbnail task starts only for a path that is non-empty and not the literal "null".
        // Otherwise the whole photo area is hidden.
        if (!imagePath.equalsIgnoreCase("") && !imagePath.equalsIgnoreCase("null") && imagePath != null) {

            // A new task is needed for each row because each AsyncTask executes only once and each
            // one targets a different ImageView.
            taskImage = new taskImageLoad();
            taskImage.imageView = ivPhoto;
            taskImage.url = imagePath;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                taskImage.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                taskImage.execute();
            }
        } else {
            layOutTestPhoto.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.GONE);
        }


        // Only the row's layOut2 area responds to clicks. The listener captures vedioId, which is
        // final, so each row opens its own video.
        layOut2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), VideoPlayingActivity.class);
                String CC = vedioId;
                i.putExtra("VideoId", CC);
                startActivity(i);
            }
        });


        return vi;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    /**
     * Downloads one image on a background thread into bitmapOuter, then shows it on the UI thread.
     * url and imageView must be set before execute, since doInBackground and onPostExecute read
     * them directly.
     */
    public class taskImageLoad extends AsyncTask {
        public ViewGroup parent;
        public int position;
        String ProfilePictureURL;
        private String url;
        private ImageView imageView;
        public Bitmap bitmapOuter = null;

        @Override
        protected Object doInBackground(Object[] params) {
            HttpURLConnection connection = null;
            InputStream input = null;
            try {

                URL urlConnection = new URL(url);

                connection = (HttpURLConnection) urlConnection.openConnection();
                connection.setDoInput(true);
                connection.connect();

                input = connection.getInputStream();

                // decodeStream returns null for data it cannot decode. The getByteCount call below
                // then throws, so undecodable data ends in the catch block with a toast and the
                // fallback image, just like a network error.
                Bitmap myBitmap = BitmapFactory.decodeStream(input);

                bitmapOuter = myBitmap;

                String description = input.toString();
                int byteCount = myBitmap.getByteCount();
                int height = myBitmap.getHeight();
                int bytesPerRow = myBitmap.getRowBytes();

            } catch (Exception ex) {
                final String message = ex.toString() + ". Please try Again";
                final Activity hostActivity = getActivity();
                // Toasts have to be shown on the UI thread
                if (hostActivity != null) {
                    hostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                bitmapOuter = null;
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // onPostExecute reads the bitmapOuter field rather than this return value, and both
            // carry the same bitmap.
            return bitmapOuter;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // Any exception while setting the view is swallowed, so a failed image only leaves the
            // row blank.
            try {
                if (bitmapOuter != null)
                    imageView.setImageBitmap(bitmapOuter);
                else {
                    // The fallback is set as the background, so a bitmap set on the view later
                    // would show on top of it.
                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fetches the first page. Unlike the other two tasks, it shows no progress dialog and does not
     * touch the page counter.
     */
    private class load extends android.os.AsyncTask {

        ViewGroup view;
        String[] likeList;
        String[] archive_description;
        String[] archive_title;
        String[] totalVotes;
        String[] totalComments;
        String[] VideoIdList;
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // The request always asks for page 1, whatever the holder's counter holds.
            String getAllTopYouTubeVideosByLikeVolumnUrl = "http://archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=1&_pageSize=20";// 20 results per page

            ServiceManager sm = new ServiceManager();
            // The reply is treated as JSON text. A null or empty reply skips parsing and leaves
            // the holder lists as they were.
            String jsonResultTop = sm.CallGetService1(getAllTopYouTubeVideosByLikeVolumnUrl);

            try {
                if (jsonResultTop != null && !jsonResultTop.isEmpty()) {
                    archiveJsonParse(jsonResultTop);
                    // Set only when a response arrived and parsed without an exception. An empty
                    // response or a failed parse leaves it false, so the next onCreateView fetches again.
                    ArchiveYouTubeVideo_top_rate_all.loaded = true;
                }
            } catch (Exception e) {
                // The error is reported together with the user key. The holder lists may be left
                // partly filled by the interrupted parse.
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(USER_KEY_INT_FROM_SERVER, e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            // The footer and the load-more button are revealed even when nothing was parsed, so
            // the user can still try the next page.
            progressBar1.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            layOutFoot.setVisibility(View.VISIBLE);
            btnLoad.setVisibility(View.VISIBLE);

            String[] archive_title = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeMediaIdList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoDescriptionList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.size()]);

            String[] votes = ArchiveYouTubeVideo_top_rate_all.totalVotes.toArray(new String[ArchiveYouTubeVideo_top_rate_all.totalVotes.size()]);
            String[] comments = ArchiveYouTubeVideo_top_rate_all.totalComments.toArray(new String[ArchiveYouTubeVideo_top_rate_all.totalComments.size()]);
            String[] fileUrls = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoFileUrlList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnails = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoThumbnailList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoThumbnailList.size()]);


            layOut.removeAllViews();
            // Numbering uses the holder's counter, which this task does not reset. After the first
            // fetch it is normally 1, and the rows are labelled 1 to 20.
            item = (ArchiveYouTubeVideo_top_rate_all.current_page * 20) - 20;

            for (int i = 0; i < fileUrls.length; i++) {
                try {
                    item = item + 1;
                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                    layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i],archive_title[i],archive_description[i]));

                    if (i == fileUrls.length - 1) {
                        scrollView2.fullScroll(ScrollView.FOCUS_UP);
                    }
                } catch (Exception e) {
                    String message = e.toString();

                }
            }

        }
    }
    /**
     * Steps one page forward and redraws the list. If the server returns nothing usable, it steps
     * back to the old page and keeps the rows on screen.
     */
    private class loadLater extends android.os.AsyncTask {

        ViewGroup view;
        String[] likeList;
        String[] archive_description;
        String[] archive_title;
        String[] totalVotes;
        String[] totalComments;
        String[] VideoIdList;
        String jsonResultTop;

        @Override
        protected void onPreExecute() {
            // A non-cancelable dialog blocks further taps while the page loads. onPostExecute
            // dismisses it either after the last row or in the no-data branch.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();


        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The counter moves before the request, so the URL below asks for the new page. The
            // else branch in onPostExecute undoes this step when no rows come back.
            ArchiveYouTubeVideo_top_rate_all.current_page = ArchiveYouTubeVideo_top_rate_all.current_page + 1;

            String getAllTopYouTubeVideosByLikeVolumnUrl = "http://archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=" + ArchiveYouTubeVideo_top_rate_all.current_page +  "&_pageSize=20";

            ServiceManager sm = new ServiceManager();
            jsonResultTop = sm.CallGetService1(getAllTopYouTubeVideosByLikeVolumnUrl);

            try {
                // "[]" is not parsed, so the lists keep the page already shown instead of being
                // emptied.
                if (jsonResultTop != null && !jsonResultTop.isEmpty() && !jsonResultTop.equalsIgnoreCase("") && !jsonResultTop.equalsIgnoreCase("[]")) {
                    archiveJsonParse(jsonResultTop);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(USER_KEY_INT_FROM_SERVER, e);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            String[] archive_title = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeMediaIdList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoDescriptionList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.size()]);

            String[] votes = ArchiveYouTubeVideo_top_rate_all.totalVotes.toArray(new String[ArchiveYouTubeVideo_top_rate_all.totalVotes.size()]);
            String[] comments = ArchiveYouTubeVideo_top_rate_all.totalComments.toArray(new String[ArchiveYouTubeVideo_top_rate_all.totalComments.size()]);
            String[] fileUrls = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoFileUrlList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnails = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoThumbnailList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoThumbnailList.size()]);

            // This repeats the test made before parsing and also requires rows. The shown rows are
            // rebuilt only when the shared lists were actually refilled; otherwise the current page
            // stays on screen and the counter is restored.
            if (jsonResultTop != null && !jsonResultTop.isEmpty() && !jsonResultTop.equalsIgnoreCase("") && !jsonResultTop.equalsIgnoreCase("[]") && fileUrls.length != 0) {

                layOut.removeAllViews();
                // On page 2 item starts at 20, so the rows are labelled 21 to 40.
                item = (ArchiveYouTubeVideo_top_rate_all.current_page * 20) - 20;

                for (int i = 0; i < fileUrls.length; i++) {
                    try {
                        item = item + 1;
                        String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                        layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i],archive_title[i],archive_description[i]));

                        if (i == fileUrls.length - 1) {
                            pDialog.dismiss();
                            scrollView2.fullScroll(ScrollView.FOCUS_UP);
                        }
                    } catch (Exception e) {
                        String message = e.toString();

                    }
                }
            } else {
                ArchiveYouTubeVideo_top_rate_all.current_page = ArchiveYouTubeVideo_top_rate_all.current_page - 1;
                pDialog.dismiss();
                Activity hostActivity = getActivity();
                if (hostActivity != null) {
                    Toast.makeText(hostActivity.getApplicationContext(),"No More Data!",Toast.LENGTH_SHORT).show();
                }

            }

            // The previous button is only made visible here, never hidden. After a successful step
            // forward the counter is at least 2.
            if (ArchiveYouTubeVideo_top_rate_all.current_page > 1) {
                layOutPrevious.setVisibility(View.VISIBLE);
                btnLoadPrevious.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Steps one page back and redraws the list. If the server returns nothing usable, it keeps the
     * current rows and restores the counter.
     */
    private class loadPrevious extends android.os.AsyncTask {

        ViewGroup view;
        String[] likeList;
        String[] archive_description;
        String[] archive_title;
        String[] totalVotes;
        String[] totalComments;
        String[] VideoIdList;
        /**
         * Written in doInBackground and read in onPostExecute. AsyncTask makes writes from the
         * background step visible to the UI-thread callback.
         */
        boolean noData;


        @Override
        protected void onPreExecute() {
            // Same blocking dialog as in loadLater. Both branches of onPostExecute dismiss it.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();


        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The counter moves before the request is built. Going back from page 3 requests page
            // 2.
            ArchiveYouTubeVideo_top_rate_all.current_page = ArchiveYouTubeVideo_top_rate_all.current_page -1;

            String getAllTopYouTubeVideosByLikeVolumnUrl = "http://archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=" + ArchiveYouTubeVideo_top_rate_all.current_page + "&_pageSize=20";// 20 results per page

            ServiceManager sm = new ServiceManager();
            String jsonResultTop = sm.CallGetService1(getAllTopYouTubeVideosByLikeVolumnUrl);

            try {
                // As in loadLater, "[]" is not passed to the parser, so the shared lists keep the
                // page shown, and onPostExecute restores the page counter. A null or empty
                // response restores it here, and the page shown is drawn again.
                if (jsonResultTop != null && !jsonResultTop.isEmpty() ) {
                    noData = jsonResultTop.equalsIgnoreCase("[]");
                    if (!noData) {
                        archiveJsonParse(jsonResultTop);
                    }
                } else {
                    ArchiveYouTubeVideo_top_rate_all.current_page = ArchiveYouTubeVideo_top_rate_all.current_page + 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(USER_KEY_INT_FROM_SERVER, e);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            String[] archive_title = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeMediaIdList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoDescriptionList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoTitleList.size()]);

            String[] votes = ArchiveYouTubeVideo_top_rate_all.totalVotes.toArray(new String[ArchiveYouTubeVideo_top_rate_all.totalVotes.size()]);
            String[] comments = ArchiveYouTubeVideo_top_rate_all.totalComments.toArray(new String[ArchiveYouTubeVideo_top_rate_all.totalComments.size()]);
            String[] fileUrls = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoFileUrlList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnails = ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoThumbnailList.toArray(new String[ArchiveYouTubeVideo_top_rate_all.archiveYouTubeVideoThumbnailList.size()]);

            // The button follows the counter as it stands after the step. Reaching page 1 hides
            // it, since there is no earlier page.
            if (ArchiveYouTubeVideo_top_rate_all.current_page > 1) {
                layOutPrevious.setVisibility(View.VISIBLE);
                btnLoadPrevious.setVisibility(View.VISIBLE);
            }
            else{
                layOutPrevious.setVisibility(View.GONE);
                btnLoadPrevious.setVisibility(View.GONE);
            }


            // Zero rows or "[]" means the step back produced nothing, so the rows already shown are
            // left in place.
            if(fileUrls.length!=0 && !noData) {
                layOut.removeAllViews();
                // Going back to page 1 sets item to 0, so the rows are labelled 1 to 20 again.
                item = (ArchiveYouTubeVideo_top_rate_all.current_page * 20) - 20;

                for (int i = 0; i < fileUrls.length; i++) {
                    try {
                        item = item + 1;
                        String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                        // The same row builder is used as in the other tasks, so a reloaded page
                        // looks identical to one reached by stepping forward.
                        layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i], archive_title[i], archive_description[i]));

                        if (i == fileUrls.length - 1) {
                            pDialog.dismiss();
                            scrollView2.fullScroll(ScrollView.FOCUS_UP);
                        }
                    } catch (Exception e) {
                        String message = e.toString();

                    }
                }
            }
            else{
                // undo the step back taken in doInBackground
                ArchiveYouTubeVideo_top_rate_all.current_page = ArchiveYouTubeVideo_top_rate_all.current_page + 1;
                pDialog.dismiss();
                Activity hostActivity = getActivity();
                if (hostActivity != null) {
                    Toast.makeText(hostActivity.getApplicationContext(), "No More Data!", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }


}

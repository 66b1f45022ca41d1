/*
 * Shows a paged list of videos in the Shows category, twenty per page. The pages are fetched as
 * JSON arrays from a web service and drawn as inflated rows in a vertical layout inside a scroll
 * view. All page data lives in the shared Constants.ArchiveYouTubeVideo_shows_all holder: seven
 * parallel lists filled index by index by archiveJsonParse, plus current_page and the loaded flag.
 * onCreateView either starts the load task for page 1 or, when loaded is already true, redraws the
 * cached lists at once; the next and previous buttons start loadLater and loadPrevious, which move
 * current_page first, fetch that page, and move it back when no rows come back. Each row comes
 * from itemTest, which starts its own taskImageLoad for the thumbnail and opens
 * VideoPlayingActivity on tap.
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
import com.galdaria.nagoriktv.adapters.ImageLoaderShows;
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
 * The three task classes are inner classes so they can reach the view fields and pDialog directly;
 * those views are assigned in onCreateView before any task is started there.
 */
public class TopShowsFragment extends Fragment {
    /**
     * layOut receives the rows, layOutFoot holds the load-more button and layOutPrevious holds the
     * previous button.
     */
    LinearLayout layOutMain, layOutPrevious, layOut4, layOutFoot, layOut;
    LinearLayout layOut1;
    LinearLayout layOut2;
    LinearLayout layOut3;
    LinearLayout lay;

    ListView lv;
    ScrollView scrollView2;
    ImageLoaderShows imageLoader = new ImageLoaderShows(getActivity());
    ArrayList<HashMap<String, String>> menuItems;
    Button b1, btnLoad, btnLoadMore, btnLoadPrevious;
    Typeface poweredByTxtFont, layoutFonts, actionBarTitleFont;
    /**
     * Shared by loadPrevious and loadLater: each replaces it with a new dialog in onPreExecute and
     * dismisses it in onPostExecute, while load never creates one.
     */
    ProgressDialog pDialog;
    /**
     * Overwritten in itemTest with a fresh task for every row, so after a page is drawn it refers
     * only to the last row's task.
     */
    taskImageLoad taskImage = new taskImageLoad();
    private Activity activity;
    /**
     * Running row number: set to the page's first number minus one, then incremented before each
     * row is added.
     */
    int item = 0;
    /**
     * Reset to 1 in onCreateView, but paging reads and writes the current_page counter in the
     * shared Constants holder instead.
     */
    int current_page = 1;
    SimpleCursorAdapter mAdapter;
    ProgressBar spinner, progressBar1;
    String mCurFilter;
    TextView loading_message, tvLoading;

    public void onLoadReset() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layoutFonts = AppFontUtils.getHeaderFont(getContext());
        current_page = 1;
        View rootView = inflater.inflate(R.layout.fragment_shows, container, false);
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
        LinearLayout itemLinearLayout = new LinearLayout(getActivity());
        itemLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // The footer with the load-more button stays hidden until there is data to page from; both
        // the cached path and the load task show it again.
        layOutFoot.setVisibility(View.GONE);
        btnLoad.setVisibility(View.GONE);
        // Previous is offered only past page 1, and it uses the shared counter so a recreated view
        // matches the page that the cached lists hold.
        if (Constants.ArchiveYouTubeVideo_shows_all.current_page > 1) {
            layOutPrevious.setVisibility(View.VISIBLE);
            btnLoadPrevious.setVisibility(View.VISIBLE);
        } else {
            layOutPrevious.setVisibility(View.GONE);
            btnLoadPrevious.setVisibility(View.GONE);
        }
        // loaded is set only by the load task after a parsed response, so the first view fetches
        // page 1 and later views reuse whatever page the shared lists now hold, even one reached
        // through next or previous.
        if (!Constants.ArchiveYouTubeVideo_shows_all.loaded) {
            load task = new load();
            // Below Honeycomb, where executeOnExecutor does not exist, plain execute() is used;
            // from Honeycomb on, execute() would run tasks one at a time, so the thread pool lets
            // this fetch run beside the thumbnail downloads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                task.execute();
        } else {
            progressBar1.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            layOutFoot.setVisibility(View.VISIBLE);
            btnLoad.setVisibility(View.VISIBLE);
            // Copies the shared lists to arrays; the rows below use only the file URLs, titles and
            // descriptions, all taken at the same index i.
            String[] archive_title = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.size()]);
            String[] voteCounts = Constants.ArchiveYouTubeVideo_shows_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.totalVotes.size()]);
            String[] commentCounts = Constants.ArchiveYouTubeVideo_shows_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.totalComments.size()]);
            String[] fileUrls = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnailUrls = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.size()]);
            layOut.removeAllViews();
            // Page's first row number minus one: on page 3 this is 3 * 20 - 20 = 40, so the rows
            // are numbered 41 to 60.
            item = Constants.ArchiveYouTubeVideo_shows_all.current_page * 20 - 20;
            for (int i = 0; i < fileUrls.length; i++) {
                try {
                    // The number moves before each row is built, so a row whose construction
                    // throws still uses up its number; if row 3 fails, the visible numbers run 1,
                    // 2, 4.
                    item++;
                    // The FileUrl value is put into the thumbnail path as a video id, and the same
                    // raw value goes to itemTest as the id handed to the player.
                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                    layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i], archive_title[i], archive_description[i]));
                    // Work that must follow the whole page runs on the last index only; an empty
                    // list never reaches it, so the scroll position is then left alone.
                    if (i == fileUrls.length - 1) {
                        // On this path no task has necessarily created a dialog yet, hence the
                        // null check.
                        if (pDialog != null) pDialog.dismiss();
                        // Scrolls back to the top so a freshly drawn page starts at its first row.
                        scrollView2.fullScroll(View.FOCUS_UP);
                    }
                } catch (Exception ex) {
                    // A failing row is dropped and the loop goes on with the next index.
                    ex.toString();
                }
            }
        }

        // Fetches the next page; loadLater raises the shared page counter before the request.
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLater task = new loadLater();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    task.execute();
            }
        });

        // Fetches the previous page; loadPrevious lowers the shared page counter before the
        // request.
        btnLoadPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPrevious task = new loadPrevious();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    task.execute();
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Replaces the contents of the seven shared lists with one entry per JSON array element,
     * keeping them parallel by index. Every field of an element is read before any list is
     * appended, so the lists stay the same length. They are cleared first, so malformed JSON
     * leaves them empty, and a missing key part way leaves only the elements before it. The inner
     * task classes each declare a method with this body and call their own.
     */
    public void archiveJsonParse(String jsonResult) throws Exception {
        Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_shows_all.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_shows_all.totalComments.clear();
        Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.clear();
        JSONArray jsonArray = new JSONArray(jsonResult);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // The media id is stored with a Video_ prefix, so an id of 12 becomes Video_12.
            String mediaId = "Video_" + jsonObject.getString("MediaId");
            String fileUrl = jsonObject.getString("FileUrl");
            String title = jsonObject.getString("Title");
            String description = jsonObject.getString("Description");
            String thumbnail = jsonObject.getString("ThumbnailUrl");
            int totalLikes = jsonObject.getInt("TotalVotes");
            int totalComments = jsonObject.getInt("TotalComments");
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.add(fileUrl);
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.add(title);
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.add(description);
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.add(thumbnail);
            // Counts are stored as decimal strings so every list holds strings; itemTest appends "
            // Likes" to the vote count.
            Constants.ArchiveYouTubeVideo_shows_all.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_shows_all.totalComments.add(Integer.toString(totalComments));
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.add(mediaId);
        }
    }

    /**
     * Inflates one row with its number, title, description, like count and thumbnail. fileUrl here
     * is the thumbnail address built by the caller, and vedioId is the raw FileUrl value, which
     * serves both as the key for the like count and as the id given to the player. The thumbnail
     * loads asynchronously, so the row is returned before its image arrives.
     */
    private View itemTest(String _intID, String fileUrl, String vedioId,
                          String title, String des) {
        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the row root's layout_ attributes are not applied; addView
        // later gives it default layout parameters.
        View v = vi.inflate(R.layout.item_photo, null);
        TextView tvPhotoNo = (TextView) v.findViewById(R.id.tvPhotoNo);
        final LinearLayout layOut2 = (LinearLayout) v.findViewById(R.id.layOut2);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        TextView tvLike = (TextView) v.findViewById(R.id.tvLike);
        TextView tvDes = (TextView) v.findViewById(R.id.tvDes);
        ImageView ivPhoto = (ImageView) v.findViewById(R.id.ivPhoto);
        LinearLayout layOutTestPhoto = (LinearLayout) v.findViewById(R.id.layOutTestPhoto);
        // indexOf returns the first match or -1, so duplicate FileUrl values all show the first
        // entry's vote count, and a value not in the list leaves the like text as inflated.
        int row = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.indexOf(vedioId);
        // The bounds are checked against the vote list itself before get, so the lookup never
        // reads past it.
        if (row >= 0 && row < Constants.ArchiveYouTubeVideo_shows_all.totalVotes.size()) {
            tvLike.setText(Constants.ArchiveYouTubeVideo_shows_all.totalVotes.get(row) + " Likes");
        }
        tvPhotoNo.setText(_intID);
        tvTitle.setText(title);
        tvDes.setText(des);
        // Empty, null or the literal text null hides the image area and starts no download; the
        // callers shown always pass a built address, so they take the download branch.
        if (fileUrl == null || fileUrl.equalsIgnoreCase("") || fileUrl.equalsIgnoreCase("null"))
        {
            layOutTestPhoto.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.GONE);
        } else {
            // A fresh task per row, since an AsyncTask instance can be executed only once. The
            // image view and URL are assigned before execution because doInBackground reads them
            // from fields.
            taskImage = new taskImageLoad();
            taskImage.imageView = ivPhoto;
            taskImage.url = fileUrl;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                taskImage.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                taskImage.execute();
        }
        // The listener is on this row's own layOut2, declared final so the anonymous class can use
        // it and recolour that same row on tap.
        layOut2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layOut2.setBackgroundResource(R.drawable.button);
                // Only the VideoId extra is passed, so the player gets the raw FileUrl value and
                // none of the title or description.
                Intent i = new Intent(getActivity().getApplicationContext(), VideoPlayingActivity.class);
                String url = vedioId;
                i.putExtra("VideoId", vedioId);
                startActivity(i);
            }
        });

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Downloads one image and puts it into imageView. Its inputs come through the imageView and
     * url fields rather than execute parameters, and onPostExecute reads the result back from
     * bitmapOuter. Raw AsyncTask types make the parameters and the result plain Objects.
     */
    public class taskImageLoad extends AsyncTask {
        public ViewGroup parent;
        public int position;
        public Bitmap bitmapOuter = null;
        private ImageView imageView;
        private String url;
        String ProfilePictureURL;

        @Override
        protected Bitmap doInBackground(Object... params) {
            // Any failure, such as a malformed or null url, a connection error or an image that
            // cannot be decoded, lands in the catch below, which returns null.
            try {
                URL newurl = new URL(url);
                HttpURLConnection c = (HttpURLConnection) newurl.openConnection();
                try {
                    c.setDoInput(true);
                    c.connect();
                    InputStream input = c.getInputStream();
                    try {
                        // decodeStream returns null for data that is not an image; the
                        // getByteCount call after it then throws, which takes the catch path and
                        // its toast.
                        bitmapOuter = BitmapFactory.decodeStream(input);
                        input.toString();
                    } finally {
                        // The stream is closed even if decoding throws, and the outer finally
                        // drops the connection on every path, including the return.
                        input.close();
                    }
                    bitmapOuter.getByteCount();
                    bitmapOuter.getHeight();
                    bitmapOuter.getRowBytes();
                    return bitmapOuter;
                } finally {
                    c.disconnect();
                }
            } catch (Exception ex) {
                final String message = ex.toString() + ". Please try Again";
                final Activity hostActivity = getActivity();
                // Toasts are shown on the UI thread, and not once the fragment is detached.
                if (hostActivity != null) hostActivity.runOnUiThread(() -> Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            // Any exception while setting the image, such as a missing view, is dropped so one bad
            // row cannot stop the list.
            try {
                // Reads the field rather than the argument, so a bitmap decoded before a later
                // exception, for example from close, is still shown even though doInBackground
                // returned null.
                if (bitmapOuter != null) {
                    imageView.setImageBitmap(bitmapOuter);
                } else {
                    // Without a bitmap the placeholder is set as the background, and the image
                    // source is left untouched.
                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Moves the shared page counter down one, fetches that page and redraws the list, or restores
     * the counter and shows a toast when the response yields no rows. A non-cancelable progress
     * dialog covers the screen from onPreExecute until onPostExecute dismisses it.
     */
    private class loadPrevious extends AsyncTask {

        String[] VideoIdList;
        String[] likeList;
        String[] totalVotes;
        String[] totalComments;
        String[] archive_title;
        String[] archive_description;
        ViewGroup view;

        /**
         * Same body as the fragment's archiveJsonParse; the unqualified call in doInBackground
         * resolves to this one.
         */
        public void archiveJsonParse(String jsonResult) throws Exception {
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.totalVotes.clear();
            Constants.ArchiveYouTubeVideo_shows_all.totalComments.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.clear();
            JSONArray jsonArray = new JSONArray(jsonResult);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String mediaId = "Video_" + jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.add(thumbnail);
                Constants.ArchiveYouTubeVideo_shows_all.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows_all.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.add(mediaId);
            }
        }

        @Override
        protected void onPreExecute() {
            // Created on the UI thread before the request; it replaces any earlier dialog held in
            // the shared pDialog field, and the user cannot dismiss it.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The counter is lowered before the request so the URL names the target page; from
            // page 4 this asks for page 3, and the else branch of onPostExecute raises it again
            // when no rows come back.
            Constants.ArchiveYouTubeVideo_shows_all.current_page--;
            // Only the page number varies between requests; the page size of 20 matches the factor
            // used for the row numbers.
            String url = "http://video-archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.ArchiveYouTubeVideo_shows_all.current_page + "&_pageSize=20&categoryName=Shows";
            String jsonResultTop;
            ServiceManager sm = new ServiceManager();
            jsonResultTop = sm.CallGetService1(url);
            try {
                // A null, empty or "[]" response skips parsing, so the shared lists keep the page
                // already shown.
                if (jsonResultTop != null && !jsonResultTop.isEmpty() && !jsonResultTop.equalsIgnoreCase("[]")) {
                    archiveJsonParse(jsonResultTop);
                }
            } catch (Exception e) {
                // A parse failure is logged and reported with the user key. Malformed JSON leaves
                // the lists empty, so onPostExecute takes its failure branch; a parse that stopped
                // part way still draws the elements before the bad one.
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }
            // The raw response becomes the o argument of onPostExecute, which repeats the text
            // test on it.
            return jsonResultTop;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String[] archive_title = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.size()]);
            String[] voteCounts = Constants.ArchiveYouTubeVideo_shows_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.totalVotes.size()]);
            String[] commentCounts = Constants.ArchiveYouTubeVideo_shows_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.totalComments.size()]);
            String[] fileUrls = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnailUrls = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.size()]);
            // A null, empty or "[]" response or an empty list here means no rows were parsed. The
            // rows on screen are kept and the user gets a toast instead.
            if (o != null && !o.toString().isEmpty() && !o.toString().equalsIgnoreCase("[]") && fileUrls.length != 0) {
                layOut.removeAllViews();
                // Uses the counter already lowered: going back to page 2 numbers the rows 21 to
                // 40.
                item = Constants.ArchiveYouTubeVideo_shows_all.current_page * 20 - 20;
                for (int i = 0; i < fileUrls.length; i++) {
                    try {
                        item++;
                        String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                        layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i], archive_title[i], archive_description[i]));
                        if (i == fileUrls.length - 1) {
                            // Dismissed after the last row is added, so the dialog stays up while
                            // the page is built.
                            pDialog.dismiss();
                            // view is never assigned, but FOCUS_UP is a static constant, so
                            // view.FOCUS_UP reads View.FOCUS_UP without dereferencing the field.
                            scrollView2.fullScroll(view.FOCUS_UP);
                        }
                    } catch (Exception ex) {
                        ex.toString();
                    }
                }
            } else {
                // Undoes the decrement from doInBackground, so a failed request leaves the counter
                // on the page still on screen.
                Constants.ArchiveYouTubeVideo_shows_all.current_page++;
                pDialog.dismiss();
                Activity hostActivity = getActivity();
                if (hostActivity != null) Toast.makeText(hostActivity.getApplicationContext(), "No More Data!", Toast.LENGTH_SHORT).show();
            }
            // Previous is shown or hidden from the counter as it now stands, so reaching page 1
            // hides it.
            if (Constants.ArchiveYouTubeVideo_shows_all.current_page > 1) {
                layOutPrevious.setVisibility(View.VISIBLE);
                btnLoadPrevious.setVisibility(View.VISIBLE);
            } else {
                layOutPrevious.setVisibility(View.GONE);
                btnLoadPrevious.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves the shared page counter up one, fetches that page and redraws the list, or lowers the
     * counter again and shows a toast when no rows come back. The response is kept in the
     * jsonResultTop field and doInBackground returns null, so onPostExecute tests the field rather
     * than its argument.
     */
    private class loadLater extends AsyncTask {

        String[] VideoIdList;
        String[] likeList;
        String[] totalVotes;
        String[] totalComments;
        String[] archive_title;
        String[] archive_description;
        ViewGroup view;
        /**
         * Written on the worker thread in doInBackground and read in onPostExecute, which
         * AsyncTask runs after it on the UI thread.
         */
        String jsonResultTop;

        public void archiveJsonParse(String jsonResult) throws Exception {
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.totalVotes.clear();
            Constants.ArchiveYouTubeVideo_shows_all.totalComments.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.clear();
            JSONArray jsonArray = new JSONArray(jsonResult);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String mediaId = "Video_" + jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.add(thumbnail);
                Constants.ArchiveYouTubeVideo_shows_all.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows_all.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.add(mediaId);
            }
        }

        @Override
        protected void onPreExecute() {
            // The same shared, non-cancelable dialog as in loadPrevious, shown before the request
            // and dismissed in onPostExecute.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Raised before the request so the URL names the target page; from page 1 this asks
            // for page 2.
            Constants.ArchiveYouTubeVideo_shows_all.current_page++;
            String url = "http://video-archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.ArchiveYouTubeVideo_shows_all.current_page + "&_pageSize=20&categoryName=Shows";
            ServiceManager sm = new ServiceManager();
            jsonResultTop = sm.CallGetService1(url);
            try {
                // A response skipped here leaves the lists holding the page already on screen.
                if (jsonResultTop != null && !jsonResultTop.isEmpty() && !jsonResultTop.equalsIgnoreCase("") && !jsonResultTop.equalsIgnoreCase("[]")) {
                    archiveJsonParse(jsonResultTop);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }
            // The outcome travels in the jsonResultTop field, not in this return value.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String[] archive_title = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.size()]);
            String[] voteCounts = Constants.ArchiveYouTubeVideo_shows_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.totalVotes.size()]);
            String[] commentCounts = Constants.ArchiveYouTubeVideo_shows_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.totalComments.size()]);
            String[] fileUrls = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnailUrls = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.size()]);
            // This branch keys off the raw response text and the list sizes. The text test matches
            // the test in doInBackground that decided whether the lists were replaced.
            if (jsonResultTop != null && !jsonResultTop.isEmpty() && !jsonResultTop.equalsIgnoreCase("") && !jsonResultTop.equalsIgnoreCase("[]") && fileUrls.length != 0) {
                layOut.removeAllViews();
                // Uses the raised counter: on page 2 the rows are numbered 21 to 40.
                item = Constants.ArchiveYouTubeVideo_shows_all.current_page * 20 - 20;
                for (int i = 0; i < fileUrls.length; i++) {
                    try {
                        item++;
                        String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                        layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i], archive_title[i], archive_description[i]));
                        if (i == fileUrls.length - 1) {
                            pDialog.dismiss();
                            // view is never assigned here either; FOCUS_UP is read as the static
                            // View constant.
                            scrollView2.fullScroll(view.FOCUS_UP);
                        }
                    } catch (Exception ex) {
                        ex.toString();
                    }
                }
            } else {
                // Undoes the increment, so pressing next on the last page keeps the counter on
                // that page: from page 5 with an empty page 6 it goes 5, 6, 5.
                Constants.ArchiveYouTubeVideo_shows_all.current_page--;
                pDialog.dismiss();
                Activity hostActivity = getActivity();
                if (hostActivity != null) Toast.makeText(hostActivity.getApplicationContext(), "No More Data!", Toast.LENGTH_SHORT).show();
            }
            // This only shows the previous button; no branch in this task hides it.
            if (Constants.ArchiveYouTubeVideo_shows_all.current_page > 1) {
                layOutPrevious.setVisibility(View.VISIBLE);
                btnLoadPrevious.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches page 1 for the first view and draws it. It shows no dialog and relies on
     * progressBar1 and tvLoading from the layout, which onPostExecute hides whether or not
     * anything was parsed.
     */
    private class load extends AsyncTask {

        String[] VideoIdList;
        String[] likeList;
        String[] totalVotes;
        String[] totalComments;
        String[] archive_title;
        String[] archive_description;
        ViewGroup view;

        /**
         * Same body as the fragment's archiveJsonParse; the call in doInBackground resolves to
         * this one.
         */
        public void archiveJsonParse(String jsonResult) throws Exception {
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.clear();
            Constants.ArchiveYouTubeVideo_shows_all.totalVotes.clear();
            Constants.ArchiveYouTubeVideo_shows_all.totalComments.clear();
            Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.clear();
            JSONArray jsonArray = new JSONArray(jsonResult);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String mediaId = "Video_" + jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.add(thumbnail);
                Constants.ArchiveYouTubeVideo_shows_all.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows_all.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.add(mediaId);
            }
        }

        /**
         * Empty: unlike the paging tasks, this one creates no dialog and leaves pDialog untouched.
         */
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Always page 1, whatever the shared counter holds.
            String url = "http://video-archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=20&categoryName=Shows";
            ServiceManager sm = new ServiceManager();
            String jsonResultTop = sm.CallGetService1(url);
            try {
                // A null or empty response leaves the lists as they were and does not mark the
                // data as loaded.
                if (jsonResultTop != null && !jsonResultTop.isEmpty()) {
                    archiveJsonParse(jsonResultTop);
                    // This is set only after a successful parse. A null or empty response or an
                    // exception while parsing leaves loaded false, and then the next onCreateView
                    // fetches again.
                    Constants.ArchiveYouTubeVideo_shows_all.loaded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The spinner and loading text are hidden and the load-more footer shown even when the
            // fetch failed, so the user can still press next.
            progressBar1.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            layOutFoot.setVisibility(View.VISIBLE);
            btnLoad.setVisibility(View.VISIBLE);
            String[] archive_title = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.size()]);
            String[] mediaIds = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeMediaIdList.size()]);
            String[] archive_description = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoTitleList.size()]);
            String[] voteCounts = Constants.ArchiveYouTubeVideo_shows_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.totalVotes.size()]);
            String[] commentCounts = Constants.ArchiveYouTubeVideo_shows_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.totalComments.size()]);
            String[] fileUrls = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoFileUrlList.size()]);
            String[] thumbnailUrls = Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_shows_all.archiveYouTubeVideoThumbnailList.size()]);
            layOut.removeAllViews();
            // Numbering uses the shared counter rather than the fixed page 1 in the URL; with the
            // counter at 1 the rows run 1 to 20.
            item = Constants.ArchiveYouTubeVideo_shows_all.current_page * 20 - 20;
            // When the shared lists are empty, this loop adds nothing, and no message is shown.
            for (int i = 0; i < fileUrls.length; i++) {
                try {
                    item++;
                    String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + fileUrls[i] + "/0.jpg";
                    layOut.addView(itemTest(Integer.toString(item), youTubeThumbnailUrl, fileUrls[i], archive_title[i], archive_description[i]));
                    if (i == fileUrls.length - 1) {
                        // Nothing is dismissed here, since this task never showed the dialog;
                        // view.FOCUS_UP is the static View constant, read without using the
                        // unassigned view field.
                        scrollView2.fullScroll(view.FOCUS_UP);
                    }
                } catch (Exception ex) {
                    ex.toString();
                }
            }
        }
    }
}

/*
 * Shows a paged list of News videos from a remote service, 30 per page, as rows added to layOut
 * inside a scroll view. Three AsyncTasks fetch JSON on a worker thread: load asks for page 1,
 * loadLater for the next page and loadPrevious for the page before. Each passes a non-empty
 * response to archiveNewsJsonParse, which refills seven parallel static lists in
 * Constants.ArchiveYouTubeVideo_news_all, and then rebuilds the rows from those lists on the UI
 * thread. That static object also holds current_page and the loaded flag, so the page number and
 * fetched data outlive the activity, and a later onCreate redraws them without a request. The
 * paging tasks move current_page before the request and move it back when the result has no rows;
 * itemTest builds each row, and taskImageLoad is a separate bitmap download task.
 */
package com.galdaria.nagoriktv;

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
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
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

import com.galdaria.nagoriktv.adapters.TopNewsAdapter;
import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestActivity extends AppCompatActivity {
    private Activity activity;
    Typeface actionBarTitleFont,layoutFonts,poweredByTxtFont;
    com.galdaria.nagoriktv.adapters.Imageloader imageLoader = new com.galdaria.nagoriktv.adapters.Imageloader(this);
    taskImageLoad taskImage = new taskImageLoad();

    TopNewsAdapter adapter;
    ListView lv;
    ScrollView scrollView2;
    /**
     * Shared by loadLater and loadPrevious: each creates and shows a fresh dialog in onPreExecute
     * and dismisses it in onPostExecute, either after the final row is added or in the rollback
     * branch.
     */
    ProgressDialog pDialog;
    ProgressBar progressBar1;
    Button btnLoad,btnLoadMore,btnLoadPrevious,b1;
    LinearLayout layOutMain,layOut,layOut1,layOut3,layOut4,lay,layOutPrevious,layOutFoot;
    ArrayList<HashMap<String, String>> menuItems;
    TextView loading_message;
    LinearLayout layOut2;
    /**
     * Running row number shown in each row; every render starts it at (page - 1) * 30 and adds one
     * per row, so page 2 shows 31 to 60.
     */
    int item = 0;
    ProgressBar spinner;
    TextView tvLoading;
    /**
     * Set to 1 in onCreate; the paging code reads and changes
     * Constants.ArchiveYouTubeVideo_news_all.current_page instead.
     */
    int current_page=1;
    SimpleCursorAdapter mAdapter;
    String mCurFilter;

    public void onLoadReset() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        layOutMain = (LinearLayout) findViewById(R.id.layOutMain);
        layOut = (LinearLayout) findViewById(R.id.layOut);
        layOutPrevious = (LinearLayout) findViewById(R.id.layOutPrevious);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        layOutFoot = (LinearLayout) findViewById(R.id.layOutFoot);
        tvLoading = (TextView) findViewById(R.id.tvLoading);
        btnLoad = (Button) findViewById(R.id.btnLoad);
        btnLoadPrevious = (Button) findViewById(R.id.btnLoadPrevious);
        scrollView2 = (ScrollView) findViewById(R.id.scrollView2);
        current_page = 1;

        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        // The footer and next-page button stay hidden until a page of rows has been drawn, either
        // from the cache below or in load.onPostExecute.
        layOutFoot.setVisibility(View.GONE);
        btnLoad.setVisibility(View.GONE);

        // The static page number decides whether going back is possible: only pages above 1 show
        // the previous-page button.
        if(Constants.ArchiveYouTubeVideo_news_all.current_page>1){
            layOutPrevious.setVisibility(View.VISIBLE);
            btnLoadPrevious.setVisibility(View.VISIBLE);
        }
        else {
            layOutPrevious.setVisibility(View.GONE);
            btnLoadPrevious.setVisibility(View.GONE);
        }

        // loaded lives in Constants, so it survives this activity; a new TestActivity that finds
        // it true rebuilds the rows from the static lists and stored page without any request.
        if(!Constants.ArchiveYouTubeVideo_news_all.loaded){
            load lo = new load();
            if (Build.VERSION.SDK_INT >= 11)
            {
                //will run parallel threads
                lo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else
            {
                //will run sequential
                lo.execute();
            }

        }
        else {

            // Cached branch: the loading indicators are hidden at once and the footer shown, as
            // load.onPostExecute does after a fetch.
            progressBar1.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            layOutFoot.setVisibility(View.VISIBLE);
            btnLoad.setVisibility(View.VISIBLE);

            // archiveNewsJsonParse fills these lists together, so they have the same length and
            // index i refers to the same video in each. The loop below is bounded by the FileUrl
            // list and reads title and description at the same index.
            final String archive_title[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);
            String VideoId[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.size()]);
            final String archive_description[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);
            final String like[] = Constants.ArchiveYouTubeVideo_news_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalVotes.size()]);
            final String total_comments[] = Constants.ArchiveYouTubeVideo_news_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalComments.size()]);
            final String archive_VideoIdList[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.size()]);
            final String archive_thumbnailList[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.size()]);

            // Rows are replaced, never appended: every render clears layOut first, so only one
            // page is ever on screen.
            layOut.removeAllViews();
            // Rows continue the numbering of the stored page; for page 3 item starts at 60, so the
            // first row reads 61.
            item = ((Constants.ArchiveYouTubeVideo_news_all.current_page*30)-30);

            for (int i = 0; i < archive_VideoIdList.length; i++) {
                try {
                    item=item+1;
                    String url = "http://img.youtube.com/vi/"+archive_VideoIdList[i]+"/0.jpg";
                    String videoItemNo = Integer.toString(item);
                    layOut.addView(itemTest(videoItemNo, url, archive_VideoIdList[i],  archive_title[i], archive_description[i]));

                    if (i == archive_VideoIdList.length - 1) {
                        pDialog.dismiss();
                        scrollView2.fullScroll(ScrollView.FOCUS_UP);
                    }
                } catch (Exception ex) {
                    // An exception while building one row is dropped, so that row is left out and
                    // the loop goes on with the next one.
                    ex.toString();
                }
            }

        }

        // Each tap starts a new loadLater. Its non-cancelable dialog, shown in onPreExecute before
        // the request starts, covers the screen and blocks further taps until onPostExecute
        // dismisses it.
        btnLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadLater ll = new loadLater();
                if (Build.VERSION.SDK_INT >= 11)
                {
                    //will run parallel threads
                    ll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                else
                {
                    //will run sequential
                    ll.execute();
                }

            }
        });

        // Same pattern for the page before, using loadPrevious.
        btnLoadPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadPrevious lpl = new loadPrevious();
                if (Build.VERSION.SDK_INT >= 11)
                {
                    //will run parallel threads
                    lpl.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                else
                {
                    //will run sequential
                    lpl.execute();
                }

            }
        });

    }

    /**
     * Fetches page 1 on first entry, fills the static lists and draws them. It shows no dialog of
     * its own; instead it hides progressBar1 and tvLoading when done.
     */
    private class load extends AsyncTask {
        String[] archive_title;
        String[] VideoIdList;
        String[] archive_description;
        String[] likeList;
        String[] totalComments;
        ViewGroup view;
        String[] totalVotes;


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Object[] params) {

            // The first load asks for page 1 of the same list, with the same page size of 30 that
            // the paged requests use.
            String url = "http://archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page="+1+"&_pageSize=30&categoryName=News";

            ServiceManager sm = new ServiceManager();
            // A null result is treated as no response: nothing is parsed and loaded stays false,
            // so the next onCreate tries again.
            String jsonResultTopNews = sm.CallGetService1(url);
            try {
                if (jsonResultTopNews != null) {
                    if (!jsonResultTopNews.isEmpty()) {
                        archiveNewsJsonParse(jsonResultTopNews);
                    }
                    // Set once a response has arrived, so a later onCreate takes the cached
                    // branch. It is skipped if the response is null or parsing throws.
                    Constants.ArchiveYouTubeVideo_news_all.loaded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);

            }
            return null;

        }

        /**
         * Runs whether or not the request succeeded and draws whatever the static lists hold; if
         * they are empty, no rows appear but the footer and next-page button are still shown.
         */
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressBar1.setVisibility(View.GONE);
            tvLoading.setVisibility(View.GONE);
            layOutFoot.setVisibility(View.VISIBLE);
            btnLoad.setVisibility(View.VISIBLE);

            final String archive_title[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);
            String VideoId[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.size()]);
            final String archive_description[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);
            final String like[] = Constants.ArchiveYouTubeVideo_news_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalVotes.size()]);
            final String total_comments[] = Constants.ArchiveYouTubeVideo_news_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalComments.size()]);
            final String archive_VideoIdList[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.size()]);
            final String archive_thumbnailList[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.size()]);

            layOut.removeAllViews();
            // Numbering starts at 1 because this task always fetches page 1.
            item = 0;

            for (int i = 0; i < archive_VideoIdList.length; i++) {
                try {
                    item=item+1;
                    String url = "http://img.youtube.com/vi/"+archive_VideoIdList[i]+"/0.jpg";
                    String videoItemNo = Integer.toString(item);
                    layOut.addView(itemTest(videoItemNo, url, archive_VideoIdList[i], archive_title[i], archive_description[i]));
                } catch (Exception ex) {
                    ex.toString();
                }
            }
        }
    }

    /**
     * Fetches the page after current_page and, when that page has rows, replaces the rows on
     * screen with it.
     */
    private class loadLater extends AsyncTask {
        String[] archive_title;
        String[] VideoIdList;
        String[] archive_description;
        String[] likeList;
        String[] totalComments;
        ViewGroup view;
        String jsonResultTopNews="";
        String[] totalVotes;


        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(TestActivity.this);
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();


        }

        @Override
        protected Object doInBackground(Object[] params) {

            // The page moves forward before the request; from page 2 it asks for page 3, whose
            // rows read 61 to 90. onPostExecute moves it back if the result is rejected.
            Constants.ArchiveYouTubeVideo_news_all.current_page=Constants.ArchiveYouTubeVideo_news_all.current_page+1;
            String url = "http://archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page="+Constants.ArchiveYouTubeVideo_news_all.current_page+"&_pageSize=30&categoryName=News";
            ServiceManager sm = new ServiceManager();
            jsonResultTopNews = sm.CallGetService1(url);
            try {
                if (jsonResultTopNews != null) {
                    // An "[]" body is not parsed, so the static lists keep the current page.
                    // onPostExecute checks the same response text and sends that case down the
                    // rollback path.
                    if (!jsonResultTopNews.isEmpty() && !jsonResultTopNews.equalsIgnoreCase("") && !jsonResultTopNews.equalsIgnoreCase("[]")) {
                        archiveNewsJsonParse(jsonResultTopNews);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);

            }
            return null;

        }

        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            final String archive_title[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);
            String VideoId[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.size()]);
            final String archive_description[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);
            final String like[] = Constants.ArchiveYouTubeVideo_news_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalVotes.size()]);
            final String total_comments[] = Constants.ArchiveYouTubeVideo_news_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalComments.size()]);
            final String archive_VideoIdList[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.size()]);
            final String archive_thumbnailList[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.size()]);

            // Checked with the advanced page number; a rejected result moves the number back only
            // afterwards.
            if(Constants.ArchiveYouTubeVideo_news_all.current_page>1){
                layOutPrevious.setVisibility(View.VISIBLE);
                btnLoadPrevious.setVisibility(View.VISIBLE);
            }

            // Only a non-empty, non-"[]" response that yields rows replaces the list on screen. Otherwise the
            // counter is rolled back and the current rows stay.
            if (jsonResultTopNews!=null && !jsonResultTopNews.isEmpty() && !jsonResultTopNews.equalsIgnoreCase("") && !jsonResultTopNews.equalsIgnoreCase("[]") && archive_VideoIdList.length!=0) {

                layOut.removeAllViews();
                item =((Constants.ArchiveYouTubeVideo_news_all.current_page*30)-30);

                for (int i = 0; i < archive_VideoIdList.length; i++) {
                    try {
                        item=item+1;
                        String url = "http://img.youtube.com/vi/"+archive_VideoIdList[i]+"/0.jpg";
                        String videoItemNo = Integer.toString(item);
                        layOut.addView(itemTest(videoItemNo, url, archive_VideoIdList[i], archive_title[i], archive_description[i]));

                        // The dialog is dismissed inside the loop once the final row has been
                        // added, and the scroll view returns to the top so the new page is read
                        // from its first row.
                        if (i == archive_VideoIdList.length - 1) {
                            pDialog.dismiss();
                            scrollView2.fullScroll(ScrollView.FOCUS_UP);
                        }
                    } catch (Exception ex) {
                        ex.toString();
                    }
                }
            }
            else {
                // Undoes the forward step from doInBackground so the counter again matches the
                // rows still shown; at page 4 a tap asks for page 5, gets nothing, and returns to
                // 4.
                Constants.ArchiveYouTubeVideo_news_all.current_page=Constants.ArchiveYouTubeVideo_news_all.current_page-1;
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), "No More Data!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Fetches the page before current_page and redraws the rows with it, in the same way loadLater
     * does for the next page.
     */
    private class loadPrevious extends AsyncTask {
        String[] archive_title;
        String[] VideoIdList;
        String[] archive_description;
        String[] likeList;
        String[] totalComments;
        ViewGroup view;
        String jsonResultTopNews="";
        String[] totalVotes;


        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(TestActivity.this);
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();


        }

        @Override
        protected Object doInBackground(Object[] params) {

            // The page moves back before the request; from page 3 it asks for page 2, whose rows
            // read 31 to 60.
            Constants.ArchiveYouTubeVideo_news_all.current_page=Constants.ArchiveYouTubeVideo_news_all.current_page-1;
            String url = "http://archive-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page="+Constants.ArchiveYouTubeVideo_news_all.current_page+"&_pageSize=30&categoryName=News";
            ServiceManager sm = new ServiceManager();
            jsonResultTopNews = sm.CallGetService1(url);
            try {
                if (jsonResultTopNews != null) {
                    // Unlike loadLater, an "[]" body is parsed here. The empty array clears all
                    // seven lists, so onPostExecute finds no FileUrl entries and takes the
                    // rollback branch while the earlier rows stay on screen.
                    if (!jsonResultTopNews.isEmpty()) {
                        archiveNewsJsonParse(jsonResultTopNews);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, e);

            }
            return null;

        }

        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            final String archive_title[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);
            String VideoId[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.size()]);
            final String archive_description[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.size()]);
            final String like[] = Constants.ArchiveYouTubeVideo_news_all.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalVotes.size()]);
            final String total_comments[] = Constants.ArchiveYouTubeVideo_news_all.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.totalComments.size()]);
            final String archive_VideoIdList[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.size()]);
            final String archive_thumbnailList[] = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.toArray(new String[Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.size()]);

            // Visibility follows the decremented page, set before the rollback below can change
            // it; reaching page 1 hides the button.
            if(Constants.ArchiveYouTubeVideo_news_all.current_page>1){
                layOutPrevious.setVisibility(View.VISIBLE);
                btnLoadPrevious.setVisibility(View.VISIBLE);
            }
            else {
                layOutPrevious.setVisibility(View.GONE);
                btnLoadPrevious.setVisibility(View.GONE);
            }

            // A null response or an empty FileUrl list leaves the current rows on screen and shows the "No More
            // Data!" toast.
            if (jsonResultTopNews!=null && archive_VideoIdList.length!=0) {

                layOut.removeAllViews();
                item =((Constants.ArchiveYouTubeVideo_news_all.current_page*30)-30);

                for (int i = 0; i < archive_VideoIdList.length; i++) {
                    try {
                        item=item+1;
                        String url = "http://img.youtube.com/vi/"+archive_VideoIdList[i]+"/0.jpg";
                        String videoItemNo = Integer.toString(item);
                        layOut.addView(itemTest(videoItemNo, url, archive_VideoIdList[i], archive_title[i], archive_description[i]));

                        if (i == archive_VideoIdList.length - 1) {
                            pDialog.dismiss();
                            scrollView2.fullScroll(ScrollView.FOCUS_UP);
                        }
                    } catch (Exception ex) {
                        ex.toString();
                    }
                }
            }
            else {
                // Undoes the backward step, so the counter again matches the rows still on screen;
                // at page 2 a tap asks for page 1 and, with no rows, returns to 2.
                Constants.ArchiveYouTubeVideo_news_all.current_page=Constants.ArchiveYouTubeVideo_news_all.current_page+1;
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), "No More Data!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Builds one row view: number, title, description and like count, plus a tap that opens
     * VideoPlayingActivity. vedioId carries the FileUrl value of the video, which also serves as
     * the key for the like lookup.
     */
    private View itemTest(String _intID, String url, String vedioId, String title, String des) {

        // Inflate layout
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's layout_ attributes from XML are not applied;
        // layOut.addView later gives the row the container's default layout parameters.
        final View convertView = inflater.inflate(R.layout.item_photo, null);

        final TextView tvPhotoNo = (TextView) convertView.findViewById(R.id.tvPhotoNo);
        // This local hides the field of the same name, so each row's listener works on that row's
        // own container.
        LinearLayout layOut2 = (LinearLayout) convertView.findViewById(R.id.layOut2);

        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
        TextView tvLike = (TextView) convertView.findViewById(R.id.tvLike);
        TextView tvDes = (TextView) convertView.findViewById(R.id.tvDes);
        final ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.ivPhoto);
        LinearLayout layOutTestPhoto = (LinearLayout) convertView.findViewById(R.id.layOutTestPhoto);

        // Finds the video's position by its FileUrl value and reads the vote count at the same
        // index. indexOf returns the first match, so duplicate FileUrl values show the first one's
        // votes; with no match the like text from the layout stays.
        int likeIndex = Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.indexOf(vedioId);
        if (likeIndex >= 0 && likeIndex < Constants.ArchiveYouTubeVideo_news_all.totalVotes.size()) {
            tvLike.setText(Constants.ArchiveYouTubeVideo_news_all.totalVotes.get(likeIndex)+" Likes");
        }
        tvPhotoNo.setText(_intID);
        tvTitle.setText(title);
        tvDes.setText(des);

        // An empty URL, or the literal text "null", hides the photo area for this row.
        if (url.equalsIgnoreCase("") || url.equalsIgnoreCase("null") || url==null) {
            layOutTestPhoto.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.GONE);

        }


        // A tap changes the row's background and passes the FileUrl value to VideoPlayingActivity
        // under the "VideoId" extra.
        layOut2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                layOut2.setBackgroundResource(R.drawable.button);
                Intent i = new Intent(getApplicationContext(), VideoPlayingActivity.class);
                String url = vedioId;
                i.putExtra("VideoId", url);
                startActivity(i);
            }
        });

        return convertView;
    }

    /**
     * Downloads one bitmap from url and shows it in imageView. Both are private fields that must
     * be set before execute, because the task takes no parameters.
     */
    public class taskImageLoad extends AsyncTask {
        private String url;
        private ImageView imageView;
        public ViewGroup parent;
        public int position;
        public Bitmap bitmapOuter=null;


        String ProfilePictureURL;

        /**
         * Returns the decoded bitmap, which is also kept in bitmapOuter, or null after any
         * exception.
         */
        @Override
        protected Bitmap doInBackground(Object[] params) {

            try {
                URL urlConnection = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) urlConnection.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // If the stream does not decode, decodeStream returns null and the getByteCount
                // call below throws; the catch then shows the toast and returns null.
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                bitmapOuter = myBitmap;
                // The stream is closed first, and only then is the connection released.
                input.close();
                connection.disconnect();
                String inputStream = input.toString();
                int bitmapByteCount = myBitmap.getByteCount();
                int bitmapHeight = myBitmap.getHeight();
                int bitmapByteRowBytes = myBitmap.getRowBytes();

            }
            catch (Exception ex){
                final String message = ex.toString() + ". Please try Again";
                // Toasts are shown on the UI thread.
                runOnUiThread(() -> Toast.makeText(TestActivity.this, message, Toast.LENGTH_SHORT).show());
                return null;
            }

            return bitmapOuter;
        }


        /**
         * Decides from bitmapOuter rather than result. A missing bitmap gets the no_thumbnail
         * drawable as background, and any exception here is dropped.
         */
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (bitmapOuter !=null) {
                    imageView.setImageBitmap(bitmapOuter);
                }else {
                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                }
            }
            catch (Exception e){

            }


        }
    }

    /**
     * Replaces the seven static lists in Constants with one entry per JSON object, always in the
     * same order, so index i points to the same video in every list. getString and getInt throw on
     * a missing key or wrong type; objects before the failing one stay appended and the rest of
     * the array is skipped.
     */
    public static void archiveNewsJsonParse(String jsonResultTopNews) throws Exception {
        Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_news_all.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news_all.totalComments.clear();
        Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.clear();

        String VideoId;
        String totalVotes;
        String videoTitle;
        String totalComments;
        String videoUrl;
        String videoDescription;
        String videothumbnail;

        // The lists are already cleared, so if the text is not a JSON array this throws and all
        // seven lists end empty.
        JSONArray JA = new JSONArray(jsonResultTopNews);
        for (int i = 0; i < JA.length(); i++) {
            // getJSONObject throws when an element is not an object, which ends parsing at that
            // element.
            JSONObject JO = JA.getJSONObject(i);

            // MediaId is stored with a "Video_" prefix; a MediaId of 42 becomes Video_42.
            VideoId = "Video_" + JO.getString("MediaId");
            videoUrl = JO.getString("FileUrl");
            videoTitle = JO.getString("Title");
            videoDescription = JO.getString("Description");
            videothumbnail = JO.getString("ThumbnailUrl");
            // Both counts are read as int and kept as text; a TotalVotes of 12 is stored as "12".
            totalVotes = JO.getInt("TotalVotes") + "";
            totalComments = JO.getInt("TotalComments") + "";

            // Each object is appended only after all seven of its values have been read, so a
            // throw partway through adds nothing for that object and the lists keep equal lengths.
            Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoFileUrlList.add(videoUrl);
            Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoTitleList.add(videoTitle);
            Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoDescriptionList.add(videoDescription);
            Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeVideoThumbnailList.add(videothumbnail);
            Constants.ArchiveYouTubeVideo_news_all.totalVotes.add(totalVotes);
            Constants.ArchiveYouTubeVideo_news_all.totalComments.add(totalComments);
            Constants.ArchiveYouTubeVideo_news_all.archiveYouTubeMediaIdList.add(VideoId);
        }

    }

    /**
     * Only calls through to super; the static page number, lists and loaded flag in Constants
     * remain for the next TestActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}

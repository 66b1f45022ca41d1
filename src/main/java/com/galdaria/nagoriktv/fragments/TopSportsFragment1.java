/*
 * Shows sports videos from five static groups in Constants (ArchiveYouTubeVideo_sports1 to 5) as
 * one growing list. onCreateView marks each group's likeList "true" or "false" per file URL
 * against Constants.UserVotes.likedVideoIdList, then turns group 1 into row maps under a load more
 * footer and binds a SportsAdapter. The first creation while the static isSportsFirstLoaded flag
 * is false defers this work to an AsyncTask's onPostExecute; later creations do it inline. Each
 * footer click runs loadMoreListView, which raises current_page, appends that group and rebinds,
 * hiding the footer once the next group is empty or page 5 shows.
 */
package com.galdaria.nagoriktv.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.adapters.SportsAdapter;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Rows come only from static lists in Constants; the page counter and the row list kept here must
 * stay in step with the group number being appended.
 */
public class TopSportsFragment1 extends Fragment{


    String mCurFilter;
    /**
     * Replaced with a new adapter on every load more, built over the whole of menuItems and the
     * page number reached.
     */
    SportsAdapter adapter;
    /**
     * Set in onCreateView before the footer is added, so a footer click finds it; loadMoreListView
     * uses it to rebind and to keep the scroll position.
     */
    ListView lv;
    /**
     * Shown in loadMoreListView.onPreExecute and dismissed in its onPostExecute; it is not
     * cancelable and covers the list while a page is appended.
     */
    ProgressDialog pDialog;
    /**
     * Shared row list: filled with group 1 in onCreateView and appended to in place by each load
     * more, so earlier pages stay in front. Each row is a map with the keys title, description,
     * mediaId, totalVotes, totalComments, isLiked and fileUrl, handed to SportsAdapter.
     */
    ArrayList<HashMap<String, String>> menuItems;
    /**
     * Number of the last group appended, from 1 to 5. It is raised by one at the start of each
     * load more before the group is chosen; for example after two clicks it is 3 and rows from
     * groups 1, 2 and 3 are shown.
     */
    int current_page = 1;
    /**
     * btnLoadMore is created afresh in each onCreateView and hidden once the following group has
     * an empty list or the last group is shown.
     */
    Button b1,btnLoadMore;
    /**
     * layoutFonts holds the header font from AppFontUtils, applied to the loading message and to
     * the footer text.
     */
    Typeface actionBarTitleFont,layoutFonts;
    Typeface poweredByTxtFont;
    SimpleCursorAdapter mAdapter;
    private Activity activity;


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
        // Start again at group 1 each time the view is built, because menuItems is also rebuilt
        // from group 1 below; with setRetainInstance the fragment object survives, so without this
        // reset the counter would carry over and load more would skip groups.
        current_page = 1;
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_top_sports, container, false);

        // Visible until the rows are built; in the first-load path that happens only after
        // onCreateView has returned, so the user sees it during that wait.
        final ProgressBar ProgressBar1= (ProgressBar) rootView.findViewById(R.id.progressBar1);
        // Tints the bar's progress drawable blue.
        ProgressBar1.getProgressDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
        ProgressBar1.setVisibility(View.VISIBLE);

        // Doubles as the empty message: hidden once rows are ready, and shown again with
        // no_data_availabe when a group 1 list is empty.
        final TextView loading_message = (TextView)rootView.findViewById(R.id.loading_message);
        loading_message.setTypeface(layoutFonts);

        SharedPreferences preferencesForLikedVideo = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        Set<String> sportsVideoIdLikePreviousSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTSPORTS1:" + Constants.USER_KEY_INT_FROM_SERVER,null);
        ArrayList<String> sportsVideoIdLikePreviousList = new ArrayList<String>();

        if(sportsVideoIdLikePreviousSet!=null){
            sportsVideoIdLikePreviousList.addAll(sportsVideoIdLikePreviousSet);
        }

        // The static flag picks the path: while it is false the list is built later in an
        // AsyncTask's onPostExecute, otherwise in the else branch during this call. Both paths do
        // the same work.
        if(Constants.isSportsFirstLoaded==false) {

            // Raw AsyncTask whose background step does nothing; its only effect is that
            // onPostExecute runs on the main thread after onCreateView has returned the view,
            // which lets the progress bar appear first. rootView, ProgressBar1 and loading_message
            // are captured from the enclosing call.
            AsyncTask asyncTaskObj = new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] params) {
                    return null;
                }

                String archive_description[];
                String archive_title[];
                String VideoIdList[];
                String totalVotes[];
                String totalComments[];
                String likeList[];

                // All list building happens here on the main thread; it calls getActivity() and
                // getString(), so the fragment has to be attached when it runs.
                protected void onPostExecute(Object result) {


                    super.onPostExecute(result);
                    // A new row list replaces any earlier one, so rows never pile up across view
                    // creations.
                    menuItems = new ArrayList<HashMap<String, String>>();
                    // Liked entries are looked up in this shared list; it is only read here.
                    ArrayList<String> VideoIdLikeList = Constants.UserVotes.likedVideoIdList;
                    // Every group's likeList is cleared before refilling, so each ends with
                    // exactly one entry per file URL; without the clear, new flags would follow
                    // stale ones and the index match with the other lists would break.
                    Constants.ArchiveYouTubeVideo_sports1.likeList.clear();
                    Constants.ArchiveYouTubeVideo_sports2.likeList.clear();
                    Constants.ArchiveYouTubeVideo_sports3.likeList.clear();
                    Constants.ArchiveYouTubeVideo_sports4.likeList.clear();
                    Constants.ArchiveYouTubeVideo_sports5.likeList.clear();

                    // Group 1 flags: an entry is "true" when its file URL string appears in the
                    // liked list, else "false". For example file URLs [a, b, c] with liked list
                    // [c] give likeList [false, false, true].
                    String[] VideoIds = Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.size()]);
                    for (int i = 0; i < VideoIds.length; i++) {
                        if (VideoIdLikeList.contains(VideoIds[i])) {
                            Constants.ArchiveYouTubeVideo_sports1.likeList.add("true");
                        } else {
                            Constants.ArchiveYouTubeVideo_sports1.likeList.add("false");
                        }
                    }


                    // Group 2 uses an explicit loop instead of contains: it adds "true" and stops
                    // at the first liked entry equal to this file URL, and the flag adds "false"
                    // when none matched, so one value is still added per URL.
                    String[] sports2Ids = Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.size()]);
                    for (int i = 0; i < sports2Ids.length; i++) {
                        int no_compare_flag = 0;
                        for(String videoItem : VideoIdLikeList){
                            if(videoItem.equals(sports2Ids[i])==true){
                                Constants.ArchiveYouTubeVideo_sports2.likeList.add("true");
                                no_compare_flag=1;
                                break;
                            }
                        }

                        if(no_compare_flag==0){
                            Constants.ArchiveYouTubeVideo_sports2.likeList.add("false");
                        }
                    }


                    // Groups 3 to 5 are flagged the same way as group 1, ahead of time, because
                    // the load more code only reads their likeList and never computes it.
                    String[] sports3Ids = Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.size()]);
                    for (int i = 0; i < sports3Ids.length; i++) {
                        if (VideoIdLikeList.contains(sports3Ids[i])) {
                            Constants.ArchiveYouTubeVideo_sports3.likeList.add("true");
                        } else {
                            Constants.ArchiveYouTubeVideo_sports3.likeList.add("false");
                        }
                    }


                    String[] sports4Ids = Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.size()]);
                    for (int i = 0; i < sports4Ids.length; i++) {
                        if (VideoIdLikeList.contains(sports4Ids[i])) {
                            Constants.ArchiveYouTubeVideo_sports4.likeList.add("true");
                        } else {
                            Constants.ArchiveYouTubeVideo_sports4.likeList.add("false");
                        }
                    }


                    String[] sports5Ids = Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.size()]);
                    for (int i = 0; i < sports5Ids.length; i++) {
                        if (VideoIdLikeList.contains(sports5Ids[i])) {
                            Constants.ArchiveYouTubeVideo_sports5.likeList.add("true");
                        } else {
                            Constants.ArchiveYouTubeVideo_sports5.likeList.add("false");
                        }
                    }


                    // Group 1 is copied into parallel arrays, one per field, all indexed by the
                    // same position.
                    String[] archive_media_id = Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList.size()]);
                    String[] archive_title = Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.size()]);
                    // The description array is sized by the title count; toArray returns a new
                    // array holding the whole list if there are more descriptions, and leaves null
                    // at the end if there are fewer.
                    String[] archive_description = Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.size()]);
                    String[] totalVotes = Constants.ArchiveYouTubeVideo_sports1.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.totalVotes.size()]);
                    String[] totalComments = Constants.ArchiveYouTubeVideo_sports1.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.totalComments.size()]);
                    String[] fileUrls = Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.size()]);

                    // Taken after the loops above, so it holds the fresh flags for group 1.
                    String[] likeList = Constants.ArchiveYouTubeVideo_sports1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.likeList.size()]);

                    // The title count bounds the loop, so the media id, votes, comments, file URL
                    // and like arrays must each have at least as many entries as there are titles,
                    // or indexing throws ArrayIndexOutOfBoundsException.
                    for (int i = 0; i < archive_title.length; i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("title", archive_title[i]);
                        map.put("description", archive_description[i]);
                        map.put("mediaId", archive_media_id[i]);
                        map.put("totalVotes", totalVotes[i]);
                        map.put("totalComments", totalComments[i]);
                        map.put("isLiked", likeList[i]);
                        map.put("fileUrl",fileUrls[i]);
                        menuItems.add(map);
                    }

                    // A plain Button made in code for each view creation, styled with the header
                    // font, white text and a fixed background colour.
                    btnLoadMore = new Button(getActivity());
                    btnLoadMore.setText(getString(R.string.load_more_videos));
                    btnLoadMore.setTextColor(Color.WHITE);
                    btnLoadMore.setTypeface(layoutFonts);
                    btnLoadMore.setBackgroundColor(Color.parseColor("#F48744"));


                    lv = (ListView) rootView.findViewById(R.id.lvFragment3);

                    // Adding Load More button to lisview at bottom
                    lv.addFooterView(btnLoadMore);

                    // The adapter starts at page 1 and holds the same menuItems list that load
                    // more later appends to.
                    adapter = new SportsAdapter(getActivity(), menuItems, 1);


                    // Both indicators are hidden first; the else below shows the message again
                    // only for the empty case.
                    ProgressBar1.setVisibility(View.GONE);
                    loading_message.setVisibility(View.GONE);

                    // The adapter is attached only when all five checked group 1 lists are
                    // non-empty; the media id and file URL lists are not part of the check.
                    // Otherwise the list gets no adapter and the message reads no_data_availabe.
                    if (Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.size() != 0 && Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList.size() != 0 && Constants.ArchiveYouTubeVideo_sports1.totalComments.size() != 0 && Constants.ArchiveYouTubeVideo_sports1.totalVotes.size() != 0 && Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoThumbnailList.size() != 0) {
                        lv.setAdapter(adapter);
                    } else {
                        loading_message.setVisibility(View.VISIBLE);
                        loading_message.setText(getString(R.string.no_data_availabe));
                    }

                    // Load more is offered only if group 2 can fill a page: any one of its six
                    // lists being empty hides the footer right away, so the first click is never
                    // offered for an empty group 2.
                    if (Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.size() == 0 || Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList.size() == 0 || Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoDescriptionList.size() == 0 || Constants.ArchiveYouTubeVideo_sports2.totalComments.size() == 0 || Constants.ArchiveYouTubeVideo_sports2.totalVotes.size() == 0 || Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoThumbnailList.size() == 0) {
                        btnLoadMore.setVisibility(View.GONE);
                    }


                    // Each click builds a new loadMoreListView, since an AsyncTask instance can be
                    // executed only once.
                    btnLoadMore.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // Starting a new async task
                            loadMoreListView lmlvObj = new loadMoreListView();


                            // From API 11 plain execute runs tasks one at a time on a shared
                            // serial executor, so the thread pool is asked for explicitly; on
                            // older versions plain execute is used.
                            if (Build.VERSION.SDK_INT >= 11)
                                lmlvObj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            else
                                lmlvObj.execute();
                        }
                    });

                    // Keeps this fragment object across configuration changes, so fields such as
                    // menuItems and current_page stay on the same object when the view is rebuilt;
                    // onCreateView then resets them from group 1.
                    setRetainInstance(true);
                }
            };

            // Started with plain execute; its empty background step returns null at once and
            // onPostExecute then builds the list.
            asyncTaskObj.execute();


            // Set right after starting the task, before onPostExecute has run, so a view created
            // in the meantime already takes the synchronous branch.
            Constants.isSportsFirstLoaded = true;
        }else{


            // Same work as the deferred path, done during this call, so the list is ready when the
            // view is returned and the progress bar is hidden before it is drawn.
            menuItems = new ArrayList<HashMap<String, String>>();
            ArrayList<String> VideoIdLikeList = Constants.UserVotes.likedVideoIdList;
            // Clearing and refilling every group's flags here makes them match the liked list as
            // it is at this creation.
            Constants.ArchiveYouTubeVideo_sports1.likeList.clear();
            Constants.ArchiveYouTubeVideo_sports2.likeList.clear();
            Constants.ArchiveYouTubeVideo_sports3.likeList.clear();
            Constants.ArchiveYouTubeVideo_sports4.likeList.clear();
            Constants.ArchiveYouTubeVideo_sports5.likeList.clear();

            String[] VideoIds = Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.size()]);
            for (int i = 0; i < VideoIds.length; i++) {
                if (VideoIdLikeList.contains(VideoIds[i])) {
                    Constants.ArchiveYouTubeVideo_sports1.likeList.add("true");
                } else {
                    Constants.ArchiveYouTubeVideo_sports1.likeList.add("false");
                }
            }


            // Same explicit-loop match as in the deferred path: one "true" or "false" per group 2
            // file URL.
            String[] sports2Ids = Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.size()]);
            for (int i = 0; i < sports2Ids.length; i++) {
                int no_compare_flag = 0;
                for(String videoItem : VideoIdLikeList){
                    if(videoItem.equals(sports2Ids[i])==true){
                        Constants.ArchiveYouTubeVideo_sports2.likeList.add("true");
                        no_compare_flag=1;
                        break;
                    }
                }

                if(no_compare_flag==0){
                    Constants.ArchiveYouTubeVideo_sports2.likeList.add("false");
                }
            }


            // Groups 3 to 5 are flagged now because loadMoreListView only reads these flags.
            String[] sports3Ids = Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.size()]);
            for (int i = 0; i < sports3Ids.length; i++) {
                if (VideoIdLikeList.contains(sports3Ids[i])) {
                    Constants.ArchiveYouTubeVideo_sports3.likeList.add("true");
                } else {
                    Constants.ArchiveYouTubeVideo_sports3.likeList.add("false");
                }
            }


            String[] sports4Ids = Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.size()]);
            for (int i = 0; i < sports4Ids.length; i++) {
                if (VideoIdLikeList.contains(sports4Ids[i])) {
                    Constants.ArchiveYouTubeVideo_sports4.likeList.add("true");
                } else {
                    Constants.ArchiveYouTubeVideo_sports4.likeList.add("false");
                }
            }


            String[] sports5Ids = Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.size()]);
            for (int i = 0; i < sports5Ids.length; i++) {
                if (VideoIdLikeList.contains(sports5Ids[i])) {
                    Constants.ArchiveYouTubeVideo_sports5.likeList.add("true");
                } else {
                    Constants.ArchiveYouTubeVideo_sports5.likeList.add("false");
                }
            }


            // Group 1 fields become parallel arrays; every array is indexed by the same row
            // position in the loop below.
            String[] archive_media_id = Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList.size()]);
            String[] archive_title = Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.size()]);
            String[] archive_description = Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.size()]);
            String[] totalVotes = Constants.ArchiveYouTubeVideo_sports1.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.totalVotes.size()]);
            String[] totalComments = Constants.ArchiveYouTubeVideo_sports1.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.totalComments.size()]);
            String[] fileUrls = Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.size()]);

            String[] likeList = Constants.ArchiveYouTubeVideo_sports1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.likeList.size()]);

            // Bounded by the title count, so each other group 1 list must be at least that long.
            for (int i = 0; i < archive_title.length; i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("title", archive_title[i]);
                map.put("description", archive_description[i]);
                map.put("mediaId", archive_media_id[i]);
                map.put("totalVotes", totalVotes[i]);
                map.put("totalComments", totalComments[i]);
                map.put("isLiked", likeList[i]);
                map.put("fileUrl",fileUrls[i]);
                menuItems.add(map);
            }

            btnLoadMore = new Button(getActivity());
            btnLoadMore.setText(getString(R.string.load_more_videos));
            btnLoadMore.setTextColor(Color.WHITE);
            btnLoadMore.setTypeface(layoutFonts);
            btnLoadMore.setBackgroundColor(Color.parseColor("#F48744"));


            lv = (ListView) rootView.findViewById(R.id.lvFragment3);

            // Adding Load More button to lisview at bottom
            lv.addFooterView(btnLoadMore);

            // Page 1 adapter over the freshly built menuItems, which later clicks extend.
            adapter = new SportsAdapter(getActivity(), menuItems, 1);


            ProgressBar1.setVisibility(View.GONE);
            loading_message.setVisibility(View.GONE);

            // Attaches the adapter only when the five checked group 1 lists all have entries;
            // otherwise the no data message is shown instead.
            if (Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.size() != 0 && Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList.size() != 0 && Constants.ArchiveYouTubeVideo_sports1.totalComments.size() != 0 && Constants.ArchiveYouTubeVideo_sports1.totalVotes.size() != 0 && Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoThumbnailList.size() != 0) {
                lv.setAdapter(adapter);
            } else {
                loading_message.setVisibility(View.VISIBLE);
                loading_message.setText(getString(R.string.no_data_availabe));
            }

            // Hides the footer at once when any group 2 list is empty, as in the deferred path.
            if (Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.size() == 0 || Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList.size() == 0 || Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoDescriptionList.size() == 0 || Constants.ArchiveYouTubeVideo_sports2.totalComments.size() == 0 || Constants.ArchiveYouTubeVideo_sports2.totalVotes.size() == 0 || Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoThumbnailList.size() == 0) {
                btnLoadMore.setVisibility(View.GONE);
            }


            // Each click starts a fresh loadMoreListView, chosen by API level as above.
            btnLoadMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Starting a new async task
                    loadMoreListView lmlvObj = new loadMoreListView();


                    if (Build.VERSION.SDK_INT >= 11)
                        lmlvObj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        lmlvObj.execute();
                }
            });

            // Retains the fragment here too, since this path may be the only one that runs for
            // this instance.
            setRetainInstance(true);


        }

        // Returned at once; in the first-load path it still shows the progress bar and loading
        // message until the task's onPostExecute fills it.
        return rootView;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * Appends the next group to the list. Its background step only posts a Runnable to the main
     * thread, so all reading of Constants and all view changes happen on the main thread; the
     * thread hop only lets the dialog from onPreExecute appear first.
     */
    private class loadMoreListView extends AsyncTask<Void, Void, Void> {

        //Before starting background thread Show Progress Dialog
        @Override
        protected void onPreExecute() {
            // Uses the activity as its context and is created on the main thread before
            // doInBackground starts.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Queues the work with runOnUiThread and returns at once; onPostExecute is delivered to
         * the main thread afterwards, so it is queued behind the Runnable and the dialog is
         * dismissed after the rows are bound.
         */
        protected Void doInBackground(Void... unused) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // Raised on the main thread inside the Runnable, so queued loads raise it one
                    // after the other. For example from 1 the first click makes it 2 and appends
                    // group 2.
                    current_page+=1;
                    // Each page number maps to one group, 2 to sports2 up to 5 to sports5, whose
                    // like flags were filled in onCreateView.
                    if(current_page==2) {
                        String[] archive_media_id = Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeMediaIdList.size()]);
                        String[] archive_title = Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList.size()]);
                        // Sized by the title count like the group 1 copy; the loop below needs
                        // every list to be at least as long as the titles.
                        String[] archive_description = Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList.size()]);
                        String[] totalVotes = Constants.ArchiveYouTubeVideo_sports2.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_sports2.totalVotes.size()]);
                        String[] totalComments = Constants.ArchiveYouTubeVideo_sports2.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_sports2.totalComments.size()]);
                        String[] fileUrls = Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.size()]);


                        ArrayList<String> VideoIdLikeList = new ArrayList<>();
                        // Reads the flags computed in onCreateView; changes to the liked list
                        // after that are not reflected until the view is rebuilt.
                        String[] likeList = Constants.ArchiveYouTubeVideo_sports2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_sports2.likeList.size()]);


                        // New rows go to the end of menuItems after all rows already shown. For
                        // example 10 rows from group 1 and 8 in group 2 give 18 rows.
                        for (int i = 0; i < archive_title.length; i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("title", archive_title[i]);
                            map.put("description", archive_description[i]);
                            map.put("mediaId", archive_media_id[i]);
                            map.put("totalVotes", totalVotes[i]);
                            map.put("totalComments", totalComments[i]);
                            map.put("isLiked", likeList[i]);
                            map.put("fileUrl",fileUrls[i]);
                            menuItems.add(map);
                        }

                        // Looks one group ahead: if any group 3 list is empty, the footer is
                        // hidden now so no click asks for it.
                        if (Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.size() == 0 || Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoTitleList.size() == 0 || Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoDescriptionList.size() == 0 || Constants.ArchiveYouTubeVideo_sports3.totalComments.size() == 0 || Constants.ArchiveYouTubeVideo_sports3.totalVotes.size() == 0 || Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoThumbnailList.size() == 0) {
                            btnLoadMore.setVisibility(View.GONE);
                        }
                    }

                    // These are separate ifs rather than else-ifs, but current_page holds a single
                    // value, so exactly one block runs for each page from 2 to 5.
                    if(current_page==3) {
                        String[] archive_media_id = Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeMediaIdList.size()]);
                        String[] archive_title = Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoTitleList.size()]);
                        String[] archive_description = Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoTitleList.size()]);
                        String[] totalVotes = Constants.ArchiveYouTubeVideo_sports3.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_sports3.totalVotes.size()]);
                        String[] totalComments = Constants.ArchiveYouTubeVideo_sports3.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_sports3.totalComments.size()]);
                        String[] fileUrls = Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.size()]);


                        ArrayList<String> VideoIdLikeList = new ArrayList<>();
                        String[] likeList = Constants.ArchiveYouTubeVideo_sports3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_sports3.likeList.size()]);


                        for (int i = 0; i < archive_title.length; i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("title", archive_title[i]);
                            map.put("description", archive_description[i]);
                            map.put("mediaId", archive_media_id[i]);
                            map.put("totalVotes", totalVotes[i]);
                            map.put("totalComments", totalComments[i]);
                            map.put("isLiked", likeList[i]);
                            map.put("fileUrl",fileUrls[i]);
                            menuItems.add(map);
                        }

                        // Lookahead for page 4: any empty group 4 list hides the footer.
                        if (Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.size() == 0 || Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoTitleList.size() == 0 || Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoDescriptionList.size() == 0 || Constants.ArchiveYouTubeVideo_sports4.totalComments.size() == 0 || Constants.ArchiveYouTubeVideo_sports4.totalVotes.size() == 0 || Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoThumbnailList.size() == 0) {
                            btnLoadMore.setVisibility(View.GONE);
                        }
                    }

                    // Page 4 appends sports4 the same way, reading its precomputed flags.
                    if(current_page==4) {
                        String[] archive_media_id = Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeMediaIdList.size()]);
                        String[] archive_title = Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoTitleList.size()]);
                        String[] archive_description = Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoTitleList.size()]);
                        String[] totalVotes = Constants.ArchiveYouTubeVideo_sports4.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_sports4.totalVotes.size()]);
                        String[] totalComments = Constants.ArchiveYouTubeVideo_sports4.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_sports4.totalComments.size()]);
                        String[] fileUrls = Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.size()]);


                        ArrayList<String> VideoIdLikeList = new ArrayList<>();
                        String[] likeList = Constants.ArchiveYouTubeVideo_sports4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_sports4.likeList.size()]);


                        for (int i = 0; i < archive_title.length; i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("title", archive_title[i]);
                            map.put("description", archive_description[i]);
                            map.put("mediaId", archive_media_id[i]);
                            map.put("totalVotes", totalVotes[i]);
                            map.put("totalComments", totalComments[i]);
                            map.put("isLiked", likeList[i]);
                            map.put("fileUrl",fileUrls[i]);
                            menuItems.add(map);
                        }


                        // After page 4 the footer stays only if group 5 has entries in all six
                        // lists.
                        if (Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.size() == 0 || Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoTitleList.size() == 0 || Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoDescriptionList.size() == 0 || Constants.ArchiveYouTubeVideo_sports5.totalComments.size() == 0 || Constants.ArchiveYouTubeVideo_sports5.totalVotes.size() == 0 || Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoThumbnailList.size() == 0) {
                            btnLoadMore.setVisibility(View.GONE);
                        }
                    }


                    // The last group; no lookahead follows because the footer is hidden after this
                    // page anyway.
                    if(current_page==5) {
                        String[] archive_media_id = Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeMediaIdList.size()]);
                        String[] archive_title = Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoTitleList.size()]);
                        String[] archive_description = Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoTitleList.size()]);
                        String[] totalVotes = Constants.ArchiveYouTubeVideo_sports5.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_sports5.totalVotes.size()]);
                        String[] totalComments = Constants.ArchiveYouTubeVideo_sports5.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_sports5.totalComments.size()]);
                        String[] fileUrls = Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.size()]);

                        ArrayList<String> VideoIdLikeList = new ArrayList<>();
                        String[] likeList = Constants.ArchiveYouTubeVideo_sports5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_sports5.likeList.size()]);



                        for (int i = 0; i < archive_title.length; i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("title", archive_title[i]);
                            map.put("description", archive_description[i]);
                            map.put("mediaId", archive_media_id[i]);
                            map.put("totalVotes", totalVotes[i]);
                            map.put("totalComments", totalComments[i]);
                            map.put("isLiked", likeList[i]);
                            map.put("fileUrl",fileUrls[i]);
                            menuItems.add(map);
                        }
                    }

                    // setAdapter returns the list to the top, so the first visible row is saved
                    // first. For example, if row 7 is first visible, row 7 is put at the top after
                    // rebinding.
                    int currentPosition = lv.getFirstVisiblePosition();

                    // A new adapter over the same grown menuItems, given the page number now
                    // shown.
                    adapter =new SportsAdapter(getActivity(), menuItems, current_page);
                    lv.setAdapter(adapter);
                    lv.setSelectionFromTop(currentPosition, 0);

                    // Page 5 is the last group, so the footer is hidden whatever the lookahead
                    // found, and a hidden footer takes no more clicks.
                    if(current_page == 5){
                        btnLoadMore.setVisibility(View.GONE);
                    }

                }
            });
            // Returns before the Runnable has necessarily run; completion relies only on the order
            // of the main thread queue.
            return null;
        }

        /* After completing background task Dismiss the progress dialog */

        protected void onPostExecute(Void unused) {
            // Runs on the main thread after the queued Runnable, closing the dialog once the new
            // rows are bound.
            pDialog.dismiss();
        }
    }
}

/*
 * Shows a "top rate" video list that grows by pages, using five static page buckets held in
 * Constants (toprate1 to toprate5), each made of parallel lists of titles, descriptions, media
 * ids, votes, comment counts, file URLs and thumbnails. onCreateView rebuilds every bucket's
 * likeList by matching its file URLs against the user's liked list, turns page 1 into row maps for
 * a TopRateAdapter, and adds a load-more footer button. Each tap runs loadMoreListView, which
 * raises current_page, appends the next bucket's rows to the shared menuItems list and sets a
 * fresh adapter. The button hides once the following bucket has an empty list or page 5 is shown.
 * Constants.isTopRateFirstLoaded chooses between a deferred first-load path and an inline path,
 * and both build the same page-1 list.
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
import com.galdaria.nagoriktv.adapters.TopRateAdapter;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class TopRateFragment1 extends Fragment {
    SimpleCursorAdapter mAdapter;
    String mCurFilter;
    /**
     * Replaced by a new TopRateAdapter every time rows are appended, so it always wraps the whole
     * menuItems list.
     */
    TopRateAdapter adapter;
    private Activity activity;
    Button b1;
    /**
     * Footer button made in code for each new view. loadMoreListView reads it to hide it when no
     * further page can be appended.
     */
    Button btnLoadMore;
    /**
     * Created in loadMoreListView.onPreExecute and dismissed in its onPostExecute, so it exists
     * only while a page load is running.
     */
    ProgressDialog pDialog;
    /**
     * Looked up from each newly inflated root view. loadMoreListView uses this field to read the
     * scroll position and to swap the adapter.
     */
    ListView lv;
    /**
     * Number of buckets appended so far, from 1 to 5. onCreateView resets it to 1, and each
     * load-more tap raises it by one before choosing which bucket to append.
     */
    int current_page = 1;
    /**
     * Rows shown in the list, one map per video. It is shared between onCreateView, which creates
     * it with page 1, and loadMoreListView, which appends pages 2 to 5 to it.
     */
    ArrayList<HashMap<String, String>> menuItems;


    /**
     * Only layoutFonts is assigned here. It is the header font used for the loading message and
     * the load-more button.
     */
    Typeface actionBarTitleFont, layoutFonts, poweredByTxtFont;



    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Inflates the layout, shows the spinner and builds page 1 either now or through a deferred
     * task, then returns the root view. In the first-load path the list is still empty when this
     * returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Loaded before anything else because both the loading message and the load-more button
        // take this typeface.
        layoutFonts = AppFontUtils.getHeaderFont(getContext());
        
        // A newly created view shows only page 1, so the page counter must start again at 1. The
        // instance is retained by setRetainInstance(true) and may still hold a higher count from
        // an earlier view.
        current_page = 1;

        View rootView = inflater.inflate(R.layout.fragment_top_rate, container, false);

        final ProgressBar spinner = (ProgressBar) rootView.findViewById(R.id.progressBar1);

        // Tints the progress drawable blue with SRC_IN, so only the drawable's own pixels take the
        // colour.
        spinner.getProgressDrawable().setColorFilter(
                Color.BLUE, android.graphics.PorterDuff.Mode.SRC_IN);
        // The spinner and the loading message stay visible until the row list has been built, and
        // then both are hidden.
        spinner.setVisibility(View.VISIBLE);
        final TextView loading_message = (TextView) rootView.findViewById(R.id.loading_message);
        loading_message.setTypeface(layoutFonts);

        // Reads a string set stored under a key made of a fixed prefix plus
        // Constants.USER_KEY_INT_FROM_SERVER, so each user key has its own entry. A missing entry
        // returns the null default and leaves the list empty.
        SharedPreferences preferencesForLikedVideo = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        Set<String> toprateVideoIdLikePreviousSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTTOPRATE1:"+Constants.USER_KEY_INT_FROM_SERVER,null);
        ArrayList<String> toprateVideoIdLikePreviousList= new ArrayList<String>();
        if(toprateVideoIdLikePreviousSet !=null){
            toprateVideoIdLikePreviousList.addAll(toprateVideoIdLikePreviousSet);
        }

        // The first time this screen is built in the process, the list is built through an
        // AsyncTask. Later views take the inline else branch.
        if (!Constants.isTopRateFirstLoaded) {



            // doInBackground does nothing, and all the work is in onPostExecute, which runs on the
            // main thread. Its result is delivered through a main-looper message, so it cannot run
            // until the current onCreateView call has returned. The list is therefore filled just
            // after the view is attached. Working with views there is allowed because it is the
            // main thread.
            AsyncTask asyncTask = new AsyncTask() {
                // Page-1 arrays kept as fields of the anonymous task. Each one is a snapshot taken
                // in onPostExecute from the bucket's lists.
                String[] archive_title, archive_description, archive_media_id, totalVotes, totalComments, VideoIdList, likeList;

                @Override
                protected Object doInBackground(Object[] params) {
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    // A reference to the shared liked-ID list, not a copy, so it reflects any
                    // likes recorded up to this point.
                    ArrayList<String> VideoIdLikeList = Constants.UserVotes.likedVideoIdList;

                    // All five flag lists are emptied before being refilled. Without this, each
                    // rebuild would append a second set of flags, and index i would keep reading
                    // the old flag. For example, with 10 videos, a second build would leave 20
                    // flags, and rows 0 to 9 would still show the first build's values.
                    Constants.ArchiveYouTubeVideo_toprate1.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate2.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate3.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate4.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate5.likeList.clear();

                    // Builds one flag per file URL, in the same order as the URL list. For URLs
                    // [a, b, c] and liked [b], the result is ["false", "true", "false"]. The flags
                    // are strings because the row maps are String to String. contains() scans the
                    // whole liked list for each URL.
                    String[] VideoIdList = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.size()]);
                    for (int i = 0; i < VideoIdList.length; i++) {
                        if (VideoIdLikeList.contains(VideoIdList[i])) {
                            Constants.ArchiveYouTubeVideo_toprate1.likeList.add("true");
                        } else {
                            Constants.ArchiveYouTubeVideo_toprate1.likeList.add("false");
                        }
                    }


                    // Pages 2 to 5 get their flags now, so loadMoreListView can later read
                    // ready-made likeLists without matching again.
                    String[] VideoIdList2 = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size()]);
                    for (int i = 0; i < VideoIdList2.length; i++) {
                        if (VideoIdLikeList.contains(VideoIdList2[i])) {
                            Constants.ArchiveYouTubeVideo_toprate2.likeList.add("true");
                        } else {

                            Constants.ArchiveYouTubeVideo_toprate2.likeList.add("false");
                        }
                    }

                    String[] VideoIdList3 = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size()]);
                    for (int i = 0; i < VideoIdList3.length; i++) {
                        if (VideoIdLikeList.contains(VideoIdList3[i])) {
                            Constants.ArchiveYouTubeVideo_toprate3.likeList.add("true");
                        } else {

                            Constants.ArchiveYouTubeVideo_toprate3.likeList.add("false");
                        }
                    }

                    String[] VideoIdList4 = Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.size()]);
                    for (int i = 0; i < VideoIdList4.length; i++) {
                        if (VideoIdLikeList.contains(VideoIdList4[i])) {
                            Constants.ArchiveYouTubeVideo_toprate4.likeList.add("true");
                        } else {

                            Constants.ArchiveYouTubeVideo_toprate4.likeList.add("false");
                        }
                    }

                    String[] VideoIdList5 = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.size()]);
                    for (int i = 0; i < VideoIdList5.length; i++) {
                        if (VideoIdLikeList.contains(VideoIdList5[i])) {
                            Constants.ArchiveYouTubeVideo_toprate5.likeList.add("true");
                        } else {

                            Constants.ArchiveYouTubeVideo_toprate5.likeList.add("false");
                        }
                    }

                    // A new list, so rows from any earlier view are dropped and page 1 starts the
                    // list again.
                    menuItems = new ArrayList<HashMap<String, String>>();

                    // Snapshots of page 1's parallel lists. Position i in each one describes the
                    // same video.
                    archive_media_id = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeMediaIdList.size()]);
                    archive_title = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.size()]);
                    // The array is sized by the title count. If there are fewer descriptions,
                    // toArray leaves the extra slots null, and those rows get a null description.
                    // If there are more, toArray returns a larger array.
                    archive_description = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.size()]);
                    totalVotes = Constants.ArchiveYouTubeVideo_toprate1.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.totalVotes.size()]);
                    totalComments = Constants.ArchiveYouTubeVideo_toprate1.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.totalComments.size()]);
                    VideoIdList = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.size()]);
                    likeList = Constants.ArchiveYouTubeVideo_toprate1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.likeList.size()]);

                    // The loop length comes from the title array. Media ids, votes, comments,
                    // flags and URLs must each have at least that many entries, or the indexing
                    // throws ArrayIndexOutOfBoundsException.
                    for (int i = 0; i < archive_title.length; i++) {
                        // Each row gathers entry i of every list under fixed keys.
                        // loadMoreListView uses the same keys for later pages.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("title", archive_title[i]);
                        map.put("description", archive_description[i]);
                        map.put("mediaId", archive_media_id[i]);
                        map.put("totalVotes", totalVotes[i]);
                        map.put("totalComments", totalComments[i]);
                        map.put("isLiked", likeList[i]);
                        map.put("fileUrl", VideoIdList[i]);
                        // adding HashList to ArrayList
                        menuItems.add(map);
                    }

                    // The footer is built in code and added before setAdapter. On older platform
                    // versions, addFooterView is not accepted after an adapter has been set.
                    btnLoadMore = new Button(getActivity());
                    btnLoadMore.setText(getString(R.string.load_more_videos));
                    btnLoadMore.setTextColor(Color.WHITE);
                    btnLoadMore.setTypeface(layoutFonts);
                    btnLoadMore.setBackgroundColor(Color.parseColor("#F48744"));

                    // The lookup happens here, inside onPostExecute, through the captured
                    // rootView. The view has been inflated by now, but onCreateView has already
                    // returned.
                    lv = (ListView) rootView.findViewById(R.id.lvFragment4);

                    lv.addFooterView(btnLoadMore);
                    // The third argument is the page number, 1 here. loadMoreListView passes
                    // current_page.
                    adapter = new TopRateAdapter(getActivity(), menuItems, 1);
                    spinner.setVisibility(View.GONE);
                    loading_message.setVisibility(View.GONE);
                    // Page 1 is shown only if its title, description, comment, vote and thumbnail
                    // lists are all non-empty. Otherwise the loading message comes back with the
                    // no-data text.
                    if (Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.size() != 0
                            && Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList.size() != 0
                            && Constants.ArchiveYouTubeVideo_toprate1.totalComments.size() != 0
                            && Constants.ArchiveYouTubeVideo_toprate1.totalVotes.size() != 0
                            && Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoThumbnailList.size() != 0) {

                        lv.setAdapter(adapter);
                    }
                    else {
                        loading_message.setVisibility(View.VISIBLE);
                        loading_message.setText(getString(R.string.no_data_availabe));
                    }

                    // If any list of page 2 is empty, there is nothing to load next, so the button
                    // is hidden from the start.
                    if (Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size() == 0
                            || Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList.size() == 0
                            || Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoDescriptionList.size() == 0
                            || Constants.ArchiveYouTubeVideo_toprate2.totalComments.size() == 0
                            || Constants.ArchiveYouTubeVideo_toprate2.totalVotes.size() == 0
                            || Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoThumbnailList.size() == 0)
                        btnLoadMore.setVisibility(View.GONE);

                    // Each tap starts a new loadMoreListView. On API 11 and above it goes to the
                    // thread-pool executor, so it does not wait behind other AsyncTasks on the
                    // default serial executor. Older versions use plain execute.
                    btnLoadMore.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // starting new Async Task


                            loadMoreListView task = new loadMoreListView();
                            if (Build.VERSION.SDK_INT >= 11)
                                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                            else task.execute();
                        }
                    });
                    // Keeps this fragment instance across configuration changes, so fields
                    // survive. onCreateView still runs again and rebuilds from page 1 with the
                    // else branch.
                    setRetainInstance(true);
                }
            };
            // Only queues the task. The list is built later, in onPostExecute.
            asyncTask.execute();
            // Set straight after execute and before onPostExecute runs, so any later onCreateView
            // takes the inline branch even if this build has not finished.
            Constants.isTopRateFirstLoaded = true;
        }

        else {
            // Same steps as the first-load onPostExecute, run directly inside onCreateView, which
            // is already on the main thread. The list is therefore filled before the view is
            // returned.
            ArrayList<String> VideoIdLikeList = Constants.UserVotes.likedVideoIdList;

            // Cleared for the same reason as in the first-load path: refilling without clearing
            // would double the flags and leave index i on stale values.
            Constants.ArchiveYouTubeVideo_toprate1.likeList.clear();
            Constants.ArchiveYouTubeVideo_toprate2.likeList.clear();
            Constants.ArchiveYouTubeVideo_toprate3.likeList.clear();
            Constants.ArchiveYouTubeVideo_toprate4.likeList.clear();
            Constants.ArchiveYouTubeVideo_toprate5.likeList.clear();

            // Flags are rebuilt from the current liked list, so likes added while away from this
            // screen show up when the view is created again.
            String[] VideoIdList = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.size()]);
            for (int i = 0; i < VideoIdList.length; i++) {
                if (VideoIdLikeList.contains(VideoIdList[i])) {
                    Constants.ArchiveYouTubeVideo_toprate1.likeList.add("true");
                } else {
                    Constants.ArchiveYouTubeVideo_toprate1.likeList.add("false");
                }
            }

            String[] VideoIdList2 = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size()]);
            for (int i = 0; i < VideoIdList2.length; i++) {
                if (VideoIdLikeList.contains(VideoIdList2[i])) {
                    Constants.ArchiveYouTubeVideo_toprate2.likeList.add("true");
                } else {

                    Constants.ArchiveYouTubeVideo_toprate2.likeList.add("false");
                }
            }

            String[] VideoIdList3 = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size()]);
            for (int i = 0; i < VideoIdList3.length; i++) {
                if (VideoIdLikeList.contains(VideoIdList3[i])) {
                    Constants.ArchiveYouTubeVideo_toprate3.likeList.add("true");
                } else {

                    Constants.ArchiveYouTubeVideo_toprate3.likeList.add("false");
                }
            }

            String[] VideoIdList4 = Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.size()]);
            for (int i = 0; i < VideoIdList4.length; i++) {
                if (VideoIdLikeList.contains(VideoIdList4[i])) {
                    Constants.ArchiveYouTubeVideo_toprate4.likeList.add("true");
                } else {

                    Constants.ArchiveYouTubeVideo_toprate4.likeList.add("false");
                }
            }

            String[] VideoIdList5 = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.size()]);
            for (int i = 0; i < VideoIdList5.length; i++) {
                if (VideoIdLikeList.contains(VideoIdList5[i])) {
                    Constants.ArchiveYouTubeVideo_toprate5.likeList.add("true");
                } else {

                    Constants.ArchiveYouTubeVideo_toprate5.likeList.add("false");
                }
            }

            // A new list starts at page 1, whatever pages the earlier view had appended.
            menuItems = new ArrayList<>();

            String[] archive_media_id = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeMediaIdList.size()]);
            String[] archive_title = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.size()]);
            // Sized by the title count, so missing descriptions become null slots instead of an
            // exception.
            String[] archive_description = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.size()]);
            String[] totalVotes = Constants.ArchiveYouTubeVideo_toprate1.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.totalVotes.size()]);
            String[] totalComments = Constants.ArchiveYouTubeVideo_toprate1.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.totalComments.size()]);
            VideoIdList = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.size()]);
            String[] likeList = Constants.ArchiveYouTubeVideo_toprate1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.likeList.size()]);

            // Makes one row per page-1 title, using the same keys as the first-load path and
            // loadMoreListView.
            for (int i = 0; i < archive_title.length; i++) {
                HashMap<String, String> map = new HashMap(
                );
                map.put("title", archive_title[i]);
                map.put("description", archive_description[i]);
                map.put("mediaId", archive_media_id[i]);
                map.put("totalVotes", totalVotes[i]);
                map.put("totalComments", totalComments[i]);
                map.put("isLiked", likeList[i]);
                map.put("fileUrl", VideoIdList[i]);
                // adding HashList to ArrayList
                menuItems.add(map);
            }

            // A new button for the new view. The previous view's button is not reused.
            btnLoadMore = new Button(getActivity());
            btnLoadMore.setText(getString(R.string.load_more_videos));
            btnLoadMore.setTextColor(Color.WHITE);
            btnLoadMore.setTypeface(layoutFonts);
            btnLoadMore.setBackgroundColor(Color.parseColor("#F48744"));

            lv = (ListView) rootView.findViewById(R.id.lvFragment4);

            // Added before setAdapter, matching the order of the first-load path.
            lv.addFooterView(btnLoadMore);
            adapter = new TopRateAdapter(getActivity(), menuItems, 1);
            spinner.setVisibility(View.GONE);
            loading_message.setVisibility(View.GONE);
            // Same non-empty check as the first-load path. On failure, the no-data text replaces
            // the list content.
            if (Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.size() != 0
                    && Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList.size() != 0
                    && Constants.ArchiveYouTubeVideo_toprate1.totalComments.size() != 0
                    && Constants.ArchiveYouTubeVideo_toprate1.totalVotes.size() != 0
                    && Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoThumbnailList.size() != 0) {
                lv.setAdapter(adapter);
            }
            else {
                loading_message.setVisibility(View.VISIBLE);
                loading_message.setText(getString(R.string.no_data_availabe));
            }

            // The button is hidden when page 2 has any empty list.
            if (Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size() == 0
                    || Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList.size() == 0
                    || Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoDescriptionList.size() == 0
                    || Constants.ArchiveYouTubeVideo_toprate2.totalComments.size() == 0
                    || Constants.ArchiveYouTubeVideo_toprate2.totalVotes.size() == 0
                    || Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoThumbnailList.size() == 0)
                btnLoadMore.setVisibility(View.GONE);

            // Starts the same load-more task as the first-load path, using the same executor
            // choice by API level.
            btnLoadMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // starting new Async Task


                    TopRateFragment1.loadMoreListView task = new TopRateFragment1.loadMoreListView();
                    if (Build.VERSION.SDK_INT >= 11)
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    else task.execute();
                }
            });
            // Retains the instance here too, so current_page and menuItems live on with the
            // fragment until onCreateView resets them.
            setRetainInstance(true);
        }

        // In the first-load path the list is still empty at this point, and the deferred
        // onPostExecute fills it afterwards.
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onLoadReset() {

    }

    /**
     * onPreExecute shows a modal dialog. doInBackground only posts the real work to the main
     * thread through runOnUiThread and returns, and then onPostExecute dismisses the dialog. The
     * posted runnable is queued on the main looper before the result message, so the rows are
     * appended before the dialog closes.
     */
    private class loadMoreListView extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // The dialog is not cancelable, so the back key cannot close it while the task runs.
            pDialog = new ProgressDialog(getActivity());
            //Set progressdialog message
            pDialog.setMessage("Please wait..");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            //Show progressdialog
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {


            // All list changes happen inside this runnable on the main thread, because menuItems,
            // the adapter and the ListView are touched only there.
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // Raised once per tap. The first tap goes from 1 to 2 and appends toprate2,
                    // the second appends toprate3, and so on up to 5.
                    current_page += 1;

                    // The blocks are separate ifs, but current_page holds one value, so exactly
                    // one block runs for pages 2 to 5.
                    if (current_page == 2) {
                        String[] archive_media_id, archive_title, archive_description, totalVotes, totalComments, VideoIdList;
                        // Snapshots of page 2's parallel lists, taken the same way as page 1 in
                        // onCreateView.
                        archive_media_id = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeMediaIdList.size()]);
                        archive_title = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList.size()]);
                        // Sized by the title count, so if there are fewer descriptions the missing
                        // rows get null.
                        archive_description = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList.size()]);
                        totalVotes = Constants.ArchiveYouTubeVideo_toprate2.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.totalVotes.size()]);
                        totalComments = Constants.ArchiveYouTubeVideo_toprate2.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.totalComments.size()]);
                        VideoIdList = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size()]);

                        ArrayList<String> likeList = new ArrayList();
                        // The flags come from the bucket's likeList, which onCreateView filled.
                        // This variable points to that list and does not copy it.
                        likeList = Constants.ArchiveYouTubeVideo_toprate2.likeList;
                        String[] archive_isLiked = likeList.toArray(new String[likeList.size()]);

                        // Appends page 2's rows to the end of menuItems, after page 1, so rows
                        // keep their page order.
                        for (int i = 0; i < archive_title.length; i++) {
                            HashMap<String, String> map = new HashMap(
                            );
                            map.put("title", archive_title[i]);
                            map.put("description", archive_description[i]);
                            map.put("mediaId", archive_media_id[i]);
                            map.put("totalVotes", totalVotes[i]);
                            map.put("totalComments", totalComments[i]);
                            map.put("isLiked", archive_isLiked[i]);
                            map.put("fileUrl", VideoIdList[i]);
                            // adding HashList to ArrayList
                            menuItems.add(map);
                        }

                        // Checks page 3. If any of its lists is empty, the button hides, because a
                        // later tap would have nothing to append.
                        if (Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoTitleList.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoDescriptionList.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate3.totalComments.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate3.totalVotes.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoThumbnailList.size() == 0) {
                            btnLoadMore.setVisibility(View.GONE);
                        }
                    }

                    // Page 3 follows the same steps using toprate3, then checks toprate4.
                    if (current_page == 3) {
                        String[] archive_media_id, archive_title, archive_description, totalVotes, totalComments, VideoIdList;
                        // Snapshots of page 3's parallel lists. Position i in each one belongs to
                        // the same video.
                        archive_media_id = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeMediaIdList.size()]);
                        archive_title = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoTitleList.size()]);
                        archive_description = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoTitleList.size()]);
                        totalVotes = Constants.ArchiveYouTubeVideo_toprate3.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.totalVotes.size()]);
                        totalComments = Constants.ArchiveYouTubeVideo_toprate3.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.totalComments.size()]);
                        VideoIdList = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size()]);

                        ArrayList<String> likeList = new ArrayList();
                        likeList = Constants.ArchiveYouTubeVideo_toprate3.likeList;
                        // Page 3's flags, read from its bucket list as filled in onCreateView.
                        String[] archive_isLiked = likeList.toArray(new String[likeList.size()]);

                        // Appends page 3's rows after pages 1 and 2.
                        for (int i = 0; i < archive_title.length; i++) {
                            HashMap<String, String> map = new HashMap(
                            );
                            map.put("title", archive_title[i]);
                            map.put("description", archive_description[i]);
                            map.put("mediaId", archive_media_id[i]);
                            map.put("totalVotes", totalVotes[i]);
                            map.put("totalComments", totalComments[i]);
                            map.put("isLiked", archive_isLiked[i]);
                            map.put("fileUrl", VideoIdList[i]);
                            // adding HashList to ArrayList
                            menuItems.add(map);
                        }

                        // If page 4 has any empty list, the button is hidden.
                        if (Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoTitleList.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoDescriptionList.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate4.totalComments.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate4.totalVotes.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoThumbnailList.size() == 0) {
                            btnLoadMore.setVisibility(View.GONE);
                        }
                    }

                    // Page 4 follows the same steps using toprate4, then checks toprate5.
                    if (current_page == 4) {
                        String[] archive_media_id, archive_title, archive_description, totalVotes, totalComments, VideoIdList;
                        // Snapshots of page 4's parallel lists.
                        archive_media_id = Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeMediaIdList.size()]);
                        archive_title = Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoTitleList.size()]);
                        archive_description = Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoTitleList.size()]);
                        totalVotes = Constants.ArchiveYouTubeVideo_toprate4.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.totalVotes.size()]);
                        totalComments = Constants.ArchiveYouTubeVideo_toprate4.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.totalComments.size()]);
                        VideoIdList = Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.size()]);

                        ArrayList<String> likeList = new ArrayList();
                        likeList = Constants.ArchiveYouTubeVideo_toprate4.likeList;
                        // Page 4's flags, taken from the list filled in onCreateView.
                        String[] archive_isLiked = likeList.toArray(new String[likeList.size()]);

                        // Appends page 4's rows after the earlier pages.
                        for (int i = 0; i < archive_title.length; i++) {
                            HashMap<String, String> map = new HashMap(
                            );
                            map.put("title", archive_title[i]);
                            map.put("description", archive_description[i]);
                            map.put("mediaId", archive_media_id[i]);
                            map.put("totalVotes", totalVotes[i]);
                            map.put("totalComments", totalComments[i]);
                            map.put("isLiked", archive_isLiked[i]);
                            map.put("fileUrl", VideoIdList[i]);
                            // adding HashList to ArrayList
                            menuItems.add(map);
                        }
                        // If page 5 has any empty list, the button is hidden.
                        if (Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoTitleList.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoDescriptionList.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate5.totalComments.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate5.totalVotes.size() == 0
                                || Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoThumbnailList.size() == 0) {
                            btnLoadMore.setVisibility(View.GONE);
                        }
                    }

                    // Page 5 is the last bucket, so no following bucket is checked here. The
                    // button is hidden below.
                    if (current_page == 5) {
                        String[] archive_media_id, archive_title, archive_description, totalVotes, totalComments, VideoIdList;
                        // Snapshots of page 5's parallel lists.
                        archive_media_id = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeMediaIdList.size()]);
                        archive_title = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoTitleList.size()]);
                        archive_description = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoTitleList.size()]);
                        totalVotes = Constants.ArchiveYouTubeVideo_toprate5.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.totalVotes.size()]);
                        totalComments = Constants.ArchiveYouTubeVideo_toprate5.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.totalComments.size()]);
                        VideoIdList = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.size()]);

                        ArrayList<String> likeList = new ArrayList();
                        likeList = Constants.ArchiveYouTubeVideo_toprate5.likeList;
                        // Page 5's flags, taken from the list filled in onCreateView.
                        String[] archive_isLiked = likeList.toArray(new String[likeList.size()]);

                        // Appends page 5's rows. menuItems now holds all five buckets in order.
                        for (int i = 0; i < archive_title.length; i++) {
                            HashMap<String, String> map = new HashMap(
                            );
                            map.put("title", archive_title[i]);
                            map.put("description", archive_description[i]);
                            map.put("mediaId", archive_media_id[i]);
                            map.put("totalVotes", totalVotes[i]);
                            map.put("totalComments", totalComments[i]);
                            map.put("isLiked", archive_isLiked[i]);
                            map.put("fileUrl", VideoIdList[i]);
                            // adding HashList to ArrayList
                            menuItems.add(map);
                        }
                    }

                    // setAdapter scrolls the list back to the top, so the first visible row is
                    // saved first. That row is then placed at the top again. For example, if row 7
                    // was first visible, row 7 ends up at the top.
                    int currentPosition = lv.getFirstVisiblePosition();
                    // A new adapter over the whole accumulated list, with the current page number
                    // as its third argument.
                    adapter = new TopRateAdapter(getActivity(), menuItems, current_page);
                    lv.setAdapter(adapter);
                    // An offset of 0 puts the saved row flush with the top edge of the list.
                    lv.setSelectionFromTop(currentPosition, 0);
                    // There is no bucket after page 5, so the button is hidden even when the
                    // bucket checks above did not hide it.
                    if(current_page == 5){
                        btnLoadMore.setVisibility(View.GONE);
                    }
                }
            });
            // There is nothing to return, because the work runs in the posted runnable.
            return null;


        }


        /**
         * Runs after the posted runnable, so the dialog closes once the new rows and adapter are
         * in place.
         */
        @Override
        protected void onPostExecute(Void unused) {
            // closing progress dialog
            pDialog.dismiss();
        }
    }


}

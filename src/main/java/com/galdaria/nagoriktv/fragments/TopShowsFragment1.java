/*
 * Builds a paged list of show videos from five page-sized groups of parallel lists kept statically
 * in Constants, flagging each video as liked when its file URL appears in the user's liked-video
 * list. onCreateView rebuilds the like flags for all five groups, turns group one into row maps
 * for ShowsAdapter and adds a "load more" footer button. On the first view ever created this work
 * runs in an AsyncTask's onPostExecute; later views do it inline, and a static Constants flag
 * picks the path. Each button tap runs loadMoreListView, which advances current_page, appends that
 * page's group to menuItems and rebuilds the adapter. The button hides once the next group has any
 * empty list, or once page 5 is shown.
 */
package com.galdaria.nagoriktv.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.adapters.ShowsAdapter;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the list state shared by onCreateView and loadMoreListView: menuItems, adapter, lv,
 * btnLoadMore and current_page. The fields persist across configuration changes because
 * setRetainInstance(true) is called, but onCreateView resets the page and rebuilds the rows every
 * time it runs.
 */
public class TopShowsFragment1 extends Fragment {
	SimpleCursorAdapter mAdapter;
	String mCurFilter;
	private Activity activity;

	/**
	 * One map per list row, with the keys title, description, mediaId, totalVotes, totalComments,
	 * isLiked and fileUrl, all holding strings. It starts with group one's rows and grows as each
	 * later page is appended; the same list object is handed to every new ShowsAdapter.
	 */
	ArrayList<HashMap<String, String>> menuItems;
	/**
	 * Replaced with a new instance on each load-more step rather than being updated in place.
	 */
	ShowsAdapter adapter;
	/**
	 * Created in code and added as the list footer, so it scrolls with the rows instead of sitting
	 * in the layout.
	 */
	Button btnLoadMore;
	/**
	 * Created in loadMoreListView.onPreExecute and dismissed in its onPostExecute, so it spans one
	 * load-more step.
	 */
	ProgressDialog pDialog;
	ListView lv;

	Button b1;

	/**
	 * One-based index of the last group appended. It starts at 1 (group one is shown by
	 * onCreateView), and the values 2 to 5 select shows2 to shows5 in loadMoreListView.
	 */
	int current_page = 1;

	Typeface poweredByTxtFont, actionBarTitleFont;
	/**
	 * Header font applied to both the loading message and the load-more button.
	 */
	Typeface layoutFonts;
	private LayoutInflater mInflater;
	private ViewGroup mContainer;

	public void onLoadReset() {
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Shows a spinner and loading message, then builds group one's rows either deferred (first
	 * time) or at once, and returns the inflated view. The list, footer and click handler are
	 * wired up in both branches with the same steps.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Loaded before anything else because both branches below apply it to views they create.
		layoutFonts = AppFontUtils.getHeaderFont(getContext());
		mInflater = inflater;
		mContainer = container;
		// Resetting here keeps the page counter in step with menuItems, which both branches
		// rebuild from group one only; a retained fragment would otherwise carry over a higher
		// page from an earlier view.
		current_page = 1;

		View rootView = inflater.inflate(R.layout.fragment_top_shows, container,
				false);

		ProgressBar spinner = (ProgressBar) rootView
				.findViewById(R.id.progressBar1);
		// SRC_IN tints the spinner's drawable blue while keeping its shape.
		spinner.getProgressDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);

		// The spinner stays visible until one of the branches below has built the list.
		spinner.setVisibility(View.VISIBLE);
		TextView loading_message = (TextView) rootView.findViewById(R.id.loading_message);
		loading_message.setTypeface(layoutFonts);

		// The flag is static, so it outlives this fragment instance: only the first view created
		// in the process takes the deferred path, and every later view builds the list inline.
		if(!Constants.isShowsFirstLoaded) {
			// doInBackground does no work and returns null, so this task exists only to run
			// onPostExecute later on the main thread. Because onCreateView itself runs on that
			// thread, onPostExecute cannot run before the view is returned.
			new AsyncTask() {
				@Override
			protected Object doInBackground(Object[] params) {
					return null;
				}

                // Arrays copied from group one's lists in onPostExecute. They are fields of the
                // anonymous task rather than locals, but they are filled and read only there.
                String[] archive_title;
                String[] archive_description;
                String[] totalVotes;
                String[] totalComments;
                String[] VideoIdList;
                String[] likeList;

			@Override
			protected void onPostExecute(Object o) {
				super.onPostExecute(o);
				menuItems = new ArrayList<HashMap<String, String>>();
                // A reference to the shared liked list, not a copy. Every group's like flags below
                // are matched against its current contents.
                ArrayList<String> VideoIdLikeList = Constants.UserVotes.likedVideoIdList;
                Constants.ArchiveYouTubeVideo_shows1.likeList.clear();

                // The file URL list serves as the video id for matching; each id is compared with
                // the liked entries by String.equals.
                String[] VideoIds = Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.size()]);
                String[] videoLikedArray = VideoIdLikeList.toArray(new String[VideoIdLikeList.size()]);

                // All five like lists are emptied before they are refilled. Without this, every
                // rebuild of the view would append another full set of flags, and index i would no
                // longer line up with video i.
                Constants.ArchiveYouTubeVideo_shows1.likeList.clear();
                Constants.ArchiveYouTubeVideo_shows2.likeList.clear();
                Constants.ArchiveYouTubeVideo_shows3.likeList.clear();
                Constants.ArchiveYouTubeVideo_shows4.likeList.clear();
                Constants.ArchiveYouTubeVideo_shows5.likeList.clear();

                // For each of group one's ids, a linear scan of the liked array adds "true" or
                // "false" to likeList in the same order. For example, ids [a, b, c] with liked [c,
                // x] give likeList ["false", "false", "true"].
                for(int i=0;i< VideoIds.length;i++){
                    boolean matched=false;
                    for (int j=0;j< videoLikedArray.length;j++){
                        if(VideoIds[i].equals(videoLikedArray[j])){
                            matched = true;
                            break;
                        }
                    }
                    if(matched){
                        Constants.ArchiveYouTubeVideo_shows1.likeList.add("true");
                    }
                    else {
                        Constants.ArchiveYouTubeVideo_shows1.likeList.add("false");
                    }
                }

                // Groups two to five use List.contains, which matches by equals just as the manual
                // scan above does, so their flags follow the same rule.
                String[] VideoIdsShows2 = Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.size()]);

                for(int i=0;i< VideoIdsShows2.length;i++){
                    if(VideoIdLikeList.contains(VideoIdsShows2[i])){
                        Constants.ArchiveYouTubeVideo_shows2.likeList.add("true");
                    }
                    else {
                        Constants.ArchiveYouTubeVideo_shows2.likeList.add("false");
                    }
                }
                String[] VideoIdsShows3 = Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.size()]);

                for(int i=0;i< VideoIdsShows3.length;i++){
                    if(VideoIdLikeList.contains(VideoIdsShows3[i])){
                        Constants.ArchiveYouTubeVideo_shows3.likeList.add("true");
                    }
                    else {
                        Constants.ArchiveYouTubeVideo_shows3.likeList.add("false");
                    }
                }
                String[] VideoIdsShows4 = Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.size()]);

                for(int i=0;i< VideoIdsShows4.length;i++){
                    if(VideoIdLikeList.contains(VideoIdsShows4[i])){
                        Constants.ArchiveYouTubeVideo_shows4.likeList.add("true");
                    }
                    else {
                        Constants.ArchiveYouTubeVideo_shows4.likeList.add("false");
                    }
                }
                String[] VideoIdsShows5 = Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.size()]);

                for(int i=0;i< VideoIdsShows5.length;i++){
                    if(VideoIdLikeList.contains(VideoIdsShows5[i])){
                        Constants.ArchiveYouTubeVideo_shows5.likeList.add("true");
                    }
                    else {
                        Constants.ArchiveYouTubeVideo_shows5.likeList.add("false");
                    }
                }

					// Each of group one's parallel lists is copied into an array, and index i
					// across all of them describes one video. Group one's like flags are read only
					// after the loop above has rebuilt them.
					String[] archive_media_id = new String[Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeMediaIdList.size()];
					archive_media_id = Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeMediaIdList.toArray(archive_media_id);

					archive_title = new String[Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.size()];
					archive_title = Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.toArray(archive_title);
                    archive_description = new String[Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.size()];
                    archive_description = Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList.toArray(archive_description);
                    totalVotes = new String[Constants.ArchiveYouTubeVideo_shows1.totalVotes.size()];
                    totalVotes = Constants.ArchiveYouTubeVideo_shows1.totalVotes.toArray(totalVotes);
                    totalComments = new String[Constants.ArchiveYouTubeVideo_shows1.totalComments.size()];
					totalComments = Constants.ArchiveYouTubeVideo_shows1.totalComments.toArray(totalComments);
					VideoIdList = new String[Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.size()];
					VideoIdList = Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.toArray(VideoIdList);
            likeList = new String[Constants.ArchiveYouTubeVideo_shows1.likeList.size()];
            likeList = Constants.ArchiveYouTubeVideo_shows1.likeList.toArray(likeList);
        // The title count sets the row count. Every other array must have at least as many entries
        // as there are titles, or the indexing below throws.
        for (int i=0;i <archive_title.length;i++) {
					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();
					// adding each child node to HashMap key => value
					map.put("title", archive_title[i]);
                    // Later pages in loadMoreListView fill their rows with these same keys, so all
                    // rows in menuItems share one shape.
                    map.put("description", archive_description[i]);
					map.put("mediaId", archive_media_id[i]);
                    map.put("totalVotes", totalVotes[i]);
                    map.put("totalComments", totalComments[i]);
					map.put("isLiked", likeList[i]);
					map.put("fileUrl", VideoIdList[i]);

					// adding HashList to ArrayList
					menuItems.add(map);
				}

					// getActivity() supplies the context for the new button, so the fragment must
					// still be attached when onPostExecute runs.
					btnLoadMore = new Button(getActivity());
					btnLoadMore.setText(getString(R.string.load_more_videos));
					btnLoadMore.setTextColor(Color.WHITE);
					btnLoadMore.setTypeface(layoutFonts);
					btnLoadMore.setBackgroundColor(Color.parseColor("#F48744"));
					lv = (ListView) rootView.findViewById(R.id.lvFragment2);
						// The footer is added before setAdapter, the order older Android versions
						// require for footer views.
						lv.addFooterView(btnLoadMore);

					// The third argument is the page number; loadMoreListView passes current_page
					// here when it rebuilds the adapter.
					adapter = new ShowsAdapter(getActivity(), menuItems,1);


					// updating listview

                    spinner.setVisibility(View.GONE);
					// Hidden first, then shown again below with a "no data" text if group one is
					// empty.
					loading_message.setVisibility(View.GONE);

					// If any of group one's five lists is empty, the adapter is never set and the
					// message stays visible. The thumbnail list is checked here even though its
					// values are not copied into the rows.
					if (Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList
							.size() == 0 ||
							Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList
									.size() == 0 ||
							Constants.ArchiveYouTubeVideo_shows1.totalComments
									.size() == 0 ||
							Constants.ArchiveYouTubeVideo_shows1.totalVotes
									.size() == 0 ||
							Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoThumbnailList
							.size() == 0) {
                        loading_message.setVisibility(View.VISIBLE);
                        loading_message.setText(getString(R.string.no_data_availabe));
                    } else {
						// The adapter is set only when every list has data. The footer button
						// joins the list through this call.
						lv.setAdapter(adapter);
					}

                    // hide "load more" when there is no second page
                    if (Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList
							.size() == 0 ||
							Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList
									.size() == 0 ||
							Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoDescriptionList
							.size() == 0 ||
							Constants.ArchiveYouTubeVideo_shows2.totalComments
									.size() == 0 ||
							Constants.ArchiveYouTubeVideo_shows2.totalVotes
									.size() == 0 ||
							Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoThumbnailList
							.size() == 0) {
						// A second page counts as available only if every one of group two's lists
						// is non-empty; otherwise the footer button is hidden from the start.
						btnLoadMore.setVisibility(View.GONE);
					}

					// Each tap starts a new loadMoreListView, which appends the next group and
					// advances current_page.
					btnLoadMore.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							loadMoreListView task = new loadMoreListView();
							// On API 11 and above the task goes to the thread pool executor, so it
							// does not queue behind other AsyncTasks on the default serial
							// executor; older versions run execute() as before.
							if (Build.VERSION.SDK_INT >= 11)
								task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							else
								task.execute();

						}
					});

					// Keeps this fragment instance, with menuItems, adapter and current_page,
					// across activity recreation; onCreateView still runs again and rebuilds the
					// list from group one.
					setRetainInstance(true);
			}


		}.execute();

			// Set right after execute(), before onPostExecute has run, so the flag records that
			// the deferred build was started, not that it finished.
			Constants.isShowsFirstLoaded = true;
		}
		else {
			// Same steps as the deferred branch, run at once on the main thread, so the list is
			// ready before the view is returned.
			menuItems = new ArrayList<HashMap<String, String>>();
			ArrayList<String> VideoIdLikeList = Constants.UserVotes.likedVideoIdList;
			Constants.ArchiveYouTubeVideo_shows1.likeList.clear();

			// As in the deferred branch, group one's file URLs serve as the ids matched against
			// the liked list.
			String[] VideoIds = Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.size()]);
			String[] videoLikedArray = VideoIdLikeList.toArray(new String[VideoIdLikeList.size()]);

			// Clearing all five lists keeps each like list at exactly one entry per video however
			// many times the view is rebuilt.
			Constants.ArchiveYouTubeVideo_shows1.likeList.clear();
			Constants.ArchiveYouTubeVideo_shows2.likeList.clear();
			Constants.ArchiveYouTubeVideo_shows3.likeList.clear();
			Constants.ArchiveYouTubeVideo_shows4.likeList.clear();
			Constants.ArchiveYouTubeVideo_shows5.likeList.clear();

			// Same linear scan as the deferred branch: one "true" or "false" per id, in id order.
			for(int i=0;i< VideoIds.length;i++){
				boolean matched=false;
				for (int j=0;j< videoLikedArray.length;j++){
					if(VideoIds[i].equals(videoLikedArray[j])){
						matched = true;
						break;
					}
				}
				if(matched){
					Constants.ArchiveYouTubeVideo_shows1.likeList.add("true");
				}
				else {
					Constants.ArchiveYouTubeVideo_shows1.likeList.add("false");
				}
			}

			// Groups two to five get their flags now, so later load-more steps read ready-made
			// like lists instead of matching again.
			String[] VideoIdsShows2 = Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.size()]);

			for(int i=0;i< VideoIdsShows2.length;i++){
				if(VideoIdLikeList.contains(VideoIdsShows2[i])){
					Constants.ArchiveYouTubeVideo_shows2.likeList.add("true");
				}
				else {
					Constants.ArchiveYouTubeVideo_shows2.likeList.add("false");
				}
			}
			String[] VideoIdsShows3 = Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.size()]);

			for(int i=0;i< VideoIdsShows3.length;i++){
				if(VideoIdLikeList.contains(VideoIdsShows3[i])){
					Constants.ArchiveYouTubeVideo_shows3.likeList.add("true");
				}
				else {
					Constants.ArchiveYouTubeVideo_shows3.likeList.add("false");
				}
			}
			String[] VideoIdsShows4 = Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.size()]);

			for(int i=0;i< VideoIdsShows4.length;i++){
				if(VideoIdLikeList.contains(VideoIdsShows4[i])){
					Constants.ArchiveYouTubeVideo_shows4.likeList.add("true");
				}
				else {
					Constants.ArchiveYouTubeVideo_shows4.likeList.add("false");
				}
			}
			String[] VideoIdsShows5 = Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.size()]);

			for(int i=0;i< VideoIdsShows5.length;i++){
				if(VideoIdLikeList.contains(VideoIdsShows5[i])){
					Constants.ArchiveYouTubeVideo_shows5.likeList.add("true");
				}
				else {
					Constants.ArchiveYouTubeVideo_shows5.likeList.add("false");
				}
			}


			// Arrays copied from group one's parallel lists; row i takes element i of each.
			String[] archive_media_id = Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeMediaIdList.size()]);
			String[] archive_title = Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.size()]);
			String[] archive_description = Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.size()]);
			String[] totalVotes = Constants.ArchiveYouTubeVideo_shows1.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_shows1.totalVotes.size()]);
			String[] totalComments = Constants.ArchiveYouTubeVideo_shows1.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_shows1.totalComments.size()]);
			String[] VideoIdList = Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.size()]);
			final String[] likeList  = Constants.ArchiveYouTubeVideo_shows1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_shows1.likeList.size()]);

			// Row count follows the title array, so the other arrays must be at least as long.
			for (int i=0;i <archive_title.length;i++) {
				// creating new HashMap
				HashMap<String, String> map = new HashMap<String, String>();
				// adding each child node to HashMap key => value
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

			btnLoadMore = new Button(getActivity());
			btnLoadMore.setText(getString(R.string.load_more_videos));
			btnLoadMore.setTextColor(Color.WHITE);
			btnLoadMore.setTypeface(layoutFonts);
			btnLoadMore.setBackgroundColor(Color.parseColor("#F48744"));
			lv = (ListView) rootView.findViewById(R.id.lvFragment2);
			// The footer goes in before setAdapter, as in the deferred branch.
			lv.addFooterView(btnLoadMore);

			adapter = new ShowsAdapter(getActivity(), menuItems,1);


			// updating listview

			spinner.setVisibility(View.GONE);
			loading_message.setVisibility(View.GONE);

			// Empty group-one data leaves the list without an adapter and shows the "no data"
			// message instead.
			if (Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList
					.size() == 0 ||
					Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList
							.size() == 0 ||
					Constants.ArchiveYouTubeVideo_shows1.totalComments
							.size() == 0 ||
					Constants.ArchiveYouTubeVideo_shows1.totalVotes
							.size() == 0 ||
					Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoThumbnailList
							.size() == 0) {
				loading_message.setVisibility(View.VISIBLE);
				loading_message.setText(getString(R.string.no_data_availabe));
			} else {
				lv.setAdapter(adapter);
			}

			// hide "load more" when there is no second page
			if (Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList
					.size() == 0 ||
					Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList
							.size() == 0 ||
					Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoDescriptionList
							.size() == 0 ||
					Constants.ArchiveYouTubeVideo_shows2.totalComments
							.size() == 0 ||
					Constants.ArchiveYouTubeVideo_shows2.totalVotes
							.size() == 0 ||
					Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoThumbnailList
							.size() == 0) {
				// Hidden when group two has any empty list, so no load-more step can start.
				btnLoadMore.setVisibility(View.GONE);
			}

			// Starts one loadMoreListView per tap, using the same executor choice as the deferred
			// branch.
			btnLoadMore.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					loadMoreListView task = new loadMoreListView();
					if (Build.VERSION.SDK_INT >= 11)
						task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					else
						task.execute();

				}
			});

			// Retains this instance across configuration changes, as in the deferred branch.
			setRetainInstance(true);
		}

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

	}

	/**
	 * Load-more step started by each footer tap. onPreExecute shows a blocking progress dialog,
	 * doInBackground posts all the list work to the main thread and returns at once, and
	 * onPostExecute dismisses the dialog.
	 */
	private class loadMoreListView extends AsyncTask<Void, Void, Void> {

		/**
		 * The dialog cannot be cancelled, so the back key does not close it while a step is
		 * running.
		 */
		protected void onPreExecute() {
			// Showing progress dialog
			pDialog = new ProgressDialog(
					TopShowsFragment1.this.getActivity());
			pDialog.setMessage("Please wait..");
			pDialog.setIndeterminate(true);
			pDialog.setCancelable(false);
			pDialog.show();

		}

		/**
		 * Only getActivity() is called on the worker thread; every read of Constants and every
		 * change to menuItems, lv and btnLoadMore happens in the posted Runnable on the main
		 * thread. The fragment must still be attached here, because getActivity() is dereferenced.
		 */
		protected Void doInBackground(Void... unused) {

			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					// The page counter is incremented before the checks, so the first tap makes it
					// 2 and appends group two. After three taps it is 4, and menuItems holds
					// groups one to four.
					current_page+=1;
					// Copies group two's parallel lists into arrays and appends one row per title
					// to the end of menuItems, after group one's rows.
					if (current_page == 2 ) {
						String[] archive_media_id = Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeMediaIdList.size()]  );
						String[] archive_title= Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList.size()]);
						String[] archive_description= Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList.size()]);
						String[] totalVotes = Constants.ArchiveYouTubeVideo_shows2.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_shows2.totalVotes.size()]);
						String[] totalComments = Constants.ArchiveYouTubeVideo_shows2.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_shows2.totalComments.size()]);
						String[] VideoIdList = Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.size()]);
						ArrayList<String> VideoIdLikedList = new ArrayList<String>();
						// The isLiked values come from the like list filled in onCreateView, so
						// they reflect the liked videos as they were when the view was built.
						String[] videoLikedArray = Constants.ArchiveYouTubeVideo_shows2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_shows2.likeList.size()]);

						for (int i = 0; i < archive_title.length; i++) {
							// creating new HashMap
							HashMap<String, String> map = new HashMap<String, String>();
							// adding each child node to HashMap key => value
							map.put("title", archive_title[i]);
							map.put("description", archive_description[i]);
							map.put("mediaId", archive_media_id[i]);
							map.put("totalVotes", totalVotes[i]);
							map.put("totalComments", totalComments[i]);
							map.put("isLiked", videoLikedArray[i]);
							map.put("fileUrl", VideoIdList[i]);

							// adding HashList to ArrayList
							menuItems.add(map);
						}
						// The button hides when group three has any empty list, so the next tap
						// can never reach an empty group.
						if (
							Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList
									.size() == 0 ||
									Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoTitleList
											.size() == 0 ||
									Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoDescriptionList
											.size() == 0 ||
									Constants.ArchiveYouTubeVideo_shows3.totalComments
											.size() == 0 ||
									Constants.ArchiveYouTubeVideo_shows3.totalVotes
											.size() == 0 ||
									Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoThumbnailList
											.size() == 0) {
							btnLoadMore.setVisibility(View.GONE);
						}
					}
					// Same as page 2, but for group three, with group four checked for the next
					// step.
					if (current_page == 3 ) {
						String[] archive_media_id = Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeMediaIdList.size()]  );
						String[] archive_title= Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoTitleList.size()]);
						String[] archive_description= Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoTitleList.size()]);
						String[] totalVotes = Constants.ArchiveYouTubeVideo_shows3.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_shows3.totalVotes.size()]);
						String[] totalComments = Constants.ArchiveYouTubeVideo_shows3.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_shows3.totalComments.size()]);
						String[] VideoIdList = Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.size()]);
						ArrayList<String> VideoIdLikedList = new ArrayList<String>();
						String[] videoLikedArray = Constants.ArchiveYouTubeVideo_shows3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_shows3.likeList.size()]);

						for (int i = 0; i < archive_title.length; i++) {
							// creating new HashMap
							HashMap<String, String> map = new HashMap<String, String>();
							// adding each child node to HashMap key => value
							map.put("title", archive_title[i]);
							map.put("description", archive_description[i]);
							map.put("mediaId", archive_media_id[i]);
							map.put("totalVotes", totalVotes[i]);
							map.put("totalComments", totalComments[i]);
							map.put("isLiked", videoLikedArray[i]);
							map.put("fileUrl", VideoIdList[i]);

							// adding HashList to ArrayList
							menuItems.add(map);
						}
						// Group four must have data in all six lists for the button to stay
						// visible.
						if (
								Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList
										.size() == 0 ||
										Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoTitleList
												.size() == 0 ||
										Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoDescriptionList
												.size() == 0 ||
										Constants.ArchiveYouTubeVideo_shows4.totalComments
												.size() == 0 ||
										Constants.ArchiveYouTubeVideo_shows4.totalVotes
												.size() == 0 ||
										Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoThumbnailList
                                                .size() == 0) {
							btnLoadMore.setVisibility(View.GONE);
						}
					}
					// Same pattern for group four, with group five checked for the next step.
					if (current_page == 4) {
						String[] archive_media_id = Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeMediaIdList.size()]  );
						String[] archive_title= Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoTitleList.size()]);
						String[] archive_description= Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoTitleList.size()]);
						String[] totalVotes = Constants.ArchiveYouTubeVideo_shows4.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_shows4.totalVotes.size()]);
						String[] totalComments = Constants.ArchiveYouTubeVideo_shows4.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_shows4.totalComments.size()]);
						String[] VideoIdList = Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.size()]);
						ArrayList<String> VideoIdLikedList = new ArrayList<String>();
						String[] videoLikedArray = Constants.ArchiveYouTubeVideo_shows4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_shows4.likeList.size()]);
						for (int i = 0; i < archive_title.length; i++) {
							// creating new HashMap
							HashMap<String, String> map = new HashMap<String, String>();
							// adding each child node to HashMap key => value
							map.put("title", archive_title[i]);
							map.put("description", archive_description[i]);
							map.put("mediaId", archive_media_id[i]);
							map.put("totalVotes", totalVotes[i]);
							map.put("totalComments", totalComments[i]);
							map.put("isLiked", videoLikedArray[i]);
							map.put("fileUrl", VideoIdList[i]);

							// adding HashList to ArrayList
							menuItems.add(map);
						}
						// If group five is missing any list, page 4 is the last page and the
						// button hides.
						if (
								Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList
										.size() == 0 ||
										Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoTitleList
												.size() == 0 ||
										Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoDescriptionList
                                                .size() == 0 ||
                                        Constants.ArchiveYouTubeVideo_shows5.totalComments
                                                .size() == 0 ||
                                        Constants.ArchiveYouTubeVideo_shows5.totalVotes
                                                .size() == 0 ||
										Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoThumbnailList
												.size() == 0) {
							btnLoadMore.setVisibility(View.GONE);
						}
					}
					// Group five is the last group, so no following group is checked here; the
					// button is hidden further down instead.
					if (current_page == 5) {
						String[] archive_media_id = Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeMediaIdList.size()]  );
						String[] archive_title= Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoTitleList.size()]);
						String[] archive_description= Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoTitleList.size()]);
						String[] totalVotes = Constants.ArchiveYouTubeVideo_shows5.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_shows5.totalVotes.size()]);
						String[] totalComments = Constants.ArchiveYouTubeVideo_shows5.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_shows5.totalComments.size()]);
						String[] VideoIdList = Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.size()]);
						ArrayList<String> VideoIdLikedList = new ArrayList<String>();
						String[] videoLikedArray = Constants.ArchiveYouTubeVideo_shows5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_shows5.likeList.size()]);
						for (int i = 0; i < archive_title.length; i++) {
							// creating new HashMap
							HashMap<String, String> map = new HashMap<String, String>();
							// adding each child node to HashMap key => value
							map.put("title", archive_title[i]);
							map.put("description", archive_description[i]);
							map.put("mediaId", archive_media_id[i]);
							map.put("totalVotes", totalVotes[i]);
							map.put("totalComments", totalComments[i]);
							map.put("isLiked", videoLikedArray[i]);
							map.put("fileUrl", VideoIdList[i]);

							// adding HashList to ArrayList
							menuItems.add(map);
						}
					}
				// A new adapter over the whole of menuItems replaces the old one, which resets the
				// scroll. The previous first visible row is restored. For example, if row 7 was
				// first visible, row 7 is placed at the top.
				int currentPosition = lv.getFirstVisiblePosition();
				// The adapter receives current_page as its third argument and covers every row
				// appended so far.
				adapter = new ShowsAdapter(
						getActivity(), menuItems, current_page);
				// Setting new scroll position
				lv.setAdapter(adapter);
				// Zero offset puts the saved row flush with the top edge, so any partial scroll
				// within that row is lost.
				lv.setSelectionFromTop(currentPosition, 0);
					// Once page 5 is shown there is no further group, so the button is hidden
					// whatever the data looks like.
					if (current_page == 5) {
						btnLoadMore.setVisibility(View.GONE);
					}
				}
			});

			// Returns as soon as the Runnable is posted; the list work itself runs later on the
			// main thread.
			return null;
		}

		protected void onPostExecute(Void unused) {
			// Closes the dialog that onPreExecute opened for this step.
			pDialog.dismiss();
		}

	}




}

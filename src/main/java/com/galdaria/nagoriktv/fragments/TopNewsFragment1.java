/*
 * Shows a paged list of news videos whose data already sits in static lists on Constants, split
 * into pages named news1 to news5. When the view is created, a task rebuilds the per-video
 * "true"/"false" liked flags for the five news pages and the five top-rated pages from the user's
 * liked IDs. It then turns page one into row maps and hands them to NewsAdapter. A footer button
 * appends one more page per tap through loadMoreListView, which does its work on the UI thread and
 * rebinds a new adapter while keeping the scroll position. The view setup and the load-more task
 * share the fields menuItems, lv, btnLoadMore, adapter and current_page, and the button is hidden
 * once the next page has no data or page five has been shown.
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
import com.galdaria.nagoriktv.adapters.NewsAdapter;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Fragment holding the news list; its fields carry the paging state between the view setup task
 * and each load-more run.
 */
public class TopNewsFragment1 extends Fragment{
	


	private Activity activity;
	String mCurFilter;
	/**
	 * List view found in the inflated layout; it is assigned inside the setup task, so it is null
	 * until that task's onPostExecute has run.
	 */
	ListView lv;
	/**
	 * Rows of the list, one map per video with the keys title, mediaId, description, totalVotes,
	 * totalComments, isLiked and fileUrl; recreated on each view build and appended to by each
	 * load-more step, so it grows page by page.
	 */
	ArrayList<HashMap<String, String>> menuItems; 
	SimpleCursorAdapter mAdapter;
	View rootView;
	Typeface poweredByTxtFont;
	Typeface actionBarTitleFont;
	/**
	 * Footer of lv that starts a load-more run; hidden once no further page is available.
	 */
	Button btnLoadMore;
	/**
	 * Header font from AppFontUtils, applied to the loading message and the footer button.
	 */
	Typeface layoutFonts;
	/**
	 * Progress dialog for one load-more run; a new one is created on every tap.
	 */
	ProgressDialog pDialog;
	TextView loading_message;
	ProgressBar spinner;
	
	Button b1;
/**
 * Number of the last news page whose rows are in menuItems, from 1 to 5; each load-more run raises
 * it by one. Example: after two taps it is 3, so rows from news1, news2 and news3 are listed.
 */
int current_page=1;
	
	public void onLoadReset() {
	}

	/**
	 * Sets the static flag again on each resume, not only when the view is built, so it names this
	 * screen whenever the fragment comes back to the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Constants.fragmentFlag = "topNews";
		
	}

	/**
	 * Builds the view and starts a task whose real work all runs in onPostExecute on the UI
	 * thread; the view is returned at once with the spinner showing, and the list and footer
	 * appear when that task finishes.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.layoutFonts = AppFontUtils.getHeaderFont(getContext());
		// Reset because the instance is retained; a rebuilt view starts again from page one,
		// matching the fresh menuItems created in the task.
		this.current_page = 1;
		View rootView = inflater.inflate(R.layout.fragment_top_news, container,
				false);
		Constants.fragmentFlag = "topNews";
		// Declared final so the anonymous task below can reach it; this local shadows the field of
		// the same name.
		final ProgressBar spinner = (ProgressBar) rootView.findViewById(R.id.progressBar1);
	      ProgressBar mProgress = spinner;
	      // SRC_IN keeps the drawable's shape and replaces its colour with blue.
	      mProgress.getProgressDrawable().setColorFilter(
	              Color.BLUE, PorterDuff.Mode.SRC_IN);
	      spinner.setVisibility(View.VISIBLE);
	      final TextView loading_message = (TextView)rootView.findViewById(R.id.loading_message);
	      loading_message.setTypeface(layoutFonts);
	    
		// Liked IDs are stored in the default preferences under a key made of
		// "LIKEDVIDEOLISTNEWS1", a colon and the user key from the server; a missing key returns
		// null, which leaves the list empty.
		final SharedPreferences preferencesForLikedVideo = PreferenceManager.getDefaultSharedPreferences(this.getActivity().getApplicationContext());
        Set<String> newsVideoIdLikePreviousSet = preferencesForLikedVideo.getStringSet("LIKEDVIDEOLISTNEWS1" +":"+ Constants.USER_KEY_INT_FROM_SERVER,null);
        ArrayList<String> newsVideoIdLikePreviousList = new ArrayList<String>();        
        if(newsVideoIdLikePreviousSet!=null) {
            newsVideoIdLikePreviousList.addAll(newsVideoIdLikePreviousSet);

        }
		
		// The background step does nothing, but execute() still defers onPostExecute to a later
		// pass of the UI thread, so the list setup runs after onCreateView has returned.
		new AsyncTask(){


			@Override
			protected Object doInBackground(Object... params) {
				
				return null;
			}
			
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// A fresh list, so rows from an earlier view of this retained fragment are not
				// shown twice.
				menuItems = new ArrayList<HashMap<String, String>>();	
				//Initialize the values...
				ArrayList<String> likedVideoIdList = Constants.UserVotes.likedVideoIdList;
				
			    // Each likeList is cleared before it is refilled so it stays the same length as
			    // its page's file URL list and aligned with it by index; without this, new flags
			    // would follow the old ones and rows would read stale values.
			    Constants.ArchiveYouTubeVideo_news1.likeList.clear();
			    Constants.ArchiveYouTubeVideo_news2.likeList.clear();
			    Constants.ArchiveYouTubeVideo_news3.likeList.clear();
			    Constants.ArchiveYouTubeVideo_news4.likeList.clear();
			    Constants.ArchiveYouTubeVideo_news5.likeList.clear();
				
				// A video's flag is "true" when its file URL is in
				// Constants.UserVotes.likedVideoIdList and "false" otherwise. Example: URLs [a, b,
				// c] with liked [b] give ["false", "true", "false"].
				String[] newsVideoIds = Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.size()]);
				for(int i=0;i<newsVideoIds.length;i++){					
					if(likedVideoIdList.contains(newsVideoIds[i])){
						Constants.ArchiveYouTubeVideo_news1.likeList.add("true");
					}else{
						Constants.ArchiveYouTubeVideo_news1.likeList.add("false");
					}					
				}
				
				newsVideoIds = Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.size()]);
				for(int i=0;i<newsVideoIds.length;i++){					
					if(likedVideoIdList.contains(newsVideoIds[i])){
						Constants.ArchiveYouTubeVideo_news2.likeList.add("true");
					}else{
						Constants.ArchiveYouTubeVideo_news2.likeList.add("false");
					}					
				}
				
				newsVideoIds = Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.size()]);
				for(int i=0;i<newsVideoIds.length;i++){					
					if(likedVideoIdList.contains(newsVideoIds[i])){
						Constants.ArchiveYouTubeVideo_news3.likeList.add("true");
					}else{
						Constants.ArchiveYouTubeVideo_news3.likeList.add("false");
					}					
				}
				
				newsVideoIds = Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.size()]);
				for(int i=0;i<newsVideoIds.length;i++){					
					if(likedVideoIdList.contains(newsVideoIds[i])){
						Constants.ArchiveYouTubeVideo_news4.likeList.add("true");
					}else{
						Constants.ArchiveYouTubeVideo_news4.likeList.add("false");
					}					
				}
				newsVideoIds = Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.size()]);
				for(int i=0;i<newsVideoIds.length;i++){					
					if(likedVideoIdList.contains(newsVideoIds[i])){
						Constants.ArchiveYouTubeVideo_news5.likeList.add("true");
					}else{
						Constants.ArchiveYouTubeVideo_news5.likeList.add("false");
					}					
				}	
				
				//Initialize the values...
				ArrayList<String> topRateLikedVideoIdList = Constants.UserVotes.likedVideoIdList;
				
				// The five top-rated pages get the same rebuild from the same liked list, although
				// this screen lists only news pages.
				Constants.ArchiveYouTubeVideo_toprate1.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate2.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate3.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate4.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate5.likeList.clear();
				
				String[] topRateVideoIds = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.size()]);
				for(int i=0;i<topRateVideoIds.length;i++){					
					if(topRateLikedVideoIdList.contains(topRateVideoIds[i])){
						Constants.ArchiveYouTubeVideo_toprate1.likeList.add("true");
					}else{
						Constants.ArchiveYouTubeVideo_toprate1.likeList.add("false");
					}					
				}
				topRateVideoIds = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size()]);
				for(int i=0;i<topRateVideoIds.length;i++){					
					if(topRateLikedVideoIdList.contains(topRateVideoIds[i])){
						Constants.ArchiveYouTubeVideo_toprate2.likeList.add("true");
					}else{
						Constants.ArchiveYouTubeVideo_toprate2.likeList.add("false");
					}					
				}
				
				topRateVideoIds = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size()]);
				for(int i=0;i<topRateVideoIds.length;i++){					
					if(topRateLikedVideoIdList.contains(topRateVideoIds[i])){
						Constants.ArchiveYouTubeVideo_toprate3.likeList.add("true");
					}else{
						Constants.ArchiveYouTubeVideo_toprate3.likeList.add("false");
					}					
				}
				topRateVideoIds = Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.size()]);
				for(int i=0;i<topRateVideoIds.length;i++){					
					if(topRateLikedVideoIdList.contains(topRateVideoIds[i])){
						Constants.ArchiveYouTubeVideo_toprate4.likeList.add("true");
					}else{
						Constants.ArchiveYouTubeVideo_toprate4.likeList.add("false");
					}					
				}
				topRateVideoIds = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.size()]);
				for(int i=0;i<topRateVideoIds.length;i++){					
					if(topRateLikedVideoIdList.contains(topRateVideoIds[i])){
						Constants.ArchiveYouTubeVideo_toprate5.likeList.add("true");
					}else{
						Constants.ArchiveYouTubeVideo_toprate5.likeList.add("false");
					}					
				}
		
				
				
				
			// Page one's lists become arrays that are read by the same index i, so entry i of
			// every list must describe the same video.
			String[] archive_title	 = Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList.size()]);
			String[] archive_media_id = Constants.ArchiveYouTubeVideo_news1.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_news1.archiveYouTubeMediaIdList.size()]);
			// This array is sized by the title count. If there are fewer descriptions, the
			// trailing entries stay null; if there are more, toArray allocates a larger array.
			String[] archive_description = Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList.size()]);
			String[] totalVotes = Constants.ArchiveYouTubeVideo_news1.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_news1.totalVotes.size()]);
			String[] totalComments = Constants.ArchiveYouTubeVideo_news1.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_news1.totalComments.size()]);
			String[] fileUrls = Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.size()]);
			String[] likeList = Constants.ArchiveYouTubeVideo_news1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_news1.likeList.size()]);
		
			
			// Runs once per title, and every other array must hold at least that many entries or
			// indexing throws ArrayIndexOutOfBoundsException. An empty title list adds no rows.
			for(int i=0; i<archive_title.length; i++){
				 HashMap<String, String> map = new HashMap<String, String>();
				 map.put("title", archive_title[i]);
				 map.put("mediaId", archive_media_id[i]);
				 map.put("description", archive_description[i]);
				 map.put("totalVotes", totalVotes[i]);
				 map.put("totalComments", totalComments[i]);
				 map.put("isLiked", likeList[i]);
				 map.put("fileUrl", fileUrls[i]);
				 menuItems.add(map);
			}
			
			// The footer button is built in code each time the view is created, with the header
			// font and a fixed orange background.
			btnLoadMore = new Button(getActivity());
	        btnLoadMore.setText(getString(R.string.load_more_videos));
	        btnLoadMore.setTextColor(Color.WHITE);
	        btnLoadMore.setTypeface(layoutFonts);
	        btnLoadMore.setBackgroundColor(Color.parseColor("#F48744"));
	         lv = (ListView)rootView.findViewById(R.id.lvFragment1);
			// The footer is added before any setAdapter call, because ListView on older Android
			// versions throws if addFooterView comes after setAdapter.
			lv.addFooterView(btnLoadMore);
			// Built even when page one is empty; the page number passed is 1.
			adapter = new NewsAdapter(getActivity(), menuItems, 1);
			spinner.setVisibility(View.GONE);
			loading_message.setVisibility(View.GONE);
			// The adapter is attached only when page one's titles, descriptions, comment counts,
			// vote counts and thumbnails are all non-empty; otherwise lv stays without an adapter
			// and the message shows the no-data text.
			if(Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList.size()!=0 && Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoDescriptionList.size()!=0  && Constants.ArchiveYouTubeVideo_news1.totalComments.size()!=0 && Constants.ArchiveYouTubeVideo_news1.totalVotes.size()!=0 && Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoThumbnailList.size()!=0){
				lv.setAdapter(adapter);
			}else{
				loading_message.setVisibility(View.VISIBLE);
				loading_message.setText(getString(R.string.no_data_availabe));
			}
			
			
			// Hidden up front when any of news2's six lists is empty, so a tap cannot try to load
			// an empty second page.
			if(Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.size()==0 || Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoTitleList.size()==0 || Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoDescriptionList.size()==0 || Constants.ArchiveYouTubeVideo_news2.totalComments.size()==0 || Constants.ArchiveYouTubeVideo_news2.totalVotes.size()==0 || Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoThumbnailList.size()==0){
				btnLoadMore.setVisibility(View.GONE);
			}
			
			
			
			
			
			btnLoadMore.setOnClickListener(new View.OnClickListener() {
				 
	            @Override
	            public void onClick(View v) {
	                // Starting a new async task
	                loadMoreListView task = new loadMoreListView();
	                // From API 11, plain execute runs AsyncTasks one at a time, so
	                // THREAD_POOL_EXECUTOR is chosen to let this task run alongside other tasks;
	                // older versions already run execute on a pool.
	                if (Build.VERSION.SDK_INT >= 11) {
	                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	                } else {
	                    task.execute(new Void[0]);
	                }
	            }
	        });
			
			// Keeps this fragment object, and with it current_page, menuItems and adapter, when
			// the activity is recreated; onCreateView still runs again and rebuilds them from page
			// one.
			setRetainInstance(true);
			
			}
		}.execute();
		
		// Returned before the setup task's onPostExecute has run, with only the spinner and
		// loading message visible.
		return rootView;
	}
	
	/**
	 * Adapter currently bound to lv; each load-more run replaces it with a new one over the same
	 * menuItems.
	 */
	NewsAdapter adapter;
	
	/**
	 * Public no-argument constructor, which the framework needs to re-create the fragment.
	 */
	public TopNewsFragment1() {
		
	}
	
	
	/**
	 
Background Async Task to append the next page of cached news videos
	 
*/
	private class loadMoreListView extends AsyncTask<Void, Void, Void> {
	 
		 
	/**
	 * Before starting background thread
	 * Show Progress Dialog
	 */
	 
	@Override
	protected void onPreExecute() {
	 
	// Runs on the UI thread before the background step. The dialog cannot be cancelled, which
	// keeps the user from tapping again until onPostExecute dismisses it.
	pDialog = new ProgressDialog(getActivity());
	 
			 
	// Showing progress dialog
	pDialog.setMessage("Please wait..");
	pDialog.setIndeterminate(true);
	pDialog.setCancelable(false);
	pDialog.show();
	 
	}
	 
	/**
	 * Posts all the paging work to the UI thread and returns at once, because menuItems, lv and
	 * btnLoadMore are touched there. The fragment must still be attached, since getActivity() is
	 * dereferenced.
	 */
	@Override
	protected Void doInBackground(Void... unused) {
	 
	// increment current page
			 
			 getActivity().runOnUiThread(new Runnable() {
			
					@Override
					public void run() {
						
						 // The page number is raised first, so the first tap loads page 2 and the
						 // fifth tap would load page 6, which matches no block below.
						 current_page++;
			             // Only the block whose number equals current_page runs. For example, at 3
			             // the news3 rows are appended after the rows of pages one and two.
			             if(current_page==2){
			            	 // The same index-aligned arrays as for page one; the description
			            	 // array is again sized by the title count.
			            	 String[] archive_media_id =Constants.ArchiveYouTubeVideo_news2.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_news2.archiveYouTubeMediaIdList.size()]);
				    		 String[] archive_title=Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoTitleList.size()]);
				    		 String[] archive_description =Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoTitleList.size()]); 
				    		 String[] totalVotes =Constants.ArchiveYouTubeVideo_news2.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_news2.totalVotes.size()]);
				    		 String[] totalComments =Constants.ArchiveYouTubeVideo_news2.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_news2.totalComments.size()]);
				    		 String[] fileUrls = Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.size()]);
				    		 ArrayList<String> myList = new ArrayList<String>();
				    		 String[] likeList = Constants.ArchiveYouTubeVideo_news2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_news2.likeList.size()]);
				    		
				    			for(int i=0; i<archive_title.length; i++){
									 HashMap<String, String> map = new HashMap<String, String>();
									 map.put("title", archive_title[i]);
									 map.put("description", archive_description[i]);
									 map.put("mediaId", archive_media_id[i]);
									 map.put("totalVotes", totalVotes[i]);
									 map.put("totalComments", totalComments[i]);
									 map.put("isLiked", likeList[i]);
									 map.put("fileUrl", fileUrls[i]);
									 menuItems.add(map);
								}
				    			// After page 2 is appended, the button is hidden if any of news3's
				    			// lists is empty. Pages 3 and 4 repeat this one-page look-ahead.
				    			if(Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.size()==0 || Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoTitleList.size()==0 || Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoDescriptionList.size()==0 || Constants.ArchiveYouTubeVideo_news3.totalComments.size()==0 || Constants.ArchiveYouTubeVideo_news3.totalVotes.size()==0 || Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoThumbnailList.size()==0){
							btnLoadMore.setVisibility(View.GONE);
						}
			     }
			     // Page three follows the same pattern using news3's lists and looks ahead to
			     // news4.
			     if(current_page==3){
				 String[] archive_media_id =Constants.ArchiveYouTubeVideo_news3.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_news3.archiveYouTubeMediaIdList.size()]);
				 String[] archive_title=Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoTitleList.size()]);
				 String[] archive_description =Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoTitleList.size()]); 
				 String[] totalVotes =Constants.ArchiveYouTubeVideo_news3.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_news3.totalVotes.size()]);
				 String[] totalComments =Constants.ArchiveYouTubeVideo_news3.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_news3.totalComments.size()]);
	    		 String[] fileUrls = Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.size()]);
	    		 ArrayList<String> myList = new ArrayList<String>();
	    		 String[] likeList = Constants.ArchiveYouTubeVideo_news3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_news3.likeList.size()]);
	    		
				
				for(int i=0; i<archive_title.length;i++){
					 HashMap<String, String> map = new HashMap<String, String>();
					 map.put("title", archive_title[i]);
					 map.put("description", archive_description[i]);
					 map.put("mediaId", archive_media_id[i]);
					 map.put("totalVotes", totalVotes[i]);
					 map.put("totalComments", totalComments[i]);
					 map.put("isLiked", likeList[i]);
					 map.put("fileUrl", fileUrls[i]);
					 menuItems.add(map);
				}
				if(Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.size()==0 || Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoTitleList.size()==0 || Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoDescriptionList.size()==0 || Constants.ArchiveYouTubeVideo_news4.totalComments.size()==0 || Constants.ArchiveYouTubeVideo_news4.totalVotes.size()==0 || Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoThumbnailList.size()==0){
					btnLoadMore.setVisibility(View.GONE);
				}
			     }
			     
			     // Page four appends news4's rows and looks ahead to news5.
			     if(current_page==4){
				 String[] archive_media_id =Constants.ArchiveYouTubeVideo_news4.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_news4.archiveYouTubeMediaIdList.size()]);
				 String[] archive_title=Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoTitleList.size()]);
				 String[] archive_description =Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoTitleList.size()]); 
				 String[] totalVotes =Constants.ArchiveYouTubeVideo_news4.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_news4.totalVotes.size()]);
				 String[] totalComments =Constants.ArchiveYouTubeVideo_news4.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_news4.totalComments.size()]);
				 String[] fileUrls = Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.size()]);
				 ArrayList<String> myList = new ArrayList<String>();
				 String[] likeList = Constants.ArchiveYouTubeVideo_news4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_news4.likeList.size()]);
				
				for(int i=0; i<archive_title.length;i++){
					 HashMap<String, String> map = new HashMap<String, String>();
					 map.put("title", archive_title[i]);
					 map.put("description", archive_description[i]);
					 map.put("mediaId", archive_media_id[i]);
					 map.put("totalVotes", totalVotes[i]);
					 map.put("totalComments", totalComments[i]);
					 map.put("isLiked", likeList[i]);
					 map.put("fileUrl", fileUrls[i]);
					 menuItems.add(map);
				}
				if(Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.size()==0 || Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoTitleList.size()==0 || Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoDescriptionList.size()==0 || Constants.ArchiveYouTubeVideo_news5.totalComments.size()==0 || Constants.ArchiveYouTubeVideo_news5.totalVotes.size()==0 || Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoThumbnailList.size()==0){
					btnLoadMore.setVisibility(View.GONE);
				}
			     }
			     
			     // Page five has no look-ahead; the button is hidden unconditionally further
			     // below.
			     if(current_page==5){
				 String[] archive_media_id =Constants.ArchiveYouTubeVideo_news5.archiveYouTubeMediaIdList.toArray(new String[Constants.ArchiveYouTubeVideo_news5.archiveYouTubeMediaIdList.size()]);
				 String[] archive_title=Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoTitleList.toArray(new String[Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoTitleList.size()]);
				 String[] archive_description =Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoDescriptionList.toArray(new String[Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoTitleList.size()]); 
				 String[] totalVotes =Constants.ArchiveYouTubeVideo_news5.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_news5.totalVotes.size()]);
				 String[] totalComments =Constants.ArchiveYouTubeVideo_news5.totalComments.toArray(new String[Constants.ArchiveYouTubeVideo_news5.totalComments.size()]);
				 String[] fileUrls = Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.size()]);
				 ArrayList<String> myList = new ArrayList<String>();
				 String[] likeList = Constants.ArchiveYouTubeVideo_news5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_news5.likeList.size()]);
				
				for(int i=0; i<archive_title.length;i++){
					 HashMap<String, String> map = new HashMap<String, String>();
					 map.put("title", archive_title[i]);
					 map.put("description", archive_description[i]);
					 map.put("mediaId", archive_media_id[i]);
					 map.put("totalVotes", totalVotes[i]);
					 map.put("totalComments", totalComments[i]);
					 map.put("isLiked", likeList[i]);
					 map.put("fileUrl", fileUrls[i]);
					 menuItems.add(map);
				}
			     }
			   
			     
		         // get listview current position
		         int currentPosition = lv.getFirstVisiblePosition();
		         
		         // A new adapter over the whole grown menuItems, created with the current page
		         // number, replaces the old one.
		         adapter = new NewsAdapter(getActivity(), menuItems, current_page);
		         
		         // setting new scroll position
		         lv.setAdapter(adapter);
		         // Replacing the adapter jumps the list back to the top, so the scroll position is
		         // restored to the old first visible row. For example, row 7 stays at the top
		         // edge.
		         lv.setSelectionFromTop(currentPosition, 0);
		         
		         // Page five is the last one this code can append, so the footer is hidden
		         // whatever data exists.
		         if(current_page==5){
		        	 btnLoadMore.setVisibility(View.GONE);
		         }
						
					}
				});
			 
			 
			
			
	// Returns null right away. The paging Runnable was already queued on the main thread before
	// this returns, and the dialog is dismissed in onPostExecute.
	return null;
	 
	}
	 
	 
	/**
	 
After completing background task
	 
	**/
	@Override
	 
	protected void onPostExecute(Void unused) {
	 
	// dismiss the dialog after loading the next page
	pDialog.dismiss();
	 
	}
	 
	}

	/**
	 * Adds nothing beyond the superclass call; all setup happens in onCreateView.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	
	}

	
}

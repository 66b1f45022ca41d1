/*
 * Binds a list of show records, each a map of strings, to list rows: each row shows a title, a
 * description, a like count and a thumbnail read from external storage, and a tap opens the
 * comments screen. Row positions are split into five consecutive bands, and each band is tied to
 * one of five shared show collections in Constants. The band width comes from the first
 * collection's like list when the adapter is created. Other methods parse JSON comment, vote and
 * vote-count payloads into static lists in Constants, post a comment through ServiceManager, and
 * set a video's like flag and vote count in five top-rated collections. Apart from the adapter's
 * own data list, all state is static in Constants, so these methods read and write lists that
 * other screens share.
 */
package com.galdaria.nagoriktv.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdaria.nagoriktv.CommentsShowsActivity;
import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter over a list of string maps, one map per row; row views are inflated from item_heads
 * and reused when the list hands back a convertView.
 */
public class ShowsAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Each map is read with the keys title, description, mediaId, totalVotes, totalComments,
	 * isLiked and fileUrl; getCount and getView both index straight into this list.
	 */
	private ArrayList<HashMap<String,String>>data;
	private LayoutInflater inflater=null;
	SharedPreferences preferencesForLikedVideoId;

	
	String res ="";
	String res1 ="";

	Typeface layoutFonts, headerFonts;


	/**
	 * Read once when the adapter is created, so later changes to shows1.likeList do not move the
	 * band edges. With 10 entries, positions 0–9 map to shows1, 10–19 to shows2 and so on up to
	 * 40–49 for shows5. Positions from 50 on fall in no band, so no like entry or thumbnail is
	 * chosen for them. With 0 entries every band test reads position <= -1, so no band matches.
	 */
	int likeListLength = Constants.ArchiveYouTubeVideo_shows1.likeList.size();
	
	int page;
	public ShowsAdapter(Activity a, ArrayList<HashMap<String, String>> d, int page) {  
		activity = a;
		data=d;
		// Each adapter keeps the inflater from its own activity.
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.page=page;
	}

	/**
	 * The row count is the size of the list passed in, so changes to that list appear only after
	 * the list view asks again.
	 */
	public int getCount() {
		return data.size();
	}
	/**
	 * Returns the row index itself, boxed, rather than the map from data; getItemId also uses the
	 * index as the id.
	 */
	public Object getItem(int position) {
		return position;
	}
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Builds or refills one row: it reuses convertView when one is given, sets colour, fonts and
	 * like text, picks the like entry for the row's band, sets the click action, then looks for a
	 * cached thumbnail. Exceptions from the thumbnail step are caught, but a bad totalVotes or a
	 * short like list throws out of this method.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi=convertView;

		if(convertView==null)
			vi = inflater.inflate(R.layout.item_heads, null);

		HashMap<String, String> dic= new HashMap<String, String>(); 

		dic = data.get(position);
		
		// All values are final so the click listener can capture them; any key that is missing
		// gives null.
		final String title = dic.get( "title");
		final String description= dic.get(  "description");
		final String mediaId = dic.get( "mediaId");
		final String totalVotes = dic.get( "totalVotes");
		final String totalComments = dic.get("totalComments");
		final String isLiked = dic.get("isLiked");
		final String fileUrl = dic.get("fileUrl");

		
			// Odd rows are white and even rows light grey. Both branches set a colour, so a reused
			// view never keeps the previous row's colour.
			if(position%2==1){
				vi.setBackgroundColor(Color.parseColor("#ffffff"));
			}
			else{
				vi.setBackgroundColor(Color.parseColor("#f9f9f9")); 
			}
		

		ImageView imageView = (ImageView)vi.findViewById(R.id.imageView2); 
		TextView txtName = (TextView)vi.findViewById(R.id.textView3);
		TextView txtDes = (TextView)vi.findViewById(R.id.textView4);
		// The fonts are fetched again on every bind and kept in the fields, then applied to the
		// title and the description.
		layoutFonts = AppFontUtils.getBodyFont(activity);
		headerFonts = AppFontUtils.getHeaderFont(activity);
		txtName.setTypeface(headerFonts);
		txtDes.setTypeface(layoutFonts);
		
		LinearLayout layout = (LinearLayout)vi.findViewById(R.id.layout_main); 
		TextView likesNumber = (TextView) vi.findViewById(R.id.likesNumber);
		// totalVotes must parse as an int; null or non-numeric text throws NumberFormatException,
		// which nothing here catches. "2" gives "2 Likes", while "1" and "0" both give the
		// singular "Like".
		if(Integer.parseInt(totalVotes)>1){
			likesNumber.setText(totalVotes + " Likes");
		}
		else{
			likesNumber.setText(totalVotes + " Like");
		}
		
		// Each page of shows occupies likeListLength consecutive positions
			if (position >= likeListLength * 0 && position <= likeListLength*1-1) {
				int pos = position - likeListLength * 0;
				// The band's like list is copied to an array and indexed by the offset inside the
				// band. With likeListLength 10, position 3 reads index 3 of shows1's list. If that
				// list is shorter than the offset, ArrayIndexOutOfBoundsException escapes getView.
				String[] likeListArry = Constants.ArchiveYouTubeVideo_shows1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_shows1.likeList.size()]);
				res1 = likeListArry[pos];
				
			}
			if (position >= likeListLength * 1 && position <= likeListLength*2-1) {
				// Same lookup for the second band. With likeListLength 10, position 13 gives
				// offset 3 in shows2's like list.
				int pos = position - likeListLength * 1;
				String[] likeListArry = Constants.ArchiveYouTubeVideo_shows2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_shows2.likeList.size()]);
				res1 = likeListArry[pos];
				
			}
			if (position >= likeListLength * 2 && position <= likeListLength*3-1) {
				int pos = position - likeListLength * 2;
				// Third band, offsets taken from likeListLength*2.
				String[] likeListArry = Constants.ArchiveYouTubeVideo_shows3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_shows3.likeList.size()]);
				res1 = likeListArry[pos];
				
			}
			if (position >= likeListLength * 3 && position <= likeListLength*4-1) {
				int pos = position - likeListLength * 3;
				// Fourth band, offsets taken from likeListLength*3.
				String[] likeListArry = Constants.ArchiveYouTubeVideo_shows4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_shows4.likeList.size()]);
				res1 = likeListArry[pos];
				
			}
			if (position >= likeListLength * 4 && position <= likeListLength*5-1) {
				int pos = position - likeListLength * 4;
				// Fifth band. This is the last one, so positions at or past likeListLength*5 get
				// no entry here.
				String[] likeListArry = Constants.ArchiveYouTubeVideo_shows5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_shows5.likeList.size()]);
				res1 = likeListArry[pos];
				
			}

		// A new listener is set on every bind, replacing the one a reused view had. It captures
		// this row's fileUrl, totalComments and position. It sends the file URL under VideoId and
		// the position as a decimal string, and CommentsShowsActivity is started from the hosting
		// activity.
		vi.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(activity.getApplicationContext(),
						CommentsShowsActivity.class);
				String url = fileUrl;
				String commentNumber = totalComments;
				i.putExtra("VideoId", url);
				i.putExtra("position", Integer.toString(position));
				i.putExtra("totalComments",commentNumber);
				activity.startActivity(i);
			}
		});
		
		
		
		
			LinearLayout layout1 = (LinearLayout)vi.findViewById(R.id.linearlayout); 
			// Only the foreground image is cleared here. A no_thumbnail background set during an
			// earlier bind of this view stays in place until something replaces it.
			imageView.setImageDrawable(null);
			// Thumbnail entries are "mediaId~thumbnailUrl"; the image is cached locally under the media id
			if (position >= likeListLength*0 && position <= likeListLength*1-1) {
				// Any exception from splitting, building the path or decoding is printed and
				// swallowed, leaving the image empty and letting the row finish binding.
				try{
					if(Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoThumbnailList!=null && !Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoThumbnailList.isEmpty()){
						// The whole thumbnail list is scanned with no break, so if several entries
						// share the media id, the last usable one decides the image.
						for(String i:Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoThumbnailList){
							// Ids are compared without regard to case, so "AB12" matches "ab12".
							if(i.split("~")[0].equalsIgnoreCase(mediaId)){
								// The part after "~" must exist, be non-empty and not equal
								// Constants.TEXT_SPELLED_NULL; otherwise the placeholder
								// background is shown.
								if(i.split("~").length > 1 && i.split("~")[1] != null && !i.split("~")[1].isEmpty() && !i.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) ){
								// Only the extension of the thumbnail address is used. An entry
								// "42~thumb.png" looks for the file Nagorik/TopShows/42.png under
								// external storage.
								String extension = FilenameUtils.getExtension(i.split("~")[1]);
								File imageFile = new File(
										Environment
												.getExternalStorageDirectory()
										+ "/Nagorik/TopShows/"
										+ mediaId
										+ "."
										+ extension);
								// This adapter only reads the cached file and never fetches it; if
								// the file is absent, the placeholder background is used.
								if (imageFile.exists()) {
									// The full file is decoded on the calling thread on every
									// bind. BitmapFactory.decodeFile returns null for data it
									// cannot decode, which leaves the view with no image.
									Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
									imageView.setImageBitmap(myBitmap);
								}
								else{
									imageView.setBackgroundResource(R.drawable.no_thumbnail);
								}
								
								
							}
								else{
									imageView.setBackgroundResource(R.drawable.no_thumbnail);
									
								}
							}
						}
					}
		}catch(Exception e){
			e.printStackTrace();
		}			
		}
			// Second band. It repeats the shows1 thumbnail logic against shows2's list with the
			// same cache folder and placeholder rules.
			if (position >= likeListLength*1 && position <= likeListLength*2-1) {
				try{
				 int pos = position - likeListLength*1 ;
					if(Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoThumbnailList!=null && !Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoThumbnailList.isEmpty()){
						for(String i:Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoThumbnailList){
							if(i.split("~")[0].equalsIgnoreCase(mediaId)){
							if(i.split("~").length > 1 && i.split("~")[1] != null && !i.split("~")[1].isEmpty() && !i.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) ){
								String extension = FilenameUtils.getExtension(i.split("~")[1]);
								File imageFile = new File(
										Environment
												.getExternalStorageDirectory()
										+ "/Nagorik/TopShows/"
										+ mediaId
										+ "."
										+ extension);
								if (imageFile.exists()) {
									Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
									imageView.setImageBitmap(myBitmap);
								}
								else{
									imageView.setBackgroundResource(R.drawable.no_thumbnail);
								}
								
								
							}
							else{
								imageView.setBackgroundResource(R.drawable.no_thumbnail);
								
							}
							}
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
					
			}
			// Third band, using shows3's thumbnail list.
			if (position >= likeListLength*2 && position <= likeListLength*3-1) {
				try{
				 int pos = position - likeListLength*2 ;
					if(Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoThumbnailList!=null && !Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoThumbnailList.isEmpty()){
						for(String i:Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoThumbnailList){
							if(i.split("~")[0].equalsIgnoreCase(mediaId)){
								
								if(i.split("~").length > 1 && i.split("~")[1] != null && !i.split("~")[1].isEmpty() && !i.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) ){
								String extension = FilenameUtils.getExtension(i.split("~")[1]);
								File imageFile = new File(
										Environment
												.getExternalStorageDirectory()
										+ "/Nagorik/TopShows/"
										+ mediaId
										+ "."
										+ extension);
								if (imageFile.exists()) {
									Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
									imageView.setImageBitmap(myBitmap);
								}
								else{
									imageView.setBackgroundResource(R.drawable.no_thumbnail);
								}
								}
								else{
									imageView.setBackgroundResource(R.drawable.no_thumbnail);
									
								}
							}
							
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}

			}
			// Fourth band, using shows4's thumbnail list.
			if (position >= likeListLength*3 && position <= likeListLength*4-1) {
				try{
				 int pos = position - likeListLength*3 ;
					if(Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoThumbnailList!=null && !Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoThumbnailList.isEmpty()){
						for(String i:Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoThumbnailList){
							if(i.split("~")[0].equalsIgnoreCase(mediaId)){
								
								if(i.split("~").length > 1 && i.split("~")[1] != null && !i.split("~")[1].isEmpty() && !i.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) ){
								String extension = FilenameUtils.getExtension(i.split("~")[1]);
								File imageFile = new File(
										Environment
												.getExternalStorageDirectory()
										+ "/Nagorik/TopShows/"
										+ mediaId
										+ "."
										+ extension);
								if (imageFile.exists()) {
									Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
									imageView.setImageBitmap(myBitmap);
								}
								else{
									imageView.setBackgroundResource(R.drawable.no_thumbnail);
								}
								}
								else{
									imageView.setBackgroundResource(R.drawable.no_thumbnail);
									
								}
							}
							
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}

			}	
			// Fifth band, using shows5's thumbnail list. Rows past this band keep the cleared
			// image.
			if (position >= likeListLength*4 && position <= likeListLength*5-1) {
				try{
				 int pos = position - likeListLength*4 ;
					if(Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoThumbnailList!=null && !Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoThumbnailList.isEmpty()){
						for(String i:Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoThumbnailList){
							if(i.split("~")[0].equalsIgnoreCase(mediaId)){
								
								if(i.split("~").length > 1 && i.split("~")[1] != null && !i.split("~")[1].isEmpty() && !i.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL) ){
								String extension = FilenameUtils.getExtension(i.split("~")[1]);
								File imageFile = new File(
										Environment
												.getExternalStorageDirectory()
										+ "/Nagorik/TopShows/"
										+ mediaId
										+ "."
										+ extension);
								if (imageFile.exists()) {
									Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
									imageView.setImageBitmap(myBitmap);
								}
								else{
									imageView.setBackgroundResource(R.drawable.no_thumbnail);
								}
								}
								else{
									imageView.setBackgroundResource(R.drawable.no_thumbnail);
									
								}
							}
							
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}

			}
		// The texts are set after the thumbnail step, and that step catches its own exceptions, so
		// title and description still appear when it fails.
		txtDes.setText(description);
		txtName.setText( title);

		return vi;
		
	}
	
	
	/**
	 * Expects a top-level JSON array of objects, each with UserKey, Comment and UserName. The
	 * three shared lists are cleared first and then filled in array order, so index i in each list
	 * belongs to the same comment. A missing key throws JSONException partway, leaving the lists
	 * holding only the entries read so far.
	 */
	public void parseCommentsFromJson(String jsonString) throws Exception{
		JSONArray arr = new JSONArray(jsonString);
		Constants.UserComments.usersList.clear();
		Constants.UserComments.commentsList.clear();
		Constants.UserComments.usersNameList.clear();
		for (int i = 0; i < arr.length(); i++) {  
			JSONObject jsnobject = arr.getJSONObject(i);   
			String users = jsnobject.getString("UserKey");   
			String comments = jsnobject.getString("Comment");  
			String usersName = jsnobject.getString("UserName"); 
			Constants.UserComments.usersList.add(users);
			Constants.UserComments.commentsList.add(comments);
			Constants.UserComments.usersNameList.add(usersName);
		}
	}
	
	/**
	 * Same pattern for votes: it clears four shared lists, then appends UserKey, IsVoted, VoteId
	 * and CommentId from each array element so that the lists stay aligned by index. A missing key
	 * stops the parse with the lists partly filled.
	 */
	public void parseVotesFromJson(String jsonString) throws Exception{
		JSONArray arr = new JSONArray(jsonString);
		Constants.VoteList.UserKeyList.clear();
		Constants.VoteList.IsVotedList.clear();
		Constants.VoteList.VoteIdList.clear();
		Constants.VoteList.CommentIdList.clear();
		for (int i = 0; i < arr.length(); i++) {  
			JSONObject jsnobject = arr.getJSONObject(i);   
			String userkey = jsnobject.getString("UserKey");   
			String isvoted = jsnobject.getString("IsVoted");  
			String voteid = jsnobject.getString("VoteId");  
			String commentId = jsnobject.getString("CommentId"); 
			Constants.VoteList.UserKeyList.add(userkey);
			Constants.VoteList.IsVotedList.add(isvoted);
			Constants.VoteList.VoteIdList.add(voteid);
			Constants.VoteList.CommentIdList.add(commentId);
		}
	}
	
	/**
	 * Reads Votes as a string and parses it as an int, so {"Votes":"7"} and {"Votes":7} both store
	 * 7. Text that is not numeric throws NumberFormatException, and the shared value is left
	 * unchanged.
	 */
	public void parseVoteResponseFromJson(String jsonString) throws Exception{
		JSONObject jsonObject = new JSONObject(jsonString);
		Constants.VoteResponse = Integer.parseInt(jsonObject.getString("Votes"));
	}
	
	/**
	 * Passes the URL and parameter string to ServiceManager.CallPostService and returns its
	 * response unchanged; exceptions go to the caller.
	 */
	public String postComment(String url, String param) throws Exception{
		String res = ServiceManager.CallPostService(url, param);
		return res;
	}
	
	/**
	 * Removes a like from VIDEO_ID in each of five top-rated collections: it sets the matching
	 * like flag to "false" and lowers the vote count at the same index. Each collection's URL,
	 * like and vote lists must be aligned by index. Every collection is searched, so a video
	 * listed in several of them is updated in each.
	 */
	public void topRateImpactForTrue(String VIDEO_ID) {
		String[] topRateVideoId = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList
				.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList
						.size()]);
		for (int i = 0; i < topRateVideoId.length; i++) {
			// Matching is exact and case-sensitive, unlike the thumbnail match in getView. The
			// break stops at the first match inside this collection only.
			if (topRateVideoId[i].equals(VIDEO_ID)) {
				String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate1.likeList
						.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.likeList
								.size()]);
				// Uses the index found in the URL list; a like list shorter than the URL list
				// throws ArrayIndexOutOfBoundsException here.
				likelistTopRate[i] = "false";
				// clear followed by addAll rebuilds the contents of the same list object, so any
				// other code holding this list sees the new flag.
				Constants.ArchiveYouTubeVideo_toprate1.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate1.likeList
						.addAll(Arrays.asList(likelistTopRate));

				String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate1.totalVotes
						.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.totalVotes
								.size()]);
				// The count must be numeric or NumberFormatException is thrown. There is no floor,
				// so "5" becomes "4" and "0" becomes "-1".
				int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);
				total_voteTopRate--;
				totalVotesTopRate[i] = Integer.toString(total_voteTopRate);
				Constants.ArchiveYouTubeVideo_toprate1.totalVotes.clear();
				Constants.ArchiveYouTubeVideo_toprate1.totalVotes
						.addAll(Arrays.asList(totalVotesTopRate));
				break;
			}
		}

		// Same update in the second top-rated collection, searched even when the first one
		// matched.
		String[] topRateVideoId1 = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList
				.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList
						.size()]);
		for (int i = 0; i < topRateVideoId1.length; i++) {
			if (topRateVideoId1[i].equals(VIDEO_ID)) {
				String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate2.likeList
						.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.likeList
								.size()]);
				likelistTopRate[i] = "false";
				Constants.ArchiveYouTubeVideo_toprate2.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate2.likeList
						.addAll(Arrays.asList(likelistTopRate));

				String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate2.totalVotes
						.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.totalVotes
								.size()]);
				int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);
				total_voteTopRate--;
				totalVotesTopRate[i] = Integer.toString(total_voteTopRate);
				Constants.ArchiveYouTubeVideo_toprate2.totalVotes.clear();
				Constants.ArchiveYouTubeVideo_toprate2.totalVotes
						.addAll(Arrays.asList(totalVotesTopRate));
				break;
			}
		}

		// Same update in the third top-rated collection.
		String[] topRateVideoId2 = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList
				.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList
						.size()]);
		for (int i = 0; i < topRateVideoId2.length; i++) {
			if (topRateVideoId2[i].equals(VIDEO_ID)) {
				String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate3.likeList
						.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.likeList
								.size()]);
				likelistTopRate[i] = "false";
				Constants.ArchiveYouTubeVideo_toprate3.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate3.likeList
						.addAll(Arrays.asList(likelistTopRate));

				String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate3.totalVotes
						.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.totalVotes
								.size()]);
				int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);
				total_voteTopRate--;
				totalVotesTopRate[i] = Integer.toString(total_voteTopRate);
				Constants.ArchiveYouTubeVideo_toprate3.totalVotes.clear();
				Constants.ArchiveYouTubeVideo_toprate3.totalVotes
						.addAll(Arrays.asList(totalVotesTopRate));
				break;
			}
		}
		// Same update in the fourth top-rated collection.
		String[] topRateVideoId3 = Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList
				.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList
						.size()]);
		for (int i = 0; i < topRateVideoId3.length; i++) {
			if (topRateVideoId3[i].equals(VIDEO_ID)) {
				String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate4.likeList
						.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.likeList
								.size()]);
				likelistTopRate[i] = "false";
				Constants.ArchiveYouTubeVideo_toprate4.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate4.likeList
						.addAll(Arrays.asList(likelistTopRate));

				String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate4.totalVotes
						.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.totalVotes
								.size()]);
				int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);
				total_voteTopRate--;
				totalVotesTopRate[i] = Integer.toString(total_voteTopRate);
				Constants.ArchiveYouTubeVideo_toprate4.totalVotes.clear();
				Constants.ArchiveYouTubeVideo_toprate4.totalVotes
						.addAll(Arrays.asList(totalVotesTopRate));
				break;
			}
		}
		// Same update in the fifth and last top-rated collection. If the id appears in none of
		// them, nothing changes.
		String[] topRateVideoId4 = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList
				.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList
						.size()]);
		for (int i = 0; i < topRateVideoId4.length; i++) {
			if (topRateVideoId4[i].equals(VIDEO_ID)) {
				String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate5.likeList
						.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.likeList
								.size()]);
				likelistTopRate[i] = "false";
				Constants.ArchiveYouTubeVideo_toprate5.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate5.likeList
						.addAll(Arrays.asList(likelistTopRate));

				String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate5.totalVotes
						.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.totalVotes
								.size()]);
				int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);
				total_voteTopRate--;
				totalVotesTopRate[i] = Integer.toString(total_voteTopRate);
				Constants.ArchiveYouTubeVideo_toprate5.totalVotes.clear();
				Constants.ArchiveYouTubeVideo_toprate5.totalVotes
						.addAll(Arrays.asList(totalVotesTopRate));
				break;
			}
		}

	}

	/**
	 * Mirror of topRateImpactForTrue: in each of five top-rated collections it sets the first
	 * matching like flag to "true" and raises the vote count at that index, so "5" becomes "6". It
	 * has the same index-alignment and numeric-count requirements.
	 */
	public void topRateImpactForFalse(String VIDEO_ID) {
		String[] topRateVideoId = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.size()]);
		for (int i = 0; i < topRateVideoId.length; i++) {
			if (topRateVideoId[i].equals(VIDEO_ID)) {
				String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.likeList.size()]);
				// The index comes from the URL list, so the like list must be at least as long as
				// the URL list.
				likelistTopRate[i] = "true";
				Constants.ArchiveYouTubeVideo_toprate1.likeList.clear();
				// The like list is rebuilt in place, keeping the same list object other code may
				// hold.
				Constants.ArchiveYouTubeVideo_toprate1.likeList.addAll(Arrays.asList(likelistTopRate));

				String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate1.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.totalVotes.size()]);
				// Parses and increments the stored count; non-numeric text throws
				// NumberFormatException.
				int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);
				total_voteTopRate++;
				totalVotesTopRate[i] = Integer.toString(total_voteTopRate);
				Constants.ArchiveYouTubeVideo_toprate1.totalVotes.clear();
				Constants.ArchiveYouTubeVideo_toprate1.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
				break;
			}
		}

		// Same update in the second top-rated collection.
		String[] topRateVideoId1 = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size()]);
		for (int i = 0; i < topRateVideoId1.length; i++) {
			if (topRateVideoId1[i].equals(VIDEO_ID)) {
				String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.likeList.size()]);
				likelistTopRate[i] = "true";
				Constants.ArchiveYouTubeVideo_toprate2.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate2.likeList.addAll(Arrays.asList(likelistTopRate));

				String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate2.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.totalVotes.size()]);
				int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);
				total_voteTopRate++;
				totalVotesTopRate[i] = Integer.toString(total_voteTopRate);
				Constants.ArchiveYouTubeVideo_toprate2.totalVotes.clear();
				Constants.ArchiveYouTubeVideo_toprate2.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
				break;
			}
		}

		// Same update in the third top-rated collection.
		String[] topRateVideoId2 = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size()]);
		for (int i = 0; i < topRateVideoId2.length; i++) {
			if (topRateVideoId2[i].equals(VIDEO_ID)) {
				String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.likeList.size()]);
				likelistTopRate[i] = "true";
				Constants.ArchiveYouTubeVideo_toprate3.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate3.likeList.addAll(Arrays.asList(likelistTopRate));

				String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate3.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.totalVotes.size()]);
				int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);
				total_voteTopRate++;
				totalVotesTopRate[i] = Integer.toString(total_voteTopRate);
				Constants.ArchiveYouTubeVideo_toprate3.totalVotes.clear();
				Constants.ArchiveYouTubeVideo_toprate3.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
				break;
			}
		}
		// Same update in the fourth top-rated collection.
		String[] topRateVideoId3 = Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.size()]);
		for (int i = 0; i < topRateVideoId3.length; i++) {
			if (topRateVideoId3[i].equals(VIDEO_ID)) {
				String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.likeList.size()]);
				likelistTopRate[i] = "true";
				Constants.ArchiveYouTubeVideo_toprate4.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate4.likeList.addAll(Arrays.asList(likelistTopRate));

				String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate4.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.totalVotes.size()]);
				int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);
				total_voteTopRate++;
				totalVotesTopRate[i] = Integer.toString(total_voteTopRate);
				Constants.ArchiveYouTubeVideo_toprate4.totalVotes.clear();
				Constants.ArchiveYouTubeVideo_toprate4.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
				break;
			}
		}
		// Same update in the fifth top-rated collection.
		String[] topRateVideoId4 = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.size()]);
		for (int i = 0; i < topRateVideoId4.length; i++) {
			if (topRateVideoId4[i].equals(VIDEO_ID)) {
				String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.likeList.size()]);
				likelistTopRate[i] = "true";
				Constants.ArchiveYouTubeVideo_toprate5.likeList.clear();
				Constants.ArchiveYouTubeVideo_toprate5.likeList.addAll(Arrays.asList(likelistTopRate));

				String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate5.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.totalVotes.size()]);
				int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);
				total_voteTopRate++;
				totalVotesTopRate[i] = Integer.toString(total_voteTopRate);
				Constants.ArchiveYouTubeVideo_toprate5.totalVotes.clear();
				Constants.ArchiveYouTubeVideo_toprate5.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
				break;
			}
		}
	}
}

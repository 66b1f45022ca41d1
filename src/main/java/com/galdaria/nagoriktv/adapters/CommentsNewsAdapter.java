/*
 * Builds one list row per comment from three parallel arrays, showing the user name and comment
 * text in app fonts on alternating backgrounds. Each row's like icon, like count and origin id are
 * passed with this adapter to the hosting CommentsVideoActivity through bindCommentLike, so the
 * adapter's context must be that activity. The class also parses vote JSON into the static
 * parallel lists in Constants.VoteList and Constants.CommentVoteList, shared with any other code
 * reading them, and forwards comment posts to ServiceManager.
 */
package com.galdaria.nagoriktv.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdaria.nagoriktv.CommentsVideoActivity;
import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentsNewsAdapter extends BaseAdapter {

	Context context;
	/**
	 * Users, Comments and CommentOriginIds are parallel: entry i of each belongs to row i.
	 */
	String Users[];
	String Comments[];
	Typeface layoutFonts, headerFonts;
	String VIDEO_ID;
	String CommentOriginIds[];

	/**
	 * The arrays are kept by reference, not copied. Comments and CommentOriginIds must be at least
	 * as long as Users, or getView throws ArrayIndexOutOfBoundsException for the last rows.
	 */
	public CommentsNewsAdapter(Context context, String[] Users,
			String[] Comments, String video_id, String[] CommentOriginIds) {
		super();
		this.context = context;
		this.Users = Users;
		this.Comments = Comments;
		this.VIDEO_ID = video_id;
		this.CommentOriginIds = CommentOriginIds;

	}

	@Override
	public int getCount() {
		// The row count comes only from Users; with five users the list requests positions 0 to 4
		// from all three arrays.
		return Users.length;
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself, boxed as an Integer, rather than comment data.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Each call inflates a fresh row from item_comments, using parent only for layout
		// parameters.
		View itemView = inflater.inflate(R.layout.item_comments, parent, false);

		TextView txtUsers = (TextView) itemView.findViewById(R.id.text_users);
		TextView txtComments = (TextView) itemView
				.findViewById(R.id.text_comments);
		// Fonts are looked up on every row and stored in the fields, overwriting the previous
		// row's pair.
		layoutFonts = AppFontUtils.getBodyFont(context);
		headerFonts = AppFontUtils.getHeaderFont(context);

		txtUsers.setTypeface(headerFonts);
		txtComments.setTypeface(layoutFonts);

	
		LinearLayout layout = (LinearLayout) itemView
				.findViewById(R.id.linearlayout_comments);

		// Odd positions get the first colour and even ones the second, e.g. position 1 takes the
		// first and position 2 the second.
		if (position % 2 == 1) {
			itemView.setBackgroundColor(Color.parseColor("#ffffff"));
		} else {
			itemView.setBackgroundColor(Color.parseColor("#f9f9f9"));
		}

		// ========== LIKE ICON FEATURE STARTS HERE ========= //
		final String commentOriginId = CommentOriginIds[position];
		// The icon and count found here go, with the row's origin id and this adapter, to
		// bindCommentLike; a context that is not a CommentsVideoActivity makes the cast throw
		// ClassCastException.
		final ImageView likeIcon = (ImageView) itemView
				.findViewById(R.id.commentLikeIcon);
		final TextView likeNumber = (TextView) itemView
				.findViewById(R.id.commentLikeNumber);
		((CommentsVideoActivity) context).bindCommentLike(this, commentOriginId, likeIcon, likeNumber);

		// ======================================================== //

		// Setting the comments for ListView

		txtUsers.setText(Users[position]);
		// Name and comment come from the same index, so they stay paired only while the arrays are
		// aligned.
		txtComments.setText(Comments[position]);

		return itemView;
	}

	/*
	 * This method is used to parse json data and set values in arraylist for
	 * CommeVotes
	 */

	public void parseVotesFromJson(String result) throws Exception {
		// Malformed text throws JSONException here, before any list is cleared.
		JSONArray jArray = new JSONArray(result);

		// clear arraylists to fill data

		Constants.VoteList.UserKeyList.clear();
		// All four lists are cleared together so they stay equal in length; if a later object
		// lacks a key, getString throws and the lists keep only the entries read so far.
		Constants.VoteList.IsVotedList.clear();
		Constants.VoteList.VoteIdList.clear();
		Constants.VoteList.CommentIdList.clear();

		// Walks from the last element to the first, so the lists hold entries in reverse JSON
		// order: an array [A, B, C] yields [C, B, A]. Index k of every list comes from the same
		// object.
		for (int i = jArray.length() - 1; i >= 0; i--) {
			JSONObject jo = jArray.getJSONObject(i);

			String userKey = jo.getString("UserKey");
			String isVoted = jo.getString("IsVoted");
			String voteId = jo.getString("VoteId");
			String commentId = jo.getString("CommentId");

			Constants.VoteList.UserKeyList.add(userKey);
			Constants.VoteList.IsVotedList.add(isVoted);
			Constants.VoteList.VoteIdList.add(voteId);
			Constants.VoteList.CommentIdList.add(commentId);

		}
	}

	/*
	 * This method is used to parse json data and set values in arraylist for
	 * VoteComments
	 */

	public void parseVotesFromJson2(String result) throws Exception {
		// Same parsing as parseVotesFromJson, but it fills the separate Constants.CommentVoteList
		// lists.
		JSONArray jArray = new JSONArray(result);

		// clear arraylists to fill data

		Constants.CommentVoteList.UserKeyList.clear();
		Constants.CommentVoteList.IsVotedList.clear();
		Constants.CommentVoteList.VoteIdList.clear();
		Constants.CommentVoteList.CommentIdList.clear();

		// Reverse walk again: the last JSON object lands at index 0 of each list.
		for (int i = jArray.length() - 1; i >= 0; i--) {
			JSONObject jo = jArray.getJSONObject(i);

			String userKey = jo.getString("UserKey");
			String isVoted = jo.getString("IsVoted");
			String voteId = jo.getString("VoteId");
			String commentId = jo.getString("CommentId");

			Constants.CommentVoteList.UserKeyList.add(userKey);
			Constants.CommentVoteList.IsVotedList.add(isVoted);
			Constants.CommentVoteList.VoteIdList.add(voteId);
			Constants.CommentVoteList.CommentIdList.add(commentId);

		}
	}

	public void postComment(String path, String json) throws Exception {
		// Path and body go straight to ServiceManager, and any exception it throws reaches the
		// caller.
		ServiceManager.CallPostService(path, json);
	}

}

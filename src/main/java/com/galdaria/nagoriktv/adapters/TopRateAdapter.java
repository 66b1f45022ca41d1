/*
 * Binds rows of top-rated videos to a list, and also parses server JSON into shared static lists
 * in Constants. Each row is a map in data with keys title, description, mediaId, totalVotes,
 * totalComments, isLiked and fileUrl. getView fills in the text, the like count and a cached
 * thumbnail, and a tap opens CommentsTopsActivity for that video. Positions fall into consecutive
 * groups of likeListLength rows, and group k takes its like entry and thumbnail list from the
 * matching ArchiveYouTubeVideo_toprateK holder. The parse methods replace the contents of
 * Constants.UserComments, Constants.VoteList and Constants.VoteResponse for other code to read.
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

import com.galdaria.nagoriktv.CommentsTopsActivity;
import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.managers.ServiceManager;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class TopRateAdapter extends BaseAdapter {

    /**
     * Rebuilds the three parallel comment lists from a JSON array of objects with UserKey, Comment
     * and UserName, so index i in each list belongs to the same comment. The array is parsed
     * before the lists are cleared, so text that cannot be parsed throws and leaves the lists as
     * they were. A missing key throws partway through the loop and leaves only the entries added
     * so far. An empty array leaves all three lists empty.
     */
    public void parseCommentsFromJson(String jsonString) throws Exception{
        //Parse JSON
        JSONArray jsonArray = new JSONArray(jsonString);
        Constants.UserComments.usersList.clear();
        Constants.UserComments.commentsList.clear();
        Constants.UserComments.usersNameList.clear();

        for(int i = 0; i<jsonArray.length(); i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String users = jsonObject.getString("UserKey");
            String comments = jsonObject.getString("Comment");
            String usersName = jsonObject.getString("UserName");

            Constants.UserComments.usersList.add(users);
            Constants.UserComments.commentsList.add(comments);
            Constants.UserComments.usersNameList.add(usersName);

        }


    }

    /**
     * Follows the same pattern as the comment parser. Four parallel lists are filled in array
     * order from UserKey, IsVoted, VoteId and CommentId, and every value is kept as text, so
     * IsVoted is a string, not a boolean.
     */
    public void parseVotesFromJson(String jsonString) throws Exception{
        //Parse JSON
        JSONArray jsonArray = new JSONArray(jsonString);
        Constants.VoteList.UserKeyList.clear();
        Constants.VoteList.IsVotedList.clear();
        Constants.VoteList.VoteIdList.clear();
        Constants.VoteList.CommentIdList.clear();

        for(int i = 0; i<jsonArray.length(); i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String userkey = jsonObject.getString("UserKey");
            String isvoted = jsonObject.getString("IsVoted");
            String voteid = jsonObject.getString("VoteId");
            String commentId = jsonObject.getString("CommentId");

            Constants.VoteList.UserKeyList.add(userkey);
            Constants.VoteList.IsVotedList.add(isvoted);
            Constants.VoteList.VoteIdList.add(voteid);
            Constants.VoteList.CommentIdList.add(commentId);
        }
    }

    /**
     * Expects an object whose Votes field reads as a decimal integer, so {"Votes":"7"} stores 7 in
     * Constants.VoteResponse. org.json's getString also turns a numeric value into text, so
     * {"Votes":7} gives 7 as well. Text that is not an integer throws NumberFormatException and
     * leaves the previous value in place.
     */
    public void parseVoteResponseFromJson(String jsonString) throws Exception{
        //Parse JSON
        JSONObject object = new JSONObject(jsonString);

        Constants.VoteResponse = Integer.parseInt(String.valueOf(object.getString("Votes")));


    }

    /**
     * Passes url and comment to ServiceManager.CallPostService and returns its response unchanged;
     * any exception from that call reaches the caller.
     */
    public String postComment (String url,String comment) throws Exception {
        String res = ServiceManager.CallPostService(url, comment);
        return res;
    }


    String res = "";
    /**
     * Receives the like-list entry of whichever row getView drew last, so it only ever reflects
     * the most recent row.
     */
    String res1 = "";

    /**
     * Each instance takes its inflater from its own activity.
     */
    public TopRateAdapter(Activity a, ArrayList<HashMap<String, String>> d,int page) {
        activity = a;
        data = d;
        // The inflater is fetched once here and reused for every row that getView inflates.
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.page = page;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the row's map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    /**
     * Both fonts are fetched again from AppFontUtils on every getView call and kept here only
     * between calls.
     */
    Typeface headerFonts;
    Typeface layoutFonts;

    SharedPreferences preferencesForLikedVideoId;

    /**
     * Read once while the adapter is being constructed, from group 1's likeList. Every group
     * boundary in getView is a multiple of this value, so later changes to that list do not move
     * the boundaries.
     */
    int likeListLength = Constants.ArchiveYouTubeVideo_toprate1.likeList.size();

    int page;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Recycled rows keep whatever text the previous row set unless a later step overwrites it;
        // the image is cleared below.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_heads, null);

        HashMap<String, String> song = new HashMap<String, String>();
        song = data.get(position);

        // Values come straight from the row map, and a missing key gives null.
        final String title = song.get("title");
        String description = song.get("description");
        String mediaId = song.get("mediaId");
        final String totalVotes = song.get("totalVotes");
        final String totalComments = song.get("totalComments");
        String isLiked = song.get("isLiked");
        final String fileUrl = song.get("fileUrl");



        // Odd positions are white and even positions light grey, so position 0 is #f9f9f9 and
        // position 1 is #ffffff. Both branches set a colour, so a recycled view never keeps its
        // old stripe.
        if (position % 2 == 1) {
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#f9f9f9"));
        }



        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView2);
        imageView.setImageDrawable(null);
        TextView txtName = (TextView) convertView.findViewById(R.id.textView3);
        TextView txtDes = (TextView) convertView.findViewById(R.id.textView4);

        layoutFonts = AppFontUtils.getBodyFont(activity);
        headerFonts = AppFontUtils.getHeaderFont(activity);

        txtName.setTypeface(headerFonts);
        txtDes.setTypeface(layoutFonts);



        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout_main);

        TextView likesNumber = (TextView) convertView.findViewById(R.id.likesNumber);

        // totalVotes must parse as an int, or parseInt throws and the row cannot be drawn. Only
        // counts above 1 take the plural: "2 Likes", but "1 Like" and "0 Like".
        if (Integer.parseInt(totalVotes) > 1) {
            likesNumber.setText(totalVotes + " Likes");
        }
        else {
            likesNumber.setText(totalVotes + " Like");

        }


        // Group k covers positions k*likeListLength through (k+1)*likeListLength-1, and
        // mainPosition is the offset within that group. With likeListLength 10, position 23 falls
        // in the multiplier-2 range 20 to 29, so mainPosition is 3 and res1 comes from toprate3's
        // likeList. If likeListLength is 0, or the position is five times likeListLength or more,
        // no range matches and res1 keeps its previous value.
        if (position >= likeListLength * 0 && position <= (likeListLength * 1 - 1)) {

            int mainPosition = position - likeListLength * 0;

            // A fresh array copy of the like list is built each time a row in this group is drawn.
            String[] likeListArry = Constants.ArchiveYouTubeVideo_toprate1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.likeList.size()]);

            res1 = likeListArry[mainPosition];


        }

        if (position >= likeListLength * 1 && position <= (likeListLength * 2 - 1)) {

            int mainPosition = position - likeListLength * 1;

            String[] likeListArry = Constants.ArchiveYouTubeVideo_toprate2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.likeList.size()]);

            res1 = likeListArry[mainPosition];


        }

        if (position >= likeListLength * 2 && position <= (likeListLength * 3 - 1)) {

            int mainPosition = position - likeListLength * 2;

            String[] likeListArry = Constants.ArchiveYouTubeVideo_toprate3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.likeList.size()]);

            res1 = likeListArry[mainPosition];


        }

        if (position >= likeListLength * 3 && position <= (likeListLength * 4 - 1)) {

            int mainPosition = position - likeListLength * 3;

            String[] likeListArry = Constants.ArchiveYouTubeVideo_toprate4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.likeList.size()]);

            res1 = likeListArry[mainPosition];

        }

        if (position >= likeListLength * 4 && position <= (likeListLength * 5 - 1)) {

            int mainPosition = position - likeListLength * 4;

            String[] likeListArry = Constants.ArchiveYouTubeVideo_toprate5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.likeList.size()]);

            res1 = likeListArry[mainPosition];

        }

        // The listener captures this row's fileUrl, totalComments and position, so a recycled view
        // gets a new listener that replaces the previous row's. fileUrl goes into the VideoId
        // extra, and the position is sent as a decimal string such as "4".
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The Intent names its target through the application context but is started from
                // the activity, so no new-task flag is needed.
                Intent i = new Intent(activity.getApplicationContext(), CommentsTopsActivity.class);

                String url = fileUrl;
                String commentNumber = totalComments;


                i.putExtra("VideoId", url);
                i.putExtra("position", Integer.toString(position));
                i.putExtra("totalComments",commentNumber);


                activity.startActivity(i);
            }
        });

        LinearLayout layout1 = (LinearLayout) convertView.findViewById(R.id.linearlayout);

        // Thumbnail entries have the form "mediaId~imageName", and only the first part is matched,
        // ignoring case. The cached file is named after mediaId, with the extension taken from
        // imageName. For example, "123~pic.jpg" maps to <external
        // storage>/Nagorik/TopRated/123.jpg. When no entry matches, the image view shows no
        // bitmap.
        if (position >= likeListLength*0 && position <= likeListLength*1-1){

                // Any exception during the lookup or the decode is printed and swallowed, so the
                // row still gets its text below. Every matching entry is handled in turn, so if
                // several entries share the mediaId, the last one decides the image.
                try {
                    if (Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoThumbnailList != null && !Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoThumbnailList.isEmpty()) {
                        for (String eachString : Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoThumbnailList) {
                            if (eachString.split("~")[0].equalsIgnoreCase(mediaId)) {

                                // The name part must exist, be non-empty and not equal
                                // Constants.TEXT_SPELLED_NULL ignoring case; otherwise only the
                                // placeholder background is set. When the cached file exists its
                                // bitmap becomes the image; when the file is absent, only the
                                // placeholder background is set.
                                if (eachString.split("~").length > 1 && eachString.split("~")[1] != null && !eachString.split("~")[1].isEmpty() && !eachString.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)) {
                                    String extrn = FilenameUtils.getExtension(eachString.split("~")[1]);
                                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopRated/" + mediaId + "." + extrn);
                                    if (imgFile.exists()) {
                                        // The file is decoded at full size on each draw of the
                                        // row. decodeFile returns null for a file it cannot
                                        // decode, which leaves the view without a bitmap.
                                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        imageView.setImageBitmap(myBitmap);
                                    } else {
                                        imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                    }
                                } else {
                                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

        }

        // Groups 2 to 5 repeat group 1's lookup, each against its own holder's thumbnail list. The
        // file path depends only on mediaId and the extension, so every group reads from the one
        // TopRated folder.
        if (position >= likeListLength*1 && position <= likeListLength*2-1){
            int i = likeListLength*1;
            try {

                    int index = position-i;

                    if (Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoThumbnailList != null && !Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoThumbnailList.isEmpty()) {
                        for (String eachString : Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoThumbnailList) {
                            if (eachString.split("~")[0].equalsIgnoreCase(mediaId)) {

                                if (eachString.split("~").length > 1 && eachString.split("~")[1] != null && !eachString.split("~")[1].isEmpty() && !eachString.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)) {
                                    String extrn = FilenameUtils.getExtension(eachString.split("~")[1]);
                                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopRated/" + mediaId + "." + extrn);
                                    if (imgFile.exists()) {
                                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        imageView.setImageBitmap(myBitmap);
                                    } else {
                                        imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                    }
                                } else {
                                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }
                        }
                    }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (position >= likeListLength*2 && position <= likeListLength*3-1){
            int i = likeListLength*2;
            try {

                    int index = position-i;

                    if (Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoThumbnailList != null && !Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoThumbnailList.isEmpty()) {
                        for (String eachString : Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoThumbnailList) {
                            if (eachString.split("~")[0].equalsIgnoreCase(mediaId)) {

                                if (eachString.split("~").length > 1 && eachString.split("~")[1] != null && !eachString.split("~")[1].isEmpty() && !eachString.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)) {
                                    String extrn = FilenameUtils.getExtension(eachString.split("~")[1]);
                                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopRated/" + mediaId + "." + extrn);
                                    if (imgFile.exists()) {
                                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        imageView.setImageBitmap(myBitmap);
                                    } else {
                                        imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                    }
                                } else {
                                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }
                        }
                    }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (position >= likeListLength*3 && position <= likeListLength*4-1){
            int i = likeListLength*3;
            try {

                    int index = position-i;

                    if (Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoThumbnailList != null && !Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoThumbnailList.isEmpty()) {
                        for (String eachString : Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoThumbnailList) {
                            if (eachString.split("~")[0].equalsIgnoreCase(mediaId)) {

                                if (eachString.split("~").length > 1 && eachString.split("~")[1] != null && !eachString.split("~")[1].isEmpty() && !eachString.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)) {
                                    String extrn = FilenameUtils.getExtension(eachString.split("~")[1]);
                                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopRated/" + mediaId + "." + extrn);
                                    if (imgFile.exists()) {
                                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        imageView.setImageBitmap(myBitmap);
                                    } else {
                                        imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                    }
                                } else {
                                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }
                        }
                    }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (position >= likeListLength*4 && position <= likeListLength*5-1){
            int i = likeListLength*4;
            try {

                    int index = position-i;

                    if (Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoThumbnailList != null && !Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoThumbnailList.isEmpty()) {
                        for (String eachString : Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoThumbnailList) {
                            if (eachString.split("~")[0].equalsIgnoreCase(mediaId)) {

                                if (eachString.split("~").length > 1 && eachString.split("~")[1] != null && !eachString.split("~")[1].isEmpty() && !eachString.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)) {
                                    String extrn = FilenameUtils.getExtension(eachString.split("~")[1]);
                                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopRated/" + mediaId + "." + extrn);
                                    if (imgFile.exists()) {
                                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        imageView.setImageBitmap(myBitmap);
                                    } else {
                                        imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                    }
                                } else {
                                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }
                        }
                    }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The text is set last and on every call, so a recycled view never keeps the previous
        // row's title or description, even when the thumbnail lookup fails.
        txtDes.setText(description);
        txtName.setText(title);

        return convertView;
    }


    /**
     * The activity supplies the inflater, the fonts and the context for opening comments. data
     * holds one map per row, and its size is the row count.
     */
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater = null;
}

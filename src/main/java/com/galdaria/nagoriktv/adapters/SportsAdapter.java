/*
 * Binds sports video rows to a list view and keeps shared like, vote and comment state in the
 * static lists of Constants. getView takes each row's map from the data list and shows its title,
 * description and like count. It loads the thumbnail from a local TopSports folder and sets a tap
 * handler that opens the comments screen. Row positions are split into blocks of likeListLength,
 * and block N uses the (N+1)th sports list for both the like flag and the thumbnail entries. The
 * parse methods replace the contents of the shared comment and vote lists. The top-rate methods
 * rewrite the like flag and vote count of one video in place across five top-rate lists.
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

import com.galdaria.nagoriktv.CommentsSpotrsActivity;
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
 * A ListView calls getCount and then getView for each visible position, so getView must rebuild
 * every part of a row it touches, because the view it gets may still hold another row's state.
 */
public class  SportsAdapter extends BaseAdapter {


    /**
     * res1 receives the like flag of the row bound most recently in getView. As a field it is
     * shared by all rows and keeps its last value when no position block matches. postComment
     * declares its own local res, which hides this field.
     */
    String res="";
    String res1="";
    SharedPreferences preferencesForLikedVideoId;

    /**
     * A field initializer, so it runs once when the adapter is built and fixes the block size for
     * every later getView call. If sports1 held 10 flags at that moment, positions 0-9 map to
     * sports1, 10-19 to sports2 and so on up to 49, even if the list changes size later.
     */
    int likeListLength= Constants.ArchiveYouTubeVideo_sports1.likeList.size();

    private Activity activity;
    /**
     * One map per row. getView reads the keys title, description, mediaId, totalVotes,
     * totalComments, isLiked and fileUrl, and a missing key reads as null.
     */
    private ArrayList<HashMap<String, String>> data;
    /**
     * Obtained from this adapter's activity in the constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * Fetched again on every getView call rather than once in the constructor.
     */
    Typeface layoutFonts,headerFonts;
    int page ;

    /**
     * Keeps the caller's list reference itself, so later edits to that list appear after the list
     * view is told the data changed. The inflater is looked up here and is needed before any
     * getView call.
     */
    public SportsAdapter(Activity a, ArrayList<HashMap<String, String>> d, int pageNumber) {
        activity = a;
        data = d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        page = pageNumber;
    }

    /**
     * The row count is exactly the size of the data list, so every position passed to getView
     * indexes into it.
     */
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself, boxed, not the row's map, so code that needs row data must read
     * the data list directly.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row in a fixed order: background, fonts, like count text, like flag into res1, tap
     * handler, thumbnail, and finally title and description.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled view is reused as is, which is why the image is cleared further down before a
        // new thumbnail is looked up.
        if(convertView == null)
            vi = inflater.inflate(R.layout.item_heads, null);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The empty map made on the line above is discarded; from here on the row's own map from
        // the data list is used.
        hashMap = data.get(position);
        String title = hashMap.get("title");
        final String description = hashMap.get("description");
        final String  mediaId = hashMap.get("mediaId");
        String totalVotes = hashMap.get("totalVotes");
        String totalComments = hashMap.get("totalComments");
        String s=hashMap.get("isLiked");
        final String fileUrl=hashMap.get("fileUrl");

        // Alternates row shades by parity, so position 3 is white and position 4 is the light
        // grey.
        if (position % 2 == 1) {
            vi.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            vi.setBackgroundColor(Color.parseColor("#f9f9f9"));
        }

        final ImageView imageView=(ImageView)vi.findViewById(R.id.imageView2); // thumb image
        TextView txtName=(TextView)vi.findViewById(R.id.textView3); // title
        TextView txtDes=(TextView)vi.findViewById(R.id.textView4); // description
        layoutFonts= AppFontUtils.getBodyFont(activity);
        headerFonts= AppFontUtils.getHeaderFont(activity);

        txtName.setTypeface(headerFonts);
        txtDes.setTypeface(layoutFonts);


        LinearLayout layout=(LinearLayout)vi.findViewById(R.id.layout_main);

        TextView likesNumber=(TextView)vi.findViewById(R.id.likesNumber);
        // The count must parse as an int. Otherwise parseInt throws and getView ends with that
        // exception. "5" shows "5 Likes", while "1" and "0" both show the singular, as "1 Like"
        // and "0 Like".
        if(Integer.parseInt(totalVotes)>1)
        {
            likesNumber.setText(totalVotes + " Likes");
        }
        else
        {
            likesNumber.setText(totalVotes + " Like");
        }


        // Each sports list holds likeListLength items; pick the list that covers this position
        if(position>=likeListLength*0&&position<= likeListLength *1-1){
            // Offset inside the first block. With likeListLength 10, position 7 reads index 7 of
            // the sports1 flags. This block stays in range while sports1 keeps the size it had
            // when the adapter was built.
            int pos=position-likeListLength*0;

            // Copies the whole list into an array on each call only to read one element by index.
            String likeListArry[]=Constants.ArchiveYouTubeVideo_sports1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_sports1.likeList.size()]);
            res1=likeListArry[pos];

        }
        // With likeListLength 10, position 13 falls here and reads index 3 of sports2. Sports2
        // needs at least likeListLength entries, or the array read throws. If likeListLength is 0,
        // no block matches any position and res1 keeps its previous value.
        if(position>=likeListLength*1&&position<= likeListLength *2-1){
            int pos=position-likeListLength*1;

            String likeListArry[]=Constants. ArchiveYouTubeVideo_sports2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_sports2.likeList.size()]);
            res1=likeListArry[pos];

        }

        // Third block. With likeListLength 10, positions 20-29 read sports3 at indexes 0-9.
        if(position>=likeListLength*2&&position<= likeListLength *3-1){
            int pos=position-likeListLength*2;

            String likeListArry[]=Constants.ArchiveYouTubeVideo_sports3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_sports3.likeList.size()]);
            res1=likeListArry[pos];

        }

        // Fourth block, positions 30-39 for a block size of 10, read from sports4.
        if(position>=likeListLength*3&&position<= likeListLength *4-1){
            int pos=position-likeListLength*3;

            String likeListArry[]=Constants.ArchiveYouTubeVideo_sports4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_sports4.likeList.size()]);
            res1=likeListArry[pos];
        }
        // Last block. Positions at or beyond five times likeListLength match none of the five
        // blocks, so res1 is left as it was.
        if(position>=likeListLength*4&&position<= likeListLength *5-1){
            int pos=position-likeListLength*4;

            String likeListArry[]=Constants. ArchiveYouTubeVideo_sports5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_sports5.likeList.size()]);
            res1=likeListArry[pos];
        }



        // Each bind sets a new listener on the view, which replaces the one a recycled view
        // carried from its earlier row. The anonymous class captures this row's fileUrl, position
        // and totalComments as they were when it was bound.
        vi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The comments screen receives the video's fileUrl as "VideoId", the row position
                // as a decimal string such as "12", and the comment count string unchanged.
                Intent i = new Intent(activity.getApplicationContext(), CommentsSpotrsActivity.class);
                String url=fileUrl;

                String commentNumber=totalComments;
                i.putExtra("VideoId", url);
                i.putExtra("position",Integer.toString(position));
                i.putExtra("totalComments",commentNumber);
                activity.startActivity(i);
            }
        });

        LinearLayout layout1=(LinearLayout)vi.findViewById(R.id.linearlayout);
        // Clears any bitmap left by an earlier row. If no list entry matches this mediaId, the row
        // then shows no thumbnail image.
        imageView.setImageBitmap(null);

        // Thumbnail entries are "mediaId~thumbnailUrl"; the image is read from the local TopSports folder
        if(position>=likeListLength*0&&position<= likeListLength *1-1){

            // First block: thumbnails come from the sports1 thumbnail list, which is searched by
            // mediaId rather than by the offset used for the like flags.
            try{
                // A null or empty list skips the search, leaving the image cleared.
                if (Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoThumbnailList != null && !Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoThumbnailList.isEmpty()){
                    // The loop does not stop at a match, so if several entries share the mediaId
                    // the last one decides the image.
                    for(String currentItem : Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoThumbnailList){
                        // Entries look like "abc~images/thumb.jpg": the part before the first "~"
                        // is compared to mediaId ignoring case, so "ABC" also matches.
                        if(currentItem.split("~")[0].equalsIgnoreCase(mediaId)){
                            // The part after "~" must exist, be non-empty and not equal
                            // Constants.TEXT_SPELLED_NULL, ignoring case. Only then is the local
                            // file tried.
                            if (currentItem.split("~").length>1 && currentItem.split("~")[1] != null && !currentItem.split("~")[1].isEmpty() && !currentItem.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)){
                                // Only the extension of the second part is used. For
                                // "images/thumb.jpg" this gives "jpg", and the second part is
                                // never fetched here.
                                String extention = FilenameUtils.getExtension(currentItem.split("~")[1]);

                                // The file name is built from the row's own mediaId, not the
                                // entry's spelling. For mediaId "ABC" and extension "jpg" this is
                                // Nagorik/TopSports/ABC.jpg under external storage.
                                File file= new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopSports/"+mediaId+"."+extention);
                                if(file.exists()){
                                    // Decodes on the calling thread during getView. BitmapFactory
                                    // returns null for a file it cannot decode, which leaves the
                                    // image empty.
                                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    imageView.setImageBitmap(myBitmap);
                                }else{
                                    // The image was cleared above, so this background placeholder shows.
                                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }else{
                                // A matching entry with no usable second part also gets the
                                // placeholder background.
                                imageView.setBackgroundResource(R.drawable.no_thumbnail);
                            }
                        }
                    }
                }
            }catch(Exception ex){
                // Any failure in the lookup, such as a null entry in the list, is only logged. The
                // row then keeps the image set so far in this call, if any.
                ex.printStackTrace();
            }

        }

        // Second block: the same lookup runs against the sports2 thumbnail list for positions
        // likeListLength to twice likeListLength minus one.
        if(position>=likeListLength*1&&position<= likeListLength *2-1){
            int i = position - likeListLength*1;
            try{
                if (Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoThumbnailList != null && !Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoThumbnailList.isEmpty()){
                    for(String currentItem : Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoThumbnailList){
                        // The same rules as the first block: first "~" field against mediaId,
                        // ignoring case, and the last match wins.
                        if(currentItem.split("~")[0].equalsIgnoreCase(mediaId)){

                            if (currentItem.split("~").length>1 && currentItem.split("~")[1] != null && !currentItem.split("~")[1].isEmpty() && !currentItem.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)){
                                String extention = FilenameUtils.getExtension(currentItem.split("~")[1]);

                                // Files for every block share the one TopSports folder, so two
                                // lists that hold the same mediaId resolve to the same file.
                                File file= new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopSports/"+mediaId+"."+extention);
                                if(file.exists()){
                                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    imageView.setImageBitmap(myBitmap);
                                }else{
                                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }else{
                                imageView.setBackgroundResource(R.drawable.no_thumbnail);
                            }
                        }
                    }
                }
            }catch(Exception ex){
                // A failure inside the search is only printed, and the row keeps whatever image
                // was set before it.
                ex.printStackTrace();
            }
        }

        // Third block, using the sports3 thumbnail list with the same matching and file rules.
        if(position>=likeListLength*2&&position<= likeListLength *3-1){
            int i = position - likeListLength*2;
            try{
                if (Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoThumbnailList != null && !Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoThumbnailList.isEmpty()){
                    for(String currentItem : Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoThumbnailList){
                        if(currentItem.split("~")[0].equalsIgnoreCase(mediaId)){
                            if (currentItem.split("~").length>1 && currentItem.split("~")[1] != null && !currentItem.split("~")[1].isEmpty() && !currentItem.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)){
                                String extention = FilenameUtils.getExtension(currentItem.split("~")[1]);

                                // A mediaId "x1" with a thumbnail ending ".png" reads
                                // Nagorik/TopSports/x1.png.
                                File file= new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopSports/"+mediaId+"."+extention);
                                if(file.exists()){
                                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    imageView.setImageBitmap(myBitmap);
                                }else{
                                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }else{
                                imageView.setBackgroundResource(R.drawable.no_thumbnail);
                            }
                        }
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }

        // Fourth block, using the sports4 thumbnail list.
        if(position>=likeListLength*3&&position<= likeListLength *4-1){
            int i = position - likeListLength*3;
            try{
                if (Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoThumbnailList != null && !Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoThumbnailList.isEmpty()){
                    for(String currentItem : Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoThumbnailList){
                        if(currentItem.split("~")[0].equalsIgnoreCase(mediaId)){
                            if (currentItem.split("~").length>1 && currentItem.split("~")[1] != null && !currentItem.split("~")[1].isEmpty() && !currentItem.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)){
                                String extention = FilenameUtils.getExtension(currentItem.split("~")[1]);

                                File file= new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopSports/"+mediaId+"."+extention);
                                if(file.exists()){
                                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    imageView.setImageBitmap(myBitmap);
                                }else{
                                    // A matched entry whose local file is missing gets the
                                    // placeholder background, not a download.
                                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }else{
                                imageView.setBackgroundResource(R.drawable.no_thumbnail);
                            }
                        }
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }

        // Fifth block, using the sports5 thumbnail list. Positions past this block get no
        // thumbnail lookup at all.
        if(position>=likeListLength*4&&position<= likeListLength *5-1){
            int i = position - likeListLength*4;
            try{
                if (Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoThumbnailList != null && !Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoThumbnailList.isEmpty()){
                    for(String currentItem : Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoThumbnailList){
                        if(currentItem.split("~")[0].equalsIgnoreCase(mediaId)){
                            if (currentItem.split("~").length>1 && currentItem.split("~")[1] != null && !currentItem.split("~")[1].isEmpty() && !currentItem.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)){
                                String extention = FilenameUtils.getExtension(currentItem.split("~")[1]);

                                File file= new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopSports/"+mediaId+"."+extention);
                                if(file.exists()){
                                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    imageView.setImageBitmap(myBitmap);
                                }else{
                                    imageView.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }else{
                                imageView.setBackgroundResource(R.drawable.no_thumbnail);
                            }
                        }
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }

        // Text is set last, after the image lookup, so an exception caught during the lookup does
        // not stop the title and description from showing.
        txtDes.setText(description);
        txtName.setText(title);
        return vi;
    }


    /**
     * Rebuilds three parallel lists so that index i in each refers to the same comment: its user
     * key, text and user name.
     */
    public void parseCommentsFromJson(String JSONLiteral) throws Exception {
        // The text is parsed before any list is cleared, so malformed JSON throws here and leaves
        // the earlier comments untouched.
        JSONArray jsonarray = new JSONArray(JSONLiteral);
        Constants.UserComments.usersList.clear();
        Constants.UserComments.commentsList.clear();
        Constants.UserComments.usersNameList.clear();
        // Each element must be an object with UserKey, Comment and UserName. A missing key makes
        // getString throw partway through, leaving the lists holding only the elements read before
        // it. An empty array "[]" leaves all three lists empty.
        for (int i = 0; i < jsonarray.length(); i++) {
            JSONObject jsonobject = jsonarray.getJSONObject(i);
            final String users = jsonobject.getString("UserKey");
            final String comments = jsonobject.getString("Comment");
            final String usersName = jsonobject.getString("UserName");

            Constants.UserComments.usersList.add(users);
            Constants.UserComments.commentsList.add(comments);
            Constants.UserComments.usersNameList.add(usersName);

        }
    }
    /**
     * Rebuilds four parallel vote lists from a JSON array. Index i across UserKeyList,
     * IsVotedList, VoteIdList and CommentIdList describes one vote.
     */
    public void parseVotesFromJson(String JSONLiteral) throws Exception {
        // As with comments, a parse failure here happens before the clears and keeps the old vote
        // lists.
        JSONArray jsonarray = new JSONArray(JSONLiteral);
        Constants.VoteList.UserKeyList.clear();
        Constants.VoteList.IsVotedList.clear();
        Constants.VoteList.VoteIdList.clear();
        Constants.VoteList.CommentIdList.clear();
        // Each object needs all four keys. The values are stored as strings, so IsVoted stays text
        // such as "true" and is not turned into a boolean.
        for (int i = 0; i < jsonarray.length(); i++) {
            JSONObject jsonobject = jsonarray.getJSONObject(i);

            final String userkey = jsonobject.getString("UserKey");
            final String isvoted = jsonobject.getString("IsVoted");
            final String voteid = jsonobject.getString("VoteId");
            final String commentId = jsonobject.getString("CommentId");


            Constants.VoteList.UserKeyList.add(userkey);
            Constants.VoteList.IsVotedList.add(isvoted);
            Constants.VoteList.VoteIdList.add(voteid);
            Constants.VoteList.CommentIdList.add(commentId);

        }
    }

    /**
     * Expects a single JSON object whose Votes value reads as an integer string. For
     * {"Votes":"12"} Constants.VoteResponse becomes 12, while a value like "12.5" makes parseInt
     * throw and leaves VoteResponse as it was.
     */
    public void parseVoteResponseFromJson(String JSONLiteral) throws Exception {
        JSONObject jobject = new JSONObject(JSONLiteral);
        Constants.VoteResponse = Integer.parseInt(jobject.getString("Votes"));
    }

    /**
     * Passes url and params straight to ServiceManager.CallPostService and returns its string
     * result unchanged. Any exception it throws reaches the caller.
     */
    public String postComment(String url, String params) throws Exception {
        String res=ServiceManager.CallPostService(url,params);
        return res;
    }

    // Sets the video's like flag to "false" in every top-rate list and decrements its vote count
    public void topRateImpactForTrue(String VIDEO_ID){

        //===========================TOP RATE 1===========================================================
        String topRateVideoId [] =Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.
                toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.size()]);
        // Searches the fileUrl list with a case-sensitive equals and stops at the first match.
        // Each top-rate list is handled on its own, so a video present in several lists is updated
        // in each of them.
        for(int i=0;i<topRateVideoId.length;i++)
        {
            if(topRateVideoId[i].equals(VIDEO_ID))
            {
                // Relies on the fileUrl, likeList and totalVotes lists being parallel, so the
                // index found in the fileUrl list also picks this video's flag and count.
                String likelistTopRate[]=Constants.ArchiveYouTubeVideo_toprate1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.likeList.size()]);
                likelistTopRate[i]="false";
                // Clearing and refilling keeps the same list object, so any other code holding a
                // reference to likeList sees the new flag.
                Constants.ArchiveYouTubeVideo_toprate1.likeList.clear();
                Constants.ArchiveYouTubeVideo_toprate1.likeList.addAll(Arrays.asList(likelistTopRate));
                String totalVotesTopRate []=Constants.ArchiveYouTubeVideo_toprate1.totalVotes.
                        toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.totalVotes.size()]);
                // The stored count must be an integer string. For "7" the list ends up holding
                // "6".
                int total_voteTopRate=Integer.parseInt(totalVotesTopRate[i]);   //get total According to index
                totalVotesTopRate[i]=Integer.toString(total_voteTopRate-1);   // decrease total vote and set again
                Constants.ArchiveYouTubeVideo_toprate1.totalVotes.clear();
                Constants.ArchiveYouTubeVideo_toprate1.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
                break;
            }
        }
        //===========================TOP RATE 2===========================================================
        String topRateVideoId1 [] =Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.
                toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size()]);
        // The same update applied to the second top-rate list; if VIDEO_ID is absent, nothing in
        // that list changes.
        for(int i=0;i<topRateVideoId1.length;i++)
        {
            if(topRateVideoId1[i].equals(VIDEO_ID))
            {
                String likelistTopRate[]=Constants.ArchiveYouTubeVideo_toprate2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.likeList.size()]);
                likelistTopRate[i]="false";
                Constants.ArchiveYouTubeVideo_toprate2.likeList.clear();
                Constants.ArchiveYouTubeVideo_toprate2.likeList.addAll(Arrays.asList(likelistTopRate));
                String totalVotesTopRate []=Constants.ArchiveYouTubeVideo_toprate2.totalVotes.
                        toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.totalVotes.size()]);
                int total_voteTopRate=Integer.parseInt(totalVotesTopRate[i]);   //get total According to index
                totalVotesTopRate[i]=Integer.toString(total_voteTopRate-1);   // decrease total vote and set again
                Constants.ArchiveYouTubeVideo_toprate2.totalVotes.clear();
                Constants.ArchiveYouTubeVideo_toprate2.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
                break;
            }
        }
        //===========================TOP RATE 3===================================================================
        String topRateVideoId2 [] =Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.
                toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size()]);
        // Third top-rate list: the flag at the matching index becomes "false" and its count drops
        // by one.
        for(int i=0;i<topRateVideoId2.length;i++)
        {
            if(topRateVideoId2[i].equals(VIDEO_ID))
            {
                String likelistTopRate[]=Constants.ArchiveYouTubeVideo_toprate3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.likeList.size()]);
                likelistTopRate[i]="false";
                Constants.ArchiveYouTubeVideo_toprate3.likeList.clear();
                Constants.ArchiveYouTubeVideo_toprate3.likeList.addAll(Arrays.asList(likelistTopRate));
                String totalVotesTopRate []=Constants.ArchiveYouTubeVideo_toprate3.totalVotes.
                        toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.totalVotes.size()]);
                int total_voteTopRate=Integer.parseInt(totalVotesTopRate[i]);   //get total According to index
                totalVotesTopRate[i]=Integer.toString(total_voteTopRate-1);   // decrease total vote and set again
                Constants.ArchiveYouTubeVideo_toprate3.totalVotes.clear();
                Constants.ArchiveYouTubeVideo_toprate3.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
                break;
            }
        }
        //===========================TOP RATE 4======================================================================
        String topRateVideoId3 [] =Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.
                toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.size()]);
        // Fourth top-rate list, with the same first-match search and the same parallel-index rule.
        for(int i=0;i<topRateVideoId3.length;i++)
        {
            if(topRateVideoId3[i].equals(VIDEO_ID))
            {
                String likelistTopRate[]=Constants.ArchiveYouTubeVideo_toprate4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.likeList.size()]);
                likelistTopRate[i]="false";
                Constants.ArchiveYouTubeVideo_toprate4.likeList.clear();
                Constants.ArchiveYouTubeVideo_toprate4.likeList.addAll(Arrays.asList(likelistTopRate));
                String totalVotesTopRate []=Constants.ArchiveYouTubeVideo_toprate4.totalVotes.
                        toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.totalVotes.size()]);

                int total_voteTopRate=Integer.parseInt(totalVotesTopRate[i]);   //get total According to index
                totalVotesTopRate[i]=Integer.toString(total_voteTopRate-1);   // decrease total vote and set again
                Constants.ArchiveYouTubeVideo_toprate4.totalVotes.clear();
                Constants.ArchiveYouTubeVideo_toprate4.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
                break;
            }
        }
        //===========================TOP RATE 5==========================================================
        String topRateVideoId4 [] =Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.
                toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.size()]);
        // Fifth top-rate list. After this loop every list that held the video has had exactly one
        // entry changed.
        for(int i=0;i<topRateVideoId4.length;i++)
        {
            if(topRateVideoId4[i].equals(VIDEO_ID))
            {
                String likelistTopRate[]=Constants.ArchiveYouTubeVideo_toprate5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.likeList.size()]);
                likelistTopRate[i]="false";
                Constants.ArchiveYouTubeVideo_toprate5.likeList.clear();
                Constants.ArchiveYouTubeVideo_toprate5.likeList.addAll(Arrays.asList(likelistTopRate));
                String totalVotesTopRate []=Constants.ArchiveYouTubeVideo_toprate5.totalVotes.
                        toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.totalVotes.size()]);
                int total_voteTopRate=Integer.parseInt(totalVotesTopRate[i]);   //get total According to index
                totalVotesTopRate[i]=Integer.toString(total_voteTopRate-1);   // decrease total vote and set again
                Constants.ArchiveYouTubeVideo_toprate5.totalVotes.clear();
                Constants.ArchiveYouTubeVideo_toprate5.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
                break;
            }
        }

    }

    // Sets the video's like flag to "true" in every top-rate list and increments its vote count
    public void topRateImpactForFalse(String VIDEO_ID){

        //===========================TOP RATE 1===========================================================
        String topRateVideoId [] =Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.
                toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.size()]);
        // Mirrors topRateImpactForTrue with the opposite change: first case-sensitive match per
        // list, flag set to "true", count raised by one.
        for(int i=0;i<topRateVideoId.length;i++)
        {
            if(topRateVideoId[i].equals(VIDEO_ID))
            {
                String likelistTopRate[]=Constants.ArchiveYouTubeVideo_toprate1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.likeList.size()]);
                // Written at the index found in the fileUrl list, so the like list must line up
                // with it entry for entry.
                likelistTopRate[i]="true";
                Constants.ArchiveYouTubeVideo_toprate1.likeList.clear();
                Constants.ArchiveYouTubeVideo_toprate1.likeList.addAll(Arrays.asList(likelistTopRate));
                String totalVotesTopRate []=Constants.ArchiveYouTubeVideo_toprate1.totalVotes.
                        toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.totalVotes.size()]);
                // For a stored count of "7" the list ends up holding "8".
                int total_voteTopRate=Integer.parseInt(totalVotesTopRate[i]);   //get total According to index
                totalVotesTopRate[i]=Integer.toString(total_voteTopRate+1);   // increase total vote and set again
                Constants.ArchiveYouTubeVideo_toprate1.totalVotes.clear();
                Constants.ArchiveYouTubeVideo_toprate1.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
                break;
            }
        }
        //===========================TOP RATE 2===========================================================
        String topRateVideoId1 [] =Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.
                toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size()]);
        // Second top-rate list; a list without the video is left as it was.
        for(int i=0;i<topRateVideoId1.length;i++)
        {
            if(topRateVideoId1[i].equals(VIDEO_ID))
            {
                String likelistTopRate[]=Constants.ArchiveYouTubeVideo_toprate2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.likeList.size()]);
                likelistTopRate[i]="true";
                Constants.ArchiveYouTubeVideo_toprate2.likeList.clear();
                Constants.ArchiveYouTubeVideo_toprate2.likeList.addAll(Arrays.asList(likelistTopRate));
                String totalVotesTopRate []=Constants.ArchiveYouTubeVideo_toprate2.totalVotes.
                        toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.totalVotes.size()]);
                int total_voteTopRate=Integer.parseInt(totalVotesTopRate[i]);   //get total According to index
                totalVotesTopRate[i]=Integer.toString(total_voteTopRate+1);   // increase total vote and set again
                Constants.ArchiveYouTubeVideo_toprate2.totalVotes.clear();
                Constants.ArchiveYouTubeVideo_toprate2.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
                break;
            }
        }
        //===========================TOP RATE 3===================================================================
        String topRateVideoId2 [] =Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.
                toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size()]);
        // Third top-rate list, updated through the same clear-and-refill so the list object is
        // kept.
        for(int i=0;i<topRateVideoId2.length;i++)
        {
            if(topRateVideoId2[i].equals(VIDEO_ID))
            {
                String likelistTopRate[]=Constants.ArchiveYouTubeVideo_toprate3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.likeList.size()]);
                likelistTopRate[i]="true";
                Constants.ArchiveYouTubeVideo_toprate3.likeList.clear();
                Constants.ArchiveYouTubeVideo_toprate3.likeList.addAll(Arrays.asList(likelistTopRate));
                String totalVotesTopRate []=Constants.ArchiveYouTubeVideo_toprate3.totalVotes.
                        toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.totalVotes.size()]);
                int total_voteTopRate=Integer.parseInt(totalVotesTopRate[i]);   //get total According to index
                totalVotesTopRate[i]=Integer.toString(total_voteTopRate+1);   // increase total vote and set again
                Constants.ArchiveYouTubeVideo_toprate3.totalVotes.clear();
                Constants.ArchiveYouTubeVideo_toprate3.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
                break;
            }
        }
        //===========================TOP RATE 4======================================================================
        String topRateVideoId3 [] =Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.
                toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.size()]);
        // Fourth top-rate list, with the same search and increment.
        for(int i=0;i<topRateVideoId3.length;i++)
        {
            if(topRateVideoId3[i].equals(VIDEO_ID))
            {
                String likelistTopRate[]=Constants.ArchiveYouTubeVideo_toprate4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.likeList.size()]);
                likelistTopRate[i]="true";
                Constants.ArchiveYouTubeVideo_toprate4.likeList.clear();
                Constants.ArchiveYouTubeVideo_toprate4.likeList.addAll(Arrays.asList(likelistTopRate));
                String totalVotesTopRate []=Constants.ArchiveYouTubeVideo_toprate4.totalVotes.
                        toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.totalVotes.size()]);

                int total_voteTopRate=Integer.parseInt(totalVotesTopRate[i]);   //get total According to index
                totalVotesTopRate[i]=Integer.toString(total_voteTopRate+1);   // increase total vote and set again
                Constants.ArchiveYouTubeVideo_toprate4.totalVotes.clear();
                Constants.ArchiveYouTubeVideo_toprate4.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
                break;
            }
        }
        //===========================TOP RATE 5==========================================================
        String topRateVideoId4 [] =Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.
                toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.size()]);
        // Fifth top-rate list. Calling this and then topRateImpactForTrue with the same id
        // restores each count, since one adds one and the other subtracts one at the same index.
        for(int i=0;i<topRateVideoId4.length;i++)
        {
            if(topRateVideoId4[i].equals(VIDEO_ID))
            {
                String likelistTopRate[]=Constants.ArchiveYouTubeVideo_toprate5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.likeList.size()]);
                likelistTopRate[i]="true";
                Constants.ArchiveYouTubeVideo_toprate5.likeList.clear();
                Constants.ArchiveYouTubeVideo_toprate5.likeList.addAll(Arrays.asList(likelistTopRate));
                String totalVotesTopRate []=Constants.ArchiveYouTubeVideo_toprate5.totalVotes.
                        toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.totalVotes.size()]);
                int total_voteTopRate=Integer.parseInt(totalVotesTopRate[i]);   //get total According to index
                totalVotesTopRate[i]=Integer.toString(total_voteTopRate+1);   // increase total vote and set again
                Constants.ArchiveYouTubeVideo_toprate5.totalVotes.clear();
                Constants.ArchiveYouTubeVideo_toprate5.totalVotes.addAll(Arrays.asList(totalVotesTopRate));
                break;
            }
        }

    }

}

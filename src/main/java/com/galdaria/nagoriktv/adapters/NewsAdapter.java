/*
 * Adapts a list of news rows, each a map of string fields, into list item views, and holds helpers
 * that parse comment and vote JSON and adjust like state. getView splits row positions into five
 * consecutive blocks, each the size of the first news group's like list, and maps each block to
 * one of five shared news groups in Constants. From that group it takes the row's like value and
 * looks up a thumbnail already saved under external storage. Clicking a row opens
 * CommentsNewsActivity with that row's values. The other methods fill or rewrite shared lists in
 * Constants, which other screens read.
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

import com.galdaria.nagoriktv.CommentsNewsActivity;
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
 * BaseAdapter over a caller-owned list of row maps; rows are addressed by position alone, and most
 * per-row lookups go to static lists in Constants rather than to the map.
 */
public class NewsAdapter extends BaseAdapter{

    SharedPreferences preferencesForLikedVideoId;
    String totalVotes;
    private Activity activity;
    /**
     * Row maps read by key in getView; the list is held by reference, so the caller's later
     * changes show up after the next redraw.
     */
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater=null;
    Typeface layoutFonts;
    Typeface headerFonts;
    int page;

    /**
     * res1 carries the like value of the row being bound; as a field it keeps the last bound row's
     * value until another block match replaces it.
     */
    String res = "",res1 = "";

    /**
     * Block size used to route positions to the five news groups; it is read once when the adapter
     * is built, so later size changes to that like list are not reflected here.
     */
    int likeListLength = Constants.ArchiveYouTubeVideo_news1.likeList.size();

    /**
     * Caches the inflater from the activity so getView does not fetch the system service for each
     * row; the page argument is stored as given.
     */
    public NewsAdapter(Activity a, ArrayList<HashMap<String, String>> d,int p) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        page = p;
    }

    /**
     * Row count is exactly the size of the backing list, so getView is only asked for positions 0
     * to size minus 1.
     */
    public int getCount() {

        return data.size();
    }

    /**
     * Returns the position itself, boxed as an Integer, not the row map, so callers that want the
     * row data must read the list they passed in.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row: reuses or inflates the view, fills text, picks the like value and thumbnail
     * from the news group owning this position, and attaches the click handler; the returned view
     * is the same object whether or not an inner step failed.
     */
    public View getView(final int position, View convertView, ViewGroup parent){

        View vi=convertView;
        ImageView imageview;

        TextView likesNumber;

        // A recycled view is reused as is, so every visible property set below must be set on
        // every call, or values from an earlier row stay on screen.
        if(convertView==null)
            vi = inflater.inflate(R.layout.item_heads, null);
        HashMap<String, String> map=new HashMap<>();

        map = data.get(position);

        final String title=map.get("title");
        final String description=map.get("description");
        final String mediaId=map.get("mediaId");
        // totalVotes must hold a decimal integer string, since it is parsed below; a missing or
        // non-numeric value makes parseInt throw and getView fail for that row.
        totalVotes=map.get("totalVotes");
        final String totalComments=map.get("totalComments");
        String isLiked = map.get("isLiked");
        final String fileUrl=map.get("fileUrl");

        // Alternates row shading by parity: odd positions get white and even positions the light
        // grey, for example position 0 grey, 1 white, 2 grey.
        if(position%2 == 1){

            vi.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        else{

            vi.setBackgroundColor(Color.parseColor("#f9f9f9"));
        }

        imageview=(ImageView) vi.findViewById(R.id.imageView2);
        TextView txtName = (TextView)vi.findViewById(R.id.textView3);
        TextView txtDes = (TextView) vi.findViewById(R.id.textView4);
        likesNumber=(TextView) vi.findViewById(R.id.likesNumber);

        // Picks the plural only above one: "2 Likes", but "1 Like" and also "0 Like".
        if(Integer.parseInt(totalVotes)>1)
            likesNumber.setText(totalVotes + " Likes");
        else
            likesNumber.setText(totalVotes + " Like");

        // Fonts come from AppFontUtils on every bind and are kept in fields that are overwritten
        // for each row.
        layoutFonts = AppFontUtils.getBodyFont(activity);
        headerFonts = AppFontUtils.getHeaderFont(activity);

        // Setting all values in listview
        txtName.setTypeface(headerFonts);
        txtDes.setTypeface(layoutFonts);
        txtDes.setText(description);
        txtName.setText(title);

        LinearLayout layout=(LinearLayout)vi.findViewById(R.id.layout_main);

        // Blocks are half-open ranges [k*L, (k+1)*L) with L = likeListLength; with L = 10,
        // position 23 falls in block 2 (20 to 29), so group news3 is used at index 3. When L is 0,
        // no block matches and res1 is left unchanged.
        if (position >= likeListLength*0 && position <= likeListLength*1-1) {

            int index = position - likeListLength*0;

            // Copies the group's like list into an array to index it; index is only below L, so
            // each group's list must be at least as long as news1's like list or the lookup
            // throws.
            String[] topRateVideoId = Constants.ArchiveYouTubeVideo_news1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_news1.likeList.size()]);
            res1 = topRateVideoId[index];
        }

        // Second block maps to news2 with the offset removed, for example L = 10 and position 14
        // gives index 4. The blocks do not overlap, so at most one of these five branches runs per
        // row.
        if (position >= likeListLength*1 && position <= likeListLength*2-1) {
            int index = position - likeListLength*1;

            String[] topRateVideoId = Constants.ArchiveYouTubeVideo_news2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_news2.likeList.size()]);
            res1 = topRateVideoId[index];
        }

        if (position >= likeListLength*2 && position <= likeListLength*3-1) {
            int index = position - likeListLength*2;

            String[] topRateVideoId = Constants.ArchiveYouTubeVideo_news3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_news3.likeList.size()]);
            res1 = topRateVideoId[index];
        }

        if (position >= likeListLength*3 && position <= likeListLength*4-1) {
            int index = position - likeListLength*3;

            String[] topRateVideoId = Constants.ArchiveYouTubeVideo_news4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_news4.likeList.size()]);
            res1 = topRateVideoId[index];
        }

        if (position >= likeListLength*4 && position <= likeListLength*5-1) {
            int index = position - likeListLength*4;

            String[] topRateVideoId = Constants.ArchiveYouTubeVideo_news5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_news5.likeList.size()]);
            res1 = topRateVideoId[index];
        }

        // Keep this row's values; the fields are overwritten by later rows
        final String rowTotalVotes = totalVotes;
        final String rowRes1 = res1;

        // The listener is created anew on each bind, so a recycled view always carries the handler
        // for its current row; every captured value is final or a per-row copy.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(activity.getApplicationContext(),
                        CommentsNewsActivity.class);

                String url = fileUrl;
                String commentNumber = totalComments;

                // Passing item details
                i.putExtra("VideoId", url);
                // Position is sent as a decimal string, not an int extra, so the receiving screen
                // has to read it as a String.
                i.putExtra("position", Integer.toString(position));
                i.putExtra("totalComments", commentNumber);
                i.putExtra("totalVotes", rowTotalVotes);
                i.putExtra("res1", rowRes1);


                activity.startActivity(i);

            }
        });

       LinearLayout layout1 = (LinearLayout) vi.findViewById(R.id.linearlayout);
        // Clears any bitmap left from a recycled row before the lookup; without this, a row with
        // no matching thumbnail entry would show the previous row's image.
        imageview.setImageDrawable(null);

        // Thumbnail lookup for the first block; each of the five blocks below repeats this logic
        // against its own group's thumbnail list, and positions at or past 5*L get no lookup.
        if (position >= likeListLength*0 && position <= likeListLength*1-1) {

            try {

                // A null or empty thumbnail list skips the lookup, leaving the image view cleared
                // from above.
                if(Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoThumbnailList!=null && !Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoThumbnailList.isEmpty()) {

                    for(String mediaIdThumb: Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoThumbnailList) {

                        // Entries are read as "id~name" and matched on the id part, ignoring case;
                        // the loop does not stop at a match, so if several entries match, the last
                        // one decides the image.
                        if (mediaIdThumb.split("~")[0].equalsIgnoreCase(mediaId)) {

                            // String.split drops trailing empty parts, so an entry like "42~"
                            // splits into one part and takes this else path to the placeholder.
                            if(mediaIdThumb.split("~").length>1) {

                                // A blank name, or one equal to Constants.TEXT_SPELLED_NULL,
                                // counts as no thumbnail and falls through to the placeholder.
                                if (mediaIdThumb.split("~")[1] != null && !mediaIdThumb.split("~")[1].isEmpty() && !mediaIdThumb.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)) {
                                    // Only the extension of the stored name is used; for example
                                    // "thumbs/pic.jpg" yields "jpg", and a name with no dot yields
                                    // an empty extension.
                                    String ext = FilenameUtils.getExtension(mediaIdThumb.split("~")[1]);

                                    // The local file is named by this row's mediaId, not by the
                                    // stored name: mediaId 42 and extension jpg give <external
                                    // storage>/Nagorik/TopNews/42.jpg. The file must already
                                    // exist, since nothing is downloaded here.
                                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopNews/" + mediaId + "." + ext);
                                    // Decoding happens on the calling thread for each bind; if the
                                    // file exists but cannot be decoded, decodeFile returns null
                                    // and the view shows no image.
                                    if (imgFile.exists()) {
                                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        imageview.setImageBitmap(myBitmap);
                                    } else
                                        imageview.setBackgroundResource(R.drawable.no_thumbnail);
                                } else {

                                    imageview.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }
                            else {

                                imageview.setBackgroundResource(R.drawable.no_thumbnail);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same lookup as the first block, against news2's thumbnail list; position1 is computed
        // but the match uses mediaId, not an index.
        if (position >= likeListLength*1 && position <= likeListLength*2-1) {

            try {

                int position1 = position - likeListLength*1;

                if(Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoThumbnailList!=null && !Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoThumbnailList.isEmpty()) {

                    for(String mediaIdThumb: Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoThumbnailList) {

                        if (mediaIdThumb.split("~")[0].equalsIgnoreCase(mediaId)) {

                            if(mediaIdThumb.split("~").length>1) {

                                if (mediaIdThumb.split("~")[1] != null && !mediaIdThumb.split("~")[1].isEmpty() && !mediaIdThumb.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)) {
                                    String ext = FilenameUtils.getExtension(mediaIdThumb.split("~")[1]);

                                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopNews/" + mediaId + "." + ext);
                                    if (imgFile.exists()) {
                                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        imageview.setImageBitmap(myBitmap);
                                    }
                                    else
                                        imageview.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                                else {

                                    imageview.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }
                            else {

                                imageview.setBackgroundResource(R.drawable.no_thumbnail);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Same lookup for the third block, using news3's thumbnail list and the same TopNews
        // folder.
        if (position >= likeListLength*2 && position <= likeListLength*3-1) {

            try {

                int position1 = position - likeListLength*2;

                if(Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoThumbnailList!=null && !Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoThumbnailList.isEmpty()) {

                    for(String mediaIdThumb: Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoThumbnailList) {

                        if (mediaIdThumb.split("~")[0].equalsIgnoreCase(mediaId)) {

                            if(mediaIdThumb.split("~").length>1) {

                                if (mediaIdThumb.split("~")[1] != null && !mediaIdThumb.split("~")[1].isEmpty() && !mediaIdThumb.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)) {
                                    String ext = FilenameUtils.getExtension(mediaIdThumb.split("~")[1]);

                                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopNews/" + mediaId + "." + ext);
                                    if (imgFile.exists()) {
                                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        imageview.setImageBitmap(myBitmap);
                                    }
                                    else
                                        imageview.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                                else {

                                    imageview.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }
                            else {

                                imageview.setBackgroundResource(R.drawable.no_thumbnail);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Same lookup for the fourth block, using news4's thumbnail list.
        if (position >= likeListLength*3 && position <= likeListLength*4-1) {

            try {

                int position1 = position - likeListLength*3;

                if(Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoThumbnailList!=null && !Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoThumbnailList.isEmpty()) {

                    for(String mediaIdThumb: Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoThumbnailList) {

                        if (mediaIdThumb.split("~")[0].equalsIgnoreCase(mediaId)) {

                            if(mediaIdThumb.split("~").length>1) {

                                if (mediaIdThumb.split("~")[1] != null && !mediaIdThumb.split("~")[1].isEmpty() && !mediaIdThumb.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)) {
                                    String ext = FilenameUtils.getExtension(mediaIdThumb.split("~")[1]);

                                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopNews/" + mediaId + "." + ext);
                                    if (imgFile.exists()) {
                                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        imageview.setImageBitmap(myBitmap);
                                    }
                                    else
                                        imageview.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                                else {

                                    imageview.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }
                            else {

                                imageview.setBackgroundResource(R.drawable.no_thumbnail);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same lookup for the fifth and last block, using news5's thumbnail list; rows past 5*L
        // keep the cleared image.
        if (position >= likeListLength*4 && position <= likeListLength*5-1) {

            try {

                int position1 = position - likeListLength*4;

                if(Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoThumbnailList!=null && !Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoThumbnailList.isEmpty()) {

                    for(String mediaIdThumb: Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoThumbnailList) {

                        if (mediaIdThumb.split("~")[0].equalsIgnoreCase(mediaId)) {

                            if(mediaIdThumb.split("~").length>1) {

                                if (mediaIdThumb.split("~")[1] != null && !mediaIdThumb.split("~")[1].isEmpty() && !mediaIdThumb.split("~")[1].equalsIgnoreCase(Constants.TEXT_SPELLED_NULL)) {
                                    String ext = FilenameUtils.getExtension(mediaIdThumb.split("~")[1]);

                                    File imgFile = new File(Environment.getExternalStorageDirectory() + "/Nagorik/TopNews/" + mediaId + "." + ext);
                                    if (imgFile.exists()) {
                                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                                        imageview.setImageBitmap(myBitmap);
                                    }
                                    else
                                        imageview.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                                else {

                                    imageview.setBackgroundResource(R.drawable.no_thumbnail);
                                }
                            }
                            else {

                                imageview.setBackgroundResource(R.drawable.no_thumbnail);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returned even when a thumbnail step threw, since each block's exceptions are caught and
        // printed.
        return vi;
    }

    /**
     * Expects a JSON array of objects, each with UserKey, Comment and UserName; it replaces the
     * shared comment lists rather than appending to them.
     */
    public void parseCommentsFromJson(String json) throws Exception {
        JSONArray jsonArray = new JSONArray(json);

        // All three lists are cleared together so their entries stay aligned by index with the
        // array order.
        Constants.UserComments.usersList.clear();
        Constants.UserComments.commentsList.clear();
        Constants.UserComments.usersNameList.clear();

        // A missing key makes getString throw partway through, leaving the lists holding only the
        // entries parsed before the failing element.
        for (int i=0; i<jsonArray.length();i++)
        {
            JSONObject jsonObject=jsonArray.getJSONObject(i);

            // getString also accepts numbers and booleans and returns their text form, so a
            // numeric UserKey is stored as its decimal string.
            String users = jsonObject.getString("UserKey");
            String comments = jsonObject.getString("Comment");
            String usersName = jsonObject.getString("UserName");

            Constants.UserComments.usersList.add(users);
            Constants.UserComments.commentsList.add(comments);
            Constants.UserComments.usersNameList.add(usersName);
        }

    }

    /**
     * Parses a JSON array of vote objects into four parallel shared lists, replacing their
     * previous contents; an empty array leaves all four empty.
     */
    public void parseVotesFromJson(String json) throws Exception {
        JSONArray jsonArray = new JSONArray(json);

        // Cleared as a set so index i refers to the same vote in every list after the loop.
        Constants.VoteList.UserKeyList.clear();
        Constants.VoteList.IsVotedList.clear();
        Constants.VoteList.VoteIdList.clear();
        Constants.VoteList.CommentIdList.clear();

        for (int i=0; i<jsonArray.length();i++)
        {
            JSONObject jsonObject=jsonArray.getJSONObject(i);

            // Each of the four keys must be present in each element, or getString throws and the
            // remaining elements are not added.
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
     * Reads one object's Votes field and stores it as an int in the shared Constants.VoteResponse;
     * for example {"Votes": 5} or {"Votes": "5"} both store 5, and a non-numeric value throws.
     */
    public void parseVoteResponseFromJson(String json) throws Exception {

        JSONObject jsonObject1 = new JSONObject(json);
        Constants.VoteResponse = Integer.parseInt(jsonObject1.getString("Votes"));
    }

    /**
     * Sends the body to the URL through ServiceManager.CallPostService and returns its response
     * text unchanged; any exception from that call reaches the caller.
     */
    public String postComment(String postUrl, String postBody) throws Exception {

        String res = ServiceManager.CallPostService(postUrl,postBody);

        return res;
    }

    /**
     * For each of the five top-rate groups, finds the first index whose file URL equals VIDEO_ID,
     * sets that index's like value to "false" and lowers its vote count by one. Groups are handled
     * independently, so a video present in several groups is updated in each, and one absent from
     * a group leaves that group unchanged.
     */
    public void topRateImpactForTrue(String VIDEO_ID){

        //Top rate impact
        {

            // File URLs are compared with equals, so the match is case-sensitive and exact.
            String[] topRateVideoId = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.size()]);

            // The index into the URL list is reused for the like and vote lists, so all three
            // lists of a group must be aligned and at least as long as the matched index.
            for (int i = 0; i < topRateVideoId.length; i++) {
                if (topRateVideoId[i].equals(VIDEO_ID)) {

                    String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.likeList.size()]);
                    // Writes into the array copy; the list itself changes only when it is rebuilt
                    // from this array next.
                    likelistTopRate[i] = "false";

                    // Clear then addAll rebuilds the list in its original order with the single
                    // entry changed, so the size and the other entries stay the same.
                    Constants.ArchiveYouTubeVideo_toprate1.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate1.likeList.addAll(Arrays.asList(likelistTopRate));

                    String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate1.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.totalVotes.size()]);
                    // The stored count must be a decimal integer string, otherwise parseInt throws
                    // out of this method and the later groups are not updated.
                    int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);

                    // Decrements by one with no lower bound, for example "7" becomes "6" and "0"
                    // becomes "-1".
                    totalVotesTopRate[i] = Integer.toString(total_voteTopRate - 1);

                    Constants.ArchiveYouTubeVideo_toprate1.totalVotes.clear();
                    Constants.ArchiveYouTubeVideo_toprate1.totalVotes.addAll(Arrays.asList(totalVotesTopRate));

                    // Stops at the first match, so only one entry per group is updated even if the
                    // URL appears more than once.
                    break;
                }
                else {
                    continue;
                }
            }

            // Second group, same find, flag and decrement steps applied to toprate2's lists.
            String[] topRateVideoId1 = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size()]);

            for (int i = 0; i < topRateVideoId1.length; i++) {
                if (topRateVideoId1[i].equals(VIDEO_ID)) {

                    String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.likeList.size()]);
                    likelistTopRate[i] = "false";

                    Constants.ArchiveYouTubeVideo_toprate2.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate2.likeList.addAll(Arrays.asList(likelistTopRate));

                    String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate2.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.totalVotes.size()]);
                    int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);

                    totalVotesTopRate[i] = Integer.toString(total_voteTopRate - 1);

                    Constants.ArchiveYouTubeVideo_toprate2.totalVotes.clear();
                    Constants.ArchiveYouTubeVideo_toprate2.totalVotes.addAll(Arrays.asList(totalVotesTopRate));

                    break;
                }
                else {
                    continue;
                }
            }

            // Third group, same steps applied to toprate3's lists.
            String[] topRateVideoId2 = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size()]);

            for (int i = 0; i < topRateVideoId2.length; i++) {
                if (topRateVideoId2[i].equals(VIDEO_ID)) {

                    String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.likeList.size()]);
                    likelistTopRate[i] = "false";

                    Constants.ArchiveYouTubeVideo_toprate3.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate3.likeList.addAll(Arrays.asList(likelistTopRate));

                    String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate3.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.totalVotes.size()]);
                    int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);

                    totalVotesTopRate[i] = Integer.toString(total_voteTopRate - 1);

                    Constants.ArchiveYouTubeVideo_toprate3.totalVotes.clear();
                    Constants.ArchiveYouTubeVideo_toprate3.totalVotes.addAll(Arrays.asList(totalVotesTopRate));

                    break;
                }
                else {
                    continue;
                }
            }


            // Fourth group, same steps applied to toprate4's lists.
            String[] topRateVideoId3 = Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.size()]);

            for (int i = 0; i < topRateVideoId3.length; i++) {
                if (topRateVideoId3[i].equals(VIDEO_ID)) {

                    String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.likeList.size()]);
                    likelistTopRate[i] = "false";

                    Constants.ArchiveYouTubeVideo_toprate4.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate4.likeList.addAll(Arrays.asList(likelistTopRate));

                    String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate4.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.totalVotes.size()]);
                    int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);

                    totalVotesTopRate[i] = Integer.toString(total_voteTopRate - 1);

                    Constants.ArchiveYouTubeVideo_toprate4.totalVotes.clear();
                    Constants.ArchiveYouTubeVideo_toprate4.totalVotes.addAll(Arrays.asList(totalVotesTopRate));

                    break;
                }
                else {
                    continue;
                }
            }

            // Fifth group, same steps applied to toprate5's lists; after this all five groups have
            // been checked.
            String[] topRateVideoId4 = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.size()]);

            for (int i = 0; i < topRateVideoId4.length; i++) {
                if (topRateVideoId4[i].equals(VIDEO_ID)) {

                    String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.likeList.size()]);
                    likelistTopRate[i] = "false";

                    Constants.ArchiveYouTubeVideo_toprate5.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate5.likeList.addAll(Arrays.asList(likelistTopRate));

                    String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate5.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.totalVotes.size()]);
                    int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);

                    totalVotesTopRate[i] = Integer.toString(total_voteTopRate - 1);

                    Constants.ArchiveYouTubeVideo_toprate5.totalVotes.clear();
                    Constants.ArchiveYouTubeVideo_toprate5.totalVotes.addAll(Arrays.asList(totalVotesTopRate));

                    break;
                }
                else {
                    continue;
                }
            }

        }
        //END Top rate impact
    }

    /**
     * Mirror of topRateImpactForTrue: for each of the five top-rate groups, the first entry whose
     * file URL equals VIDEO_ID gets like value "true" and one more vote; groups without the URL
     * are left as they are.
     */
    public void topRateImpactForFalse(String VIDEO_ID){

        //Top rate impact

        {

            // The URL list is copied into an array only for indexed comparison; the list itself is
            // not modified.
            String[] topRateVideoId = Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.size()]);

            for (int i = 0; i < topRateVideoId.length; i++) {
                if (topRateVideoId[i].equals(VIDEO_ID)) {

                    String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate1.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.likeList.size()]);
                    // Sets the flag in the array copy, which becomes the list's contents through
                    // the clear and addAll below.
                    likelistTopRate[i] = "true";


                    Constants.ArchiveYouTubeVideo_toprate1.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate1.likeList.addAll(Arrays.asList(likelistTopRate));

                    String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate1.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate1.totalVotes.size()]);
                    int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);

                    // Increments by one, for example "6" becomes "7"; a non-numeric stored count
                    // makes parseInt throw and stops the remaining groups.
                    totalVotesTopRate[i] = Integer.toString(total_voteTopRate + 1);

                    Constants.ArchiveYouTubeVideo_toprate1.totalVotes.clear();
                    Constants.ArchiveYouTubeVideo_toprate1.totalVotes.addAll(Arrays.asList(totalVotesTopRate));

                    break;
                }
                else {
                    continue;
                }
            }


            // Second group, same find, flag and increment steps applied to toprate2's lists.
            String[] topRateVideoId1 = Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size()]);

            for (int i = 0; i < topRateVideoId1.length; i++) {
                if (topRateVideoId1[i].equals(VIDEO_ID)) {

                    String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate2.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.likeList.size()]);
                    likelistTopRate[i] = "true";

                    Constants.ArchiveYouTubeVideo_toprate2.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate2.likeList.addAll(Arrays.asList(likelistTopRate));

                    String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate2.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate2.totalVotes.size()]);
                    int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);

                    totalVotesTopRate[i] = Integer.toString(total_voteTopRate + 1);

                    Constants.ArchiveYouTubeVideo_toprate2.totalVotes.clear();
                    Constants.ArchiveYouTubeVideo_toprate2.totalVotes.addAll(Arrays.asList(totalVotesTopRate));

                    break;
                }
                else {
                    continue;
                }
            }


            // Third group, same steps applied to toprate3's lists.
            String[] topRateVideoId2 = Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size()]);

            for (int i = 0; i < topRateVideoId2.length; i++) {
                if (topRateVideoId2[i].equals(VIDEO_ID)) {

                    String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate3.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.likeList.size()]);
                    likelistTopRate[i] = "true";

                    Constants.ArchiveYouTubeVideo_toprate3.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate3.likeList.addAll(Arrays.asList(likelistTopRate));

                    String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate3.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate3.totalVotes.size()]);
                    int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);

                    totalVotesTopRate[i] = Integer.toString(total_voteTopRate + 1);

                    Constants.ArchiveYouTubeVideo_toprate3.totalVotes.clear();
                    Constants.ArchiveYouTubeVideo_toprate3.totalVotes.addAll(Arrays.asList(totalVotesTopRate));

                    break;
                }
                else {
                    continue;
                }
            }


            // Fourth group, same steps applied to toprate4's lists.
            String[] topRateVideoId3 = Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.size()]);

            for (int i = 0; i < topRateVideoId3.length; i++) {
                if (topRateVideoId3[i].equals(VIDEO_ID)) {

                    String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate4.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.likeList.size()]);
                    likelistTopRate[i] = "true";

                    Constants.ArchiveYouTubeVideo_toprate4.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate4.likeList.addAll(Arrays.asList(likelistTopRate));

                    String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate4.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate4.totalVotes.size()]);
                    int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);

                    totalVotesTopRate[i] = Integer.toString(total_voteTopRate + 1);

                    Constants.ArchiveYouTubeVideo_toprate4.totalVotes.clear();
                    Constants.ArchiveYouTubeVideo_toprate4.totalVotes.addAll(Arrays.asList(totalVotesTopRate));

                    break;
                }
                else {
                    continue;
                }
            }


            // Fifth group, same steps applied to toprate5's lists; only the first matching index
            // is changed before the loop breaks.
            String[] topRateVideoId4 = Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.size()]);

            for (int i = 0; i < topRateVideoId4.length; i++) {
                if (topRateVideoId4[i].equals(VIDEO_ID)) {

                    String[] likelistTopRate = Constants.ArchiveYouTubeVideo_toprate5.likeList.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.likeList.size()]);
                    likelistTopRate[i] = "true";

                    Constants.ArchiveYouTubeVideo_toprate5.likeList.clear();
                    Constants.ArchiveYouTubeVideo_toprate5.likeList.addAll(Arrays.asList(likelistTopRate));

                    String[] totalVotesTopRate = Constants.ArchiveYouTubeVideo_toprate5.totalVotes.toArray(new String[Constants.ArchiveYouTubeVideo_toprate5.totalVotes.size()]);
                    int total_voteTopRate = Integer.parseInt(totalVotesTopRate[i]);

                    totalVotesTopRate[i] = Integer.toString(total_voteTopRate + 1);

                    Constants.ArchiveYouTubeVideo_toprate5.totalVotes.clear();
                    Constants.ArchiveYouTubeVideo_toprate5.totalVotes.addAll(Arrays.asList(totalVotesTopRate));

                    break;
                }
                else {
                    continue;
                }
            }
        }
        //END Top rate impact
    }

}

/*
 * Binds news items, each a map of string fields, to list rows showing a title, description, like
 * count and YouTube thumbnail, and reuses convertView when one is given. Tapping a row opens
 * CommentsNewsActivity with that item's video id, position, comment count, vote count and liked
 * flag. The like text and thumbnail address are derived per row from "totalVotes" and "fileUrl".
 */
package com.galdaria.nagoriktv.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdaria.nagoriktv.CommentsNewsActivity;
import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TopNewsAdapter extends BaseAdapter {


    String res = "";
    String res1 = "";
    /**
     * Read once, when the adapter is created, so later changes to the shared like list do not
     * update it.
     */
    int likeListLength = Constants.ArchiveYouTubeVideo_news1.likeList.size();
    int page;

    SharedPreferences preferencesForLikedVideoId;
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Obtained from this adapter's activity in the constructor.
     */
    private LayoutInflater inflater = null;

    Typeface layoutFonts;
    Typeface headerFonts;
    String totalVotes;

    /**
     * The item list is held by reference, so getCount follows changes the caller makes to it.
     */
    public TopNewsAdapter(Activity context, ArrayList<HashMap<String, String>> d, int page) {
        this.activity = context;
        this.data = d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.page = page;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Reuses the recycled row when there is one, and otherwise inflates with no parent.
        if (convertView == null)
            vi = inflater.inflate(R.layout.item_heads, null);
        HashMap<String, String> map = new HashMap<String, String>();
        map = data.get(position);
        // A key missing from the map yields null here.
        final String title = map.get("title");
        final String description = map.get("description");
        final String mediaId = map.get("mediaId");
        totalVotes = map.get("totalVotes");
        final String totalComments = map.get("totalComments");
        final String isLiked = map.get("isLiked");
        final String fileUrl = map.get("fileUrl");
        // fileUrl is treated as the YouTube video id when the thumbnail is built.
        final String VIDEO_ID = fileUrl;
        final String thumbnailUrl = map.get("thumbnailUrl");

        ImageView imageView = (ImageView) vi.findViewById(R.id.imageView2);
        TextView txtName = (TextView) vi.findViewById(R.id.textView3);
        TextView txtDes = (TextView) vi.findViewById(R.id.textView4);
        TextView likesNumber = (TextView) vi.findViewById(R.id.likesNumber);


        // totalVotes must be integer text, since null or non-numeric text throws
        // NumberFormatException. "5" gives "5 Likes", while "1" and "0" both take the singular
        // "Like".
        if (Integer.parseInt(totalVotes) > 1) {
            likesNumber.setText(totalVotes + " Likes");
        } else {
            likesNumber.setText(totalVotes + " Like");
        }
        layoutFonts = AppFontUtils.getBodyFont(activity);
        headerFonts = AppFontUtils.getHeaderFont(activity);
        txtName.setTypeface(headerFonts);
        txtDes.setTypeface(layoutFonts);
        txtDes.setText(description);
        txtName.setText(title);
        // The video id sits between the fixed img.youtube.com prefix and "/0.jpg". The view is
        // tagged with that address before DisplayImage is called.
        String youTubeThumbnailUrl = "http://img.youtube.com/vi/" + VIDEO_ID + "/0.jpg";
        // A new Imageloader is built on every bind.
        Imageloader imageLoader = new Imageloader(activity);
        imageView.setTag(youTubeThumbnailUrl);
        imageLoader.DisplayImage(youTubeThumbnailUrl, activity, imageView);
        LinearLayout layoutMain = (LinearLayout) vi.findViewById(R.id.layout_main);

        // The listener is replaced on every bind, so a recycled view opens its current row.
        // Position is sent as a string. This row's values are kept; the fields change with later rows.
        final String rowTotalVotes = totalVotes;
        final String rowRes1 = isLiked;
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras come from this row's final copies, so each click sends the values from
                // the binding that set the listener.
                Intent i = new Intent(activity.getApplicationContext(), CommentsNewsActivity.class);
                String url = fileUrl;
                String commentNumber = totalComments;
                i.putExtra("VideoId", url);
                i.putExtra("position", Integer.toString(position));
                i.putExtra("totalComments", commentNumber);
                i.putExtra("totalVotes", rowTotalVotes);
                i.putExtra("res1", rowRes1);
                activity.startActivity(i);
            }
        });
        LinearLayout linearLayout = (LinearLayout) vi.findViewById(R.id.linearlayout);
        return vi;
    }
}

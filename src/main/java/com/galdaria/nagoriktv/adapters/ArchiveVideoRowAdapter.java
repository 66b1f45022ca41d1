package com.galdaria.nagoriktv.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.VideoPlayingActivity;
import com.galdaria.nagoriktv.utils.Data_Model;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of one video-archive tab, drawn straight from the list the tab fragment keeps (it appends
 * to that same list and calls notifyDataSetChanged). A row shows title, description, date, likes,
 * comments, the liked state from the tab's liked ids and the thumbnail the tab cached under
 * saved_images; a tap plays the video in VideoPlayingActivity.
 */
abstract class ArchiveVideoRowAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<Data_Model> list;
    private final Typeface headerFonts, layoutFonts;

    ArchiveVideoRowAdapter(Activity a, ArrayList<Data_Model> list) {
        activity = a;
        this.list = list;
        headerFonts = AppFontUtils.getHeaderFont(a);
        layoutFonts = AppFontUtils.getBodyFont(a);
    }

    /** The ids of the videos the user liked, as the tab of this adapter keeps them. */
    abstract ArrayList<String> likedVideoIdList();

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null)
            vi = activity.getLayoutInflater().inflate(R.layout.item_archive_video, parent, false);
        final Data_Model item = list.get(position);

        TextView title = (TextView) vi.findViewById(R.id.tvTitle);
        TextView description = (TextView) vi.findViewById(R.id.tvDescription);
        TextView date = (TextView) vi.findViewById(R.id.tvDate);
        TextView likes = (TextView) vi.findViewById(R.id.tvLikes);
        TextView comments = (TextView) vi.findViewById(R.id.tvComments);
        title.setTypeface(headerFonts);
        description.setTypeface(layoutFonts);
        title.setText(item.getTitle());
        description.setText(item.getDescription());
        date.setText(item.getDate());
        likes.setText(item.getTotalVotes() + (Integer.parseInt(item.getTotalVotes()) > 1 ? " Likes" : " Like"));
        comments.setText(item.getTotalComments() + (Integer.parseInt(item.getTotalComments()) > 1 ? " Comments" : " Comment"));
        ((ImageView) vi.findViewById(R.id.ivLike)).setImageResource(likedVideoIdList().contains(item.getFileUrl())
                ? R.drawable.archive_liked : R.drawable.archive_not_liked);

        // The tab fragment saves each thumbnail as saved_images/<FileUrl>.jpg; until it is there
        // the row shows the placeholder.
        ImageView thumbnail = (ImageView) vi.findViewById(R.id.ivThumbnail);
        File file = new File(Environment.getExternalStorageDirectory() + "/saved_images", item.getFileUrl() + ".jpg");
        Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (bitmap != null)
            thumbnail.setImageBitmap(bitmap);
        else
            thumbnail.setImageResource(R.drawable.no_thumbnail);

        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, VideoPlayingActivity.class);
                i.putExtra("VideoId", item.getFileUrl());
                activity.startActivity(i);
            }
        });
        return vi;
    }
}

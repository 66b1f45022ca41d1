package com.galdaria.nagoriktv.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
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
 * saved_images; a tap on the likes and comments line opens the tab's comments screen, a tap
 * elsewhere plays the video in VideoPlayingActivity. Rows take their context from the list, since
 * a tab can build its adapter before the tab is attached again (with a null activity).
 */
abstract class ArchiveVideoRowAdapter extends BaseAdapter {

    private final ArrayList<Data_Model> list;

    /** a may be null and is not used (see above). */
    ArchiveVideoRowAdapter(Activity a, ArrayList<Data_Model> list) {
        this.list = list;
    }

    /** The ids of the videos the user liked, as the tab of this adapter keeps them. */
    abstract ArrayList<String> likedVideoIdList();

    /** The comments screen of the tab of this adapter. */
    abstract Class<?> commentsActivity();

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
        final Context context = parent.getContext();
        View vi = convertView;
        if (vi == null)
            vi = LayoutInflater.from(context).inflate(R.layout.item_archive_video, parent, false);
        final Data_Model item = list.get(position);

        TextView title = (TextView) vi.findViewById(R.id.tvTitle);
        TextView description = (TextView) vi.findViewById(R.id.tvDescription);
        TextView date = (TextView) vi.findViewById(R.id.tvDate);
        TextView likes = (TextView) vi.findViewById(R.id.tvLikes);
        TextView comments = (TextView) vi.findViewById(R.id.tvComments);
        title.setTypeface(AppFontUtils.getHeaderFont(context));
        description.setTypeface(AppFontUtils.getBodyFont(context));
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
                Intent i = new Intent(context, VideoPlayingActivity.class);
                i.putExtra("VideoId", item.getFileUrl());
                context.startActivity(i);
            }
        });
        // No position: the comments screen uses it only as a row of the cached Top buckets.
        vi.findViewById(R.id.layoutLikesComments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, commentsActivity());
                i.putExtra("VideoId", item.getFileUrl());
                i.putExtra("totalComments", item.getTotalComments());
                i.putExtra("totalVotes", item.getTotalVotes());
                i.putExtra("res1", String.valueOf(likedVideoIdList().contains(item.getFileUrl())));
                context.startActivity(i);
            }
        });
        return vi;
    }
}

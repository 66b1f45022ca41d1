package com.galdaria.nagoriktv.adapters;

import android.app.Activity;

import com.galdaria.nagoriktv.CommentsNewsActivity;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Data_Model;

import java.util.ArrayList;

/**
 * Rows of the News tab of the video archive, over the list the tab keeps in Constants.News.
 */
public class NewsFragAdapter extends ArchiveVideoRowAdapter {

    public NewsFragAdapter(Activity a, ArrayList<Data_Model> list) {
        super(a, list);
    }

    @Override
    ArrayList<String> likedVideoIdList() {
        return Constants.News.likedVideoIdList;
    }

    @Override
    Class<?> commentsActivity() {
        return CommentsNewsActivity.class;
    }
}

package com.galdaria.nagoriktv.adapters;

import android.app.Activity;

import com.galdaria.nagoriktv.CommentsShowsActivity;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Data_Model;

import java.util.ArrayList;

/**
 * Rows of the Shows tab of the video archive, over the list the tab keeps in Constants.Shows.
 */
public class ShowsFragAdapter extends ArchiveVideoRowAdapter {

    public ShowsFragAdapter(Activity a, ArrayList<Data_Model> list) {
        super(a, list);
    }

    @Override
    ArrayList<String> likedVideoIdList() {
        return Constants.Shows.likedVideoIdList;
    }

    @Override
    Class<?> commentsActivity() {
        return CommentsShowsActivity.class;
    }
}

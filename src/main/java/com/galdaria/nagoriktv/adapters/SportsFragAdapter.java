package com.galdaria.nagoriktv.adapters;

import android.app.Activity;

import com.galdaria.nagoriktv.CommentsSpotrsActivity;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Data_Model;

import java.util.ArrayList;

/**
 * Rows of the Sports tab of the video archive, over the list the tab keeps in Constants.Sports.
 */
public class SportsFragAdapter extends ArchiveVideoRowAdapter {

    public SportsFragAdapter(Activity a, ArrayList<Data_Model> list) {
        super(a, list);
    }

    @Override
    ArrayList<String> likedVideoIdList() {
        return Constants.Sports.likedVideoIdList;
    }

    @Override
    Class<?> commentsActivity() {
        return CommentsSpotrsActivity.class;
    }
}

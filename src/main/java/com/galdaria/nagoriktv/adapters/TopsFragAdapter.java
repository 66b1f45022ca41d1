package com.galdaria.nagoriktv.adapters;

import android.app.Activity;

import com.galdaria.nagoriktv.CommentsTopsActivity;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Data_Model;

import java.util.ArrayList;

/**
 * Rows of the Tops tab of the video archive, over the list the tab keeps in Constants.Tops.
 */
public class TopsFragAdapter extends ArchiveVideoRowAdapter {

    public TopsFragAdapter(Activity a, ArrayList<Data_Model> list) {
        super(a, list);
    }

    @Override
    ArrayList<String> likedVideoIdList() {
        return Constants.Tops.likedVideoIdList;
    }

    @Override
    Class<?> commentsActivity() {
        return CommentsTopsActivity.class;
    }
}

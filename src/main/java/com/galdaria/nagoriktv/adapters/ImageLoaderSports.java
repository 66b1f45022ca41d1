package com.galdaria.nagoriktv.adapters;

import android.content.Context;

/**
 * Image loader of the Top Sports pager. The pager builds it in a field initialiser, before it has an
 * activity, so the context may be null; the rows load their own thumbnails.
 */
public class ImageLoaderSports {
    Context context;

    public ImageLoaderSports(Context context) {
        this.context = context;
    }
}

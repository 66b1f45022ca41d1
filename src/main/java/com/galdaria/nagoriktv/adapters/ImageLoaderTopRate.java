package com.galdaria.nagoriktv.adapters;

import android.content.Context;

/**
 * Image loader of the Top TopRate pager. The pager builds it in a field initialiser, before it has an
 * activity, so the context may be null; the rows load their own thumbnails.
 */
public class ImageLoaderTopRate {
    Context context;

    public ImageLoaderTopRate(Context context) {
        this.context = context;
    }
}

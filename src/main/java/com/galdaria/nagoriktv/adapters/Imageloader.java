package com.galdaria.nagoriktv.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.galdaria.nagoriktv.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image from a URL into an ImageView off the main thread. Built before its activity is
 * created, so the constructor only keeps the reference.
 */
public class Imageloader {
    Activity activity;

    public Imageloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Downloads url and shows it in imageView, unless the view has been bound to another URL (its
     * tag) in the meantime; a failed download shows the no_thumbnail placeholder.
     */
    public void DisplayImage(final String url, Activity act, final ImageView imageView) {
        new AsyncTask<Object, Object, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Object... params) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream input = connection.getInputStream();
                    try {
                        return BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (imageView.getTag() != null && !url.equals(imageView.getTag())) {
                    return;
                }
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageResource(R.drawable.no_thumbnail);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

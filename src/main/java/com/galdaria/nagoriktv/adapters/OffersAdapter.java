package com.galdaria.nagoriktv.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.utils.Model_Offer;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Offer rows: title, description and the offer's image. It holds the very list it is given, so
 * pages appended to that list show after notifyDataSetChanged. The image is the one saved under
 * NagorikOffers/<MediaId>.png (as the warm-up saves it from FileUrl); when there is none it is
 * loaded from FileUrl and saved there, and no_thumbnail shows meanwhile or when that fails.
 */
public class OffersAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<Model_Offer> data;
    private LayoutInflater inflater;
    // Offers whose image is being downloaded, so a row bound again starts no second download.
    private static final Set<String> loading = new HashSet<>();

    public OffersAdapter(Activity a, ArrayList<Model_Offer> d) {
        activity = a;
        data = d;
        inflater = a.getLayoutInflater();
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null)
            vi = inflater.inflate(R.layout.item_offer, parent, false);
        Model_Offer offer = data.get(position);

        TextView title = (TextView) vi.findViewById(R.id.offerTitle);
        TextView description = (TextView) vi.findViewById(R.id.offerDescription);
        title.setTypeface(AppFontUtils.getHeaderFont(activity));
        description.setTypeface(AppFontUtils.getBodyFont(activity));
        title.setText(offer.getTitle());
        description.setText(offer.getDescription());

        ImageView image = (ImageView) vi.findViewById(R.id.offerImage);
        // The tag tells a finished download whether the row still shows the same offer.
        image.setTag(offer.getMediaId());
        File saved = savedImage(offer.getMediaId());
        if (saved.exists()) {
            image.setImageBitmap(BitmapFactory.decodeFile(saved.getAbsolutePath()));
        } else {
            image.setImageResource(R.drawable.no_thumbnail);
            if (loading.add(offer.getMediaId()))
                new ImageLoad(image, offer).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return vi;
    }

    private static File savedImage(String mediaId) {
        return new File(Environment.getExternalStorageDirectory() + "/NagorikOffers", mediaId + ".png");
    }

    /**
     * Downloads the offer's FileUrl and saves it as NagorikOffers/<MediaId>.png. A "Not Found"
     * reply or a failure leaves no_thumbnail in place.
     */
    private static class ImageLoad extends AsyncTask<Void, Void, Bitmap> {
        private final ImageView image;
        private final String mediaId;
        private final String url;

        ImageLoad(ImageView image, Model_Offer offer) {
            this.image = image;
            this.mediaId = offer.getMediaId();
            this.url = offer.getFileUrl();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.connect();
                if ("Not Found".equalsIgnoreCase(connection.getResponseMessage()))
                    return null;
                InputStream input = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                input.close();
                if (bitmap != null) {
                    File file = savedImage(mediaId);
                    file.getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                }
                return bitmap;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            loading.remove(mediaId);
            if (bitmap != null && mediaId.equals(image.getTag()))
                image.setImageBitmap(bitmap);
        }
    }
}

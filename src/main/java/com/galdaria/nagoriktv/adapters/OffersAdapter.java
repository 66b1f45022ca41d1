package com.galdaria.nagoriktv.adapters;

import android.app.Activity;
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
import com.galdaria.nagoriktv.utils.Model_Offer;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Offer rows: title, description and the offer's image. It holds the very list it is given, so
 * pages appended to that list show after notifyDataSetChanged. The image is the one saved under
 * NagorikOffers/<MediaId>.png, by the warm-up or by the host's taskImageLoad from FileUrl (the
 * host refreshes the adapter once it is saved); no_thumbnail shows until then or when none is.
 */
public class OffersAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<Model_Offer> data;
    private LayoutInflater inflater;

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
        File saved = new File(Environment.getExternalStorageDirectory() + "/NagorikOffers", offer.getMediaId() + ".png");
        Bitmap bitmap = saved.exists() ? BitmapFactory.decodeFile(saved.getAbsolutePath()) : null;
        if (bitmap != null)
            image.setImageBitmap(bitmap);
        else
            image.setImageResource(R.drawable.no_thumbnail);
        return vi;
    }
}

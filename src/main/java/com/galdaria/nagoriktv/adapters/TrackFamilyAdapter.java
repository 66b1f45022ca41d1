/*
 * Shows one text row per name in an array, each styled with the header font from AppFontUtils. The
 * name array is a static field, so all instances share it, and the latest constructor call decides
 * what every instance shows. getView inflates a new row on every call instead of reusing
 * convertView, and getItem returns the position rather than the name.
 */
package com.galdaria.nagoriktv.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

public class TrackFamilyAdapter extends BaseAdapter {

    private Context context;
    private static String[] familyMemberName;
    private static LayoutInflater inflater = null;

    Typeface actionBarTitleFont;
    Typeface poweredByTxtFont;
    Typeface layoutFonts;


    public TrackFamilyAdapter(Context context, String[] name) {
        this.context = context;
        familyMemberName = name;
    }

    @Override
    public int getCount() {
        return familyMemberName.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against parent with attachToRoot false applies the layout parameters from
        // parent without adding the row, and the list adds the row itself.
        View itemView = mInflater.inflate(R.layout.item_list_to_track_family, parent, false);

        final TextView txtMemberName = (TextView) itemView.findViewById(R.id.tvTrackFamily);

        actionBarTitleFont = AppFontUtils.getActionBarFont(context);
        poweredByTxtFont = AppFontUtils.getBodyFont(context);
        layoutFonts = AppFontUtils.getHeaderFont(context);

        txtMemberName.setTypeface(layoutFonts);

        txtMemberName.setText(familyMemberName[position]);





        return itemView;
    }
}

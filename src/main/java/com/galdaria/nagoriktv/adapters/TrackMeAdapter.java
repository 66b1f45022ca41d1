/*
 * Lists names with a checkbox each and records the checked names, trimmed, in the shared
 * collection Constants.Contact.selectedEmContacts for other code to read. Creating an adapter
 * clears that collection, so each new adapter starts with nothing selected. As in the family list,
 * the static name array is shared by all instances. Each checkbox is restored from the collection
 * when its row is drawn, so a row scrolled away and back keeps its state.
 */
package com.galdaria.nagoriktv.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

public class TrackMeAdapter extends BaseAdapter {

    private Context context;
    private static String[] familyMemberName;
    private static LayoutInflater inflater = null;

    Typeface actionBarTitleFont;
    Typeface poweredByTxtFont;
    Typeface layoutFonts;


    public TrackMeAdapter(Context context, String[] name) {
        this.context = context;
        familyMemberName = name;
        Constants.Contact.selectedEmContacts.clear();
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

        actionBarTitleFont = AppFontUtils.getActionBarFont(context);
        poweredByTxtFont = AppFontUtils.getBodyFont(context);
        layoutFonts = AppFontUtils.getHeaderFont(context);


        final View itemView = mInflater.inflate(R.layout.item_list_to_track_me, parent, false);

        final TextView txtMemberName = (TextView) itemView.findViewById(R.id.tvTrackMeForListView);
        txtMemberName.setTypeface(layoutFonts);
        final CheckBox chkBox = (CheckBox) itemView.findViewById(R.id.checkBoxTrackMe);
        txtMemberName.setText(familyMemberName[position]);
        // The checked state is restored before any listener is attached to this freshly inflated
        // checkbox, so this setChecked neither adds nor removes a name.
        chkBox.setChecked(Constants.Contact.selectedEmContacts.contains(txtMemberName.getText().toString().trim()));

        chkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The name is read back from the TextView and trimmed, so the key matches the text
                // shown. Rows with the same trimmed name share one entry, so checking either one
                // shows both as checked when they are next drawn.
                if (isChecked) {
                    Constants.Contact.selectedEmContacts.add(txtMemberName.getText().toString().trim());
                } else {
                    Constants.Contact.selectedEmContacts.remove(txtMemberName.getText().toString().trim());
                }
            }
        });




        return itemView;
    }
}

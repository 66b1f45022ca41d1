/*
 * Shows emergency contacts as list rows with a labeled name and mobile number, and tracks which
 * rows are selected. Selection is recorded twice, in this adapter's sparse boolean map and in the
 * shared Constants.Contact.selectedEmContacts collection, and selectView updates both together.
 * toggleSelection goes through selectView, while removeSelection resets only the map and leaves
 * the shared collection as it is.
 */
package com.galdaria.nagoriktv.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.holders.EmergencyContactHolder;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.fontUtils.AppFontUtils;

import java.util.List;

public class EmergencyContactAdapter extends ArrayAdapter<EmergencyContactHolder> {
    /**
     * Holds true only for selected positions, because deselected positions are deleted rather than
     * stored as false.
     */
    private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
    Context context;
    LayoutInflater inflater;
    /**
     * This is the same list reference given to the superclass constructor, and remove edits it
     * directly.
     */
    List<EmergencyContactHolder> emergencyContactHolderList;
    Typeface layoutFonts, actionBarTitleFont, poweredByTxtFont;

    public EmergencyContactAdapter(Context context, int resourceId, List<EmergencyContactHolder> objects) {

        super(context, resourceId, objects);
        this.context = context;
        this.emergencyContactHolderList = objects;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Each call inflates a new row and ignores convertView. All three fonts are looked up, but
     * only the header font is set on the two texts. Each text is its label, a space, and then the
     * contact field.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.item_emergency_mobile_numbers, parent, false);

        actionBarTitleFont = AppFontUtils.getActionBarFont(context);
        poweredByTxtFont = AppFontUtils.getBodyFont(context);
        layoutFonts = AppFontUtils.getHeaderFont(context);

        TextView txtFullName = (TextView) rowView.findViewById(R.id.tvEmgFullName);
        TextView txtMobileNum = (TextView) rowView.findViewById(R.id.tvEmgMobileNumb);

        txtFullName.setTypeface(layoutFonts);
        txtMobileNum.setTypeface(layoutFonts);

        txtFullName.setText(context.getString(R.string.emergency_contact_list_item_name_label) + " " + emergencyContactHolderList.get(position).FullName);
        txtMobileNum.setText(context.getString(R.string.emergency_contact_list_item_contact_number_label) + " " + emergencyContactHolderList.get(position).MobileNumber);

        return rowView;
    }

    @Override
    public void remove(EmergencyContactHolder object) {
        // Removes the first element equal to object from the shared list, then notifies so
        // attached lists redraw without it.
        emergencyContactHolderList.remove(object);
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        // SparseBooleanArray.get returns false for an unset key, so the first toggle of a position
        // selects it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // A fresh map drops every selection here, but positions already added to
        // Constants.Contact.selectedEmContacts stay there.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        if (value) {
            mSelectedItemsIds.put(position, value);
            // The boxed Integer is used for both add and remove, so removal matches the position
            // by value.
            Constants.Contact.selectedEmContacts.add(Integer.valueOf(position));
        } else {
            mSelectedItemsIds.delete(position);
            Constants.Contact.selectedEmContacts.remove(Integer.valueOf(position));
        }
        notifyDataSetChanged();
    }
}

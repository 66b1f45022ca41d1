/*
 * Fills a TableLayout with emergency contacts: a header row built from string resources, then one
 * row per contact. Each row holds three bordered white text cells for serial number, full name and
 * mobile number. A null or empty list adds no rows and shows a short toast instead.
 */
package com.galdaria.nagoriktv.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.holders.EmergencyContactHolder;

import java.util.List;

public class TableHelper
{
    /**
     * Rows are appended to whatever the layout already holds, so calling this twice on the same
     * layout repeats the table.
     */
    public static void createTableLayout(Context context, TableLayout tableLayout, List<EmergencyContactHolder> emergencyContactsList)
    {
        tableLayout.setBackgroundResource(R.drawable.table_border);
        // The header is built as a holder object so it goes through the same getTableRow path and
        // gets the same cell styling as the contacts.
        EmergencyContactHolder emergencyContactSingleRow = new EmergencyContactHolder();

        emergencyContactSingleRow.SerialNumber = context.getString(R.string.table_header_serial_number);
        emergencyContactSingleRow.FullName   = context.getString(R.string.table_header_emergency_full_name);
        emergencyContactSingleRow.MobileNumber   = context.getString(R.string.table_header_emergency_contact);
        emergencyContactSingleRow.Action= context.getString(R.string.table_header_emergency_contact);

        // The header is added only when there is at least one contact to follow it.
        if(emergencyContactsList != null && !emergencyContactsList.isEmpty())
        {
            TableRow tableRow = getTableRow(context,emergencyContactSingleRow);
            tableLayout.addView(tableRow);

            for(EmergencyContactHolder emergencyContact: emergencyContactsList )
            {
                tableRow = getTableRow(context, emergencyContact);
                tableLayout.addView(tableRow);
            }
        }
        else
        {
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.no_emergency_contact_found_creating_table_layout), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds cells only from serial number, full name and mobile number, in that order; the row
     * and every cell use the table_border background.
     */
    private static TableRow getTableRow(Context context, EmergencyContactHolder emergencyContact)
    {
        TableRow tableRow = new TableRow(context);
        tableRow.setBackgroundResource(R.drawable.table_border);

        TextView textView = getTextView(context, emergencyContact.SerialNumber);
        tableRow.addView(textView);

        textView = getTextView(context, emergencyContact.FullName);
        tableRow.addView(textView);

        textView = getTextView(context, emergencyContact.MobileNumber);
        tableRow.addView(textView);

        return tableRow;
    }

    private static TextView getTextView(Context context, String transporterSingleRow)
    {
        TextView textView = new TextView(context);
        textView.setText(transporterSingleRow);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        // Padding is 20 pixels left and 10 right with none vertically, and text size 14 is in
        // scaled pixels.
        textView.setPadding(20, 0, 10, 0);
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setBackgroundResource(R.drawable.table_border);
        return textView;
    }
}

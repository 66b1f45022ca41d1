/*
 * Helpers for TV guide timestamps: one returns the current week of the year, and two split a
 * "dateTtime" string at "T" to return the date part or a reformatted time.
 */
package com.galdaria.nagoriktv.utils.tVGuideUtils;

import android.support.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TVGuideUtils {
    public static int gerCurrentWeek(){
        // The week number follows the default locale's week rules and the device's time zone.
        Calendar cal = new GregorianCalendar();
        Date trialTime = new Date();
        cal.setTime(trialTime);
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        return week;
    }
    @NonNull
    public static String GetTime(String date) {
        String main = date;
        // Input without a "T" throws ArrayIndexOutOfBoundsException, which is not caught here.
        String time = main.split("T")[1].toString();
        DateFormat f = new SimpleDateFormat("HH:mm:ss");
        Date d = null;
        try {
            // For example, "2020-01-05T14:05:00" gives "14:05:00", which is formatted as "2:05
            // PM". Text after the seconds is ignored by parse.
            d = f.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the raw time text is returned as it is.
            return time;
        }
        DateFormat shortDate = new SimpleDateFormat("h:mm a");
        return shortDate.format(d).toString();
    }

    public static String GetDate(String date) {
        String main = date;
        String dat = main.split("T")[0].toString();
        return dat;
    }
}

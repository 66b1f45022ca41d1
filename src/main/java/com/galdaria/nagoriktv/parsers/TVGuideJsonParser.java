/*
 * Turns a JSON array of TV guide entries into per-day program lists and saves them on the device.
 * parseTVGuideFromJson works out the English weekday names for today and the next six days,
 * empties seven groups of parallel lists held in Constants.TVProgram, and sends each entry, by its
 * DateName, to the group for its offset from today. Each group is then written to the default
 * SharedPreferences as index-prefixed string sets. After that, its thumbnail entries go to
 * ContentDownloadUtils and are stored as one more set. All state sits in static fields and the
 * shared Constants.TVProgram lists, so the steps must run in the order the entry method calls
 * them, and each parse overwrites what the previous one left.
 */
package com.galdaria.nagoriktv.parsers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galdaria.nagoriktv.logging.ExceptionManager;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.archiveVideoUtils.ContentDownloadUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no instance state: every member is static, and parseTVGuideFromJson is the only public entry
 * point, so callers never create an object of this class.
 */
public class TVGuideJsonParser {
    /**
     * Weekday names for offsets 0 to 6 from the current date, filled by getFutureDayNameFromToday
     * at the start of each parse. The number in each name is the offset: on a Wednesday,
     * dayFromToday0 is "Wednesday" and dayFromToday3 is "Saturday". They stay null until the first
     * successful computation.
     */
    private static String dayFromToday0, dayFromToday1, dayFromToday2, dayFromToday3, dayFromToday4, dayFromToday5, dayFromToday6;
    /**
     * Application context from the most recent call, taken through getApplicationContext so this
     * static field does not keep the caller's own Activity or Service reachable.
     */
    static Context context;
    /**
     * Default shared preferences, null until the first parse reaches its save step. The seven save
     * methods read this static field directly instead of taking it as a parameter, so it must be
     * assigned before any of them runs.
     */
    static SharedPreferences preferencesForTVGuideThumbnails = null;


    /**
     * Parses the whole string into a JSONArray before any list is touched, so malformed JSON
     * throws out of this method and leaves the previous lists and stored preferences as they were.
     * invokerContext must be non-null, because getApplicationContext is called on it first.
     * Exceptions from individual entry fields are swallowed lower down, but a non-object array
     * element or a missing DateName ends the whole parse before anything is saved.
     */
    public static void parseTVGuideFromJson(String json,Context invokerContext) throws Exception {
        // Assigned first, so the static context reflects this call even if the JSON then fails to
        // parse.
        context = invokerContext.getApplicationContext();
        // A JSONException here stops the method before the day names are recomputed or any bucket
        // is cleared.
        JSONArray jsonArray = new JSONArray(json);
        // The day names must be ready before the loop below, which compares each DateName against
        // them.
        getFutureDayNameFromToday();
        // Each bucket is emptied before the loop, so a repeat parse replaces its entries instead
        // of appending to them. A bucket that receives no entries this time stays empty and is
        // later saved as empty sets, overwriting whatever it held before.
        clearDependentListForSaturday();
        clearDependentListForSunday();
        clearDependentListForMonday();
        clearDependentListForTuesday();
        clearDependentListForWednesday();
        clearDependentListForThursday();
        // All seven buckets are cleared before the first entry is routed, because an entry for any
        // offset can appear anywhere in the array.
        clearDependentListForFriday();

        // The "Saturday".."Friday" buckets hold today and the following six days in order
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws if an element is not a JSON object. That exception escapes the
            // loop and the method, leaving the buckets cleared or partly filled and nothing saved
            // or downloaded.
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // A missing DateName key throws in the same way. The value keeps the JSON's own
            // spelling and letter case, and only the comparisons below ignore case, so "monday",
            // "Monday" and "MONDAY" all match.
            String day = jsonObject.getString("DateName");
            // Seven consecutive dates cover each weekday exactly once, so any correctly spelled
            // English weekday matches exactly one branch. A DateName such as "Holiday" matches
            // none and is dropped without notice. The null guards skip a comparison whose name was
            // never set, which can only happen if the first day-name computation failed.
            if (dayFromToday0 != null && day.equalsIgnoreCase(dayFromToday0)) {
               // Offset 0 goes to the Saturday lists whatever weekday today is. For example, on a
               // Tuesday, entries with DateName "Tuesday" land here.
               fillDependentListForSaturday(jsonObject, day);
            } else if (dayFromToday1 != null && day.equalsIgnoreCase(dayFromToday1)) {
                // Offset 1: on a Tuesday, "Wednesday" entries land in the Sunday lists.
                fillDependentListForSunday(jsonObject, day);
            } else if (dayFromToday2 != null && day.equalsIgnoreCase(dayFromToday2)) {
                // Offset 2: on a Tuesday, "Thursday" entries land in the Monday lists.
                fillDependentListForMonday(jsonObject, day);
            } else if (dayFromToday3 != null && day.equalsIgnoreCase(dayFromToday3)) {
               // Offset 3: on a Tuesday, "Friday" entries land in the Tuesday lists.
               fillDependentListForTuesday(jsonObject, day);
            } else if (dayFromToday4 != null && day.equalsIgnoreCase(dayFromToday4)) {
               // Offset 4: on a Tuesday, "Saturday" entries land in the Wednesday lists.
               fillDependentListForWednesday(jsonObject, day);
            } else if (dayFromToday5 != null && day.equalsIgnoreCase(dayFromToday5)) {
                // Offset 5: on a Tuesday, "Sunday" entries land in the Thursday lists.
                fillDependentListForThursday(jsonObject, day);
            } else if (dayFromToday6 != null && day.equalsIgnoreCase(dayFromToday6)) {
               // Offset 6, the last day covered: on a Tuesday, "Monday" entries land in the Friday
               // lists, and anything further ahead has no bucket.
               fillDependentListForFriday(jsonObject, day);
            }
        }

        // Must stay ahead of the save calls, which read the static field rather than receiving it.
        // If this line ran after them on the first parse, the field would still be null when the
        // first editor is requested.
        preferencesForTVGuideThumbnails = PreferenceManager.getDefaultSharedPreferences(invokerContext.getApplicationContext());
        // Program details for all seven buckets are committed before any thumbnail work starts, so
        // they are already stored even if a later download step throws.
        saveSaturdayProgramsInfoToSharedPreference();
        saveSundayProgramsInfoToSharedPreference();
        saveMondayProgramsInfoToSharedPreference();
        saveTuesdayProgramsInfoToSharedPreference();
        saveWednesdayProgramsInfoToSharedPreference();
        saveThursdayProgramsInfoToSharedPreference();
        // Each save method opens and commits its own editor, so a failure partway through still
        // leaves the earlier buckets written and the later ones holding their previous values.
        saveFridayProgramsInfoToSharedPreference();



        // Thumbnails are handled one bucket at a time, in the same offset order as the saves. Each
        // call downloads first and then commits the bucket's thumbnail set.
        downloadThumbnailsForSaturday(preferencesForTVGuideThumbnails);
        downloadThumbnailsForSunday(preferencesForTVGuideThumbnails);
        downloadThumbnailsForMonday(preferencesForTVGuideThumbnails);
        downloadThumbnailsForTuesday(preferencesForTVGuideThumbnails);
        downloadThumbnailsForWednesday(preferencesForTVGuideThumbnails);
        downloadThumbnailsForThursday(preferencesForTVGuideThumbnails);
        // This is the last step of a parse. The thumbnail sets for all seven buckets are written
        // only if every earlier call returned normally.
        downloadThumbnailsForFriday(preferencesForTVGuideThumbnails);


    }

    /**
     * Fills the seven day-name fields for offsets 0 to 6. Any exception is printed, reported, and
     * swallowed, so the parse carries on. Fields assigned before the failing call hold fresh
     * names, and the rest keep their previous value, or null on the first run.
     */
    private static void getFutureDayNameFromToday() {
        try{
        // Each call builds its own Calendar from the current time, so the seven names run forward
        // from today in order.
        dayFromToday0 = getNameOfDayOfWeek(0);
        dayFromToday1 = getNameOfDayOfWeek(1);
        dayFromToday2 = getNameOfDayOfWeek(2);
        dayFromToday3 = getNameOfDayOfWeek(3);
        dayFromToday4 = getNameOfDayOfWeek(4);
        dayFromToday5 = getNameOfDayOfWeek(5);
        dayFromToday6 = getNameOfDayOfWeek(6);

        } catch (Exception ex) {
            // The exception is printed to the standard error log first, then passed on for central
            // reporting.
            ex.printStackTrace();
            // Reported together with Constants.USER_KEY_INT_FROM_SERVER, the only extra value
            // passed.
            ExceptionManager.InsertErrorInfo(Constants.USER_KEY_INT_FROM_SERVER, ex);
        }
    }

    /**
     * Returns the full English weekday name for the date noOfDaysFromToday days after the current
     * moment. For example, 2 on a Friday gives "Sunday".
     */
    private static String getNameOfDayOfWeek(int noOfDaysFromToday) {
        // getInstance starts from the current moment in the device's default time zone, so "today"
        // is the local calendar day.
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries over into month and year, so 31 December plus one day
        // becomes 1 January and its weekday.
        calendar.add(Calendar.DAY_OF_YEAR, noOfDaysFromToday);
        // Locale.ENGLISH fixes the spelling to "Monday" through "Sunday" whatever the device
        // language, which the DateName comparison depends on. Calendar.LONG gives the full name
        // rather than a short form like "Mon".
        String name = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
        return name;
    }

    /**
     * Empties the seven parallel lists of the offset-0 bucket. The fill method appends to all
     * seven together, so clearing all seven keeps their indices matched across a new parse.
     */
    private static void clearDependentListForSaturday() {
        Constants.TVProgram.tvProgramTitleListForSaturday.clear();
        Constants.TVProgram.tvPrgramDescriptionListForSaturday.clear();
        Constants.TVProgram.tvProgramThumbnailListForSaturday.clear();
        Constants.TVProgram.tvPrgramStartTimeListForSaturday.clear();
        Constants.TVProgram.tvPrgramEndTimeListForSaturday.clear();
        Constants.TVProgram.tvPrgramDayListForSaturday.clear();
        Constants.TVProgram.tvProgramMediaIdListForSaturday.clear();
    }

    /**
     * Adds one program to each of the seven offset-0 lists. All six fields are read before the
     * first add, so a missing key throws before any list changes and the seven lists stay equal in
     * length. In that case the exception is printed and only this entry is skipped.
     */
    private static void fillDependentListForSaturday(JSONObject jsonObject, String day) {
        try {
            // The "Video_" prefix is added here, so both the media id list and the thumbnail
            // entries carry it. For example, MediaId 42 becomes "Video_42".
            String mediaId = "Video_"+jsonObject.getString("MediaId");
            String title = jsonObject.getString("Title");
            String description = jsonObject.getString("Description");
            String thumbnail = jsonObject.getString("ThumbnailUrl");
            String strtTime = jsonObject.getString("StartDate");
            // This is the last read that can throw a missing-key exception; after it, the adds run
            // with every value already in hand.
            String endTime = jsonObject.getString("EndDate");

            Constants.TVProgram.tvProgramTitleListForSaturday.add(title);
            Constants.TVProgram.tvPrgramDescriptionListForSaturday.add(description);
            // Thumbnail entries join the prefixed id and the URL with "~", as "Video_42~" followed
            // by the ThumbnailUrl text. This combined string is what the download helper receives
            // and what the saturdayThumbnail set stores.
            Constants.TVProgram.tvProgramThumbnailListForSaturday.add(mediaId+"~"+thumbnail);
            Constants.TVProgram.tvPrgramStartTimeListForSaturday.add(strtTime);
            Constants.TVProgram.tvPrgramEndTimeListForSaturday.add(endTime);
            // Stores the DateName text as received, not the computed weekday name, so its letter
            // case follows the input.
            Constants.TVProgram.tvPrgramDayListForSaturday.add(day);
            // Added last. With all reads done first, index i points to the same program in every
            // one of the seven lists.
            Constants.TVProgram.tvProgramMediaIdListForSaturday.add(mediaId);

        } catch (Exception ex) {
            // Only this entry is lost; the caller's loop moves on to the next array element.
            ex.printStackTrace();
        }
    }

    /**
     * Same clearing as the offset-0 bucket, for offset 1. The clears run in a different order
     * here, which has no effect because each list is emptied on its own.
     */
    private static void clearDependentListForSunday() {
        Constants.TVProgram.tvProgramTitleListForSunday.clear();
        Constants.TVProgram.tvPrgramDescriptionListForSunday.clear();
        Constants.TVProgram.tvPrgramStartTimeListForSunday.clear();
        Constants.TVProgram.tvProgramThumbnailListForSunday.clear();
        Constants.TVProgram.tvPrgramEndTimeListForSunday.clear();
        Constants.TVProgram.tvPrgramDayListForSunday.clear();
        Constants.TVProgram.tvProgramMediaIdListForSunday.clear();
    }

    /**
     * Fills the offset-1 bucket with the same six reads, all done before any add, and the same
     * "Video_" prefix as the offset-0 bucket.
     */
    private static void fillDependentListForSunday(JSONObject jsonObject, String day) {
        try {
            // "Video_" is prepended here too, so ids in this bucket match the form used in the
            // offset-0 bucket.
            String mediaId = "Video_"+jsonObject.getString("MediaId");
            String title = jsonObject.getString("Title");
            String description = jsonObject.getString("Description");
            String thumbnail = jsonObject.getString("ThumbnailUrl");
            String strtTime = jsonObject.getString("StartDate");
            String endTime = jsonObject.getString("EndDate");

            Constants.TVProgram.tvProgramTitleListForSunday.add(title);
            Constants.TVProgram.tvPrgramDescriptionListForSunday.add(description);
            // Stored in the id~url form later saved under "sundayThumbnail".
            Constants.TVProgram.tvProgramThumbnailListForSunday.add(mediaId+"~"+thumbnail);
            Constants.TVProgram.tvPrgramStartTimeListForSunday.add(strtTime);
            Constants.TVProgram.tvPrgramEndTimeListForSunday.add(endTime);
            // The day text keeps the JSON's letter case, as in the other buckets.
            Constants.TVProgram.tvPrgramDayListForSunday.add(day);

            // The media id goes in last, at the same index as this entry's title and times.
            Constants.TVProgram.tvProgramMediaIdListForSunday.add(mediaId);

        } catch (Exception ex) {
            // Prints and skips the entry. Unlike a day-name failure, this is not passed to
            // ExceptionManager.
            ex.printStackTrace();
        }
    }

    /**
     * Empties the offset-2 bucket's seven lists, so data left from an earlier parse cannot mix
     * with this one.
     */
    private static void clearDependentListForMonday() {
        Constants.TVProgram.tvProgramTitleListForMonday.clear();
        Constants.TVProgram.tvPrgramDescriptionListForMonday.clear();
        Constants.TVProgram.tvProgramThumbnailListForMonday.clear();
        Constants.TVProgram.tvPrgramStartTimeListForMonday.clear();
        Constants.TVProgram.tvPrgramEndTimeListForMonday.clear();
        Constants.TVProgram.tvPrgramDayListForMonday.clear();
        Constants.TVProgram.tvProgramMediaIdListForMonday.clear();
    }

    /**
     * Fills the offset-2 bucket. A missing key in any of the six reads skips the entry before any
     * list is touched.
     */
    private static void fillDependentListForMonday(JSONObject jsonObject, String day) {
        try {
            String mediaId = "Video_"+jsonObject.getString("MediaId");
            String title = jsonObject.getString("Title");
            String description = jsonObject.getString("Description");
            String thumbnail = jsonObject.getString("ThumbnailUrl");
            String strtTime = jsonObject.getString("StartDate");
            String endTime = jsonObject.getString("EndDate");


            Constants.TVProgram.tvProgramTitleListForMonday.add(title);
            Constants.TVProgram.tvPrgramDescriptionListForMonday.add(description);
            // Joins the prefixed id and the URL with "~", matching the entries saved under
            // "mondayThumbnail".
            Constants.TVProgram.tvProgramThumbnailListForMonday.add(mediaId+"~"+thumbnail);
            Constants.TVProgram.tvPrgramStartTimeListForMonday.add(strtTime);
            Constants.TVProgram.tvPrgramEndTimeListForMonday.add(endTime);
            Constants.TVProgram.tvPrgramDayListForMonday.add(day);
            // Added last, so all seven offset-2 lists grow by exactly one per accepted entry.
            Constants.TVProgram.tvProgramMediaIdListForMonday.add(mediaId);

        } catch (Exception ex) {
            // Swallowed, so one bad entry does not stop the remaining entries in the array.
            ex.printStackTrace();
        }
    }


    /**
     * Empties the offset-3 bucket's seven lists before the routing loop refills them.
     */
    private static void clearDependentListForTuesday() {
        Constants.TVProgram.tvProgramTitleListForTuesday.clear();
        Constants.TVProgram.tvPrgramDescriptionListForTuesday.clear();
        Constants.TVProgram.tvProgramThumbnailListForTuesday.clear();
        Constants.TVProgram.tvPrgramStartTimeListForTuesday.clear();
        Constants.TVProgram.tvPrgramEndTimeListForTuesday.clear();
        Constants.TVProgram.tvPrgramDayListForTuesday.clear();
        Constants.TVProgram.tvProgramMediaIdListForTuesday.clear();
    }

    /**
     * Fills the offset-3 bucket, reading all six fields before any add.
     */
    private static void fillDependentListForTuesday(JSONObject jsonObject, String day) {
        try {
            String mediaId = "Video_"+jsonObject.getString("MediaId");
            String title = jsonObject.getString("Title");
            String description = jsonObject.getString("Description");
            String thumbnail = jsonObject.getString("ThumbnailUrl");
            String strtTime = jsonObject.getString("StartDate");
            String endTime = jsonObject.getString("EndDate");


            Constants.TVProgram.tvProgramTitleListForTuesday.add(title);
            Constants.TVProgram.tvPrgramDescriptionListForTuesday.add(description);
            // Thumbnail entry in id~url form, matching what downloadThumbnailsForTuesday passes on
            // and saves.
            Constants.TVProgram.tvProgramThumbnailListForTuesday.add(mediaId+"~"+thumbnail);
            Constants.TVProgram.tvPrgramStartTimeListForTuesday.add(strtTime);
            Constants.TVProgram.tvPrgramEndTimeListForTuesday.add(endTime);
            Constants.TVProgram.tvPrgramDayListForTuesday.add(day);
            Constants.TVProgram.tvProgramMediaIdListForTuesday.add(mediaId);

        } catch (Exception ex) {
            // Printed and skipped; the seven offset-3 lists keep their current, equal lengths.
            ex.printStackTrace();
        }
    }

    /**
     * Empties the offset-4 bucket's seven lists.
     */
    private static void clearDependentListForWednesday() {
        Constants.TVProgram.tvProgramTitleListForWednesday.clear();
        Constants.TVProgram.tvPrgramDescriptionListForWednesday.clear();
        Constants.TVProgram.tvProgramThumbnailListForWednesday.clear();
        Constants.TVProgram.tvPrgramStartTimeListForWednesday.clear();
        Constants.TVProgram.tvPrgramEndTimeListForWednesday.clear();
        Constants.TVProgram.tvPrgramDayListForWednesday.clear();
        Constants.TVProgram.tvProgramMediaIdListForWednesday.clear();
    }

    /**
     * Fills the offset-4 bucket. All six reads happen first, so the seven lists grow together or
     * not at all.
     */
    private static void fillDependentListForWednesday(JSONObject jsonObject, String day) {
        try {
            String mediaId = "Video_"+jsonObject.getString("MediaId");
            String title = jsonObject.getString("Title");
            String description = jsonObject.getString("Description");
            String thumbnail = jsonObject.getString("ThumbnailUrl");
            String strtTime = jsonObject.getString("StartDate");
            String endTime = jsonObject.getString("EndDate");


            Constants.TVProgram.tvProgramTitleListForWednesday.add(title);
            Constants.TVProgram.tvPrgramDescriptionListForWednesday.add(description);
            // Id and URL joined with "~", the form saved under "wednesdayThumbnail".
            Constants.TVProgram.tvProgramThumbnailListForWednesday.add(mediaId+"~"+thumbnail);
            Constants.TVProgram.tvPrgramStartTimeListForWednesday.add(strtTime);
            Constants.TVProgram.tvPrgramEndTimeListForWednesday.add(endTime);
            Constants.TVProgram.tvPrgramDayListForWednesday.add(day);
            Constants.TVProgram.tvProgramMediaIdListForWednesday.add(mediaId);

        } catch (Exception ex) {
            // Only this entry is dropped; routing continues with the next element.
            ex.printStackTrace();
        }
    }

    /**
     * Empties the offset-5 bucket's seven lists.
     */
    private static void clearDependentListForThursday() {
        Constants.TVProgram.tvProgramTitleListForThursday.clear();
        Constants.TVProgram.tvPrgramDescriptionListForThursday.clear();
        Constants.TVProgram.tvProgramThumbnailListForThursday.clear();
        Constants.TVProgram.tvPrgramStartTimeListForThursday.clear();
        Constants.TVProgram.tvPrgramEndTimeListForThursday.clear();
        Constants.TVProgram.tvPrgramDayListForThursday.clear();
        Constants.TVProgram.tvProgramMediaIdListForThursday.clear();
    }

    /**
     * Fills the offset-5 bucket, with all six reads done before any add.
     */
    private static void fillDependentListForThursday(JSONObject jsonObject, String day) {
        try {
            String mediaId = "Video_"+jsonObject.getString("MediaId");
            String title = jsonObject.getString("Title");
            String description = jsonObject.getString("Description");
            String thumbnail = jsonObject.getString("ThumbnailUrl");
            String strtTime = jsonObject.getString("StartDate");
            String endTime = jsonObject.getString("EndDate");


            Constants.TVProgram.tvProgramTitleListForThursday.add(title);
            Constants.TVProgram.tvPrgramDescriptionListForThursday.add(description);
            // Id and URL joined with "~", the form saved under "thursdayThumbnail".
            Constants.TVProgram.tvProgramThumbnailListForThursday.add(mediaId+"~"+thumbnail);
            Constants.TVProgram.tvPrgramStartTimeListForThursday.add(strtTime);
            Constants.TVProgram.tvPrgramEndTimeListForThursday.add(endTime);
            Constants.TVProgram.tvPrgramDayListForThursday.add(day);
            Constants.TVProgram.tvProgramMediaIdListForThursday.add(mediaId);

        } catch (Exception ex) {
            // Printed and skipped, leaving the offset-5 lists aligned.
            ex.printStackTrace();
        }
    }

    /**
     * Empties the offset-6 bucket, which covers the furthest day the parser keeps.
     */
    private static void clearDependentListForFriday() {
        Constants.TVProgram.tvProgramTitleListForFriday.clear();
        Constants.TVProgram.tvPrgramDescriptionListForFriday.clear();
        Constants.TVProgram.tvProgramThumbnailListForFriday.clear();
        Constants.TVProgram.tvPrgramStartTimeListForFriday.clear();
        Constants.TVProgram.tvPrgramEndTimeListForFriday.clear();
        Constants.TVProgram.tvPrgramDayListForFriday.clear();
        Constants.TVProgram.tvProgramMediaIdListForFriday.clear();
    }

    /**
     * Fills the offset-6 bucket, reading all six fields before any add.
     */
    private static void fillDependentListForFriday(JSONObject jsonObject, String day) {
        try {
            String mediaId = "Video_"+jsonObject.getString("MediaId");
            String title = jsonObject.getString("Title");
            String description = jsonObject.getString("Description");
            String thumbnail = jsonObject.getString("ThumbnailUrl");
            String strtTime = jsonObject.getString("StartDate");
            // Last read; a missing EndDate still throws before the first add below.
            String endTime = jsonObject.getString("EndDate");
            Constants.TVProgram.tvProgramTitleListForFriday.add(title);
            Constants.TVProgram.tvPrgramDescriptionListForFriday.add(description);
            // Id and URL joined with "~", the form saved under "fridayThumbnail".
            Constants.TVProgram.tvProgramThumbnailListForFriday.add(mediaId+"~"+thumbnail);
            Constants.TVProgram.tvPrgramStartTimeListForFriday.add(strtTime);
            Constants.TVProgram.tvPrgramEndTimeListForFriday.add(endTime);
            Constants.TVProgram.tvPrgramDayListForFriday.add(day);
            Constants.TVProgram.tvProgramMediaIdListForFriday.add(mediaId);

        } catch (Exception ex) {
            // Printed and skipped, like the other six buckets.
            ex.printStackTrace();
        }
    }



    /**
     * Passes the offset-0 thumbnail entries to ContentDownloadUtils with the "/Saturday" and
     * "/Nagorik/TVGuide" path strings, then stores the same entries under "saturdayThumbnail". The
     * parameter has the same name as the static preferences field and hides it inside this method;
     * the caller passes that same object.
     */
    private static void downloadThumbnailsForSaturday(SharedPreferences preferencesForTVGuideThumbnails) {
        Set<String> saturdayThumbnailNewSet = new HashSet<>();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // Runs before the set is built and committed, so the thumbnail set is written only after
        // this call returns.
        cn.downloadThumbnailsInLocalDirectory(Constants.TVProgram.tvProgramThumbnailListForSaturday,"/Saturday","/Nagorik/TVGuide");
        // A HashSet keeps no order and merges identical strings. Two entries collapse into one
        // only when both their id and URL match. Unlike the program sets, these entries have no
        // index prefix.
        saturdayThumbnailNewSet.addAll(Constants.TVProgram.tvProgramThumbnailListForSaturday);

        // A new editor for each bucket, so each thumbnail set is committed separately from the
        // program details saved earlier.
        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // Replaces the whole stored set. An empty bucket therefore stores an empty set rather than
        // keeping the old thumbnails.
        editor.putStringSet("saturdayThumbnail", saturdayThumbnailNewSet);
        // commit writes synchronously on the calling thread, and its boolean success result is not
        // checked.
        editor.commit();
    }

    /**
     * Same steps as the offset-0 thumbnail method, for the offset-1 bucket, using the "/Sunday"
     * path string and the "sundayThumbnail" key.
     */
    private static void downloadThumbnailsForSunday(SharedPreferences preferencesForTVGuideThumbnails) {
        Set<String> sundayThumbnailNewSet = new HashSet<>();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // The helper receives the id~url entries exactly as the fill method built them.
        cn.downloadThumbnailsInLocalDirectory(Constants.TVProgram.tvProgramThumbnailListForSunday,"/Sunday","/Nagorik/TVGuide");
        sundayThumbnailNewSet.addAll(Constants.TVProgram.tvProgramThumbnailListForSunday);

        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // Overwrites the previous offset-1 thumbnail set in full.
        editor.putStringSet("sundayThumbnail", sundayThumbnailNewSet);
        // Synchronous write; the result is ignored.
        editor.commit();
    }

    /**
     * Offset-2 thumbnails: download with the "/Monday" path string, then save under
     * "mondayThumbnail".
     */
    private static void downloadThumbnailsForMonday(SharedPreferences preferencesForTVGuideThumbnails) {
        Set<String> mondayThumbnailNewSet = new HashSet<>();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // Entries are passed as the live shared list, not a copy made here.
        cn.downloadThumbnailsInLocalDirectory(Constants.TVProgram.tvProgramThumbnailListForMonday,"/Monday","/Nagorik/TVGuide");
        mondayThumbnailNewSet.addAll(Constants.TVProgram.tvProgramThumbnailListForMonday);

        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // The set holds the same strings as the list, minus exact duplicates and without order.
        editor.putStringSet("mondayThumbnail", mondayThumbnailNewSet);
        editor.commit();
    }

    /**
     * Offset-3 thumbnails: download with the "/Tuesday" path string, then save under
     * "tuesdayThumbnail".
     */
    private static void downloadThumbnailsForTuesday(SharedPreferences preferencesForTVGuideThumbnails) {
        Set<String> tuesdayThumbnailNewSet = new HashSet<>();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // Runs before the save, like the other buckets.
        cn.downloadThumbnailsInLocalDirectory(Constants.TVProgram.tvProgramThumbnailListForTuesday,"/Tuesday","/Nagorik/TVGuide");
        tuesdayThumbnailNewSet.addAll(Constants.TVProgram.tvProgramThumbnailListForTuesday);

        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // Replaces the whole stored set for this bucket.
        editor.putStringSet("tuesdayThumbnail", tuesdayThumbnailNewSet);
        editor.commit();
    }

    /**
     * Offset-4 thumbnails: download with the "/Wednesday" path string, then save under
     * "wednesdayThumbnail".
     */
    private static void downloadThumbnailsForWednesday(SharedPreferences preferencesForTVGuideThumbnails) {
        Set<String> wednesdayThumbnailNewSet = new HashSet<>();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // Receives the id~url strings built by fillDependentListForWednesday.
        cn.downloadThumbnailsInLocalDirectory(Constants.TVProgram.tvProgramThumbnailListForWednesday,"/Wednesday","/Nagorik/TVGuide");
        wednesdayThumbnailNewSet.addAll(Constants.TVProgram.tvProgramThumbnailListForWednesday);

        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // The stored set has no index prefixes. The "Video_" id inside each entry is the part it
        // shares with the media set saved earlier.
        editor.putStringSet("wednesdayThumbnail", wednesdayThumbnailNewSet);
        editor.commit();
    }

    /**
     * Offset-5 thumbnails: download with the "/Thursday" path string, then save under
     * "thursdayThumbnail".
     */
    private static void downloadThumbnailsForThursday(SharedPreferences preferencesForTVGuideThumbnails) {
        Set<String> thursdayThumbnailNewSet = new HashSet<>();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // Same base path string as every other bucket; only the day folder string differs.
        cn.downloadThumbnailsInLocalDirectory(Constants.TVProgram.tvProgramThumbnailListForThursday,"/Thursday","/Nagorik/TVGuide");
        thursdayThumbnailNewSet.addAll(Constants.TVProgram.tvProgramThumbnailListForThursday);

        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // Overwrites the previous offset-5 thumbnail set.
        editor.putStringSet("thursdayThumbnail", thursdayThumbnailNewSet);
        editor.commit();
    }

    /**
     * Offset-6 thumbnails, the last bucket handled in a parse: download with the "/Friday" path
     * string, then save under "fridayThumbnail".
     */
    private static void downloadThumbnailsForFriday(SharedPreferences preferencesForTVGuideThumbnails) {
        Set<String> fridayThumbnailNewSet = new HashSet<>();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // The last download of the parse; once it returns, only this bucket's commit is left.
        cn.downloadThumbnailsInLocalDirectory(Constants.TVProgram.tvProgramThumbnailListForFriday,"/Friday","/Nagorik/TVGuide");
        fridayThumbnailNewSet.addAll(Constants.TVProgram.tvProgramThumbnailListForFriday);

        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // Replaces the stored set in full, empty or not.
        editor.putStringSet("fridayThumbnail", fridayThumbnailNewSet);
        // The final synchronous write of parseTVGuideFromJson.
        editor.commit();
    }


    /**
     * Writes six of the offset-0 lists (title, description, start, end, day and media id) as
     * string sets under SATURDAY_PROGRAM_ keys. The thumbnail list is left to the download method.
     * Each entry is prefixed with its list index and "~", so duplicates survive in a set and a
     * reader can match entries across sets by that prefix.
     */
    private static void saveSaturdayProgramsInfoToSharedPreference() {
        //-----------------------------------------Title for Saturday-----------------------------
        Set<String> tvProgramTitleSet = new LinkedHashSet<>();
        // LinkedHashSet keeps entries in index order while they are built. Once stored as a plain
        // Set, the index prefix is what carries each entry's position.
        Set<String> tvProgramDescriptionSet = new LinkedHashSet<>();
        Set<String> tvProgramStartTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramEndTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramDaySet = new LinkedHashSet<>();
        // Holds the index-prefixed "Video_" ids, the only saved set that names the media.
        Set<String> mediaIdSet = new LinkedHashSet<>();

        // A staging list; it is filled in index order and then copied into the set in one step.
        List<String> mediaIdList = new ArrayList<>();
        // An empty list skips the loop and leaves the set empty. That empty set is still written
        // and replaces the previously stored value.
        if (Constants.TVProgram.tvProgramMediaIdListForSaturday != null && !Constants.TVProgram.tvProgramMediaIdListForSaturday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramMediaIdListForSaturday.size(); i++) {
               String uniqueIdentifier;
                String httpUrl;
                // The digit count of the index decides the padding: 0 to 9 get a leading zero and
                // 10 upward are used as they are, so 3 becomes "03" and 12 stays "12". Sorting
                // these prefixes as text matches index order up to 99; "100" would sort before
                // "11".
                int length = String.valueOf(i).length();
                if (length > 1) {
                    // Two or more digits need no padding, so the prefix is the plain decimal
                    // index.
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // For example, index 3 holding "Video_42" gives "03~Video_42". The index part
                // keeps the entries distinct even if the same id appears twice.
                httpUrl = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramMediaIdListForSaturday.get(i);
                mediaIdList.add(httpUrl);
            }
            // Set size equals list size, because each prefix is different.
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpProgramTitleList = new ArrayList<>();
        // Each list gets its own null and empty check and its own loop. The resulting sets line up
        // only because the fill method keeps all seven lists the same length.
        if (Constants.TVProgram.tvProgramTitleListForSaturday != null && !Constants.TVProgram.tvProgramTitleListForSaturday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramTitleListForSaturday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Programs with the same title keep separate entries, for example "00~News" and
                // "05~News".
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramTitleListForSaturday.get(i);
                httpProgramTitleList.add(httpProgram);
            }
            // Entries are added in index order, so the in-memory set matches the list order.
            tvProgramTitleSet.addAll(httpProgramTitleList);
        }
        //-----------------------------------------Description for Saturday-----------------------------
        List<String> tvPrgramDescriptionListForSaturday = new ArrayList<>();
        // Descriptions are likely to repeat, such as several empty ones. Without the prefix the
        // set would keep only one, and its entries would no longer line up with the other sets.
        if (Constants.TVProgram.tvPrgramDescriptionListForSaturday != null && !Constants.TVProgram.tvPrgramDescriptionListForSaturday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDescriptionListForSaturday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Index 0 with an empty description gives "00~", which still counts as a distinct
                // entry.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDescriptionListForSaturday.get(i);
                tvPrgramDescriptionListForSaturday.add(httpProgram);
            }
            tvProgramDescriptionSet.addAll(tvPrgramDescriptionListForSaturday);
        }
        //---------------------------------------Start Time for Saturday-----------------------------
        List<String> tvPrgramStartTimeListForSaturday = new ArrayList<>();
        // Start times are stored exactly as received from StartDate, with only the index prefix
        // added.
        if (Constants.TVProgram.tvPrgramStartTimeListForSaturday != null && !Constants.TVProgram.tvPrgramStartTimeListForSaturday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramStartTimeListForSaturday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // For example, the third program's start text becomes "02~" followed by that text.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramStartTimeListForSaturday.get(i);
                tvPrgramStartTimeListForSaturday.add(httpProgram);
            }
            tvProgramStartTimeSet.addAll(tvPrgramStartTimeListForSaturday);
        }

        //--------------------------------------------End Time for Saturday---------------------------
        List<String> tvPrgramEndTimeListForSaturday = new ArrayList<>();
        // End times use the same prefix scheme, so entry "02~..." here belongs with "02~..." in
        // the start-time set.
        if (Constants.TVProgram.tvPrgramEndTimeListForSaturday != null && !Constants.TVProgram.tvPrgramEndTimeListForSaturday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramEndTimeListForSaturday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // No check relates the end time to the start time; both are copied as text.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramEndTimeListForSaturday.get(i);
                tvPrgramEndTimeListForSaturday.add(httpProgram);
            }
            tvProgramEndTimeSet.addAll(tvPrgramEndTimeListForSaturday);
        }

        //--------------------------------------------Day for Saturday---------------------------
        List<String> tvPrgramDayListForSaturday = new ArrayList<>();
        // Every entry in one bucket carries the same weekday, apart from letter case, so the
        // prefix is what keeps them apart. For example, three programs give "00~Tuesday",
        // "01~Tuesday" and "02~Tuesday".
        if (Constants.TVProgram.tvPrgramDayListForSaturday != null && !Constants.TVProgram.tvPrgramDayListForSaturday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDayListForSaturday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Without the index, this set would shrink to one entry per spelling of the day.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDayListForSaturday.get(i);
                tvPrgramDayListForSaturday.add(httpProgram);
            }
            tvProgramDaySet.addAll(tvPrgramDayListForSaturday);
        }

        //--------------------------------save program info for Saturday--------------------------------------
        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // All six sets go through one editor, so they are written together by a single commit.
        editor.putStringSet("SATURDAY_PROGRAM_TITLE", tvProgramTitleSet);
        editor.putStringSet("SATURDAY_PROGRAM_DESCRIPTION", tvProgramDescriptionSet);
        editor.putStringSet("SATURDAY_PROGRAM_START_TIME", tvProgramStartTimeSet);
        editor.putStringSet("SATURDAY_PROGRAM_END_TIME", tvProgramEndTimeSet);
        editor.putStringSet("SATURDAY_PROGRAM_DAY", tvProgramDaySet);
        // The media key stores ids carrying both prefixes, for example "00~Video_42".
        editor.putStringSet("SATURDAY_PROGRAM_MEDIA", mediaIdSet);

        // Synchronous write on the calling thread; the boolean result is ignored.
        editor.commit();
    }

    /**
     * Saves the offset-1 bucket with the same index-prefix encoding, under SUNDAY_PROGRAM_ keys.
     * The local lists below carry Saturday names but hold only data from the Sunday lists.
     */
    private static void saveSundayProgramsInfoToSharedPreference() {
        //-----------------------------------------Title for Sunday-----------------------------
        Set<String> tvProgramTitleSet = new LinkedHashSet<>();
        Set<String> tvProgramDescriptionSet = new LinkedHashSet<>();
        Set<String> tvProgramStartTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramEndTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramDaySet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();
        // Staging list for the prefixed media ids of this bucket.
        List<String> mediaIdList = new ArrayList<>();
        // A bucket with no entries still writes empty sets, clearing old offset-1 data.
        if (Constants.TVProgram.tvProgramMediaIdListForSunday != null && !Constants.TVProgram.tvProgramMediaIdListForSunday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramMediaIdListForSunday.size(); i++) {
                String uniqueIdentifier;
                String httpUrl;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Index 10 gives "10~Video_..." with no padding, since its index already has two
                // digits.
                httpUrl = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramMediaIdListForSunday.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpProgramTitleList = new ArrayList<>();
        // Title entries are prefixed the same way, so "04~" here matches "04~" in the media set.
        if (Constants.TVProgram.tvProgramTitleListForSunday != null && !Constants.TVProgram.tvProgramTitleListForSunday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramTitleListForSunday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // The title text is kept as received, after the "~" separator.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramTitleListForSunday.get(i);
                httpProgramTitleList.add(httpProgram);
            }
            tvProgramTitleSet.addAll(httpProgramTitleList);
        }
        //-----------------------------------------Description for Sunday-----------------------------
        List<String> tvPrgramDescriptionListForSaturday = new ArrayList<>();
        // This loop fills a local list with a Saturday name, but it reads only the Sunday
        // description list.
        if (Constants.TVProgram.tvPrgramDescriptionListForSunday != null && !Constants.TVProgram.tvPrgramDescriptionListForSunday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDescriptionListForSunday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDescriptionListForSunday.get(i);
                tvPrgramDescriptionListForSaturday.add(httpProgram);
            }
            tvProgramDescriptionSet.addAll(tvPrgramDescriptionListForSaturday);
        }
        //---------------------------------------Start Time for Sunday-------------------------
        List<String> tvPrgramStartTimeListForSaturday = new ArrayList<>();
        // Start-time entries for offset 1; the loop runs over the size of this list alone.
        if (Constants.TVProgram.tvPrgramStartTimeListForSunday != null && !Constants.TVProgram.tvPrgramStartTimeListForSunday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramStartTimeListForSunday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramStartTimeListForSunday.get(i);
                tvPrgramStartTimeListForSaturday.add(httpProgram);
            }
            tvProgramStartTimeSet.addAll(tvPrgramStartTimeListForSaturday);
        }

        //--------------------------------------------End Time for Sunday---------------------------
        List<String> tvPrgramEndTimeListForSaturday = new ArrayList<>();
        // End-time entries for offset 1, prefixed to line up with the start-time set.
        if (Constants.TVProgram.tvPrgramEndTimeListForSunday != null && !Constants.TVProgram.tvPrgramEndTimeListForSunday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramEndTimeListForSunday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramEndTimeListForSunday.get(i);
                tvPrgramEndTimeListForSaturday.add(httpProgram);
            }
            tvProgramEndTimeSet.addAll(tvPrgramEndTimeListForSaturday);
        }

        //--------------------------------------------Day for Sunday---------------------------
        List<String> tvPrgramDayListForSaturday = new ArrayList<>();
        // Day entries for offset 1; the prefix keeps them distinct, as in the other buckets.
        if (Constants.TVProgram.tvPrgramDayListForSunday != null && !Constants.TVProgram.tvPrgramDayListForSunday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDayListForSunday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // For example, the first entry on a day called "Monday" becomes "00~Monday".
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDayListForSunday.get(i);
                tvPrgramDayListForSaturday.add(httpProgram);
            }
            tvProgramDaySet.addAll(tvPrgramDayListForSaturday);
        }

        //--------------------------------save program info for Sunday--------------------------------------
        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // All six SUNDAY_PROGRAM_ sets go through this one editor and a single commit.
        editor.putStringSet("SUNDAY_PROGRAM_TITLE", tvProgramTitleSet);
        editor.putStringSet("SUNDAY_PROGRAM_DESCRIPTION", tvProgramDescriptionSet);
        editor.putStringSet("SUNDAY_PROGRAM_START_TIME", tvProgramStartTimeSet);
        editor.putStringSet("SUNDAY_PROGRAM_END_TIME", tvProgramEndTimeSet);
        editor.putStringSet("SUNDAY_PROGRAM_DAY", tvProgramDaySet);
        editor.putStringSet("SUNDAY_PROGRAM_MEDIA", mediaIdSet);

        // Synchronous write; the program details for offset 1 are stored before the next bucket is
        // handled.
        editor.commit();
    }

    /**
     * Saves the offset-2 bucket under MONDAY_PROGRAM_ keys, using the same index-prefixed
     * encoding.
     */
    private static void saveMondayProgramsInfoToSharedPreference() {
        //-----------------------------------------Title for Monday-----------------------------
        Set<String> tvProgramTitleSet = new LinkedHashSet<>();
        Set<String> tvProgramDescriptionSet = new LinkedHashSet<>();
        Set<String> tvProgramStartTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramEndTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramDaySet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        List<String> mediaIdList = new ArrayList<>();
        // The null and empty guard leaves this set empty when no entries were routed to offset 2.
        if (Constants.TVProgram.tvProgramMediaIdListForMonday != null && !Constants.TVProgram.tvProgramMediaIdListForMonday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramMediaIdListForMonday.size(); i++) {
                String uniqueIdentifier;
                String httpUrl;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Index 0 gives "00~Video_..." because its single digit is padded.
                httpUrl = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramMediaIdListForMonday.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpProgramTitleList = new ArrayList<>();
        if (Constants.TVProgram.tvProgramTitleListForMonday != null && !Constants.TVProgram.tvProgramTitleListForMonday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramTitleListForMonday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Title strings keep their own "~" characters, if any. The prefix is the text
                // before the first "~".
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramTitleListForMonday.get(i);
                httpProgramTitleList.add(httpProgram);
            }
            tvProgramTitleSet.addAll(httpProgramTitleList);
        }
        //-----------------------------------------Description for Monday-----------------------------
        List<String> tvPrgramDescriptionListForSaturday = new ArrayList<>();
        if (Constants.TVProgram.tvPrgramDescriptionListForMonday != null && !Constants.TVProgram.tvPrgramDescriptionListForMonday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDescriptionListForMonday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Description entries with the same index line up with the title and time sets.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDescriptionListForMonday.get(i);
                tvPrgramDescriptionListForSaturday.add(httpProgram);
            }
            tvProgramDescriptionSet.addAll(tvPrgramDescriptionListForSaturday);
        }
        //---------------------------------------Start Time for Monday-------------------------
        List<String> tvPrgramStartTimeListForSaturday = new ArrayList<>();
        if (Constants.TVProgram.tvPrgramStartTimeListForMonday != null && !Constants.TVProgram.tvPrgramStartTimeListForMonday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramStartTimeListForMonday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramStartTimeListForMonday.get(i);
                tvPrgramStartTimeListForSaturday.add(httpProgram);
            }
            tvProgramStartTimeSet.addAll(tvPrgramStartTimeListForSaturday);
        }

        //--------------------------------------------End Time for Monday---------------------------
        List<String> tvPrgramEndTimeListForSaturday = new ArrayList<>();
        // The end-time entries for offset 2 are built the same way as the start times.
        if (Constants.TVProgram.tvPrgramEndTimeListForMonday != null && !Constants.TVProgram.tvPrgramEndTimeListForMonday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramEndTimeListForMonday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramEndTimeListForMonday.get(i);
                tvPrgramEndTimeListForSaturday.add(httpProgram);
            }
            tvProgramEndTimeSet.addAll(tvPrgramEndTimeListForSaturday);
        }

        //--------------------------------------------Day for Monday---------------------------
        List<String> tvPrgramDayListForSaturday = new ArrayList<>();
        // Day entries for offset 2; every one is kept because of its unique index.
        if (Constants.TVProgram.tvPrgramDayListForMonday != null && !Constants.TVProgram.tvPrgramDayListForMonday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDayListForMonday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDayListForMonday.get(i);
                tvPrgramDayListForSaturday.add(httpProgram);
            }
            tvProgramDaySet.addAll(tvPrgramDayListForSaturday);
        }

        //--------------------------------save program info for Monday--------------------------------------
        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // Writes the six offset-2 sets under MONDAY_PROGRAM_ keys; the thumbnail set is saved
        // separately under "mondayThumbnail".
        editor.putStringSet("MONDAY_PROGRAM_TITLE", tvProgramTitleSet);
        editor.putStringSet("MONDAY_PROGRAM_DESCRIPTION", tvProgramDescriptionSet);
        editor.putStringSet("MONDAY_PROGRAM_START_TIME", tvProgramStartTimeSet);
        editor.putStringSet("MONDAY_PROGRAM_END_TIME", tvProgramEndTimeSet);
        editor.putStringSet("MONDAY_PROGRAM_DAY", tvProgramDaySet);
        editor.putStringSet("MONDAY_PROGRAM_MEDIA", mediaIdSet);

        // Synchronous commit; the return value is not checked.
        editor.commit();
    }

    /**
     * Saves the offset-3 bucket under TUESDAY_PROGRAM_ keys, with the same index-prefixed
     * encoding.
     */
    private static void saveTuesdayProgramsInfoToSharedPreference() {
        //-----------------------------------------Title for Tuesday-----------------------------
        Set<String> tvProgramTitleSet = new LinkedHashSet<>();
        Set<String> tvProgramDescriptionSet = new LinkedHashSet<>();
        Set<String> tvProgramStartTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramEndTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramDaySet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        List<String> mediaIdList = new ArrayList<>();
        // An empty or missing media list leaves this set empty, and that empty set is still saved.
        if (Constants.TVProgram.tvProgramMediaIdListForTuesday != null && !Constants.TVProgram.tvProgramMediaIdListForTuesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramMediaIdListForTuesday.size(); i++) {
                String uniqueIdentifier;
                String httpUrl;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // For example, index 7 holding "Video_5" gives "07~Video_5".
                httpUrl = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramMediaIdListForTuesday.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpProgramTitleList = new ArrayList<>();
        if (Constants.TVProgram.tvProgramTitleListForTuesday != null && !Constants.TVProgram.tvProgramTitleListForTuesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramTitleListForTuesday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Titles use the same prefix, so entries across the offset-3 sets can be matched
                // by index.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramTitleListForTuesday.get(i);
                httpProgramTitleList.add(httpProgram);
            }
            tvProgramTitleSet.addAll(httpProgramTitleList);
        }
        //-----------------------------------------Description for Tuesday-----------------------------
        List<String> tvPrgramDescriptionListForSaturday = new ArrayList<>();
        if (Constants.TVProgram.tvPrgramDescriptionListForTuesday != null && !Constants.TVProgram.tvPrgramDescriptionListForTuesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDescriptionListForTuesday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Repeated descriptions stay separate because each carries its own index.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDescriptionListForTuesday.get(i);
                tvPrgramDescriptionListForSaturday.add(httpProgram);
            }
            tvProgramDescriptionSet.addAll(tvPrgramDescriptionListForSaturday);
        }
        //---------------------------------------Start Time for Tuesday-------------------------
        List<String> tvPrgramStartTimeListForSaturday = new ArrayList<>();
        if (Constants.TVProgram.tvPrgramStartTimeListForTuesday != null && !Constants.TVProgram.tvPrgramStartTimeListForTuesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramStartTimeListForTuesday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramStartTimeListForTuesday.get(i);
                tvPrgramStartTimeListForSaturday.add(httpProgram);
            }
            tvProgramStartTimeSet.addAll(tvPrgramStartTimeListForSaturday);
        }

        //--------------------------------------------End Time for Tuesday---------------------------
        List<String> tvPrgramEndTimeListForSaturday = new ArrayList<>();
        // End times for offset 3, taken as received from EndDate.
        if (Constants.TVProgram.tvPrgramEndTimeListForTuesday != null && !Constants.TVProgram.tvPrgramEndTimeListForTuesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramEndTimeListForTuesday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramEndTimeListForTuesday.get(i);
                tvPrgramEndTimeListForSaturday.add(httpProgram);
            }
            tvProgramEndTimeSet.addAll(tvPrgramEndTimeListForSaturday);
        }

        //--------------------------------------------Day for Tuesday---------------------------
        List<String> tvPrgramDayListForSaturday = new ArrayList<>();
        // Day entries for offset 3.
        if (Constants.TVProgram.tvPrgramDayListForTuesday != null && !Constants.TVProgram.tvPrgramDayListForTuesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDayListForTuesday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDayListForTuesday.get(i);
                tvPrgramDayListForSaturday.add(httpProgram);
            }
            tvProgramDaySet.addAll(tvPrgramDayListForSaturday);
        }

        //-------------------------------save program info for Tuesday--------------------------------------

        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // The six TUESDAY_PROGRAM_ sets are written by one editor.
        editor.putStringSet("TUESDAY_PROGRAM_TITLE", tvProgramTitleSet);
        editor.putStringSet("TUESDAY_PROGRAM_DESCRIPTION", tvProgramDescriptionSet);
        editor.putStringSet("TUESDAY_PROGRAM_START_TIME", tvProgramStartTimeSet);
        editor.putStringSet("TUESDAY_PROGRAM_END_TIME", tvProgramEndTimeSet);
        editor.putStringSet("TUESDAY_PROGRAM_DAY", tvProgramDaySet);
        editor.putStringSet("TUESDAY_PROGRAM_MEDIA", mediaIdSet);

        // Synchronous write on the caller's thread.
        editor.commit();
    }

    /**
     * Saves the offset-4 bucket under WEDNESDAY_PROGRAM_ keys, with the same encoding as the other
     * buckets.
     */
    private static void saveWednesdayProgramsInfoToSharedPreference() {
        //-----------------------------------------Title for Wednesday-----------------------------
        Set<String> tvProgramTitleSet = new LinkedHashSet<>();
        Set<String> tvProgramDescriptionSet = new LinkedHashSet<>();
        Set<String> tvProgramStartTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramEndTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramDaySet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        List<String> mediaIdList = new ArrayList<>();
        // With an empty media list, the loop is skipped and an empty set is stored.
        if (Constants.TVProgram.tvProgramMediaIdListForWednesday != null && !Constants.TVProgram.tvProgramMediaIdListForWednesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramMediaIdListForWednesday.size(); i++) {
                String uniqueIdentifier;
                String httpUrl;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpUrl = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramMediaIdListForWednesday.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpProgramTitleList = new ArrayList<>();
        if (Constants.TVProgram.tvProgramTitleListForWednesday != null && !Constants.TVProgram.tvProgramTitleListForWednesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramTitleListForWednesday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Title entries for offset 4, in the same "NN~text" form.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramTitleListForWednesday.get(i);
                httpProgramTitleList.add(httpProgram);
            }
            tvProgramTitleSet.addAll(httpProgramTitleList);
        }
        //-----------------------------------------Description for Wednesday-----------------------------
        List<String> tvPrgramDescriptionListForSaturday = new ArrayList<>();
        if (Constants.TVProgram.tvPrgramDescriptionListForWednesday != null && !Constants.TVProgram.tvPrgramDescriptionListForWednesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDescriptionListForWednesday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Description entries for offset 4; empty descriptions each keep their own entry.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDescriptionListForWednesday.get(i);
                tvPrgramDescriptionListForSaturday.add(httpProgram);
            }
            tvProgramDescriptionSet.addAll(tvPrgramDescriptionListForSaturday);
        }
        //---------------------------------------Start Time for Wednesday-------------------------
        List<String> tvPrgramStartTimeListForSaturday = new ArrayList<>();
        if (Constants.TVProgram.tvPrgramStartTimeListForWednesday != null && !Constants.TVProgram.tvPrgramStartTimeListForWednesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramStartTimeListForWednesday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramStartTimeListForWednesday.get(i);
                tvPrgramStartTimeListForSaturday.add(httpProgram);
            }
            tvProgramStartTimeSet.addAll(tvPrgramStartTimeListForSaturday);
        }

        //--------------------------------------------End Time for Wednesday---------------------------
        List<String> tvPrgramEndTimeListForSaturday = new ArrayList<>();
        // End-time entries for offset 4; the loop runs over the size of this list alone.
        if (Constants.TVProgram.tvPrgramEndTimeListForWednesday != null && !Constants.TVProgram.tvPrgramEndTimeListForWednesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramEndTimeListForWednesday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramEndTimeListForWednesday.get(i);
                tvPrgramEndTimeListForSaturday.add(httpProgram);
            }
            tvProgramEndTimeSet.addAll(tvPrgramEndTimeListForSaturday);
        }

        //--------------------------------------------Day for Wednesday---------------------------
        List<String> tvPrgramDayListForSaturday = new ArrayList<>();
        // Day entries for offset 4.
        if (Constants.TVProgram.tvPrgramDayListForWednesday != null && !Constants.TVProgram.tvPrgramDayListForWednesday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDayListForWednesday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDayListForWednesday.get(i);
                tvPrgramDayListForSaturday.add(httpProgram);
            }
            tvProgramDaySet.addAll(tvPrgramDayListForSaturday);
        }

        //--------------------------------save program info for Wednesday--------------------------------------
        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // Writes the six offset-4 sets in one editor.
        editor.putStringSet("WEDNESDAY_PROGRAM_TITLE", tvProgramTitleSet);
        editor.putStringSet("WEDNESDAY_PROGRAM_DESCRIPTION", tvProgramDescriptionSet);
        editor.putStringSet("WEDNESDAY_PROGRAM_START_TIME", tvProgramStartTimeSet);
        editor.putStringSet("WEDNESDAY_PROGRAM_END_TIME", tvProgramEndTimeSet);
        editor.putStringSet("WEDNESDAY_PROGRAM_DAY", tvProgramDaySet);
        editor.putStringSet("WEDNESDAY_PROGRAM_MEDIA", mediaIdSet);

        // Synchronous commit; failure is not reported.
        editor.commit();
    }

    /**
     * Saves the offset-5 bucket under THURSDAY_PROGRAM_ keys, with the same index-prefixed
     * encoding.
     */
    private static void saveThursdayProgramsInfoToSharedPreference() {
        //-----------------------------------------Title for Thursday-----------------------------
        Set<String> tvProgramTitleSet = new LinkedHashSet<>();
        Set<String> tvProgramDescriptionSet = new LinkedHashSet<>();
        Set<String> tvProgramStartTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramEndTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramDaySet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        List<String> mediaIdList = new ArrayList<>();
        // Media ids for offset 5; an empty list still results in an empty stored set.
        if (Constants.TVProgram.tvProgramMediaIdListForThursday != null && !Constants.TVProgram.tvProgramMediaIdListForThursday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramMediaIdListForThursday.size(); i++) {
                String uniqueIdentifier;
                String httpUrl;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpUrl = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramMediaIdListForThursday.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpProgramTitleList = new ArrayList<>();
        if (Constants.TVProgram.tvProgramTitleListForThursday != null && !Constants.TVProgram.tvProgramTitleListForThursday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramTitleListForThursday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // For example, titles at index 9 and 10 become "09~..." and "10~...", both two
                // digits wide.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramTitleListForThursday.get(i);
                httpProgramTitleList.add(httpProgram);
            }
            tvProgramTitleSet.addAll(httpProgramTitleList);
        }
        //-----------------------------------------Description for Thursday-----------------------------
        List<String> tvPrgramDescriptionListForSaturday = new ArrayList<>();
        if (Constants.TVProgram.tvPrgramDescriptionListForThursday != null && !Constants.TVProgram.tvPrgramDescriptionListForThursday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDescriptionListForThursday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Description entries for offset 5, prefixed so they stay aligned with the titles.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDescriptionListForThursday.get(i);
                tvPrgramDescriptionListForSaturday.add(httpProgram);
            }
            tvProgramDescriptionSet.addAll(tvPrgramDescriptionListForSaturday);
        }
        //---------------------------------------Start Time for Thursday-------------------------
        List<String> tvPrgramStartTimeListForSaturday = new ArrayList<>();
        if (Constants.TVProgram.tvPrgramStartTimeListForThursday != null && !Constants.TVProgram.tvPrgramStartTimeListForThursday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramStartTimeListForThursday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramStartTimeListForThursday.get(i);
                tvPrgramStartTimeListForSaturday.add(httpProgram);
            }
            tvProgramStartTimeSet.addAll(tvPrgramStartTimeListForSaturday);
        }

        //--------------------------------------------End Time for Thursday---------------------------
        List<String> tvPrgramEndTimeListForSaturday = new ArrayList<>();
        // End times for offset 5, stored as text exactly as received.
        if (Constants.TVProgram.tvPrgramEndTimeListForThursday != null && !Constants.TVProgram.tvPrgramEndTimeListForThursday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramEndTimeListForThursday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramEndTimeListForThursday.get(i);
                tvPrgramEndTimeListForSaturday.add(httpProgram);
            }
            tvProgramEndTimeSet.addAll(tvPrgramEndTimeListForSaturday);
        }

        //--------------------------------------------Day for Thursday---------------------------
        List<String> tvPrgramDayListForSaturday = new ArrayList<>();
        // Day entries for offset 5.
        if (Constants.TVProgram.tvPrgramDayListForThursday != null && !Constants.TVProgram.tvPrgramDayListForThursday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDayListForThursday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDayListForThursday.get(i);
                tvPrgramDayListForSaturday.add(httpProgram);
            }
            tvProgramDaySet.addAll(tvPrgramDayListForSaturday);
        }

        //--------------------------------save program info for Thursday--------------------------------------
        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // The six THURSDAY_PROGRAM_ sets go through this one editor.
        editor.putStringSet("THURSDAY_PROGRAM_TITLE", tvProgramTitleSet);
        editor.putStringSet("THURSDAY_PROGRAM_DESCRIPTION", tvProgramDescriptionSet);
        editor.putStringSet("THURSDAY_PROGRAM_START_TIME", tvProgramStartTimeSet);
        editor.putStringSet("THURSDAY_PROGRAM_END_TIME", tvProgramEndTimeSet);
        editor.putStringSet("THURSDAY_PROGRAM_DAY", tvProgramDaySet);
        editor.putStringSet("THURSDAY_PROGRAM_MEDIA", mediaIdSet);


        // Synchronous write; the result is ignored.
        editor.commit();
    }

    /**
     * Saves the offset-6 bucket, the last of the seven, under FRIDAY_PROGRAM_ keys with the same
     * encoding.
     */
    private static void saveFridayProgramsInfoToSharedPreference() {
        //-----------------------------------------Title for Friday-----------------------------
        Set<String> tvProgramTitleSet = new LinkedHashSet<>();
        Set<String> tvProgramDescriptionSet = new LinkedHashSet<>();
        Set<String> tvProgramStartTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramEndTimeSet = new LinkedHashSet<>();
        Set<String> tvProgramDaySet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        List<String> mediaIdList = new ArrayList<>();
        // An empty or missing media list stores an empty set, replacing old offset-6 data.
        if (Constants.TVProgram.tvProgramMediaIdListForFriday != null && !Constants.TVProgram.tvProgramMediaIdListForFriday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramMediaIdListForFriday.size(); i++) {
                String uniqueIdentifier;
                String httpUrl;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpUrl = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramMediaIdListForFriday.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpProgramTitleList = new ArrayList<>();
        if (Constants.TVProgram.tvProgramTitleListForFriday != null && !Constants.TVProgram.tvProgramTitleListForFriday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvProgramTitleListForFriday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Title entries for offset 6 in "NN~text" form.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvProgramTitleListForFriday.get(i);
                httpProgramTitleList.add(httpProgram);
            }
            tvProgramTitleSet.addAll(httpProgramTitleList);
        }
        //-----------------------------------------Description for Friday-----------------------------
        List<String> tvPrgramDescriptionListForSaturday = new ArrayList<>();
        if (Constants.TVProgram.tvPrgramDescriptionListForFriday != null && !Constants.TVProgram.tvPrgramDescriptionListForFriday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDescriptionListForFriday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                // Description entries for offset 6; duplicates are kept apart by their index.
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDescriptionListForFriday.get(i);
                tvPrgramDescriptionListForSaturday.add(httpProgram);
            }
            tvProgramDescriptionSet.addAll(tvPrgramDescriptionListForSaturday);
        }
        //---------------------------------------Start Time for Friday-------------------------
        List<String> tvPrgramStartTimeListForSaturday = new ArrayList<>();
        if (Constants.TVProgram.tvPrgramStartTimeListForFriday != null && !Constants.TVProgram.tvPrgramStartTimeListForFriday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramStartTimeListForFriday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramStartTimeListForFriday.get(i);
                tvPrgramStartTimeListForSaturday.add(httpProgram);
            }
            tvProgramStartTimeSet.addAll(tvPrgramStartTimeListForSaturday);
        }

        //--------------------------------------------End Time for Friday---------------------------
        List<String> tvPrgramEndTimeListForSaturday = new ArrayList<>();
        // End-time entries for offset 6, aligned by index with the start times.
        if (Constants.TVProgram.tvPrgramEndTimeListForFriday != null && !Constants.TVProgram.tvPrgramEndTimeListForFriday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramEndTimeListForFriday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramEndTimeListForFriday.get(i);
                tvPrgramEndTimeListForSaturday.add(httpProgram);
            }
            tvProgramEndTimeSet.addAll(tvPrgramEndTimeListForSaturday);
        }

        //--------------------------------------------Day for Friday---------------------------
        List<String> tvPrgramDayListForSaturday = new ArrayList<>();
        // Day entries for offset 6.
        if (Constants.TVProgram.tvPrgramDayListForFriday != null && !Constants.TVProgram.tvPrgramDayListForFriday.isEmpty()) {
            for (int i = 0; i < Constants.TVProgram.tvPrgramDayListForFriday.size(); i++) {
                String uniqueIdentifier;
                String httpProgram;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }
                httpProgram = uniqueIdentifier + "~" + Constants.TVProgram.tvPrgramDayListForFriday.get(i);
                tvPrgramDayListForSaturday.add(httpProgram);
            }
            tvProgramDaySet.addAll(tvPrgramDayListForSaturday);
        }

        //--------------------------------save program info for Friday--------------------------------------
        SharedPreferences.Editor editor = preferencesForTVGuideThumbnails.edit();
        // Writes the six offset-6 sets in one editor.
        editor.putStringSet("FRIDAY_PROGRAM_TITLE", tvProgramTitleSet);
        editor.putStringSet("FRIDAY_PROGRAM_DESCRIPTION", tvProgramDescriptionSet);
        editor.putStringSet("FRIDAY_PROGRAM_START_TIME", tvProgramStartTimeSet);
        editor.putStringSet("FRIDAY_PROGRAM_END_TIME", tvProgramEndTimeSet);
        editor.putStringSet("FRIDAY_PROGRAM_DAY", tvProgramDaySet);
        editor.putStringSet("FRIDAY_PROGRAM_MEDIA", mediaIdSet);


        // The last program-detail commit of a parse; thumbnail handling starts after this method
        // returns.
        editor.commit();
    }


}

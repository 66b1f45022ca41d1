package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.SharedPreferences;
import com.galdaria.nagoriktv.utils.Constants;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Holds the loaders that copy cached TV program data for Saturday through Tuesday out of shared
 * preferences into the static lists in Constants.TVProgram.
 */
public class CacheMediaDataIntentService extends IntentService {

    /**
     * Must be assigned before any of the day loaders runs; each one calls getStringSet on it
     * without a null check.
     */
    SharedPreferences preferencesForVersionNumber;

    // Reads the saved program details of a day (title, description, thumbnail, start, end,
    // day and media id) from shared preferences and adds them to the TV program lists in Constants.
    // Saved entries look like "key~value"; only the part after the first "~" is kept.
    private void getSaturdayProgramInfo() {

        Set<String> titleSet = null;
        Set<String> descriptionSet = null;
        Set<String> thumbnailSet = null;
        Set<String> startTimeSet = null;
        Set<String> endTimeSet = null;
        Set<String> daySet = null;
        Set<String> mediaIdSet = null;

        // Keys must match the names used when the sets were saved. A missing key returns the null
        // default, and that list is then skipped.
        titleSet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_TITLE", null);
        descriptionSet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_DESCRIPTION", null);
        // This key uses a different naming style from the other six, so it has to be spelled
        // exactly as shown here.
        thumbnailSet = preferencesForVersionNumber.getStringSet("saturdayThumbnail", null);
        startTimeSet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_START_TIME", null);
        endTimeSet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_END_TIME", null);
        daySet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_DAY", null);
        mediaIdSet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_MEDIA", null);

        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        // A missing key gives null, and an empty set gives an empty list; in both cases the shared
        // media id list is left untouched.
        if (mediaIdSet != null) {
            // The set returned by getStringSet has no defined iteration order and must not be
            // modified, so it is copied into a list before sorting.
            mediaIdList.addAll(mediaIdSet);
            // Sorting compares the whole "key~value" string as text, character by character. A
            // prefix of "10" therefore sorts before "2", and "01" before "10".
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {
                    // The split drops trailing empty segments. "5~" becomes ["5"] and is skipped,
                    // and an entry with no "~" is skipped too. A skipped entry makes this list
                    // shorter than the other lists for the same day.
                    if (mediaIdList.get(i).split("~").length > 1) {
                        // Only the segment between the first and second "~" is kept. For
                        // "3~News~Live" this adds "News", so a value that itself contains "~" is
                        // cut short.
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                // This appends to the shared static list without clearing it first, so a second
                // call for the same day adds every entry again.
                Constants.TVProgram.tvProgramMediaIdListForSaturday.addAll(mediaIdListMain);
            }
        }

        // Each field is sorted separately. Titles, descriptions, times, days and media ids line up
        // by position only when every set uses the same prefixes and none loses an entry to the
        // "~" check.
        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (titleSet != null) {
            httpTitleList.addAll(titleSet);
            // A string set stores each exact string once, so two identical "key~value" entries
            // come back as a single title.
            Collections.sort(httpTitleList);
            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvProgramTitleListForSaturday.addAll(httpTitleListMain);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (descriptionSet != null) {
            httpDescriptionList.addAll(descriptionSet);
            Collections.sort(httpDescriptionList);
            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramDescriptionListForSaturday.addAll(httpDescriptionListMain);
            }
        }

        // Thumbnails are added as they come from the set. They are not sorted and the "~" prefix
        // is not stripped, so their order follows the set's iteration order rather than the sorted
        // order of the other lists.
        if (thumbnailSet != null) {
            Constants.TVProgram.tvProgramThumbnailListForSaturday.addAll(thumbnailSet);
        }

        List<String> httpStartTimeList = new ArrayList<>();
        List<String> httpStartTimeListMain = new ArrayList<>();
        if (startTimeSet != null) {
            httpStartTimeList.addAll(startTimeSet);
            Collections.sort(httpStartTimeList);
            if (httpStartTimeList != null && !httpStartTimeList.isEmpty()) {
                for (int i = 0; i < httpStartTimeList.size(); i++) {
                    if (httpStartTimeList.get(i).split("~").length > 1) {
                        httpStartTimeListMain.add(httpStartTimeList.get(i).split("~")[1]);
                    }
                }
                // Start times are sorted as strings, so their order comes from the prefix before
                // "~", not from the time value after it.
                Constants.TVProgram.tvPrgramStartTimeListForSaturday.addAll(httpStartTimeListMain);
            }
        }

        List<String> httpEndTimeList = new ArrayList<>();
        List<String> httpEndTimeListMain = new ArrayList<>();
        if (endTimeSet != null) {
            httpEndTimeList.addAll(endTimeSet);
            Collections.sort(httpEndTimeList);
            if (httpEndTimeList != null && !httpEndTimeList.isEmpty()) {
                for (int i = 0; i < httpEndTimeList.size(); i++) {
                    if (httpEndTimeList.get(i).split("~").length > 1) {
                        httpEndTimeListMain.add(httpEndTimeList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramEndTimeListForSaturday.addAll(httpEndTimeListMain);
            }
        }

        List<String> httpDayList = new ArrayList<>();
        List<String> httpDayListMain = new ArrayList<>();
        if (daySet != null) {
            httpDayList.addAll(daySet);
            Collections.sort(httpDayList);
            if (httpDayList != null && !httpDayList.isEmpty()) {
                for (int i = 0; i < httpDayList.size(); i++) {
                    if (httpDayList.get(i).split("~").length > 1) {
                        httpDayListMain.add(httpDayList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramDayListForSaturday.addAll(httpDayListMain);
            }
        }
    }

    /**
     * Same steps as the Saturday loader, reading the SUNDAY_ keys and "sundayThumbnail" and
     * appending to the ForSunday lists.
     */
    private void getSundayProgramInfo() {

        Set<String> titleSet = null;
        Set<String> descriptionSet = null;
        Set<String> thumbnailSet = null;
        Set<String> startTimeSet = null;
        Set<String> endTimeSet = null;
        Set<String> daySet = null;
        Set<String> mediaIdSet = null;

        titleSet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_TITLE", null);
        descriptionSet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_DESCRIPTION", null);
        // Like the Saturday thumbnail key, this one is lower camel case and must match the name it
        // was saved under.
        thumbnailSet = preferencesForVersionNumber.getStringSet("sundayThumbnail", null);
        startTimeSet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_START_TIME", null);
        endTimeSet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_END_TIME", null);
        daySet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_DAY", null);
        mediaIdSet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_MEDIA", null);

        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {
                    // Entries without a value after the first "~" are dropped here, so this list
                    // can end up shorter than the Sunday title list.
                    if (mediaIdList.get(i).split("~").length > 1) {
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                // This appends to the Sunday media id list without clearing it, so it repeats
                // entries when run more than once.
                Constants.TVProgram.tvProgramMediaIdListForSunday.addAll(mediaIdListMain);
            }
        }

        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (titleSet != null) {
            httpTitleList.addAll(titleSet);
            Collections.sort(httpTitleList);
            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvProgramTitleListForSunday.addAll(httpTitleListMain);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (descriptionSet != null) {
            httpDescriptionList.addAll(descriptionSet);
            Collections.sort(httpDescriptionList);
            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramDescriptionListForSunday.addAll(httpDescriptionListMain);
            }
        }

        // Added unsorted and with prefixes intact, in the set's own iteration order.
        if (thumbnailSet != null) {
            Constants.TVProgram.tvProgramThumbnailListForSunday.addAll(thumbnailSet);
        }

        List<String> httpStartTimeList = new ArrayList<>();
        List<String> httpStartTimeListMain = new ArrayList<>();
        if (startTimeSet != null) {
            httpStartTimeList.addAll(startTimeSet);
            Collections.sort(httpStartTimeList);
            if (httpStartTimeList != null && !httpStartTimeList.isEmpty()) {
                for (int i = 0; i < httpStartTimeList.size(); i++) {
                    if (httpStartTimeList.get(i).split("~").length > 1) {
                        httpStartTimeListMain.add(httpStartTimeList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramStartTimeListForSunday.addAll(httpStartTimeListMain);
            }
        }

        List<String> httpEndTimeList = new ArrayList<>();
        List<String> httpEndTimeListMain = new ArrayList<>();
        if (endTimeSet != null) {
            httpEndTimeList.addAll(endTimeSet);
            Collections.sort(httpEndTimeList);
            if (httpEndTimeList != null && !httpEndTimeList.isEmpty()) {
                for (int i = 0; i < httpEndTimeList.size(); i++) {
                    if (httpEndTimeList.get(i).split("~").length > 1) {
                        httpEndTimeListMain.add(httpEndTimeList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramEndTimeListForSunday.addAll(httpEndTimeListMain);
            }
        }

        List<String> httpDayList = new ArrayList<>();
        List<String> httpDayListMain = new ArrayList<>();
        if (daySet != null) {
            httpDayList.addAll(daySet);
            Collections.sort(httpDayList);
            if (httpDayList != null && !httpDayList.isEmpty()) {
                for (int i = 0; i < httpDayList.size(); i++) {
                    if (httpDayList.get(i).split("~").length > 1) {
                        httpDayListMain.add(httpDayList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramDayListForSunday.addAll(httpDayListMain);
            }
        }
    }

    /**
     * Same steps as the Saturday loader, reading the MONDAY_ keys and "mondayThumbnail" and
     * appending to the ForMonday lists.
     */
    private void getMondayProgramInfo() {
        Set<String> titleSet = null;
        Set<String> descriptionSet = null;
        Set<String> thumbnailSet = null;
        Set<String> startTimeSet = null;
        Set<String> endTimeSet = null;
        Set<String> daySet = null;
        Set<String> mediaIdSet = null;

        titleSet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_TITLE", null);
        descriptionSet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_DESCRIPTION", null);
        // This key must be spelled exactly as saved; a mismatch gives null and leaves Monday
        // without thumbnails.
        thumbnailSet = preferencesForVersionNumber.getStringSet("mondayThumbnail", null);
        startTimeSet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_START_TIME", null);
        endTimeSet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_END_TIME", null);
        daySet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_DAY", null);
        mediaIdSet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_MEDIA", null);

        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {
                    if (mediaIdList.get(i).split("~").length > 1) {
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                // This appends to the Monday media id list without clearing it, so it repeats
                // entries when run more than once.
                Constants.TVProgram.tvProgramMediaIdListForMonday.addAll(mediaIdListMain);
            }
        }

        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (titleSet != null) {
            httpTitleList.addAll(titleSet);
            Collections.sort(httpTitleList);
            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvProgramTitleListForMonday.addAll(httpTitleListMain);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (descriptionSet != null) {
            httpDescriptionList.addAll(descriptionSet);
            Collections.sort(httpDescriptionList);
            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramDescriptionListForMonday.addAll(httpDescriptionListMain);
            }
        }

        // Added unsorted and with prefixes intact, in the set's own iteration order.
        if (thumbnailSet != null) {
            Constants.TVProgram.tvProgramThumbnailListForMonday.addAll(thumbnailSet);
        }

        List<String> httpStartTimeList = new ArrayList<>();
        List<String> httpStartTimeListMain = new ArrayList<>();
        if (startTimeSet != null) {
            httpStartTimeList.addAll(startTimeSet);
            Collections.sort(httpStartTimeList);
            if (httpStartTimeList != null && !httpStartTimeList.isEmpty()) {
                for (int i = 0; i < httpStartTimeList.size(); i++) {
                    if (httpStartTimeList.get(i).split("~").length > 1) {
                        httpStartTimeListMain.add(httpStartTimeList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramStartTimeListForMonday.addAll(httpStartTimeListMain);
            }
        }

        List<String> httpEndTimeList = new ArrayList<>();
        List<String> httpEndTimeListMain = new ArrayList<>();
        if (endTimeSet != null) {
            httpEndTimeList.addAll(endTimeSet);
            Collections.sort(httpEndTimeList);
            if (httpEndTimeList != null && !httpEndTimeList.isEmpty()) {
                for (int i = 0; i < httpEndTimeList.size(); i++) {
                    if (httpEndTimeList.get(i).split("~").length > 1) {
                        httpEndTimeListMain.add(httpEndTimeList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramEndTimeListForMonday.addAll(httpEndTimeListMain);
            }
        }

        List<String> httpDayList = new ArrayList<>();
        List<String> httpDayListMain = new ArrayList<>();
        if (daySet != null) {
            httpDayList.addAll(daySet);
            Collections.sort(httpDayList);
            if (httpDayList != null && !httpDayList.isEmpty()) {
                for (int i = 0; i < httpDayList.size(); i++) {
                    if (httpDayList.get(i).split("~").length > 1) {
                        httpDayListMain.add(httpDayList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramDayListForMonday.addAll(httpDayListMain);
            }
        }
    }

    /**
     * Same steps as the Saturday loader, reading the TUESDAY_ keys and "tuesdayThumbnail" and
     * appending to the ForTuesday lists.
     */
    private void getTuesdayProgramInfo() {
        Set<String> titleSet = null;
        Set<String> descriptionSet = null;
        Set<String> thumbnailSet = null;
        Set<String> startTimeSet = null;
        Set<String> endTimeSet = null;
        Set<String> daySet = null;
        Set<String> mediaIdSet = null;

        titleSet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_TITLE", null);
        descriptionSet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_DESCRIPTION", null);
        // This key must be spelled exactly as saved; a mismatch gives null and leaves Tuesday
        // without thumbnails.
        thumbnailSet = preferencesForVersionNumber.getStringSet("tuesdayThumbnail", null);
        startTimeSet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_START_TIME", null);
        endTimeSet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_END_TIME", null);
        daySet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_DAY", null);
        mediaIdSet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_MEDIA", null);

        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {
                    if (mediaIdList.get(i).split("~").length > 1) {
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                // This appends to the Tuesday media id list without clearing it, so it repeats
                // entries when run more than once.
                Constants.TVProgram.tvProgramMediaIdListForTuesday.addAll(mediaIdListMain);
            }
        }

        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (titleSet != null) {
            httpTitleList.addAll(titleSet);
            Collections.sort(httpTitleList);
            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvProgramTitleListForTuesday.addAll(httpTitleListMain);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (descriptionSet != null) {
            httpDescriptionList.addAll(descriptionSet);
            Collections.sort(httpDescriptionList);
            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramDescriptionListForTuesday.addAll(httpDescriptionListMain);
            }
        }

        // Added unsorted and with prefixes intact, in the set's own iteration order.
        if (thumbnailSet != null) {
            Constants.TVProgram.tvProgramThumbnailListForTuesday.addAll(thumbnailSet);
        }

        List<String> httpStartTimeList = new ArrayList<>();
        List<String> httpStartTimeListMain = new ArrayList<>();
        if (startTimeSet != null) {
            httpStartTimeList.addAll(startTimeSet);
            Collections.sort(httpStartTimeList);
            if (httpStartTimeList != null && !httpStartTimeList.isEmpty()) {
                for (int i = 0; i < httpStartTimeList.size(); i++) {
                    if (httpStartTimeList.get(i).split("~").length > 1) {
                        httpStartTimeListMain.add(httpStartTimeList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramStartTimeListForTuesday.addAll(httpStartTimeListMain);
            }
        }

        List<String> httpEndTimeList = new ArrayList<>();
        List<String> httpEndTimeListMain = new ArrayList<>();
        if (endTimeSet != null) {
            httpEndTimeList.addAll(endTimeSet);
            Collections.sort(httpEndTimeList);
            if (httpEndTimeList != null && !httpEndTimeList.isEmpty()) {
                for (int i = 0; i < httpEndTimeList.size(); i++) {
                    if (httpEndTimeList.get(i).split("~").length > 1) {
                        httpEndTimeListMain.add(httpEndTimeList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramEndTimeListForTuesday.addAll(httpEndTimeListMain);
            }
        }

        List<String> httpDayList = new ArrayList<>();
        List<String> httpDayListMain = new ArrayList<>();
        if (daySet != null) {
            httpDayList.addAll(daySet);
            Collections.sort(httpDayList);
            if (httpDayList != null && !httpDayList.isEmpty()) {
                for (int i = 0; i < httpDayList.size(); i++) {
                    if (httpDayList.get(i).split("~").length > 1) {
                        httpDayListMain.add(httpDayList.get(i).split("~")[1]);
                    }
                }
                Constants.TVProgram.tvPrgramDayListForTuesday.addAll(httpDayListMain);
            }
        }
    }
}

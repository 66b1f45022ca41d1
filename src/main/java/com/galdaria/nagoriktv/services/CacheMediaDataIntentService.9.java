package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.tasks.FillNewsTotalLikeCommentsTaskAsync;
import com.galdaria.nagoriktv.tasks.FillShowsTotalLikeCommentsTaskAsync;
import com.galdaria.nagoriktv.tasks.FillSportsTotalLikeCommentsTaskAsync;
import com.galdaria.nagoriktv.tasks.FillTopRateTotalLikeCommentsTaskAsync;
import com.galdaria.nagoriktv.utils.Constants;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Fills in-memory caches. It loads schedule lists from SharedPreferences, starts background tasks
 * for like and comment totals, and downloads thumbnail bitmaps. The inner task classes are
 * non-static so they can reach getResources and the save methods of this service.
 */
public class CacheMediaDataIntentService extends IntentService {
    SharedPreferences preferencesForVersionNumber;

    /**
     * Loads Wednesday's schedule from preferences into the Constants.TVProgram lists. Each stored
     * entry has the form "prefix~value": the prefix only orders the entries and is stripped before
     * storing. The three day methods differ only in their keys and target lists, so a change to
     * the parsing must be made in all three to keep the days consistent.
     */
    private void getWednesdayProgramInfo() {
        List<String> titleMultiList;
        List<String> descriptionMultiList;
        List<String> programStartTimeMultiList;
        List<String> programEndTimeMultiList;
        List<String> programDayMultiList;
        List<String> programMediAIdMultiList;


        Set<String> tempTitleSet;
        Set<String> tempDescriptionSet;
        Set<String> tempThumbnailSet;
        Set<String> tempProgramStartTimeSet;
        Set<String> tempProgramEndTimeSet;
        Set<String> tempProgramDaySet;
        Set<String> tempProgramMediaIdSet;

        // getStringSet returns null for an absent key, and each block below then leaves its target
        // list unchanged. preferencesForVersionNumber must be assigned before this runs, or this
        // first call throws NullPointerException.
        tempTitleSet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_TITLE", null);
        tempDescriptionSet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_DESCRIPTION", null);
        tempThumbnailSet = preferencesForVersionNumber.getStringSet("wednesdayThumbnail", null);
        tempProgramStartTimeSet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_START_TIME", null);
        tempProgramEndTimeSet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_END_TIME", null);
        tempProgramDaySet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_DAY", null);
        tempProgramMediaIdSet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_MEDIA", null);

        //region MediaIdList
        programMediAIdMultiList = new ArrayList<String>();
        List<String> tempConvertedProgramMediaIdList = new ArrayList<String>();
        if (tempProgramMediaIdSet != null) {
            programMediAIdMultiList.addAll(tempProgramMediaIdSet);
            // The sort is lexicographic on the whole stored string, so the part before "~" sets
            // the order. For example "10~a" sorts before "2~b" because '1' precedes '2'. Every
            // field of a day goes through the same sort, so entries that share a prefix land at
            // the same index across the lists.
            Collections.sort(programMediAIdMultiList);
            if (programMediAIdMultiList != null && programMediAIdMultiList.isEmpty() != true) {
                for (int i = 0; i < programMediAIdMultiList.size(); i++) {
                    // An entry with no "~", or with nothing after it, splits into a single piece
                    // and is dropped, which leaves this list shorter than its siblings. Only the
                    // second piece is kept, so "3~a~b" yields "a".
                    if (programMediAIdMultiList.get(i).split("~").length > 1)
                        tempConvertedProgramMediaIdList.add(programMediAIdMultiList.get(i).split("~")[1]);
                }
                // This appends to a static list instead of replacing it, so running the method
                // twice for the same day duplicates every entry. The converted list is filled
                // completely first, so the shared list never receives a partial batch.
                Constants.TVProgram.tvProgramMediaIdListForWednesday.addAll(tempConvertedProgramMediaIdList);
            }
        }
        //endregion

        //region TitleList
        titleMultiList = new ArrayList<String>();
        List<String> tempConvertedTitleList = new ArrayList<String>();
        if (tempTitleSet != null) {
            titleMultiList.addAll(tempTitleSet);
            Collections.sort(titleMultiList);
            if (titleMultiList != null && titleMultiList.isEmpty() != true) {
                for (int i = 0; i < titleMultiList.size(); i++) {
                    if (titleMultiList.get(i).split("~").length > 1)
                        tempConvertedTitleList.add(titleMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvProgramTitleListForWednesday.addAll(tempConvertedTitleList);
            }
        }
        //endregion

        //region DescriptionList
        descriptionMultiList = new ArrayList<String>();
        List<String> tempConvertedDescriptionList = new ArrayList<String>();
        if (tempDescriptionSet != null) {
            descriptionMultiList.addAll(tempDescriptionSet);
            Collections.sort(descriptionMultiList);
            if (descriptionMultiList != null && descriptionMultiList.isEmpty() != true) {
                for (int i = 0; i < descriptionMultiList.size(); i++) {
                    if (descriptionMultiList.get(i).split("~").length > 1)
                        tempConvertedDescriptionList.add(descriptionMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramDescriptionListForWednesday.addAll(tempConvertedDescriptionList);
            }
        }
        //endregion

        //region ThumbnailList
        if (tempThumbnailSet != null) {
            // Thumbnails are copied as stored, with no sort and no "~" split. Their order is the
            // set's iteration order and need not match the index order of the other lists.
            Constants.TVProgram.tvProgramThumbnailListForWednesday.addAll(tempThumbnailSet);
        }
        //endregion

        //region StartTimeList
        programStartTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedStartTimeList = new ArrayList<String>();
        if (tempProgramStartTimeSet != null) {
            programStartTimeMultiList.addAll(tempProgramStartTimeSet);
            Collections.sort(programStartTimeMultiList);
            if (programStartTimeMultiList != null && programStartTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programStartTimeMultiList.size(); i++) {
                    if (programStartTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedStartTimeList.add(programStartTimeMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramStartTimeListForWednesday.addAll(tempConvertedStartTimeList);
            }
        }
        //endregion

        //region EndTimeList
        programEndTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedEndTimeList = new ArrayList<String>();
        if (tempProgramEndTimeSet != null) {
            programEndTimeMultiList.addAll(tempProgramEndTimeSet);
            Collections.sort(programEndTimeMultiList);
            if (programEndTimeMultiList != null && programEndTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programEndTimeMultiList.size(); i++) {
                    if (programEndTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedEndTimeList.add(programEndTimeMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramEndTimeListForWednesday.addAll(tempConvertedEndTimeList);
            }
        }
        //endregion

        //region DayList
        programDayMultiList = new ArrayList<String>();
        List<String> tempConvertedDayList = new ArrayList<String>();

        if (tempProgramDaySet != null) {
            programDayMultiList.addAll(tempProgramDaySet);
            Collections.sort(programDayMultiList);
            if (programDayMultiList != null && programDayMultiList.isEmpty() != true) {
                for (int i = 0; i < programDayMultiList.size(); i++) {
                    if (programDayMultiList.get(i).split("~").length > 1)
                        tempConvertedDayList.add(programDayMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramDayListForWednesday.addAll(tempConvertedDayList);
            }
        }
        //endregion
    }

    /**
     * Same steps as getWednesdayProgramInfo, reading the THURSDAY keys and "thursdayThumbnail" and
     * appending to the Thursday lists.
     */
    private void getThursdayProgramInfo() {
        List<String> titleMultiList;
        List<String> descriptionMultiList;
        List<String> programStartTimeMultiList;
        List<String> programEndTimeMultiList;
        List<String> programDayMultiList;
        List<String> programMediAIdMultiList;


        Set<String> tempTitleSet;
        Set<String> tempDescriptionSet;
        Set<String> tempThumbnailSet;
        Set<String> tempProgramStartTimeSet;
        Set<String> tempProgramEndTimeSet;
        Set<String> tempProgramDaySet;
        Set<String> tempProgramMediaIdSet;

        tempTitleSet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_TITLE", null);
        tempDescriptionSet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_DESCRIPTION", null);
        tempThumbnailSet = preferencesForVersionNumber.getStringSet("thursdayThumbnail", null);
        tempProgramStartTimeSet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_START_TIME", null);
        tempProgramEndTimeSet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_END_TIME", null);
        tempProgramDaySet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_DAY", null);
        tempProgramMediaIdSet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_MEDIA", null);

        //region MediaIdList
        programMediAIdMultiList = new ArrayList<String>();
        List<String> tempConvertedProgramMediaIdList = new ArrayList<String>();
        if (tempProgramMediaIdSet != null) {
            programMediAIdMultiList.addAll(tempProgramMediaIdSet);
            Collections.sort(programMediAIdMultiList);
            if (programMediAIdMultiList != null && programMediAIdMultiList.isEmpty() != true) {
                for (int i = 0; i < programMediAIdMultiList.size(); i++) {
                    if (programMediAIdMultiList.get(i).split("~").length > 1)
                        tempConvertedProgramMediaIdList.add(programMediAIdMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvProgramMediaIdListForThursday.addAll(tempConvertedProgramMediaIdList);
            }
        }
        //endregion

        //region TitleList
        titleMultiList = new ArrayList<String>();
        List<String> tempConvertedTitleList = new ArrayList<String>();
        if (tempTitleSet != null) {
            titleMultiList.addAll(tempTitleSet);
            Collections.sort(titleMultiList);
            if (titleMultiList != null && titleMultiList.isEmpty() != true) {
                for (int i = 0; i < titleMultiList.size(); i++) {
                    if (titleMultiList.get(i).split("~").length > 1)
                        tempConvertedTitleList.add(titleMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvProgramTitleListForThursday.addAll(tempConvertedTitleList);
            }
        }
        //endregion

        //region DescriptionList
        descriptionMultiList = new ArrayList<String>();
        List<String> tempConvertedDescriptionList = new ArrayList<String>();
        if (tempDescriptionSet != null) {
            descriptionMultiList.addAll(tempDescriptionSet);
            Collections.sort(descriptionMultiList);
            if (descriptionMultiList != null && descriptionMultiList.isEmpty() != true) {
                for (int i = 0; i < descriptionMultiList.size(); i++) {
                    if (descriptionMultiList.get(i).split("~").length > 1)
                        tempConvertedDescriptionList.add(descriptionMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramDescriptionListForThursday.addAll(tempConvertedDescriptionList);
            }
        }
        //endregion

        //region ThumbnailList
        if (tempThumbnailSet != null) {
            Constants.TVProgram.tvProgramThumbnailListForThursday.addAll(tempThumbnailSet);
        }
        //endregion

        //region StartTimeList
        programStartTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedStartTimeList = new ArrayList<String>();
        if (tempProgramStartTimeSet != null) {
            programStartTimeMultiList.addAll(tempProgramStartTimeSet);
            Collections.sort(programStartTimeMultiList);
            if (programStartTimeMultiList != null && programStartTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programStartTimeMultiList.size(); i++) {
                    if (programStartTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedStartTimeList.add(programStartTimeMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramStartTimeListForThursday.addAll(tempConvertedStartTimeList);
            }
        }
        //endregion

        //region EndTimeList
        programEndTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedEndTimeList = new ArrayList<String>();
        if (tempProgramEndTimeSet != null) {
            programEndTimeMultiList.addAll(tempProgramEndTimeSet);
            Collections.sort(programEndTimeMultiList);
            if (programEndTimeMultiList != null && programEndTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programEndTimeMultiList.size(); i++) {
                    if (programEndTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedEndTimeList.add(programEndTimeMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramEndTimeListForThursday.addAll(tempConvertedEndTimeList);
            }
        }
        //endregion

        //region DayList
        programDayMultiList = new ArrayList<String>();
        List<String> tempConvertedDayList = new ArrayList<String>();

        if (tempProgramDaySet != null) {
            programDayMultiList.addAll(tempProgramDaySet);
            Collections.sort(programDayMultiList);
            if (programDayMultiList != null && programDayMultiList.isEmpty() != true) {
                for (int i = 0; i < programDayMultiList.size(); i++) {
                    if (programDayMultiList.get(i).split("~").length > 1)
                        tempConvertedDayList.add(programDayMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramDayListForThursday.addAll(tempConvertedDayList);
            }
        }
        //endregion
    }

    /**
     * Same steps as getWednesdayProgramInfo, reading the FRIDAY keys and "fridayThumbnail" and
     * appending to the Friday lists.
     */
    private void getFridayProgramInfo() {
        List<String> titleMultiList;
        List<String> descriptionMultiList;
        List<String> programStartTimeMultiList;
        List<String> programEndTimeMultiList;
        List<String> programDayMultiList;
        List<String> programMediAIdMultiList;


        Set<String> tempTitleSet;
        Set<String> tempDescriptionSet;
        Set<String> tempThumbnailSet;
        Set<String> tempProgramStartTimeSet;
        Set<String> tempProgramEndTimeSet;
        Set<String> tempProgramDaySet;
        Set<String> tempProgramMediaIdSet;

        tempTitleSet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_TITLE", null);
        tempDescriptionSet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_DESCRIPTION", null);
        tempThumbnailSet = preferencesForVersionNumber.getStringSet("fridayThumbnail", null);
        tempProgramStartTimeSet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_START_TIME", null);
        tempProgramEndTimeSet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_END_TIME", null);
        tempProgramDaySet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_DAY", null);
        tempProgramMediaIdSet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_MEDIA", null);

        //region MediaIdList
        programMediAIdMultiList = new ArrayList<String>();
        List<String> tempConvertedProgramMediaIdList = new ArrayList<String>();

        if (tempProgramMediaIdSet != null) {
            programMediAIdMultiList.addAll(tempProgramMediaIdSet);
            Collections.sort(programMediAIdMultiList);
            if (programMediAIdMultiList != null && programMediAIdMultiList.isEmpty() != true) {
                for (int i = 0; i < programMediAIdMultiList.size(); i++) {
                    if (programMediAIdMultiList.get(i).split("~").length > 1)
                        tempConvertedProgramMediaIdList.add(programMediAIdMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvProgramMediaIdListForFriday.addAll(tempConvertedProgramMediaIdList);
            }
        }
        //endregion

        //region TitleList
        titleMultiList = new ArrayList<String>();
        List<String> tempConvertedTitleList = new ArrayList<String>();

        if (tempTitleSet != null) {
            titleMultiList.addAll(tempTitleSet);
            Collections.sort(titleMultiList);
            if (titleMultiList != null && titleMultiList.isEmpty() != true) {
                for (int i = 0; i < titleMultiList.size(); i++) {
                    if (titleMultiList.get(i).split("~").length > 1)
                        tempConvertedTitleList.add(titleMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvProgramTitleListForFriday.addAll(tempConvertedTitleList);
            }
        }
        //endregion

        //region DescriptionList
        descriptionMultiList = new ArrayList<String>();
        List<String> tempConvertedDescriptionList = new ArrayList<String>();

        if (tempDescriptionSet != null) {
            descriptionMultiList.addAll(tempDescriptionSet);
            Collections.sort(descriptionMultiList);
            if (descriptionMultiList != null && descriptionMultiList.isEmpty() != true) {
                for (int i = 0; i < descriptionMultiList.size(); i++) {
                    if (descriptionMultiList.get(i).split("~").length > 1)
                        tempConvertedDescriptionList.add(descriptionMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramDescriptionListForFriday.addAll(tempConvertedDescriptionList);
            }
        }
        //endregion

        //region ThumbnailList
        if (tempThumbnailSet != null) {
            Constants.TVProgram.tvProgramThumbnailListForFriday.addAll(tempThumbnailSet);
        }
        //endregion

        //region StartTimeList
        programStartTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedStartTimeList = new ArrayList<String>();

        if (tempProgramStartTimeSet != null) {
            programStartTimeMultiList.addAll(tempProgramStartTimeSet);
            Collections.sort(programStartTimeMultiList);
            if (programStartTimeMultiList != null && programStartTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programStartTimeMultiList.size(); i++) {
                    if (programStartTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedStartTimeList.add(programStartTimeMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramStartTimeListForFriday.addAll(tempConvertedStartTimeList);
            }
        }
        //endregion

        //region EndTimeList
        programEndTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedEndTimeList = new ArrayList<String>();

        if (tempProgramEndTimeSet != null) {
            programEndTimeMultiList.addAll(tempProgramEndTimeSet);
            Collections.sort(programEndTimeMultiList);
            if (programEndTimeMultiList != null && programEndTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programEndTimeMultiList.size(); i++) {
                    if (programEndTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedEndTimeList.add(programEndTimeMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramEndTimeListForFriday.addAll(tempConvertedEndTimeList);
            }
        }
        //endregion

        //region DayList
        programDayMultiList = new ArrayList<String>();
        List<String> tempConvertedDayList = new ArrayList<String>();

        if (tempProgramDaySet != null) {
            programDayMultiList.addAll(tempProgramDaySet);
            Collections.sort(programDayMultiList);
            if (programDayMultiList != null && programDayMultiList.isEmpty() != true) {
                for (int i = 0; i < programDayMultiList.size(); i++) {
                    if (programDayMultiList.get(i).split("~").length > 1)
                        tempConvertedDayList.add(programDayMultiList.get(i).split("~")[1]);
                }
                Constants.TVProgram.tvPrgramDayListForFriday.addAll(tempConvertedDayList);
            }
        }
        //endregion
    }

    /**
     * Requests the first page, up to 50 items, of the News category. The task gets this service as
     * its context. The method returns as soon as the task is queued.
     */
    public void getTotalLikeCommentNewsDetails() {
        String url = "http://media-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=50&categoryName=News";
        FillNewsTotalLikeCommentsTaskAsync newsTotalLikeCommentsTaskAsync = new FillNewsTotalLikeCommentsTaskAsync(this, url);
        // executeOnExecutor exists only from API 11. SERIAL_EXECUTOR runs tasks one at a time in
        // submission order, and it is shared with every other task on that executor in the
        // process, so a slow request delays the ones queued after it. Older releases fall back to
        // execute().
        if (Build.VERSION.SDK_INT >= 11)
            newsTotalLikeCommentsTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            newsTotalLikeCommentsTaskAsync.execute();
    }

    /**
     * Requests the first page, up to 50 items, of the Shows category. It is queued on the same
     * serial executor as the other requests.
     */
    public void getTotalLikeCommentShowsDetails() {
        String url = "http://media-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=50&categoryName=Shows";
        FillShowsTotalLikeCommentsTaskAsync showsTotalLikeCommentsTaskAsync = new FillShowsTotalLikeCommentsTaskAsync(this, url);
        if (Build.VERSION.SDK_INT >= 11)
            showsTotalLikeCommentsTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            showsTotalLikeCommentsTaskAsync.execute();
    }

    /**
     * Requests the first page, up to 50 items, of the Sports category. It is queued on the same
     * serial executor as the other requests.
     */
    public void getTotalLikeCommentSportsDetails() {
        String url = "http://media-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=50&categoryName=Sports";
        FillSportsTotalLikeCommentsTaskAsync sportsTotalLikeCommentsTaskAsync = new FillSportsTotalLikeCommentsTaskAsync(this, url);
        if (Build.VERSION.SDK_INT >= 11)
            sportsTotalLikeCommentsTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            sportsTotalLikeCommentsTaskAsync.execute();
    }

    /**
     * Uses the like-volume endpoint instead of the by-category one, still asking for the first
     * page of up to 50 items.
     */
    public void getTotalLikeCommentTopRateDetails() {
        String url = "http://media-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=1&_pageSize=50&categoryName=Sports";
        FillTopRateTotalLikeCommentsTaskAsync topRateTotalLikeCommentsTaskAsync = new FillTopRateTotalLikeCommentsTaskAsync(this, url);
        if (Build.VERSION.SDK_INT >= 11)
            topRateTotalLikeCommentsTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRateTotalLikeCommentsTaskAsync.execute();
    }

    /**
     * Downloads one image and hands it to SaveImageOffer on the main thread. url and id must be
     * set before the task is executed. The returned bitmap is null when anything in the download
     * throws.
     */
    public class taskImageLoadOffer extends AsyncTask {
        private String url;
        public String id;
        String Rmsg = "";
        public Bitmap bitmapOuter = null;

        @Override
        protected Bitmap doInBackground(Object[] arg) {
            Bitmap bmp = null;
            try {
                URL ulrn = new URL(url);
                HttpURLConnection con = (HttpURLConnection) ulrn.openConnection();
                con.setDoInput(true);
                con.connect();
                Rmsg = con.getResponseMessage();
                // The check compares the HTTP reason phrase, not the status code, so only a "Not
                // Found" phrase picks the placeholder. Any other error status makes getInputStream
                // throw, and the catch then returns null. If the server sends no reason phrase,
                // getResponseMessage returns null and the comparison itself throws.
                if (!Rmsg.equalsIgnoreCase("Not Found")) {
                    InputStream is = con.getInputStream();
                    // decodeStream returns null for data it cannot decode, so bitmapOuter can be
                    // null even when no exception is thrown.
                    Bitmap tempImage = BitmapFactory.decodeStream(is);
                    bitmapOuter = tempImage;
                } else {
                    // getResources here belongs to the enclosing service. That is why this class
                    // cannot be made static without passing in a context.
                    bitmapOuter = BitmapFactory.decodeResource(getResources(), R.drawable.no_thumbnail);
                }
                bmp = bitmapOuter;
            } catch (Exception e) {
                // Download failures are ignored; null is returned.
            }
            return bmp;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // onPostExecute runs on the main thread, so SaveImageOffer runs there too. Both
                // branches make the same call. Any exception from the save is swallowed, so a
                // failed save leaves no trace.
                if (Rmsg.equalsIgnoreCase("Not Found")) {
                    SaveImageOffer(bitmapOuter, id);
                } else {
                    SaveImageOffer(bitmapOuter, id);
                }
            } catch (Exception e) {
                // Saving failures are ignored.
            }
        }
    }

    /**
     * Works like taskImageLoadOffer, but saves with SaveImage inside doInBackground. The save
     * therefore runs off the main thread, and onPostExecute has nothing left to do.
     */
    public class taskImageCache extends AsyncTask {
        private String url;
        String Rmsg = "";
        public Bitmap bitmapOuter = null;
        public String id = "";

        @Override
        protected Bitmap doInBackground(Object[] arg) {
            Bitmap bmp = null;
            try {
                URL ulrn = new URL(url);
                HttpURLConnection con = (HttpURLConnection) ulrn.openConnection();
                con.setDoInput(true);
                con.connect();
                Rmsg = con.getResponseMessage();
                if (!Rmsg.equalsIgnoreCase("Not Found")) {
                    InputStream is = con.getInputStream();
                    Bitmap tempImage = BitmapFactory.decodeStream(is);
                    bitmapOuter = tempImage;
                } else {
                    bitmapOuter = BitmapFactory.decodeResource(getResources(), R.drawable.no_thumbnail);
                }
                // Saving happens here on the worker thread, before the result reaches the main
                // thread. A null bitmap from a failed decode is passed on as it is.
                SaveImage(bitmapOuter, id);
                bmp = bitmapOuter;
            } catch (Exception e) {
                // Download or save failures are ignored; null is returned.
            }
            return bmp;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
        }
    }
}

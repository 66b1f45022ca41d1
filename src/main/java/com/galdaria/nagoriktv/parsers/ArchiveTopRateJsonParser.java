/*
 * Turns a JSON array of top-rated archive videos into per-field lists for one of five slots and
 * writes those lists into default SharedPreferences. The public parse method picks the slot from
 * its index argument, clears that slot's lists in Constants, fills them row by row, then calls the
 * slot's two save helpers: one stores the text and count fields as index-prefixed string sets, the
 * other passes the thumbnail list to ContentDownloadUtils and stores it as a set. All helpers
 * share the static preferences field, so they work only after the parse method has set it. An
 * index outside 1 to 5 matches no branch, and the call then changes nothing.
 */
package com.galdaria.nagoriktv.parsers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.archiveVideoUtils.ContentDownloadUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static-only parser; the five slots differ only in which Constants holder they fill and the digit
 * that ends every preference key, so a change to one slot's branch, saver or clearer has to be
 * copied into the other four to keep them matching.
 */
public class ArchiveTopRateJsonParser {
    /**
     * Default preferences shared by every save helper below; it is assigned at the start of each
     * parse call, so calling a helper before any parse would find it null.
     */
    static SharedPreferences preferencesForTopRateThumbnails;
    /**
     * Holds the application context of whatever context the caller passed. Preferences are
     * opened through it.
     */
    static Context context;

    /**
     * Parses the JSON array text in data into the slot chosen by index (1 to 5) and persists it.
     * Any org.json failure, such as text that is not an array, an element that is not an object or
     * a missing key, throws out of the method; by then the slot's lists are already cleared and
     * hold only the rows read so far, and neither save helper has run, so preferences keep the
     * previous values.
     */
    public static void archiveTopRateJsonParse(String data, Context applicationContext, int index) throws Exception {
        // Keeping the application context rather than the caller's context avoids holding an
        // activity in a static field after it is gone.
        context = applicationContext.getApplicationContext();
        // Fetched on every call, so the helpers always write to the default preferences of the
        // current application context.
        preferencesForTopRateThumbnails = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        // The five if blocks are independent tests rather than an else chain, but since index can
        // equal only one value at most one block runs per call.
        if(index==1){
            // Clearing before parsing is what makes the lists reflect only this response; without
            // it each refresh would append the new rows after the old ones.
            clearArchiveTopRate1();
            // Throws JSONException when data is not a JSON array, which happens after the clear,
            // leaving slot 1 empty in memory.
            JSONArray jsonArray = new JSONArray(data); //merged into json array for parsing
            // Rows are read in array order, and that order becomes the list position used later as
            // the stored index prefix.
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws if an element is not an object, stopping the loop partway.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The "Video_" prefix is added to the raw MediaId, so a MediaId of 42 is kept as
                // Video_42 in both the media id list and the thumbnail entries.
                String archiveMediaId = "Video_" + jsonObject.getString("MediaId");
                String archiveFileUrl = jsonObject.getString("FileUrl");
                String archiveTitle = jsonObject.getString("Title");
                String archiveDescription = jsonObject.getString("Description");
                String archiveThumbnailUrl = jsonObject.getString("ThumbnailUrl");
                // org.json getInt also accepts a numeric string such as "17", and throws when the
                // value cannot be read as a number.
                int archiveTotalVotes = jsonObject.getInt("TotalVotes"); //return number
                int archiveTotalComments = jsonObject.getInt("TotalComments"); //return number
                String archiveCategoryName = jsonObject.getString("CategoryName");
                // Each add below appends to a different list at the same position, so index i in
                // every list of the slot refers to row i of the array; this parallel layout is
                // what the save helper's per-index prefixes rely on.
                Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.add(archiveFileUrl);
                Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.add(archiveTitle);
                Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList.add(archiveDescription);
                // Thumbnail entries pair the prefixed media id with its URL, separated by a tilde,
                // so MediaId 42 gives Video_42~ followed by the thumbnail URL.
                Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoThumbnailList.add(archiveMediaId + "~" + archiveThumbnailUrl);
                // Counts are stored as decimal strings, so a vote total of 17 becomes "17".
                Constants.ArchiveYouTubeVideo_toprate1.totalVotes.add(Integer.toString(archiveTotalVotes));
                Constants.ArchiveYouTubeVideo_toprate1.totalComments.add(Integer.toString(archiveTotalComments));
                Constants.ArchiveYouTubeVideo_toprate1.CategoryNameList.add(archiveCategoryName);
                // These two lists key each count by file URL with a colon, so a video with 17
                // votes gives its file URL followed by :17; the save helper does not write them to
                // preferences.
                Constants.ArchiveYouTubeVideo_toprate1.totalVotes_sharedPref.add(archiveFileUrl + ":" + Integer.toString(archiveTotalVotes));
                Constants.ArchiveYouTubeVideo_toprate1.totalComments_sharedPref.add(archiveFileUrl + ":" + Integer.toString(archiveTotalComments));
                // Media id is appended last, but it still lands at index i like the other lists
                // because every list was cleared together and gains exactly one item per row.
                Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeMediaIdList.add(archiveMediaId);
            }
            // Text fields and counts are saved first, then thumbnails; both read the lists just
            // filled, so they must run after the loop.
            saveAllListToSharedPreference1();
            // Runs the thumbnail handoff to ContentDownloadUtils and stores the thumbnail set for
            // slot 1.
            saveThumbnailToSharedPreference1();
        }

        // Same steps as slot 1, writing into the toprate2 holder and the keys that end in 2.
        if(index==2){
            clearArchiveTopRate2();
            // A parse failure here leaves slot 2 cleared or partly filled while the other slots
            // stay untouched.
            JSONArray jsonArray = new JSONArray(data); //merged into json array for parsing
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Media ids in slot 2 carry the same Video_ prefix, so an id may appear in several
                // slots with identical strings.
                String archiveMediaId = "Video_" + jsonObject.getString("MediaId");
                String archiveFileUrl = jsonObject.getString("FileUrl");
                String archiveTitle = jsonObject.getString("Title");
                String archiveDescription = jsonObject.getString("Description");
                String archiveThumbnailUrl = jsonObject.getString("ThumbnailUrl");
                int archiveTotalVotes = jsonObject.getInt("TotalVotes"); //return number
                int archiveTotalComments = jsonObject.getInt("TotalComments"); //return number
                String archiveCategoryName = jsonObject.getString("CategoryName");
                Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.add(archiveFileUrl);
                Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList.add(archiveTitle);
                Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoDescriptionList.add(archiveDescription);
                // Same tilde format as slot 1, feeding the TOP_RATE_THUMBNAIL_AND_TITLE_LINK2 key.
                Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoThumbnailList.add(archiveMediaId + "~" + archiveThumbnailUrl);
                Constants.ArchiveYouTubeVideo_toprate2.totalVotes.add(Integer.toString(archiveTotalVotes));
                Constants.ArchiveYouTubeVideo_toprate2.totalComments.add(Integer.toString(archiveTotalComments));
                Constants.ArchiveYouTubeVideo_toprate2.CategoryNameList.add(archiveCategoryName);
                // Colon-joined URL and count pairs, kept in memory only by this class.
                Constants.ArchiveYouTubeVideo_toprate2.totalVotes_sharedPref.add(archiveFileUrl + ":" + Integer.toString(archiveTotalVotes));
                Constants.ArchiveYouTubeVideo_toprate2.totalComments_sharedPref.add(archiveFileUrl + ":" + Integer.toString(archiveTotalComments));
                Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeMediaIdList.add(archiveMediaId);
            }
            // Writes the six prefixed sets under the keys ending in 2, then the thumbnail set.
            saveAllListToSharedPreference2();
            saveThumbnailToSharedPreference2();
        }

        // Slot 3 repeats the same clear, parse and save sequence against toprate3 and the keys
        // that end in 3.
        if(index==3){
            clearArchiveTopRate3();
            JSONArray jsonArray = new JSONArray(data); //merged into json array for parsing
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A missing MediaId key throws here before any list of this row is touched, so
                // rows already added stay aligned.
                String archiveMediaId = "Video_" + jsonObject.getString("MediaId");
                String archiveFileUrl = jsonObject.getString("FileUrl");
                String archiveTitle = jsonObject.getString("Title");
                String archiveDescription = jsonObject.getString("Description");
                String archiveThumbnailUrl = jsonObject.getString("ThumbnailUrl");
                int archiveTotalVotes = jsonObject.getInt("TotalVotes"); //return number
                int archiveTotalComments = jsonObject.getInt("TotalComments"); //return number
                String archiveCategoryName = jsonObject.getString("CategoryName");
                Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.add(archiveFileUrl);
                Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoTitleList.add(archiveTitle);
                Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoDescriptionList.add(archiveDescription);
                // Thumbnail entry for slot 3 in the same media id, tilde, URL form.
                Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoThumbnailList.add(archiveMediaId + "~" + archiveThumbnailUrl);
                Constants.ArchiveYouTubeVideo_toprate3.totalVotes.add(Integer.toString(archiveTotalVotes));
                Constants.ArchiveYouTubeVideo_toprate3.totalComments.add(Integer.toString(archiveTotalComments));
                Constants.ArchiveYouTubeVideo_toprate3.CategoryNameList.add(archiveCategoryName);
                Constants.ArchiveYouTubeVideo_toprate3.totalVotes_sharedPref.add(archiveFileUrl + ":" + Integer.toString(archiveTotalVotes));
                Constants.ArchiveYouTubeVideo_toprate3.totalComments_sharedPref.add(archiveFileUrl + ":" + Integer.toString(archiveTotalComments));
                Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeMediaIdList.add(archiveMediaId);
            }
            // Saving for slot 3 happens only after every row parsed without error.
            saveAllListToSharedPreference3();
            saveThumbnailToSharedPreference3();
        }

        // Slot 4 repeats the same sequence against toprate4 and the keys that end in 4.
        if(index==4){
            clearArchiveTopRate4();
            JSONArray jsonArray = new JSONArray(data); //merged into json array for parsing
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String archiveMediaId = "Video_" + jsonObject.getString("MediaId");
                String archiveFileUrl = jsonObject.getString("FileUrl");
                String archiveTitle = jsonObject.getString("Title");
                String archiveDescription = jsonObject.getString("Description");
                String archiveThumbnailUrl = jsonObject.getString("ThumbnailUrl");
                int archiveTotalVotes = jsonObject.getInt("TotalVotes"); //return number
                int archiveTotalComments = jsonObject.getInt("TotalComments"); //return number
                String archiveCategoryName = jsonObject.getString("CategoryName");
                Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.add(archiveFileUrl);
                Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoTitleList.add(archiveTitle);
                Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoDescriptionList.add(archiveDescription);
                // Thumbnail entry for slot 4, later stored under
                // TOP_RATE_THUMBNAIL_AND_TITLE_LINK4.
                Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoThumbnailList.add(archiveMediaId + "~" + archiveThumbnailUrl);
                Constants.ArchiveYouTubeVideo_toprate4.totalVotes.add(Integer.toString(archiveTotalVotes));
                Constants.ArchiveYouTubeVideo_toprate4.totalComments.add(Integer.toString(archiveTotalComments));
                Constants.ArchiveYouTubeVideo_toprate4.CategoryNameList.add(archiveCategoryName);
                Constants.ArchiveYouTubeVideo_toprate4.totalVotes_sharedPref.add(archiveFileUrl + ":" + Integer.toString(archiveTotalVotes));
                Constants.ArchiveYouTubeVideo_toprate4.totalComments_sharedPref.add(archiveFileUrl + ":" + Integer.toString(archiveTotalComments));
                Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeMediaIdList.add(archiveMediaId);
            }
            // Both savers for slot 4 read the toprate4 lists filled by this loop.
            saveAllListToSharedPreference4();
            saveThumbnailToSharedPreference4();
        }

        // Slot 5 repeats the same sequence against toprate5 and the keys that end in 5.
        if(index==5){
            clearArchiveTopRate5();
            JSONArray jsonArray = new JSONArray(data); //merged into json array for parsing
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String archiveMediaId = "Video_" + jsonObject.getString("MediaId");
                String archiveFileUrl = jsonObject.getString("FileUrl");
                String archiveTitle = jsonObject.getString("Title");
                String archiveDescription = jsonObject.getString("Description");
                String archiveThumbnailUrl = jsonObject.getString("ThumbnailUrl");
                int archiveTotalVotes = jsonObject.getInt("TotalVotes"); //return number
                int archiveTotalComments = jsonObject.getInt("TotalComments"); //return number
                String archiveCategoryName = jsonObject.getString("CategoryName");
                Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.add(archiveFileUrl);
                Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoTitleList.add(archiveTitle);
                Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoDescriptionList.add(archiveDescription);
                // Thumbnail entry for slot 5 in the media id, tilde, URL form.
                Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoThumbnailList.add(archiveMediaId + "~" + archiveThumbnailUrl);
                Constants.ArchiveYouTubeVideo_toprate5.totalVotes.add(Integer.toString(archiveTotalVotes));
                Constants.ArchiveYouTubeVideo_toprate5.totalComments.add(Integer.toString(archiveTotalComments));
                Constants.ArchiveYouTubeVideo_toprate5.CategoryNameList.add(archiveCategoryName);
                Constants.ArchiveYouTubeVideo_toprate5.totalVotes_sharedPref.add(archiveFileUrl + ":" + Integer.toString(archiveTotalVotes));
                Constants.ArchiveYouTubeVideo_toprate5.totalComments_sharedPref.add(archiveFileUrl + ":" + Integer.toString(archiveTotalComments));
                Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeMediaIdList.add(archiveMediaId);
            }
            // Last slot; after these two calls the method returns with no result, and callers
            // learn of failure only through the thrown exception.
            saveAllListToSharedPreference5();
            saveThumbnailToSharedPreference5();
        }

    }

    //Saving list to SharedPreference Starts Here
    private static void saveThumbnailToSharedPreference1() {

        // A plain HashSet keeps no order, so the stored thumbnail set carries no position; each
        // entry instead carries its own media id before the tilde, which is what ties a thumbnail
        // back to a video.
        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopRateThumbnails.edit();
        // A new ContentDownloadUtils is created for each save, so no download state is kept
        // between calls from this class.
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // Receives the whole slot 1 thumbnail list, still in media id, tilde, URL form, along with
        // the two directory strings; this runs before the preference write, so the editor commit
        // waits for this call to return.
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoThumbnailList,
                "/TopRated", "/Nagorik");
        // Copying into the set drops exact duplicate entries; two rows with the same media id and
        // thumbnail URL would be stored once.
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoThumbnailList);
        // Overwrites whatever set slot 1 held before, so an empty response stores an empty set
        // here.
        editor.putStringSet("TOP_RATE_THUMBNAIL_AND_TITLE_LINK1", topShowsThumbnailNewSet);
        // commit writes to disk synchronously before returning, so the stored set is in place when
        // the parse method moves on.
        editor.commit();
    }

    //Saving list to SharedPreference Starts Here
    private static void saveThumbnailToSharedPreference2() {

        // Same thumbnail handling for slot 2: unordered set, entries identified by their media id
        // prefix.
        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopRateThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // The slot 2 list goes to the same two directory strings as every other slot.
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoThumbnailList,
                "/TopRated", "/Nagorik");
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoThumbnailList);
        // Replaces the slot 2 thumbnail set in full on each parse.
        editor.putStringSet("TOP_RATE_THUMBNAIL_AND_TITLE_LINK2", topShowsThumbnailNewSet);
        editor.commit();
    }

    //Saving list to SharedPreference Starts Here
    private static void saveThumbnailToSharedPreference3() {

        // Slot 3 thumbnail saver, identical apart from the holder and the key digit.
        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopRateThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoThumbnailList,
                "/TopRated", "/Nagorik");
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoThumbnailList);
        // Replaces the slot 3 thumbnail set in full on each parse.
        editor.putStringSet("TOP_RATE_THUMBNAIL_AND_TITLE_LINK3", topShowsThumbnailNewSet);
        editor.commit();
    }

    //Saving list to SharedPreference Starts Here
    private static void saveThumbnailToSharedPreference4() {

        // Slot 4 thumbnail saver, identical apart from the holder and the key digit.
        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopRateThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoThumbnailList,
                "/TopRated", "/Nagorik");
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoThumbnailList);
        // Replaces the slot 4 thumbnail set in full on each parse.
        editor.putStringSet("TOP_RATE_THUMBNAIL_AND_TITLE_LINK4", topShowsThumbnailNewSet);
        editor.commit();
    }

    //Saving list to SharedPreference Starts Here
    private static void saveThumbnailToSharedPreference5() {

        // Slot 5 thumbnail saver, identical apart from the holder and the key digit.
        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopRateThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoThumbnailList,
                "/TopRated", "/Nagorik");
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoThumbnailList);
        // Replaces the slot 5 thumbnail set in full on each parse.
        editor.putStringSet("TOP_RATE_THUMBNAIL_AND_TITLE_LINK5", topShowsThumbnailNewSet);
        editor.commit();
    }

    /**
     * Converts six of the slot 1 lists into string sets and stores them in one commit. Each entry
     * is its list position, zero-padded to at least two digits, then a tilde, then the value, so
     * row 0 with 17 votes becomes 00~17. The prefix makes every entry distinct, so two videos with
     * the same title or count are both kept by the set, and the position stays readable from the
     * string even if the set's order is lost.
     */
    private static void saveAllListToSharedPreference1() {
        // This will index the Strings before the URLs in the set
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        // Built as a list first and copied into the LinkedHashSet afterwards; the LinkedHashSet
        // keeps the entries in index order while the editor holds them.
        List<String> mediaIdList = new ArrayList<>();
        // A null or empty list skips the block and leaves its set empty, which is still written,
        // so a response with no rows clears the stored key.
        if (Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeMediaIdList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeMediaIdList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeMediaIdList.size(); i++) {
                    // Padding rule: indices 0 to 9 get a leading zero, so 3 becomes 03, while 10
                    // and above are written as they are, so 10 stays 10 and 123 stays 123.
                    String uniqueIdentifier = "";
                    // The string length of the index decides the padding; length 1 means a single
                    // digit.
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        // The empty string plus "0" plus i yields the padded form, for example 7
                        // becomes 07.
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    // Media id entries end up as position, tilde, prefixed id, so the first row
                    // with MediaId 42 gives 00~Video_42.
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeMediaIdList.get(i);
                    mediaIdList.add(httpUrl);
                }
                // Because each string starts with a distinct position, addAll keeps every item and
                // nothing collapses.
                mediaIdSet.addAll(mediaIdList);
            }
        }

        // File URLs follow the same padding and tilde rule; a URL that itself contains a tilde
        // still splits correctly at the first tilde, since the prefix holds none.
        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    // Second row example: index 1 gives 01~ followed by the file URL.
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.get(i);
                    httpUrlList.add(httpUrl);
                }
                archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
            }
        }

        // Titles are prefixed the same way, so repeated titles at rows 0 and 1 are stored as
        // 00~Title and 01~Title.
        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    // Same padded index and tilde in front of the title text.
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.get(i);
                    httpTitleList.add(httpUrl);
                }
                archiveYouTubeVideoTitleSet.addAll(httpTitleList);
            }
        }

        // Descriptions use the same scheme; an empty description still yields an entry such as 05~
        // so positions stay matched.
        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList.get(i);
                    httpDescriptionList.add(httpUrl);
                }
                archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
            }
        }

        // Vote counts are where the prefix matters most: without it rows with equal counts, say 5
        // and 5, would merge into one set entry and the count list would shrink.
        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate1.totalVotes != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate1.totalVotes.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate1.totalVotes.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    // Row 12 with 3 votes gives 12~3.
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate1.totalVotes.get(i);
                    httpVoteList.add(httpUrl);
                }
                // The vote set gets one entry per row, matching the size of the other sets for
                // this slot.
                totalVotesSet.addAll(httpVoteList);
            }
        }

        // Comment counts follow the same rule, so a slot of ten rows all with 0 comments still
        // stores 00~0 through 09~0.
        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate1.totalComments != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate1.totalComments.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate1.totalComments.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate1.totalComments.get(i);
                    httpCommentList.add(httpUrl);
                }
                totalCommentsSet.addAll(httpCommentList);
            }
        }

        // One editor collects all six keys so a single commit writes them together.
        SharedPreferences.Editor editor = preferencesForTopRateThumbnails.edit();
        // Each key ends with the slot number, which is what separates the five slots inside the
        // same preferences file.
        editor.putStringSet("TOP_RATE_VIDEO_FILE_URL1", archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_RATE_VIDEO_TITLE1", archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_RATE_VIDEO_DESCRIPTION1", archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_RATE_VOTES1", totalVotesSet);
        editor.putStringSet("TOP_RATE_COMMENTS1", totalCommentsSet);
        // Media ids go under TOP_RATE_MEDIA_ID1; neither category names nor the colon-joined lists
        // are written by this method.
        editor.putStringSet("TOP_RATE_MEDIA_ID1", mediaIdSet);
        // Synchronous write; the thumbnail saver runs only after this returns.
        editor.commit();
    }

    /**
     * Slot 2 version of the same six-set save, reading the toprate2 lists and writing the keys
     * that end in 2.
     */
    private static void saveAllListToSharedPreference2() {
        // This will index the Strings before the URLs in the set
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        // Media id entries for slot 2, with the same two-digit position prefix.
        List<String> mediaIdList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeMediaIdList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeMediaIdList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeMediaIdList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeMediaIdList.get(i);
                    mediaIdList.add(httpUrl);
                }
                mediaIdSet.addAll(mediaIdList);
            }
        }

        // File URL entries for slot 2; positions match the media id entries because both lists
        // were filled row by row.
        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.get(i);
                    httpUrlList.add(httpUrl);
                }
                archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
            }
        }

        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList.get(i);
                    httpTitleList.add(httpUrl);
                }
                archiveYouTubeVideoTitleSet.addAll(httpTitleList);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoDescriptionList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoDescriptionList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoDescriptionList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoDescriptionList.get(i);
                    httpDescriptionList.add(httpUrl);
                }
                archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
            }
        }

        // Slot 2 votes, prefixed so equal counts on different rows are all kept.
        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate2.totalVotes != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate2.totalVotes.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate2.totalVotes.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate2.totalVotes.get(i);
                    httpVoteList.add(httpUrl);
                }
                totalVotesSet.addAll(httpVoteList);
            }
        }

        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate2.totalComments != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate2.totalComments.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate2.totalComments.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate2.totalComments.get(i);
                    httpCommentList.add(httpUrl);
                }
                totalCommentsSet.addAll(httpCommentList);
            }
        }

        // Keys ending in 2 keep slot 2 apart from the other slots in the shared file.
        SharedPreferences.Editor editor = preferencesForTopRateThumbnails.edit();
        editor.putStringSet("TOP_RATE_VIDEO_FILE_URL2", archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_RATE_VIDEO_TITLE2", archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_RATE_VIDEO_DESCRIPTION2", archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_RATE_VOTES2", totalVotesSet);
        editor.putStringSet("TOP_RATE_COMMENTS2", totalCommentsSet);
        editor.putStringSet("TOP_RATE_MEDIA_ID2", mediaIdSet);
        editor.commit();
    }

    /**
     * Slot 3 version of the six-set save, reading the toprate3 lists and writing the keys that end
     * in 3.
     */
    private static void saveAllListToSharedPreference3() {
        // This will index the Strings before the URLs in the set
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        // Media id entries for slot 3, padded so positions 0 to 9 read 00 to 09.
        List<String> mediaIdList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeMediaIdList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeMediaIdList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeMediaIdList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeMediaIdList.get(i);
                    mediaIdList.add(httpUrl);
                }
                mediaIdSet.addAll(mediaIdList);
            }
        }

        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.get(i);
                    httpUrlList.add(httpUrl);
                }
                archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
            }
        }

        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoTitleList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoTitleList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoTitleList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoTitleList.get(i);
                    httpTitleList.add(httpUrl);
                }
                archiveYouTubeVideoTitleSet.addAll(httpTitleList);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoDescriptionList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoDescriptionList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoDescriptionList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoDescriptionList.get(i);
                    httpDescriptionList.add(httpUrl);
                }
                archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
            }
        }

        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate3.totalVotes != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate3.totalVotes.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate3.totalVotes.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate3.totalVotes.get(i);
                    httpVoteList.add(httpUrl);
                }
                totalVotesSet.addAll(httpVoteList);
            }
        }

        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate3.totalComments != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate3.totalComments.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate3.totalComments.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate3.totalComments.get(i);
                    httpCommentList.add(httpUrl);
                }
                totalCommentsSet.addAll(httpCommentList);
            }
        }

        // Commits the six slot 3 sets under keys ending in 3, each replacing its previous value.
        SharedPreferences.Editor editor = preferencesForTopRateThumbnails.edit();
        editor.putStringSet("TOP_RATE_VIDEO_FILE_URL3", archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_RATE_VIDEO_TITLE3", archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_RATE_VIDEO_DESCRIPTION3", archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_RATE_VOTES3", totalVotesSet);
        editor.putStringSet("TOP_RATE_COMMENTS3", totalCommentsSet);
        editor.putStringSet("TOP_RATE_MEDIA_ID3", mediaIdSet);
        editor.commit();
    }

    /**
     * Slot 4 version of the six-set save, reading the toprate4 lists and writing the keys that end
     * in 4.
     */
    private static void saveAllListToSharedPreference4() {
        // This will index the Strings before the URLs in the set
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        // Media id entries for slot 4 with the same padded position prefix.
        List<String> mediaIdList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeMediaIdList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeMediaIdList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeMediaIdList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeMediaIdList.get(i);
                    mediaIdList.add(httpUrl);
                }
                mediaIdSet.addAll(mediaIdList);
            }
        }

        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.get(i);
                    httpUrlList.add(httpUrl);
                }
                archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
            }
        }

        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoTitleList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoTitleList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoTitleList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoTitleList.get(i);
                    httpTitleList.add(httpUrl);
                }
                archiveYouTubeVideoTitleSet.addAll(httpTitleList);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoDescriptionList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoDescriptionList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoDescriptionList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoDescriptionList.get(i);
                    httpDescriptionList.add(httpUrl);
                }
                archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
            }
        }

        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate4.totalVotes != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate4.totalVotes.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate4.totalVotes.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate4.totalVotes.get(i);
                    httpVoteList.add(httpUrl);
                }
                totalVotesSet.addAll(httpVoteList);
            }
        }

        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate4.totalComments != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate4.totalComments.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate4.totalComments.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate4.totalComments.get(i);
                    httpCommentList.add(httpUrl);
                }
                totalCommentsSet.addAll(httpCommentList);
            }
        }

        // Commits the six slot 4 sets under keys ending in 4.
        SharedPreferences.Editor editor = preferencesForTopRateThumbnails.edit();
        editor.putStringSet("TOP_RATE_VIDEO_FILE_URL4", archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_RATE_VIDEO_TITLE4", archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_RATE_VIDEO_DESCRIPTION4", archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_RATE_VOTES4", totalVotesSet);
        editor.putStringSet("TOP_RATE_COMMENTS4", totalCommentsSet);
        editor.putStringSet("TOP_RATE_MEDIA_ID4", mediaIdSet);
        editor.commit();
    }

    /**
     * Slot 5 version of the six-set save, reading the toprate5 lists and writing the keys that end
     * in 5.
     */
    private static void saveAllListToSharedPreference5() {
        // This will index the Strings before the URLs in the set
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        // Media id entries for slot 5; row 9 gives 09~ and row 10 gives 10~.
        List<String> mediaIdList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeMediaIdList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeMediaIdList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeMediaIdList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeMediaIdList.get(i);
                    mediaIdList.add(httpUrl);
                }
                mediaIdSet.addAll(mediaIdList);
            }
        }

        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.get(i);
                    httpUrlList.add(httpUrl);
                }
                archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
            }
        }

        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoTitleList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoTitleList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoTitleList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoTitleList.get(i);
                    httpTitleList.add(httpUrl);
                }
                archiveYouTubeVideoTitleSet.addAll(httpTitleList);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoDescriptionList != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoDescriptionList.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoDescriptionList.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoDescriptionList.get(i);
                    httpDescriptionList.add(httpUrl);
                }
                archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
            }
        }

        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate5.totalVotes != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate5.totalVotes.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate5.totalVotes.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate5.totalVotes.get(i);
                    httpVoteList.add(httpUrl);
                }
                totalVotesSet.addAll(httpVoteList);
            }
        }

        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_toprate5.totalComments != null) {
            if (!Constants.ArchiveYouTubeVideo_toprate5.totalComments.isEmpty()) {
                for (int i = 0; i < Constants.ArchiveYouTubeVideo_toprate5.totalComments.size(); i++) {
                    String uniqueIdentifier = "";
                    if(String.valueOf(i).length()>1){
                        uniqueIdentifier = uniqueIdentifier + "" + i;
                    }else{
                        uniqueIdentifier = uniqueIdentifier + "0" + i;
                    }
                    String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_toprate5.totalComments.get(i);
                    httpCommentList.add(httpUrl);
                }
                totalCommentsSet.addAll(httpCommentList);
            }
        }

        // Commits the six slot 5 sets under keys ending in 5.
        SharedPreferences.Editor editor = preferencesForTopRateThumbnails.edit();
        editor.putStringSet("TOP_RATE_VIDEO_FILE_URL5", archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_RATE_VIDEO_TITLE5", archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_RATE_VIDEO_DESCRIPTION5", archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_RATE_VOTES5", totalVotesSet);
        editor.putStringSet("TOP_RATE_COMMENTS5", totalCommentsSet);
        editor.putStringSet("TOP_RATE_MEDIA_ID5", mediaIdSet);
        // Synchronous like the other saves, so slot 5 text data is on disk before its thumbnail
        // set is written.
        editor.commit();
    }

    //Clearing list Starts Here
    private static void clearArchiveTopRate1() {
        // Empties the ten per-item lists of slot 1 so a new parse does not append to the
        // previous one.
        Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.clear();
        // Clearing is in memory only; stored preferences keep the old values until the save
        // helpers overwrite them after a full parse.
        Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_toprate1.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_toprate1.totalComments.clear();
        Constants.ArchiveYouTubeVideo_toprate1.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_toprate1.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_toprate1.CategoryNameList.clear();
        // The media id list is cleared with the rest so all lists start at size zero and the parse
        // loop keeps them the same length.
        Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeMediaIdList.clear();
    }

    //Clearing list Starts Here
    private static void clearArchiveTopRate2() {
        // Same reset for slot 2.
        Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.clear();
        // Clearing slot 2 leaves every other slot's lists and stored values unchanged.
        Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_toprate2.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_toprate2.totalComments.clear();
        Constants.ArchiveYouTubeVideo_toprate2.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_toprate2.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_toprate2.CategoryNameList.clear();
        // Last list of slot 2; after this every list in the holder has size zero.
        Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeMediaIdList.clear();
    }

    //Clearing list Starts Here
    private static void clearArchiveTopRate3() {
        // Same reset for slot 3.
        Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.clear();
        // Clearing slot 3 leaves every other slot's lists and stored values unchanged.
        Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_toprate3.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_toprate3.totalComments.clear();
        Constants.ArchiveYouTubeVideo_toprate3.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_toprate3.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_toprate3.CategoryNameList.clear();
        // Last list of slot 3 to be emptied before its parse loop starts.
        Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeMediaIdList.clear();
    }

    //Clearing list Starts Here
    private static void clearArchiveTopRate4() {
        // Same reset for slot 4.
        Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.clear();
        // Clearing slot 4 leaves every other slot's lists and stored values unchanged.
        Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_toprate4.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_toprate4.totalComments.clear();
        Constants.ArchiveYouTubeVideo_toprate4.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_toprate4.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_toprate4.CategoryNameList.clear();
        // Last list of slot 4 to be emptied before its parse loop starts.
        Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeMediaIdList.clear();
    }

    //Clearing list Starts Here
    private static void clearArchiveTopRate5() {
        // Same reset for slot 5.
        Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.clear();
        // Clearing slot 5 leaves every other slot's lists and stored values unchanged.
        Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_toprate5.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_toprate5.totalComments.clear();
        Constants.ArchiveYouTubeVideo_toprate5.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_toprate5.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_toprate5.CategoryNameList.clear();
        // Last list of slot 5; once empty, the parse loop refills all ten lists in step, one item
        // per row.
        Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeMediaIdList.clear();
    }

}

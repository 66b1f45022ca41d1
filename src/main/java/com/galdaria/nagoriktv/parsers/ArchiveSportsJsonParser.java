/*
 * Turns a JSON array of sports videos for one of five pages into parallel in-memory lists held by
 * the Constants.ArchiveYouTubeVideo_sportsN holders, then writes those lists into the default
 * SharedPreferences under page-numbered keys. The public entry point picks the page branch,
 * empties that page's lists, parses every array element into nine aligned lists, and then calls
 * two save helpers in a fixed order. The helpers read the static preferences field set at the
 * start of the entry point, so it must be assigned before they run. Pages 1 to 5 use separate
 * lists and separate keys, so saving one page leaves the stored data of the other pages untouched.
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
 * Holds only static members and is used without creating an instance; each of the five pages has
 * its own clear, list-save and thumbnail-save helper, and these differ only in which sportsN
 * holder they read and which numeric suffix ends the preference keys.
 */
public class ArchiveSportsJsonParser {

    /**
     * Both fields are overwritten on every call, so they always refer to the most recent caller.
     * The context and the preferences come from the application context, so they are not tied to
     * an Activity's lifetime.
     */
    static Context context;
    /**
     * Despite the name, this store receives every key written here, including the file URL, title,
     * description, vote, comment and media id sets, not just the thumbnail set.
     */
    static SharedPreferences preferencesForTopSportsThumbnails;

    /**
     * Parses stringJson, which must be the text of a JSON array of objects, into the lists for the
     * given page and persists them. Only page values 1 to 5 do anything; any other value returns
     * without clearing, parsing or saving. mContext must be non-null because getApplicationContext
     * is called on it first. Parse errors are not caught here and reach the caller through the
     * declared Exception.
     */
    public static void archiveSportsJsonParse(String stringJson, Context mContext, int page) throws Exception {
        // Both statics are assigned on every call, before any branch, because the save helpers
        // read preferencesForTopSportsThumbnails directly rather than taking it as a parameter.
        context = mContext.getApplicationContext();
        preferencesForTopSportsThumbnails = PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());

        // The page checks are separate ifs rather than else-ifs, but since page is a single int at
        // most one branch can match on a call.
        if (page == 1) {
            // Clearing happens before parsing, so if the JSON turns out to be invalid the page-1
            // lists are left empty or partly filled, and the save helpers below are never reached,
            // which leaves the previously stored preference values in place.
            clearSportsArchive1();
            JSONArray array;
            // The JSONArray constructor throws a JSONException when the text is not a well-formed
            // array, for example when the response is a single object; the exception escapes
            // before any list is filled.
            array = new JSONArray(stringJson);
            // An empty array skips the loop entirely, so the save helpers still run and store
            // empty sets under every page-1 key.
            for (int i = 0; i < array.length(); i++) {

                // getJSONObject throws if an element is not an object, stopping the loop with the
                // earlier rows already added to the lists and nothing saved.
                JSONObject object = array.getJSONObject(i);
                // The raw id is prefixed, so an id of 42 becomes "Video_42"; this prefixed form is
                // what goes into both the media id list and the thumbnail entries.
                String MediaId = "Video_" + object.getString("MediaId");
                String fileUrl = object.getString("FileUrl");
                String title = object.getString("Title");
                String description = object.getString("Description");
                String thumbnailUrl = object.getString("ThumbnailUrl");
                // getInt throws when TotalVotes or TotalComments is missing or cannot be read as a
                // number; because all seven reads come before any add, a failing row appends
                // nothing and the lists stay the same length.
                int totalVotes = object.getInt("TotalVotes");
                int totalComments = object.getInt("TotalComments");

                // Every successful row appends exactly one entry to each of the nine lists, so
                // position i refers to the same JSON object in all of them; the save helper relies
                // on this when it tags entries with the index.
                Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList.add(description);
                // Thumbnail entries pair the media id with the URL using "~", so id 42 and URL
                // "thumb.jpg" give "Video_42~thumb.jpg"; the pairing is what ties a thumbnail back
                // to its row once it sits in an unordered set.
                Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoThumbnailList.add(MediaId + "~" + thumbnailUrl);
                // Counts are stored as decimal strings because they end up in string sets; a vote
                // count of 15 becomes "15".
                Constants.ArchiveYouTubeVideo_sports1.totalVotes.add(Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports1.totalComments.add(Integer.toString(totalComments));
                // These two lists key each count by its file URL with a colon, so a file URL
                // "a.mp4" with 15 votes gives "a.mp4:15".
                Constants.ArchiveYouTubeVideo_sports1.totalVotes_sharedPref.add(fileUrl + ":" + Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports1.totalComments_sharedPref.add(fileUrl + ":" + Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList.add(MediaId);

            }
            // Both saves come after the whole array has been read, so the preferences are only
            // rewritten once every row parsed; the list save runs before the thumbnail save, and
            // each commits on its own.
            saveAllListToSharedPreference1();
            saveThumbnailToSharedPreference1();
        }
        // Page 2 repeats the page-1 steps against the sports2 holder, its own clear helper and the
        // save helpers that write keys ending in 2.
        if (page == 2) {
            // Emptying the page-2 lists first keeps their indexes starting at zero, which the
            // "NN~" prefixes added during saving depend on.
            clearSportsArchive2();
            JSONArray array;
            // A malformed string throws here, after the page-2 lists were already cleared and
            // before either save helper runs.
            array = new JSONArray(stringJson);
            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);
                String MediaId = "Video_" + object.getString("MediaId");
                String fileUrl = object.getString("FileUrl");
                String title = object.getString("Title");
                String description = object.getString("Description");
                String thumbnailUrl = object.getString("ThumbnailUrl");
                int totalVotes = object.getInt("TotalVotes");
                int totalComments = object.getInt("TotalComments");

                // The same nine-list alignment holds for page 2: one entry per list per parsed
                // object, in array order.
                Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoThumbnailList.add(MediaId + "~" + thumbnailUrl);
                Constants.ArchiveYouTubeVideo_sports2.totalVotes.add(Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports2.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_sports2.totalVotes_sharedPref.add(fileUrl + ":" + Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports2.totalComments_sharedPref.add(fileUrl + ":" + Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeMediaIdList.add(MediaId);


            }
            // Page 2 data goes to its own keys, so this does not overwrite anything stored for
            // pages 1, 3, 4 or 5.
            saveAllListToSharedPreference2();
            saveThumbnailToSharedPreference2();
        }
        // Page 3 follows the same clear, parse and save sequence using the sports3 holder and keys
        // ending in 3.
        if (page == 3) {
            clearSportsArchive3();
            JSONArray array;
            // Invalid JSON throws here and leaves the just-cleared page-3 lists empty.
            array = new JSONArray(stringJson);
            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);
                String MediaId = "Video_" + object.getString("MediaId");
                String fileUrl = object.getString("FileUrl");
                String title = object.getString("Title");
                String description = object.getString("Description");
                String thumbnailUrl = object.getString("ThumbnailUrl");
                int totalVotes = object.getInt("TotalVotes");
                int totalComments = object.getInt("TotalComments");

                Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoDescriptionList.add(description);
                // The thumbnail entry again joins the prefixed media id and the URL with "~", as
                // on every other page.
                Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoThumbnailList.add(MediaId + "~" + thumbnailUrl);
                Constants.ArchiveYouTubeVideo_sports3.totalVotes.add(Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports3.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_sports3.totalVotes_sharedPref.add(fileUrl + ":" + Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports3.totalComments_sharedPref.add(fileUrl + ":" + Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeMediaIdList.add(MediaId);


            }
            // List keys are written before the thumbnail key; a failure in the thumbnail step
            // would leave the page-3 list keys already committed.
            saveAllListToSharedPreference3();
            saveThumbnailToSharedPreference3();
        }
        // Page 4 uses the sports4 holder and writes keys ending in 4, otherwise identical to the
        // other branches.
        if (page == 4) {
            clearSportsArchive4();
            JSONArray array;
            // Parsing starts only after the page-4 lists were cleared, so a parse failure leaves
            // them without the old rows.
            array = new JSONArray(stringJson);
            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);
                String MediaId = "Video_" + object.getString("MediaId");
                String fileUrl = object.getString("FileUrl");
                String title = object.getString("Title");
                String description = object.getString("Description");
                String thumbnailUrl = object.getString("ThumbnailUrl");
                int totalVotes = object.getInt("TotalVotes");
                int totalComments = object.getInt("TotalComments");

                Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoThumbnailList.add(MediaId + "~" + thumbnailUrl);
                Constants.ArchiveYouTubeVideo_sports4.totalVotes.add(Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports4.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_sports4.totalVotes_sharedPref.add(fileUrl + ":" + Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports4.totalComments_sharedPref.add(fileUrl + ":" + Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeMediaIdList.add(MediaId);


            }
            // Persists page 4 with the same two-step order used for the other pages.
            saveAllListToSharedPreference4();
            saveThumbnailToSharedPreference4();
        }
        // Page 5 is the highest page handled; a page of 6 or more, zero or a negative number
        // matches no branch.
        if (page == 5) {
            clearSportsArchive5();
            JSONArray array;
            // As on the other pages, invalid JSON throws here after clearing and before saving.
            array = new JSONArray(stringJson);
            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);
                String MediaId = "Video_" + object.getString("MediaId");
                String fileUrl = object.getString("FileUrl");
                String title = object.getString("Title");
                String description = object.getString("Description");
                String thumbnailUrl = object.getString("ThumbnailUrl");
                int totalVotes = object.getInt("TotalVotes");
                int totalComments = object.getInt("TotalComments");

                Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoThumbnailList.add(MediaId + "~" + thumbnailUrl);
                Constants.ArchiveYouTubeVideo_sports5.totalVotes.add(Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports5.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_sports5.totalVotes_sharedPref.add(fileUrl + ":" + Integer.toString(totalVotes));
                Constants.ArchiveYouTubeVideo_sports5.totalComments_sharedPref.add(fileUrl + ":" + Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeMediaIdList.add(MediaId);


            }
            // Saves the page-5 lists and thumbnails under keys ending in 5.
            saveAllListToSharedPreference5();
            saveThumbnailToSharedPreference5();
        }

    }

    /**
     * Sends the page-1 thumbnail list to ContentDownloadUtils together with the "/TopSports" and
     * "/Nagorik" path strings, then stores the same entries as one string set under a page-1 key.
     */
    private static void saveThumbnailToSharedPreference1() {

        // A plain HashSet is used here with no index prefix, so the stored set has no defined
        // order and two identical "Video_id~url" entries collapse into one; the media id inside
        // each entry is what identifies the row.
        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopSportsThumbnails.edit();
        // A fresh ContentDownloadUtils is created on every call; nothing from it is kept in this
        // class.
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // The list is passed before the preference is written, and no exception handling surrounds
        // the call, so anything it throws propagates out and the thumbnail key is not written.
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoThumbnailList,
                "/TopSports",
                "/Nagorik");

        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoThumbnailList);
        // The key carries the page number as its last character, so each page keeps a separate
        // thumbnail set.
        editor.putStringSet("TOP_SPORTS_THUMBNAIL_AND_TITLE_LINK1", topShowsThumbnailNewSet);
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();

    }

    /**
     * Page-2 counterpart of the page-1 thumbnail save: same download call and path strings,
     * reading the sports2 thumbnail list and writing the key ending in 2.
     */
    private static void saveThumbnailToSharedPreference2() {

        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopSportsThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoThumbnailList,
                "/TopSports",
                "/Nagorik");

        // Identical "Video_id~url" entries collapse here as well, because a HashSet keeps each
        // value once.
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoThumbnailList);
        editor.putStringSet("TOP_SPORTS_THUMBNAIL_AND_TITLE_LINK2", topShowsThumbnailNewSet);
        editor.commit();

    }

    /**
     * Page-3 counterpart: reads the sports3 thumbnail list and stores it under the key ending in
     * 3.
     */
    private static void saveThumbnailToSharedPreference3() {

        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopSportsThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoThumbnailList,
                "/TopSports",
                "/Nagorik");

        // The set is filled only after the download call returns, so the stored set matches the
        // list that was passed to it.
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoThumbnailList);
        editor.putStringSet("TOP_SPORTS_THUMBNAIL_AND_TITLE_LINK3", topShowsThumbnailNewSet);
        editor.commit();

    }

    /**
     * Page-4 counterpart: reads the sports4 thumbnail list and stores it under the key ending in
     * 4.
     */
    private static void saveThumbnailToSharedPreference4() {

        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopSportsThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoThumbnailList,
                "/TopSports",
                "/Nagorik");

        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoThumbnailList);
        // Replaces whatever set was stored under this key before; nothing from an earlier page-4
        // save is merged in.
        editor.putStringSet("TOP_SPORTS_THUMBNAIL_AND_TITLE_LINK4", topShowsThumbnailNewSet);
        editor.commit();

    }

    /**
     * Page-5 counterpart: reads the sports5 thumbnail list and stores it under the key ending in
     * 5.
     */
    private static void saveThumbnailToSharedPreference5() {

        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopSportsThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoThumbnailList,
                "/TopSports",
                "/Nagorik");

        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoThumbnailList);
        editor.putStringSet("TOP_SPORTS_THUMBNAIL_AND_TITLE_LINK5", topShowsThumbnailNewSet);
        // Like the other pages, the write is synchronous and the returned result is not checked.
        editor.commit();

    }

    /**
     * Converts each of six page-1 lists into a string set whose entries start with a two-character
     * index and "~", then writes all six sets in a single commit. Example: titles ["Goal", "Goal"]
     * become "00~Goal" and "01~Goal", so both rows survive in the set even though the values are
     * equal.
     */
    private static void saveAllListToSharedPreference1() {

        // LinkedHashSet keeps insertion order, so while the set is in memory the entries stay in
        // row order; the index prefix carries the row position inside each string regardless of
        // the order in which the set is later read.
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        // The media id list is tagged first, but each of the six lists is handled independently,
        // so the order of these blocks does not affect the stored result.
        List<String> mediaIdList = new ArrayList<>();
        // A null or empty list skips the loop and leaves its set empty, so an empty set is still
        // written under the key below rather than the key being removed.
        if (Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList != null &&
                !Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList.size(); i++) {

                String uniqueIdentifier;
                // The index is padded to two characters only when it has one digit: 7 becomes
                // "07", 42 stays "42", and 105 stays "105" with three characters.
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                // Produces entries such as "03~Video_42" for the fourth row; the variable name is
                // reused from the URL block even though it holds a media id entry.
                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(httpUrl);
            }
            // Since every prefix differs, no entries are lost when the list is copied into the
            // set, and the set size equals the list size.
            mediaIdSet.addAll(mediaIdList);

        }

        // Tags file URLs the same way, so the first URL "a.mp4" is stored as "00~a.mp4"; matching
        // prefixes across the sets let the same row be found in each of them.
        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList != null &&
                !Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(httpUrl);
            }
            // Because the nine lists are aligned by the parse loop, "05~" here and "05~" in the
            // title set refer to the same JSON object.
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);

        }

        // Titles receive the same "NN~" prefix; a title that itself contains "~" is left as is, so
        // only the first "~" separates the index from the value.
        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList != null &&
                !Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(httpUrl);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);

        }

        // Descriptions follow the same tagging pattern; an empty description still produces an
        // entry such as "02~".
        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList != null &&
                !Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(httpUrl);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);

        }

        // Vote counts are the values most likely to repeat, so here the prefix matters most:
        // counts 5 and 5 on rows 0 and 1 become "00~5" and "01~5" instead of collapsing into a
        // single "5".
        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports1.totalVotes != null &&
                !Constants.ArchiveYouTubeVideo_sports1.totalVotes.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports1.totalVotes.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports1.totalVotes.get(i);
                httpVoteList.add(httpUrl);
            }
            totalVotesSet.addAll(httpVoteList);

        }

        // Comment counts are tagged the same way, keeping one entry per row even when several rows
        // share a count.
        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports1.totalComments != null &&
                !Constants.ArchiveYouTubeVideo_sports1.totalComments.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports1.totalComments.size(); i++) {

                String uniqueIdentifier;

                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports1.totalComments.get(i);
                httpCommentList.add(httpUrl);
            }
            totalCommentsSet.addAll(httpCommentList);

        }

        // A single editor collects all six sets so that they are written together by one commit; a
        // reader never sees the new titles stored alongside the old file URLs from this method.
        SharedPreferences.Editor editor = preferencesForTopSportsThumbnails.edit();
        // Keys end with the page number 1; the page-2 to page-5 helpers write the same names with
        // their own digit.
        editor.putStringSet("TOP_SPORTS_VIDEO_FILE_URL1", archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_SPORTS_VIDEO_TITLE1", archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_SPORTS_VIDEO_DESCRIPTION1", archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_SPORTS_VOTES1", totalVotesSet);
        editor.putStringSet("TOP_SPORTS_COMMENTS1", totalCommentsSet);
        editor.putStringSet("TOP_SPORTS_MEDIA_ID1", mediaIdSet);
        editor.commit();


    }

    /**
     * Page-2 version of the list save: the same six tagged sets built from the sports2 lists and
     * written under keys ending in 2.
     */
    private static void saveAllListToSharedPreference2() {

        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        List<String> mediaIdList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList != null &&
                !Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeMediaIdList.isEmpty()) {

            // The loop bound and the values come from the sports2 media id list, so the prefixes
            // run from "00" up to its size minus one.
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeMediaIdList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);

        }

        List<String> httpUrlList = new ArrayList<>();
        // File URLs for page 2 are tagged with the same "NN~" scheme so their positions line up
        // with the page-2 title and vote sets.
        if (Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList != null &&
                !Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(httpUrl);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);

        }

        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList != null &&
                !Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(httpUrl);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);

        }

        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoDescriptionList != null &&
                !Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoDescriptionList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoDescriptionList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(httpUrl);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);

        }

        List<String> httpVoteList = new ArrayList<>();
        // Repeated page-2 vote counts stay separate because each carries its own row index.
        if (Constants.ArchiveYouTubeVideo_sports2.totalVotes != null &&
                !Constants.ArchiveYouTubeVideo_sports2.totalVotes.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports2.totalVotes.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports2.totalVotes.get(i);
                httpVoteList.add(httpUrl);
            }
            totalVotesSet.addAll(httpVoteList);

        }

        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports2.totalComments != null &&
                !Constants.ArchiveYouTubeVideo_sports2.totalComments.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports2.totalComments.size(); i++) {

                String uniqueIdentifier;

                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports2.totalComments.get(i);
                httpCommentList.add(httpUrl);
            }
            totalCommentsSet.addAll(httpCommentList);

        }

        // All six page-2 sets are committed together, replacing the previous page-2 values under
        // these keys.
        SharedPreferences.Editor editor = preferencesForTopSportsThumbnails.edit();
        editor.putStringSet("TOP_SPORTS_VIDEO_FILE_URL2", archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_SPORTS_VIDEO_TITLE2", archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_SPORTS_VIDEO_DESCRIPTION2", archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_SPORTS_VOTES2", totalVotesSet);
        editor.putStringSet("TOP_SPORTS_COMMENTS2", totalCommentsSet);
        editor.putStringSet("TOP_SPORTS_MEDIA_ID2", mediaIdSet);
        editor.commit();


    }

    /**
     * Page-3 version of the list save, reading the sports3 lists and writing keys ending in 3.
     */
    private static void saveAllListToSharedPreference3() {

        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        List<String> mediaIdList = new ArrayList<>();
        // An empty page-3 media id list leaves mediaIdSet empty, and an empty set is then stored
        // under the page-3 media id key.
        if (Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeMediaIdList != null &&
                !Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeMediaIdList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeMediaIdList.size(); i++) {

                String uniqueIdentifier;
                // Same padding rule: single-digit indexes get a leading zero, and indexes of two
                // or more digits are left unchanged.
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);

        }

        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList != null &&
                !Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(httpUrl);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);

        }

        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoTitleList != null &&
                !Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoTitleList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoTitleList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(httpUrl);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);

        }

        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoDescriptionList != null &&
                !Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoDescriptionList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoDescriptionList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(httpUrl);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);

        }

        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports3.totalVotes != null &&
                !Constants.ArchiveYouTubeVideo_sports3.totalVotes.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports3.totalVotes.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports3.totalVotes.get(i);
                httpVoteList.add(httpUrl);
            }
            totalVotesSet.addAll(httpVoteList);

        }

        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports3.totalComments != null &&
                !Constants.ArchiveYouTubeVideo_sports3.totalComments.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports3.totalComments.size(); i++) {

                String uniqueIdentifier;

                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports3.totalComments.get(i);
                httpCommentList.add(httpUrl);
            }
            totalCommentsSet.addAll(httpCommentList);

        }

        // The six page-3 keys are written in one commit, after all six sets are complete.
        SharedPreferences.Editor editor = preferencesForTopSportsThumbnails.edit();
        editor.putStringSet("TOP_SPORTS_VIDEO_FILE_URL3", archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_SPORTS_VIDEO_TITLE3", archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_SPORTS_VIDEO_DESCRIPTION3", archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_SPORTS_VOTES3", totalVotesSet);
        editor.putStringSet("TOP_SPORTS_COMMENTS3", totalCommentsSet);
        editor.putStringSet("TOP_SPORTS_MEDIA_ID3", mediaIdSet);
        editor.commit();


    }

    /**
     * Page-4 version of the list save, reading the sports4 lists and writing keys ending in 4.
     */
    private static void saveAllListToSharedPreference4() {

        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        List<String> mediaIdList = new ArrayList<>();
        // Each page-4 list is checked on its own, so one empty list does not stop the other five
        // sets from being filled.
        if (Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeMediaIdList != null &&
                !Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeMediaIdList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeMediaIdList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);

        }

        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList != null &&
                !Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(httpUrl);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);

        }

        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoTitleList != null &&
                !Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoTitleList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoTitleList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(httpUrl);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);

        }

        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoDescriptionList != null &&
                !Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoDescriptionList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoDescriptionList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(httpUrl);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);

        }

        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports4.totalVotes != null &&
                !Constants.ArchiveYouTubeVideo_sports4.totalVotes.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports4.totalVotes.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports4.totalVotes.get(i);
                httpVoteList.add(httpUrl);
            }
            totalVotesSet.addAll(httpVoteList);

        }

        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports4.totalComments != null &&
                !Constants.ArchiveYouTubeVideo_sports4.totalComments.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports4.totalComments.size(); i++) {

                String uniqueIdentifier;

                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports4.totalComments.get(i);
                httpCommentList.add(httpUrl);
            }
            totalCommentsSet.addAll(httpCommentList);

        }

        // Commits the page-4 sets together; the ignored return value of commit means a failed
        // write is not reported.
        SharedPreferences.Editor editor = preferencesForTopSportsThumbnails.edit();
        editor.putStringSet("TOP_SPORTS_VIDEO_FILE_URL4", archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_SPORTS_VIDEO_TITLE4", archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_SPORTS_VIDEO_DESCRIPTION4", archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_SPORTS_VOTES4", totalVotesSet);
        editor.putStringSet("TOP_SPORTS_COMMENTS4", totalCommentsSet);
        editor.putStringSet("TOP_SPORTS_MEDIA_ID4", mediaIdSet);
        editor.commit();


    }

    /**
     * Page-5 version of the list save, reading the sports5 lists and writing keys ending in 5.
     */
    private static void saveAllListToSharedPreference5() {

        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        List<String> mediaIdList = new ArrayList<>();
        // As on the other pages, a null or empty list results in an empty set being stored for
        // that key.
        if (Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeMediaIdList != null &&
                !Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeMediaIdList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeMediaIdList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);

        }

        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList != null &&
                !Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(httpUrl);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);

        }

        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoTitleList != null &&
                !Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoTitleList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoTitleList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(httpUrl);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);

        }

        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoDescriptionList != null &&
                !Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoDescriptionList.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoDescriptionList.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(httpUrl);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);

        }

        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports5.totalVotes != null &&
                !Constants.ArchiveYouTubeVideo_sports5.totalVotes.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports5.totalVotes.size(); i++) {

                String uniqueIdentifier;
                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports5.totalVotes.get(i);
                httpVoteList.add(httpUrl);
            }
            totalVotesSet.addAll(httpVoteList);

        }

        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_sports5.totalComments != null &&
                !Constants.ArchiveYouTubeVideo_sports5.totalComments.isEmpty()) {

            for (int i = 0; i < Constants.ArchiveYouTubeVideo_sports5.totalComments.size(); i++) {

                String uniqueIdentifier;

                int length = String.valueOf(i).length();
                if (length > 1) {
                    uniqueIdentifier = "" + i;
                } else {
                    uniqueIdentifier = "0" + i;
                }

                String httpUrl = uniqueIdentifier + "~" + Constants.ArchiveYouTubeVideo_sports5.totalComments.get(i);
                httpCommentList.add(httpUrl);
            }
            totalCommentsSet.addAll(httpCommentList);

        }

        // Writes the six page-5 sets in one commit, the last of the five pages handled in this
        // class.
        SharedPreferences.Editor editor = preferencesForTopSportsThumbnails.edit();
        editor.putStringSet("TOP_SPORTS_VIDEO_FILE_URL5", archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_SPORTS_VIDEO_TITLE5", archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_SPORTS_VIDEO_DESCRIPTION5", archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_SPORTS_VOTES5", totalVotesSet);
        editor.putStringSet("TOP_SPORTS_COMMENTS5", totalCommentsSet);
        editor.putStringSet("TOP_SPORTS_MEDIA_ID5", mediaIdSet);
        editor.commit();


    }

    /**
     * Empties the page-1 lists before a new parse so that rows from an earlier response are not
     * mixed with the new ones. Only the nine lists named here are cleared.
     */
    private static void clearSportsArchive1() {
        Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_sports1.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_sports1.totalComments.clear();
        Constants.ArchiveYouTubeVideo_sports1.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_sports1.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList.clear();

    }

    /**
     * Page-2 counterpart of the page-1 clear: it empties the same nine lists on the sports2
     * holder, and leaves the stored page-2 preferences to be replaced by the next save.
     */
    private static void clearSportsArchive2() {
        Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_sports2.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_sports2.totalComments.clear();
        Constants.ArchiveYouTubeVideo_sports2.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_sports2.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeMediaIdList.clear();

    }

    /**
     * Empties the nine sports3 lists so that the next parse starts at index 0, which keeps the
     * saved "NN~" prefixes starting at "00".
     */
    private static void clearSportsArchive3() {
        Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_sports3.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_sports3.totalComments.clear();
        Constants.ArchiveYouTubeVideo_sports3.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_sports3.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeMediaIdList.clear();

    }

    /**
     * Empties the nine sports4 lists; it touches only memory, and the page-4 preference keys
     * remain until the next save overwrites them.
     */
    private static void clearSportsArchive4() {
        Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_sports4.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_sports4.totalComments.clear();
        Constants.ArchiveYouTubeVideo_sports4.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_sports4.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeMediaIdList.clear();

    }

    /**
     * Empties the nine sports5 lists before page 5 is parsed again, so rows from an earlier page-5
     * response do not shift the new rows to higher indexes.
     */
    private static void clearSportsArchive5() {
        Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_sports5.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_sports5.totalComments.clear();
        Constants.ArchiveYouTubeVideo_sports5.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_sports5.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeMediaIdList.clear();

    }
}

/*
 * Parses a JSON array of archived videos for one of five pages, fills that page's in-memory lists
 * kept as static fields of Constants, and persists them to the app's default SharedPreferences.
 * archiveShowsJsonParse is the only public method. It stores the application context and the
 * preferences in static fields. Then, for a page from 1 to 5, it clears that page's lists, appends
 * one entry per array element, and calls the matching saveAllListToSharedPreference and
 * saveThumbnailToSharedPreference methods in that order. The five copies of each helper differ
 * only in which Constants group they read and in the digit that ends each preference key.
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
 * Holds only static fields and static methods, so the preference field and the Constants lists it
 * fills are shared by every caller rather than owned by an instance.
 */
public class ArchiveShowsJsonParser {
    /**
     * Default SharedPreferences of the application, assigned again at the start of each parse
     * call; every save helper opens its editor through this field, so none of them may run before
     * archiveShowsJsonParse has set it.
     */
    static SharedPreferences preferencesForTopShowsThumbnails;
    /**
     * Overwritten with the caller's application context on every parse call.
     */
    static Context context;

    /**
     * Parses json as an array of video objects and stores it as the given page. The page number
     * selects one of five Constants groups and one key suffix. A page outside 1 to 5 matches no
     * branch, so only the two static fields change and nothing is parsed or saved. A JSONException
     * from malformed input, a missing key or a wrong value type propagates to the caller through
     * the throws clause, and when that happens neither save step for the page runs.
     */
    public static void archiveShowsJsonParse(String json, Context invokerContext, int page) throws Exception {
        // Keeps the application context rather than the invoker's own, so the static reference
        // lives as long as the process instead of being tied to a short-lived caller.
        context = invokerContext.getApplicationContext();
        // Looked up on every call; the default preferences file is one store shared by all five
        // pages, which is why every key written below ends in the page digit.
        preferencesForTopShowsThumbnails = PreferenceManager.getDefaultSharedPreferences(invokerContext.getApplicationContext());

        // Each page block runs the same four steps in the same order: clear the page's lists,
        // parse the array, append every element, then persist the lists and the thumbnails.
        if (page == 1) {
            // The loop below only appends, so without this clear a second load of page 1 would
            // keep the earlier entries in front of the new ones and every list would grow with
            // each load.
            clearArchiveShows1();
            // Throws JSONException when json is not a JSON array; by then the page-1 lists are
            // already empty, so a bad response leaves them empty in memory while the stored
            // preference keys keep their old values.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws if an element is not an object, which stops the parse at
                // that element after the earlier elements have already been appended.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The raw MediaId gets a fixed prefix, so a MediaId of "42" becomes "Video_42";
                // this prefixed form goes into both the media ID list and the thumbnail entry.
                String mediaId = "Video_" + jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                // getInt throws JSONException when the key is absent or its value cannot be read
                // as an int, so a missing count ends the whole page instead of defaulting to zero.
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                // All seven fields are read before any list is touched, so an element that fails
                // to parse adds nothing. Every fully read element adds exactly one entry to each
                // of the nine lists, which keeps them the same length and aligned by index.
                Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList.add(description);
                // Thumbnail entries join the prefixed media ID and the thumbnail URL with a tilde,
                // for example "Video_42~" followed by the URL, so each thumbnail still names its
                // video after the list is turned into an unordered set.
                Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoThumbnailList.add(mediaId + "~" + thumbnail);
                // Counts are kept as decimal strings, 7 becoming "7", because the save helpers
                // store only string sets.
                Constants.ArchiveYouTubeVideo_shows1.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows1.totalComments.add(Integer.toString(totalComments));
                // These two lists pair each count with its file URL using a colon, as in the URL
                // followed by ":7", so each entry names its own video instead of depending on list
                // position.
                Constants.ArchiveYouTubeVideo_shows1.totalVotes_sharedPref.add(fileUrl + ":" + Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows1.totalComments_sharedPref.add(fileUrl + ":" + Integer.toString(totalComments));
                // Appended last; index i here matches index i in each of the other eight page-1
                // lists for the same array element.
                Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeMediaIdList.add(mediaId);
            }
            // Reached only after the loop finishes without an exception. The six list keys are
            // committed first and the thumbnail key afterwards, in a separate commit.
            saveAllListToSharedPreference1();
            // Works on the thumbnail list filled by the loop, so it must come after it; called
            // earlier it would download and store an empty list.
            saveThumbnailToSharedPreference1();
        }

        // Same steps as page 1, aimed at the shows2 group and at keys ending in 2; the branches
        // are separate if statements, but page holds a single value, so only one of them runs per
        // call.
        if (page == 2) {
            // Clears only the page-2 lists; a page-2 load leaves the lists and stored keys of the
            // other four pages as they were.
            clearArchiveShows2();
            // A parse failure here leaves page 2 empty in memory while its last committed keys
            // stay in preferences.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Same prefixing as page 1: a MediaId of "7" is stored as "Video_7".
                String mediaId = "Video_" + jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                // Nine parallel appends per element, in the same order as page 1; index i in any
                // shows2 list refers to the i-th array element.
                Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoThumbnailList.add(mediaId + "~" + thumbnail);
                Constants.ArchiveYouTubeVideo_shows2.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows2.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_shows2.totalVotes_sharedPref.add(fileUrl + ":" + Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows2.totalComments_sharedPref.add(fileUrl + ":" + Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeMediaIdList.add(mediaId);
            }
            // Persists after the loop, so the saved sets reflect the whole page-2 array and not a
            // partial one.
            saveAllListToSharedPreference2();
            saveThumbnailToSharedPreference2();
        }

        // Page 3 follows the identical structure, filling the shows3 group and the keys ending in
        // 3.
        if (page == 3) {
            // Emptying first keeps page 3 from carrying entries left over from its previous load.
            clearArchiveShows3();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String mediaId = "Video_" + jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                // Each element adds one entry per list; an empty JSON array leaves all nine lists
                // empty, and the save steps then write empty sets.
                Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoThumbnailList.add(mediaId + "~" + thumbnail);
                Constants.ArchiveYouTubeVideo_shows3.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows3.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_shows3.totalVotes_sharedPref.add(fileUrl + ":" + Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows3.totalComments_sharedPref.add(fileUrl + ":" + Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeMediaIdList.add(mediaId);
            }
            // With an empty array these calls still run, so the page-3 keys are overwritten with
            // empty sets rather than left holding the previous load.
            saveAllListToSharedPreference3();
            saveThumbnailToSharedPreference3();
        }

        // Page 4 branch, writing to the shows4 group and to keys ending in 4.
        if (page == 4) {
            // The same nine shows4 lists filled below are emptied here, so their lengths restart
            // at zero.
            clearArchiveShows4();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String mediaId = "Video_" + jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                // The reads above throw before these appends, so a page-4 element missing
                // TotalComments adds nothing to any shows4 list.
                Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoThumbnailList.add(mediaId + "~" + thumbnail);
                Constants.ArchiveYouTubeVideo_shows4.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows4.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_shows4.totalVotes_sharedPref.add(fileUrl + ":" + Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows4.totalComments_sharedPref.add(fileUrl + ":" + Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeMediaIdList.add(mediaId);
            }
            // The list save runs before the thumbnail save, as on the other pages; both read the
            // shows4 lists just filled.
            saveAllListToSharedPreference4();
            saveThumbnailToSharedPreference4();
        }

        // Page 5 is the highest page handled; a page value of 6 or more, or of 0 or below, falls
        // through every branch.
        if (page == 5) {
            // Empties the shows5 lists before parsing, for the same reason as on page 1.
            clearArchiveShows5();
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String mediaId = "Video_" + jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                // Same append order as the other pages, keeping the nine shows5 lists
                // index-aligned.
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoThumbnailList.add(mediaId + "~" + thumbnail);
                Constants.ArchiveYouTubeVideo_shows5.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows5.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_shows5.totalVotes_sharedPref.add(fileUrl + ":" + Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_shows5.totalComments_sharedPref.add(fileUrl + ":" + Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeMediaIdList.add(mediaId);
            }
            // Saves the shows5 lists and thumbnails under keys ending in 5.
            saveAllListToSharedPreference5();
            saveThumbnailToSharedPreference5();
        }
    }

    /**
     * Downloads page 1's thumbnails through ContentDownloadUtils and then stores the same entries
     * as a string set under the page-1 thumbnail key. It reads the shared list directly, so it
     * sees whatever the parse loop appended just before.
     */
    private static void saveThumbnailToSharedPreference1() {
        // A plain HashSet keeps no order, so the stored thumbnail set carries no positions; each
        // entry still names its video through the "Video_<id>~" prefix.
        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        // Uses the preferences field set by archiveShowsJsonParse; the editor is opened before the
        // download, but nothing is written until the commit at the end.
        final SharedPreferences.Editor editor = preferencesForTopShowsThumbnails.edit();
        // A new ContentDownloadUtils object is created for each save, and the list handed to it is
        // the Constants list itself, passed by reference.
        final ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoThumbnailList, "/TopShows", "/Nagorik"); // Download thumbnails to local storage
        // Identical entries collapse into one, so two elements with the same MediaId and thumbnail
        // URL store a single entry and the set can be smaller than the list.
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoThumbnailList);
        // The trailing digit ties this key to page 1; pages 2 to 5 use the same name ending in
        // their own number.
        editor.putStringSet("TOP_SHOWS_THUMBNAIL_AND_TITLE_LINK1", topShowsThumbnailNewSet);
        // commit writes synchronously and returns a boolean, which is not checked here.
        editor.commit();
    }

    /**
     * Page-2 version: the same download-then-store sequence over the shows2 thumbnail list, under
     * the key ending in 2.
     */
    private static void saveThumbnailToSharedPreference2() {
        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        final SharedPreferences.Editor editor = preferencesForTopShowsThumbnails.edit();
        final ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoThumbnailList, "/TopShows", "/Nagorik"); // Download thumbnails to local storage
        // An empty shows2 list gives an empty set that still replaces any earlier page-2 thumbnail
        // set.
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoThumbnailList);
        editor.putStringSet("TOP_SHOWS_THUMBNAIL_AND_TITLE_LINK2", topShowsThumbnailNewSet);
        editor.commit();
    }

    /**
     * Page-3 version, reading the shows3 thumbnail list and writing the key ending in 3.
     */
    private static void saveThumbnailToSharedPreference3() {
        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        final SharedPreferences.Editor editor = preferencesForTopShowsThumbnails.edit();
        final ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoThumbnailList, "/TopShows", "/Nagorik"); // Download thumbnails to local storage
        // Equal "Video_<id>~url" strings merge here, as on page 1.
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoThumbnailList);
        editor.putStringSet("TOP_SHOWS_THUMBNAIL_AND_TITLE_LINK3", topShowsThumbnailNewSet);
        editor.commit();
    }

    /**
     * Page-4 version, reading the shows4 thumbnail list and writing the key ending in 4.
     */
    private static void saveThumbnailToSharedPreference4() {
        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        final SharedPreferences.Editor editor = preferencesForTopShowsThumbnails.edit();
        final ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoThumbnailList, "/TopShows", "/Nagorik"); // Download thumbnails to local storage
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoThumbnailList);
        editor.putStringSet("TOP_SHOWS_THUMBNAIL_AND_TITLE_LINK4", topShowsThumbnailNewSet);
        // The page-4 thumbnail key is applied in its own commit, separate from the six list keys
        // written earlier.
        editor.commit();
    }

    /**
     * Page-5 version, reading the shows5 thumbnail list and writing the key ending in 5.
     */
    private static void saveThumbnailToSharedPreference5() {
        Set<String> topShowsThumbnailNewSet = new HashSet<>();
        final SharedPreferences.Editor editor = preferencesForTopShowsThumbnails.edit();
        final ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoThumbnailList, "/TopShows", "/Nagorik"); // Download thumbnails to local storage
        topShowsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoThumbnailList);
        editor.putStringSet("TOP_SHOWS_THUMBNAIL_AND_TITLE_LINK5", topShowsThumbnailNewSet);
        // Synchronous write of the page-5 thumbnail set; its result is not checked.
        editor.commit();
    }

    /**
     * Turns each of page 1's six lists (media ID, file URL, title, description, votes, comments)
     * into an ordered set of "index~value" strings, and writes all six under page-1 keys in one
     * commit. The thumbnail list and the URL-paired count lists are not part of this write.
     */
    private static void saveAllListToSharedPreference1() {


        // A LinkedHashSet keeps insertion order in memory, but a string set read back from
        // SharedPreferences has no guaranteed order, so the index in each entry is what carries
        // position once stored.
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();


        // The prefixed strings are gathered in a list first and copied into the set with one
        // addAll after the loop.
        List<String> mediaIdList = new ArrayList<>();
        // A null or empty source skips the loop and leaves the set empty, and that empty set is
        // still written below, replacing the stored page-1 media IDs.
        if (Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeMediaIdList != null && !Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeMediaIdList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeMediaIdList.size(); i++) {
                // Counts the decimal digits of the index: 0 to 9 have one, 10 to 99 have two, and
                // 100 and above have three or more.
                int digitNumber = String.valueOf(i).length();
                // Only one-digit indices get a leading zero, so index 3 gives "03" and index 12
                // stays "12"; the prefix is two characters wide for indices 0 to 99 and grows from
                // 100 on.
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                // Joins index and value with a tilde, so the media ID "Video_42" at index 3
                // becomes "03~Video_42"; the prefix itself has no tilde, so the index is always
                // the text before the first tilde.
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            // Because every prefix differs, entries never collide in the set, even when two source
            // values are equal.
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpUrlList = new ArrayList<>();
        // File URLs get the same treatment; index i here pairs with index i in the media ID set,
        // because the parse loop filled both lists together.
        if (Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList != null && !Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                // A file URL at index 0, for example, is stored as "00~" followed by the URL.
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
        }
        List<String> httpTitleList = new ArrayList<>();
        // The prefix matters for titles when two videos share one: both survive as distinct
        // "00~..." and "01~..." entries instead of merging into a single set member.
        if (Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList != null && !Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);
        }
        List<String> httpDescriptionList = new ArrayList<>();
        // Descriptions follow the same scheme; an empty description is still kept, index 5 giving
        // just "05~".
        if (Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList != null && !Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
        }
        List<String> httpVoteList = new ArrayList<>();
        // Equal vote counts are common ground for collisions: two videos with 5 votes would be a
        // single "5" in a set, but with the prefix they are stored as "00~5" and "01~5" and the
        // count of entries is preserved.
        if (Constants.ArchiveYouTubeVideo_shows1.totalVotes != null && !Constants.ArchiveYouTubeVideo_shows1.totalVotes.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows1.totalVotes.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows1.totalVotes.get(i);
                httpVoteList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            totalVotesSet.addAll(httpVoteList);
        }
        List<String> httpCommentList = new ArrayList<>();
        // Comment counts use the same scheme; a video at index 10 with 0 comments yields "10~0".
        if (Constants.ArchiveYouTubeVideo_shows1.totalComments != null && !Constants.ArchiveYouTubeVideo_shows1.totalComments.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows1.totalComments.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows1.totalComments.get(i);
                httpCommentList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            totalCommentsSet.addAll(httpCommentList);
        }

        // One editor and one commit for all six keys, so they are applied together in a single
        // write rather than one key at a time.
        final SharedPreferences.Editor editor = preferencesForTopShowsThumbnails.edit();

        // Each key ends in 1 to mark page 1; the same six names ending in 2 to 5 hold the other
        // pages.
        editor.putStringSet("TOP_SHOWS_VIDEO_FILE_URL1",archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_SHOWS_VIDEO_TITLE1",archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_SHOWS_VIDEO_DESCRIPTION1",archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_SHOWS_VOTES1",totalVotesSet);
        editor.putStringSet("TOP_SHOWS_COMMENTS1",totalCommentsSet);
        editor.putStringSet("TOP_SHOWS_MEDIA_ID1",mediaIdSet);
        // Synchronous write of all six page-1 sets; the boolean result of commit is not checked.
        editor.commit();
    }

    /**
     * Page-2 counterpart of the page-1 list save, reading the shows2 group and writing keys ending
     * in 2.
     */
    private static void saveAllListToSharedPreference2() {


        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();


        List<String> mediaIdList = new ArrayList<>();
        // A null or empty shows2 media ID list leads to an empty set stored under the page-2 media
        // ID key.
        if (Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeMediaIdList != null && !Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeMediaIdList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeMediaIdList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                // Index 9 is the last padded value, "09"; index 10 already has two digits and is
                // used as it is.
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                // The media ID "Video_15" at index 7, for example, is stored as "07~Video_15".
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpUrlList = new ArrayList<>();
        // The shows2 file URLs are prefixed with the same indices as the media IDs, keeping the
        // two sets matchable entry by entry.
        if (Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList != null && !Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
        }
        List<String> httpTitleList = new ArrayList<>();
        // Page-2 titles get index prefixes so equal titles stay separate entries.
        if (Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList != null && !Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);
        }
        List<String> httpDescriptionList = new ArrayList<>();
        // Page-2 descriptions, prefixed in the same way; an empty description still yields an
        // entry.
        if (Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoDescriptionList != null && !Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoDescriptionList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoDescriptionList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
        }
        List<String> httpVoteList = new ArrayList<>();
        // Page-2 vote counts; the prefix keeps repeated counts from merging in the set.
        if (Constants.ArchiveYouTubeVideo_shows2.totalVotes != null && !Constants.ArchiveYouTubeVideo_shows2.totalVotes.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows2.totalVotes.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows2.totalVotes.get(i);
                httpVoteList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            totalVotesSet.addAll(httpVoteList);
        }
        List<String> httpCommentList = new ArrayList<>();
        // Page-2 comment counts, prefixed so the stored set holds one entry per video.
        if (Constants.ArchiveYouTubeVideo_shows2.totalComments != null && !Constants.ArchiveYouTubeVideo_shows2.totalComments.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows2.totalComments.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows2.totalComments.get(i);
                httpCommentList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            totalCommentsSet.addAll(httpCommentList);
        }

        // All six page-2 sets are applied together in this single commit.
        final SharedPreferences.Editor editor = preferencesForTopShowsThumbnails.edit();

        editor.putStringSet("TOP_SHOWS_VIDEO_FILE_URL2",archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_SHOWS_VIDEO_TITLE2",archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_SHOWS_VIDEO_DESCRIPTION2",archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_SHOWS_VOTES2",totalVotesSet);
        editor.putStringSet("TOP_SHOWS_COMMENTS2",totalCommentsSet);
        editor.putStringSet("TOP_SHOWS_MEDIA_ID2",mediaIdSet);
        // Synchronous write whose boolean result is not checked, as for page 1.
        editor.commit();
    }

    /**
     * Page-3 counterpart of the list save, reading the shows3 group and writing keys ending in 3.
     */
    private static void saveAllListToSharedPreference3() {


        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();


        List<String> mediaIdList = new ArrayList<>();
        // Skips the loop for a null or empty shows3 media ID list; the empty set still overwrites
        // the stored page-3 media IDs.
        if (Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeMediaIdList != null && !Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeMediaIdList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeMediaIdList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                // For a page of 120 videos the prefixes run from "00" to "99" and then from "100"
                // to "119".
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                // Each shows3 media ID becomes "index~Video_<id>", for example "02~Video_8".
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpUrlList = new ArrayList<>();
        // Page-3 file URLs, indexed in step with the page-3 media IDs.
        if (Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList != null && !Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
        }
        List<String> httpTitleList = new ArrayList<>();
        // Page-3 titles with index prefixes, so repeated titles stay distinct.
        if (Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoTitleList != null && !Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoTitleList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoTitleList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);
        }
        List<String> httpDescriptionList = new ArrayList<>();
        // Page-3 descriptions, indexed in the same way.
        if (Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoDescriptionList != null && !Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoDescriptionList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoDescriptionList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
        }
        List<String> httpVoteList = new ArrayList<>();
        // Page-3 vote counts; two equal counts become separate entries thanks to their differing
        // prefixes.
        if (Constants.ArchiveYouTubeVideo_shows3.totalVotes != null && !Constants.ArchiveYouTubeVideo_shows3.totalVotes.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows3.totalVotes.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows3.totalVotes.get(i);
                httpVoteList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            totalVotesSet.addAll(httpVoteList);
        }
        List<String> httpCommentList = new ArrayList<>();
        // Page-3 comment counts, prefixed like the vote counts.
        if (Constants.ArchiveYouTubeVideo_shows3.totalComments != null && !Constants.ArchiveYouTubeVideo_shows3.totalComments.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows3.totalComments.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows3.totalComments.get(i);
                httpCommentList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            totalCommentsSet.addAll(httpCommentList);
        }

        // One editor for the six page-3 keys, applied by a single commit.
        final SharedPreferences.Editor editor = preferencesForTopShowsThumbnails.edit();

        editor.putStringSet("TOP_SHOWS_VIDEO_FILE_URL3",archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_SHOWS_VIDEO_TITLE3",archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_SHOWS_VIDEO_DESCRIPTION3",archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_SHOWS_VOTES3",totalVotesSet);
        editor.putStringSet("TOP_SHOWS_COMMENTS3",totalCommentsSet);
        editor.putStringSet("TOP_SHOWS_MEDIA_ID3",mediaIdSet);
        // Synchronous write of the page-3 sets; the result is not checked.
        editor.commit();
    }

    /**
     * Page-4 counterpart of the list save, reading the shows4 group and writing keys ending in 4.
     */
    private static void saveAllListToSharedPreference4() {


        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();


        List<String> mediaIdList = new ArrayList<>();
        // A null or empty shows4 media ID list produces an empty set for the page-4 media ID key.
        if (Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeMediaIdList != null && !Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeMediaIdList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeMediaIdList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                // Same two-digit padding rule: index 0 gives "00", index 45 stays "45".
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            // Every prefixed media ID enters the set, since no two share an index.
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpUrlList = new ArrayList<>();
        // Page-4 file URLs, prefixed with the same index as their media IDs.
        if (Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList != null && !Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
        }
        List<String> httpTitleList = new ArrayList<>();
        // Page-4 titles, prefixed so equal titles remain separate entries.
        if (Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoTitleList != null && !Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoTitleList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoTitleList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);
        }
        List<String> httpDescriptionList = new ArrayList<>();
        // Page-4 descriptions with index prefixes.
        if (Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoDescriptionList != null && !Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoDescriptionList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoDescriptionList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
        }
        List<String> httpVoteList = new ArrayList<>();
        // Page-4 vote counts, prefixed to stop equal counts from merging.
        if (Constants.ArchiveYouTubeVideo_shows4.totalVotes != null && !Constants.ArchiveYouTubeVideo_shows4.totalVotes.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows4.totalVotes.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows4.totalVotes.get(i);
                httpVoteList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            totalVotesSet.addAll(httpVoteList);
        }
        List<String> httpCommentList = new ArrayList<>();
        // Page-4 comment counts with the same index prefix.
        if (Constants.ArchiveYouTubeVideo_shows4.totalComments != null && !Constants.ArchiveYouTubeVideo_shows4.totalComments.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows4.totalComments.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows4.totalComments.get(i);
                httpCommentList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            totalCommentsSet.addAll(httpCommentList);
        }

        // The six page-4 keys are written together through this one editor.
        final SharedPreferences.Editor editor = preferencesForTopShowsThumbnails.edit();

        editor.putStringSet("TOP_SHOWS_VIDEO_FILE_URL4",archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_SHOWS_VIDEO_TITLE4",archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_SHOWS_VIDEO_DESCRIPTION4",archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_SHOWS_VOTES4",totalVotesSet);
        editor.putStringSet("TOP_SHOWS_COMMENTS4",totalCommentsSet);
        editor.putStringSet("TOP_SHOWS_MEDIA_ID4",mediaIdSet);
        // Synchronous write of the page-4 sets; the result is not checked.
        editor.commit();
    }

    /**
     * Page-5 counterpart of the list save, reading the shows5 group and writing keys ending in 5.
     */
    private static void saveAllListToSharedPreference5() {


        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();


        List<String> mediaIdList = new ArrayList<>();
        // A null or empty shows5 media ID list leaves the page-5 media ID set empty, and that
        // empty set is still stored.
        if (Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeMediaIdList != null && !Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeMediaIdList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeMediaIdList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                // Same rule as the other pages: one-digit indices are padded with a zero, and
                // longer ones are left as they are.
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            // All page-5 media ID entries are kept, each made unique by its prefix.
            mediaIdSet.addAll(mediaIdList);
        }
        List<String> httpUrlList = new ArrayList<>();
        // Page-5 file URLs, indexed in step with the page-5 media IDs.
        if (Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList != null && !Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
        }
        List<String> httpTitleList = new ArrayList<>();
        // Page-5 titles, prefixed so duplicates survive as separate entries.
        if (Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoTitleList != null && !Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoTitleList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoTitleList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);
        }
        List<String> httpDescriptionList = new ArrayList<>();
        // Page-5 descriptions with index prefixes.
        if (Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoDescriptionList != null && !Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoDescriptionList.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoDescriptionList.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
        }
        List<String> httpVoteList = new ArrayList<>();
        // Page-5 vote counts, prefixed to keep equal counts apart.
        if (Constants.ArchiveYouTubeVideo_shows5.totalVotes != null && !Constants.ArchiveYouTubeVideo_shows5.totalVotes.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows5.totalVotes.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows5.totalVotes.get(i);
                httpVoteList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            totalVotesSet.addAll(httpVoteList);
        }
        List<String> httpCommentList = new ArrayList<>();
        // Page-5 comment counts, prefixed the same way.
        if (Constants.ArchiveYouTubeVideo_shows5.totalComments != null && !Constants.ArchiveYouTubeVideo_shows5.totalComments.isEmpty()) {
            // prefix each entry with its zero-padded index so the original order can be restored
            String newUniqueIdentifierWithNumber = "";
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_shows5.totalComments.size(); i++) {
                int digitNumber = String.valueOf(i).length();
                if (digitNumber > 1) {
                    newUniqueIdentifierWithNumber = "" + i;
                } else {
                    newUniqueIdentifierWithNumber = "0" + i;
                }
                String collectUniqueIdentifierToOurMediaList_1 = newUniqueIdentifierWithNumber + "~" + Constants.ArchiveYouTubeVideo_shows5.totalComments.get(i);
                httpCommentList.add(collectUniqueIdentifierToOurMediaList_1);
            }
            totalCommentsSet.addAll(httpCommentList);
        }

        // One editor for the six page-5 keys, applied by the commit below.
        final SharedPreferences.Editor editor = preferencesForTopShowsThumbnails.edit();

        editor.putStringSet("TOP_SHOWS_VIDEO_FILE_URL5",archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_SHOWS_VIDEO_TITLE5",archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_SHOWS_VIDEO_DESCRIPTION5",archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_SHOWS_VOTES5",totalVotesSet);
        editor.putStringSet("TOP_SHOWS_COMMENTS5",totalCommentsSet);
        editor.putStringSet("TOP_SHOWS_MEDIA_ID5",mediaIdSet);

        // Synchronous write of the page-5 sets; the boolean result is not checked.
        editor.commit();
    }

    /**
     * Empties the page-1 file URL, title, description, thumbnail, vote, comment, vote/comment
     * pairing and media ID lists before the parser refills them from a new response. Because this
     * runs before parsing, a parse that fails leaves these lists partly filled.
     */
    private static void clearArchiveShows1() {
        // clear empties each list in place, so any other holder of the same list object also sees
        // it empty until the parse loop refills it.
        Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_shows1.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_shows1.totalComments.clear();
        Constants.ArchiveYouTubeVideo_shows1.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_shows1.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeMediaIdList.clear();
    }

    /**
     * Page-2 counterpart of clearArchiveShows1, emptying the same nine lists in the shows2 group
     * in place.
     */
    private static void clearArchiveShows2() {
        Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_shows2.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_shows2.totalComments.clear();
        Constants.ArchiveYouTubeVideo_shows2.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_shows2.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeMediaIdList.clear();
    }

    /**
     * Empties the nine shows3 lists in place before page 3 is parsed.
     */
    private static void clearArchiveShows3() {
        Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_shows3.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_shows3.totalComments.clear();
        Constants.ArchiveYouTubeVideo_shows3.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_shows3.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeMediaIdList.clear();
    }

    /**
     * Empties the nine shows4 lists in place before page 4 is parsed.
     */
    private static void clearArchiveShows4() {
        Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_shows4.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_shows4.totalComments.clear();
        Constants.ArchiveYouTubeVideo_shows4.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_shows4.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeMediaIdList.clear();
    }

    /**
     * Empties the nine shows5 lists in place before page 5 is parsed; stored preference keys are
     * not touched here.
     */
    private static void clearArchiveShows5() {
        Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_shows5.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_shows5.totalComments.clear();
        Constants.ArchiveYouTubeVideo_shows5.totalVotes_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_shows5.totalComments_sharedPref.clear();
        Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeMediaIdList.clear();
    }
}

/*
 * Parses one page of archive-news JSON, keeps its fields in the shared in-memory lists under
 * Constants, and mirrors them into the default SharedPreferences. The single public entry point
 * picks one of five page slots from pageNo. For that slot it empties seven parallel lists, fills
 * them from the JSON array, then calls the slot's list-saving method and its thumbnail-saving
 * method in that order. Both save methods read the static preferences field, which only the entry
 * point assigns, so they are private and run only after it. Each page slot writes its own
 * preference keys, ending in the page number, so loading one page never overwrites another page's
 * stored data.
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
 * JSON PARSER FOR ARCHIVE NEWS. ADDS ALL NEWS OF A PAGE TO THE CONTENT LISTS IN CONSTANTS AND STORE IT INTO SHARED PREFERENCE
 */

public class ArchiveNewsJsonParser {
    /**
     * Holds the application context taken from the last call; it is overwritten on every parse and
     * shared by all page slots.
     */
    static Context context;
    /**
     * Default SharedPreferences for the whole app, assigned at the start of every parse; every
     * private save method below reads it and would hit a NullPointerException if called before any
     * parse had run.
     */
    static SharedPreferences preferencesForTopNewsThumbnails;
    /**
     * Only pageNo values 1 to 5 do any work; any other number runs the two assignments below and
     * then returns without touching lists or preferences. A malformed body, a top-level JSON
     * object instead of an array, a missing key or a non-numeric vote or comment count throws out
     * of here. Because the lists are cleared before parsing, such a failure leaves the slot
     * holding only the entries read before the bad one, while the save steps are skipped and the
     * preferences keep whatever the last successful parse of that page wrote.
     */
    public static void archiveNewsJsonParse(String jsondata, Context context1, int pageNo) throws Exception
    {
        // Keeping the application context rather than the caller's context means the static field
        // does not hold on to a shorter-lived context such as an Activity.
        context = context1.getApplicationContext();
        // Fetched before the page branches so that all five slots write to the same default
        // preferences file.
        preferencesForTopNewsThumbnails = PreferenceManager.getDefaultSharedPreferences(context1.getApplicationContext());
        // The five page blocks are separate if statements rather than else-if, but since pageNo
        // can equal only one of them, at most one block runs per call.
        if(pageNo == 1)// FOR PAGE 1
        {
            // Clearing first makes a repeated fetch of page 1 replace its entries; without it the
            // seven lists would grow on every refresh and the stored sets would hold old and new
            // items together.
            clearArchiveNews1();
            // An empty JSON array "[]" is valid: the loop does not run, the lists stay empty, and
            // the save steps still run and store empty sets for page 1.
            JSONArray jsonArray = new JSONArray(jsondata);
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws if an element of the array is not an object, which aborts
                // the whole page after the earlier elements were already appended.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The "Video_" prefix is added once here and then reused both as a list entry and
                // as the head of the thumbnail entry, so the two always agree. getString also
                // accepts a numeric MediaId and returns its text, so a MediaId of 42 becomes
                // "Video_42".
                String mediaId = "Video_"+jsonObject.getString("MediaId");
                // getString throws JSONException when a key is absent, so every item must carry
                // FileUrl, Title, Description and ThumbnailUrl.
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                // getInt accepts a JSON number or a numeric string; the count is turned back into
                // text below because every list in this slot holds strings.
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                // All seven appends for one item happen together, so index i means the same item
                // in every list of the slot; code that reads these lists by position depends on
                // that alignment.
                Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoDescriptionList.add(description);
                // Thumbnail entries pair the media id with the image address using "~", for
                // example MediaId 42 and ThumbnailUrl "t.jpg" give "Video_42~t.jpg"; the id
                // travels with the image even after the entry is put into an unordered set.
                Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoThumbnailList.add(mediaId+"~"+thumbnail);
                // Stored as text, so a vote total of 7 appears as "7" in the list and as "00~7"
                // once the save step adds the index prefix for the first item.
                Constants.ArchiveYouTubeVideo_news1.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_news1.totalComments.add(Integer.toString(totalComments));
                // The id already carries its "Video_" prefix here, so the stored media-id entries
                // look like "00~Video_42".
                Constants.ArchiveYouTubeVideo_news1.archiveYouTubeMediaIdList.add(mediaId);
            }
            // The lists are saved before the thumbnails; both read the lists just filled, and
            // neither changes them.
            saveAllListToSharedPreference1();
            // Runs last, after the thumbnail list is complete, because it hands the whole list to
            // the download helper and stores it as one set.
            saveThumbnailToSharedPreference1();
        }

        // Page 2 repeats the page 1 steps exactly, writing only to the news2 lists and then to the
        // preference keys that end in 2.
        if(pageNo == 2)// FOR PAGE 2
        {
            // Empties only the page 2 lists, so data already loaded for pages 1, 3, 4 and 5 stays
            // in memory untouched.
            clearArchiveNews2();
            // The JSON is parsed inside each page block, so for a pageNo outside 1 to 5 the text
            // is never read and even malformed input does not throw.
            JSONArray jsonArray = new JSONArray(jsondata);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Media ids are not checked for uniqueness across pages; the same MediaId on page
                // 1 and page 2 simply appears in both slots.
                String mediaId = "Video_"+jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoDescriptionList.add(description);
                // Same "id~thumbnail" pairing as page 1, so the thumbnail saver for page 2 can
                // match images to items without relying on position.
                Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoThumbnailList.add(mediaId+"~"+thumbnail);

                // Votes and comments keep the same index as the file URL, title and description
                // appended above for this item.
                Constants.ArchiveYouTubeVideo_news2.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_news2.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_news2.archiveYouTubeMediaIdList.add(mediaId);
            }
            // Writes six sets under keys such as "TOP_NEWS_VIDEO_TITLE2", replacing what the
            // previous page 2 parse stored.
            saveAllListToSharedPreference2();
            // Stores the thumbnail set under "TOP_NEWS_THUMBNAIL_AND_TITLE_LINK2", the underscore
            // spelling, unlike the page 1 key.
            saveThumbnailToSharedPreference2();
        }
        // Page 3 block: same clear, parse and save sequence, bound to the news3 lists and keys
        // ending in 3.
        if(pageNo == 3)// FOR PAGE 3
        {
            // Clearing happens before the JSON is parsed, so a parse error here still leaves the
            // page 3 lists emptied.
            clearArchiveNews3();
            JSONArray jsonArray = new JSONArray(jsondata);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The loop index follows the array order, and that order becomes the "00", "01"
                // prefixes written by the page 3 list saver.
                String mediaId = "Video_"+jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoDescriptionList.add(description);
                // The thumbnail list is the only one whose entries carry the media id; the other
                // lists rely on their index alone.
                Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoThumbnailList.add(mediaId+"~"+thumbnail);
                Constants.ArchiveYouTubeVideo_news3.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_news3.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_news3.archiveYouTubeMediaIdList.add(mediaId);
            }
            // After this call the keys ending in 3 reflect exactly the items just parsed,
            // including the case of zero items.
            saveAllListToSharedPreference3();
            saveThumbnailToSharedPreference3();
        }
        // Page 4 block, identical in steps to the others and bound to the news4 lists and keys
        // ending in 4.
        if(pageNo == 4)// FOR PAGE 4
        {
            // Only the page 4 lists are cleared; the preferences for page 4 are not removed here
            // but overwritten by the save calls below.
            clearArchiveNews4();
            JSONArray jsonArray = new JSONArray(jsondata);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String mediaId = "Video_"+jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                // A TotalVotes value such as "abc" makes getInt throw, stopping the page after
                // this item's strings were read but before anything for it was appended.
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoThumbnailList.add(mediaId+"~"+thumbnail);
                Constants.ArchiveYouTubeVideo_news4.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_news4.totalComments.add(Integer.toString(totalComments));
                Constants.ArchiveYouTubeVideo_news4.archiveYouTubeMediaIdList.add(mediaId);
            }
            // Preferences for page 4 are written only when the whole array parsed without an
            // exception.
            saveAllListToSharedPreference4();
            saveThumbnailToSharedPreference4();
        }
        // Page 5 is the last slot; no slot exists for higher page numbers, so those calls change
        // nothing.
        if(pageNo == 5)// FOR PAGE 5
        {
            // Resets the seven news5 lists so their sizes equal the item count of this response
            // once the loop ends.
            clearArchiveNews5();
            JSONArray jsonArray = new JSONArray(jsondata);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String mediaId = "Video_"+jsonObject.getString("MediaId");
                String fileUrl = jsonObject.getString("FileUrl");
                String title = jsonObject.getString("Title");
                String description = jsonObject.getString("Description");
                String thumbnail = jsonObject.getString("ThumbnailUrl");
                int totalLikes = jsonObject.getInt("TotalVotes");
                int totalComments = jsonObject.getInt("TotalComments");
                Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.add(fileUrl);
                Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoTitleList.add(title);
                Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoDescriptionList.add(description);
                Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoThumbnailList.add(mediaId+"~"+thumbnail);
                Constants.ArchiveYouTubeVideo_news5.totalVotes.add(Integer.toString(totalLikes));
                Constants.ArchiveYouTubeVideo_news5.totalComments.add(Integer.toString(totalComments));
                // Last append for the item; after it all seven news5 lists have the same length
                // again.
                Constants.ArchiveYouTubeVideo_news5.archiveYouTubeMediaIdList.add(mediaId);
            }
            // Saves the six indexed sets under the keys ending in 5.
            saveAllListToSharedPreference5();
            // Downloads and stores the page 5 thumbnails under
            // "TOP_NEWS_THUMBNAIL_AND_TITLE_LINK5".
            saveThumbnailToSharedPreference5();
        }
    }
    /**
     * Page 1 thumbnail step: passes the "id~thumbnail" entries to the download helper and then
     * stores the same entries as one string set. The key for this page is spelled
     * "TOPNEWSTHUMBNAILANDTITLELINK1", without the underscores used by pages 2 to 5, so readers
     * must use that exact string.
     */
    private static void saveThumbnailToSharedPreference1()
    {
        // A HashSet keeps no order, which works only because each entry carries its media id; two
        // identical entries, such as the same id and image listed twice, collapse into one.
        Set<String> topNewsThumbnailNewSet = new HashSet<>();
        // Uses the shared preferences field, so this method depends on archiveNewsJsonParse having
        // assigned it earlier in the same call.
        SharedPreferences.Editor editor = preferencesForTopNewsThumbnails.edit();
        // A new helper instance is made for each page save; nothing from it is kept after the
        // method returns.
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // The helper receives the live Constants list itself along with the two directory strings;
        // the set stored below is built from that same list after the call returns.
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoThumbnailList, "/TopNews","/Nagorik");
        // addAll copies the current entries, so later changes to the list do not alter the set
        // about to be stored.
        topNewsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoThumbnailList);
        // putStringSet replaces any set stored under this key by an earlier parse of page 1.
        editor.putStringSet("TOPNEWSTHUMBNAILANDTITLELINK1",topNewsThumbnailNewSet);
        // commit writes the change to disk synchronously before returning, so the stored
        // thumbnails are in place by the time the parse call finishes.
        editor.commit();
    }
    /**
     * Page 2 thumbnail step, the same download-then-store sequence as page 1, reading the news2
     * thumbnail list.
     */
    private static void saveThumbnailToSharedPreference2()
    {
        Set<String> topNewsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopNewsThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoThumbnailList, "/TopNews","/Nagorik");
        topNewsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoThumbnailList);
        // Page 2 and the later pages use the underscored key form, ending in the page number.
        editor.putStringSet("TOP_NEWS_THUMBNAIL_AND_TITLE_LINK2",topNewsThumbnailNewSet);
        editor.commit();
    }
    /**
     * Page 3 thumbnail step, reading the news3 list; the download directories are the same for
     * every page.
     */
    private static void saveThumbnailToSharedPreference3()
    {
        Set<String> topNewsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopNewsThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoThumbnailList, "/TopNews","/Nagorik");
        topNewsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoThumbnailList);
        // An empty news3 thumbnail list stores an empty set here, which clears what an earlier
        // parse saved for page 3.
        editor.putStringSet("TOP_NEWS_THUMBNAIL_AND_TITLE_LINK3",topNewsThumbnailNewSet);
        editor.commit();
    }
    /**
     * Page 4 thumbnail step; as with the others, its set holds unordered "id~thumbnail" strings.
     */
    private static void saveThumbnailToSharedPreference4()
    {
        Set<String> topNewsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopNewsThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        // All five pages pass the same two directory strings, so thumbnails for every page go to
        // the same place.
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoThumbnailList, "/TopNews","/Nagorik");
        topNewsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoThumbnailList);
        editor.putStringSet("TOP_NEWS_THUMBNAIL_AND_TITLE_LINK4",topNewsThumbnailNewSet);
        editor.commit();
    }
    /**
     * Page 5 thumbnail step, the last of the five identical savers.
     */
    private static void saveThumbnailToSharedPreference5()
    {
        // Fresh set on every call, so nothing from a previous save of page 5 carries over into the
        // stored value.
        Set<String> topNewsThumbnailNewSet = new HashSet<>();
        SharedPreferences.Editor editor = preferencesForTopNewsThumbnails.edit();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoThumbnailList, "/TopNews","/Nagorik");
        topNewsThumbnailNewSet.addAll(Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoThumbnailList);
        editor.putStringSet("TOP_NEWS_THUMBNAIL_AND_TITLE_LINK5",topNewsThumbnailNewSet);
        // Synchronous write; the thumbnail set for page 5 is on disk once this returns.
        editor.commit();
    }
    /**
     * Turns each of the six page 1 lists, all but the thumbnail list, into a set of "index~value"
     * strings and writes the six sets under keys ending in 1 with one commit. The index prefix
     * does two jobs: it lets a reader put entries back in list order, and it keeps equal values
     * distinct. For example, vote counts ["5", "5"] become "00~5" and "01~5", so both survive in
     * the set instead of collapsing into one.
     */
    private static void saveAllListToSharedPreference1()
    {
        // LinkedHashSet keeps insertion order while the set is built here; readers still need the
        // index prefix, since a Set read back from preferences promises no order.
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        // Built from the media-id list, giving entries like "00~Video_42", "01~Video_7".
        List<String> mediaIdList = new ArrayList<>();
        // When the list is empty the loop is skipped and an empty set is still written below,
        // replacing the old page 1 value.
        if(Constants.ArchiveYouTubeVideo_news1.archiveYouTubeMediaIdList != null && !Constants.ArchiveYouTubeVideo_news1.archiveYouTubeMediaIdList.isEmpty())
        {
            // Every list is walked from index 0, so the prefixes in all six sets line up: "03" in
            // the title set and "03" in the votes set refer to the same item.
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_news1.archiveYouTubeMediaIdList.size(); i++) {
                // Counts the decimal digits of the index to decide whether it needs a leading
                // zero.
                int length = String.valueOf(i).length();
                String s;
                // Indexes 10 and above are used as they are, so index 12 gives "12".
                if (length > 1) {
                    s =""+ i;
                }
                else
                {
                    // Indexes 0 to 9 get a leading zero, so 3 gives "03". Two-digit prefixes sort
                    // as text in the same order as the numbers up to 99; from 100 on they do not,
                    // since "100~" sorts before "11~".
                    s = "0" + i;
                }
                // The "~" separates the prefix from the value; the first "~" in the entry is
                // always the one added here, even if the value itself contains "~".
                String httpUrl = s + "~" + Constants.ArchiveYouTubeVideo_news1.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(httpUrl);
            }
            // Copies the prefixed strings into the set in list order; because every prefix
            // differs, no entry is dropped.
            mediaIdSet.addAll(mediaIdList);
        }

        // Same index-prefix scheme for the video file URLs, for example "00~" followed by the
        // first FileUrl.
        List<String> httpUrlList = new ArrayList<>();
        // Each of the six lists is checked on its own; their sizes match after a successful parse,
        // so all six sets end up with the same number of entries.
        if (Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList != null && !Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.isEmpty()) {
            for(int i=0; i<Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                // Despite the local name, the value here is the prefixed file URL itself.
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(httpUrl);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
        }
        // Titles get the same treatment, so two items with the same title are stored as two
        // entries, "00~News" and "01~News".
        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList != null && !Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                // The local is named httpUrl, but it holds the prefixed title.
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(httpUrl);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);
        }
        // Descriptions, prefixed the same way; an empty description still yields an entry such as
        // "04~".
        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoDescriptionList != null && !Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoDescriptionList.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoDescriptionList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(httpUrl);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
        }
        // Vote counts are already strings, so the prefixed entry is simply the index, "~" and the
        // digits, for example "02~15".
        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news1.totalVotes != null && !Constants.ArchiveYouTubeVideo_news1.totalVotes.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news1.totalVotes.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                // Prefixed vote count for index i; without the prefix, equal counts on different
                // items would merge in the set.
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news1.totalVotes.get(i);
                httpVoteList.add(httpUrl);
            }
            totalVotesSet.addAll(httpVoteList);
        }
        // Comment counts follow the same pattern as votes, entries like "00~0" for an item with no
        // comments.
        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news1.totalComments != null && !Constants.ArchiveYouTubeVideo_news1.totalComments.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news1.totalComments.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news1.totalComments.get(i);
                httpCommentList.add(httpUrl);
            }
            totalCommentsSet.addAll(httpCommentList);
        }
        // One editor for all six keys, so they are applied together by the single commit at the
        // end.
        SharedPreferences.Editor editor = preferencesForTopNewsThumbnails.edit();
        // Keys for page 1 end in "1"; pages 2 to 5 use the same names with their own number.
        editor.putStringSet("TOP_NEWS_VIDEO_FILE_URL1",archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_NEWS_VIDEO_TITLE1",archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_NEWS_VIDEO_DESCRIPTION1",archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_NEWS_VOTES1",totalVotesSet);
        editor.putStringSet("TOP_NEWS_COMMENTS1",totalCommentsSet);
        // The media-id set is what ties the other five sets back to items: the same prefix in each
        // set refers to the same item.
        editor.putStringSet("TOP_NEWS_MEDIA_ID1",mediaIdSet);
        // Synchronous write of all six sets; a reader after this call sees the complete page 1
        // data.
        editor.commit();
    }
    /**
     * Page 2 version of the six-set save, same steps as page 1, reading the news2 lists and
     * writing keys ending in 2.
     */
    private static void saveAllListToSharedPreference2()
    {
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();

        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();

        Set<String> mediaIdSet = new LinkedHashSet<>();
        // Media ids for page 2, prefixed "00~", "01~" and so on; the numbering starts again from
        // 00 for every page.
        List<String> mediaIdList = new ArrayList<>();
        // Only the news2 lists are read, so page 2 entries never mix with another page's sets.
        if(Constants.ArchiveYouTubeVideo_news2.archiveYouTubeMediaIdList != null && !Constants.ArchiveYouTubeVideo_news2.archiveYouTubeMediaIdList.isEmpty())
        {
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_news2.archiveYouTubeMediaIdList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if (length > 1) {
                    s =""+ i;
                }
                else
                {
                    s = "0" + i;
                }
                String httpUrl = s + "~" + Constants.ArchiveYouTubeVideo_news2.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);
        }

        // File URLs for page 2, prefixed with the same indexes as the media ids above.
        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList != null && !Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.isEmpty()) {
            for(int i=0; i<Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(httpUrl);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
        }
        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoTitleList != null && !Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoTitleList.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoTitleList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(httpUrl);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);
        }
        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoDescriptionList != null && !Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoDescriptionList.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoDescriptionList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(httpUrl);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
        }
        // Vote counts for page 2; duplicates stay distinct thanks to the index prefix.
        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news2.totalVotes != null && !Constants.ArchiveYouTubeVideo_news2.totalVotes.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news2.totalVotes.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news2.totalVotes.get(i);
                httpVoteList.add(httpUrl);
            }
            totalVotesSet.addAll(httpVoteList);
        }
        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news2.totalComments != null && !Constants.ArchiveYouTubeVideo_news2.totalComments.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news2.totalComments.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news2.totalComments.get(i);
                httpCommentList.add(httpUrl);
            }
            totalCommentsSet.addAll(httpCommentList);
        }
        // All six page 2 keys are set on one editor and written by one commit.
        SharedPreferences.Editor editor = preferencesForTopNewsThumbnails.edit();
        editor.putStringSet("TOP_NEWS_VIDEO_FILE_URL2",archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_NEWS_VIDEO_TITLE2",archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_NEWS_VIDEO_DESCRIPTION2",archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_NEWS_VOTES2",totalVotesSet);
        editor.putStringSet("TOP_NEWS_COMMENTS2",totalCommentsSet);
        editor.putStringSet("TOP_NEWS_MEDIA_ID2",mediaIdSet);
        // After this synchronous write the keys ending in 2 hold exactly the items of the latest
        // page 2 response.
        editor.commit();
    }
    /**
     * Page 3 version of the six-set save, bound to the news3 lists and the keys ending in 3.
     */
    private static void saveAllListToSharedPreference3()
    {
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        // Media ids for page 3 with the zero-padded prefix; index 9 gives "09", index 10 gives
        // "10".
        List<String> mediaIdList = new ArrayList<>();
        if(Constants.ArchiveYouTubeVideo_news3.archiveYouTubeMediaIdList != null && !Constants.ArchiveYouTubeVideo_news3.archiveYouTubeMediaIdList.isEmpty())
        {
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_news3.archiveYouTubeMediaIdList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if (length > 1) {
                    s =""+ i;
                }
                else
                {
                    s = "0" + i;
                }
                String httpUrl = s + "~" + Constants.ArchiveYouTubeVideo_news3.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);
        }

        // File URLs for page 3, carrying the same prefixes as the media ids so they can be matched
        // item by item.
        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList != null && !Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.isEmpty()) {
            for(int i=0; i<Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(httpUrl);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
        }
        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoTitleList != null && !Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoTitleList.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoTitleList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(httpUrl);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);
        }
        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoDescriptionList != null && !Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoDescriptionList.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoDescriptionList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(httpUrl);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
        }
        // Vote counts for page 3 as "index~count" strings.
        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news3.totalVotes != null && !Constants.ArchiveYouTubeVideo_news3.totalVotes.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news3.totalVotes.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news3.totalVotes.get(i);
                httpVoteList.add(httpUrl);
            }
            totalVotesSet.addAll(httpVoteList);
        }
        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news3.totalComments != null && !Constants.ArchiveYouTubeVideo_news3.totalComments.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news3.totalComments.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news3.totalComments.get(i);
                httpCommentList.add(httpUrl);
            }
            totalCommentsSet.addAll(httpCommentList);
        }
        // Writes the six page 3 sets together; empty lists produce empty sets rather than leaving
        // old values in place.
        SharedPreferences.Editor editor = preferencesForTopNewsThumbnails.edit();
        editor.putStringSet("TOP_NEWS_VIDEO_FILE_URL3",archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_NEWS_VIDEO_TITLE3",archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_NEWS_VIDEO_DESCRIPTION3",archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_NEWS_VOTES3",totalVotesSet);
        editor.putStringSet("TOP_NEWS_COMMENTS3",totalCommentsSet);
        editor.putStringSet("TOP_NEWS_MEDIA_ID3",mediaIdSet);
        editor.commit();
    }
    /**
     * Page 4 version of the six-set save, bound to the news4 lists and the keys ending in 4.
     */
    private static void saveAllListToSharedPreference4()
    {
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        List<String> mediaIdList = new ArrayList<>();
        if(Constants.ArchiveYouTubeVideo_news4.archiveYouTubeMediaIdList != null && !Constants.ArchiveYouTubeVideo_news4.archiveYouTubeMediaIdList.isEmpty())
        {
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_news4.archiveYouTubeMediaIdList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if (length > 1) {
                    s =""+ i;
                }
                else
                {
                    s = "0" + i;
                }
                String httpUrl = s + "~" + Constants.ArchiveYouTubeVideo_news4.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);
        }

        // File URLs for page 4; the prefix keeps list order recoverable once the entries are in an
        // unordered set.
        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList != null && !Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.isEmpty()) {
            for(int i=0; i<Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(httpUrl);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
        }
        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoTitleList != null && !Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoTitleList.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoTitleList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(httpUrl);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);
        }
        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoDescriptionList != null && !Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoDescriptionList.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoDescriptionList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(httpUrl);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
        }
        // Vote counts for page 4, prefixed like the other sets of this page.
        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news4.totalVotes != null && !Constants.ArchiveYouTubeVideo_news4.totalVotes.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news4.totalVotes.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news4.totalVotes.get(i);
                httpVoteList.add(httpUrl);
            }
            totalVotesSet.addAll(httpVoteList);
        }
        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news4.totalComments != null && !Constants.ArchiveYouTubeVideo_news4.totalComments.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news4.totalComments.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news4.totalComments.get(i);
                httpCommentList.add(httpUrl);
            }
            totalCommentsSet.addAll(httpCommentList);
        }
        // One editor and one commit for the six page 4 keys.
        SharedPreferences.Editor editor = preferencesForTopNewsThumbnails.edit();
        editor.putStringSet("TOP_NEWS_VIDEO_FILE_URL4",archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_NEWS_VIDEO_TITLE4",archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_NEWS_VIDEO_DESCRIPTION4",archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_NEWS_VOTES4",totalVotesSet);
        editor.putStringSet("TOP_NEWS_COMMENTS4",totalCommentsSet);
        editor.putStringSet("TOP_NEWS_MEDIA_ID4",mediaIdSet);
        editor.commit();
    }
    /**
     * Page 5 version of the six-set save, the last slot, bound to the news5 lists and the keys
     * ending in 5.
     */
    private static void saveAllListToSharedPreference5()
    {
        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<>();
        Set<String> totalVotesSet = new LinkedHashSet<>();
        Set<String> totalCommentsSet = new LinkedHashSet<>();
        Set<String> mediaIdSet = new LinkedHashSet<>();

        List<String> mediaIdList = new ArrayList<>();
        if(Constants.ArchiveYouTubeVideo_news5.archiveYouTubeMediaIdList != null && !Constants.ArchiveYouTubeVideo_news5.archiveYouTubeMediaIdList.isEmpty())
        {
            for (int i = 0; i < Constants.ArchiveYouTubeVideo_news5.archiveYouTubeMediaIdList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if (length > 1) {
                    s =""+ i;
                }
                else
                {
                    s = "0" + i;
                }
                String httpUrl = s + "~" + Constants.ArchiveYouTubeVideo_news5.archiveYouTubeMediaIdList.get(i);
                mediaIdList.add(httpUrl);
            }
            mediaIdSet.addAll(mediaIdList);
        }

        // File URLs for page 5, indexed from "00" like every other page.
        List<String> httpUrlList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList != null && !Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.isEmpty()) {
            for(int i=0; i<Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.get(i);
                httpUrlList.add(httpUrl);
            }
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);
        }
        List<String> httpTitleList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoTitleList != null && !Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoTitleList.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoTitleList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoTitleList.get(i);
                httpTitleList.add(httpUrl);
            }
            archiveYouTubeVideoTitleSet.addAll(httpTitleList);
        }
        List<String> httpDescriptionList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoDescriptionList != null && !Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoDescriptionList.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoDescriptionList.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoDescriptionList.get(i);
                httpDescriptionList.add(httpUrl);
            }
            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);
        }
        List<String> httpVoteList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news5.totalVotes != null && !Constants.ArchiveYouTubeVideo_news5.totalVotes.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news5.totalVotes.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news5.totalVotes.get(i);
                httpVoteList.add(httpUrl);
            }
            totalVotesSet.addAll(httpVoteList);
        }
        // Comment counts for page 5; an item with 0 comments at index 7 gives "07~0".
        List<String> httpCommentList = new ArrayList<>();
        if (Constants.ArchiveYouTubeVideo_news5.totalComments != null && !Constants.ArchiveYouTubeVideo_news5.totalComments.isEmpty()) {
            for(int i=0; i< Constants.ArchiveYouTubeVideo_news5.totalComments.size(); i++) {
                int length = String.valueOf(i).length();
                String s;
                if(length > 1) {
                    s =""+ i;
                }
                else {
                    s = "0" + i;
                }
                String httpUrl = s+"~"+Constants.ArchiveYouTubeVideo_news5.totalComments.get(i);
                httpCommentList.add(httpUrl);
            }
            totalCommentsSet.addAll(httpCommentList);
        }
        // Puts all six page 5 sets on one editor.
        SharedPreferences.Editor editor = preferencesForTopNewsThumbnails.edit();
        editor.putStringSet("TOP_NEWS_VIDEO_FILE_URL5",archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("TOP_NEWS_VIDEO_TITLE5",archiveYouTubeVideoTitleSet);
        editor.putStringSet("TOP_NEWS_VIDEO_DESCRIPTION5",archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("TOP_NEWS_VOTES5",totalVotesSet);
        editor.putStringSet("TOP_NEWS_COMMENTS5",totalCommentsSet);
        editor.putStringSet("TOP_NEWS_MEDIA_ID5",mediaIdSet);
        // Synchronous write; the keys ending in 5 now match the latest page 5 response.
        editor.commit();
    }
    /**
     * Empties the seven page 1 lists in place rather than replacing them, so any other code
     * holding these list objects sees the change.
     */
    private static void clearArchiveNews1()
    {
        // Each list is cleared, including the thumbnail and media-id lists, so all seven start
        // again at length zero and stay aligned by index.
        Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_news1.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news1.totalComments.clear();
        // Preferences are not touched here; the stored page 1 data is replaced only when the save
        // steps run after a successful parse.
        Constants.ArchiveYouTubeVideo_news1.archiveYouTubeMediaIdList.clear();
    }
    /**
     * Page 2 reset: the same seven clears applied to the news2 lists.
     */
    private static void clearArchiveNews2()
    {
        Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_news2.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news2.totalComments.clear();
        Constants.ArchiveYouTubeVideo_news2.archiveYouTubeMediaIdList.clear();
    }
    /**
     * Page 3 reset, clearing the news3 lists before new items are appended.
     */
    private static void clearArchiveNews3()
    {
        Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_news3.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news3.totalComments.clear();
        Constants.ArchiveYouTubeVideo_news3.archiveYouTubeMediaIdList.clear();
    }
    /**
     * Page 4 reset, clearing the news4 lists before new items are appended.
     */
    private static void clearArchiveNews4()
    {
        Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_news4.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news4.totalComments.clear();
        Constants.ArchiveYouTubeVideo_news4.archiveYouTubeMediaIdList.clear();
    }
    /**
     * Page 5 reset, clearing the news5 lists before new items are appended.
     */
    private static void clearArchiveNews5()
    {
        Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoDescriptionList.clear();
        Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoThumbnailList.clear();
        Constants.ArchiveYouTubeVideo_news5.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news5.totalComments.clear();
        // Last of the seven clears; after it the page 5 slot is empty until the parse loop refills
        // it.
        Constants.ArchiveYouTubeVideo_news5.archiveYouTubeMediaIdList.clear();
    }
}

/*
 * Turns a JSON array of offer objects into five index-aligned static lists in Constants.Offers,
 * saves them to the default SharedPreferences, and starts local thumbnail downloads.
 * httpUrlJsonParse is the only public entry point. It stores the preferences handle, clears the
 * lists, fills them in array order, calls saveAllListToSharedPreference, downloads thumbnails, and
 * then saves the thumbnail set. Because the lists are static and shared, each call replaces their
 * previous contents instead of adding to them.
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

public class OfferJsonParser {

    static Context context;
    /**
     * Default preferences used by both methods. It stays null until httpUrlJsonParse assigns it,
     * so saveAllListToSharedPreference works only after that first step.
     */
    static SharedPreferences preferencesForOffersThumbnails;

    public static void httpUrlJsonParse(String result, Context ctx) throws Exception {

        context = ctx.getApplicationContext();
        preferencesForOffersThumbnails = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());

        //For remove all element from list
        clearOffer();
        String mediaId, fileUrl, title, description, thumbnailUrl;
        // Throws if result is not a JSON array. The lists are already cleared by then, so callers
        // see empty lists and nothing new is written to preferences.
        JSONArray jsonArray = new JSONArray(result);

        for(int i=0; i<jsonArray.length(); i++) {
            // getJSONObject and getString throw on a non-object element or a missing key. That
            // aborts the loop with only the earlier offers in the lists and nothing saved.
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // The Video_ prefix is added once here, so both offersMediaIdList and the thumbnail
            // entries carry it. For example, MediaId 42 becomes Video_42.
            mediaId = "Video_"+jsonObject.getString("MediaId");
            fileUrl = jsonObject.getString("FileUrl");
            title = jsonObject.getString("Title");
            description = jsonObject.getString("Description");
            thumbnailUrl = jsonObject.getString("ThumbnailUrl");

            Constants.Offers.httpUrlList.add(fileUrl);
            Constants.Offers.httpTitleList.add(title);
            Constants.Offers.httpDescriptionList.add(description);
            // Joins id and URL with a tilde, giving Video_42~ followed by the thumbnail URL, so
            // each saved thumbnail entry names its offer.
            Constants.Offers.httpThumbnailList.add(mediaId + "~" + thumbnailUrl);
            Constants.Offers.offersMediaIdList.add(mediaId);
        }

        saveAllListToSharedPreference();

        //Every time, the new Offer thumbnails are saved on sharedPreference
        Set<String> offersThumbnailNewSet = new HashSet<>();
        ContentDownloadUtils cn = new ContentDownloadUtils();
        cn.downloadThumbnailsInLocalDirectory(Constants.Offers.httpThumbnailList,"/Offers","/Nagorik");
        // A HashSet keeps no order and merges identical id~URL pairs, so this set records which
        // thumbnails exist but not their positions.
        offersThumbnailNewSet.addAll(Constants.Offers.httpThumbnailList);
        SharedPreferences.Editor editor = preferencesForOffersThumbnails.edit();
        editor.putStringSet("offersThumbnail", offersThumbnailNewSet);
        // commit writes synchronously on the calling thread before it returns.
        editor.commit();
    }


    private static void clearOffer() {
        Constants.Offers.httpUrlList.clear();
        Constants.Offers.httpTitleList.clear();
        Constants.Offers.httpDescriptionList.clear();
        Constants.Offers.httpThumbnailList.clear();
        Constants.Offers.offersMediaIdList.clear();
    }



    /**
     * Stores each list as a string set in which every entry starts with its two-digit index and a
     * tilde. This keeps each entry's position inside its text and keeps repeated values distinct.
     */
    private static void saveAllListToSharedPreference() {

        Set<String> archiveYouTubeVideoFileUrlSet = new LinkedHashSet<String>();
        Set<String> archiveYouTubeVideoTitleSet = new LinkedHashSet<String>();
        Set<String> archiveYouTubeVideoDescriptionSet = new LinkedHashSet<String>();
        Set<String> mediaIdSet = new LinkedHashSet<String>();


        List<String> mediaIdList = new ArrayList<>();
        String uniqueIdentifier;
        String httpUrl;


        if(Constants.Offers.offersMediaIdList!=null && !Constants.Offers.offersMediaIdList.isEmpty()) {

            for(int i=0; i<Constants.Offers.offersMediaIdList.size(); i++) {
                // Pads single-digit indices with a zero. Index 3 gives 03 and index 12 gives 12,
                // so MediaId 7 at index 3 is stored as 03~Video_7. Lexical order of the prefixes
                // matches index order only for indices 0 to 99.
                if(String.valueOf(i).length()>1) {
                    uniqueIdentifier = ""+i;
                } else {
                    uniqueIdentifier = "0"+i;
                }
                httpUrl = uniqueIdentifier+"~"+Constants.Offers.offersMediaIdList.get(i);
                mediaIdList.add(httpUrl);
            }

            mediaIdSet.addAll(mediaIdList);
        }



        List<String> httpUrlList = new ArrayList<>();

        if(Constants.Offers.httpUrlList!=null && !Constants.Offers.httpUrlList.isEmpty()) {

            for(int i=0; i<Constants.Offers.httpUrlList.size(); i++) {
                if(String.valueOf(i).length()>1) {
                    uniqueIdentifier = ""+i;
                } else {
                    uniqueIdentifier = "0"+i;
                }
                httpUrl = uniqueIdentifier+"~"+Constants.Offers.httpUrlList.get(i);
                httpUrlList.add(httpUrl);
            }

            // Without the prefix, two offers with the same FileUrl would collapse into one set
            // entry. With it they remain separate entries, such as 00~ and 01~ followed by that
            // URL.
            archiveYouTubeVideoFileUrlSet.addAll(httpUrlList);

        }



        List<String> httpTitleList = new ArrayList<>();

        // An empty list skips the loop but still leaves an empty set to be written, so an empty
        // response overwrites the titles saved earlier.
        if(Constants.Offers.httpTitleList!=null && !Constants.Offers.httpTitleList.isEmpty()) {

            for(int i=0; i<Constants.Offers.httpTitleList.size(); i++) {
                if(String.valueOf(i).length()>1) {
                    uniqueIdentifier = ""+i;
                } else {
                    uniqueIdentifier = "0"+i;
                }
                httpUrl = uniqueIdentifier+"~"+Constants.Offers.httpTitleList.get(i);
                httpTitleList.add(httpUrl);
            }

            archiveYouTubeVideoTitleSet.addAll(httpTitleList);

        }


        List<String> httpDescriptionList = new ArrayList<>();

        if(Constants.Offers.httpDescriptionList!=null && !Constants.Offers.httpDescriptionList.isEmpty()) {

            for(int i=0; i<Constants.Offers.httpDescriptionList.size(); i++) {
                if(String.valueOf(i).length()>1) {
                    uniqueIdentifier = ""+i;
                } else {
                    uniqueIdentifier = "0"+i;
                }
                httpUrl = uniqueIdentifier+"~"+Constants.Offers.httpDescriptionList.get(i);
                httpDescriptionList.add(httpUrl);
            }

            archiveYouTubeVideoDescriptionSet.addAll(httpDescriptionList);

        }


        // All four sets go through one editor, so a single commit replaces them together.
        // offersThumbnail is written separately afterwards by httpUrlJsonParse.
        SharedPreferences.Editor editor = preferencesForOffersThumbnails.edit();
        editor.putStringSet("OFFERS_VIDEO_FILE_URL", archiveYouTubeVideoFileUrlSet);
        editor.putStringSet("OFFERS_VIDEO_TITLE", archiveYouTubeVideoTitleSet);
        editor.putStringSet("OFFERS_VIDEO_DESCRIPTION", archiveYouTubeVideoDescriptionSet);
        editor.putStringSet("OFFERS_MEDIA", mediaIdSet);
        editor.commit();

    }



}

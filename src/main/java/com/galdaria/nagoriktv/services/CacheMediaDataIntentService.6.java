package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.SharedPreferences;
import com.galdaria.nagoriktv.utils.Constants;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * IntentService that reads cached video data from shared preferences and appends it to static
 * lists in Constants. Each getter handles one numbered set of keys and fills one matching target
 * object.
 */
public class CacheMediaDataIntentService extends IntentService {
    /**
     * Every getter reads this field. It must hold a SharedPreferences instance before any of them
     * runs, or the first getStringSet call throws a NullPointerException.
     */
    SharedPreferences preferencesForVersionNumber;

    // get TopSports video data from shared preference; stored entries look like "order~value",
    // they are sorted and only the part after "~" is kept
    private void getTopSportsInfoFromSharedPref4(){
        // getStringSet returns null for an absent key. The matching section below then does
        // nothing, and its target list keeps whatever it already held. All keys read here end in
        // "4", and their data goes only to ArchiveYouTubeVideo_sports4.
        Set<String> httpVideoUrlstringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_FILE_URL4", null);
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_MEDIA_ID4", null);
        Set<String> httpVideoTitleUrlstringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_TITLE4", null);
        Set<String> httpVideoDescriptionstringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_DESCRIPTION4", null);
        Set<String> thumbnailStringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_THUMBNAIL_AND_TITLE_LINK4", null);
        Set<String> totalVotesStringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VOTES4", null);
        Set<String> totalCommentsStringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_COMMENTS4", null);

        // The lists filled in this method line up by index only if every key holds the same
        // prefixes and every entry has text after "~". One skipped entry shifts every later item
        // in that list by one place.
        List<String> httpVideoUrlList = new ArrayList<>();
        List<String> httpVideoUrlListMain = new ArrayList<>();
        if (httpVideoUrlstringSet != null) {
            // The set is copied into a list because a Set has no order to sort. Sorting the copy
            // leaves the stored set unchanged.
            httpVideoUrlList.addAll(httpVideoUrlstringSet);
            // Sorting uses plain string order, not numeric order, so "10~b" comes before "2~a".
            // With more than nine entries the output follows the text of the prefix: 1, 10, 11, 2,
            // 3. Every list built below depends on this same order.
            Collections.sort(httpVideoUrlList);
            // An empty stored set skips the loop and the addAll, so the target list stays as it
            // was.
            if (httpVideoUrlList != null && !httpVideoUrlList.isEmpty()) {
                for (int i=0;i<httpVideoUrlList.size();i++){
                    // Because values live in a Set, the order prefix is what lets two equal values
                    // stay as separate entries, e.g. two identical titles "1~News" and "2~News".
                    String[] arrayOfUrlList = httpVideoUrlList.get(i).split("~");
                    if(arrayOfUrlList.length > 1){
                        // Only the piece between the first and second "~" is kept, so "3~a~b"
                        // yields "a". An entry with no "~" splits into one piece and is skipped.
                        // So is "3~", because split drops trailing empty strings.
                        httpVideoUrlListMain.add(httpVideoUrlList.get(i).split("~")[1]);
                    }
                }
                // addAll appends to a static list reached through Constants, and nothing in this
                // method clears it first. A second call adds every parsed entry again after the
                // first batch.
                Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoFileUrlList.addAll(httpVideoUrlListMain);
            }
        }

        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i=0;i<mediaIdList.size();i++){
                    String[] arrayOfMediaIDList = mediaIdList.get(i).split("~");
                    // A media id entry with nothing after "~" is dropped, which shifts the later
                    // ids against the URLs at the same index.
                    if(arrayOfMediaIDList.length > 1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }

        //get SportsVideoTitle
        List<String> httpVideoTitleUrlList = new ArrayList<>();
        List<String> httpVideoTitleUrlListMain = new ArrayList<>();
        if (httpVideoTitleUrlstringSet != null) {
            httpVideoTitleUrlList.addAll(httpVideoTitleUrlstringSet);
            Collections.sort(httpVideoTitleUrlList);
            if (httpVideoTitleUrlList != null && !httpVideoTitleUrlList.isEmpty()) {
                for (int i=0;i<httpVideoTitleUrlList.size();i++){
                    String[] arrayOfTitleList = httpVideoTitleUrlList.get(i).split("~");
                    if(arrayOfTitleList.length > 1){
                        // A title that itself contains "~" is cut at that point, because only
                        // piece [1] is kept. For example, "2~Goal~Recap" stores just "Goal".
                        httpVideoTitleUrlListMain.add(httpVideoTitleUrlList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoTitleList.addAll(httpVideoTitleUrlListMain);
            }
        }


        //get SportsVideoDescription

        List<String> httpSportsVideoDescriptionList = new ArrayList<>();
        List<String> httpSportsVideoDescriptionListMain = new ArrayList<>();
        if (httpVideoDescriptionstringSet != null) {
            httpSportsVideoDescriptionList.addAll(httpVideoDescriptionstringSet);
            Collections.sort(httpSportsVideoDescriptionList);
            if (httpSportsVideoDescriptionList != null && !httpSportsVideoDescriptionList.isEmpty()) {
                for (int i=0;i<httpSportsVideoDescriptionList.size();i++){
                    String[] arrayOfDescriptionUrl = httpSportsVideoDescriptionList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        // Descriptions are cut at the first "~" after the prefix, the same way
                        // titles are.
                        httpSportsVideoDescriptionListMain.add(httpSportsVideoDescriptionList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoDescriptionList.addAll(httpSportsVideoDescriptionListMain);
            }
        }

        //get SportsVideoThumbnailList
        if (thumbnailStringSet != null) {
            // Thumbnails are added as stored. They are not sorted and not split on "~", and they
            // follow the set's own iteration order, which need not match the order of the sorted
            // lists above.
            Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoThumbnailList.addAll(thumbnailStringSet);
        }

        //get Votes
        List<String> httpTotalVotesList = new ArrayList<>();
        List<String> httpTotalVotesListMain = new ArrayList<>();
        if (totalVotesStringSet != null) {
            httpTotalVotesList.addAll(totalVotesStringSet);
            Collections.sort(httpTotalVotesList);
            if (httpTotalVotesList != null && !httpTotalVotesList.isEmpty()) {
                for (int i=0;i<httpTotalVotesList.size();i++){
                    String[] arrayOfDescriptionUrl = httpTotalVotesList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        httpTotalVotesListMain.add(httpTotalVotesList.get(i).split("~")[1]);
                    }
                }
            }
        }


        //get Comments
        List<String> httpTotalCommentsList = new ArrayList<>();
        List<String> httpTotalCommentsListMain = new ArrayList<>();
        if (totalCommentsStringSet != null) {
            httpTotalCommentsList.addAll(totalCommentsStringSet);
            Collections.sort(httpTotalCommentsList);
            if (httpTotalCommentsList != null && !httpTotalCommentsList.isEmpty()) {
                for (int i=0;i<httpTotalCommentsList.size();i++){
                    String[] arrayOfDescriptionUrl = httpTotalCommentsList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        httpTotalCommentsListMain.add(httpTotalCommentsList.get(i).split("~")[1]);
                    }
                }
            }
        }
    }

    // get TopSports video data (set 5) from shared preference
    private void getTopSportsInfoFromSharedPref5(){
        // Same parsing as set 4, but every key ends in "5" and fills ArchiveYouTubeVideo_sports5.
        // A key suffix and its target must change together, or one set's data lands in another
        // set's lists.
        Set<String> httpVideoUrlstringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_FILE_URL5", null);
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_MEDIA_ID5", null);
        Set<String> httpVideoTitleUrlstringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_TITLE5", null);
        Set<String> httpVideoDescriptionstringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_DESCRIPTION5", null);
        Set<String> thumbnailStringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_THUMBNAIL_AND_TITLE_LINK5", null);
        Set<String> totalVotesStringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VOTES5", null);
        Set<String> totalCommentsStringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_COMMENTS5", null);

        List<String> httpVideoUrlList = new ArrayList<>();
        List<String> httpVideoUrlListMain = new ArrayList<>();
        if (httpVideoUrlstringSet != null) {
            httpVideoUrlList.addAll(httpVideoUrlstringSet);
            // String order again: "10~x" sorts before "9~y".
            Collections.sort(httpVideoUrlList);
            if (httpVideoUrlList != null && !httpVideoUrlList.isEmpty()) {
                for (int i=0;i<httpVideoUrlList.size();i++){
                    String[] arrayOfUrlList = httpVideoUrlList.get(i).split("~");
                    if(arrayOfUrlList.length > 1){
                        httpVideoUrlListMain.add(httpVideoUrlList.get(i).split("~")[1]);
                    }
                }
                // This appends to the existing sports5 list without clearing it.
                Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoFileUrlList.addAll(httpVideoUrlListMain);
            }
        }

        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i=0;i<mediaIdList.size();i++){
                    String[] arrayOfMediaIDList = mediaIdList.get(i).split("~");
                    if(arrayOfMediaIDList.length > 1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }

        //get SportsVideoTitle
        List<String> httpVideoTitleUrlList = new ArrayList<>();
        List<String> httpVideoTitleUrlListMain = new ArrayList<>();
        if (httpVideoTitleUrlstringSet != null) {
            httpVideoTitleUrlList.addAll(httpVideoTitleUrlstringSet);
            Collections.sort(httpVideoTitleUrlList);
            if (httpVideoTitleUrlList != null && !httpVideoTitleUrlList.isEmpty()) {
                for (int i=0;i<httpVideoTitleUrlList.size();i++){
                    String[] arrayOfTitleList = httpVideoTitleUrlList.get(i).split("~");
                    if(arrayOfTitleList.length > 1){
                        httpVideoTitleUrlListMain.add(httpVideoTitleUrlList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoTitleList.addAll(httpVideoTitleUrlListMain);
            }
        }


        //get SportsVideoDescription

        List<String> httpSportsVideoDescriptionList = new ArrayList<>();
        List<String> httpSportsVideoDescriptionListMain = new ArrayList<>();
        if (httpVideoDescriptionstringSet != null) {
            httpSportsVideoDescriptionList.addAll(httpVideoDescriptionstringSet);
            Collections.sort(httpSportsVideoDescriptionList);
            if (httpSportsVideoDescriptionList != null && !httpSportsVideoDescriptionList.isEmpty()) {
                for (int i=0;i<httpSportsVideoDescriptionList.size();i++){
                    String[] arrayOfDescriptionUrl = httpSportsVideoDescriptionList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        httpSportsVideoDescriptionListMain.add(httpSportsVideoDescriptionList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoDescriptionList.addAll(httpSportsVideoDescriptionListMain);
            }
        }

        //get SportsVideoThumbnailList
        if (thumbnailStringSet != null) {
            // Thumbnails for set 5 are not sorted or split either, so their order need not match
            // the sorted lists above.
            Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoThumbnailList.addAll(thumbnailStringSet);
        }

        //get Votes
        List<String> httpTotalVotesList = new ArrayList<>();
        List<String> httpTotalVotesListMain = new ArrayList<>();
        if (totalVotesStringSet != null) {
            httpTotalVotesList.addAll(totalVotesStringSet);
            Collections.sort(httpTotalVotesList);
            if (httpTotalVotesList != null && !httpTotalVotesList.isEmpty()) {
                for (int i=0;i<httpTotalVotesList.size();i++){
                    String[] arrayOfDescriptionUrl = httpTotalVotesList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        httpTotalVotesListMain.add(httpTotalVotesList.get(i).split("~")[1]);
                    }
                }
            }
        }


        //get Comments
        List<String> httpTotalCommentsList = new ArrayList<>();
        List<String> httpTotalCommentsListMain = new ArrayList<>();
        if (totalCommentsStringSet != null) {
            httpTotalCommentsList.addAll(totalCommentsStringSet);
            Collections.sort(httpTotalCommentsList);
            if (httpTotalCommentsList != null && !httpTotalCommentsList.isEmpty()) {
                for (int i=0;i<httpTotalCommentsList.size();i++){
                    String[] arrayOfDescriptionUrl = httpTotalCommentsList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        httpTotalCommentsListMain.add(httpTotalCommentsList.get(i).split("~")[1]);
                    }
                }
            }
        }
    }

    // get TopRated video data (set 1) from shared preference
    private void getTopRatedInfoFromSharedPref1(){
        // These keys start with TOP_RATE rather than TOP_SPORTS and end in "1". Their data goes to
        // ArchiveYouTubeVideo_toprate1.
        Set<String> httpVideoUrlstringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_FILE_URL1", null);
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_RATE_MEDIA_ID1", null);
        Set<String> httpVideoTitleUrlstringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_TITLE1", null);
        Set<String> httpVideoDescriptionstringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_DESCRIPTION1", null);
        Set<String> thumbnailStringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_THUMBNAIL_AND_TITLE_LINK1", null);
        Set<String> totalVotesStringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VOTES1", null);
        Set<String> totalCommentsStringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_COMMENTS1", null);

        List<String> httpVideoUrlList = new ArrayList<>();
        List<String> httpVideoUrlListMain = new ArrayList<>();
        if (httpVideoUrlstringSet != null) {
            httpVideoUrlList.addAll(httpVideoUrlstringSet);
            // String order applies here too, so the prefix "10" comes before "2".
            Collections.sort(httpVideoUrlList);
            if (httpVideoUrlList != null && !httpVideoUrlList.isEmpty()) {
                for (int i=0;i<httpVideoUrlList.size();i++){
                    String[] arrayOfUrlList = httpVideoUrlList.get(i).split("~");
                    if(arrayOfUrlList.length > 1){
                        httpVideoUrlListMain.add(httpVideoUrlList.get(i).split("~")[1]);
                    }
                }
                // This appends to the existing toprate1 list; a repeated call duplicates its
                // entries.
                Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoFileUrlList.addAll(httpVideoUrlListMain);
            }
        }
        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i=0;i<mediaIdList.size();i++){
                    String[] arrayOfMediaIDList = mediaIdList.get(i).split("~");
                    if(arrayOfMediaIDList.length > 1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }
        //get VideoTitle
        List<String> httpVideoTitleUrlList = new ArrayList<>();
        List<String> httpVideoTitleUrlListMain = new ArrayList<>();
        if (httpVideoTitleUrlstringSet != null) {
            httpVideoTitleUrlList.addAll(httpVideoTitleUrlstringSet);
            Collections.sort(httpVideoTitleUrlList);
            if (httpVideoTitleUrlList != null && !httpVideoTitleUrlList.isEmpty()) {
                for (int i=0;i<httpVideoTitleUrlList.size();i++){
                    String[] arrayOfTitleList = httpVideoTitleUrlList.get(i).split("~");
                    if(arrayOfTitleList.length > 1){
                        // A "~" inside a title cuts it short, since only the piece after the
                        // prefix and before the next "~" is kept.
                        httpVideoTitleUrlListMain.add(httpVideoTitleUrlList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoTitleList.addAll(httpVideoTitleUrlListMain);
            }
        }


        //get VideoDescription

        List<String> httpSportsVideoDescriptionList = new ArrayList<>();
        List<String> httpSportsVideoDescriptionListMain = new ArrayList<>();
        if (httpVideoDescriptionstringSet != null) {
            httpSportsVideoDescriptionList.addAll(httpVideoDescriptionstringSet);
            Collections.sort(httpSportsVideoDescriptionList);
            if (httpSportsVideoDescriptionList != null && !httpSportsVideoDescriptionList.isEmpty()) {
                for (int i=0;i<httpSportsVideoDescriptionList.size();i++){
                    String[] arrayOfDescriptionUrl = httpSportsVideoDescriptionList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        httpSportsVideoDescriptionListMain.add(httpSportsVideoDescriptionList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList.addAll(httpSportsVideoDescriptionListMain);
            }
        }

        //get VideoThumbnailList
        if (thumbnailStringSet != null) {
            // toprate1 thumbnails are taken unsorted and unsplit, in the set's iteration order.
            Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoThumbnailList.addAll(thumbnailStringSet);
        }

        //get Votes
        List<String> httpTotalVotesList = new ArrayList<>();
        List<String> httpTotalVotesListMain = new ArrayList<>();
        if (totalVotesStringSet != null) {
            httpTotalVotesList.addAll(totalVotesStringSet);
            Collections.sort(httpTotalVotesList);
            if (httpTotalVotesList != null && !httpTotalVotesList.isEmpty()) {
                for (int i=0;i<httpTotalVotesList.size();i++){
                    String[] arrayOfDescriptionUrl = httpTotalVotesList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        httpTotalVotesListMain.add(httpTotalVotesList.get(i).split("~")[1]);
                    }
                }
            }
        }


        //get Comments
        List<String> httpTotalCommentsList = new ArrayList<>();
        List<String> httpTotalCommentsListMain = new ArrayList<>();
        if (totalCommentsStringSet != null) {
            httpTotalCommentsList.addAll(totalCommentsStringSet);
            Collections.sort(httpTotalCommentsList);
            if (httpTotalCommentsList != null && !httpTotalCommentsList.isEmpty()) {
                for (int i=0;i<httpTotalCommentsList.size();i++){
                    String[] arrayOfDescriptionUrl = httpTotalCommentsList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        httpTotalCommentsListMain.add(httpTotalCommentsList.get(i).split("~")[1]);
                    }
                }
            }
        }
    }

    // get TopRated video data (set 2) from shared preference
    private void getTopRatedInfoFromSharedPref2(){
        // TOP_RATE keys ending in "2" fill ArchiveYouTubeVideo_toprate2. Keep the suffix and the
        // target in step.
        Set<String> httpVideoUrlstringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_FILE_URL2", null);
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_RATE_MEDIA_ID2", null);
        Set<String> httpVideoTitleUrlstringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_TITLE2", null);
        Set<String> httpVideoDescriptionstringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_DESCRIPTION2", null);
        Set<String> thumbnailStringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_THUMBNAIL_AND_TITLE_LINK2", null);
        Set<String> totalVotesStringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VOTES2", null);
        Set<String> totalCommentsStringSet = preferencesForVersionNumber.getStringSet("TOP_RATE_COMMENTS2", null);

        List<String> httpVideoUrlList = new ArrayList<>();
        List<String> httpVideoUrlListMain = new ArrayList<>();
        if (httpVideoUrlstringSet != null) {
            httpVideoUrlList.addAll(httpVideoUrlstringSet);
            // Sorting is by string order, as in the other sets.
            Collections.sort(httpVideoUrlList);
            if (httpVideoUrlList != null && !httpVideoUrlList.isEmpty()) {
                for (int i=0;i<httpVideoUrlList.size();i++){
                    String[] arrayOfUrlList = httpVideoUrlList.get(i).split("~");
                    if(arrayOfUrlList.length > 1){
                        httpVideoUrlListMain.add(httpVideoUrlList.get(i).split("~")[1]);
                    }
                }
                // This appends to the existing toprate2 list without clearing it first.
                Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoFileUrlList.addAll(httpVideoUrlListMain);
            }
        }
        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i=0;i<mediaIdList.size();i++){
                    String[] arrayOfMediaIDList = mediaIdList.get(i).split("~");
                    if(arrayOfMediaIDList.length > 1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }
        //get VideoTitle
        List<String> httpVideoTitleUrlList = new ArrayList<>();
        List<String> httpVideoTitleUrlListMain = new ArrayList<>();
        if (httpVideoTitleUrlstringSet != null) {
            httpVideoTitleUrlList.addAll(httpVideoTitleUrlstringSet);
            Collections.sort(httpVideoTitleUrlList);
            if (httpVideoTitleUrlList != null && !httpVideoTitleUrlList.isEmpty()) {
                for (int i=0;i<httpVideoTitleUrlList.size();i++){
                    String[] arrayOfTitleList = httpVideoTitleUrlList.get(i).split("~");
                    if(arrayOfTitleList.length > 1){
                        // A "~" inside a title cuts it short, since only the piece after the
                        // prefix and before the next "~" is kept.
                        httpVideoTitleUrlListMain.add(httpVideoTitleUrlList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoTitleList.addAll(httpVideoTitleUrlListMain);
            }
        }


        //get VideoDescription

        List<String> httpSportsVideoDescriptionList = new ArrayList<>();
        List<String> httpSportsVideoDescriptionListMain = new ArrayList<>();
        if (httpVideoDescriptionstringSet != null) {
            httpSportsVideoDescriptionList.addAll(httpVideoDescriptionstringSet);
            Collections.sort(httpSportsVideoDescriptionList);
            if (httpSportsVideoDescriptionList != null && !httpSportsVideoDescriptionList.isEmpty()) {
                for (int i=0;i<httpSportsVideoDescriptionList.size();i++){
                    String[] arrayOfDescriptionUrl = httpSportsVideoDescriptionList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        httpSportsVideoDescriptionListMain.add(httpSportsVideoDescriptionList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoDescriptionList.addAll(httpSportsVideoDescriptionListMain);
            }
        }

        //get VideoThumbnailList
        if (thumbnailStringSet != null) {
            // toprate2 thumbnails are added as stored, with no sort and no split.
            Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoThumbnailList.addAll(thumbnailStringSet);
        }

        //get Votes
        List<String> httpTotalVotesList = new ArrayList<>();
        List<String> httpTotalVotesListMain = new ArrayList<>();
        if (totalVotesStringSet != null) {
            httpTotalVotesList.addAll(totalVotesStringSet);
            Collections.sort(httpTotalVotesList);
            if (httpTotalVotesList != null && !httpTotalVotesList.isEmpty()) {
                for (int i=0;i<httpTotalVotesList.size();i++){
                    String[] arrayOfDescriptionUrl = httpTotalVotesList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        httpTotalVotesListMain.add(httpTotalVotesList.get(i).split("~")[1]);
                    }
                }
            }
        }


        //get Comments
        List<String> httpTotalCommentsList = new ArrayList<>();
        List<String> httpTotalCommentsListMain = new ArrayList<>();
        if (totalCommentsStringSet != null) {
            httpTotalCommentsList.addAll(totalCommentsStringSet);
            Collections.sort(httpTotalCommentsList);
            if (httpTotalCommentsList != null && !httpTotalCommentsList.isEmpty()) {
                for (int i=0;i<httpTotalCommentsList.size();i++){
                    String[] arrayOfDescriptionUrl = httpTotalCommentsList.get(i).split("~");
                    if(arrayOfDescriptionUrl.length > 1){
                        httpTotalCommentsListMain.add(httpTotalCommentsList.get(i).split("~")[1]);
                    }
                }
            }
        }
    }

}

package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.SharedPreferences;
import com.galdaria.nagoriktv.utils.Constants;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

// Reads cached top show and top sports entries from shared preferences and adds them to the archive lists.
// Stored entries look like "prefix~value": they are sorted, and the second '~'-separated field is kept.
public class CacheMediaDataIntentService extends IntentService {
    /**
     * Every method below reads through this field, so it must be assigned before any of them runs.
     */
    SharedPreferences preferencesForVersionNumber;

    /**
     * Loads the entries stored under the keys ending in 5 into
     * Constants.ArchiveYouTubeVideo_shows5. URL, media id, title and description are each sorted
     * and split on '~' before being appended. Thumbnails are appended as stored. Each field is
     * handled independently, so one absent key does not stop the others.
     */
    private void getTopShowsInfoFromSharedPref5(){

        // A missing key returns null rather than an empty set. The null checks below then skip
        // that field and leave its archive list unchanged, while the other fields are still
        // loaded.
        Set <String> httpUrlListSet5 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_FILE_URL5", null);
        Set <String> mediaIdSet5 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_MEDIA_ID5", null);
        Set <String> httpTitleSet5 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_TITLE5", null);
        Set <String> httpDescriptionSet5 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_DESCRIPTION5", null);
        Set <String> httpThumbnailSet5 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_THUMBNAIL_AND_TITLE_LINK5", null);

        Set <String> httpTotalVotesSet5 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VOTES5", null);
        Set <String> httpTotalCommentsSet5 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_COMMENTS5", null);


        List <String> httpUrlList5 = new ArrayList<>();
        List <String> httpUrlListMain5 = new ArrayList<>();
        if(httpUrlListSet5!= null) {
            // The set is copied into a list because a Set cannot be sorted and the set returned by
            // SharedPreferences must not be modified. The sort compares whole entries in plain
            // String order, prefix included, so "10~a" comes before "2~b". The prefix alone
            // decides the order, not the kept value.
            httpUrlList5.addAll(httpUrlListSet5);

            //set video file url
            Collections.sort(httpUrlList5);
            if (httpUrlList5 != null && !httpUrlList5.isEmpty()) {

                for (int i = 0; i < httpUrlList5.size(); i++) {

                    // Only the text between the first and second '~' is kept. For example,
                    // "3~clip~hd" yields "clip". An entry with no '~', or one like "3~", splits to
                    // a single field and is dropped, so this list ends up one shorter than the
                    // others.
                    if (httpUrlList5.get(i).split("~").length>1){
                        httpUrlListMain5.add(httpUrlList5.get(i).split("~")[1]);
                    }
                }
                // addAll appends to the shared list in Constants and keeps what is already there.
                // Calling this method a second time adds a second copy of each value.
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain5);


            }

        }

        List <String> mediaIdList = new ArrayList<>();
        List <String> mediaIdListMain = new ArrayList<>();
        if(mediaIdSet5!= null) {
            mediaIdList.addAll(mediaIdSet5);

            //set media id
            Collections.sort(mediaIdList);
            // Each field is sorted on its own. Entry i of the URL, media id, title and description
            // lists describes the same item only while every field stores the same prefix for that
            // item.
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {

                    if (mediaIdList.get(i).split("~").length>1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }

        List <String> httpTitleList5 = new ArrayList<>();
        List <String> httpTitleListMain5 = new ArrayList<>();
        if(httpTitleSet5!= null) {
            // The values come from a Set, so two identical full entries are held only once. Two
            // items with the same title survive only if their prefixes differ.
            httpTitleList5.addAll(httpTitleSet5);

            //set video title
            Collections.sort(httpTitleList5);
            if (httpTitleList5 != null && !httpTitleList5.isEmpty()) {

                for (int i = 0; i < httpTitleList5.size(); i++) {

                    if (httpTitleList5.get(i).split("~").length>1){
                        httpTitleListMain5.add(httpTitleList5.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoTitleList.addAll(httpTitleListMain5);


            }
        }

        List <String> httpDescriptionList5 = new ArrayList<>();
        List <String> httpDescriptionListMain5 = new ArrayList<>();
        if(httpDescriptionSet5!= null) {
            httpDescriptionList5.addAll(httpDescriptionSet5);

            //set video description
            Collections.sort(httpDescriptionList5);
            if (httpDescriptionList5 != null && !httpDescriptionList5.isEmpty()) {

                for (int i = 0; i < httpDescriptionList5.size(); i++) {

                    if (httpDescriptionList5.get(i).split("~").length>1){
                        httpDescriptionListMain5.add(httpDescriptionList5.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain5);
            }
        }

        if(httpThumbnailSet5!= null) {
            // Thumbnail entries are added as stored, with no sort and no '~' split. Their order is
            // the set's iteration order, and any prefix stays part of the value.
            Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoThumbnailList.addAll(httpThumbnailSet5);

        }

        List <String> httpTotalVotesList5 = new ArrayList<>();
        List <String> httpTotalVotesListMain5 = new ArrayList<>();
        if(httpTotalVotesSet5!= null) {
            httpTotalVotesList5.addAll(httpTotalVotesSet5);

            Collections.sort(httpTotalVotesList5);
            if (httpTotalVotesList5 != null && !httpTotalVotesList5.isEmpty()) {
                for (int i = 0; i < httpTotalVotesList5.size(); i++) {

                    if (httpTotalVotesList5.get(i).split("~").length>1){
                        httpTotalVotesListMain5.add(httpTotalVotesList5.get(i).split("~")[1]);
                    }
                }
            }

        }

        List <String> httpTotalCommentsList5 = new ArrayList<>();
        List <String> httpTotalCommentsListMain5 = new ArrayList<>();
        if(httpTotalCommentsSet5!= null) {
            httpTotalCommentsList5.addAll(httpTotalCommentsSet5);

            Collections.sort(httpTotalCommentsList5);
            if (httpTotalCommentsList5 != null && !httpTotalCommentsList5.isEmpty()) {
                for (int i = 0; i < httpTotalCommentsList5.size(); i++) {

                    if (httpTotalCommentsList5.get(i).split("~").length>1){
                        httpTotalCommentsListMain5.add(httpTotalCommentsList5.get(i).split("~")[1]);
                    }
                }
            }

        }
    }

    /**
     * Loads the TOP_SPORTS keys ending in 1 into Constants.ArchiveYouTubeVideo_sports1. It follows
     * the same rules as getTopShowsInfoFromSharedPref5: per-field sort, second '~' field kept,
     * thumbnails unsplit, and appending rather than replacing.
     */
    private void getTopSportsInfoFromSharedPref1(){

        Set <String> httpUrlListSet1 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_FILE_URL1", null);
        Set <String> mediaIdSet1 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_MEDIA_ID1", null);
        Set <String> httpTitleSet1 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_TITLE1", null);
        Set <String> httpDescriptionSet1 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_DESCRIPTION1", null);
        Set <String> httpThumbnailSet1 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_THUMBNAIL_AND_TITLE_LINK1", null);

        Set <String> httpTotalVotesSet1 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VOTES1", null);
        Set <String> httpTotalCommentsSet1 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_COMMENTS1", null);


        List <String> httpUrlList1 = new ArrayList<>();
        List <String> httpUrlListMain1 = new ArrayList<>();
        if(httpUrlListSet1!= null) {
            httpUrlList1.addAll(httpUrlListSet1);

            //set video file url
            Collections.sort(httpUrlList1);
            if (httpUrlList1 != null && !httpUrlList1.isEmpty()) {

                for (int i = 0; i < httpUrlList1.size(); i++) {

                    if (httpUrlList1.get(i).split("~").length>1){
                        httpUrlListMain1.add(httpUrlList1.get(i).split("~")[1]);
                    }
                }
                // Appends without clearing, so repeated calls grow this list.
                Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain1);


            }

        }

        List <String> mediaIdList = new ArrayList<>();
        List <String> mediaIdListMain = new ArrayList<>();
        if(mediaIdSet1!= null) {
            mediaIdList.addAll(mediaIdSet1);

            //set media id
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {

                    if (mediaIdList.get(i).split("~").length>1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }

        List <String> httpTitleList1 = new ArrayList<>();
        List <String> httpTitleListMain1 = new ArrayList<>();
        if(httpTitleSet1!= null) {
            httpTitleList1.addAll(httpTitleSet1);

            //set video title
            Collections.sort(httpTitleList1);
            if (httpTitleList1 != null && !httpTitleList1.isEmpty()) {

                for (int i = 0; i < httpTitleList1.size(); i++) {

                    if (httpTitleList1.get(i).split("~").length>1){
                        httpTitleListMain1.add(httpTitleList1.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoTitleList.addAll(httpTitleListMain1);

            }
        }

        List <String> httpDescriptionList1 = new ArrayList<>();
        List <String> httpDescriptionListMain1 = new ArrayList<>();
        if(httpDescriptionSet1!= null) {
            httpDescriptionList1.addAll(httpDescriptionSet1);

            //set video description
            Collections.sort(httpDescriptionList1);
            if (httpDescriptionList1 != null && !httpDescriptionList1.isEmpty()) {

                for (int i = 0; i < httpDescriptionList1.size(); i++) {

                    if (httpDescriptionList1.get(i).split("~").length>1){
                        httpDescriptionListMain1.add(httpDescriptionList1.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain1);
            }
        }

        if(httpThumbnailSet1!= null) {

            // Thumbnails keep their stored form and set order, as in the shows method.
            Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoThumbnailList.addAll(httpThumbnailSet1);

        }

        List <String> httpTotalVotesList1 = new ArrayList<>();
        List <String> httpTotalVotesListMain1 = new ArrayList<>();
        if(httpTotalVotesSet1!= null) {
            httpTotalVotesList1.addAll(httpTotalVotesSet1);

            Collections.sort(httpTotalVotesList1);
            if (httpTotalVotesList1 != null && !httpTotalVotesList1.isEmpty()) {
                for (int i = 0; i < httpTotalVotesList1.size(); i++) {

                    if (httpTotalVotesList1.get(i).split("~").length>1){
                        httpTotalVotesListMain1.add(httpTotalVotesList1.get(i).split("~")[1]);
                    }
                }
            }

        }

        List <String> httpTotalCommentsList1 = new ArrayList<>();
        List <String> httpTotalCommentsListMain1 = new ArrayList<>();
        if(httpTotalCommentsSet1!= null) {
            httpTotalCommentsList1.addAll(httpTotalCommentsSet1);

            Collections.sort(httpTotalCommentsList1);
            if (httpTotalCommentsList1 != null && !httpTotalCommentsList1.isEmpty()) {
                for (int i = 0; i < httpTotalCommentsList1.size(); i++) {

                    if (httpTotalCommentsList1.get(i).split("~").length>1){
                        httpTotalCommentsListMain1.add(httpTotalCommentsList1.get(i).split("~")[1]);
                    }
                }
            }

        }
    }

    /**
     * Loads the TOP_SPORTS keys ending in 2 into Constants.ArchiveYouTubeVideo_sports2. It uses
     * the same per-field sort, '~' split and append rules as the other loaders in this class.
     */
    private void getTopSportsInfoFromSharedPref2(){

        Set <String> httpUrlListSet2 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_FILE_URL2", null);
        Set <String> mediaIdSet2 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_MEDIA_ID2", null);
        Set <String> httpTitleSet2 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_TITLE2", null);
        Set <String> httpDescriptionSet2 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_DESCRIPTION2", null);
        Set <String> httpThumbnailSet2 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_THUMBNAIL_AND_TITLE_LINK2", null);

        Set <String> httpTotalVotesSet2 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VOTES2", null);
        Set <String> httpTotalCommentsSet2 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_COMMENTS2", null);


        List <String> httpUrlList2 = new ArrayList<>();
        List <String> httpUrlListMain2 = new ArrayList<>();
        if(httpUrlListSet2!= null) {
            httpUrlList2.addAll(httpUrlListSet2);

            //set video file url
            Collections.sort(httpUrlList2);
            if (httpUrlList2 != null && !httpUrlList2.isEmpty()) {

                for (int i = 0; i < httpUrlList2.size(); i++) {

                    if (httpUrlList2.get(i).split("~").length>1){
                        httpUrlListMain2.add(httpUrlList2.get(i).split("~")[1]);
                    }
                }
                // Appends without clearing, so repeated calls grow this list.
                Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain2);


            }

        }

        List <String> mediaIdList = new ArrayList<>();
        List <String> mediaIdListMain = new ArrayList<>();
        if(mediaIdSet2!= null) {
            mediaIdList.addAll(mediaIdSet2);

            //set media id
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {

                    if (mediaIdList.get(i).split("~").length>1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }

        List <String> httpTitleList2 = new ArrayList<>();
        List <String> httpTitleListMain2 = new ArrayList<>();
        if(httpTitleSet2!= null) {
            httpTitleList2.addAll(httpTitleSet2);

            //set video title
            Collections.sort(httpTitleList2);
            if (httpTitleList2 != null && !httpTitleList2.isEmpty()) {

                for (int i = 0; i < httpTitleList2.size(); i++) {

                    if (httpTitleList2.get(i).split("~").length>1){
                        httpTitleListMain2.add(httpTitleList2.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoTitleList.addAll(httpTitleListMain2);

            }
        }

        List <String> httpDescriptionList2 = new ArrayList<>();
        List <String> httpDescriptionListMain2 = new ArrayList<>();
        if(httpDescriptionSet2!= null) {
            httpDescriptionList2.addAll(httpDescriptionSet2);

            //set video description
            Collections.sort(httpDescriptionList2);
            if (httpDescriptionList2 != null && !httpDescriptionList2.isEmpty()) {

                for (int i = 0; i < httpDescriptionList2.size(); i++) {

                    if (httpDescriptionList2.get(i).split("~").length>1){
                        httpDescriptionListMain2.add(httpDescriptionList2.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain2);
            }
        }

        if(httpThumbnailSet2!= null) {

            // Thumbnails keep their stored form and set order, as in the shows method.
            Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoThumbnailList.addAll(httpThumbnailSet2);

        }

        List <String> httpTotalVotesList2 = new ArrayList<>();
        List <String> httpTotalVotesListMain2 = new ArrayList<>();
        if(httpTotalVotesSet2!= null) {
            httpTotalVotesList2.addAll(httpTotalVotesSet2);

            Collections.sort(httpTotalVotesList2);
            if (httpTotalVotesList2 != null && !httpTotalVotesList2.isEmpty()) {
                for (int i = 0; i < httpTotalVotesList2.size(); i++) {

                    if (httpTotalVotesList2.get(i).split("~").length>1){
                        httpTotalVotesListMain2.add(httpTotalVotesList2.get(i).split("~")[1]);
                    }
                }
            }

        }

        List <String> httpTotalCommentsList2 = new ArrayList<>();
        List <String> httpTotalCommentsListMain2 = new ArrayList<>();
        if(httpTotalCommentsSet2!= null) {
            httpTotalCommentsList2.addAll(httpTotalCommentsSet2);

            Collections.sort(httpTotalCommentsList2);
            if (httpTotalCommentsList2 != null && !httpTotalCommentsList2.isEmpty()) {
                for (int i = 0; i < httpTotalCommentsList2.size(); i++) {

                    if (httpTotalCommentsList2.get(i).split("~").length>1){
                        httpTotalCommentsListMain2.add(httpTotalCommentsList2.get(i).split("~")[1]);
                    }
                }
            }

        }
    }

    /**
     * Loads the TOP_SPORTS keys ending in 3 into Constants.ArchiveYouTubeVideo_sports3. It uses
     * the same per-field sort, '~' split and append rules as the other loaders in this class.
     */
    private void getTopSportsInfoFromSharedPref3(){

        Set <String> httpUrlListSet3 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_FILE_URL3", null);
        Set <String> mediaIdSet3 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_MEDIA_ID3", null);
        Set <String> httpTitleSet3 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_TITLE3", null);
        Set <String> httpDescriptionSet3 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_DESCRIPTION3", null);
        Set <String> httpThumbnailSet3 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_THUMBNAIL_AND_TITLE_LINK3", null);

        Set <String> httpTotalVotesSet3 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VOTES3", null);
        Set <String> httpTotalCommentsSet3 = preferencesForVersionNumber.getStringSet("TOP_SPORTS_COMMENTS3", null);


        List <String> httpUrlList3 = new ArrayList<>();
        List <String> httpUrlListMain3 = new ArrayList<>();
        if(httpUrlListSet3!= null) {
            httpUrlList3.addAll(httpUrlListSet3);

            //set video file url
            Collections.sort(httpUrlList3);
            if (httpUrlList3 != null && !httpUrlList3.isEmpty()) {

                for (int i = 0; i < httpUrlList3.size(); i++) {

                    if (httpUrlList3.get(i).split("~").length>1){
                        httpUrlListMain3.add(httpUrlList3.get(i).split("~")[1]);
                    }
                }
                // Appends without clearing, so repeated calls grow this list.
                Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain3);


            }

        }

        List <String> mediaIdList = new ArrayList<>();
        List <String> mediaIdListMain = new ArrayList<>();
        if(mediaIdSet3!= null) {
            mediaIdList.addAll(mediaIdSet3);

            //set media id
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {

                    if (mediaIdList.get(i).split("~").length>1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }

        List <String> httpTitleList3 = new ArrayList<>();
        List <String> httpTitleListMain3 = new ArrayList<>();
        if(httpTitleSet3!= null) {
            httpTitleList3.addAll(httpTitleSet3);

            //set video title
            Collections.sort(httpTitleList3);
            if (httpTitleList3 != null && !httpTitleList3.isEmpty()) {

                for (int i = 0; i < httpTitleList3.size(); i++) {

                    if (httpTitleList3.get(i).split("~").length>1){
                        httpTitleListMain3.add(httpTitleList3.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoTitleList.addAll(httpTitleListMain3);

            }
        }

        List <String> httpDescriptionList3 = new ArrayList<>();
        List <String> httpDescriptionListMain3 = new ArrayList<>();
        if(httpDescriptionSet3!= null) {
            httpDescriptionList3.addAll(httpDescriptionSet3);

            //set video description
            Collections.sort(httpDescriptionList3);
            if (httpDescriptionList3 != null && !httpDescriptionList3.isEmpty()) {

                for (int i = 0; i < httpDescriptionList3.size(); i++) {

                    if (httpDescriptionList3.get(i).split("~").length>1){
                        httpDescriptionListMain3.add(httpDescriptionList3.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain3);
            }
        }

        if(httpThumbnailSet3!= null) {

            // Thumbnails keep their stored form and set order, as in the shows method.
            Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoThumbnailList.addAll(httpThumbnailSet3);

        }

        List <String> httpTotalVotesList3 = new ArrayList<>();
        List <String> httpTotalVotesListMain3 = new ArrayList<>();
        if(httpTotalVotesSet3!= null) {
            httpTotalVotesList3.addAll(httpTotalVotesSet3);

            Collections.sort(httpTotalVotesList3);
            if (httpTotalVotesList3 != null && !httpTotalVotesList3.isEmpty()) {
                for (int i = 0; i < httpTotalVotesList3.size(); i++) {

                    if (httpTotalVotesList3.get(i).split("~").length>1){
                        httpTotalVotesListMain3.add(httpTotalVotesList3.get(i).split("~")[1]);
                    }
                }
            }

        }

        List <String> httpTotalCommentsList3 = new ArrayList<>();
        List <String> httpTotalCommentsListMain3 = new ArrayList<>();
        if(httpTotalCommentsSet3!= null) {
            httpTotalCommentsList3.addAll(httpTotalCommentsSet3);

            Collections.sort(httpTotalCommentsList3);
            if (httpTotalCommentsList3 != null && !httpTotalCommentsList3.isEmpty()) {
                for (int i = 0; i < httpTotalCommentsList3.size(); i++) {

                    if (httpTotalCommentsList3.get(i).split("~").length>1){
                        httpTotalCommentsListMain3.add(httpTotalCommentsList3.get(i).split("~")[1]);
                    }
                }
            }

        }
    }


}

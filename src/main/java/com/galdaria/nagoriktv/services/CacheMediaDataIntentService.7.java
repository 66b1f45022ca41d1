package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.SharedPreferences;
import com.galdaria.nagoriktv.utils.Constants;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

// Reads cached top-rated, offers and TV guide entries from shared preferences and copies them
// into the matching Constants lists. Stored entries have the form "<sortKey>~<value>".
public class CacheMediaDataIntentService extends IntentService {

    /**
     * Must be assigned before any loader method runs. Each one reads from it on its first line and
     * throws NullPointerException if it is still null.
     */
    SharedPreferences preferencesForVersionNumber;

//get top rate info from SharedPreference

    private void getTopRatedInfoFromSharedPref3() {

        //Get Media FileURL
        Set<String> fileUrlSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_FILE_URL3", null);
        //Get Media MediaID
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_RATE_MEDIA_ID3", null);
        //Get Media Title
        Set<String> videoTitleSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_TITLE3", null);
        //Get Media Description
        Set<String> videoDescriptionSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_DESCRIPTION3", null);
        //Get Media Thumbnail
        Set<String> thumbnailSet = preferencesForVersionNumber.getStringSet("TOP_RATE_THUMBNAIL_AND_TITLE_LINK3", null);
        //Get No. of total vote
        Set<String> totalVotesSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VOTES3", null);
        //Get No. of total comments
        Set<String> totalCommentsSet = preferencesForVersionNumber.getStringSet("TOP_RATE_COMMENTS3", null);

        //File Url
        List<String> httpUrlList = new ArrayList<>();
        // Holds the values with their sort prefix removed, in sorted order, so they can be
        // appended to the Constants list in one call.
        List<String> httpUrlListMain = new ArrayList<>();
        // A null set means the key was never stored, and the matching Constants list is left as it
        // is. An empty set also adds nothing.
        if (fileUrlSet != null) {
            // The set is copied into a list because Collections.sort needs a List. A Set has no
            // index order to sort.
            httpUrlList.addAll(fileUrlSet);
            // Preference string sets come back in no fixed order, so sorting on the "<sortKey>~"
            // prefix is what lines up index i of the URL, ID, title and description lists for the
            // same item. The sort is plain String order: "10~a" comes before "2~b", so keys only
            // sort numerically if they all have the same width.
            Collections.sort(httpUrlList);

            // The results are appended to static Constants lists, which nothing here clears, so
            // running a loader twice in the same process adds every entry a second time.
            if (httpUrlList != null && !httpUrlList.isEmpty()) {
                for (int i = 0; i < httpUrlList.size(); i++) {
                    // Only entries with a "~" followed by some text are kept. "5~" splits to just
                    // ["5"] because split drops trailing empty strings, so it is skipped. A
                    // skipped entry makes this list shorter than its siblings and shifts every
                    // later index by one.
                    if (httpUrlList.get(i).split("~").length > 1) {
                        // Only the field right after the first "~" is kept: "3~a~b" yields "a", so
                        // a value that itself contains "~" is cut short.
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);
                    }
                }

                //Add File Url to ArchiveYouTubeVideo_toprate3 List
                Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain);
            }

        }
        //File Url

        //MediaID
        List<String> mediaIdList = new ArrayList<>();
        // This set is sorted on its own. Its order matches the URL list only if both were stored
        // with the same sort key for the same item.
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

                //Add MediaID to ArchiveYouTubeVideo_toprate3 List
                Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }

        }
        //MediaID

        //Title
        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (videoTitleSet != null) {
            httpTitleList.addAll(videoTitleSet);
            Collections.sort(httpTitleList);

            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }

                //Add Title to ArchiveYouTubeVideo_toprate3 List
                Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoTitleList.addAll(httpTitleListMain);
            }
        }
        //Title

        //Description
        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (videoDescriptionSet != null) {
            httpDescriptionList.addAll(videoDescriptionSet);
            Collections.sort(httpDescriptionList);

            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }

                //Add Description to ArchiveYouTubeVideo_toprate3 List
                Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain);
            }
        }
        //Description

        //Thumbnail
        if (thumbnailSet != null) {

            //Add Thumbnail to ArchiveYouTubeVideo_toprate3 List
            Constants.ArchiveYouTubeVideo_toprate3.archiveYouTubeVideoThumbnailList.addAll(thumbnailSet);
        }
        //Thumbnail

        //Total Votes
        List<String> httpTotalVotesList = new ArrayList<>();
        List<String> httpTotalVotesListMain = new ArrayList<>();
        if (totalVotesSet != null) {
            httpTotalVotesList.addAll(totalVotesSet);
            Collections.sort(httpTotalVotesList);

            if (httpTotalVotesList != null && !httpTotalVotesList.isEmpty()) {
                for (int i = 0; i < httpTotalVotesList.size(); i++) {
                    if (httpTotalVotesList.get(i).split("~").length > 1) {
                        httpTotalVotesListMain.add(httpTotalVotesList.get(i).split("~")[1]);
                    }
                }
            }
        }
        //Total Votes

        //Total Comments
        List<String> httpTotalCommentsList = new ArrayList<>();
        List<String> httpTotalCommentsListMain = new ArrayList<>();
        if (totalCommentsSet != null) {
            httpTotalCommentsList.addAll(totalCommentsSet);
            Collections.sort(httpTotalCommentsList);

            if (httpTotalCommentsList != null && !httpTotalCommentsList.isEmpty()) {
                for (int i = 0; i < httpTotalCommentsList.size(); i++) {
                    if (httpTotalCommentsList.get(i).split("~").length > 1) {
                        httpTotalCommentsListMain.add(httpTotalCommentsList.get(i).split("~")[1]);
                    }
                }
            }
        }
        //Total Comments
    }

    /**
     * Same steps as getTopRatedInfoFromSharedPref3, reading the keys that end in "4" and filling
     * Constants.ArchiveYouTubeVideo_toprate4. A change to the decoding in one of these methods has
     * to be made in all of them, or the lists will be read differently.
     */
    private void getTopRatedInfoFromSharedPref4() {

        //Get Media FileURL
        Set<String> fileUrlSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_FILE_URL4", null);
        //Get Media MediaID
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_RATE_MEDIA_ID4", null);
        //Get Media Title
        Set<String> videoTitleSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_TITLE4", null);
        //Get Media Description
        Set<String> videoDescriptionSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_DESCRIPTION4", null);
        //Get Media Thumbnail
        Set<String> thumbnailSet = preferencesForVersionNumber.getStringSet("TOP_RATE_THUMBNAIL_AND_TITLE_LINK4", null);
        //Get No. of total vote
        Set<String> totalVotesSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VOTES4", null);
        //Get No. of total comments
        Set<String> totalCommentsSet = preferencesForVersionNumber.getStringSet("TOP_RATE_COMMENTS4", null);

        //File Url
        List<String> httpUrlList = new ArrayList<>();
        List<String> httpUrlListMain = new ArrayList<>();
        if (fileUrlSet != null) {
            httpUrlList.addAll(fileUrlSet);
            Collections.sort(httpUrlList);

            if (httpUrlList != null && !httpUrlList.isEmpty()) {
                for (int i = 0; i < httpUrlList.size(); i++) {
                    if (httpUrlList.get(i).split("~").length > 1) {
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);
                    }
                }

                //Add File Url to ArchiveYouTubeVideo_toprate4 List
                Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain);
            }

        }
        //File Url

        //MediaID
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

                //Add MediaID to ArchiveYouTubeVideo_toprate4 List
                Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }

        }
        //MediaID

        //Title
        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (videoTitleSet != null) {
            httpTitleList.addAll(videoTitleSet);
            Collections.sort(httpTitleList);

            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }

                //Add Title to ArchiveYouTubeVideo_toprate4 List
                Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoTitleList.addAll(httpTitleListMain);
            }
        }
        //Title

        //Description
        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (videoDescriptionSet != null) {
            httpDescriptionList.addAll(videoDescriptionSet);
            Collections.sort(httpDescriptionList);

            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }

                //Add Description to ArchiveYouTubeVideo_toprate4 List
                Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain);
            }
        }
        //Description

        //Thumbnail
        if (thumbnailSet != null) {

            //Add Thumbnail to ArchiveYouTubeVideo_toprate4 List
            Constants.ArchiveYouTubeVideo_toprate4.archiveYouTubeVideoThumbnailList.addAll(thumbnailSet);
        }
        //Thumbnail

        //Total Votes
        List<String> httpTotalVotesList = new ArrayList<>();
        List<String> httpTotalVotesListMain = new ArrayList<>();
        if (totalVotesSet != null) {
            httpTotalVotesList.addAll(totalVotesSet);
            Collections.sort(httpTotalVotesList);

            if (httpTotalVotesList != null && !httpTotalVotesList.isEmpty()) {
                for (int i = 0; i < httpTotalVotesList.size(); i++) {
                    if (httpTotalVotesList.get(i).split("~").length > 1) {
                        httpTotalVotesListMain.add(httpTotalVotesList.get(i).split("~")[1]);
                    }
                }
            }
        }
        //Total Votes

        //Total Comments
        List<String> httpTotalCommentsList = new ArrayList<>();
        List<String> httpTotalCommentsListMain = new ArrayList<>();
        if (totalCommentsSet != null) {
            httpTotalCommentsList.addAll(totalCommentsSet);
            Collections.sort(httpTotalCommentsList);

            if (httpTotalCommentsList != null && !httpTotalCommentsList.isEmpty()) {
                for (int i = 0; i < httpTotalCommentsList.size(); i++) {
                    if (httpTotalCommentsList.get(i).split("~").length > 1) {
                        httpTotalCommentsListMain.add(httpTotalCommentsList.get(i).split("~")[1]);
                    }
                }
            }
        }
        //Total Comments
    }

    /**
     * Same steps again for the keys that end in "5", filling
     * Constants.ArchiveYouTubeVideo_toprate5.
     */
    private void getTopRatedInfoFromSharedPref5() {

        //Get Media FileURL
        Set<String> fileUrlSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_FILE_URL5", null);
        //Get Media MediaID
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_RATE_MEDIA_ID5", null);
        //Get Media Title
        Set<String> videoTitleSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_TITLE5", null);
        //Get Media Description
        Set<String> videoDescriptionSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VIDEO_DESCRIPTION5", null);
        //Get Media Thumbnail
        Set<String> thumbnailSet = preferencesForVersionNumber.getStringSet("TOP_RATE_THUMBNAIL_AND_TITLE_LINK5", null);
        //Get No. of total vote
        Set<String> totalVotesSet = preferencesForVersionNumber.getStringSet("TOP_RATE_VOTES5", null);
        //Get No. of total comments
        Set<String> totalCommentsSet = preferencesForVersionNumber.getStringSet("TOP_RATE_COMMENTS5", null);

        //File Url
        List<String> httpUrlList = new ArrayList<>();
        List<String> httpUrlListMain = new ArrayList<>();
        if (fileUrlSet != null) {
            httpUrlList.addAll(fileUrlSet);
            Collections.sort(httpUrlList);

            if (httpUrlList != null && !httpUrlList.isEmpty()) {
                for (int i = 0; i < httpUrlList.size(); i++) {
                    if (httpUrlList.get(i).split("~").length > 1) {
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);
                    }
                }

                //Add File Url to ArchiveYouTubeVideo_toprate5 List
                Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain);
            }

        }
        //File Url

        //MediaID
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

                //Add MediaID to ArchiveYouTubeVideo_toprate5 List
                Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }

        }
        //MediaID

        //Title
        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (videoTitleSet != null) {
            httpTitleList.addAll(videoTitleSet);
            Collections.sort(httpTitleList);

            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }

                //Add Title to ArchiveYouTubeVideo_toprate5 List
                Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoTitleList.addAll(httpTitleListMain);
            }
        }
        //Title

        //Description
        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (videoDescriptionSet != null) {
            httpDescriptionList.addAll(videoDescriptionSet);
            Collections.sort(httpDescriptionList);

            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }

                //Add Description to ArchiveYouTubeVideo_toprate5 List
                Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain);
            }
        }
        //Description

        //Thumbnail
        if (thumbnailSet != null) {

            //Add Thumbnail to ArchiveYouTubeVideo_toprate5 List
            Constants.ArchiveYouTubeVideo_toprate5.archiveYouTubeVideoThumbnailList.addAll(thumbnailSet);
        }
        //Thumbnail

        //Total Votes
        List<String> httpTotalVotesList = new ArrayList<>();
        List<String> httpTotalVotesListMain = new ArrayList<>();
        if (totalVotesSet != null) {
            httpTotalVotesList.addAll(totalVotesSet);
            Collections.sort(httpTotalVotesList);

            if (httpTotalVotesList != null && !httpTotalVotesList.isEmpty()) {
                for (int i = 0; i < httpTotalVotesList.size(); i++) {
                    if (httpTotalVotesList.get(i).split("~").length > 1) {
                        httpTotalVotesListMain.add(httpTotalVotesList.get(i).split("~")[1]);
                    }
                }
            }
        }
        //Total Votes

        //Total Comments
        List<String> httpTotalCommentsList = new ArrayList<>();
        List<String> httpTotalCommentsListMain = new ArrayList<>();
        if (totalCommentsSet != null) {
            httpTotalCommentsList.addAll(totalCommentsSet);
            Collections.sort(httpTotalCommentsList);

            if (httpTotalCommentsList != null && !httpTotalCommentsList.isEmpty()) {
                for (int i = 0; i < httpTotalCommentsList.size(); i++) {
                    if (httpTotalCommentsList.get(i).split("~").length > 1) {
                        httpTotalCommentsListMain.add(httpTotalCommentsList.get(i).split("~")[1]);
                    }
                }
            }
        }
        //Total Comments
    }

//get top rate info from SharedPreference

////////////////////////////////////////Offers////////////////////////////////////////////
    //get Offers info from SharedPreference

    private void getOffersInfoFromSharedPref() {

        //Get Media FileURL
        Set<String> fileUrlSet = preferencesForVersionNumber.getStringSet("OFFERS_VIDEO_FILE_URL", null);
        //Get Media MediaID
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("OFFERS_MEDIA", null);
        //Get Media Title
        Set<String> videoTitleSet = preferencesForVersionNumber.getStringSet("OFFERS_VIDEO_TITLE", null);
        //Get Media Description
        Set<String> videoDescriptionSet = preferencesForVersionNumber.getStringSet("OFFERS_VIDEO_DESCRIPTION", null);
        //Get Media Thumbnail
        Set<String> thumbnailSet = preferencesForVersionNumber.getStringSet("offersThumbnail", null);

        //File Url
        List<String> httpUrlList = new ArrayList<>();
        // Same decoding as the top-rated loaders, but the results go to Constants.Offers. The keys
        // differ: media IDs come from "OFFERS_MEDIA" and thumbnails from "offersThumbnail", and
        // both names must match the stored keys exactly.
        List<String> httpUrlListMain = new ArrayList<>();
        if (fileUrlSet != null) {
            httpUrlList.addAll(fileUrlSet);
            Collections.sort(httpUrlList);

            if (httpUrlList != null && !httpUrlList.isEmpty()) {
                for (int i = 0; i < httpUrlList.size(); i++) {
                    if (httpUrlList.get(i).split("~").length > 1) {
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);
                    }
                }

                //Add File Url to httpUrlList
                Constants.Offers.httpUrlList.addAll(httpUrlListMain);
            }

        }
        //File Url

        //MediaID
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

                //Add MediaID to offersMediaIdList
                Constants.Offers.offersMediaIdList.addAll(mediaIdListMain);
            }

        }
        //MediaID

        //Title
        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (videoTitleSet != null) {
            httpTitleList.addAll(videoTitleSet);
            Collections.sort(httpTitleList);

            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }

                //Add Title to httpTitleList
                Constants.Offers.httpTitleList.addAll(httpTitleListMain);
            }
        }
        //Title

        //Description
        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (videoDescriptionSet != null) {
            httpDescriptionList.addAll(videoDescriptionSet);
            Collections.sort(httpDescriptionList);

            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }

                //Add Description to httpDescriptionList
                Constants.Offers.httpDescriptionList.addAll(httpDescriptionListMain);
            }
        }
        //Description

        //Thumbnail
        if (thumbnailSet != null) {

            //Add Thumbnail to httpThumbnailList
            Constants.Offers.httpThumbnailList.addAll(thumbnailSet);
        }
        //Thumbnail

    }

    //get Offers info from SharedPreference

    private void getTVGuideInfoFromSharedPref() {
        // Loads the guide one day at a time, from Saturday through Friday. What each day reads is
        // decided inside those methods.
        getSaturdayProgramInfo();
        getSundayProgramInfo();
        getMondayProgramInfo();
        getTuesdayProgramInfo();
        getWednesdayProgramInfo();
        getThursdayProgramInfo();
        getFridayProgramInfo();
    }
}

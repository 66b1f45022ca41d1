package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.SharedPreferences;
import com.galdaria.nagoriktv.utils.Constants;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Loads cached top-news video data from shared preferences into the static lists held in
 * Constants. Each getTopNewsInfoFromSharedPrefN reads the keys ending in N and fills
 * Constants.ArchiveYouTubeVideo_newsN. The four methods differ only in that digit.
 */
public class CacheMediaDataIntentService extends IntentService {
    /**
     * Every string set below is read from this field. It must be assigned before any
     * getTopNewsInfoFromSharedPref method runs, or the first getStringSet call throws a
     * NullPointerException.
     */
    SharedPreferences preferencesForVersionNumber;

    /**
     * Fills the ArchiveYouTubeVideo_news2 lists from the keys ending in "2". For a missing key,
     * getStringSet returns the null default, and the matching target list is left untouched.
     * Target lists are appended to here and never cleared.
     */
    private void getTopNewsInfoFromSharedPref2() {
        // A stored set has no order, so each entry carries its own sort prefix before '~'. Index i
        // in the url, media id, title and description lists points to the same video only when
        // every key holds the same set of prefixes.
        Set<String> fileUrlSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_FILE_URL2", null);
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_MEDIA_ID2", null);
        Set<String> videoTitleSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_TITLE2", null);
        Set<String> videoDescriptionSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_DESCRIPTION2", null);
        Set<String> thumbnailSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_THUMBNAIL_AND_TITLE_LINK2", null);
        Set<String> totalVotesSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VOTES2", null);
        Set<String> totalCommentsSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_COMMENTS2", null);


        // Entries are sorted by the prefix before '~'; only the value after it is kept
        List<String> httpUrlList = new ArrayList<String>();
        List<String> httpUrlListMain = new ArrayList<String>();
        // The set returned by getStringSet must not be modified, so it is copied into a list
        // before sorting.
        if(fileUrlSet != null){
            httpUrlList.addAll(fileUrlSet);
            // The sort compares whole strings as text, so numeric prefixes order by character. For
            // example, "10~x" sorts before "2~y", and "9~z" sorts after both.
            Collections.sort(httpUrlList);
            if(httpUrlList != null && !httpUrlList.isEmpty()){
                for (int i=0; i<httpUrlList.size() ; i++){
                    // Entries with no '~' are skipped. split also drops trailing empty pieces, so
                    // "4~" has length 1 and is skipped as well. For "4~a~b" only "a" is kept, and
                    // anything after a second '~' is lost.
                    if(httpUrlList.get(i).split("~").length > 1){
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);

                    }
                }
                // This runs only for a present, non-empty set. The stripped values are added after
                // whatever the list already holds.
                Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain);
            }

        }
        List<String> mediaIdList = new ArrayList<String>();
        List<String> mediaIdListMain = new ArrayList<String>();
        if(mediaIdSet != null){
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);
            if(mediaIdList != null && !mediaIdList.isEmpty()){
                for (int i=0; i<mediaIdList.size() ; i++){
                    if(mediaIdList.get(i).split("~").length > 1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }

                }
                Constants.ArchiveYouTubeVideo_news2.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }
        List<String> httpTitleList = new ArrayList<String>();
        List<String> httpTitleListMain = new ArrayList<String>();
        if(videoTitleSet != null){
            httpTitleList.addAll(videoTitleSet);
            Collections.sort(httpTitleList);
            if(httpTitleList != null && !httpTitleList.isEmpty()){
                for (int i=0; i<httpTitleList.size() ; i++){
                    if(httpTitleList.get(i).split("~").length > 1){
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoTitleList.addAll(httpTitleListMain);
            }
        }
        List<String> httpDescriptionList = new ArrayList<String>();
        List<String> httpDescriptionListMain = new ArrayList<String>();
        if(videoDescriptionSet != null){
            httpDescriptionList.addAll(videoDescriptionSet);
            Collections.sort(httpDescriptionList);
            if(httpDescriptionList != null && !httpDescriptionList.isEmpty()){
                for (int i=0; i<httpDescriptionList.size() ; i++){
                    if(httpDescriptionList.get(i).split("~").length > 1){
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }

                }
                Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain);
            }
        }

        // Thumbnail entries are copied exactly as stored: unsorted, with their prefix kept, in the
        // set's own iteration order.
        if(thumbnailSet != null){
            Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoThumbnailList.addAll(thumbnailSet);
        }
        List<String> httpTotalVotesList = new ArrayList<String>();
        List<String> httpTotalVotesListMain = new ArrayList<String>();
        // Vote entries are sorted and stripped with the same prefix rule into a local list.
        if(totalVotesSet != null){
            httpTotalVotesList.addAll(totalVotesSet);
            Collections.sort(httpTotalVotesList);
            if(httpTotalVotesList != null && !httpTotalVotesList.isEmpty()){
                for (int i=0; i<httpTotalVotesList.size() ; i++){
                    if(httpTotalVotesList.get(i).split("~").length > 1){
                        httpTotalVotesListMain.add(httpTotalVotesList.get(i).split("~")[1]);
                    }

                }
            }
        }
        List<String> httpTotalCommentsList = new ArrayList<String>();
        List<String> httpTotalCommentsListMain = new ArrayList<String>();
        // Comment entries are sorted and stripped with the same prefix rule into a local list.
        if(totalCommentsSet != null){
            httpTotalCommentsList.addAll(totalCommentsSet);
            Collections.sort(httpTotalCommentsList);
            if(httpTotalCommentsList != null && !httpTotalCommentsList.isEmpty()){
                for (int i=0; i<httpTotalCommentsList.size() ; i++){
                    if(httpTotalCommentsList.get(i).split("~").length > 1){
                        httpTotalCommentsListMain.add(httpTotalCommentsList.get(i).split("~")[1]);
                    }

                }
            }
        }
    }

    /**
     * Same steps as getTopNewsInfoFromSharedPref2, for the keys ending in "3" and the
     * ArchiveYouTubeVideo_news3 lists. A missing key leaves its list unchanged, and present values
     * are appended.
     */
    private void getTopNewsInfoFromSharedPref3() {
        Set<String> fileUrlSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_FILE_URL3", null);
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_MEDIA_ID3", null);
        Set<String> videoTitleSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_TITLE3", null);
        Set<String> videoDescriptionSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_DESCRIPTION3", null);
        Set<String> thumbnailSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_THUMBNAIL_AND_TITLE_LINK3", null);
        Set<String> totalVotesSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VOTES3", null);
        Set<String> totalCommentsSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_COMMENTS3", null);


        // Entries are sorted by the prefix before '~'; only the value after it is kept
        List<String> httpUrlList = new ArrayList<String>();
        List<String> httpUrlListMain = new ArrayList<String>();
        if(fileUrlSet != null){
            httpUrlList.addAll(fileUrlSet);
            // Text ordering applies here too: "10~" comes before "2~".
            Collections.sort(httpUrlList);
            if(httpUrlList != null && !httpUrlList.isEmpty()){
                for (int i=0; i<httpUrlList.size() ; i++){
                    // An entry is kept only if a non-empty piece follows its first '~'.
                    if(httpUrlList.get(i).split("~").length > 1){
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain);
            }

        }
        List<String> mediaIdList = new ArrayList<String>();
        List<String> mediaIdListMain = new ArrayList<String>();
        if(mediaIdSet != null){
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);
            if(mediaIdList != null && !mediaIdList.isEmpty()){
                for (int i=0; i<mediaIdList.size() ; i++){
                    if(mediaIdList.get(i).split("~").length > 1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }

                }
                Constants.ArchiveYouTubeVideo_news3.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }
        List<String> httpTitleList = new ArrayList<String>();
        List<String> httpTitleListMain = new ArrayList<String>();
        if(videoTitleSet != null){
            httpTitleList.addAll(videoTitleSet);
            Collections.sort(httpTitleList);
            if(httpTitleList != null && !httpTitleList.isEmpty()){
                for (int i=0; i<httpTitleList.size() ; i++){
                    if(httpTitleList.get(i).split("~").length > 1){
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoTitleList.addAll(httpTitleListMain);
            }
        }
        List<String> httpDescriptionList = new ArrayList<String>();
        List<String> httpDescriptionListMain = new ArrayList<String>();
        if(videoDescriptionSet != null){
            httpDescriptionList.addAll(videoDescriptionSet);
            Collections.sort(httpDescriptionList);
            if(httpDescriptionList != null && !httpDescriptionList.isEmpty()){
                for (int i=0; i<httpDescriptionList.size() ; i++){
                    if(httpDescriptionList.get(i).split("~").length > 1){
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }

                }
                Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain);
            }
        }

        // Thumbnails are added unsorted and with their prefix kept, unlike the other keys.
        if(thumbnailSet != null){
            Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoThumbnailList.addAll(thumbnailSet);
        }
        List<String> httpTotalVotesList = new ArrayList<String>();
        List<String> httpTotalVotesListMain = new ArrayList<String>();
        if(totalVotesSet != null){
            httpTotalVotesList.addAll(totalVotesSet);
            Collections.sort(httpTotalVotesList);
            if(httpTotalVotesList != null && !httpTotalVotesList.isEmpty()){
                for (int i=0; i<httpTotalVotesList.size() ; i++){
                    if(httpTotalVotesList.get(i).split("~").length > 1){
                        httpTotalVotesListMain.add(httpTotalVotesList.get(i).split("~")[1]);
                    }

                }
            }
        }
        List<String> httpTotalCommentsList = new ArrayList<String>();
        List<String> httpTotalCommentsListMain = new ArrayList<String>();
        if(totalCommentsSet != null){
            httpTotalCommentsList.addAll(totalCommentsSet);
            Collections.sort(httpTotalCommentsList);
            if(httpTotalCommentsList != null && !httpTotalCommentsList.isEmpty()){
                for (int i=0; i<httpTotalCommentsList.size() ; i++){
                    if(httpTotalCommentsList.get(i).split("~").length > 1){
                        httpTotalCommentsListMain.add(httpTotalCommentsList.get(i).split("~")[1]);
                    }

                }
            }
        }
    }

    /**
     * Same steps as getTopNewsInfoFromSharedPref2, for the keys ending in "4" and the
     * ArchiveYouTubeVideo_news4 lists. A missing key leaves its list unchanged, and present values
     * are appended.
     */
    private void getTopNewsInfoFromSharedPref4() {
        Set<String> fileUrlSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_FILE_URL4", null);
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_MEDIA_ID4", null);
        Set<String> videoTitleSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_TITLE4", null);
        Set<String> videoDescriptionSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_DESCRIPTION4", null);
        Set<String> thumbnailSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_THUMBNAIL_AND_TITLE_LINK4", null);
        Set<String> totalVotesSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VOTES4", null);
        Set<String> totalCommentsSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_COMMENTS4", null);


        // Entries are sorted by the prefix before '~'; only the value after it is kept
        List<String> httpUrlList = new ArrayList<String>();
        List<String> httpUrlListMain = new ArrayList<String>();
        if(fileUrlSet != null){
            httpUrlList.addAll(fileUrlSet);
            // Text ordering applies here too: "10~" comes before "2~".
            Collections.sort(httpUrlList);
            if(httpUrlList != null && !httpUrlList.isEmpty()){
                for (int i=0; i<httpUrlList.size() ; i++){
                    // An entry is kept only if a non-empty piece follows its first '~'.
                    if(httpUrlList.get(i).split("~").length > 1){
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain);
            }

        }
        List<String> mediaIdList = new ArrayList<String>();
        List<String> mediaIdListMain = new ArrayList<String>();
        if(mediaIdSet != null){
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);
            if(mediaIdList != null && !mediaIdList.isEmpty()){
                for (int i=0; i<mediaIdList.size() ; i++){
                    if(mediaIdList.get(i).split("~").length > 1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }

                }
                Constants.ArchiveYouTubeVideo_news4.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }
        List<String> httpTitleList = new ArrayList<String>();
        List<String> httpTitleListMain = new ArrayList<String>();
        if(videoTitleSet != null){
            httpTitleList.addAll(videoTitleSet);
            Collections.sort(httpTitleList);
            if(httpTitleList != null && !httpTitleList.isEmpty()){
                for (int i=0; i<httpTitleList.size() ; i++){
                    if(httpTitleList.get(i).split("~").length > 1){
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoTitleList.addAll(httpTitleListMain);
            }
        }
        List<String> httpDescriptionList = new ArrayList<String>();
        List<String> httpDescriptionListMain = new ArrayList<String>();
        if(videoDescriptionSet != null){
            httpDescriptionList.addAll(videoDescriptionSet);
            Collections.sort(httpDescriptionList);
            if(httpDescriptionList != null && !httpDescriptionList.isEmpty()){
                for (int i=0; i<httpDescriptionList.size() ; i++){
                    if(httpDescriptionList.get(i).split("~").length > 1){
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }

                }
                Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain);
            }
        }

        // Thumbnails are added unsorted and with their prefix kept, unlike the other keys.
        if(thumbnailSet != null){
            Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoThumbnailList.addAll(thumbnailSet);
        }
        List<String> httpTotalVotesList = new ArrayList<String>();
        List<String> httpTotalVotesListMain = new ArrayList<String>();
        if(totalVotesSet != null){
            httpTotalVotesList.addAll(totalVotesSet);
            Collections.sort(httpTotalVotesList);
            if(httpTotalVotesList != null && !httpTotalVotesList.isEmpty()){
                for (int i=0; i<httpTotalVotesList.size() ; i++){
                    if(httpTotalVotesList.get(i).split("~").length > 1){
                        httpTotalVotesListMain.add(httpTotalVotesList.get(i).split("~")[1]);
                    }

                }
            }
        }
        List<String> httpTotalCommentsList = new ArrayList<String>();
        List<String> httpTotalCommentsListMain = new ArrayList<String>();
        if(totalCommentsSet != null){
            httpTotalCommentsList.addAll(totalCommentsSet);
            Collections.sort(httpTotalCommentsList);
            if(httpTotalCommentsList != null && !httpTotalCommentsList.isEmpty()){
                for (int i=0; i<httpTotalCommentsList.size() ; i++){
                    if(httpTotalCommentsList.get(i).split("~").length > 1){
                        httpTotalCommentsListMain.add(httpTotalCommentsList.get(i).split("~")[1]);
                    }

                }
            }
        }
    }

    /**
     * Same steps as getTopNewsInfoFromSharedPref2, for the keys ending in "5" and the
     * ArchiveYouTubeVideo_news5 lists. A missing key leaves its list unchanged, and present values
     * are appended.
     */
    private void getTopNewsInfoFromSharedPref5() {
        Set<String> fileUrlSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_FILE_URL5", null);
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_MEDIA_ID5", null);
        Set<String> videoTitleSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_TITLE5", null);
        Set<String> videoDescriptionSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_DESCRIPTION5", null);
        Set<String> thumbnailSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_THUMBNAIL_AND_TITLE_LINK5", null);
        Set<String> totalVotesSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_VOTES5", null);
        Set<String> totalCommentsSet = preferencesForVersionNumber.getStringSet("TOP_NEWS_COMMENTS5", null);


        // Entries are sorted by the prefix before '~'; only the value after it is kept
        List<String> httpUrlList = new ArrayList<String>();
        List<String> httpUrlListMain = new ArrayList<String>();
        if(fileUrlSet != null){
            httpUrlList.addAll(fileUrlSet);
            // Text ordering applies here too: "10~" comes before "2~".
            Collections.sort(httpUrlList);
            if(httpUrlList != null && !httpUrlList.isEmpty()){
                for (int i=0; i<httpUrlList.size() ; i++){
                    // An entry is kept only if a non-empty piece follows its first '~'.
                    if(httpUrlList.get(i).split("~").length > 1){
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain);
            }

        }
        List<String> mediaIdList = new ArrayList<String>();
        List<String> mediaIdListMain = new ArrayList<String>();
        if(mediaIdSet != null){
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);
            if(mediaIdList != null && !mediaIdList.isEmpty()){
                for (int i=0; i<mediaIdList.size() ; i++){
                    if(mediaIdList.get(i).split("~").length > 1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }

                }
                Constants.ArchiveYouTubeVideo_news5.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }
        List<String> httpTitleList = new ArrayList<String>();
        List<String> httpTitleListMain = new ArrayList<String>();
        if(videoTitleSet != null){
            httpTitleList.addAll(videoTitleSet);
            Collections.sort(httpTitleList);
            if(httpTitleList != null && !httpTitleList.isEmpty()){
                for (int i=0; i<httpTitleList.size() ; i++){
                    if(httpTitleList.get(i).split("~").length > 1){
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoTitleList.addAll(httpTitleListMain);
            }
        }
        List<String> httpDescriptionList = new ArrayList<String>();
        List<String> httpDescriptionListMain = new ArrayList<String>();
        if(videoDescriptionSet != null){
            httpDescriptionList.addAll(videoDescriptionSet);
            Collections.sort(httpDescriptionList);
            if(httpDescriptionList != null && !httpDescriptionList.isEmpty()){
                for (int i=0; i<httpDescriptionList.size() ; i++){
                    if(httpDescriptionList.get(i).split("~").length > 1){
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }

                }
                Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain);
            }
        }

        // Thumbnails are added unsorted and with their prefix kept, unlike the other keys.
        if(thumbnailSet != null){
            Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoThumbnailList.addAll(thumbnailSet);
        }
        List<String> httpTotalVotesList = new ArrayList<String>();
        List<String> httpTotalVotesListMain = new ArrayList<String>();
        if(totalVotesSet != null){
            httpTotalVotesList.addAll(totalVotesSet);
            Collections.sort(httpTotalVotesList);
            if(httpTotalVotesList != null && !httpTotalVotesList.isEmpty()){
                for (int i=0; i<httpTotalVotesList.size() ; i++){
                    if(httpTotalVotesList.get(i).split("~").length > 1){
                        httpTotalVotesListMain.add(httpTotalVotesList.get(i).split("~")[1]);
                    }

                }
            }
        }
        List<String> httpTotalCommentsList = new ArrayList<String>();
        List<String> httpTotalCommentsListMain = new ArrayList<String>();
        if(totalCommentsSet != null){
            httpTotalCommentsList.addAll(totalCommentsSet);
            Collections.sort(httpTotalCommentsList);
            if(httpTotalCommentsList != null && !httpTotalCommentsList.isEmpty()){
                for (int i=0; i<httpTotalCommentsList.size() ; i++){
                    if(httpTotalCommentsList.get(i).split("~").length > 1){
                        httpTotalCommentsListMain.add(httpTotalCommentsList.get(i).split("~")[1]);
                    }

                }
            }
        }
    }

}

package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.SharedPreferences;
import com.galdaria.nagoriktv.utils.Constants;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * IntentService whose four getTopShowsInfoFromSharedPrefN methods read stored string sets for the
 * top shows and copy them into the lists of Constants.ArchiveYouTubeVideo_showsN, where N is the
 * same digit that ends each preference key.
 */
public class CacheMediaDataIntentService extends IntentService {

    /**
     * Must be assigned before any getTopShowsInfoFromSharedPrefN runs, because each one reads from
     * it on its first line and would throw if it were still null.
     */
    SharedPreferences preferencesForVersionNumber;

    /**
     * Reads the keys ending in "1" and fills Constants.ArchiveYouTubeVideo_shows1. Each field is
     * parsed from its own set, so entry i of one list lines up with entry i of another only while
     * both sets sort to the same key order and every entry carries a value after "~".
     */
    private void getTopShowsInfoFromSharedPref1(){

        // getStringSet returns null when a key is absent, and each block below checks for that and
        // skips only its own field, so one missing key does not stop the others. Because the
        // values come back as sets, identical "key~value" strings were already merged into one
        // before they reach here.
        Set<String> topShowsVideoFileUrlSet1 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_FILE_URL1", null);
        Set<String> topShowsVideoMediaIdSet1 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_MEDIA_ID1", null);
        Set<String> topShowsVideoTitleSet1 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_TITLE1", null);
        Set<String> topShowsVideoDescriptionSet1 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_DESCRIPTION1", null);
        Set<String> topShowsVideoThumbnailSet1 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_THUMBNAIL_AND_TITLE_LINK1", null);
        Set<String> topShowsTotalVotesSet1 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VOTES1", null);
        Set<String> topShowsTotalCommentsSet1 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_COMMENTS1", null);

        //entries are stored as "key~value": sort them, then keep the part after "~"
        List<String> topShowsVideoFileUrlList1 = new ArrayList<>();
        List<String> topShowsVideoFileUrlList1Main = new ArrayList<>();
        if (topShowsVideoFileUrlSet1 != null) {
            // getStringSet hands back a set the caller must not modify, so its entries are copied
            // into a fresh list and only that copy is sorted.
            topShowsVideoFileUrlList1.addAll(topShowsVideoFileUrlSet1);
            // A stored set has no stable iteration order, so sorting is what fixes the order of
            // the output. It compares whole strings, so numeric keys sort as text: "1~a", "10~b",
            // "2~c" come out as a, b, c, with "10" ahead of "2".
            Collections.sort(topShowsVideoFileUrlList1);
            // An empty stored set ends here with nothing added, the same outcome as a missing key.
            if (topShowsVideoFileUrlList1 != null && !topShowsVideoFileUrlList1.isEmpty()) {
                for (int i = 0; i < topShowsVideoFileUrlList1.size(); i++) {
                    // Only entries with text after the first "~" are kept. "5" and "5~" are
                    // dropped because split discards trailing empty strings, "~a" keeps "a", and
                    // "5~a~b" keeps only "a", losing everything after the second "~".
                    if (topShowsVideoFileUrlList1.get(i).split("~").length > 1) {
                        topShowsVideoFileUrlList1Main.add(topShowsVideoFileUrlList1.get(i).split("~")[1]);
                    }
                }
                // Appends to the shared list without clearing it first, so each call of this
                // method adds its values again after whatever the list already holds. A missing
                // key or an empty stored set leaves the target list untouched.
                Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoFileUrlList.addAll(topShowsVideoFileUrlList1Main);
            }
        }

        List<String> topShowsVideoMediaIdList1 = new ArrayList<>();
        List<String> topShowsVideoMediaIdList1Main = new ArrayList<>();
        if (topShowsVideoMediaIdSet1 != null) {
            topShowsVideoMediaIdList1.addAll(topShowsVideoMediaIdSet1);
            Collections.sort(topShowsVideoMediaIdList1);
            if (topShowsVideoMediaIdList1 != null && !topShowsVideoMediaIdList1.isEmpty()) {
                for (int i = 0; i < topShowsVideoMediaIdList1.size(); i++) {
                    if (topShowsVideoMediaIdList1.get(i).split("~").length > 1) {
                        topShowsVideoMediaIdList1Main.add(topShowsVideoMediaIdList1.get(i).split("~")[1]);
                    }
                }
                // Media ids follow the same rules as the file URLs: sorted by their full
                // "key~value" text, cut at the first "~", appended without clearing.
                Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeMediaIdList.addAll(topShowsVideoMediaIdList1Main);
            }
        }

        List<String> topShowsVideoTitleList1 = new ArrayList<>();
        List<String> topShowsVideoTitleList1Main = new ArrayList<>();
        if (topShowsVideoTitleSet1 != null) {
            topShowsVideoTitleList1.addAll(topShowsVideoTitleSet1);
            Collections.sort(topShowsVideoTitleList1);
            if (topShowsVideoTitleList1 != null && !topShowsVideoTitleList1.isEmpty()) {
                for (int i = 0; i < topShowsVideoTitleList1.size(); i++) {
                    if (topShowsVideoTitleList1.get(i).split("~").length > 1) {
                        topShowsVideoTitleList1Main.add(topShowsVideoTitleList1.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoTitleList.addAll(topShowsVideoTitleList1Main);
            }
        }

        List<String> topShowsVideoDescriptionList1 = new ArrayList<>();
        List<String> topShowsVideoDescriptionList1Main = new ArrayList<>();
        if (topShowsVideoDescriptionSet1 != null) {
            topShowsVideoDescriptionList1.addAll(topShowsVideoDescriptionSet1);
            Collections.sort(topShowsVideoDescriptionList1);
            if (topShowsVideoDescriptionList1 != null && !topShowsVideoDescriptionList1.isEmpty()) {
                for (int i = 0; i < topShowsVideoDescriptionList1.size(); i++) {
                    if (topShowsVideoDescriptionList1.get(i).split("~").length > 1) {
                        topShowsVideoDescriptionList1Main.add(topShowsVideoDescriptionList1.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList.addAll(topShowsVideoDescriptionList1Main);
            }
        }

        //this shared preference is the only exception: it is not sorted and is assigned directly
        if (topShowsVideoThumbnailSet1 != null) {
            // The set is passed through as it is, so its entries keep the set's own iteration
            // order and any "~" inside them stays in place.
            Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoThumbnailList.addAll(topShowsVideoThumbnailSet1);
        }

        List<String> topShowsTotalVotesList1 = new ArrayList<>();
        List<String> topShowsTotalVotesList1Main = new ArrayList<>();
        // Votes are parsed into a list local to this method with the same sort and split rules, so
        // entries without a value after "~" are dropped here too.
        if (topShowsTotalVotesSet1 != null) {
            topShowsTotalVotesList1.addAll(topShowsTotalVotesSet1);
            Collections.sort(topShowsTotalVotesList1);
            if (topShowsTotalVotesList1 != null && !topShowsTotalVotesList1.isEmpty()) {
                for (int i = 0; i < topShowsTotalVotesList1.size(); i++) {
                    if (topShowsTotalVotesList1.get(i).split("~").length > 1) {
                        topShowsTotalVotesList1Main.add(topShowsTotalVotesList1.get(i).split("~")[1]);
                    }
                }
            }
        }

        List<String> topShowsTotalCommentsList1 = new ArrayList<>();
        List<String> topShowsTotalCommentsList1Main = new ArrayList<>();
        // Comments follow the same parsing as the votes and also stay in a list local to this
        // method.
        if (topShowsTotalCommentsSet1 != null) {
            topShowsTotalCommentsList1.addAll(topShowsTotalCommentsSet1);
            Collections.sort(topShowsTotalCommentsList1);
            if (topShowsTotalCommentsList1 != null && !topShowsTotalCommentsList1.isEmpty()) {
                for (int i = 0; i < topShowsTotalCommentsList1.size(); i++) {
                    if (topShowsTotalCommentsList1.get(i).split("~").length > 1) {
                        topShowsTotalCommentsList1Main.add(topShowsTotalCommentsList1.get(i).split("~")[1]);
                    }
                }
            }
        }
    }

    /**
     * Same steps as getTopShowsInfoFromSharedPref1, reading the keys ending in "2" and filling
     * Constants.ArchiveYouTubeVideo_shows2.
     */
    private void getTopShowsInfoFromSharedPref2(){

        Set<String> topShowsVideoFileUrlSet2 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_FILE_URL2", null);
        Set<String> topShowsVideoMediaIdSet2 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_MEDIA_ID2", null);
        Set<String> topShowsVideoTitleSet2 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_TITLE2", null);
        Set<String> topShowsVideoDescriptionSet2 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_DESCRIPTION2", null);
        Set<String> topShowsVideoThumbnailSet2 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_THUMBNAIL_AND_TITLE_LINK2", null);
        Set<String> topShowsTotalVotesSet2 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VOTES2", null);
        Set<String> topShowsTotalCommentsSet2 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_COMMENTS2", null);

        List<String> topShowsVideoFileUrlList2 = new ArrayList<>();
        List<String> topShowsVideoFileUrlList2Main = new ArrayList<>();
        if (topShowsVideoFileUrlSet2 != null) {
            topShowsVideoFileUrlList2.addAll(topShowsVideoFileUrlSet2);
            // Sorted copy for the same reasons as in getTopShowsInfoFromSharedPref1: the stored
            // set has no fixed order and must not be modified.
            Collections.sort(topShowsVideoFileUrlList2);
            if (topShowsVideoFileUrlList2 != null && !topShowsVideoFileUrlList2.isEmpty()) {
                for (int i = 0; i < topShowsVideoFileUrlList2.size(); i++) {
                    if (topShowsVideoFileUrlList2.get(i).split("~").length > 1) {
                        topShowsVideoFileUrlList2Main.add(topShowsVideoFileUrlList2.get(i).split("~")[1]);
                    }
                }
                // Appends without clearing, so values from an earlier call stay in front of these.
                Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoFileUrlList.addAll(topShowsVideoFileUrlList2Main);
            }
        }

        List<String> topShowsVideoMediaIdList2 = new ArrayList<>();
        List<String> topShowsVideoMediaIdList2Main = new ArrayList<>();
        if (topShowsVideoMediaIdSet2 != null) {
            topShowsVideoMediaIdList2.addAll(topShowsVideoMediaIdSet2);
            Collections.sort(topShowsVideoMediaIdList2);
            if (topShowsVideoMediaIdList2 != null && !topShowsVideoMediaIdList2.isEmpty()) {
                for (int i = 0; i < topShowsVideoMediaIdList2.size(); i++) {
                    if (topShowsVideoMediaIdList2.get(i).split("~").length > 1) {
                        topShowsVideoMediaIdList2Main.add(topShowsVideoMediaIdList2.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeMediaIdList.addAll(topShowsVideoMediaIdList2Main);
            }
        }

        List<String> topShowsVideoTitleList2 = new ArrayList<>();
        List<String> topShowsVideoTitleList2Main = new ArrayList<>();
        if (topShowsVideoTitleSet2 != null) {
            topShowsVideoTitleList2.addAll(topShowsVideoTitleSet2);
            Collections.sort(topShowsVideoTitleList2);
            if (topShowsVideoTitleList2 != null && !topShowsVideoTitleList2.isEmpty()) {
                for (int i = 0; i < topShowsVideoTitleList2.size(); i++) {
                    if (topShowsVideoTitleList2.get(i).split("~").length > 1) {
                        topShowsVideoTitleList2Main.add(topShowsVideoTitleList2.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoTitleList.addAll(topShowsVideoTitleList2Main);
            }
        }

        List<String> topShowsVideoDescriptionList2 = new ArrayList<>();
        List<String> topShowsVideoDescriptionList2Main = new ArrayList<>();
        if (topShowsVideoDescriptionSet2 != null) {
            topShowsVideoDescriptionList2.addAll(topShowsVideoDescriptionSet2);
            Collections.sort(topShowsVideoDescriptionList2);
            if (topShowsVideoDescriptionList2 != null && !topShowsVideoDescriptionList2.isEmpty()) {
                for (int i = 0; i < topShowsVideoDescriptionList2.size(); i++) {
                    if (topShowsVideoDescriptionList2.get(i).split("~").length > 1) {
                        topShowsVideoDescriptionList2Main.add(topShowsVideoDescriptionList2.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoDescriptionList.addAll(topShowsVideoDescriptionList2Main);
            }
        }

        //this shared preference is the only exception: it is not sorted and is assigned directly
        if (topShowsVideoThumbnailSet2 != null) {
            // Passed through unsorted and unsplit, in the set's own iteration order.
            Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoThumbnailList.addAll(topShowsVideoThumbnailSet2);
        }

        List<String> topShowsTotalVotesList2 = new ArrayList<>();
        List<String> topShowsTotalVotesList2Main = new ArrayList<>();
        if (topShowsTotalVotesSet2 != null) {
            topShowsTotalVotesList2.addAll(topShowsTotalVotesSet2);
            Collections.sort(topShowsTotalVotesList2);
            if (topShowsTotalVotesList2 != null && !topShowsTotalVotesList2.isEmpty()) {
                for (int i = 0; i < topShowsTotalVotesList2.size(); i++) {
                    if (topShowsTotalVotesList2.get(i).split("~").length > 1) {
                        topShowsTotalVotesList2Main.add(topShowsTotalVotesList2.get(i).split("~")[1]);
                    }
                }
            }
        }

        List<String> topShowsTotalCommentsList2 = new ArrayList<>();
        List<String> topShowsTotalCommentsList2Main = new ArrayList<>();
        if (topShowsTotalCommentsSet2 != null) {
            topShowsTotalCommentsList2.addAll(topShowsTotalCommentsSet2);
            Collections.sort(topShowsTotalCommentsList2);
            if (topShowsTotalCommentsList2 != null && !topShowsTotalCommentsList2.isEmpty()) {
                for (int i = 0; i < topShowsTotalCommentsList2.size(); i++) {
                    if (topShowsTotalCommentsList2.get(i).split("~").length > 1) {
                        topShowsTotalCommentsList2Main.add(topShowsTotalCommentsList2.get(i).split("~")[1]);
                    }
                }
            }
        }
    }

    /**
     * Same steps as getTopShowsInfoFromSharedPref1, reading the keys ending in "3" and filling
     * Constants.ArchiveYouTubeVideo_shows3.
     */
    private void getTopShowsInfoFromSharedPref3(){

        Set<String> topShowsVideoFileUrlSet3 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_FILE_URL3", null);
        Set<String> topShowsVideoMediaIdSet3 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_MEDIA_ID3", null);
        Set<String> topShowsVideoTitleSet3 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_TITLE3", null);
        Set<String> topShowsVideoDescriptionSet3 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_DESCRIPTION3", null);
        Set<String> topShowsVideoThumbnailSet3 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_THUMBNAIL_AND_TITLE_LINK3", null);
        Set<String> topShowsTotalVotesSet3 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VOTES3", null);
        Set<String> topShowsTotalCommentsSet3 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_COMMENTS3", null);

        List<String> topShowsVideoFileUrlList3 = new ArrayList<>();
        List<String> topShowsVideoFileUrlList3Main = new ArrayList<>();
        if (topShowsVideoFileUrlSet3 != null) {
            topShowsVideoFileUrlList3.addAll(topShowsVideoFileUrlSet3);
            // Sorted copy, since the stored set has no fixed order and must not be modified; keys
            // compare as text, so "10" sorts before "2".
            Collections.sort(topShowsVideoFileUrlList3);
            if (topShowsVideoFileUrlList3 != null && !topShowsVideoFileUrlList3.isEmpty()) {
                for (int i = 0; i < topShowsVideoFileUrlList3.size(); i++) {
                    if (topShowsVideoFileUrlList3.get(i).split("~").length > 1) {
                        topShowsVideoFileUrlList3Main.add(topShowsVideoFileUrlList3.get(i).split("~")[1]);
                    }
                }
                // Appends without clearing, so values from an earlier call stay in front of these.
                Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoFileUrlList.addAll(topShowsVideoFileUrlList3Main);
            }
        }

        List<String> topShowsVideoMediaIdList3 = new ArrayList<>();
        List<String> topShowsVideoMediaIdList3Main = new ArrayList<>();
        if (topShowsVideoMediaIdSet3 != null) {
            topShowsVideoMediaIdList3.addAll(topShowsVideoMediaIdSet3);
            Collections.sort(topShowsVideoMediaIdList3);
            if (topShowsVideoMediaIdList3 != null && !topShowsVideoMediaIdList3.isEmpty()) {
                for (int i = 0; i < topShowsVideoMediaIdList3.size(); i++) {
                    if (topShowsVideoMediaIdList3.get(i).split("~").length > 1) {
                        topShowsVideoMediaIdList3Main.add(topShowsVideoMediaIdList3.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeMediaIdList.addAll(topShowsVideoMediaIdList3Main);
            }
        }

        List<String> topShowsVideoTitleList3 = new ArrayList<>();
        List<String> topShowsVideoTitleList3Main = new ArrayList<>();
        if (topShowsVideoTitleSet3 != null) {
            topShowsVideoTitleList3.addAll(topShowsVideoTitleSet3);
            Collections.sort(topShowsVideoTitleList3);
            if (topShowsVideoTitleList3 != null && !topShowsVideoTitleList3.isEmpty()) {
                for (int i = 0; i < topShowsVideoTitleList3.size(); i++) {
                    if (topShowsVideoTitleList3.get(i).split("~").length > 1) {
                        topShowsVideoTitleList3Main.add(topShowsVideoTitleList3.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoTitleList.addAll(topShowsVideoTitleList3Main);
            }
        }

        List<String> topShowsVideoDescriptionList3 = new ArrayList<>();
        List<String> topShowsVideoDescriptionList3Main = new ArrayList<>();
        if (topShowsVideoDescriptionSet3 != null) {
            topShowsVideoDescriptionList3.addAll(topShowsVideoDescriptionSet3);
            Collections.sort(topShowsVideoDescriptionList3);
            if (topShowsVideoDescriptionList3 != null && !topShowsVideoDescriptionList3.isEmpty()) {
                for (int i = 0; i < topShowsVideoDescriptionList3.size(); i++) {
                    if (topShowsVideoDescriptionList3.get(i).split("~").length > 1) {
                        topShowsVideoDescriptionList3Main.add(topShowsVideoDescriptionList3.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoDescriptionList.addAll(topShowsVideoDescriptionList3Main);
            }
        }

        //this shared preference is the only exception: it is not sorted and is assigned directly
        if (topShowsVideoThumbnailSet3 != null) {
            // Passed through unsorted and unsplit, in the set's own iteration order.
            Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoThumbnailList.addAll(topShowsVideoThumbnailSet3);
        }

        List<String> topShowsTotalVotesList3 = new ArrayList<>();
        List<String> topShowsTotalVotesList3Main = new ArrayList<>();
        if (topShowsTotalVotesSet3 != null) {
            topShowsTotalVotesList3.addAll(topShowsTotalVotesSet3);
            Collections.sort(topShowsTotalVotesList3);
            if (topShowsTotalVotesList3 != null && !topShowsTotalVotesList3.isEmpty()) {
                for (int i = 0; i < topShowsTotalVotesList3.size(); i++) {
                    if (topShowsTotalVotesList3.get(i).split("~").length > 1) {
                        topShowsTotalVotesList3Main.add(topShowsTotalVotesList3.get(i).split("~")[1]);
                    }
                }
            }
        }

        List<String> topShowsTotalCommentsList3 = new ArrayList<>();
        List<String> topShowsTotalCommentsList3Main = new ArrayList<>();
        if (topShowsTotalCommentsSet3 != null) {
            topShowsTotalCommentsList3.addAll(topShowsTotalCommentsSet3);
            Collections.sort(topShowsTotalCommentsList3);
            if (topShowsTotalCommentsList3 != null && !topShowsTotalCommentsList3.isEmpty()) {
                for (int i = 0; i < topShowsTotalCommentsList3.size(); i++) {
                    if (topShowsTotalCommentsList3.get(i).split("~").length > 1) {
                        topShowsTotalCommentsList3Main.add(topShowsTotalCommentsList3.get(i).split("~")[1]);
                    }
                }
            }
        }
    }

    /**
     * Same steps as getTopShowsInfoFromSharedPref1, reading the keys ending in "4" and filling
     * Constants.ArchiveYouTubeVideo_shows4.
     */
    private void getTopShowsInfoFromSharedPref4(){

        Set<String> topShowsVideoFileUrlSet4 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_FILE_URL4", null);
        Set<String> topShowsVideoMediaIdSet4 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_MEDIA_ID4", null);
        Set<String> topShowsVideoTitleSet4 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_TITLE4", null);
        Set<String> topShowsVideoDescriptionSet4 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VIDEO_DESCRIPTION4", null);
        Set<String> topShowsVideoThumbnailSet4 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_THUMBNAIL_AND_TITLE_LINK4", null);
        Set<String> topShowsTotalVotesSet4 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_VOTES4", null);
        Set<String> topShowsTotalCommentsSet4 = preferencesForVersionNumber.getStringSet("TOP_SHOWS_COMMENTS4", null);

        List<String> topShowsVideoFileUrlList4 = new ArrayList<>();
        List<String> topShowsVideoFileUrlList4Main = new ArrayList<>();
        if (topShowsVideoFileUrlSet4 != null) {
            topShowsVideoFileUrlList4.addAll(topShowsVideoFileUrlSet4);
            // Sorted copy, since the stored set has no fixed order and must not be modified; keys
            // compare as text, so "10" sorts before "2".
            Collections.sort(topShowsVideoFileUrlList4);
            if (topShowsVideoFileUrlList4 != null && !topShowsVideoFileUrlList4.isEmpty()) {
                for (int i = 0; i < topShowsVideoFileUrlList4.size(); i++) {
                    if (topShowsVideoFileUrlList4.get(i).split("~").length > 1) {
                        topShowsVideoFileUrlList4Main.add(topShowsVideoFileUrlList4.get(i).split("~")[1]);
                    }
                }
                // Appends without clearing, so values from an earlier call stay in front of these.
                Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoFileUrlList.addAll(topShowsVideoFileUrlList4Main);
            }
        }

        List<String> topShowsVideoMediaIdList4 = new ArrayList<>();
        List<String> topShowsVideoMediaIdList4Main = new ArrayList<>();
        if (topShowsVideoMediaIdSet4 != null) {
            topShowsVideoMediaIdList4.addAll(topShowsVideoMediaIdSet4);
            Collections.sort(topShowsVideoMediaIdList4);
            if (topShowsVideoMediaIdList4 != null && !topShowsVideoMediaIdList4.isEmpty()) {
                for (int i = 0; i < topShowsVideoMediaIdList4.size(); i++) {
                    if (topShowsVideoMediaIdList4.get(i).split("~").length > 1) {
                        topShowsVideoMediaIdList4Main.add(topShowsVideoMediaIdList4.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeMediaIdList.addAll(topShowsVideoMediaIdList4Main);
            }
        }

        List<String> topShowsVideoTitleList4 = new ArrayList<>();
        List<String> topShowsVideoTitleList4Main = new ArrayList<>();
        if (topShowsVideoTitleSet4 != null) {
            topShowsVideoTitleList4.addAll(topShowsVideoTitleSet4);
            Collections.sort(topShowsVideoTitleList4);
            if (topShowsVideoTitleList4 != null && !topShowsVideoTitleList4.isEmpty()) {
                for (int i = 0; i < topShowsVideoTitleList4.size(); i++) {
                    if (topShowsVideoTitleList4.get(i).split("~").length > 1) {
                        topShowsVideoTitleList4Main.add(topShowsVideoTitleList4.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoTitleList.addAll(topShowsVideoTitleList4Main);
            }
        }

        List<String> topShowsVideoDescriptionList4 = new ArrayList<>();
        List<String> topShowsVideoDescriptionList4Main = new ArrayList<>();
        if (topShowsVideoDescriptionSet4 != null) {
            topShowsVideoDescriptionList4.addAll(topShowsVideoDescriptionSet4);
            Collections.sort(topShowsVideoDescriptionList4);
            if (topShowsVideoDescriptionList4 != null && !topShowsVideoDescriptionList4.isEmpty()) {
                for (int i = 0; i < topShowsVideoDescriptionList4.size(); i++) {
                    if (topShowsVideoDescriptionList4.get(i).split("~").length > 1) {
                        topShowsVideoDescriptionList4Main.add(topShowsVideoDescriptionList4.get(i).split("~")[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoDescriptionList.addAll(topShowsVideoDescriptionList4Main);
            }
        }

        //this shared preference is the only exception: it is not sorted and is assigned directly
        if (topShowsVideoThumbnailSet4 != null) {
            // Passed through unsorted and unsplit, in the set's own iteration order.
            Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoThumbnailList.addAll(topShowsVideoThumbnailSet4);
        }

        List<String> topShowsTotalVotesList4 = new ArrayList<>();
        List<String> topShowsTotalVotesList4Main = new ArrayList<>();
        if (topShowsTotalVotesSet4 != null) {
            topShowsTotalVotesList4.addAll(topShowsTotalVotesSet4);
            Collections.sort(topShowsTotalVotesList4);
            if (topShowsTotalVotesList4 != null && !topShowsTotalVotesList4.isEmpty()) {
                for (int i = 0; i < topShowsTotalVotesList4.size(); i++) {
                    if (topShowsTotalVotesList4.get(i).split("~").length > 1) {
                        topShowsTotalVotesList4Main.add(topShowsTotalVotesList4.get(i).split("~")[1]);
                    }
                }
            }
        }

        List<String> topShowsTotalCommentsList4 = new ArrayList<>();
        List<String> topShowsTotalCommentsList4Main = new ArrayList<>();
        if (topShowsTotalCommentsSet4 != null) {
            topShowsTotalCommentsList4.addAll(topShowsTotalCommentsSet4);
            Collections.sort(topShowsTotalCommentsList4);
            if (topShowsTotalCommentsList4 != null && !topShowsTotalCommentsList4.isEmpty()) {
                for (int i = 0; i < topShowsTotalCommentsList4.size(); i++) {
                    if (topShowsTotalCommentsList4.get(i).split("~").length > 1) {
                        topShowsTotalCommentsList4Main.add(topShowsTotalCommentsList4.get(i).split("~")[1]);
                    }
                }
            }
        }
    }
}

package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import com.galdaria.nagoriktv.tasks.OffersTaskAsync;
import com.galdaria.nagoriktv.tasks.TVGuideTaskAsync;
import com.galdaria.nagoriktv.tasks.TopNewsTaskAsync;
import com.galdaria.nagoriktv.tasks.TopRatedTaskAsync;
import com.galdaria.nagoriktv.tasks.TopShowsTaskAsync;
import com.galdaria.nagoriktv.tasks.TopSportsTaskAsync;
import com.galdaria.nagoriktv.utils.Constants;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Service that starts background tasks to fetch catalog pages of ten items for news, shows, sports
 * and top rated, plus offers and the TV guide. It also reads cached news back from shared
 * preferences. Each get method only starts its task and returns at once; the work runs on an
 * AsyncTask executor.
 */
public class CacheMediaDataIntentService extends IntentService {
    /**
     * Must be set before getTopNewsInfoFromSharedPref1 runs, since that method reads every key
     * from it.
     */
    SharedPreferences preferencesForVersionNumber;

    public void getTopNewsDetails5() {
        // Page 5 of the News category at ten items per page, so it covers items 41 to 50.
        final String topNews_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=5&_pageSize=10&categoryName=News";
        TopNewsTaskAsync topNewsTaskAsync = new TopNewsTaskAsync(CacheMediaDataIntentService.this, topNews_url, 5);
        // Below Honeycomb, execute() already runs tasks in a pool. From Honeycomb on it runs them
        // one at a time, so the thread pool is named here to let this request run alongside the
        // others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topNewsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topNewsTaskAsync.execute();
    }

    /**
     * The last constructor argument repeats the page number in the URL; keep both the same when
     * changing the page.
     */
    public void getTopShowsDetails1() {
        final String topShows_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=10&categoryName=Shows";
        TopShowsTaskAsync topShowsTaskAsync = new TopShowsTaskAsync(CacheMediaDataIntentService.this, topShows_url, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topShowsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topShowsTaskAsync.execute();
    }

    public void getTopShowsDetails2() {
        final String topShows_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=2&_pageSize=10&categoryName=Shows";
        TopShowsTaskAsync topShowsTaskAsync = new TopShowsTaskAsync(CacheMediaDataIntentService.this, topShows_url, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topShowsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topShowsTaskAsync.execute();
    }

    public void getTopShowsDetails3() {
        final String topShows_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=3&_pageSize=10&categoryName=Shows";
        TopShowsTaskAsync topShowsTaskAsync = new TopShowsTaskAsync(CacheMediaDataIntentService.this, topShows_url, 3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topShowsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topShowsTaskAsync.execute();
    }

    public void getTopShowsDetails4() {
        final String topShows_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=4&_pageSize=10&categoryName=Shows";
        TopShowsTaskAsync topShowsTaskAsync = new TopShowsTaskAsync(CacheMediaDataIntentService.this, topShows_url, 4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topShowsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topShowsTaskAsync.execute();
    }

    public void getTopShowsDetails5() {
        final String topShows_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=5&_pageSize=10&categoryName=Shows";
        TopShowsTaskAsync topShowsTaskAsync = new TopShowsTaskAsync(CacheMediaDataIntentService.this, topShows_url, 5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topShowsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topShowsTaskAsync.execute();
    }

    public void getTopSportsDetails1() {
        final String topSports_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=10&categoryName=Sports";
        TopSportsTaskAsync topSportsTaskAsync = new TopSportsTaskAsync(CacheMediaDataIntentService.this, topSports_url, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topSportsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topSportsTaskAsync.execute();
    }

    public void getTopSportsDetails2() {
        final String topSports_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=2&_pageSize=10&categoryName=Sports";
        TopSportsTaskAsync topSportsTaskAsync = new TopSportsTaskAsync(CacheMediaDataIntentService.this, topSports_url, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topSportsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topSportsTaskAsync.execute();
    }

    public void getTopSportsDetails3() {
        final String topSports_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=3&_pageSize=10&categoryName=Sports";
        TopSportsTaskAsync topSportsTaskAsync = new TopSportsTaskAsync(CacheMediaDataIntentService.this, topSports_url, 3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topSportsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topSportsTaskAsync.execute();
    }

    public void getTopSportsDetails4() {
        final String topSports_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=4&_pageSize=10&categoryName=Sports";
        TopSportsTaskAsync topSportsTaskAsync = new TopSportsTaskAsync(CacheMediaDataIntentService.this, topSports_url, 4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topSportsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topSportsTaskAsync.execute();
    }

    public void getTopSportsDetails5() {
        final String topSports_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=5&_pageSize=10&categoryName=Sports";
        TopSportsTaskAsync topSportsTaskAsync = new TopSportsTaskAsync(CacheMediaDataIntentService.this, topSports_url, 5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topSportsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topSportsTaskAsync.execute();
    }

    public void getTopRatedDetails1() {
        // This endpoint takes no category. Pages are ten items each, so page 1 covers items 1 to
        // 10.
        final String topRated_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=1&_pageSize=10";
        TopRatedTaskAsync topRatedTaskAsync = new TopRatedTaskAsync(CacheMediaDataIntentService.this, topRated_url, 1);
        // Top rated pages go to the serial executor, so they run one after another in the order
        // these methods are called. On Honeycomb and later they share that one queue with every
        // plain execute() in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topRatedTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRatedTaskAsync.execute();
    }

    public void getTopRatedDetails2() {
        final String topRated_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=2&_pageSize=10";
        TopRatedTaskAsync topRatedTaskAsync = new TopRatedTaskAsync(CacheMediaDataIntentService.this, topRated_url, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topRatedTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRatedTaskAsync.execute();
    }

    public void getTopRatedDetails3() {
        final String topRated_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=3&_pageSize=10";
        TopRatedTaskAsync topRatedTaskAsync = new TopRatedTaskAsync(CacheMediaDataIntentService.this, topRated_url, 3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topRatedTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRatedTaskAsync.execute();
    }

    public void getTopRatedDetails4() {
        final String topRated_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=4&_pageSize=10";
        TopRatedTaskAsync topRatedTaskAsync = new TopRatedTaskAsync(CacheMediaDataIntentService.this, topRated_url, 4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topRatedTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRatedTaskAsync.execute();
    }

    public void getTopRatedDetails5() {
        final String topRated_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=5&_pageSize=10";
        TopRatedTaskAsync topRatedTaskAsync = new TopRatedTaskAsync(CacheMediaDataIntentService.this, topRated_url, 5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topRatedTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRatedTaskAsync.execute();
    }

    public void getOffersDetails() {
        // Only page 1 of the offers is requested, and no page size is given.
        final String offers_url = "http://media-catalog.example:80/api/NagorikOffer/GetAllNagorikOffersByCategory?page=1&categoryName=shows";
        OffersTaskAsync offersTaskAsync = new OffersTaskAsync(CacheMediaDataIntentService.this, offers_url);
        // 11 is the API level of HONEYCOMB, so this is the same check as in the other methods.
        if (Build.VERSION.SDK_INT >= 11)
            offersTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            offersTaskAsync.execute();
    }


    /**
     * Requests the guide from the endpoint for the next seven days, counted from today's date.
     */
    public void getTVGuideDetails() {
        // The pattern gives a zero-padded year-month-day string in the device's default time zone
        // and locale, so "today" is the local calendar day.
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final Date today = Calendar.getInstance().getTime();
        final String strCurrentDate = df.format(today);
        final String url = "http://media-catalog.example:80/api/TVProgramGuide/GetNext7DaysTVProgramsFrom?date=" + strCurrentDate;

        final TVGuideTaskAsync tvGuideTaskAsync = new TVGuideTaskAsync(CacheMediaDataIntentService.this, url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            tvGuideTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            tvGuideTaskAsync.execute();
    }

    /**
     * Reads the cached top news entries from shared preferences. Stored values have the form
     * "key~value"; they are sorted and the part after "~" is added to the news archive lists.
     */
    private void getTopNewsInfoFromSharedPref1() {
        // getStringSet returns null when the key is absent. Each block below checks for that and
        // leaves its list untouched. The returned Set must not be modified, so it is copied into a
        // list before sorting.
        Set<String> sharePreferenceSetNews1_fileUrl = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_FILE_URL1", null);
        Set<String> sharePreferenceSetNews1_mediaId = preferencesForVersionNumber.getStringSet("TOP_NEWS_MEDIA_ID1", null);
        Set<String> sharePreferenceSetNews1_videoTitle = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_TITLE1", null);
        Set<String> sharePreferenceSetNews1_videoDescription = preferencesForVersionNumber.getStringSet("TOP_NEWS_VIDEO_DESCRIPTION1", null);
        Set<String> sharePreferenceSetNews1_youtubeThumbnailandLinkVideo = preferencesForVersionNumber.getStringSet("TOPNEWSTHUMBNAILANDTITLELINK1", null);
        Set<String> sharePreferenceSetNews1_totalVotes = preferencesForVersionNumber.getStringSet("TOP_NEWS_VOTES1", null);
        Set<String> sharePreferenceSetNews1_comments = preferencesForVersionNumber.getStringSet("TOP_NEWS_COMMENTS1", null);

        final List<String> sharePreferenceList1_fileUrl = new ArrayList<String>();
        final List<String> sharePreferenceList1_fileUrlMain = new ArrayList<String>();
        if (sharePreferenceSetNews1_fileUrl != null) {
            sharePreferenceList1_fileUrl.addAll(sharePreferenceSetNews1_fileUrl);
            // A Set has no order, so each field is sorted by its whole string, and so by the part
            // before "~", to line up entries of the separate lists by index. The sort is plain
            // String order, so the lists line up only if every field uses the same prefixes.
            Collections.sort(sharePreferenceList1_fileUrl);
            if (sharePreferenceList1_fileUrl != null && !sharePreferenceList1_fileUrl.isEmpty()) {
                String[] splittedValues = null;
                for (int i = 0; i < sharePreferenceList1_fileUrl.size(); i++) {
                    // split takes a regex, but "~" has no special meaning in one. "3~Title" gives
                    // ["3", "Title"] and keeps "Title". "3~a~b" keeps only "a". "3~" and "3" give
                    // one piece, since trailing empty pieces are dropped, so they add nothing and
                    // leave this list shorter than the others.
                    splittedValues = sharePreferenceList1_fileUrl.get(i).split("~");
                    if (splittedValues != null && splittedValues.length > 1) {
                        sharePreferenceList1_fileUrlMain.add(splittedValues[1]);
                    }
                }
                // addAll appends to the shared list and keeps what it already holds, so running
                // this again adds the same entries a second time.
                Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.addAll(sharePreferenceList1_fileUrlMain);
            }
        }

        final List<String> sharePreferenceList1_mediaId = new ArrayList<String>();
        final List<String> sharePreferenceList1_mediaIdMain = new ArrayList<String>();
        if (sharePreferenceSetNews1_mediaId != null) {
            sharePreferenceList1_mediaId.addAll(sharePreferenceSetNews1_mediaId);
            Collections.sort(sharePreferenceList1_mediaId);
            if (sharePreferenceList1_mediaId != null && !sharePreferenceList1_mediaId.isEmpty()) {
                String[] splittedValues = null;
                for (int i = 0; i < sharePreferenceList1_mediaId.size(); i++) {
                    splittedValues = sharePreferenceList1_mediaId.get(i).split("~");
                    if (splittedValues != null && splittedValues.length > 1) {
                        sharePreferenceList1_mediaIdMain.add(splittedValues[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_news1.archiveYouTubeMediaIdList.addAll(sharePreferenceList1_mediaIdMain);
            }
        }

        final List<String> sharePreferenceList1_videoTitle = new ArrayList<String>();
        final List<String> sharePreferenceList1_videoTitleMain = new ArrayList<String>();
        if (sharePreferenceSetNews1_videoTitle != null) {
            sharePreferenceList1_videoTitle.addAll(sharePreferenceSetNews1_videoTitle);
            Collections.sort(sharePreferenceList1_videoTitle);
            if (sharePreferenceList1_videoTitle != null && !sharePreferenceList1_videoTitle.isEmpty()) {
                String[] splittedValues = null;
                for (int i = 0; i < sharePreferenceList1_videoTitle.size(); i++) {
                    splittedValues = sharePreferenceList1_videoTitle.get(i).split("~");
                    if (splittedValues != null && splittedValues.length > 1) {
                        sharePreferenceList1_videoTitleMain.add(splittedValues[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoTitleList.addAll(sharePreferenceList1_videoTitleMain);
            }
        }


        final List<String> sharePreferenceList1_videoDescription = new ArrayList<String>();
        final List<String> sharePreferenceList1_videoDescriptionMain = new ArrayList<String>();
        if (sharePreferenceSetNews1_videoDescription != null) {
            sharePreferenceList1_videoDescription.addAll(sharePreferenceSetNews1_videoDescription);
            Collections.sort(sharePreferenceList1_videoDescription);
            if (sharePreferenceList1_videoDescription != null && !sharePreferenceList1_videoDescription.isEmpty()) {
                String[] splittedValues = null;
                for (int i = 0; i < sharePreferenceList1_videoDescription.size(); i++) {
                    splittedValues = sharePreferenceList1_videoDescription.get(i).split("~");
                    if (splittedValues != null && splittedValues.length > 1) {
                        sharePreferenceList1_videoDescriptionMain.add(splittedValues[1]);
                    }
                }
                Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoDescriptionList.addAll(sharePreferenceList1_videoDescriptionMain);
            }
        }

        // Thumbnail entries are added straight from the Set, not sorted and not split. They keep
        // any "~" prefix and follow the Set's own order, not the order of the sorted lists above.
        if (sharePreferenceSetNews1_youtubeThumbnailandLinkVideo != null) {
            Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoThumbnailList.addAll(sharePreferenceSetNews1_youtubeThumbnailandLinkVideo);
        }

        final List<String> sharePreferenceList1_comments = new ArrayList<String>();
        final List<String> sharePreferenceList1_commentsMain = new ArrayList<String>();
        if (sharePreferenceSetNews1_totalVotes != null) {
            sharePreferenceList1_comments.addAll(sharePreferenceSetNews1_totalVotes);
            Collections.sort(sharePreferenceList1_comments);
            if (sharePreferenceList1_comments != null && !sharePreferenceList1_comments.isEmpty()) {
                String[] splittedValues = null;
                for (int i = 0; i < sharePreferenceList1_comments.size(); i++) {
                    splittedValues = sharePreferenceList1_comments.get(i).split("~");
                    if (splittedValues != null && splittedValues.length > 1) {
                        sharePreferenceList1_commentsMain.add(splittedValues[1]);
                    }
                }
            }
        }

        final List<String> sharePreferenceList1_likes = new ArrayList<String>();
        final List<String> sharePreferenceList1_likesMain = new ArrayList<String>();
        if (sharePreferenceSetNews1_comments != null) {
            sharePreferenceList1_likes.addAll(sharePreferenceSetNews1_comments);
            Collections.sort(sharePreferenceList1_likes);
            if (sharePreferenceList1_likes != null && !sharePreferenceList1_likes.isEmpty()) {
                String[] splittedValues = null;
                for (int i = 0; i < sharePreferenceList1_likes.size(); i++) {
                    splittedValues = sharePreferenceList1_likes.get(i).split("~");
                    if (splittedValues != null && splittedValues.length > 1) {
                        sharePreferenceList1_likesMain.add(splittedValues[1]);
                    }
                }
            }
        }


    }



}

package com.galdaria.nagoriktv.utils;

import com.galdaria.nagoriktv.adapters.ChatAdapter;
import com.galdaria.nagoriktv.holders.EmergencyContactHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide state shared between screens, tasks and services: the logged-in user, the cached media
 * lists and their paging, the emergency and push-message values, and the preference key names.
 * Everything is static and lives as long as the process.
 */
public class Constants {

    // Spelled-out values, as stored in preferences and sent by the server.
    public static final String TEXT_SPELLED_NULL = "null";
    public static final String TEXT_SPELLED_TRUE = "true";
    public static final String TEXT_SPELLED_FALSE = "false";

    // The logged-in user.
    public static int USER_KEY_INT_FROM_SERVER;
    public static String USER_NAME_STRING_FROM_SERVER;
    public static String USER_FULL_NAME_STRING_FROM_SERVER;
    public static String USER_SESSION_KEY_FROM_SERVER_FOR_SOS;
    public static String USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_ME;
    public static String USER_SESSION_KEY_FROM_SERVER_FOR_TRACK_EMERGENCY_CONTACTS;
    // The session key that stands in when none was received.
    public static String USER_LAST_SESSION_KEY = " No Session Available";
    public static boolean IS_ALREADY_LOGGED_IN = false;
    public static boolean isLoggerUnamePwdCorrect = false;

    // Emergency modes in progress.
    public static boolean IS_ACTIVATED_SOS = false;
    public static boolean IS_ACTIVATED_TRACKME = false;
    public static boolean IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS = false;

    // Set by ServiceManager on every call: true when the server could not be reached in time.
    public static boolean hasCallTimedOut = false;

    // "" until a language is chosen; LanguageManager then falls back to "en".
    public static String CURRENT_LANGUAGE = "";
    public static boolean isBangla = false;
    public static boolean isBack = false;

    // True until the start-up cache warm-up has run once.
    public static boolean isAppStart = true;

    // Screen and list state.
    public static String fragmentFlag;
    public static int tabCount;
    public static int tabCountOffer;
    public static int VoteResponse;
    public static int isLike;
    public static boolean isLikeListFirstTime = false;
    public static boolean isShowsFirstLoaded = false;
    public static boolean isSportsFirstLoaded = false;
    public static boolean isTopRateFirstLoaded = false;
    public static ArrayList<Like_Number_Data_Model> listLikeNumberRunTime = new ArrayList<Like_Number_Data_Model>();

    // The body of the last push message.
    public static String Push_Notification_Url;

    // Audio and photo capture batches (file numbering and batch bounds).
    public static int AUDIO_BATCH_SEED = 1;
    public static int NEW_AUDIO_FILE_NUMBER = 1;
    public static int NUMBER_OF_AUDIO_IN_A_BATCH = 30;
    public static int IMAGE_BATCH_SEED = 1;
    public static int NEW_IMAGE_FILE_NUMBER = 1;
    public static int NUMBER_OF_IMAGE_IN_A_BATCH = 30;
    // How far a batch bound moves on each new batch.
    public static final int NUMBER_OF_ITEMS_IN_LIST = 30;

    // Background tracking.
    // Wake-up frequency in milliseconds when the server sent none.
    public static final int EXTRA_FREQUENCY_VALUE = 60000;
    public static long STARTUP_TIME_FOR_SERVICES_FOR_TRACK_FAMILY;
    public static long UpdateScheduleTime;
    public static int ROW_ID_POST_EM_EVENT_LOG = 1;
    // The national emergency number, used when no police number is stored.
    public static final String DEFAULT_NUMBER_IF_POLICE_NUMBER_NOT_FOUND = "999";

    // Paged lists of the video tabs and the offer tabs.
    public static class News {
        public static ArrayList<Data_Model> listArrayList = new ArrayList<Data_Model>();
        public static ArrayList<String> likedVideoIdList = new ArrayList<String>();
        public static int current_page = 1;
        public static int current_visible_item;
        public static boolean init = false;
        public static boolean isEnded = false;
        public static boolean isOnResumed = false;
    }

    public static class Shows {
        public static ArrayList<Data_Model> listArrayList = new ArrayList<Data_Model>();
        public static ArrayList<String> likedVideoIdList = new ArrayList<String>();
        public static int current_page = 1;
        public static int current_visible_item;
        public static boolean init = false;
        public static boolean isEnded = false;
        public static boolean isOnResumed = false;
    }

    public static class Sports {
        public static ArrayList<Data_Model> listArrayList = new ArrayList<Data_Model>();
        public static ArrayList<String> likedVideoIdList = new ArrayList<String>();
        public static int current_page = 1;
        public static int current_visible_item;
        public static boolean init = false;
        public static boolean isEnded = false;
        public static boolean isOnResumed = false;
    }

    public static class Tops {
        public static ArrayList<Data_Model> listArrayList = new ArrayList<Data_Model>();
        public static ArrayList<String> likedVideoIdList = new ArrayList<String>();
        public static int current_page = 1;
        public static int current_visible_item;
        public static boolean init = false;
        public static boolean isEnded = false;
        public static boolean isOnResumed = false;
    }

    public static class Nagorik_Offer {
        public static ArrayList<Model_Offer> listArrayList = new ArrayList<Model_Offer>();
        public static int current_page = 1;
        public static int current_visible_item;
        public static boolean init = false;
        public static boolean isEnded = false;
    }

    public static class General_Offer {
        public static ArrayList<Model_Offer> listArrayList = new ArrayList<Model_Offer>();
        public static int current_page = 1;
        public static int current_visible_item;
        public static boolean init = false;
        public static boolean isEnded = false;
    }

    public static class UserVotes {
        public static ArrayList<String> likedVideoIdList = new ArrayList<String>();
    }

    public static class UserComments {
        public static ArrayList<String> usersList = new ArrayList<String>();
        public static ArrayList<String> commentsList = new ArrayList<String>();
        public static ArrayList<String> usersNameList = new ArrayList<String>();
    }

    public static class VoteList {
        public static ArrayList<String> UserKeyList = new ArrayList<String>();
        public static ArrayList<String> IsVotedList = new ArrayList<String>();
        public static ArrayList<String> VoteIdList = new ArrayList<String>();
        public static ArrayList<String> CommentIdList = new ArrayList<String>();
    }

    public static class CommentVoteList {
        public static ArrayList<String> UserKeyList = new ArrayList<String>();
        public static ArrayList<String> IsVotedList = new ArrayList<String>();
        public static ArrayList<String> VoteIdList = new ArrayList<String>();
        public static ArrayList<String> CommentIdList = new ArrayList<String>();
    }

    public static class Offers {
        public static ArrayList<String> httpUrlList = new ArrayList<String>();
        public static ArrayList<String> httpTitleList = new ArrayList<String>();
        public static ArrayList<String> httpDescriptionList = new ArrayList<String>();
        public static ArrayList<String> httpThumbnailList = new ArrayList<String>();
        public static ArrayList<String> offersMediaIdList = new ArrayList<String>();
    }

    public static class ArchiveVideo {
        public static ArrayList<String> archiveVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveVideoDescriptionList = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
    }

    // Whole-category lists of the Top screens, paged by 20 from page 1.
    public static class ArchiveYouTubeVideo_news_all {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static int current_page = 1;
        public static boolean loaded = false;
    }

    public static class ArchiveYouTubeVideo_shows_all {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static int current_page = 1;
        public static boolean loaded = false;
    }

    public static class ArchiveYouTubeVideo_sports_all {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static int current_page = 1;
        public static boolean loaded = false;
    }

    public static class ArchiveYouTubeVideo_top_rate_all {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static int current_page = 1;
        public static boolean loaded = false;
    }

    // Cached Top pages 1 to 5 of each category.
    public static class ArchiveYouTubeVideo_shows {
        public static String isLoaded;
    }

    public static class ArchiveYouTubeVideo_sports {
        public static String isLoaded;
    }

    public static class ArchiveYouTubeVideo_toprate {
        public static String isLoaded;
        public static ArrayList<String> likeList = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_news1 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_news2 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_news3 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_news4 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_news5 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_shows1 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_shows2 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_shows3 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_shows4 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_shows5 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_sports1 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_sports2 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_sports3 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_sports4 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_sports5 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_toprate1 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
        public static ArrayList<String> CategoryNameList = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_toprate2 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
        public static ArrayList<String> CategoryNameList = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_toprate3 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
        public static ArrayList<String> CategoryNameList = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_toprate4 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
        public static ArrayList<String> CategoryNameList = new ArrayList<String>();
    }

    public static class ArchiveYouTubeVideo_toprate5 {
        public static ArrayList<String> archiveYouTubeVideoFileUrlList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoTitleList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoDescriptionList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeVideoThumbnailList = new ArrayList<String>();
        public static ArrayList<String> archiveYouTubeMediaIdList = new ArrayList<String>();
        public static ArrayList<String> totalVotes = new ArrayList<String>();
        public static ArrayList<String> totalComments = new ArrayList<String>();
        public static ArrayList<String> likeList = new ArrayList<String>();
        public static ArrayList<String> totalVotes_sharedPref = new ArrayList<String>();
        public static ArrayList<String> totalComments_sharedPref = new ArrayList<String>();
        public static ArrayList<String> CategoryNameList = new ArrayList<String>();
    }

    // The TV guide, one set of lists per weekday.
    public static class TVProgram {
        public static ArrayList<String> tvProgramTitleListForSaturday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDescriptionListForSaturday = new ArrayList<String>();
        public static ArrayList<String> tvProgramThumbnailListForSaturday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramStartTimeListForSaturday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramEndTimeListForSaturday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDayListForSaturday = new ArrayList<String>();
        public static ArrayList<String> tvProgramMediaIdListForSaturday = new ArrayList<String>();
        public static ArrayList<String> tvProgramTitleListForSunday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDescriptionListForSunday = new ArrayList<String>();
        public static ArrayList<String> tvProgramThumbnailListForSunday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramStartTimeListForSunday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramEndTimeListForSunday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDayListForSunday = new ArrayList<String>();
        public static ArrayList<String> tvProgramMediaIdListForSunday = new ArrayList<String>();
        public static ArrayList<String> tvProgramTitleListForMonday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDescriptionListForMonday = new ArrayList<String>();
        public static ArrayList<String> tvProgramThumbnailListForMonday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramStartTimeListForMonday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramEndTimeListForMonday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDayListForMonday = new ArrayList<String>();
        public static ArrayList<String> tvProgramMediaIdListForMonday = new ArrayList<String>();
        public static ArrayList<String> tvProgramTitleListForTuesday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDescriptionListForTuesday = new ArrayList<String>();
        public static ArrayList<String> tvProgramThumbnailListForTuesday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramStartTimeListForTuesday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramEndTimeListForTuesday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDayListForTuesday = new ArrayList<String>();
        public static ArrayList<String> tvProgramMediaIdListForTuesday = new ArrayList<String>();
        public static ArrayList<String> tvProgramTitleListForWednesday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDescriptionListForWednesday = new ArrayList<String>();
        public static ArrayList<String> tvProgramThumbnailListForWednesday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramStartTimeListForWednesday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramEndTimeListForWednesday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDayListForWednesday = new ArrayList<String>();
        public static ArrayList<String> tvProgramMediaIdListForWednesday = new ArrayList<String>();
        public static ArrayList<String> tvProgramTitleListForThursday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDescriptionListForThursday = new ArrayList<String>();
        public static ArrayList<String> tvProgramThumbnailListForThursday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramStartTimeListForThursday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramEndTimeListForThursday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDayListForThursday = new ArrayList<String>();
        public static ArrayList<String> tvProgramMediaIdListForThursday = new ArrayList<String>();
        public static ArrayList<String> tvProgramTitleListForFriday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDescriptionListForFriday = new ArrayList<String>();
        public static ArrayList<String> tvProgramThumbnailListForFriday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramStartTimeListForFriday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramEndTimeListForFriday = new ArrayList<String>();
        public static ArrayList<String> tvPrgramDayListForFriday = new ArrayList<String>();
        public static ArrayList<String> tvProgramMediaIdListForFriday = new ArrayList<String>();
    }

    // Push messages between emergency contacts. A message body is "<prefix>:<text>"; the receiver
    // dispatches on the prefix, so no prefix contains ':' or starts another one.
    public static class FCM {
        public static final String MESSAGE_BODY_START_FOR_ADD_EMERGENCY_CONTACT = "AddEmergencyContact";
        public static final String MESSAGE_BODY_START_TO_ACCEPT_INVITATION = "InvitationAccepted";
        public static final String MESSAGE_BODY_START_TO_REJECT_INVITATION = "InvitationRejected";
        public static final String MESSAGE_BODY_START_FOR_SOS = "SOS";
        public static final String MESSAGE_BODY_START_FOR_TRACK_ME = "TrackMe";
        public static final String MESSAGE_BODY_START_FOR_STARTING_TRACK_EMERGENCY_CONTACTS = "StartTrackFamily";
        public static final String MESSAGE_BODY_START_FOR_REPLY_OF_START_OF_TRACK_EMERGENCY_CONTACTS = "TrackFamilyStarted";
        public static final String MESSAGE_BODY_START_FOR_TRACK_EMERGENCY_CONTACTS_GPS_NOT_ENABLED = "TrackFamilyGpsOff";
        public static final String MESSAGE_BODY_START_FOR_STOPPING_SOS = "StopSOS";
        public static final String MESSAGE_BODY_START_FOR_STOPPING_TRACK_ME = "StopTrackMe";
        public static final String MESSAGE_BODY_START_FOR_STOPPING_TRACK_EMERGENCY_CONTACTS = "StopTrackFamily";
        public static final String MESSAGE_BODY_START_FOR_STOPPING_TRACK_FAMILY = "TrackFamilyStopped";
        // The prefix of the last accept/reject answer received.
        public static String MESSAGE_BODY_START_FOR_DETERMINING_ACCEPT_OR_REJECT_SELECTED;

        // Kinds of message sent through NotificationManager.pushNotificationToAPI.
        public static final int INDICATOR_FOR_MESSAGE_TYPE_REGISTRATION_CONFIRMATION = 1;
        public static final int INDICATOR_FOR_MESSAGE_TYPE_SOS = 2;
        public static final int INDICATOR_FOR_ACCEPT_OR_REJECT_OF_REGISTRATION = 3;
        public static final int INDICATOR_FOR_MESSAGE_TYPE_TRACK_ME = 4;
        public static final int INDICATOR_FOR_MESSAGE_TYPE_TRACK_EMERGENCY_CONTACTS = 5;

        // The key the backend uses to send pushes on the app's behalf.
        public static final String SERVER_API_KEY = "nagorik-server-api-key";
        public static String OLD_FCM_TOKEN_FOR_EARLIER_APP_INSTANCE;
        public static String NEW_FCM_TOKEN_FOR_RECENT_APP_INSTANCE = "";
        // JSON array texts of device tokens.
        public static String FCM_TOKEN_FOR_EMERGENCY_CONTACT = "";
        public static String FCM_TOKENS_LIST_FOR_SOS_OR_TRACKME_BUTTON_PRESS = "[]";
        public static String FCM_TOKEN_FOR_EMERGENCY_CONTACT_WITHOUT_ANY_FORMATTING;

        // The contact being invited.
        public static String EMERGENCY_CONTACT_USER_NAME;
        public static String EMR_TYPE_SOS_OR_TRACK_ME;
        public static String USER_KEY_OF_EMERGENCY_CONTACT;
        public static String MOBILE_ID_OF_EMERGENCY_CONTACT;
        public static String MOBILE_NUMBER_OF_EMERGENCY_CONTACT;
        public static String FIRST_NAME_OF_EMERGENCY_CONTACT;
        public static String LAST_NAME_OF_EMERGENCY_CONTACT;

        // The sender of the last push.
        public static String SENDER_TOKEN_FOR_ACCEPT_OR_REJECT_INVITATION;
        public static String SENDER_FULL_NAME_FOR_ACCEPT_OR_REJECT_INVITATION;
        public static String SENDER_USER_APP_SESSION_ID_FOR_TRACKING_LOCATION;
        public static int SENDER_USER_KEY_FOR_TRACING_LOCATION;
        public static String SENDER_CONTACT_NUMBER;
        public static String WAKE_UP_SERVICES_FORCEFULLY;

        // Which of a push and an SMS about the same event was handled first.
        public static boolean IS_NOTIFICATION_GENERATED_WHEN_FIREBASE_STARTUP_MESSAGE_RECEIVED = false;
        public static boolean IS_NOTIFICATION_GENERATED_WHEN_STARTUP_SMS_RECEIVED = false;
        public static boolean IS_NOTIFICATION_GENERATED_WHEN_STOPPING_FIREBASE_MESSAGE_RECEIVED = false;
        public static boolean IS_NOTIFICATION_GENERATED_WHEN_STOPPING_SMS_RECEIVED = false;
        public static boolean IS_NOTIFICATION_GENERATED_WHEN_GPS_NOT_ENABLED_FIREBASE_MESSAGE_RECEIVED = false;
        public static boolean IS_NOTIFICATION_GENERATED_WHEN_GPS_NOT_ENABLED_SMS_RECEIVED = false;
        public static boolean IS_SERVICE_STARTED_WHEN_FIREBASE_TRACK_SOMEONE_MESSAGE_RECEIVED = false;
        public static boolean IS_SERVICE_STARTED_WHEN_TRACK_SOMEONE_SMS_RECEIVED = false;
        public static boolean IS_SERVICE_STOPPED_WHEN_FIREBASE_TRACK_SOMEONE_STOPPING_MESSAGE_RECEIVED = false;
        public static boolean IS_SERVICE_STOPPED_WHEN_TRACK_SOMEONE_STOPPING_SMS_RECEIVED = false;
        public static boolean IS_FIREBASE_MESSAGE_RECEIVED_FOR_DISPLAYING_MAP = false;
        public static boolean IS_SMS_RECEIVED_FOR_DISPLAYING_MAP = false;
    }

    // Default SharedPreferences key names.
    public static class SharedPref {
        public static final String USER_LAST_SESSION_KEY = "USERLASTSESSIONKEY";
        public static final String USER_LAST_SESSION_KEY_UPDATED_TIME = "USERLASTSESSIONKEYUPDATEDTIME";
        public static final String USER_LAST_SESSION_KEY_IN_RESPONSE_TO_TRACK_SOMEONE = "USERLASTSESSIONKEYINRESPONSETOTRACKSOMEONE";
        public static final String EMERGENCY_CONTACT_LAST_SESSION_KEY = "EMERGENCYCONTACTLASTSESSIONKEY";
        public static final String EMERGENCY_CONTACT_LAST_SESSION_KEY_UPDATED_TIME = "EMERGENCYCONTACTLASTSESSIONKEYUPDATEDTIME";
        public static final String WAKE_UP_FREQUENCY_FROM_SERVER = "WAKEUPFREQUENCYFROMSERVER";
        public static final String IS_ACTIVATED_TRACK_EMERGENCY_CONTACTS = "ISACTIVATEDTRACKEMERGENCYCONTACTS";
    }

    public static class Contact {
        // JSON keys of the user's emergency contacts as the backend lists them.
        public static final String EMERGENCY_MOBILE_NUMBER_TEXT = "EmrMobileNo";
        public static final String EMERGENCY_MOBILE_FIRSTNAME_TEXT = "EmrUserFirstName";
        public static final String EMERGENCY_MOBILE_LASTNAME_TEXT = "EmrUserLastName";
        public static final String EMERGENCY_MOBILE_USERNAME_TEXT = "EmrUserName";
        public static final String EMERGENCY_MOBILE_USERKEY_TEXT = "EmrUserKey";
        public static boolean IS_CONTACT_LIST_UPDATED = false;
        public static List<EmergencyContactHolder> emergencyContactsList = new ArrayList<EmergencyContactHolder>();
        // Positions (Integer) or user names (String) of the ticked contacts.
        public static ArrayList<Object> selectedEmContacts = new ArrayList<Object>();
        public static ArrayList<String> emergencyContactFullNameList = new ArrayList<String>();
        public static ArrayList<String> emergencyContactUserKeysList = new ArrayList<String>();
        public static ArrayList<String> emergencyContactUserNameList = new ArrayList<String>();
        public static ArrayList<String> emergencyContactUserMobileNumberList = new ArrayList<String>();
        public static ArrayList<String> emergencyContactSearchedUsersList = new ArrayList<String>();
        // List position -> user name.
        public static Map<Integer, String> emergencyContactUserKeyFullNameMap = new HashMap<Integer, String>();
        public static ArrayList<String> policeNumberList = new ArrayList<String>();
    }

    public static class SMS {
        public static boolean SEND_STOP_SMS_WITH_LOCATION_TRACK_FAMILY = false;
    }

    public static class LocationConstants {
        // Location update intervals in milliseconds.
        public static final long INTERVAL_FOR_SERVICE_TO_GET_LOCATION_REQUEST = 10000;
        public static final long FASTEST_INTERVAL_FOR_SERVICE_TO_GET_LOCATION_REQUEST = 5000;
        public static int ROW_ID = 1;
    }

    public static class ChatMessage {
        // The first chat id when none is stored.
        public static final int CHAT_MESSAGE_ID = 1;
        public static int MAX_CHAT_ID;
        public static int CHAT_ID;
        public static String CHAT_USER_NAME;
        public static String CHAT_USER_KEY;
        public static String CHAT_DATE;
        public static String CHAT_MESSAGE_TEXT;
        public static String CHAT_REMARKS;
        public static ArrayList<String> chatMessageList = new ArrayList<String>();
        public static ArrayList<String> chatDateTimeList = new ArrayList<String>();
        public static ArrayList<Integer> chatIdList = new ArrayList<Integer>();
        // Message text -> its date.
        public static Map<String, String> chatMessageDateMap = new HashMap<String, String>();
        // The chat screen's adapter, which SignalRService adds incoming messages to.
        public static ChatAdapter chatAdapter;

        // The active chat event.
        public static String ACTIVE_EVENT_ID;
        public static String ACTIVE_EVENT_TITLE;
        public static String ACTIVE_EVENT_DESCRIPTION;
        public static String ACTIVE_EVENT_START_TIME;
        public static String ACTIVE_EVENT_END_TIME;
        public static String ACTIVE_EVENT_IS_FULL_DAY;
        public static String ACTIVE_EVENT_ENTITY_STATE;
    }
}

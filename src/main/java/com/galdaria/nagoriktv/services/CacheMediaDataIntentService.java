/*
 * Runs a one-time warm-up when the app starts: it trims two image folders on external storage,
 * reloads cached video, offer and TV-guide strings from the default SharedPreferences into static
 * lists in Constants, and queues network fetches that refill those lists and their flags. The
 * Volley first-page requests parse JSON arrays into Data_Model or Model_Offer entries, copy vote
 * and comment counts between the Tops list and the three category lists, and start taskImageCache
 * or taskImageLoadOffer for images not yet on disk. Those tasks save through SaveImage or
 * SaveImageOffer, which refuse names that resolve outside their folder. State lives in Constants,
 * in the preferences field that onHandleIntent sets before any loader reads it, and in the image
 * files.
 */
package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.galdaria.nagoriktv.R;
import com.galdaria.nagoriktv.RandomNumberGenerator;
import com.galdaria.nagoriktv.app.MyApplication;
import com.galdaria.nagoriktv.tasks.FillNewsTotalLikeCommentsTaskAsync;
import com.galdaria.nagoriktv.tasks.FillShowsTotalLikeCommentsTaskAsync;
import com.galdaria.nagoriktv.tasks.FillSportsTotalLikeCommentsTaskAsync;
import com.galdaria.nagoriktv.tasks.FillTopRateTotalLikeCommentsTaskAsync;
import com.galdaria.nagoriktv.tasks.OffersTaskAsync;
import com.galdaria.nagoriktv.tasks.TVGuideTaskAsync;
import com.galdaria.nagoriktv.tasks.TopNewsTaskAsync;
import com.galdaria.nagoriktv.tasks.TopRatedTaskAsync;
import com.galdaria.nagoriktv.tasks.TopShowsTaskAsync;
import com.galdaria.nagoriktv.tasks.TopSportsTaskAsync;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Data_Model;
import com.galdaria.nagoriktv.utils.Model_Offer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IntentService runs onHandleIntent on its own worker thread, one intent at a time, and stops
 * itself once the queue is empty. The intent's contents are never read here; whether any work
 * happens depends only on Constants.isAppStart. The Volley requests and AsyncTasks started during
 * that call complete later on their own threads, after onHandleIntent has returned.
 */
public class CacheMediaDataIntentService extends IntentService {
    private String TAG = CacheMediaDataIntentService.class.getSimpleName();

    /**
     * Page size for the four Volley first-page fetches (News, Shows, Sports, Tops). The other
     * requests do not read it: the offer fetch writes 15 into its URL, the numbered page tasks 10,
     * and the like-and-comment tasks 50.
     */
    int limit = 30;

    /**
     * The default SharedPreferences, where the parsers write. Set at the start of
     * onHandleIntent; every loader below reads its string sets through it.
     */
    SharedPreferences preferencesForVersionNumber;


    /**
     * IntentService needs a name for its worker thread; the simple class name is passed, and the
     * thread's name is built from it.
     */
    public CacheMediaDataIntentService() {
        super(CacheMediaDataIntentService.class.getSimpleName());
    }

    /**
     * Sums the byte length of every regular file under directory, recursing into subdirectories; a
     * directory entry itself adds nothing. Example: a.jpg of 2,000,000 bytes plus sub/b.jpg of
     * 500,000 bytes returns 2,500,000. The result is a long, so folders far above the 2 GB range
     * of an int still add up correctly.
     */
    public static long folderSize(File directory) {
        long length = 0;
        // File.listFiles returns null when the path is not a directory it can read, so this loop
        // needs the caller to pass an existing directory; onHandleIntent tests exists() before
        // calling.
        for (File file : directory.listFiles()) {
            if (file.isFile())
                length += file.length();
            else
                length += folderSize(file);
        }
        return length;
    }

    /**
     * Called on the IntentService worker thread for each delivered intent. The preferences field
     * is assigned before the isAppStart test because every loader reached through
     * getTopListsDetails and getOffersInfoFromSharedPref calls getStringSet on it with no null
     * check.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        preferencesForVersionNumber = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Everything below runs only while Constants.isAppStart is true. The flag is a static
        // field, so once it is set to false at the end of this block, later intents in the same
        // process do nothing beyond refreshing the preferences field.
        if(Constants.isAppStart) {
            // Clear the image caches once they grow beyond about 30 MB
            File dir = new File(Environment.getExternalStorageDirectory() + "/saved_images");
            // Second folder, for offer images written by SaveImageOffer; it is measured and
            // trimmed on its own, so each folder has its own limit rather than a shared one.
            File NagorikOffers = new File(Environment.getExternalStorageDirectory() + "/NagorikOffers");
            if (dir.exists()) {
                // folderSize counts nested files too, so the limit applies to the whole tree under
                // saved_images, not just its top level.
                long size = folderSize(dir);
                // The size is cut down to whole decimal megabytes before the comparison, so the
                // folder is cleared at 31,000,000 bytes or more: 30,999,999 / 1000 / 1000 is 30,
                // which is not above 30, while 31,000,000 gives 31.
                if (size / 1000L / 1000L > 30 && dir.isDirectory()) {
                    // Only the folder's direct entries are deleted, and the results of delete()
                    // are not checked. File.delete returns false for a subdirectory that still
                    // holds files, so such a subdirectory stays. The folder itself is kept; the
                    // fetch code downloads again any thumbnail whose file is missing.
                    String[] children = dir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(dir, children[i]).delete();
                    }
                }
            }
            // Same rule as saved_images: at 31,000,000 bytes or more the top-level offer images
            // are deleted, and fetchMoviesFirstTimeOffer later downloads each one again when its
            // MediaId file is missing.
            if(NagorikOffers.exists()) {
                long size = folderSize(NagorikOffers);
                if (size / 1000L / 1000L > 30 && NagorikOffers.isDirectory()) {
                    String[] children = NagorikOffers.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(NagorikOffers, children[i]).delete();
                    }
                }
            }

            // getTopListsDetails goes first: it restores the cached Top News, Shows, Sports and
            // Rated buckets synchronously from preferences, then starts the numbered page tasks
            // and the like-and-comment tasks. The four fetchMoviesFirstTime calls after it only
            // queue Volley requests and return at once, so their responses can arrive in any order
            // relative to each other and to those tasks.
            getTopListsDetails();
            // News, Shows and Sports each copy counts into matching Tops entries, and Tops copies
            // counts back into all three, so whichever response of a pair arrives second carries
            // the counts across; the first one finds the other list empty or holding older
            // entries.
            fetchMoviesFirstTimeNews();
            fetchMoviesFirstTimeShows();
            fetchMoviesFirstTimeSports();
            fetchMoviesFirstTimeTops();
            // Queues the TV-guide request for the current local date; what is done with its result
            // is decided in TVGuideTaskAsync.
            getTVGuideDetails();
            // Cached offer strings are appended to the Constants.Offers lists before the two offer
            // requests below are started, so those lists hold the stored values while the requests
            // are in flight.
            getOffersInfoFromSharedPref();
            // Refreshes Constants.Nagorik_Offer from page 1 and downloads missing offer images
            // into the NagorikOffers folder.
            fetchMoviesFirstTimeOffer();
            // Starts OffersTaskAsync with its own offers URL; how that result is stored is decided
            // in the task, independently of the Volley fetch above.
            getOffersDetails();
            // Set only on this path, and after all the requests have been queued.
            Constants.isAppStart = false;
        }
    }

    /**
     * Requests page 1 of the News category and, on a non-empty reply, replaces
     * Constants.News.listArrayList with it, pushes the counts into matching Tops entries and
     * queues downloads for thumbnails not yet on disk. The method returns as soon as the request
     * is queued; the listener runs later, when the response arrives.
     */
    private void fetchMoviesFirstTimeNews() {

        // The URL below reads this field, so the request is for page 1 and the stored page number
        // restarts there.
        Constants.News.current_page = 1;

        // Query for page current_page, limit (30) items per page, category News; the reply is
        // expected as a top-level JSON array, which JsonArrayRequest parses before onResponse sees
        // it.
        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.News.current_page + "&_pageSize=" + limit + "&categoryName=News";

        // JsonArrayRequest built from just a URL and two listeners issues a GET; an HTTP error or
        // a body that is not a JSON array goes to the error listener instead of onResponse.
        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // An empty array means no items on this page: the existing list is kept
                        // untouched and only isEnded changes.
                        if(response.length() >0) {
                            // Clearing waits until a non-empty reply is in hand, so a failed or
                            // empty request leaves the previous News list in place for whatever
                            // reads it.
                            Constants.News.listArrayList.clear();
                            for (int i = 0; i < response.length(); i++) {
                                // The try sits inside the loop, so a JSONException from one
                                // element, such as a missing key or a non-numeric TotalVotes,
                                // skips that element alone; the rest of the page is still added.
                                try {

                                    JSONObject movieObj = response.getJSONObject(i);
                                    String mediaId = "Video_" + movieObj.getString("MediaId");
                                    // FileUrl is used as a video id: it becomes part of the
                                    // thumbnail address and of the saved file name below, and it
                                    // is the key compared when matching Tops entries.
                                    String fileUrl = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");
                                    String thumbnail = movieObj.getString("ThumbnailUrl");
                                    // getInt accepts a JSON number or a numeric string and throws
                                    // JSONException for anything else, which sends the element to
                                    // the catch before it reaches the list.
                                    int totalLikes = movieObj.getInt("TotalVotes");
                                    int commentsCount = movieObj.getInt("TotalComments");
                                    String Date = movieObj.getString("Date");
                                    // Keeps the text before the first 'T' of a date-time, so a
                                    // value shaped like yyyy-MM-ddThh:mm:ss becomes yyyy-MM-dd.
                                    // indexOf must be above 0, so a value that starts with T, or
                                    // has no T at all, is stored unchanged.
                                    if(Date.indexOf("T") > 0) {
                                        String[] date1 = Date.split("T");
                                        Date = date1[0];
                                    }
                                    // Thumbnail address built from the public YouTube image host
                                    // and the video id; the model stores this address, and the
                                    // same address is what taskImageCache downloads.
                                    String youtubeThumbnail = "http://img.youtube.com/vi/" + fileUrl + "/0.jpg";
                                    RandomNumberGenerator rndGen = new RandomNumberGenerator();
                                    int rndNum = rndGen.RandomGenerator();
                                    // Counts are stored as strings. Data_Model's argument order
                                    // here is title, votes, description, thumbnail, comments,
                                    // fileUrl, date; the Shows, Sports and Tops builders in this
                                    // file use the same order.
                                    Constants.News.listArrayList.add(new Data_Model(title, String.valueOf(totalLikes), description, youtubeThumbnail, String.valueOf(commentsCount), fileUrl, Date));
                                    // Every Tops entry whose fileUrl equals this one, ignoring
                                    // case, takes the fresh vote and comment counts, so duplicates
                                    // in Tops are all updated; nothing happens when Tops has not
                                    // been filled yet.
                                    if (Constants.Tops.listArrayList.size() > 0) {
                                        for (int k = 0; k < Constants.Tops.listArrayList.size(); k++) {
                                            if (Constants.Tops.listArrayList.get(k).getFileUrl().equalsIgnoreCase(fileUrl)) {
                                                Constants.Tops.listArrayList.get(k).setTotalVotes(String.valueOf(totalLikes));
                                                Constants.Tops.listArrayList.get(k).setTotalComments(String.valueOf(commentsCount));
                                            }
                                        }
                                    }
                                    // Same folder SaveImage writes into; mkdirs runs for each
                                    // element and just returns false once the folder exists.
                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/saved_images");
                                    myDir.mkdirs();
                                    // The name is the video id plus .jpg, matching what SaveImage
                                    // builds from taskImageCache.id, so a thumbnail saved on an
                                    // earlier start is found here and not fetched again.
                                    String fname = fileUrl + ".jpg";
                                    File file = new File(myDir, fname);
                                    // Only missing thumbnails are downloaded. Two lists holding
                                    // the same video can both pass this test before either
                                    // download ends; SaveImage checks existence again before
                                    // writing, so the later one does not write when the first file
                                    // is already there.
                                    if (!file.exists()) {
                                        // A new task per element, because an AsyncTask instance
                                        // can be executed only once. url and id are set before
                                        // execution and read later on the task's background
                                        // thread.
                                        taskImageCache imageCache = new taskImageCache();
                                        imageCache.url = youtubeThumbnail;
                                        imageCache.id = fileUrl;
                                        // From API 11 (Honeycomb) executeOnExecutor with
                                        // THREAD_POOL_EXECUTOR lets several thumbnail downloads
                                        // run at once; execute() is used below that level.
                                        if (Build.VERSION.SDK_INT >= 11) {
                                            imageCache.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            imageCache.execute();
                                        }
                                    }

                                } catch (JSONException e) {
                                }
                            }
                            // A page with at least one element clears the end marker, even if some
                            // elements were skipped by the catch.
                            Constants.News.isEnded = false;
                        }
                        else {
                            // isEnded records that this page had no items; the list above was not
                            // cleared in that case.
                            Constants.News.isEnded = true;
                        }
                        // init is set after any parsed reply, empty or not, but not on error, so
                        // it tells that a reply came back rather than that items exist.
                        Constants.News.init = true;
                    }
                }, new Response.ErrorListener() {
            // Failures are dropped: the list, isEnded and init keep whatever values they had
            // before this request.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // The request is handed to MyApplication's addToRequestQueue; nothing waits for it, so
        // onHandleIntent goes on to the next fetch at once.
        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Same flow as fetchMoviesFirstTimeNews for the Shows category: page 1 of 30 items replaces
     * Constants.Shows.listArrayList on a non-empty reply, counts go into matching Tops entries,
     * and thumbnails are saved in saved_images under the video id.
     */
    private void fetchMoviesFirstTimeShows() {
        Constants.Shows.current_page = 1;
        // Only the categoryName value differs from the News query; current_page was just reset to
        // 1, so page 1 is asked.
        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.Shows.current_page + "&_pageSize=" + limit + "&categoryName=Shows";

        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // An empty reply leaves the current Shows list as it is and only sets
                        // isEnded.
                        if(response.length() >0) {
                            Constants.Shows.listArrayList.clear();

                            for (int i = 0; i < response.length(); i++) {
                                // A bad element is skipped by the catch below; the other elements
                                // of the page still load.
                                try {

                                    JSONObject movieObj = response.getJSONObject(i);
                                    String mediaId = "Video_" + movieObj.getString("MediaId");
                                    String fileUrl = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");
                                    String thumbnail = movieObj.getString("ThumbnailUrl");
                                    int totalLikes = movieObj.getInt("TotalVotes");
                                    int commentsCount = movieObj.getInt("TotalComments");

                                    String Date = movieObj.getString("Date");
                                    // Date-time values are cut at the first T; values with no T,
                                    // or with T as the first character, stay whole.
                                    if(Date.indexOf("T") > 0) {
                                        String[] date1 = Date.split("T");

                                        Date = date1[0];
                                    }
                                    String youtubeThumbnail = "http://img.youtube.com/vi/" + fileUrl + "/0.jpg";
                                    RandomNumberGenerator rndGen = new RandomNumberGenerator();
                                    int rndNum = rndGen.RandomGenerator();
                                    // The entry is added only after every JSON field was read, so
                                    // an element that throws never reaches the list half-filled.
                                    Constants.Shows.listArrayList.add(new Data_Model(title, String.valueOf(totalLikes), description, youtubeThumbnail, String.valueOf(commentsCount), fileUrl, Date));
                                    // Counts flow from Shows into Tops here;
                                    // fetchMoviesFirstTimeTops does the reverse, so the two lists
                                    // agree once both replies have arrived.
                                    if (Constants.Tops.listArrayList.size() > 0) {
                                        for (int k = 0; k < Constants.Tops.listArrayList.size(); k++) {
                                            if (Constants.Tops.listArrayList.get(k).getFileUrl().equalsIgnoreCase(fileUrl)) {
                                                Constants.Tops.listArrayList.get(k).setTotalVotes(String.valueOf(totalLikes));
                                                Constants.Tops.listArrayList.get(k).setTotalComments(String.valueOf(commentsCount));
                                            }
                                        }
                                    }
                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/saved_images");
                                    myDir.mkdirs();
                                    String fname = fileUrl + ".jpg";
                                    File file = new File(myDir, fname);
                                    // A Shows video that is also in News or Tops shares one file
                                    // name, so whichever list saved it first spares the others the
                                    // download.
                                    if (!file.exists()) {
                                        taskImageCache imageCache = new taskImageCache();
                                        imageCache.url = youtubeThumbnail;
                                        imageCache.id = fileUrl;
                                        if (Build.VERSION.SDK_INT >= 11) {
                                            imageCache.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            imageCache.execute();
                                        }
                                    }
                                } catch (JSONException e) {
                                }

                            }
                            Constants.Shows.isEnded = false;
                        }
                        else {
                            Constants.Shows.isEnded = true;
                        }
                        // Marks that a Shows reply was parsed; an error never reaches this line.
                        Constants.Shows.init = true;
                    }
                }, new Response.ErrorListener() {
            // Network and parse failures leave Constants.Shows as it was.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Page 1 of Sports, 30 items, parsed the same way as News and Shows; a non-empty reply
     * replaces Constants.Sports.listArrayList, and counts and thumbnails are handled as in those
     * two.
     */
    private void fetchMoviesFirstTimeSports() {
        Constants.Sports.current_page = 1;
        // Query differs from the News one only in categoryName=Sports.
        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.Sports.current_page + "&_pageSize=" + limit + "&categoryName=Sports";

        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if(response.length() >0) {
                            // The old Sports entries are dropped only now, once a non-empty page
                            // is known; until then readers still see the previous list.
                            Constants.Sports.listArrayList.clear();
                            for (int i = 0; i < response.length(); i++) {
                                try {

                                    // getJSONObject throws JSONException if element i is not an
                                    // object; the catch then skips that element.
                                    JSONObject movieObj = response.getJSONObject(i);
                                    String mediaId = "Video_" + movieObj.getString("MediaId");
                                    String fileUrl = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");
                                    String thumbnail = movieObj.getString("ThumbnailUrl");
                                    int totalLikes = movieObj.getInt("TotalVotes");
                                    int commentsCount = movieObj.getInt("TotalComments");
                                    String Date = movieObj.getString("Date");
                                    // Example: a value of the form yyyy-MM-ddThh:mm:ss splits into
                                    // the date and the time and only the date is stored.
                                    if(Date.indexOf("T") > 0) {
                                        String[] date1 = Date.split("T");

                                        Date = date1[0];
                                    }
                                    String youtubeThumbnail = "http://img.youtube.com/vi/" + fileUrl + "/0.jpg";
                                    RandomNumberGenerator rndGen = new RandomNumberGenerator();
                                    int rndNum = rndGen.RandomGenerator();
                                    // Each Sports entry is created fresh from this page; the
                                    // copies made below into Tops change Tops entries, not this
                                    // one.
                                    Constants.Sports.listArrayList.add(new Data_Model(title, String.valueOf(totalLikes), description, youtubeThumbnail, String.valueOf(commentsCount), fileUrl, Date));

                                    if (Constants.Tops.listArrayList.size() > 0) {
                                        for (int k = 0; k < Constants.Tops.listArrayList.size(); k++) {
                                            // Comparison ignores case, so ids that differ only in
                                            // letter case are treated as the same video.
                                            if (Constants.Tops.listArrayList.get(k).getFileUrl().equalsIgnoreCase(fileUrl)) {
                                                Constants.Tops.listArrayList.get(k).setTotalVotes(String.valueOf(totalLikes));
                                                Constants.Tops.listArrayList.get(k).setTotalComments(String.valueOf(commentsCount));
                                            }
                                        }
                                    }
                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/saved_images");
                                    myDir.mkdirs();
                                    String fname = fileUrl + ".jpg";
                                    File file = new File(myDir, fname);
                                    // The existence test uses the same folder and name as
                                    // SaveImage, video id plus .jpg.
                                    if (!file.exists()) {
                                        taskImageCache imageCache = new taskImageCache();
                                        imageCache.url = youtubeThumbnail;
                                        imageCache.id = fileUrl;
                                        if (Build.VERSION.SDK_INT >= 11) {
                                            imageCache.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            imageCache.execute();
                                        }
                                    }
                                } catch (JSONException e) {
                                }

                            }
                            Constants.Sports.isEnded = false;
                        }
                        else {
                            Constants.Sports.isEnded = true;
                        }
                        // init becomes true for any parsed reply, even an empty one.
                        Constants.Sports.init = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Loads the first page of the like-volume list into Constants.Tops.listArrayList. Unlike the
     * category fetches, it pushes each entry's counts into matching entries of all three category
     * lists, so counts line up whichever of the four replies arrives last.
     */
    private void fetchMoviesFirstTimeTops() {
        Constants.Tops.current_page = 1;
        // This query takes no categoryName; page and size work as in the category fetches, with
        // limit (30) items.
        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=" + Constants.Tops.current_page + "&_pageSize=" + limit;

        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if(response.length() >0) {
                            // Tops is rebuilt from scratch, so counts that the category replies
                            // copied into the old Tops entries are replaced by this page's own
                            // values.
                            Constants.Tops.listArrayList.clear();
                            for (int i = 0; i < response.length(); i++) {
                                try {

                                    JSONObject movieObj = response.getJSONObject(i);
                                    String mediaId = "Video_" + movieObj.getString("MediaId");
                                    String fileUrl = movieObj.getString("FileUrl");
                                    String title = movieObj.getString("Title");
                                    String description = movieObj.getString("Description");
                                    String thumbnail = movieObj.getString("ThumbnailUrl");
                                    int totalLikes = movieObj.getInt("TotalVotes");
                                    int commentsCount = movieObj.getInt("TotalComments");
                                    String Date = movieObj.getString("Date");
                                    if(Date.indexOf("T") > 0) {
                                        String[] date1 = Date.split("T");

                                        Date = date1[0];
                                    }
                                    String youtubeThumbnail = "http://img.youtube.com/vi/" + fileUrl + "/0.jpg";
                                    RandomNumberGenerator rndGen = new RandomNumberGenerator();
                                    int rndNum = rndGen.RandomGenerator();
                                    // The Tops entry is added before the category lists are
                                    // updated, but the updates only read fileUrl, totalLikes and
                                    // commentsCount, so the order does not change the result.
                                    Constants.Tops.listArrayList.add(new Data_Model(title, String.valueOf(totalLikes), description, youtubeThumbnail, String.valueOf(commentsCount), fileUrl, Date));
                                    // Matching runs against News, then Shows, then Sports; a video
                                    // found in more than one of them is updated in each, and a
                                    // list that is still empty is passed over.
                                    if (Constants.News.listArrayList.size() > 0) {
                                        for (int k = 0; k < Constants.News.listArrayList.size(); k++) {
                                            if (Constants.News.listArrayList.get(k).getFileUrl().equalsIgnoreCase(fileUrl)) {
                                                Constants.News.listArrayList.get(k).setTotalVotes(String.valueOf(totalLikes));
                                                Constants.News.listArrayList.get(k).setTotalComments(String.valueOf(commentsCount));
                                            }
                                        }
                                    }

                                    if (Constants.Shows.listArrayList.size() > 0) {
                                        for (int k = 0; k < Constants.Shows.listArrayList.size(); k++) {
                                            if (Constants.Shows.listArrayList.get(k).getFileUrl().equalsIgnoreCase(fileUrl)) {
                                                Constants.Shows.listArrayList.get(k).setTotalVotes(String.valueOf(totalLikes));
                                                Constants.Shows.listArrayList.get(k).setTotalComments(String.valueOf(commentsCount));
                                            }
                                        }
                                    }

                                    if (Constants.Sports.listArrayList.size() > 0) {
                                        for (int k = 0; k < Constants.Sports.listArrayList.size(); k++) {
                                            if (Constants.Sports.listArrayList.get(k).getFileUrl().equalsIgnoreCase(fileUrl)) {
                                                Constants.Sports.listArrayList.get(k).setTotalVotes(String.valueOf(totalLikes));
                                                Constants.Sports.listArrayList.get(k).setTotalComments(String.valueOf(commentsCount));
                                            }
                                        }
                                    }
                                    // Tops and category thumbnails share saved_images and the same
                                    // naming, so a video already saved through its category is not
                                    // fetched again here.
                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/saved_images");
                                    myDir.mkdirs();
                                    String fname = fileUrl + ".jpg";
                                    File file = new File(myDir, fname);
                                    if (!file.exists()) {
                                        taskImageCache imageCache = new taskImageCache();
                                        imageCache.url = youtubeThumbnail;
                                        imageCache.id = fileUrl;
                                        if (Build.VERSION.SDK_INT >= 11) {
                                            imageCache.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            imageCache.execute();
                                        }
                                    }

                                } catch (JSONException e) {
                                }

                            }
                            Constants.Tops.isEnded = false;
                        }
                        else {
                            // An empty Tops page leaves the previous Tops list and its counts in
                            // place.
                            Constants.Tops.isEnded = true;
                        }
                        // As in the category fetches, init is set for every parsed reply and
                        // untouched on error.
                        Constants.Tops.init = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApplication.getInstance().addToRequestQueue(req);
    }


    /**
     * Resolves both paths with getCanonicalPath, which removes . and .. segments and follows
     * symbolic links, then tests the prefix including a trailing separator. Example: with dir
     * /root/saved_images and file name ../x.jpg the file resolves to /root/x.jpg, which does not
     * start with /root/saved_images/, so false; the separator also keeps /root/saved_images2/a.jpg
     * from matching. getCanonicalPath can throw IOException, which both callers catch.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Writes finalBitmap as JPEG at quality 90 to saved_images/<fileName>.jpg unless that file
     * exists or the name resolves outside the folder. It is called from
     * taskImageCache.doInBackground, so it runs on an AsyncTask thread. Any exception, including
     * one from a null bitmap, is caught and printed, and no file is left behind from a failed
     * encode.
     */
    private void SaveImage(Bitmap finalBitmap, String fileName) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        // mkdirs is needed because a save can run after the folder was removed, and
        // FileOutputStream fails when the parent directory is missing.
        myDir.mkdirs();
        String fname = fileName + ".jpg";
        File file = new File(myDir, fname);
        try {
            // The existence test makes the first saved thumbnail win: a file already on disk is
            // not overwritten, even by a newer download.
            if (!file.exists() && isInsideDir(myDir, file)) {
                FileOutputStream out = new FileOutputStream(file);
                boolean saved = false;
                try {
                    // saved stays false when compress returns false or throws, for example on a
                    // null bitmap; if compress succeeds and flush then throws, saved is already
                    // true and the file is kept.
                    saved = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } finally {
                    // close runs in every case before the check, and a file whose encode failed is
                    // deleted so the next start sees it as missing and downloads again.
                    out.close();
                    if (!saved) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            // The exception ends here after printing; taskImageCache carries on and returns its
            // bitmap as if the write had happened.
            e.printStackTrace();
        }
    }

    /**
     * Fetches page 1 of offers, 15 per page, rebuilds Constants.Nagorik_Offer.listArrayList on a
     * non-empty reply, and starts taskImageLoadOffer for each offer whose image is not yet in the
     * NagorikOffers folder.
     */
    private void fetchMoviesFirstTimeOffer() {

        // The Nagorik Offer tab's first page, asked as FragOfferNagorik asks it; the tab pages on from it.
        Constants.Nagorik_Offer.current_page = 1;
        // The space in the category name is written as %20 because this string is used directly as
        // the request URL.
        String endPoint = "http://media-backend.example:80/api/NagorikOffer/GetAllNagorikOffersByCategory" +
                "?page=1" +
                "&_pageSize=15" +
                "&categoryName=Nagorik%20Offer";

        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {


                        // An empty reply keeps the current offer list and only sets isEnded.
                        if(response.length() >0) {
                            Constants.Nagorik_Offer.listArrayList.clear();
                            for (int i = 0; i < response.length(); i++) {
                                try {

                                    JSONObject movieObj = response.getJSONObject(i);

                                    // MediaId is read as an int and names the saved image, so a
                                    // non-numeric value throws here and the offer is skipped
                                    // before any task starts.
                                    int MediaId = movieObj.getInt("MediaId");
                                    String Title = movieObj.getString("Title");
                                    String FileUrl = movieObj.getString("FileUrl");
                                    String Description = movieObj.getString("Description");
                                    String ThumbnailUrl = movieObj.getString("ThumbnailUrl");

                                    // No mkdirs here: a missing folder simply makes exists() false
                                    // and the image is fetched; SaveImageOffer creates the folder
                                    // before writing.
                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/NagorikOffers");
                                    // Must match the name SaveImageOffer builds, id plus .png, so
                                    // an image saved on an earlier start is recognised and not
                                    // fetched again.
                                    String fname = Integer.toString(MediaId) + ".png";
                                    File file = new File(myDir, fname);
                                    if (!file.exists()) {
                                        taskImageLoadOffer imageCache = new taskImageLoadOffer();
                                        // The offer image is downloaded from FileUrl; ThumbnailUrl
                                        // goes into the model unchanged.
                                        imageCache.url = FileUrl;
                                        imageCache.id = Integer.toString(MediaId);
                                        if (Build.VERSION.SDK_INT >= 11) {
                                            imageCache.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            imageCache.execute();
                                        }
                                    }
                                    // Model_Offer takes MediaId, Title, Description, ThumbnailUrl,
                                    // FileUrl in that order. The image task for this offer may
                                    // already be running before the entry is in the list.
                                    Constants.Nagorik_Offer.listArrayList.add(new Model_Offer(MediaId, Title, Description, ThumbnailUrl, FileUrl));

                                } catch (JSONException e) {
                                }

                            }
                            Constants.Nagorik_Offer.isEnded = false;
                        }
                        else {
                            Constants.Nagorik_Offer.isEnded = true;
                        }
                        // init is set for any parsed reply; a failed request leaves it, the list
                        // and isEnded untouched.
                        Constants.Nagorik_Offer.init = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Counterpart of SaveImage for offer images: writes into the NagorikOffers folder under
     * <fileName>.png, compressing with the JPEG format at quality 90. It is called from
     * taskImageLoadOffer.onPostExecute, so the encode and write run on the main thread.
     */
    private void SaveImageOffer(Bitmap finalBitmap, String fileName) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/NagorikOffers");
        myDir.mkdirs();
        String fname = fileName + ".png";
        File file = new File(myDir, fname);
        try {
            // Same two checks as SaveImage: an existing file is left alone, and a name that
            // resolves outside the offers folder is refused.
            if (!file.exists() && isInsideDir(myDir, file)) {
                FileOutputStream out = new FileOutputStream(file);
                boolean saved = false;
                try {
                    saved = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } finally {
                    out.close();
                    // A failed encode removes the file so the next start's exists() test in
                    // fetchMoviesFirstTimeOffer does not take it as a saved image.
                    if (!saved) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only delegates to IntentService; requests and tasks this service queued are not cancelled
     * here and go on after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts TopNewsTaskAsync for News page 1 at 10 items a page, passing this service as context
     * and the page number both in the URL and as the third argument. From API 11 it runs on
     * THREAD_POOL_EXECUTOR, so the five News page tasks can overlap and finish in any order.
     */
    public void  getTopNewsDetails1() {
        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=10&categoryName=News";
        TopNewsTaskAsync taskNews1 = new TopNewsTaskAsync(this,endPoint,1);
        if (Build.VERSION.SDK_INT >= 11) {
            taskNews1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            taskNews1.execute();
        }
    }

    /**
     * Page 2 of News holds items 11 to 20; pages 1 to 5 at 10 each cover items 1 to 50, the same
     * span getTotalLikeCommentNewsDetails asks for in a single 50-item page.
     */
    public void  getTopNewsDetails2() {
        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=2&_pageSize=10&categoryName=News";
        TopNewsTaskAsync taskNews2 = new TopNewsTaskAsync(this, endPoint,2);
        if (Build.VERSION.SDK_INT >= 11) {
            taskNews2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            taskNews2.execute();
        }
    }

    /**
     * Page 3, items 21 to 30; the number 3 appears in the URL and as the task's third argument.
     */
    public void  getTopNewsDetails3() {
        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=3&_pageSize=10&categoryName=News";
        TopNewsTaskAsync taskNews3 = new TopNewsTaskAsync(this, endPoint,3);
        if (Build.VERSION.SDK_INT >= 11) {
            taskNews3.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            taskNews3.execute();
        }
    }

    /**
     * Page 4, items 31 to 40 of the News list.
     */
    public void  getTopNewsDetails4() {
        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=4&_pageSize=10&categoryName=News";
        TopNewsTaskAsync taskNews4 = new TopNewsTaskAsync(this,endPoint,4);
        if (Build.VERSION.SDK_INT >= 11) {
            taskNews4.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            taskNews4.execute();
        }
    }


    /**
     * Page 5, items 41 to 50. Build.VERSION_CODES.HONEYCOMB equals 11, so this test picks the same
     * branch as the numeric test used for pages 1 to 4.
     */
    public void getTopNewsDetails5() {
        final String topNews_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=5&_pageSize=10&categoryName=News";
        TopNewsTaskAsync topNewsTaskAsync = new TopNewsTaskAsync(CacheMediaDataIntentService.this, topNews_url, 5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topNewsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topNewsTaskAsync.execute();
    }

    /**
     * Shows pages 1 to 5 follow the News pattern through TopShowsTaskAsync: page 1 holds items 1
     * to 10, and each task gets its page number as the third argument alongside the URL.
     */
    public void getTopShowsDetails1() {
        final String topShows_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=10&categoryName=Shows";
        TopShowsTaskAsync topShowsTaskAsync = new TopShowsTaskAsync(CacheMediaDataIntentService.this, topShows_url, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topShowsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topShowsTaskAsync.execute();
    }

    /**
     * Shows page 2, items 11 to 20, on the thread pool so it may finish before page 1.
     */
    public void getTopShowsDetails2() {
        final String topShows_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=2&_pageSize=10&categoryName=Shows";
        TopShowsTaskAsync topShowsTaskAsync = new TopShowsTaskAsync(CacheMediaDataIntentService.this, topShows_url, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topShowsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topShowsTaskAsync.execute();
    }

    /**
     * Shows page 3, items 21 to 30.
     */
    public void getTopShowsDetails3() {
        final String topShows_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=3&_pageSize=10&categoryName=Shows";
        TopShowsTaskAsync topShowsTaskAsync = new TopShowsTaskAsync(CacheMediaDataIntentService.this, topShows_url, 3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topShowsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topShowsTaskAsync.execute();
    }

    /**
     * Shows page 4, items 31 to 40.
     */
    public void getTopShowsDetails4() {
        final String topShows_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=4&_pageSize=10&categoryName=Shows";
        TopShowsTaskAsync topShowsTaskAsync = new TopShowsTaskAsync(CacheMediaDataIntentService.this, topShows_url, 4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topShowsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topShowsTaskAsync.execute();
    }

    /**
     * Shows page 5, items 41 to 50, the last of the span that getTotalLikeCommentShowsDetails
     * requests as one 50-item page.
     */
    public void getTopShowsDetails5() {
        final String topShows_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=5&_pageSize=10&categoryName=Shows";
        TopShowsTaskAsync topShowsTaskAsync = new TopShowsTaskAsync(CacheMediaDataIntentService.this, topShows_url, 5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topShowsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topShowsTaskAsync.execute();
    }

    /**
     * Sports pages 1 to 5 through TopSportsTaskAsync, 10 items each; like News and Shows they run
     * in parallel from API 11.
     */
    public void getTopSportsDetails1() {
        final String topSports_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=10&categoryName=Sports";
        TopSportsTaskAsync topSportsTaskAsync = new TopSportsTaskAsync(CacheMediaDataIntentService.this, topSports_url, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topSportsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topSportsTaskAsync.execute();
    }

    /**
     * Sports page 2, items 11 to 20.
     */
    public void getTopSportsDetails2() {
        final String topSports_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=2&_pageSize=10&categoryName=Sports";
        TopSportsTaskAsync topSportsTaskAsync = new TopSportsTaskAsync(CacheMediaDataIntentService.this, topSports_url, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topSportsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topSportsTaskAsync.execute();
    }

    /**
     * Sports page 3, items 21 to 30.
     */
    public void getTopSportsDetails3() {
        final String topSports_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=3&_pageSize=10&categoryName=Sports";
        TopSportsTaskAsync topSportsTaskAsync = new TopSportsTaskAsync(CacheMediaDataIntentService.this, topSports_url, 3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topSportsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topSportsTaskAsync.execute();
    }

    /**
     * Sports page 4, items 31 to 40.
     */
    public void getTopSportsDetails4() {
        final String topSports_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=4&_pageSize=10&categoryName=Sports";
        TopSportsTaskAsync topSportsTaskAsync = new TopSportsTaskAsync(CacheMediaDataIntentService.this, topSports_url, 4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topSportsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topSportsTaskAsync.execute();
    }

    /**
     * Sports page 5, items 41 to 50.
     */
    public void getTopSportsDetails5() {
        final String topSports_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=5&_pageSize=10&categoryName=Sports";
        TopSportsTaskAsync topSportsTaskAsync = new TopSportsTaskAsync(CacheMediaDataIntentService.this, topSports_url, 5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topSportsTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            topSportsTaskAsync.execute();
    }

    /**
     * Top Rated pages use SERIAL_EXECUTOR, a single process-wide queue, so pages 1 to 5 run one at
     * a time in call order, behind any task already waiting on that executor.
     */
    public void getTopRatedDetails1() {
        final String topRated_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=1&_pageSize=10";
        TopRatedTaskAsync topRatedTaskAsync = new TopRatedTaskAsync(CacheMediaDataIntentService.this, topRated_url, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topRatedTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRatedTaskAsync.execute();
    }

    /**
     * Page 2 waits on the serial executor until the page 1 task has finished.
     */
    public void getTopRatedDetails2() {
        final String topRated_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=2&_pageSize=10";
        TopRatedTaskAsync topRatedTaskAsync = new TopRatedTaskAsync(CacheMediaDataIntentService.this, topRated_url, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topRatedTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRatedTaskAsync.execute();
    }

    /**
     * Page 3 runs after pages 1 and 2 have finished, items 21 to 30.
     */
    public void getTopRatedDetails3() {
        final String topRated_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=3&_pageSize=10";
        TopRatedTaskAsync topRatedTaskAsync = new TopRatedTaskAsync(CacheMediaDataIntentService.this, topRated_url, 3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topRatedTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRatedTaskAsync.execute();
    }

    /**
     * Page 4, items 31 to 40, fourth in the serial queue.
     */
    public void getTopRatedDetails4() {
        final String topRated_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=4&_pageSize=10";
        TopRatedTaskAsync topRatedTaskAsync = new TopRatedTaskAsync(CacheMediaDataIntentService.this, topRated_url, 4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topRatedTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRatedTaskAsync.execute();
    }

    /**
     * Page 5, items 41 to 50; the like-and-comment tasks started later in getTopListsDetails queue
     * behind it.
     */
    public void getTopRatedDetails5() {
        final String topRated_url = "http://media-catalog.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=5&_pageSize=10";
        TopRatedTaskAsync topRatedTaskAsync = new TopRatedTaskAsync(CacheMediaDataIntentService.this, topRated_url, 5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            topRatedTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRatedTaskAsync.execute();
    }

    /**
     * Starts OffersTaskAsync for page 1 of the offers endpoint with the category value shows; this
     * query names no page size, and the task's handling of the reply is not part of this class.
     */
    public void getOffersDetails() {
        final String offers_url = "http://media-catalog.example:80/api/NagorikOffer/GetAllNagorikOffersByCategory?page=1&categoryName=shows";
        OffersTaskAsync offersTaskAsync = new OffersTaskAsync(CacheMediaDataIntentService.this, offers_url);
        if (Build.VERSION.SDK_INT >= 11)
            offersTaskAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            offersTaskAsync.execute();
    }


    public void getTVGuideDetails() {
        // The pattern gives a zero-padded year-month-day string with ASCII digits in the device's
        // default time zone, so "today" is the local calendar day.
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Calendar.getInstance reads the current moment with the default time zone; only the date
        // part survives the formatting below.
        final Date today = Calendar.getInstance().getTime();
        final String strCurrentDate = df.format(today);
        // The date string is appended as the query's only parameter.
        final String url = "http://media-catalog.example:80/api/TVProgramGuide/GetNext7DaysTVProgramsFrom?date=" + strCurrentDate;

        // The task gets this service as context and the built URL; it runs on the thread pool from
        // API 11, so it can overlap the other tasks.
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
        // Seven keys hold the string sets for news bucket 1; getStringSet returns null for a key
        // never written, and each block below tests for null before use. The thumbnail key here
        // has no underscores, unlike the TOP_NEWS_THUMBNAIL_AND_TITLE_LINK keys of buckets 2 to 5,
        // so whatever writes it must use exactly this spelling.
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
            // Sorting compares whole strings as text, so order follows the prefix before '~' only
            // as text: '10~b' sorts before '2~a'. Values are appended in this order, so the
            // prefixes decide which index each value takes in the archive list.
            sharePreferenceList1_fileUrl.addAll(sharePreferenceSetNews1_fileUrl);
            Collections.sort(sharePreferenceList1_fileUrl);
            if (sharePreferenceList1_fileUrl != null && !sharePreferenceList1_fileUrl.isEmpty()) {
                String[] splittedValues = null;
                for (int i = 0; i < sharePreferenceList1_fileUrl.size(); i++) {
                    // split breaks on every '~': '3~abc' gives ['3', 'abc'] and 'abc' is kept;
                    // '3~a~b' keeps only 'a'; '3~' gives just ['3'] because trailing empty strings
                    // are dropped, so that entry is skipped.
                    splittedValues = sharePreferenceList1_fileUrl.get(i).split("~");
                    if (splittedValues != null && splittedValues.length > 1) {
                        sharePreferenceList1_fileUrlMain.add(splittedValues[1]);
                    }
                }
                // addAll appends without clearing the archive list first; the isAppStart guard in
                // onHandleIntent keeps this to one pass as long as nothing sets the flag back to
                // true.
                Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoFileUrlList.addAll(sharePreferenceList1_fileUrlMain);
            }
        }

        final List<String> sharePreferenceList1_mediaId = new ArrayList<String>();
        final List<String> sharePreferenceList1_mediaIdMain = new ArrayList<String>();
        if (sharePreferenceSetNews1_mediaId != null) {
            // Media ids sort as text as well, so their order comes from the prefix strings, not
            // from the ids' numeric values.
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
                // The media id list matches the file URL list index for index only if both keys
                // hold one entry with a non-empty value for every prefix.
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
                // A title whose value part is empty is dropped, which moves every later title one
                // place relative to the other fields' lists.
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
                // Descriptions land at the position their prefix sorts to, like the three fields
                // above.
                Constants.ArchiveYouTubeVideo_news1.archiveYouTubeVideoDescriptionList.addAll(sharePreferenceList1_videoDescriptionMain);
            }
        }

        if (sharePreferenceSetNews1_youtubeThumbnailandLinkVideo != null) {
            // Thumbnail strings are appended exactly as stored, neither split nor sorted, in the
            // set's own iteration order, which the Set interface leaves undefined.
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


    /**
     * Restores news bucket 2 the same way as bucket 1: four fields are sorted, split and appended
     * to Constants.ArchiveYouTubeVideo_news2, and the thumbnail set is appended whole.
     */
    private void getTopNewsInfoFromSharedPref2() {
        // Keys end in 2 to pick this bucket; a missing key yields null and its block below is
        // passed over.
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
        if(fileUrlSet != null){
            httpUrlList.addAll(fileUrlSet);
            // Prefixes are compared character by character: '01~x' sorts before '1~y' because '0'
            // comes before '1'.
            Collections.sort(httpUrlList);
            if(httpUrlList != null && !httpUrlList.isEmpty()){
                for (int i=0; i<httpUrlList.size() ; i++){
                    if(httpUrlList.get(i).split("~").length > 1){
                        // split runs twice for each entry, once for the length test and once for
                        // the value; both calls return the same array.
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);

                    }
                }
                // Appends to the bucket 2 list, keeping whatever it already held before this call.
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
                        // An id stored as 'k~' has no value part and is skipped, so the id list
                        // can end up shorter than the URL list.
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
                // Titles for bucket 2 follow their prefix order, as in bucket 1.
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
                // Descriptions are appended only when the set had at least one entry; an empty set
                // leaves the list as it was.
                Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain);
            }
        }

        if(thumbnailSet != null){
            // The bucket 2 thumbnails go in unsplit and unsorted.
            Constants.ArchiveYouTubeVideo_news2.archiveYouTubeVideoThumbnailList.addAll(thumbnailSet);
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
     * Bucket 3 of Top News: reads the seven TOP_NEWS_*3 keys and fills
     * Constants.ArchiveYouTubeVideo_news3 with the same sort-and-split rule.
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
            // Example: stored entries '2~b', '1~a', '3~c' sort to '1~a', '2~b', '3~c', giving the
            // values [a, b, c].
            Collections.sort(httpUrlList);
            if(httpUrlList != null && !httpUrlList.isEmpty()){
                for (int i=0; i<httpUrlList.size() ; i++){
                    if(httpUrlList.get(i).split("~").length > 1){
                        // Only the text between the first and second '~' is kept.
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);
                    }
                }
                // Bucket 3's file URLs are appended after any entries already present.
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
                // Bucket 3's media ids, in the text order of their prefixes.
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
                // A title entry with no '~' at all, such as 'abc', splits into one element and is
                // skipped.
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
                // Descriptions for bucket 3 join the archive list here.
                Constants.ArchiveYouTubeVideo_news3.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain);
            }
        }

        if(thumbnailSet != null){
            // Thumbnail strings are copied as stored, prefix and all if they have one.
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
     * Bucket 4 of Top News, read from the TOP_NEWS_*4 keys into
     * Constants.ArchiveYouTubeVideo_news4.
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
            // Sorting happens on a copy: the set returned by getStringSet is only read, never
            // changed.
            Collections.sort(httpUrlList);
            if(httpUrlList != null && !httpUrlList.isEmpty()){
                for (int i=0; i<httpUrlList.size() ; i++){
                    if(httpUrlList.get(i).split("~").length > 1){
                        // Example: '4~x~y' splits into three parts and 'x' is the value kept.
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);
                    }
                }
                // Bucket 4's file URLs, appended in sorted prefix order.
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
                // Media ids of bucket 4, kept as strings.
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
                // Titles of bucket 4; an empty set changes nothing.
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
                // Descriptions of bucket 4.
                Constants.ArchiveYouTubeVideo_news4.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain);
            }
        }

        if(thumbnailSet != null){
            // Thumbnails of bucket 4, unsorted.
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
     * Bucket 5 of Top News, from the TOP_NEWS_*5 keys into Constants.ArchiveYouTubeVideo_news5;
     * after this call all five news buckets have been read.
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
            // A set of one entry sorts trivially; a set with no entries makes the list empty and
            // the block below is passed over.
            Collections.sort(httpUrlList);
            if(httpUrlList != null && !httpUrlList.isEmpty()){
                for (int i=0; i<httpUrlList.size() ; i++){
                    if(httpUrlList.get(i).split("~").length > 1){
                        // Example: '5~v' keeps 'v'.
                        httpUrlListMain.add(httpUrlList.get(i).split("~")[1]);
                    }
                }
                // Bucket 5's file URLs.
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
                // Bucket 5's media ids.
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
                // Bucket 5's titles.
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
                // Bucket 5's descriptions.
                Constants.ArchiveYouTubeVideo_news5.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain);
            }
        }

        if(thumbnailSet != null){
            // Bucket 5's thumbnails, added in the set's iteration order.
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


    /**
     * Top Shows bucket 1: the TOP_SHOWS_*1 keys feed Constants.ArchiveYouTubeVideo_shows1 with
     * four sorted, split fields and one raw thumbnail set.
     */
    private void getTopShowsInfoFromSharedPref1(){

        // Unlike news bucket 1, the shows thumbnail key uses underscores,
        // TOP_SHOWS_THUMBNAIL_AND_TITLE_LINK1.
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
            topShowsVideoFileUrlList1.addAll(topShowsVideoFileUrlSet1);
            // Example: '1~u1', '12~u12', '2~u2' sort as '1~u1', '12~u12', '2~u2', because text
            // comparison looks at '2' against '~' before lengths matter.
            Collections.sort(topShowsVideoFileUrlList1);
            if (topShowsVideoFileUrlList1 != null && !topShowsVideoFileUrlList1.isEmpty()) {
                for (int i = 0; i < topShowsVideoFileUrlList1.size(); i++) {
                    if (topShowsVideoFileUrlList1.get(i).split("~").length > 1) {
                        topShowsVideoFileUrlList1Main.add(topShowsVideoFileUrlList1.get(i).split("~")[1]);
                    }
                }
                // Appends bucket 1's URLs; the target is not cleared here.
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
                // Ids for shows bucket 1.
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
                // Titles for shows bucket 1.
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
                // Descriptions for shows bucket 1.
                Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoDescriptionList.addAll(topShowsVideoDescriptionList1Main);
            }
        }

        //this shared preference is the only exception: it is not sorted and is assigned directly
        if (topShowsVideoThumbnailSet1 != null) {
            // Thumbnails for shows bucket 1, appended as stored.
            Constants.ArchiveYouTubeVideo_shows1.archiveYouTubeVideoThumbnailList.addAll(topShowsVideoThumbnailSet1);
        }

        List<String> topShowsTotalVotesList1 = new ArrayList<>();
        List<String> topShowsTotalVotesList1Main = new ArrayList<>();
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
     * Top Shows bucket 2, from the TOP_SHOWS_*2 keys into Constants.ArchiveYouTubeVideo_shows2.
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
            // The list copy exists because a Set has no order to sort; Collections.sort needs a
            // List.
            Collections.sort(topShowsVideoFileUrlList2);
            if (topShowsVideoFileUrlList2 != null && !topShowsVideoFileUrlList2.isEmpty()) {
                for (int i = 0; i < topShowsVideoFileUrlList2.size(); i++) {
                    if (topShowsVideoFileUrlList2.get(i).split("~").length > 1) {
                        // Entries without a '~' followed by text are skipped here.
                        topShowsVideoFileUrlList2Main.add(topShowsVideoFileUrlList2.get(i).split("~")[1]);
                    }
                }
                // Bucket 2's URLs in sorted order.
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
                // Bucket 2's media ids.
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
                // Bucket 2's titles.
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
                // Bucket 2's descriptions.
                Constants.ArchiveYouTubeVideo_shows2.archiveYouTubeVideoDescriptionList.addAll(topShowsVideoDescriptionList2Main);
            }
        }

        //this shared preference is the only exception: it is not sorted and is assigned directly
        if (topShowsVideoThumbnailSet2 != null) {
            // Bucket 2's thumbnails as stored.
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
     * Top Shows bucket 3, from the TOP_SHOWS_*3 keys into Constants.ArchiveYouTubeVideo_shows3.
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
            // Text sorting is case sensitive: an upper-case prefix such as 'B~' sorts before a
            // lower-case 'a~'.
            Collections.sort(topShowsVideoFileUrlList3);
            if (topShowsVideoFileUrlList3 != null && !topShowsVideoFileUrlList3.isEmpty()) {
                for (int i = 0; i < topShowsVideoFileUrlList3.size(); i++) {
                    if (topShowsVideoFileUrlList3.get(i).split("~").length > 1) {
                        // Only the second '~'-separated field is copied.
                        topShowsVideoFileUrlList3Main.add(topShowsVideoFileUrlList3.get(i).split("~")[1]);
                    }
                }
                // Bucket 3's URLs.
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
                // Bucket 3's media ids.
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
                // Bucket 3's titles.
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
                // Bucket 3's descriptions.
                Constants.ArchiveYouTubeVideo_shows3.archiveYouTubeVideoDescriptionList.addAll(topShowsVideoDescriptionList3Main);
            }
        }

        //this shared preference is the only exception: it is not sorted and is assigned directly
        if (topShowsVideoThumbnailSet3 != null) {
            // Bucket 3's thumbnails.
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
     * Top Shows bucket 4, from the TOP_SHOWS_*4 keys into Constants.ArchiveYouTubeVideo_shows4.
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
            // Prefixes with equal text sort next to each other; two entries with the same whole
            // string cannot both exist, since the stored value is a set.
            Collections.sort(topShowsVideoFileUrlList4);
            if (topShowsVideoFileUrlList4 != null && !topShowsVideoFileUrlList4.isEmpty()) {
                for (int i = 0; i < topShowsVideoFileUrlList4.size(); i++) {
                    if (topShowsVideoFileUrlList4.get(i).split("~").length > 1) {
                        // Example: 'k~' is skipped, 'k~v' yields 'v'.
                        topShowsVideoFileUrlList4Main.add(topShowsVideoFileUrlList4.get(i).split("~")[1]);
                    }
                }
                // Bucket 4's URLs.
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
                // Bucket 4's media ids.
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
                // Bucket 4's titles.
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
                // Bucket 4's descriptions.
                Constants.ArchiveYouTubeVideo_shows4.archiveYouTubeVideoDescriptionList.addAll(topShowsVideoDescriptionList4Main);
            }
        }

        //this shared preference is the only exception: it is not sorted and is assigned directly
        if (topShowsVideoThumbnailSet4 != null) {
            // Bucket 4's thumbnails.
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

    // Reads cached top show and top sports entries from shared preferences and adds them to the archive lists.
    // Stored entries look like "prefix~value": they are sorted, and the second '~'-separated field is kept.

    private void getTopShowsInfoFromSharedPref5(){

        // Top Shows bucket 5: the TOP_SHOWS_*5 keys fill Constants.ArchiveYouTubeVideo_shows5.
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
            httpUrlList5.addAll(httpUrlListSet5);

            //set video file url
            Collections.sort(httpUrlList5);
            if (httpUrlList5 != null && !httpUrlList5.isEmpty()) {

                for (int i = 0; i < httpUrlList5.size(); i++) {

                    if (httpUrlList5.get(i).split("~").length>1){
                        // Example: 'p~value' keeps 'value'.
                        httpUrlListMain5.add(httpUrlList5.get(i).split("~")[1]);
                    }
                }
                // Bucket 5's URLs, appended.
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoFileUrlList.addAll(httpUrlListMain5);


            }

        }

        List <String> mediaIdList = new ArrayList<>();
        List <String> mediaIdListMain = new ArrayList<>();
        if(mediaIdSet5!= null) {
            mediaIdList.addAll(mediaIdSet5);

            //set media id
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {

                    if (mediaIdList.get(i).split("~").length>1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                // Bucket 5's media ids.
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeMediaIdList.addAll(mediaIdListMain);
            }
        }

        List <String> httpTitleList5 = new ArrayList<>();
        List <String> httpTitleListMain5 = new ArrayList<>();
        if(httpTitleSet5!= null) {
            httpTitleList5.addAll(httpTitleSet5);

            //set video title
            Collections.sort(httpTitleList5);
            if (httpTitleList5 != null && !httpTitleList5.isEmpty()) {

                for (int i = 0; i < httpTitleList5.size(); i++) {

                    if (httpTitleList5.get(i).split("~").length>1){
                        httpTitleListMain5.add(httpTitleList5.get(i).split("~")[1]);
                    }
                }
                // Bucket 5's titles.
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
                // Bucket 5's descriptions.
                Constants.ArchiveYouTubeVideo_shows5.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain5);
            }
        }

        if(httpThumbnailSet5!= null) {
            // Bucket 5's thumbnails, last of the shows restore.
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
     * Top Sports bucket 1: reads the TOP_SPORTS_*1 keys into
     * Constants.ArchiveYouTubeVideo_sports1, using the same sort-and-split rule as the news and
     * shows loaders.
     */
    private void getTopSportsInfoFromSharedPref1(){

        // Each key belongs to sports bucket 1; a key that was never stored gives null, and its
        // block does nothing.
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
                        // The value kept is the part between the first and second '~'.
                        httpUrlListMain1.add(httpUrlList1.get(i).split("~")[1]);
                    }
                }
                // Sports bucket 1's URLs.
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
                // Sports bucket 1's media ids.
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
                // Sports bucket 1's titles.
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
                // Sports bucket 1's descriptions.
                Constants.ArchiveYouTubeVideo_sports1.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain1);
            }
        }

        if(httpThumbnailSet1!= null) {

            // Sports bucket 1's thumbnails, unsplit.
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
     * Top Sports bucket 2, from the TOP_SPORTS_*2 keys into Constants.ArchiveYouTubeVideo_sports2.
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
                        // A one-part entry is left out, so this list may end up shorter than the
                        // others of the bucket.
                        httpUrlListMain2.add(httpUrlList2.get(i).split("~")[1]);
                    }
                }
                // Sports bucket 2's URLs.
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
                // Sports bucket 2's media ids.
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
                // Sports bucket 2's titles.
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
                // Sports bucket 2's descriptions.
                Constants.ArchiveYouTubeVideo_sports2.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain2);
            }
        }

        if(httpThumbnailSet2!= null) {

            // Sports bucket 2's thumbnails.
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
     * Top Sports bucket 3, from the TOP_SPORTS_*3 keys into Constants.ArchiveYouTubeVideo_sports3.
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
                        // The second field of the split is copied; any further fields are dropped.
                        httpUrlListMain3.add(httpUrlList3.get(i).split("~")[1]);
                    }
                }
                // Sports bucket 3's URLs.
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
                // Sports bucket 3's media ids.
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
                // Sports bucket 3's titles.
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
                // Sports bucket 3's descriptions.
                Constants.ArchiveYouTubeVideo_sports3.archiveYouTubeVideoDescriptionList.addAll(httpDescriptionListMain3);
            }
        }

        if(httpThumbnailSet3!= null) {

            // Sports bucket 3's thumbnails.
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


    // get TopSports video data from shared preference; stored entries look like "order~value",
    // they are sorted and only the part after "~" is kept
    private void getTopSportsInfoFromSharedPref4(){
        // Top Sports bucket 4, from the TOP_SPORTS_*4 keys into
        // Constants.ArchiveYouTubeVideo_sports4.
        Set<String> httpVideoUrlstringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_FILE_URL4", null);
        Set<String> mediaIdSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_MEDIA_ID4", null);
        Set<String> httpVideoTitleUrlstringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_TITLE4", null);
        Set<String> httpVideoDescriptionstringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VIDEO_DESCRIPTION4", null);
        Set<String> thumbnailStringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_THUMBNAIL_AND_TITLE_LINK4", null);
        Set<String> totalVotesStringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_VOTES4", null);
        Set<String> totalCommentsStringSet = preferencesForVersionNumber.getStringSet("TOP_SPORTS_COMMENTS4", null);

        List<String> httpVideoUrlList = new ArrayList<>();
        List<String> httpVideoUrlListMain = new ArrayList<>();
        if (httpVideoUrlstringSet != null) {
            httpVideoUrlList.addAll(httpVideoUrlstringSet);
            // Sorted as text before the split, so the stored prefix, not the value, decides
            // position.
            Collections.sort(httpVideoUrlList);
            if (httpVideoUrlList != null && !httpVideoUrlList.isEmpty()) {
                for (int i=0;i<httpVideoUrlList.size();i++){
                    String[] arrayOfUrlList = httpVideoUrlList.get(i).split("~");
                    // The array from the first split is used for the length test; the value is
                    // taken from a second split of the same string.
                    if(arrayOfUrlList.length > 1){
                        httpVideoUrlListMain.add(httpVideoUrlList.get(i).split("~")[1]);
                    }
                }
                // Sports bucket 4's URLs.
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
                    if(arrayOfMediaIDList.length > 1){
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                // Sports bucket 4's media ids.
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
                        httpVideoTitleUrlListMain.add(httpVideoTitleUrlList.get(i).split("~")[1]);
                    }
                }
                // Sports bucket 4's titles.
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
                        httpSportsVideoDescriptionListMain.add(httpSportsVideoDescriptionList.get(i).split("~")[1]);
                    }
                }
                // Sports bucket 4's descriptions.
                Constants.ArchiveYouTubeVideo_sports4.archiveYouTubeVideoDescriptionList.addAll(httpSportsVideoDescriptionListMain);
            }
        }

        //get SportsVideoThumbnailList
        if (thumbnailStringSet != null) {
            // Sports bucket 4's thumbnails.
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
        // Top Sports bucket 5, from the TOP_SPORTS_*5 keys into
        // Constants.ArchiveYouTubeVideo_sports5.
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
            // An empty stored set gives an empty list, and nothing is appended below.
            Collections.sort(httpVideoUrlList);
            if (httpVideoUrlList != null && !httpVideoUrlList.isEmpty()) {
                for (int i=0;i<httpVideoUrlList.size();i++){
                    String[] arrayOfUrlList = httpVideoUrlList.get(i).split("~");
                    // Example: 'x~' has one part and is skipped; 'x~y' has two and keeps 'y'.
                    if(arrayOfUrlList.length > 1){
                        httpVideoUrlListMain.add(httpVideoUrlList.get(i).split("~")[1]);
                    }
                }
                // Sports bucket 5's URLs.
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
                // Sports bucket 5's media ids.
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
                // Sports bucket 5's titles.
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
                // Sports bucket 5's descriptions.
                Constants.ArchiveYouTubeVideo_sports5.archiveYouTubeVideoDescriptionList.addAll(httpSportsVideoDescriptionListMain);
            }
        }

        //get SportsVideoThumbnailList
        if (thumbnailStringSet != null) {
            // Sports bucket 5's thumbnails.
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
        // Top Rated bucket 1: the TOP_RATE_*1 keys feed Constants.ArchiveYouTubeVideo_toprate1,
        // with the same sort-and-split handling as the other buckets.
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
            // Example: '1~a', '10~j', '2~b' is already sorted as text, so the values come out as
            // [a, j, b].
            Collections.sort(httpVideoUrlList);
            if (httpVideoUrlList != null && !httpVideoUrlList.isEmpty()) {
                for (int i=0;i<httpVideoUrlList.size();i++){
                    String[] arrayOfUrlList = httpVideoUrlList.get(i).split("~");
                    // Entries need a non-empty value after the first '~' to be kept.
                    if(arrayOfUrlList.length > 1){
                        httpVideoUrlListMain.add(httpVideoUrlList.get(i).split("~")[1]);
                    }
                }
                // Rated bucket 1's URLs.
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
                // Rated bucket 1's media ids.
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
                        httpVideoTitleUrlListMain.add(httpVideoTitleUrlList.get(i).split("~")[1]);
                    }
                }
                // Rated bucket 1's titles.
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
                // Rated bucket 1's descriptions.
                Constants.ArchiveYouTubeVideo_toprate1.archiveYouTubeVideoDescriptionList.addAll(httpSportsVideoDescriptionListMain);
            }
        }

        //get VideoThumbnailList
        if (thumbnailStringSet != null) {
            // Rated bucket 1's thumbnails, as stored.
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
        // Top Rated bucket 2, from the TOP_RATE_*2 keys into
        // Constants.ArchiveYouTubeVideo_toprate2.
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
            // A copy into a List is sorted, leaving the set returned by preferences unchanged.
            Collections.sort(httpVideoUrlList);
            if (httpVideoUrlList != null && !httpVideoUrlList.isEmpty()) {
                for (int i=0;i<httpVideoUrlList.size();i++){
                    String[] arrayOfUrlList = httpVideoUrlList.get(i).split("~");
                    // Only entries with at least two '~'-separated parts survive.
                    if(arrayOfUrlList.length > 1){
                        httpVideoUrlListMain.add(httpVideoUrlList.get(i).split("~")[1]);
                    }
                }
                // Rated bucket 2's URLs.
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
                // Rated bucket 2's media ids.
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
                        httpVideoTitleUrlListMain.add(httpVideoTitleUrlList.get(i).split("~")[1]);
                    }
                }
                // Rated bucket 2's titles.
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
                // Rated bucket 2's descriptions.
                Constants.ArchiveYouTubeVideo_toprate2.archiveYouTubeVideoDescriptionList.addAll(httpSportsVideoDescriptionListMain);
            }
        }

        //get VideoThumbnailList
        if (thumbnailStringSet != null) {
            // Rated bucket 2's thumbnails.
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

    // Reads cached top-rated, offers and TV guide entries from shared preferences and copies them
    // into the matching Constants lists. Stored entries have the form "<sortKey>~<value>".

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
        // Collects the file URL values of rated bucket 3 before they are appended to
        // Constants.ArchiveYouTubeVideo_toprate3.
        List<String> httpUrlListMain = new ArrayList<>();
        if (fileUrlSet != null) {
            httpUrlList.addAll(fileUrlSet);
            // Text order of the prefixes decides where each URL lands; 'a~' comes before 'b~'.
            Collections.sort(httpUrlList);

            if (httpUrlList != null && !httpUrlList.isEmpty()) {
                for (int i = 0; i < httpUrlList.size(); i++) {
                    if (httpUrlList.get(i).split("~").length > 1) {
                        // Keeps the second field; an entry like 'n~' is skipped.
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
        // Collects the media id values of rated bucket 3.
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);

            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {
                    if (mediaIdList.get(i).split("~").length > 1) {
                        // Ids are kept as the strings found after '~'.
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
        // Collects the title values of rated bucket 3.
        List<String> httpTitleListMain = new ArrayList<>();
        if (videoTitleSet != null) {
            httpTitleList.addAll(videoTitleSet);
            Collections.sort(httpTitleList);

            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        // A title containing '~' itself is cut at that character, because only the
                        // second split part is kept.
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
        // Collects the description values of rated bucket 3.
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (videoDescriptionSet != null) {
            httpDescriptionList.addAll(videoDescriptionSet);
            Collections.sort(httpDescriptionList);

            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        // Same rule for descriptions: the text after a second '~' is lost.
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
     * Top Rated bucket 4, from the TOP_RATE_*4 keys into Constants.ArchiveYouTubeVideo_toprate4.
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
            // Sorting groups the URLs by their prefix text.
            Collections.sort(httpUrlList);

            if (httpUrlList != null && !httpUrlList.isEmpty()) {
                for (int i = 0; i < httpUrlList.size(); i++) {
                    if (httpUrlList.get(i).split("~").length > 1) {
                        // Example: 'q~w' keeps 'w'.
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
                        // Rated bucket 4's media ids are split the same way.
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
                        // Rated bucket 4's titles.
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
                        // Rated bucket 4's descriptions.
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
     * Top Rated bucket 5, from the TOP_RATE_*5 keys into Constants.ArchiveYouTubeVideo_toprate5;
     * after this, getTopListsDetails moves on to starting network tasks.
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
            // Order comes from the whole string compared as text.
            Collections.sort(httpUrlList);

            if (httpUrlList != null && !httpUrlList.isEmpty()) {
                for (int i = 0; i < httpUrlList.size(); i++) {
                    if (httpUrlList.get(i).split("~").length > 1) {
                        // Second field only, as in the other buckets.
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
                        // Rated bucket 5's media ids.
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
                        // Rated bucket 5's titles.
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
                        // Rated bucket 5's descriptions.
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
        // Cached offer file URLs go into Constants.Offers.httpUrlList after sorting and splitting,
        // like the video buckets.
        List<String> httpUrlListMain = new ArrayList<>();
        if (fileUrlSet != null) {
            httpUrlList.addAll(fileUrlSet);
            // Prefix text order decides each offer's position across the four offer lists.
            Collections.sort(httpUrlList);

            if (httpUrlList != null && !httpUrlList.isEmpty()) {
                for (int i = 0; i < httpUrlList.size(); i++) {
                    if (httpUrlList.get(i).split("~").length > 1) {
                        // Example: '2~f' keeps 'f'; an entry without a value part is skipped.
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
        // Offer media ids come from the key OFFERS_MEDIA.
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            Collections.sort(mediaIdList);

            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {
                    if (mediaIdList.get(i).split("~").length > 1) {
                        // Only the value part is appended to Constants.Offers.offersMediaIdList.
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
        // Offer titles from OFFERS_VIDEO_TITLE.
        List<String> httpTitleListMain = new ArrayList<>();
        if (videoTitleSet != null) {
            httpTitleList.addAll(videoTitleSet);
            Collections.sort(httpTitleList);

            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        // Value part kept; a title containing '~' is cut there.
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
        // Offer descriptions from OFFERS_VIDEO_DESCRIPTION.
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (videoDescriptionSet != null) {
            httpDescriptionList.addAll(videoDescriptionSet);
            Collections.sort(httpDescriptionList);

            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        // Same split rule for descriptions; the thumbnail set below, read from
                        // offersThumbnail, is appended whole.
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
        // Restores the seven weekday program lists, Saturday through Friday; each day reads its
        // own keys and writes its own Constants.TVProgram lists, so the call order does not change
        // the result.
        getSaturdayProgramInfo();
        getSundayProgramInfo();
        getMondayProgramInfo();
        getTuesdayProgramInfo();
        getWednesdayProgramInfo();
        getThursdayProgramInfo();
        getFridayProgramInfo();
    }


    // Reads the saved program details of a day (title, description, thumbnail, start, end,
    // day and media id) from shared preferences and adds them to the TV program lists in Constants.
    // Saved entries look like "key~value"; only the part after the first "~" is kept.
    private void getSaturdayProgramInfo() {

        Set<String> titleSet = null;
        Set<String> descriptionSet = null;
        Set<String> thumbnailSet = null;
        Set<String> startTimeSet = null;
        Set<String> endTimeSet = null;
        Set<String> daySet = null;
        Set<String> mediaIdSet = null;

        // Keys follow the pattern <DAY>_PROGRAM_<FIELD>, except the thumbnail key, which is lower
        // camel case (saturdayThumbnail); whatever stores them must use the same names.
        titleSet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_TITLE", null);
        descriptionSet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_DESCRIPTION", null);
        thumbnailSet = preferencesForVersionNumber.getStringSet("saturdayThumbnail", null);
        startTimeSet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_START_TIME", null);
        endTimeSet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_END_TIME", null);
        daySet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_DAY", null);
        mediaIdSet = preferencesForVersionNumber.getStringSet("SATURDAY_PROGRAM_MEDIA", null);

        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            // Sorting by the whole stored string orders programs by prefix text: with prefixes 1
            // to 12, '10~', '11~' and '12~' land between '1~' and '2~'.
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {
                    if (mediaIdList.get(i).split("~").length > 1) {
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                // Saturday's media ids, appended to tvProgramMediaIdListForSaturday without
                // clearing it.
                Constants.TVProgram.tvProgramMediaIdListForSaturday.addAll(mediaIdListMain);
            }
        }

        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (titleSet != null) {
            httpTitleList.addAll(titleSet);
            Collections.sort(httpTitleList);
            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                // Saturday's titles, in the same prefix order as the ids when both fields share
                // prefixes.
                Constants.TVProgram.tvProgramTitleListForSaturday.addAll(httpTitleListMain);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (descriptionSet != null) {
            httpDescriptionList.addAll(descriptionSet);
            Collections.sort(httpDescriptionList);
            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }
                // Saturday's descriptions go to tvPrgramDescriptionListForSaturday.
                Constants.TVProgram.tvPrgramDescriptionListForSaturday.addAll(httpDescriptionListMain);
            }
        }

        if (thumbnailSet != null) {
            // Saturday thumbnails are appended as stored, unsorted.
            Constants.TVProgram.tvProgramThumbnailListForSaturday.addAll(thumbnailSet);
        }

        List<String> httpStartTimeList = new ArrayList<>();
        List<String> httpStartTimeListMain = new ArrayList<>();
        if (startTimeSet != null) {
            httpStartTimeList.addAll(startTimeSet);
            // Start times are ordered by their prefix text, not by clock value; the value after
            // '~' plays no part unless two prefixes are equal.
            Collections.sort(httpStartTimeList);
            if (httpStartTimeList != null && !httpStartTimeList.isEmpty()) {
                for (int i = 0; i < httpStartTimeList.size(); i++) {
                    if (httpStartTimeList.get(i).split("~").length > 1) {
                        httpStartTimeListMain.add(httpStartTimeList.get(i).split("~")[1]);
                    }
                }
                // Saturday's start times.
                Constants.TVProgram.tvPrgramStartTimeListForSaturday.addAll(httpStartTimeListMain);
            }
        }

        List<String> httpEndTimeList = new ArrayList<>();
        List<String> httpEndTimeListMain = new ArrayList<>();
        if (endTimeSet != null) {
            httpEndTimeList.addAll(endTimeSet);
            Collections.sort(httpEndTimeList);
            if (httpEndTimeList != null && !httpEndTimeList.isEmpty()) {
                for (int i = 0; i < httpEndTimeList.size(); i++) {
                    if (httpEndTimeList.get(i).split("~").length > 1) {
                        httpEndTimeListMain.add(httpEndTimeList.get(i).split("~")[1]);
                    }
                }
                // Saturday's end times, matching start times by index when both sets share
                // prefixes.
                Constants.TVProgram.tvPrgramEndTimeListForSaturday.addAll(httpEndTimeListMain);
            }
        }

        List<String> httpDayList = new ArrayList<>();
        List<String> httpDayListMain = new ArrayList<>();
        if (daySet != null) {
            httpDayList.addAll(daySet);
            Collections.sort(httpDayList);
            if (httpDayList != null && !httpDayList.isEmpty()) {
                for (int i = 0; i < httpDayList.size(); i++) {
                    if (httpDayList.get(i).split("~").length > 1) {
                        httpDayListMain.add(httpDayList.get(i).split("~")[1]);
                    }
                }
                // Saturday's day values.
                Constants.TVProgram.tvPrgramDayListForSaturday.addAll(httpDayListMain);
            }
        }
    }

    /**
     * Sunday's program fields, read from the SUNDAY_PROGRAM_* keys and sundayThumbnail into the
     * ForSunday lists.
     */
    private void getSundayProgramInfo() {

        Set<String> titleSet = null;
        Set<String> descriptionSet = null;
        Set<String> thumbnailSet = null;
        Set<String> startTimeSet = null;
        Set<String> endTimeSet = null;
        Set<String> daySet = null;
        Set<String> mediaIdSet = null;

        titleSet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_TITLE", null);
        descriptionSet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_DESCRIPTION", null);
        thumbnailSet = preferencesForVersionNumber.getStringSet("sundayThumbnail", null);
        startTimeSet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_START_TIME", null);
        endTimeSet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_END_TIME", null);
        daySet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_DAY", null);
        mediaIdSet = preferencesForVersionNumber.getStringSet("SUNDAY_PROGRAM_MEDIA", null);

        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            // Example: '2~m2', '1~m1' sort to '1~m1', '2~m2', so the ids come out as [m1, m2].
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {
                    if (mediaIdList.get(i).split("~").length > 1) {
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                // Sunday's media ids.
                Constants.TVProgram.tvProgramMediaIdListForSunday.addAll(mediaIdListMain);
            }
        }

        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (titleSet != null) {
            httpTitleList.addAll(titleSet);
            Collections.sort(httpTitleList);
            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                // Sunday's titles.
                Constants.TVProgram.tvProgramTitleListForSunday.addAll(httpTitleListMain);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (descriptionSet != null) {
            httpDescriptionList.addAll(descriptionSet);
            Collections.sort(httpDescriptionList);
            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }
                // Sunday's descriptions.
                Constants.TVProgram.tvPrgramDescriptionListForSunday.addAll(httpDescriptionListMain);
            }
        }

        if (thumbnailSet != null) {
            // Sunday's thumbnails, as stored.
            Constants.TVProgram.tvProgramThumbnailListForSunday.addAll(thumbnailSet);
        }

        List<String> httpStartTimeList = new ArrayList<>();
        List<String> httpStartTimeListMain = new ArrayList<>();
        if (startTimeSet != null) {
            httpStartTimeList.addAll(startTimeSet);
            Collections.sort(httpStartTimeList);
            if (httpStartTimeList != null && !httpStartTimeList.isEmpty()) {
                for (int i = 0; i < httpStartTimeList.size(); i++) {
                    if (httpStartTimeList.get(i).split("~").length > 1) {
                        httpStartTimeListMain.add(httpStartTimeList.get(i).split("~")[1]);
                    }
                }
                // Sunday's start times, in prefix order.
                Constants.TVProgram.tvPrgramStartTimeListForSunday.addAll(httpStartTimeListMain);
            }
        }

        List<String> httpEndTimeList = new ArrayList<>();
        List<String> httpEndTimeListMain = new ArrayList<>();
        if (endTimeSet != null) {
            httpEndTimeList.addAll(endTimeSet);
            Collections.sort(httpEndTimeList);
            if (httpEndTimeList != null && !httpEndTimeList.isEmpty()) {
                for (int i = 0; i < httpEndTimeList.size(); i++) {
                    if (httpEndTimeList.get(i).split("~").length > 1) {
                        httpEndTimeListMain.add(httpEndTimeList.get(i).split("~")[1]);
                    }
                }
                // Sunday's end times.
                Constants.TVProgram.tvPrgramEndTimeListForSunday.addAll(httpEndTimeListMain);
            }
        }

        List<String> httpDayList = new ArrayList<>();
        List<String> httpDayListMain = new ArrayList<>();
        if (daySet != null) {
            httpDayList.addAll(daySet);
            Collections.sort(httpDayList);
            if (httpDayList != null && !httpDayList.isEmpty()) {
                for (int i = 0; i < httpDayList.size(); i++) {
                    if (httpDayList.get(i).split("~").length > 1) {
                        httpDayListMain.add(httpDayList.get(i).split("~")[1]);
                    }
                }
                // Sunday's day values.
                Constants.TVProgram.tvPrgramDayListForSunday.addAll(httpDayListMain);
            }
        }
    }

    /**
     * Monday's program fields from the MONDAY_PROGRAM_* keys and mondayThumbnail into the
     * ForMonday lists.
     */
    private void getMondayProgramInfo() {
        Set<String> titleSet = null;
        Set<String> descriptionSet = null;
        Set<String> thumbnailSet = null;
        Set<String> startTimeSet = null;
        Set<String> endTimeSet = null;
        Set<String> daySet = null;
        Set<String> mediaIdSet = null;

        titleSet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_TITLE", null);
        descriptionSet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_DESCRIPTION", null);
        thumbnailSet = preferencesForVersionNumber.getStringSet("mondayThumbnail", null);
        startTimeSet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_START_TIME", null);
        endTimeSet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_END_TIME", null);
        daySet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_DAY", null);
        mediaIdSet = preferencesForVersionNumber.getStringSet("MONDAY_PROGRAM_MEDIA", null);

        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            // Text sort over the full stored string.
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {
                    if (mediaIdList.get(i).split("~").length > 1) {
                        // An entry without a value after '~' is skipped.
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                // Monday's media ids.
                Constants.TVProgram.tvProgramMediaIdListForMonday.addAll(mediaIdListMain);
            }
        }

        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (titleSet != null) {
            httpTitleList.addAll(titleSet);
            Collections.sort(httpTitleList);
            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                // Monday's titles.
                Constants.TVProgram.tvProgramTitleListForMonday.addAll(httpTitleListMain);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (descriptionSet != null) {
            httpDescriptionList.addAll(descriptionSet);
            Collections.sort(httpDescriptionList);
            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }
                // Monday's descriptions.
                Constants.TVProgram.tvPrgramDescriptionListForMonday.addAll(httpDescriptionListMain);
            }
        }

        if (thumbnailSet != null) {
            // Monday's thumbnails.
            Constants.TVProgram.tvProgramThumbnailListForMonday.addAll(thumbnailSet);
        }

        List<String> httpStartTimeList = new ArrayList<>();
        List<String> httpStartTimeListMain = new ArrayList<>();
        if (startTimeSet != null) {
            httpStartTimeList.addAll(startTimeSet);
            Collections.sort(httpStartTimeList);
            if (httpStartTimeList != null && !httpStartTimeList.isEmpty()) {
                for (int i = 0; i < httpStartTimeList.size(); i++) {
                    if (httpStartTimeList.get(i).split("~").length > 1) {
                        httpStartTimeListMain.add(httpStartTimeList.get(i).split("~")[1]);
                    }
                }
                // Monday's start times.
                Constants.TVProgram.tvPrgramStartTimeListForMonday.addAll(httpStartTimeListMain);
            }
        }

        List<String> httpEndTimeList = new ArrayList<>();
        List<String> httpEndTimeListMain = new ArrayList<>();
        if (endTimeSet != null) {
            httpEndTimeList.addAll(endTimeSet);
            Collections.sort(httpEndTimeList);
            if (httpEndTimeList != null && !httpEndTimeList.isEmpty()) {
                for (int i = 0; i < httpEndTimeList.size(); i++) {
                    if (httpEndTimeList.get(i).split("~").length > 1) {
                        httpEndTimeListMain.add(httpEndTimeList.get(i).split("~")[1]);
                    }
                }
                // Monday's end times.
                Constants.TVProgram.tvPrgramEndTimeListForMonday.addAll(httpEndTimeListMain);
            }
        }

        List<String> httpDayList = new ArrayList<>();
        List<String> httpDayListMain = new ArrayList<>();
        if (daySet != null) {
            httpDayList.addAll(daySet);
            Collections.sort(httpDayList);
            if (httpDayList != null && !httpDayList.isEmpty()) {
                for (int i = 0; i < httpDayList.size(); i++) {
                    if (httpDayList.get(i).split("~").length > 1) {
                        httpDayListMain.add(httpDayList.get(i).split("~")[1]);
                    }
                }
                // Monday's day values.
                Constants.TVProgram.tvPrgramDayListForMonday.addAll(httpDayListMain);
            }
        }
    }

    /**
     * Tuesday's program fields from the TUESDAY_PROGRAM_* keys and tuesdayThumbnail into the
     * ForTuesday lists.
     */
    private void getTuesdayProgramInfo() {
        Set<String> titleSet = null;
        Set<String> descriptionSet = null;
        Set<String> thumbnailSet = null;
        Set<String> startTimeSet = null;
        Set<String> endTimeSet = null;
        Set<String> daySet = null;
        Set<String> mediaIdSet = null;

        titleSet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_TITLE", null);
        descriptionSet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_DESCRIPTION", null);
        thumbnailSet = preferencesForVersionNumber.getStringSet("tuesdayThumbnail", null);
        startTimeSet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_START_TIME", null);
        endTimeSet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_END_TIME", null);
        daySet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_DAY", null);
        mediaIdSet = preferencesForVersionNumber.getStringSet("TUESDAY_PROGRAM_MEDIA", null);

        List<String> mediaIdList = new ArrayList<>();
        List<String> mediaIdListMain = new ArrayList<>();
        if (mediaIdSet != null) {
            mediaIdList.addAll(mediaIdSet);
            // Prefix text decides the order, as for the other days.
            Collections.sort(mediaIdList);
            if (mediaIdList != null && !mediaIdList.isEmpty()) {
                for (int i = 0; i < mediaIdList.size(); i++) {
                    if (mediaIdList.get(i).split("~").length > 1) {
                        mediaIdListMain.add(mediaIdList.get(i).split("~")[1]);
                    }
                }
                // Tuesday's media ids.
                Constants.TVProgram.tvProgramMediaIdListForTuesday.addAll(mediaIdListMain);
            }
        }

        List<String> httpTitleList = new ArrayList<>();
        List<String> httpTitleListMain = new ArrayList<>();
        if (titleSet != null) {
            httpTitleList.addAll(titleSet);
            Collections.sort(httpTitleList);
            if (httpTitleList != null && !httpTitleList.isEmpty()) {
                for (int i = 0; i < httpTitleList.size(); i++) {
                    if (httpTitleList.get(i).split("~").length > 1) {
                        httpTitleListMain.add(httpTitleList.get(i).split("~")[1]);
                    }
                }
                // Tuesday's titles.
                Constants.TVProgram.tvProgramTitleListForTuesday.addAll(httpTitleListMain);
            }
        }

        List<String> httpDescriptionList = new ArrayList<>();
        List<String> httpDescriptionListMain = new ArrayList<>();
        if (descriptionSet != null) {
            httpDescriptionList.addAll(descriptionSet);
            Collections.sort(httpDescriptionList);
            if (httpDescriptionList != null && !httpDescriptionList.isEmpty()) {
                for (int i = 0; i < httpDescriptionList.size(); i++) {
                    if (httpDescriptionList.get(i).split("~").length > 1) {
                        httpDescriptionListMain.add(httpDescriptionList.get(i).split("~")[1]);
                    }
                }
                // Tuesday's descriptions.
                Constants.TVProgram.tvPrgramDescriptionListForTuesday.addAll(httpDescriptionListMain);
            }
        }

        if (thumbnailSet != null) {
            // Tuesday's thumbnails.
            Constants.TVProgram.tvProgramThumbnailListForTuesday.addAll(thumbnailSet);
        }

        List<String> httpStartTimeList = new ArrayList<>();
        List<String> httpStartTimeListMain = new ArrayList<>();
        if (startTimeSet != null) {
            httpStartTimeList.addAll(startTimeSet);
            Collections.sort(httpStartTimeList);
            if (httpStartTimeList != null && !httpStartTimeList.isEmpty()) {
                for (int i = 0; i < httpStartTimeList.size(); i++) {
                    if (httpStartTimeList.get(i).split("~").length > 1) {
                        httpStartTimeListMain.add(httpStartTimeList.get(i).split("~")[1]);
                    }
                }
                // Tuesday's start times.
                Constants.TVProgram.tvPrgramStartTimeListForTuesday.addAll(httpStartTimeListMain);
            }
        }

        List<String> httpEndTimeList = new ArrayList<>();
        List<String> httpEndTimeListMain = new ArrayList<>();
        if (endTimeSet != null) {
            httpEndTimeList.addAll(endTimeSet);
            Collections.sort(httpEndTimeList);
            if (httpEndTimeList != null && !httpEndTimeList.isEmpty()) {
                for (int i = 0; i < httpEndTimeList.size(); i++) {
                    if (httpEndTimeList.get(i).split("~").length > 1) {
                        httpEndTimeListMain.add(httpEndTimeList.get(i).split("~")[1]);
                    }
                }
                // Tuesday's end times.
                Constants.TVProgram.tvPrgramEndTimeListForTuesday.addAll(httpEndTimeListMain);
            }
        }

        List<String> httpDayList = new ArrayList<>();
        List<String> httpDayListMain = new ArrayList<>();
        if (daySet != null) {
            httpDayList.addAll(daySet);
            Collections.sort(httpDayList);
            if (httpDayList != null && !httpDayList.isEmpty()) {
                for (int i = 0; i < httpDayList.size(); i++) {
                    if (httpDayList.get(i).split("~").length > 1) {
                        httpDayListMain.add(httpDayList.get(i).split("~")[1]);
                    }
                }
                // Tuesday's day values.
                Constants.TVProgram.tvPrgramDayListForTuesday.addAll(httpDayListMain);
            }
        }
    }


    /**
     * Wednesday's program fields, read from the WEDNESDAY_PROGRAM_* keys and wednesdayThumbnail
     * into the ForWednesday lists; the split and sort rule is the one used for the other days.
     */
    private void getWednesdayProgramInfo() {
        List<String> titleMultiList;
        List<String> descriptionMultiList;
        List<String> programStartTimeMultiList;
        List<String> programEndTimeMultiList;
        List<String> programDayMultiList;
        List<String> programMediAIdMultiList;


        Set<String> tempTitleSet;
        Set<String> tempDescriptionSet;
        Set<String> tempThumbnailSet;
        Set<String> tempProgramStartTimeSet;
        Set<String> tempProgramEndTimeSet;
        Set<String> tempProgramDaySet;
        Set<String> tempProgramMediaIdSet;

        // getStringSet returns null for an absent key, and each block below then leaves its target
        // list unchanged.
        tempTitleSet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_TITLE", null);
        tempDescriptionSet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_DESCRIPTION", null);
        tempThumbnailSet = preferencesForVersionNumber.getStringSet("wednesdayThumbnail", null);
        tempProgramStartTimeSet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_START_TIME", null);
        tempProgramEndTimeSet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_END_TIME", null);
        tempProgramDaySet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_DAY", null);
        tempProgramMediaIdSet = preferencesForVersionNumber.getStringSet("WEDNESDAY_PROGRAM_MEDIA", null);

        //region MediaIdList
        programMediAIdMultiList = new ArrayList<String>();
        List<String> tempConvertedProgramMediaIdList = new ArrayList<String>();
        if (tempProgramMediaIdSet != null) {
            programMediAIdMultiList.addAll(tempProgramMediaIdSet);
            // Sorted as text by the full stored string.
            Collections.sort(programMediAIdMultiList);
            // isEmpty() != true is the same test as !isEmpty().
            if (programMediAIdMultiList != null && programMediAIdMultiList.isEmpty() != true) {
                for (int i = 0; i < programMediAIdMultiList.size(); i++) {
                    // The if has no braces, so it governs only the add on the next line.
                    if (programMediAIdMultiList.get(i).split("~").length > 1)
                        tempConvertedProgramMediaIdList.add(programMediAIdMultiList.get(i).split("~")[1]);
                }
                // Wednesday's media ids.
                Constants.TVProgram.tvProgramMediaIdListForWednesday.addAll(tempConvertedProgramMediaIdList);
            }
        }
        //endregion

        //region TitleList
        titleMultiList = new ArrayList<String>();
        List<String> tempConvertedTitleList = new ArrayList<String>();
        if (tempTitleSet != null) {
            titleMultiList.addAll(tempTitleSet);
            Collections.sort(titleMultiList);
            if (titleMultiList != null && titleMultiList.isEmpty() != true) {
                for (int i = 0; i < titleMultiList.size(); i++) {
                    if (titleMultiList.get(i).split("~").length > 1)
                        tempConvertedTitleList.add(titleMultiList.get(i).split("~")[1]);
                }
                // Wednesday's titles.
                Constants.TVProgram.tvProgramTitleListForWednesday.addAll(tempConvertedTitleList);
            }
        }
        //endregion

        //region DescriptionList
        descriptionMultiList = new ArrayList<String>();
        List<String> tempConvertedDescriptionList = new ArrayList<String>();
        if (tempDescriptionSet != null) {
            descriptionMultiList.addAll(tempDescriptionSet);
            Collections.sort(descriptionMultiList);
            if (descriptionMultiList != null && descriptionMultiList.isEmpty() != true) {
                for (int i = 0; i < descriptionMultiList.size(); i++) {
                    if (descriptionMultiList.get(i).split("~").length > 1)
                        tempConvertedDescriptionList.add(descriptionMultiList.get(i).split("~")[1]);
                }
                // Wednesday's descriptions.
                Constants.TVProgram.tvPrgramDescriptionListForWednesday.addAll(tempConvertedDescriptionList);
            }
        }
        //endregion

        //region ThumbnailList
        if (tempThumbnailSet != null) {
            // Wednesday's thumbnails, unsorted.
            Constants.TVProgram.tvProgramThumbnailListForWednesday.addAll(tempThumbnailSet);
        }
        //endregion

        //region StartTimeList
        programStartTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedStartTimeList = new ArrayList<String>();
        if (tempProgramStartTimeSet != null) {
            programStartTimeMultiList.addAll(tempProgramStartTimeSet);
            Collections.sort(programStartTimeMultiList);
            if (programStartTimeMultiList != null && programStartTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programStartTimeMultiList.size(); i++) {
                    if (programStartTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedStartTimeList.add(programStartTimeMultiList.get(i).split("~")[1]);
                }
                // Wednesday's start times.
                Constants.TVProgram.tvPrgramStartTimeListForWednesday.addAll(tempConvertedStartTimeList);
            }
        }
        //endregion

        //region EndTimeList
        programEndTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedEndTimeList = new ArrayList<String>();
        if (tempProgramEndTimeSet != null) {
            programEndTimeMultiList.addAll(tempProgramEndTimeSet);
            Collections.sort(programEndTimeMultiList);
            if (programEndTimeMultiList != null && programEndTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programEndTimeMultiList.size(); i++) {
                    if (programEndTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedEndTimeList.add(programEndTimeMultiList.get(i).split("~")[1]);
                }
                // Wednesday's end times.
                Constants.TVProgram.tvPrgramEndTimeListForWednesday.addAll(tempConvertedEndTimeList);
            }
        }
        //endregion

        //region DayList
        programDayMultiList = new ArrayList<String>();
        List<String> tempConvertedDayList = new ArrayList<String>();

        if (tempProgramDaySet != null) {
            programDayMultiList.addAll(tempProgramDaySet);
            Collections.sort(programDayMultiList);
            if (programDayMultiList != null && programDayMultiList.isEmpty() != true) {
                for (int i = 0; i < programDayMultiList.size(); i++) {
                    if (programDayMultiList.get(i).split("~").length > 1)
                        tempConvertedDayList.add(programDayMultiList.get(i).split("~")[1]);
                }
                // Wednesday's day values.
                Constants.TVProgram.tvPrgramDayListForWednesday.addAll(tempConvertedDayList);
            }
        }
        //endregion
    }

    /**
     * Thursday's program fields, from the THURSDAY_PROGRAM_* keys and thursdayThumbnail into the
     * ForThursday lists.
     */
    private void getThursdayProgramInfo() {
        List<String> titleMultiList;
        List<String> descriptionMultiList;
        List<String> programStartTimeMultiList;
        List<String> programEndTimeMultiList;
        List<String> programDayMultiList;
        List<String> programMediAIdMultiList;


        Set<String> tempTitleSet;
        Set<String> tempDescriptionSet;
        Set<String> tempThumbnailSet;
        Set<String> tempProgramStartTimeSet;
        Set<String> tempProgramEndTimeSet;
        Set<String> tempProgramDaySet;
        Set<String> tempProgramMediaIdSet;

        // A missing key returns null and leaves that field's list untouched.
        tempTitleSet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_TITLE", null);
        tempDescriptionSet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_DESCRIPTION", null);
        tempThumbnailSet = preferencesForVersionNumber.getStringSet("thursdayThumbnail", null);
        tempProgramStartTimeSet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_START_TIME", null);
        tempProgramEndTimeSet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_END_TIME", null);
        tempProgramDaySet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_DAY", null);
        tempProgramMediaIdSet = preferencesForVersionNumber.getStringSet("THURSDAY_PROGRAM_MEDIA", null);

        //region MediaIdList
        programMediAIdMultiList = new ArrayList<String>();
        List<String> tempConvertedProgramMediaIdList = new ArrayList<String>();
        if (tempProgramMediaIdSet != null) {
            programMediAIdMultiList.addAll(tempProgramMediaIdSet);
            // Example: '11~a', '3~b' stay in that order, since '1' sorts before '3'.
            Collections.sort(programMediAIdMultiList);
            if (programMediAIdMultiList != null && programMediAIdMultiList.isEmpty() != true) {
                for (int i = 0; i < programMediAIdMultiList.size(); i++) {
                    if (programMediAIdMultiList.get(i).split("~").length > 1)
                        tempConvertedProgramMediaIdList.add(programMediAIdMultiList.get(i).split("~")[1]);
                }
                // Thursday's media ids.
                Constants.TVProgram.tvProgramMediaIdListForThursday.addAll(tempConvertedProgramMediaIdList);
            }
        }
        //endregion

        //region TitleList
        titleMultiList = new ArrayList<String>();
        List<String> tempConvertedTitleList = new ArrayList<String>();
        if (tempTitleSet != null) {
            titleMultiList.addAll(tempTitleSet);
            Collections.sort(titleMultiList);
            if (titleMultiList != null && titleMultiList.isEmpty() != true) {
                for (int i = 0; i < titleMultiList.size(); i++) {
                    if (titleMultiList.get(i).split("~").length > 1)
                        tempConvertedTitleList.add(titleMultiList.get(i).split("~")[1]);
                }
                // Thursday's titles.
                Constants.TVProgram.tvProgramTitleListForThursday.addAll(tempConvertedTitleList);
            }
        }
        //endregion

        //region DescriptionList
        descriptionMultiList = new ArrayList<String>();
        List<String> tempConvertedDescriptionList = new ArrayList<String>();
        if (tempDescriptionSet != null) {
            descriptionMultiList.addAll(tempDescriptionSet);
            Collections.sort(descriptionMultiList);
            if (descriptionMultiList != null && descriptionMultiList.isEmpty() != true) {
                for (int i = 0; i < descriptionMultiList.size(); i++) {
                    if (descriptionMultiList.get(i).split("~").length > 1)
                        tempConvertedDescriptionList.add(descriptionMultiList.get(i).split("~")[1]);
                }
                // Thursday's descriptions.
                Constants.TVProgram.tvPrgramDescriptionListForThursday.addAll(tempConvertedDescriptionList);
            }
        }
        //endregion

        //region ThumbnailList
        if (tempThumbnailSet != null) {
            // Thursday's thumbnails.
            Constants.TVProgram.tvProgramThumbnailListForThursday.addAll(tempThumbnailSet);
        }
        //endregion

        //region StartTimeList
        programStartTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedStartTimeList = new ArrayList<String>();
        if (tempProgramStartTimeSet != null) {
            programStartTimeMultiList.addAll(tempProgramStartTimeSet);
            Collections.sort(programStartTimeMultiList);
            if (programStartTimeMultiList != null && programStartTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programStartTimeMultiList.size(); i++) {
                    if (programStartTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedStartTimeList.add(programStartTimeMultiList.get(i).split("~")[1]);
                }
                // Thursday's start times.
                Constants.TVProgram.tvPrgramStartTimeListForThursday.addAll(tempConvertedStartTimeList);
            }
        }
        //endregion

        //region EndTimeList
        programEndTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedEndTimeList = new ArrayList<String>();
        if (tempProgramEndTimeSet != null) {
            programEndTimeMultiList.addAll(tempProgramEndTimeSet);
            Collections.sort(programEndTimeMultiList);
            if (programEndTimeMultiList != null && programEndTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programEndTimeMultiList.size(); i++) {
                    if (programEndTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedEndTimeList.add(programEndTimeMultiList.get(i).split("~")[1]);
                }
                // Thursday's end times.
                Constants.TVProgram.tvPrgramEndTimeListForThursday.addAll(tempConvertedEndTimeList);
            }
        }
        //endregion

        //region DayList
        programDayMultiList = new ArrayList<String>();
        List<String> tempConvertedDayList = new ArrayList<String>();

        if (tempProgramDaySet != null) {
            programDayMultiList.addAll(tempProgramDaySet);
            Collections.sort(programDayMultiList);
            if (programDayMultiList != null && programDayMultiList.isEmpty() != true) {
                for (int i = 0; i < programDayMultiList.size(); i++) {
                    if (programDayMultiList.get(i).split("~").length > 1)
                        tempConvertedDayList.add(programDayMultiList.get(i).split("~")[1]);
                }
                // Thursday's day values.
                Constants.TVProgram.tvPrgramDayListForThursday.addAll(tempConvertedDayList);
            }
        }
        //endregion
    }

    /**
     * Friday's program fields, from the FRIDAY_PROGRAM_* keys and fridayThumbnail into the
     * ForFriday lists; the last day read by getTVGuideInfoFromSharedPref.
     */
    private void getFridayProgramInfo() {
        List<String> titleMultiList;
        List<String> descriptionMultiList;
        List<String> programStartTimeMultiList;
        List<String> programEndTimeMultiList;
        List<String> programDayMultiList;
        List<String> programMediAIdMultiList;


        Set<String> tempTitleSet;
        Set<String> tempDescriptionSet;
        Set<String> tempThumbnailSet;
        Set<String> tempProgramStartTimeSet;
        Set<String> tempProgramEndTimeSet;
        Set<String> tempProgramDaySet;
        Set<String> tempProgramMediaIdSet;

        tempTitleSet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_TITLE", null);
        tempDescriptionSet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_DESCRIPTION", null);
        tempThumbnailSet = preferencesForVersionNumber.getStringSet("fridayThumbnail", null);
        tempProgramStartTimeSet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_START_TIME", null);
        tempProgramEndTimeSet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_END_TIME", null);
        tempProgramDaySet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_DAY", null);
        tempProgramMediaIdSet = preferencesForVersionNumber.getStringSet("FRIDAY_PROGRAM_MEDIA", null);

        //region MediaIdList
        programMediAIdMultiList = new ArrayList<String>();
        List<String> tempConvertedProgramMediaIdList = new ArrayList<String>();

        if (tempProgramMediaIdSet != null) {
            programMediAIdMultiList.addAll(tempProgramMediaIdSet);
            // Text sort, so prefix strings set the order.
            Collections.sort(programMediAIdMultiList);
            if (programMediAIdMultiList != null && programMediAIdMultiList.isEmpty() != true) {
                for (int i = 0; i < programMediAIdMultiList.size(); i++) {
                    if (programMediAIdMultiList.get(i).split("~").length > 1)
                        tempConvertedProgramMediaIdList.add(programMediAIdMultiList.get(i).split("~")[1]);
                }
                // Friday's media ids.
                Constants.TVProgram.tvProgramMediaIdListForFriday.addAll(tempConvertedProgramMediaIdList);
            }
        }
        //endregion

        //region TitleList
        titleMultiList = new ArrayList<String>();
        List<String> tempConvertedTitleList = new ArrayList<String>();

        if (tempTitleSet != null) {
            titleMultiList.addAll(tempTitleSet);
            Collections.sort(titleMultiList);
            if (titleMultiList != null && titleMultiList.isEmpty() != true) {
                for (int i = 0; i < titleMultiList.size(); i++) {
                    if (titleMultiList.get(i).split("~").length > 1)
                        tempConvertedTitleList.add(titleMultiList.get(i).split("~")[1]);
                }
                // Friday's titles.
                Constants.TVProgram.tvProgramTitleListForFriday.addAll(tempConvertedTitleList);
            }
        }
        //endregion

        //region DescriptionList
        descriptionMultiList = new ArrayList<String>();
        List<String> tempConvertedDescriptionList = new ArrayList<String>();

        if (tempDescriptionSet != null) {
            descriptionMultiList.addAll(tempDescriptionSet);
            Collections.sort(descriptionMultiList);
            if (descriptionMultiList != null && descriptionMultiList.isEmpty() != true) {
                for (int i = 0; i < descriptionMultiList.size(); i++) {
                    if (descriptionMultiList.get(i).split("~").length > 1)
                        tempConvertedDescriptionList.add(descriptionMultiList.get(i).split("~")[1]);
                }
                // Friday's descriptions.
                Constants.TVProgram.tvPrgramDescriptionListForFriday.addAll(tempConvertedDescriptionList);
            }
        }
        //endregion

        //region ThumbnailList
        if (tempThumbnailSet != null) {
            // Friday's thumbnails.
            Constants.TVProgram.tvProgramThumbnailListForFriday.addAll(tempThumbnailSet);
        }
        //endregion

        //region StartTimeList
        programStartTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedStartTimeList = new ArrayList<String>();

        if (tempProgramStartTimeSet != null) {
            programStartTimeMultiList.addAll(tempProgramStartTimeSet);
            Collections.sort(programStartTimeMultiList);
            if (programStartTimeMultiList != null && programStartTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programStartTimeMultiList.size(); i++) {
                    if (programStartTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedStartTimeList.add(programStartTimeMultiList.get(i).split("~")[1]);
                }
                // Friday's start times.
                Constants.TVProgram.tvPrgramStartTimeListForFriday.addAll(tempConvertedStartTimeList);
            }
        }
        //endregion

        //region EndTimeList
        programEndTimeMultiList = new ArrayList<String>();
        List<String> tempConvertedEndTimeList = new ArrayList<String>();

        if (tempProgramEndTimeSet != null) {
            programEndTimeMultiList.addAll(tempProgramEndTimeSet);
            Collections.sort(programEndTimeMultiList);
            if (programEndTimeMultiList != null && programEndTimeMultiList.isEmpty() != true) {
                for (int i = 0; i < programEndTimeMultiList.size(); i++) {
                    if (programEndTimeMultiList.get(i).split("~").length > 1)
                        tempConvertedEndTimeList.add(programEndTimeMultiList.get(i).split("~")[1]);
                }
                // Friday's end times.
                Constants.TVProgram.tvPrgramEndTimeListForFriday.addAll(tempConvertedEndTimeList);
            }
        }
        //endregion

        //region DayList
        programDayMultiList = new ArrayList<String>();
        List<String> tempConvertedDayList = new ArrayList<String>();

        if (tempProgramDaySet != null) {
            programDayMultiList.addAll(tempProgramDaySet);
            Collections.sort(programDayMultiList);
            if (programDayMultiList != null && programDayMultiList.isEmpty() != true) {
                for (int i = 0; i < programDayMultiList.size(); i++) {
                    if (programDayMultiList.get(i).split("~").length > 1)
                        tempConvertedDayList.add(programDayMultiList.get(i).split("~")[1]);
                }
                // Friday's day values.
                Constants.TVProgram.tvPrgramDayListForFriday.addAll(tempConvertedDayList);
            }
        }
        //endregion
    }

    /**
     * Asks for the first 50 News items in one page, the same span as the five 10-item News pages,
     * and hands the URL to FillNewsTotalLikeCommentsTaskAsync. It runs on SERIAL_EXECUTOR, so it
     * waits behind the five Top Rated page tasks queued just before it in getTopListsDetails.
     */
    public void getTotalLikeCommentNewsDetails() {
        String url = "http://media-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=50&categoryName=News";
        FillNewsTotalLikeCommentsTaskAsync newsTotalLikeCommentsTaskAsync = new FillNewsTotalLikeCommentsTaskAsync(this, url);
        if (Build.VERSION.SDK_INT >= 11)
            newsTotalLikeCommentsTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            newsTotalLikeCommentsTaskAsync.execute();
    }

    /**
     * The Shows counterpart, 50 items in one page, next in the serial queue after the News one.
     */
    public void getTotalLikeCommentShowsDetails() {
        String url = "http://media-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=50&categoryName=Shows";
        FillShowsTotalLikeCommentsTaskAsync showsTotalLikeCommentsTaskAsync = new FillShowsTotalLikeCommentsTaskAsync(this, url);
        if (Build.VERSION.SDK_INT >= 11)
            showsTotalLikeCommentsTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            showsTotalLikeCommentsTaskAsync.execute();
    }

    /**
     * The Sports counterpart, 50 items, third of the four like-and-comment tasks on the serial
     * executor.
     */
    public void getTotalLikeCommentSportsDetails() {
        String url = "http://media-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=1&_pageSize=50&categoryName=Sports";
        FillSportsTotalLikeCommentsTaskAsync sportsTotalLikeCommentsTaskAsync = new FillSportsTotalLikeCommentsTaskAsync(this, url);
        if (Build.VERSION.SDK_INT >= 11)
            sportsTotalLikeCommentsTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            sportsTotalLikeCommentsTaskAsync.execute();
    }

    /**
     * The like-volume list, 50 items with no category; last in the serial queue, so it starts
     * after all Top Rated page tasks and the other three like-and-comment tasks have finished.
     */
    public void getTotalLikeCommentTopRateDetails() {
        String url = "http://media-api.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=1&_pageSize=50";
        FillTopRateTotalLikeCommentsTaskAsync topRateTotalLikeCommentsTaskAsync = new FillTopRateTotalLikeCommentsTaskAsync(this, url);
        if (Build.VERSION.SDK_INT >= 11)
            topRateTotalLikeCommentsTaskAsync.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        else
            topRateTotalLikeCommentsTaskAsync.execute();
    }

    /**
     * The cached Top lists: buckets 1 to 5 restored from the preferences the parsers saved, then
     * fresh pages (each page's task starts its bucket's liked states once fetched) and vote and
     * comment counts.
     */
    private void getTopListsDetails() {
        // The twenty restore calls run synchronously on this thread and end before any task
        // starts, so the archive lists already hold the cached values when the first page task
        // begins.
        getTopNewsInfoFromSharedPref1(); getTopNewsInfoFromSharedPref2(); getTopNewsInfoFromSharedPref3(); getTopNewsInfoFromSharedPref4(); getTopNewsInfoFromSharedPref5();
        getTopShowsInfoFromSharedPref1(); getTopShowsInfoFromSharedPref2(); getTopShowsInfoFromSharedPref3(); getTopShowsInfoFromSharedPref4(); getTopShowsInfoFromSharedPref5();
        getTopSportsInfoFromSharedPref1(); getTopSportsInfoFromSharedPref2(); getTopSportsInfoFromSharedPref3(); getTopSportsInfoFromSharedPref4(); getTopSportsInfoFromSharedPref5();
        getTopRatedInfoFromSharedPref1(); getTopRatedInfoFromSharedPref2(); getTopRatedInfoFromSharedPref3(); getTopRatedInfoFromSharedPref4(); getTopRatedInfoFromSharedPref5();
        // From here everything is asynchronous: News, Shows and Sports pages go to the thread pool
        // and may overlap, while Top Rated pages and the four like-and-comment tasks go to the
        // serial executor and run one after another in the order written.
        getTopNewsDetails1(); getTopNewsDetails2(); getTopNewsDetails3(); getTopNewsDetails4(); getTopNewsDetails5();
        getTopShowsDetails1(); getTopShowsDetails2(); getTopShowsDetails3(); getTopShowsDetails4(); getTopShowsDetails5();
        getTopSportsDetails1(); getTopSportsDetails2(); getTopSportsDetails3(); getTopSportsDetails4(); getTopSportsDetails5();
        getTopRatedDetails1(); getTopRatedDetails2(); getTopRatedDetails3(); getTopRatedDetails4(); getTopRatedDetails5();
        // These four queue behind Top Rated pages 1 to 5 on SERIAL_EXECUTOR.
        getTotalLikeCommentNewsDetails(); getTotalLikeCommentShowsDetails(); getTotalLikeCommentSportsDetails(); getTotalLikeCommentTopRateDetails();
    }

    /**
     * Downloads one offer image on an AsyncTask thread and then, in onPostExecute on the main
     * thread, passes it to SaveImageOffer under id. It is a non-static inner class, so it holds a
     * reference to this service and uses its getResources and SaveImageOffer.
     */
    public class taskImageLoadOffer extends AsyncTask {
        /**
         * Private, yet fetchMoviesFirstTimeOffer assigns it directly: Java lets the enclosing
         * class reach an inner class's private fields.
         */
        private String url;
        public String id;
        /**
         * Starts empty so that the comparison in onPostExecute is false when the download threw
         * before the reason phrase was read.
         */
        String Rmsg = "";
        public Bitmap bitmapOuter = null;

        @Override
        protected Bitmap doInBackground(Object[] arg) {
            Bitmap bmp = null;
            HttpURLConnection con = null;
            try {
                URL ulrn = new URL(url);
                con = (HttpURLConnection) ulrn.openConnection();
                con.setDoInput(true);
                con.connect();
                // The decision uses the reason phrase, not the numeric status: only a phrase equal
                // to Not Found, ignoring case, takes the placeholder branch.
                Rmsg = con.getResponseMessage();
                // For other error statuses of 400 and above, HttpURLConnection's getInputStream
                // throws IOException, which the catch turns into a null result.
                if (!"Not Found".equalsIgnoreCase(Rmsg)) {
                    InputStream is = con.getInputStream();
                    try {
                        // decodeStream returns null when the bytes are not a decodable image, and
                        // that null is what bitmapOuter then holds.
                        Bitmap tempImage = BitmapFactory.decodeStream(is);
                        bitmapOuter = tempImage;
                    } finally {
                        is.close();
                    }
                } else {
                    // For a Not Found reply the bundled no_thumbnail drawable is decoded instead,
                    // so something is still saved under this id and later starts find the file;
                    // getResources here is the enclosing service's.
                    bitmapOuter = BitmapFactory.decodeResource(getResources(), R.drawable.no_thumbnail);
                }
                bmp = bitmapOuter;
            } catch (Exception e) {
                // Download failures are ignored; null is returned.
            } finally {
                // disconnect runs whether or not decoding succeeded; con stays null when the URL
                // could not be parsed or opened, so the test is needed.
                if (con != null) {
                    con.disconnect();
                }
            }
            return bmp;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread after doInBackground and saves bitmapOuter rather than the
            // result parameter; a null bitmap makes SaveImageOffer print the exception and leave
            // no file.
            super.onPostExecute(result);
            try {
                if ("Not Found".equalsIgnoreCase(Rmsg)) {
                    SaveImageOffer(bitmapOuter, id);
                } else {
                    SaveImageOffer(bitmapOuter, id);
                }
            } catch (Exception e) {
                // Saving failures are ignored.
            }
        }
    }

    /**
     * Downloads one video thumbnail and writes it with SaveImage inside doInBackground, so both
     * the network and the disk work stay off the main thread; onPostExecute adds nothing.
     */
    public class taskImageCache extends AsyncTask {
        private String url;
        String Rmsg = "";
        public Bitmap bitmapOuter = null;
        /**
         * Callers set this to the video id before executing; it becomes the file name inside
         * saved_images.
         */
        public String id = "";

        @Override
        protected Bitmap doInBackground(Object[] arg) {
            Bitmap bmp = null;
            HttpURLConnection con = null;
            try {
                URL ulrn = new URL(url);
                con = (HttpURLConnection) ulrn.openConnection();
                con.setDoInput(true);
                con.connect();
                // Same reason-phrase test as taskImageLoadOffer: only Not Found, ignoring case,
                // selects the placeholder.
                Rmsg = con.getResponseMessage();
                if (!"Not Found".equalsIgnoreCase(Rmsg)) {
                    InputStream is = con.getInputStream();
                    try {
                        Bitmap tempImage = BitmapFactory.decodeStream(is);
                        bitmapOuter = tempImage;
                    } finally {
                        is.close();
                    }
                } else {
                    // The placeholder drawable is saved under the video id, so a thumbnail the
                    // server reports as Not Found is not asked for again while the file exists.
                    bitmapOuter = BitmapFactory.decodeResource(getResources(), R.drawable.no_thumbnail);
                }
                // SaveImage catches its own exceptions, so a failed write still lets bmp be set
                // and returned.
                SaveImage(bitmapOuter, id);
                bmp = bitmapOuter;
            } catch (Exception e) {
                // Download or save failures are ignored; null is returned.
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
            return bmp;
        }

        /**
         * Nothing else to do here: the bitmap was already written in doInBackground.
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
        }
    }
}

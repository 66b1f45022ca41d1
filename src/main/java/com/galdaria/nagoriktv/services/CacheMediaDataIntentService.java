package com.galdaria.nagoriktv.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.galdaria.nagoriktv.RandomNumberGenerator;
import com.galdaria.nagoriktv.app.MyApplication;
import com.galdaria.nagoriktv.tasks.TopNewsTaskAsync;
import com.galdaria.nagoriktv.utils.Constants;
import com.galdaria.nagoriktv.utils.Data_Model;
import com.galdaria.nagoriktv.utils.Model_Offer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on the IntentService worker thread. It trims the external image caches when they grow too
 * large, then queues the first-page requests whose callbacks fill the shared lists in Constants.
 */
public class CacheMediaDataIntentService extends IntentService {
    private String TAG = CacheMediaDataIntentService.class.getSimpleName();

    /**
     * Page size for the first-page category and Tops requests below. Each one asks for 30 items.
     */
    int limit = 30;

    SharedPreferences preferencesForVersionNumber;


    public CacheMediaDataIntentService() {
        super(CacheMediaDataIntentService.class.getSimpleName());
    }

    /**
     * Returns the total length in bytes of all files under the directory, descending into
     * subdirectories. The sizes of directory entries themselves are not counted.
     */
    public static long folderSize(File directory) {
        long length = 0;
        for (File file : directory.listFiles()) {
            if (file.isFile())
                length += file.length();
            else
                length += folderSize(file);
        }
        return length;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The flag makes this work run once per app start. It is cleared only after all requests
        // are queued. IntentService handles intents one at a time, so a later intent finds it
        // false and does nothing until it is set true again. The Volley callbacks run after this
        // method has returned.
        if(Constants.isAppStart) {
            // Clear the image caches once they grow beyond about 30 MB
            File dir = new File(Environment.getExternalStorageDirectory() + "/saved_images");
            File NagorikOffers = new File(Environment.getExternalStorageDirectory() + "/NagorikOffers");
            if (dir.exists()) {
                long size = folderSize(dir);
                // Integer division truncates twice, so the folder is cleared only from 31,000,000
                // bytes upward. For example, 30,999,999 bytes gives 30, which is not over 30,
                // while 31,000,000 gives 31. Only the direct children are deleted. A subdirectory
                // that still holds files stays, because File.delete does not remove a non-empty
                // directory.
                if (size / 1000L / 1000L > 30 && dir.isDirectory()) {
                    String[] children = dir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(dir, children[i]).delete();
                    }
                }
            }
            if(NagorikOffers.exists()) {
                long size = folderSize(NagorikOffers);
                if (size / 1000L / 1000L > 30 && NagorikOffers.isDirectory()) {
                    String[] children = NagorikOffers.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(NagorikOffers, children[i]).delete();
                    }
                }
            }

            // The cache folders are trimmed before these requests are queued, so thumbnails
            // removed above can be downloaded again by the callbacks.
            fetchMoviesFirstTimeNews();
            fetchMoviesFirstTimeShows();
            fetchMoviesFirstTimeSports();
            fetchMoviesFirstTimeTops();
            getTVGuideDetails();
            // Set only on this path, and after all five requests have been queued.
            Constants.isAppStart = false;
        }
    }

    /**
     * Resets News paging to page 1 and requests its first 30 items, so any later paging continues
     * from this first page.
     */
    private void fetchMoviesFirstTimeNews() {

        Constants.News.current_page = 1;

        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.News.current_page + "&_pageSize=" + limit + "&categoryName=News";

        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // An empty page keeps the current list and sets isEnded. A non-empty page
                        // replaces the list outright. init becomes true in both cases. On a
                        // network error the listener below leaves init, isEnded and the list as
                        // they were.
                        if(response.length() >0) {
                            Constants.News.listArrayList.clear();
                            for (int i = 0; i < response.length(); i++) {
                                // An entry with a missing key, or a value that cannot be read as
                                // the requested type, throws JSONException. That entry is skipped
                                // and the remaining entries are still added.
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
                                    // Keeps only the text before the first "T", so a value with a
                                    // time part after T becomes just its date part. A string with
                                    // no T, or one starting with T, is left unchanged because
                                    // indexOf must be greater than 0.
                                    if(Date.indexOf("T") > 0) {
                                        String[] date1 = Date.split("T");
                                        Date = date1[0];
                                    }
                                    String youtubeThumbnail = "http://img.youtube.com/vi/" + fileUrl + "/0.jpg";
                                    RandomNumberGenerator rndGen = new RandomNumberGenerator();
                                    int rndNum = rndGen.RandomGenerator();
                                    Constants.News.listArrayList.add(new Data_Model(title, String.valueOf(totalLikes), description, youtubeThumbnail, String.valueOf(commentsCount), fileUrl, Date));
                                    // The News, Shows, Sports and Tops responses may arrive in any
                                    // order. If Tops has already loaded the same video (FileUrl
                                    // compared ignoring case), its vote and comment counts are
                                    // overwritten with these fresher numbers so both lists agree.
                                    // Tops does the reverse for the three category lists when its
                                    // response comes later.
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
                                    // mkdirs is harmless when the folder already exists, and it
                                    // makes sure the existence check below looks in a real
                                    // directory.
                                    myDir.mkdirs();
                                    // FileUrl serves as the video id, both in the thumbnail URL
                                    // and as the cache file name. For example, an id "abc123" is
                                    // cached as "abc123.jpg". A thumbnail is requested only when
                                    // that file is not already on disk.
                                    String fname = fileUrl + ".jpg";
                                    File file = new File(myDir, fname);
                                    if (!file.exists()) {
                                        taskImageCache imageCache = new taskImageCache();
                                        imageCache.url = youtubeThumbnail;
                                        imageCache.id = fileUrl;
                                        // From API 11 on, plain execute() runs AsyncTasks one
                                        // after another. The thread pool executor lets the
                                        // thumbnail downloads run in parallel instead.
                                        if (Build.VERSION.SDK_INT >= 11) {
                                            imageCache.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            imageCache.execute();
                                        }
                                    }

                                } catch (JSONException e) {
                                }
                            }
                            Constants.News.isEnded = false;
                        }
                        else {
                            Constants.News.isEnded = true;
                        }
                        Constants.News.init = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Same flow as News for the Shows category. Only the Tops list is cross-updated with the
     * fresher counts.
     */
    private void fetchMoviesFirstTimeShows() {
        Constants.Shows.current_page = 1;
        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.Shows.current_page + "&_pageSize=" + limit + "&categoryName=Shows";

        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if(response.length() >0) {
                            Constants.Shows.listArrayList.clear();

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
                                    Constants.Shows.listArrayList.add(new Data_Model(title, String.valueOf(totalLikes), description, youtubeThumbnail, String.valueOf(commentsCount), fileUrl, Date));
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
                        Constants.Shows.init = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Same flow as News for the Sports category. Only the Tops list is cross-updated with the
     * fresher counts.
     */
    private void fetchMoviesFirstTimeSports() {
        Constants.Sports.current_page = 1;
        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=" + Constants.Sports.current_page + "&_pageSize=" + limit + "&categoryName=Sports";

        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if(response.length() >0) {
                            Constants.Sports.listArrayList.clear();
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
                                    Constants.Sports.listArrayList.add(new Data_Model(title, String.valueOf(totalLikes), description, youtubeThumbnail, String.valueOf(commentsCount), fileUrl, Date));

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
     * Tops is fetched from a different endpoint that takes no category. Because a top video may
     * also sit in any category list, its counts are copied into all three.
     */
    private void fetchMoviesFirstTimeTops() {
        Constants.Tops.current_page = 1;
        String endPoint = "http://media-backend.example:80/api/YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=" + Constants.Tops.current_page + "&_pageSize=" + limit;

        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        if(response.length() >0) {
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
                                    Constants.Tops.listArrayList.add(new Data_Model(title, String.valueOf(totalLikes), description, youtubeThumbnail, String.valueOf(commentsCount), fileUrl, Date));
                                    // Whichever list loaded first, matching videos end up with the
                                    // counts from the most recent response.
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
                            Constants.Tops.isEnded = true;
                        }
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
     * Both paths are made canonical, so ".." segments and symbolic links are resolved before
     * comparing. The separator is appended so that a sibling folder sharing the prefix does not
     * count as inside. Without it, a path under ".../saved_images_old" would pass a check against
     * ".../saved_images". An IOException from resolving the paths goes to the caller's catch.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 under saved_images. The name comes from server
     * data, so the file is written only if it does not already exist and its canonical path stays
     * inside the folder. Any exception is printed and otherwise ignored.
     */
    private void SaveImage(Bitmap finalBitmap, String fileName) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();
        String fname = fileName + ".jpg";
        File file = new File(myDir, fname);
        try {
            if (!file.exists() && isInsideDir(myDir, file)) {
                FileOutputStream out = new FileOutputStream(file);
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests only page 1 of the offers. Offer images are cached under NagorikOffers, named by
     * the integer MediaId, for example 42 becomes "42.png". This method does not create the
     * folder. SaveImageOffer does.
     */
    private void fetchMoviesFirstTimeOffer() {

        String endPoint = "http://media-backend.example:80/api/NagorikOffer/GetAllNagorikOffersByCategory" +
                "?page=1" +
                "&categoryName=shows";

        JsonArrayRequest req = new JsonArrayRequest(endPoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {


                        if(response.length() >0) {
                            Constants.Nagorik_Offer.listArrayList.clear();
                            for (int i = 0; i < response.length(); i++) {
                                try {

                                    JSONObject movieObj = response.getJSONObject(i);

                                    int MediaId = movieObj.getInt("MediaId");
                                    String Title = movieObj.getString("Title");
                                    String FileUrl = movieObj.getString("FileUrl");
                                    String Description = movieObj.getString("Description");
                                    String ThumbnailUrl = movieObj.getString("ThumbnailUrl");

                                    String root = Environment.getExternalStorageDirectory().toString();
                                    File myDir = new File(root + "/NagorikOffers");
                                    // Names are built from the integer MediaId, so they contain
                                    // only digits and an optional minus sign, never a path
                                    // separator.
                                    String fname = Integer.toString(MediaId) + ".png";
                                    File file = new File(myDir, fname);
                                    if (!file.exists()) {
                                        taskImageLoadOffer imageCache = new taskImageLoadOffer();
                                        imageCache.url = FileUrl;
                                        imageCache.id = Integer.toString(MediaId);
                                        if (Build.VERSION.SDK_INT >= 11) {
                                            imageCache.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            imageCache.execute();
                                        }
                                    }
                                    // The model is added whether or not the image download was
                                    // started, so the list order follows the response order.
                                    Constants.Nagorik_Offer.listArrayList.add(new Model_Offer(MediaId, Title, Description, ThumbnailUrl, FileUrl));

                                } catch (JSONException e) {
                                }

                            }
                            Constants.Nagorik_Offer.isEnded = false;
                        }
                        else {
                            Constants.Nagorik_Offer.isEnded = true;
                        }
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
     * Writes under NagorikOffers with the same rules as SaveImage: an existing file is never
     * overwritten, the file must stay inside the folder, and errors are printed and ignored.
     */
    private void SaveImageOffer(Bitmap finalBitmap, String fileName) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/NagorikOffers");
        myDir.mkdirs();
        String fname = fileName + ".png";
        File file = new File(myDir, fname);
        try {
            if (!file.exists() && isInsideDir(myDir, file)) {
                FileOutputStream out = new FileOutputStream(file);
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pages 1 to 4 at 10 items per page cover the first 40 News items. Page n holds items
     * 10(n-1)+1 to 10n. The page number is also passed to the task.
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

}

/*
 * Stub backend routes for the video archive, votes, TV guide, offers, images and the error log
 * (part of the stub backend that stands in for the app's HTTP backend). Every answer is computed
 * from seed.json ("videos", "votes", "tvProgrammes", "offers") and the in-memory state below:
 * - YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2?page=&_pageSize=&categoryName=
 *   newest first, filtered by categoryName (any case) when given; page counts from 1; [] past the end.
 * - YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2?page=&_pageSize=
 *   filtered the same way, most votes first. Items of both: MediaId, FileUrl,
 *   Title, Description, ThumbnailUrl, TotalVotes (from the vote store), TotalComments (the comments
 *   CommentRoutes holds for it), Date, CategoryName.
 * - TVProgramGuide/GetNext7DaysTVProgramsFrom?date=yyyy-MM-dd: the programme templates laid on that
 *   date and the six days after it (a template with "Days" only on those weekdays): MediaId, Title,
 *   Description, ThumbnailUrl, DateName (English weekday), StartDate, EndDate (yyyy-MM-ddTHH:mm:ss).
 * - NagorikOffer/GetAllNagorikOffersByCategory and _v2?page=&_pageSize=&categoryName=: the offers of
 *   that category (any case): MediaId, Title, Description, FileUrl, ThumbnailUrl, CategoryName.
 * - UserVotes/GetVideosVotedByUserCloud?userKey=: [{"VideoCodeId": FileUrl, "UserKey": n}] per liked video.
 * - UserVotes/IsVideoVotedByUserCloud?videoCodeId=<FileUrl>&userKey=: plain true or false.
 * - Complaints/LogAppErrorInfo: keeps each body as it arrives in errorLog.
 * - vi/<id>/<file>: a placeholder JPEG for every image address handed out above (img.youtube.com/vi/
 *   <FileUrl>/0.jpg, media-store.example/vi/offer<MediaId>/0.jpg, media-store.example/vi/tv<MediaId>/0.jpg)
 *   and any video FileUrl; 404 "Not Found" for any other id.
 * Votes are keyed by the video's FileUrl (the app's VideoCodeId); other areas add to votes.
 */
package stubbackend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class ArchiveRoutes {

    /** The seed videos. */
    public static final List<JSONObject> videos = Collections.synchronizedList(new ArrayList<JSONObject>());
    /** FileUrl of a video -> the UserKeys that voted for it. */
    public static final Map<String, Set<Integer>> votes = new ConcurrentHashMap<>();
    /** Every body that reached Complaints/LogAppErrorInfo, oldest first. */
    public static final List<String> errorLog = Collections.synchronizedList(new ArrayList<String>());
    /** Image ids (the segment after /vi/) that answer a picture. */
    public static final Set<String> imageIds = ConcurrentHashMap.newKeySet();

    private static byte[] placeholder;

    static void register(StubBackend b) throws Exception {
        JSONObject seed = b.seed;
        videos.clear();
        votes.clear();
        JSONArray seedVideos = seed.getJSONArray("videos");
        for (int i = 0; i < seedVideos.length(); i++) {
            JSONObject video = seedVideos.getJSONObject(i);
            videos.add(video);
            votes.put(video.getString("FileUrl"), ConcurrentHashMap.<Integer>newKeySet());
            imageIds.add(video.getString("FileUrl"));
            addImage(video.optString("ThumbnailUrl"));
        }
        JSONArray seedVotes = seed.getJSONArray("votes");
        for (int i = 0; i < seedVotes.length(); i++) {
            vote(seedVotes.getJSONObject(i).getString("VideoId"), seedVotes.getJSONObject(i).getInt("UserKey"));
        }
        final JSONArray offers = seed.getJSONArray("offers");
        for (int i = 0; i < offers.length(); i++) {
            addImage(offers.getJSONObject(i).optString("FileUrl"));
            addImage(offers.getJSONObject(i).optString("ThumbnailUrl"));
        }
        final JSONArray programmes = seed.getJSONArray("tvProgrammes");
        for (int i = 0; i < programmes.length(); i++) {
            imageIds.add("tv" + programmes.getJSONObject(i).getInt("MediaId"));
        }

        b.route("YouTubeMediaElement/GetAllYouTubeVideosByCategory_v2", r -> {
            List<JSONObject> found = inCategory(r.param("categoryName"));
            Collections.sort(found, (x, y) -> y.optString("Date").compareTo(x.optString("Date")));
            return page(videoItems(found), r, 10);
        });
        b.route("YouTubeMediaElement/GetAllYouTubeVideosByLikeVolumn_v2", r -> {
            List<JSONObject> found = inCategory(r.param("categoryName"));
            Collections.sort(found, (x, y) -> {
                int byVotes = Integer.compare(totalVotes(y.optString("FileUrl")), totalVotes(x.optString("FileUrl")));
                return byVotes != 0 ? byVotes : y.optString("Date").compareTo(x.optString("Date"));
            });
            return page(videoItems(found), r, 10);
        });
        b.route("TVProgramGuide/GetNext7DaysTVProgramsFrom", r -> tvGuide(programmes, r.param("date")));
        StubBackend.Route offerRoute = r -> {
            List<JSONObject> found = new ArrayList<>();
            String category = r.param("categoryName");
            for (int i = 0; i < offers.length(); i++) {
                JSONObject offer = offers.getJSONObject(i);
                if (category == null || category.trim().equalsIgnoreCase(offer.getString("CategoryName"))) found.add(offer);
            }
            return page(found, r, 10);
        };
        b.route("NagorikOffer/GetAllNagorikOffersByCategory", offerRoute);
        b.route("NagorikOffer/GetAllNagorikOffersByCategory_v2", offerRoute);
        b.route("UserVotes/GetVideosVotedByUserCloud", r -> {
            int userKey = r.intParam("userKey", -1);
            JSONArray liked = new JSONArray();
            for (JSONObject video : snapshot()) {
                Set<Integer> voters = votes.get(video.getString("FileUrl"));
                if (voters != null && voters.contains(userKey)) {
                    liked.put(new JSONObject().put("VideoCodeId", video.getString("FileUrl")).put("UserKey", userKey));
                }
            }
            return liked;
        });
        b.route("UserVotes/IsVideoVotedByUserCloud", r -> {
            Set<Integer> voters = votes.get(String.valueOf(r.param("videoCodeId")));
            return String.valueOf(voters != null && voters.contains(r.intParam("userKey", -1)));
        });
        b.route("Complaints/LogAppErrorInfo", r -> {
            errorLog.add(r.body.isEmpty() && r.query.size() > 0 ? r.query.toString() : r.body);
            return "true";
        });
        b.route("vi", r -> {
            String[] parts = r.path.replaceFirst("^/+", "").split("/");
            if (parts.length < 2 || !imageIds.contains(parts[1])) return StubBackend.Response.notFound();
            return placeholder();
        });
    }

    /** Records a vote of userKey for the video with this FileUrl; false when it was there already. */
    public static boolean vote(String fileUrl, int userKey) {
        Set<Integer> voters = votes.get(fileUrl);
        if (voters == null) {
            voters = ConcurrentHashMap.newKeySet();
            Set<Integer> before = votes.putIfAbsent(fileUrl, voters);
            if (before != null) voters = before;
        }
        return voters.add(userKey);
    }

    public static int totalVotes(String fileUrl) {
        Set<Integer> voters = votes.get(fileUrl);
        return voters == null ? 0 : voters.size();
    }

    /** The video whose FileUrl or MediaId is given, or null. */
    public static JSONObject video(String fileUrlOrMediaId) {
        for (JSONObject video : snapshot()) {
            if (video.optString("FileUrl").equals(fileUrlOrMediaId) || video.optString("MediaId").equals(fileUrlOrMediaId)) return video;
        }
        return null;
    }

    /** The videos of a category (any case), or all of them when no category is given. */
    private static List<JSONObject> inCategory(String category) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject video : snapshot()) {
            if (category == null || category.trim().isEmpty() || category.trim().equalsIgnoreCase(video.getString("CategoryName"))) {
                found.add(video);
            }
        }
        return found;
    }

    private static List<JSONObject> snapshot() {
        synchronized (videos) {
            return new ArrayList<>(videos);
        }
    }

    private static void addImage(String url) {
        int at = url == null ? -1 : url.indexOf("/vi/");
        if (at >= 0) imageIds.add(url.substring(at + 4).split("/")[0]);
    }

    private static List<JSONObject> videoItems(List<JSONObject> found) throws Exception {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject video : found) {
            items.add(new JSONObject()
                    .put("MediaId", video.getInt("MediaId"))
                    .put("FileUrl", video.getString("FileUrl"))
                    .put("Title", video.getString("Title"))
                    .put("Description", video.getString("Description"))
                    .put("ThumbnailUrl", video.getString("ThumbnailUrl"))
                    .put("TotalVotes", totalVotes(video.getString("FileUrl")))
                    .put("TotalComments", CommentRoutes.commentsOf(video.getString("FileUrl")).size())
                    .put("Date", video.getString("Date"))
                    .put("CategoryName", video.getString("CategoryName")));
        }
        return items;
    }

    /** Page number `page` (from 1) of `_pageSize` items; [] past the end. */
    private static JSONArray page(List<JSONObject> items, StubBackend.Request r, int defaultSize) {
        int size = Math.max(1, r.intParam("_pageSize", defaultSize));
        int from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < items.size() && i < from + size; i++) page.put(items.get(i));
        return page;
    }

    private static JSONArray tvGuide(JSONArray programmes, String date) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat dayAndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        Calendar from = Calendar.getInstance();
        try {
            from.setTime(day.parse(date.trim()));
        } catch (Exception e) {
            from.setTime(day.parse(day.format(new Date())));
        }
        JSONArray guide = new JSONArray();
        for (int d = 0; d < 7; d++) {
            Calendar on = (Calendar) from.clone();
            on.add(Calendar.DAY_OF_MONTH, d);
            String dateName = weekday.format(on.getTime());
            String onDay = day.format(on.getTime());
            for (int i = 0; i < programmes.length(); i++) {
                JSONObject p = programmes.getJSONObject(i);
                JSONArray days = p.optJSONArray("Days");
                if (days != null && !days.toString().contains("\"" + dateName + "\"")) continue;
                Date start = dayAndTime.parse(onDay + " " + p.getString("Start"));
                Date end = dayAndTime.parse(onDay + " " + p.getString("End"));
                if (!end.after(start)) end = new Date(end.getTime() + 24L * 3600 * 1000);
                guide.put(new JSONObject()
                        .put("MediaId", p.getInt("MediaId"))
                        .put("Title", p.getString("Title"))
                        .put("Description", p.getString("Description"))
                        .put("ThumbnailUrl", "http://media-store.example/vi/tv" + p.getInt("MediaId") + "/0.jpg")
                        .put("DateName", dateName)
                        .put("StartDate", stamp.format(start))
                        .put("EndDate", stamp.format(end)));
            }
        }
        return guide;
    }

    /** A small one-colour JPEG, made once. */
    static synchronized byte[] placeholder() throws Exception {
        if (placeholder == null) placeholder = jpeg(120, 90, new Color(0x3F, 0x6E, 0xA8));
        return placeholder;
    }

    /** A JPEG of the given size filled with one colour. */
    static byte[] jpeg(int width, int height, Color color) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}

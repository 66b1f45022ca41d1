/*
 * Replaces the three YouTube archive lists in Constants with the FileUrl, Title and Description of
 * each object in a JSON array. The array is parsed before anything is cleared, so invalid JSON
 * leaves the old lists untouched. All three keys are read before any add, so a missing key throws
 * while the lists are still equal in length, with each index describing one video.
 */
package com.galdaria.nagoriktv.parsers;

import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArchiveYouTubeJsonParser {
    public static void parseArchiveYouTubeVideoUrlFromJson(String jsonResponse) throws Exception {
        JSONArray jsonArrayFromResponse = new JSONArray(jsonResponse);
        Constants.ArchiveYouTubeVideo.archiveYouTubeVideoFileUrlList.clear();
        Constants.ArchiveYouTubeVideo.archiveYouTubeVideoTitleList.clear();
        Constants.ArchiveYouTubeVideo.archiveYouTubeVideoDescriptionList.clear();
        for (int i = 0; i < jsonArrayFromResponse.length(); i++) {
            JSONObject jsonObjectFromResponse = jsonArrayFromResponse.getJSONObject(i);
            String videoUri = jsonObjectFromResponse.getString("FileUrl");
            String videoTitle = jsonObjectFromResponse.getString("Title");
            String videoDescription = jsonObjectFromResponse.getString("Description");
            Constants.ArchiveYouTubeVideo.archiveYouTubeVideoFileUrlList.add(videoUri);
            Constants.ArchiveYouTubeVideo.archiveYouTubeVideoTitleList.add(videoTitle);
            Constants.ArchiveYouTubeVideo.archiveYouTubeVideoDescriptionList.add(videoDescription);
        }
    }
}

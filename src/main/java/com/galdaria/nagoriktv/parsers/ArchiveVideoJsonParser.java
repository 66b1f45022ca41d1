/*
 * Fills the three archive-video lists in Constants with the FileUrl, Title and Description of each
 * object in a JSON array, replacing their previous contents. The lists are cleared only after the
 * array parses, so malformed JSON leaves the old data in place. All three keys are read before any
 * add, which keeps the lists index-aligned: index i in each list comes from element i.
 */
package com.galdaria.nagoriktv.parsers;

import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArchiveVideoJsonParser {
    public static void parseArchiveVideoUrlFromJson(String jsonResponse) throws Exception {
        JSONArray jsonArrayFromResponse = new JSONArray(jsonResponse);
        Constants.ArchiveVideo.archiveVideoFileUrlList.clear();
        Constants.ArchiveVideo.archiveVideoTitleList.clear();
        Constants.ArchiveVideo.archiveVideoDescriptionList.clear();
        for (int i = 0; i < jsonArrayFromResponse.length(); i++) {
            JSONObject jsonObjectFromResponse = jsonArrayFromResponse.getJSONObject(i);
            String videoUri = jsonObjectFromResponse.getString("FileUrl");
            String videoTitle = jsonObjectFromResponse.getString("Title");
            String videoDescription = jsonObjectFromResponse.getString("Description");
            Constants.ArchiveVideo.archiveVideoFileUrlList.add(videoUri);
            Constants.ArchiveVideo.archiveVideoTitleList.add(videoTitle);
            Constants.ArchiveVideo.archiveVideoDescriptionList.add(videoDescription);
        }
    }
}

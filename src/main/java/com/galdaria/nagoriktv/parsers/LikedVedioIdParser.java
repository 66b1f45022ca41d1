/*
 * Rebuilds the liked-video ID lists of five sections in Constants from a JSON array, adding each
 * element's VideoCodeId to all five so they hold the same IDs in the same order. The lists are
 * cleared before the JSON is parsed, so invalid input leaves all five empty. A missing VideoCodeId
 * stops the loop with the earlier IDs already added.
 */
package com.galdaria.nagoriktv.parsers;

import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class LikedVedioIdParser {
    public static void likeVedioIdParser(String jsonResponse) throws Exception {
        Constants.UserVotes.likedVideoIdList.clear();
        Constants.News.likedVideoIdList.clear();
        Constants.Shows.likedVideoIdList.clear();
        Constants.Sports.likedVideoIdList.clear();
        Constants.Tops.likedVideoIdList.clear();
        JSONArray jsonArrayFromResponse = new JSONArray(jsonResponse);
        for (int i = 0; i < jsonArrayFromResponse.length(); i++) {
            JSONObject jsonObjectFromResponse = jsonArrayFromResponse.getJSONObject(i);
            String likedVideoId = jsonObjectFromResponse.getString("VideoCodeId");
            Constants.UserVotes.likedVideoIdList.add(likedVideoId);
            Constants.News.likedVideoIdList.add(likedVideoId);
            Constants.Shows.likedVideoIdList.add(likedVideoId);
            Constants.Sports.likedVideoIdList.add(likedVideoId);
            Constants.Tops.likedVideoIdList.add(likedVideoId);
        }
    }
}

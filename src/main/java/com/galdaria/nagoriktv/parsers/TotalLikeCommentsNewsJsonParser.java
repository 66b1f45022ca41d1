/*
 * Fills the vote-count and comment-count lists of five news groups in Constants from one JSON
 * array that must hold at least 50 objects. The lists are cleared first. Objects 0–9 then go to
 * news1, 10–19 to news2, and so on up to 40–49 for news5, and any element past index 49 is
 * ignored. Counts are read with getInt and stored as decimal strings, which keeps each group's two
 * lists aligned at ten entries.
 */
package com.galdaria.nagoriktv.parsers;

import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class TotalLikeCommentsNewsJsonParser {

    public static void totalLikeCommentsNewsJsonParser(String result) throws Exception {

        //For remove all elements from the list
        Constants.ArchiveYouTubeVideo_news1.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news2.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news3.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news4.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news5.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_news1.totalComments.clear();
        Constants.ArchiveYouTubeVideo_news2.totalComments.clear();
        Constants.ArchiveYouTubeVideo_news3.totalComments.clear();
        Constants.ArchiveYouTubeVideo_news4.totalComments.clear();
        Constants.ArchiveYouTubeVideo_news5.totalComments.clear();



        int totalLikes, totalComments;

        // Throws if result is not a JSON array, and all ten lists stay empty because they were
        // cleared above.
        JSONArray jsonArray = new JSONArray(result);

        // Here the array index equals the list position. Object 0 with TotalVotes 5 and
        // TotalComments 2 adds "5" and "2" at position 0 of news1's two lists.
        for(int i=0; i<10; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_news1.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_news1.totalComments.add(Integer.toString(totalComments));

        }

        // The list position is the array index minus 10, so object 13 lands at position 3 of
        // news2's lists.
        for(int i=10; i<20; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_news2.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_news2.totalComments.add(Integer.toString(totalComments));

        }

        for(int i=20; i<30; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_news3.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_news3.totalComments.add(Integer.toString(totalComments));

        }

        for(int i=30; i<40; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_news4.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_news4.totalComments.add(Integer.toString(totalComments));

        }

        // With fewer than 50 elements, getJSONObject throws at the first missing index: a
        // 45-element array leaves news5 with five entries. getInt also throws when a key is
        // missing or cannot be read as an int.
        for(int i=40; i<50; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_news5.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_news5.totalComments.add(Integer.toString(totalComments));

        }

    }

}

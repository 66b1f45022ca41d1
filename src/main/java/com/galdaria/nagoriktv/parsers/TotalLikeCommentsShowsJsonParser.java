/*
 * Splits the first 50 objects of one JSON array into five shows groups of ten in Constants,
 * recording each object's TotalVotes and TotalComments. Every call clears all ten lists before
 * parsing, so the groups hold only the latest response. Block k takes indices 10(k−1) through
 * 10k−1, and values are stored as strings from getInt. Any element after index 49 is never read.
 */
package com.galdaria.nagoriktv.parsers;

import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class TotalLikeCommentsShowsJsonParser {

    public static void totalLikeCommentsShowsJsonParser(String result) throws Exception {

        //For remove all elements from the list
        Constants.ArchiveYouTubeVideo_shows1.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_shows2.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_shows3.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_shows4.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_shows5.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_shows1.totalComments.clear();
        Constants.ArchiveYouTubeVideo_shows2.totalComments.clear();
        Constants.ArchiveYouTubeVideo_shows3.totalComments.clear();
        Constants.ArchiveYouTubeVideo_shows4.totalComments.clear();
        Constants.ArchiveYouTubeVideo_shows5.totalComments.clear();



        int totalLikes, totalComments;

        // A malformed result throws here, after the clears, which leaves every shows list empty.
        JSONArray jsonArray = new JSONArray(result);

        // The first block fills shows1. An object at index 4 with TotalVotes 120 becomes "120" at
        // position 4 of shows1.totalVotes.
        for(int i=0; i<10; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_shows1.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_shows1.totalComments.add(Integer.toString(totalComments));

        }
        // Each later block starts ten higher, so index 10 becomes position 0 of shows2 and index
        // 19 becomes position 9.
        for(int i=10; i<20; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_shows2.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_shows2.totalComments.add(Integer.toString(totalComments));

        }
        for(int i=20; i<30; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_shows3.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_shows3.totalComments.add(Integer.toString(totalComments));

        }
        for(int i=30; i<40; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_shows4.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_shows4.totalComments.add(Integer.toString(totalComments));

        }
        // This last block needs index 49 to exist. A shorter array throws partway through, keeping
        // what was added so far and leaving later groups short or empty. A missing or non-integer
        // count also throws via getInt.
        for(int i=40; i<50; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_shows5.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_shows5.totalComments.add(Integer.toString(totalComments));

        }


    }


}

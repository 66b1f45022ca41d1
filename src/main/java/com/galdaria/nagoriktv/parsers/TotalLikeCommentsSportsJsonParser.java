/*
 * Loads vote and comment totals for five sports groups in Constants from a JSON array. The array
 * is read in fixed blocks of ten: indices 0–9 feed sports1 and 40–49 feed sports5. All ten lists
 * are emptied first, so repeated calls do not accumulate. Each group's totalVotes and
 * totalComments gain entries together, so position i in both refers to the same object. Elements
 * beyond index 49 are not used.
 */
package com.galdaria.nagoriktv.parsers;

import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class TotalLikeCommentsSportsJsonParser {

    public static void totalLikeCommentsSportsJsonParser(String result) throws Exception {

        //For remove all elements from the list
        Constants.ArchiveYouTubeVideo_sports1.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_sports2.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_sports3.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_sports4.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_sports5.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_sports1.totalComments.clear();
        Constants.ArchiveYouTubeVideo_sports2.totalComments.clear();
        Constants.ArchiveYouTubeVideo_sports3.totalComments.clear();
        Constants.ArchiveYouTubeVideo_sports4.totalComments.clear();
        Constants.ArchiveYouTubeVideo_sports5.totalComments.clear();



        int totalLikes, totalComments;

        // If result is not valid JSON array text, this throws and leaves all sports lists cleared.
        JSONArray jsonArray = new JSONArray(result);

        // Array index and list position coincide in this block. TotalComments 0 at index 9 is
        // added as "0" in the last slot of sports1.totalComments.
        for(int i=0; i<10; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_sports1.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_sports1.totalComments.add(Integer.toString(totalComments));

        }
        for(int i=10; i<20; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_sports2.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_sports2.totalComments.add(Integer.toString(totalComments));

        }
        // The third block maps index 25 to position 5 of sports3, which is the array index minus
        // 20.
        for(int i=20; i<30; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_sports3.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_sports3.totalComments.add(Integer.toString(totalComments));

        }
        for(int i=30; i<40; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_sports4.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_sports4.totalComments.add(Integer.toString(totalComments));

        }
        // Reading index 49 requires at least 50 elements. A 42-element array throws at index 42,
        // leaving sports5 with only indices 40 and 41. getInt throws too when a key is absent or
        // not an int.
        for(int i=40; i<50; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_sports5.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_sports5.totalComments.add(Integer.toString(totalComments));

        }


    }


}

/*
 * Builds the vote and comment lists for five toprate groups in Constants from a JSON array, ten
 * objects per group. It clears all ten lists, then walks indices 0–49 in five fixed ranges and
 * appends TotalVotes and TotalComments as strings. The per-group lists stay paired by position,
 * and anything after the fiftieth element is ignored. Fewer than 50 elements makes the method
 * throw partway through.
 */
package com.galdaria.nagoriktv.parsers;

import com.galdaria.nagoriktv.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class TotalLikeCommentsTopRateJsonParser {

    public static void totalLikeCommentsTopRateJsonParser(String result) throws Exception {

        //For remove all elements from the list
        Constants.ArchiveYouTubeVideo_toprate1.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_toprate2.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_toprate3.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_toprate4.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_toprate5.totalVotes.clear();
        Constants.ArchiveYouTubeVideo_toprate1.totalComments.clear();
        Constants.ArchiveYouTubeVideo_toprate2.totalComments.clear();
        Constants.ArchiveYouTubeVideo_toprate3.totalComments.clear();
        Constants.ArchiveYouTubeVideo_toprate4.totalComments.clear();
        Constants.ArchiveYouTubeVideo_toprate5.totalComments.clear();



        int totalLikes, totalComments;

        // Throws on text that is not a JSON array, leaving the cleared toprate lists empty.
        JSONArray jsonArray = new JSONArray(result);

        // The first ten objects go to toprate1 at their own index. An object at index 2 with
        // TotalVotes 31 gives "31" at position 2 of toprate1.totalVotes.
        for(int i=0; i<10; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_toprate1.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_toprate1.totalComments.add(Integer.toString(totalComments));

        }
        for(int i=10; i<20; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_toprate2.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_toprate2.totalComments.add(Integer.toString(totalComments));

        }
        for(int i=20; i<30; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_toprate3.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_toprate3.totalComments.add(Integer.toString(totalComments));

        }
        // The fourth block maps index 30 to position 0 and index 39 to position 9 of toprate4.
        for(int i=30; i<40; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_toprate4.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_toprate4.totalComments.add(Integer.toString(totalComments));

        }
        // An array shorter than 50 throws here at its first missing index, and toprate5 keeps only
        // the entries read before that point. A missing or non-integer TotalVotes or TotalComments
        // also throws from getInt.
        for(int i=40; i<50; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            totalLikes = jsonObject.getInt("TotalVotes");
            totalComments = jsonObject.getInt("TotalComments");

            Constants.ArchiveYouTubeVideo_toprate5.totalVotes.add(Integer.toString(totalLikes));
            Constants.ArchiveYouTubeVideo_toprate5.totalComments.add(Integer.toString(totalComments));

        }


    }


}

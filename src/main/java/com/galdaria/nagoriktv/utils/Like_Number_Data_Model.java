/*
 * Pairs a file URL with its vote count as strings; only the count can be replaced afterwards.
 */
package com.galdaria.nagoriktv.utils;

//------------------For Number of Likes-----------//
public class Like_Number_Data_Model
{

    private String totalVotes;
    private String fileUrl;
//--------------------LIKE NUMBER AND FILE URL------------------//
    public Like_Number_Data_Model(String fileUrl,String totalVotes)
    {
        // The constructor takes the file URL first and the vote count second.
        this.totalVotes=totalVotes;
        this.fileUrl=fileUrl;


    }


    public String getFileUrl(){
        return fileUrl;
    }
    public String getTotalVotes()
    {
        return totalVotes;
    }


    public void setTotalVotes(String votes) {
        this.totalVotes=votes;
    }

}

/*
 * Holds one media offer's ID, title, description, thumbnail URL and file URL as strings, with vote
 * and comment counts that are set later through setters.
 */
package com.galdaria.nagoriktv.utils;

public class Model_Offer {

    private String MediaId;
    private String title;
    private String description;
    private String totalVotes;
    private String totalComments;
    private String thumbnailUrl;
    private String fileUrl;
    private String date;

    /**
     * The numeric media ID is stored as its decimal string. Votes and comments are not arguments,
     * so their getters return null until the setters run, and date is not assigned here.
     */
    public Model_Offer(int MediaId, String title,String description,String thumbnailUrl,String fileUrl)
    {
        this.MediaId=Integer.toString(MediaId);
        this.title=title;
        this.description=description;
        this.thumbnailUrl=thumbnailUrl;
        this.fileUrl=fileUrl;

    }
    public String getMediaId(){return MediaId;}
    public String getTitle()
    {
        return title;
    }
    public String getDescription() {
        return description;
    }
    public String getTotalVotes()
    {
        return totalVotes;
    }
    public String getTotalComments()
    {
        return totalComments;
    }
    public String getThumbnailUrl(){
        return thumbnailUrl;
    }
    public String getFileUrl(){
        return fileUrl;
    }


    public String getDate(){
        return date;
    }

    public void setTotalVotes(String votes) {
        this.totalVotes=votes;
    }
    public void setTotalComments(String comments)
    {
        this.totalComments=comments;
    }
}

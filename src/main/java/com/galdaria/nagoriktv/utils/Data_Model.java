/*
 * Holds one media entry's title, description, vote and comment counts, thumbnail and file URLs and
 * date, all as strings. Only the vote and comment counts can change after construction, through
 * their setters.
 */
package com.galdaria.nagoriktv.utils;

// -----------Data model----------------------
public class Data_Model
{

    private String title;
    private String description;
    private String totalVotes;
    private String totalComments;
    private String thumbnailUrl;
    private String fileUrl;
    private String date;

    /**
     * Parameter order differs from field order: votes comes second and description third, then
     * thumbnail, comments, file URL and date. Every parameter is a string, so a swapped argument
     * still compiles.
     */
    public Data_Model(String title,String totalVotes,String description,String thumbnailUrl,String totalComments,String fileUrl,String date)
    {
        this.title=title;
        this.description=description;
        this.totalVotes=totalVotes;
        this.thumbnailUrl=thumbnailUrl;
        this.totalComments=totalComments;
        this.fileUrl=fileUrl;
        this.date=date;

    }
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
    public String getTotalThumbnailUrl(){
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

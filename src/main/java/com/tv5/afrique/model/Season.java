/*
 * Plain holder for one season of a series, with its id, title, publication date, number, summary
 * and episode list; it is not parcelable.
 */
package com.tv5.afrique.model;

import java.util.Date;
import java.util.List;

public class Season {

    private String mId;
    private String mTitle;
    private Date mPublishedDate;
    /**
     * The number is kept as a string, so comparing these values as text puts "10" before "2".
     */
    private String mNumber;
    private String mSummary;
    
    private List<Episode> mEpisodes;

    public Season() {
    }

    /**
     * Leaves mEpisodes null; episodes are attached later with setEpisodes, so callers need to
     * check for null before iterating.
     */
    public Season(String id, String title, Date publishedDate, String number, String summary) {
        mId = id;
        mTitle = title;
        mPublishedDate = publishedDate;
        mNumber = number;
        mSummary = summary;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Date getPublishedDate() {
        return mPublishedDate;
    }

    public void setPublishedDate(Date publishedDate) {
        mPublishedDate = publishedDate;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public List<Episode> getEpisodes() {
        return mEpisodes;
    }

    public void setEpisodes(List<Episode> episodes) {
        mEpisodes = episodes;
    }
}

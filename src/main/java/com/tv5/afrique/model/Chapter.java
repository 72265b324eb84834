package com.tv5.afrique.model;

/**
 * One chapter of a video. The time code is in milliseconds from the start of the video.
 */
public class Chapter {

    private String mTitle;
    private String mSummary;
    private String mImageUrl;
    private long mTimeCode;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public long getTimeCode() {
        return mTimeCode;
    }

    public void setTimeCode(long timeCode) {
        mTimeCode = timeCode;
    }
}

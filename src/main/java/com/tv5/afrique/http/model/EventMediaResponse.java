package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Media of an event: an image or a video, told apart by type.
 */
public class EventMediaResponse {

    @SerializedName("type")
    private String mType;

    @SerializedName("thumbnail")
    private String mThumbnail;

    @SerializedName("credits")
    private String mCredits;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("video_url")
    private String mVideoUrl;

    /**
     * Exact match on "image"; null or any other type gives false.
     */
    public boolean isImage() {
        return "image".equals(mType);
    }

    /**
     * Exact match on "video"; null or any other type gives false.
     */
    public boolean isVideo() {
        return "video".equals(mType);
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getCredits() {
        return mCredits;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getmVideoUrl() {
        return mVideoUrl;
    }
}

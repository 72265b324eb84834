package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * One series of a video genre, shown as a thumbnail in the home feed and opened by its id.
 */
public class GenreVideoResponse {

    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("image_url")
    private String mImageUrl;

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}

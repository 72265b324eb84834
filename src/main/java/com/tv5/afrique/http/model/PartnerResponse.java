package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one partner of the events screen. A tap opens url outside the app.
 */
public class PartnerResponse {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("image")
    private String mImage;

    @SerializedName("url")
    private String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImage() {
        return mImage;
    }

    public String getUrl() {
        return mUrl;
    }
}

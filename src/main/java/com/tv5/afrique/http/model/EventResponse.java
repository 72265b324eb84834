package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one event in the events lists. An event with an external URL opens outside the
 * app; otherwise its id opens the detail screen.
 */
public class EventResponse {

    @SerializedName("id")
    private int mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("header")
    private String mHeader;

    @SerializedName("date")
    private String mDate;

    @SerializedName("location")
    private String mLocation;

    @SerializedName("external_url")
    private String mExternalUrl;

    @SerializedName("media")
    private EventMediaResponse mMedia;

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getHeader() {
        return mHeader;
    }

    /**
     * The date as the server formats it; it is displayed unchanged.
     */
    public String getDate() {
        return mDate;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getExternalUrl() {
        return mExternalUrl;
    }

    public EventMediaResponse getMedia() {
        return mMedia;
    }
}

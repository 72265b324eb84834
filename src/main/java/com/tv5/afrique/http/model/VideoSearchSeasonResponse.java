package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Season of the series of a video search result. The number stays a string, exactly as received.
 */
public class VideoSearchSeasonResponse {

    @SerializedName("id")
    private int mId;

    @SerializedName("number")
    private String mNumber;

    public int getId() {
        return mId;
    }

    public String getNumber() {
        return mNumber;
    }
}

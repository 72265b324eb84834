/*
 * Season data nested in a carousel serie. Gson fills the public fields, which
 * CarouselItemResponse.toSeason reads directly, and the getters return them unchanged.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

public class CarouselItemSerieSeasonResponse {
    @SerializedName("id")
    public String id;

    @SerializedName("number")
    public String number;

    @SerializedName("url")
    public String url;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getUrl() {
        return url;
    }
}

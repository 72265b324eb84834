package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Series of a carousel entry in JSON. CarouselItemResponse reads the fields directly.
 */
public class CarouselItemSerieResponse {
    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    @SerializedName("season")
    public CarouselItemSerieSeasonResponse season;
}

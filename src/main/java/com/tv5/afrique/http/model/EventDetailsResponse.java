package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the event/{identifier} body, which comes without a results wrapper: the fields
 * of an event plus its HTML body, its web URL for sharing and the recommended events.
 */
public class EventDetailsResponse extends EventResponse {

    @SerializedName("body")
    private String mBody;

    @SerializedName("web_url")
    private String mWebUrl;

    @SerializedName("recommended_events")
    private List<EventResponse> mRecommendedEvents;

    public String getBody() {
        return mBody;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    public List<EventResponse> getRecommendedEvents() {
        return mRecommendedEvents;
    }
}

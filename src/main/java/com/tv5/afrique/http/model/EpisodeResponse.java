/*
 * Gson-filled episode that toEpisode turns into an Episode. Second-based timestamps become Dates,
 * HTML is stripped from the summary and the duration string is parsed to milliseconds. Other
 * fields are copied unchanged.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.helper.HtmlHelper;
import com.tv5.afrique.helper.TimeHelper;
import com.tv5.afrique.model.Episode;

import java.util.Date;

public class EpisodeResponse {

    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("created_at")
    private long mPublishedDate;

    @SerializedName("end_date")
    private long mEndDate;

    @SerializedName("number")
    private String mNumber;

    @SerializedName("kind")
    private String mKind;

    @SerializedName("subkind")
    private String mSubKind;

    @SerializedName("summary")
    private String mSummary;

    @SerializedName("image_url")
    private String mImageUrl;

    @SerializedName("downloadable")
    private Boolean mIsDownloadable;

    @SerializedName("duration")
    private String mDuration;

    @SerializedName("author")
    private String mAuthor;

    public EpisodeResponse() {
    }

    public Episode toEpisode() {
        Episode episode = new Episode();
        episode.setId(mId);
        episode.setTitle(mTitle);
        // Both dates are in seconds and are multiplied by 1000. A missing field stays 0 and yields
        // the epoch date rather than null.
        episode.setPublishedDate(new Date(mPublishedDate * 1000));
        episode.setEndDate(new Date(mEndDate * 1000));
        episode.setNumber(mNumber);
        episode.setKind(mKind);
        episode.setSubKind(mSubKind);
        episode.setSummary(HtmlHelper.removeHtmlTags(mSummary));
        episode.setImageUrl(mImageUrl);
        // A missing duration is stored as -1. Otherwise TimeHelper converts the string to
        // milliseconds.
        episode.setDuration(mDuration != null ? TimeHelper.convertStringTimeToMillis(mDuration) : -1);
        // mIsDownloadable is a Boolean, so it stays null when the JSON field is absent.
        episode.setDownloadable(mIsDownloadable);
        return episode;
    }
}

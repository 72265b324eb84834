package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one video search result. A result inside a season carries its series in serie,
 * and the series' type then decides which screen opens it.
 */
public class VideoSearchResponse {

    @SerializedName("id")
    private int mId;

    @SerializedName("type")
    private String mType;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("image_url")
    private String mImageUrl;

    @SerializedName("duration")
    private String mDuration;

    @SerializedName("episode_number")
    private String mEpisodeNumber;

    @SerializedName("rubric")
    private VideoRubricResponse mRubric;

    @SerializedName("serie")
    private Serie mSerie;

    public int getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getEpisodeNumber() {
        return mEpisodeNumber;
    }

    public VideoRubricResponse getRubric() {
        return mRubric;
    }

    public Serie getSerie() {
        return mSerie;
    }

    /**
     * The series of a search result, with the season the result sits in.
     */
    public static class Serie {

        @SerializedName("id")
        private int mId;

        @SerializedName("type")
        private String mType;

        @SerializedName("title")
        private String mTitle;

        @SerializedName("season")
        private VideoSearchSeasonResponse mSeason;

        public int getId() {
            return mId;
        }

        public String getType() {
            return mType;
        }

        public String getTitle() {
            return mTitle;
        }

        public VideoSearchSeasonResponse getSeason() {
            return mSeason;
        }
    }
}

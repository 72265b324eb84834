/*
 * Identifies a series and, optionally, one of its seasons and one of its episodes, so the ids can
 * be passed to another Android component through a Parcel. The three constructors set
 * progressively more ids and leave the rest null. No setter changes them afterwards.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SeriesData implements Parcelable {

    private String mSeriesId;
    private String mSeasonId;
    private String mEpisodeId;

    /**
     * Season and episode ids are set to null explicitly, the same state a Parcel round trip
     * produces when they are absent.
     */
    public SeriesData(String seriesId) {
        this.mSeriesId = seriesId;
        this.mSeasonId = null;
        this.mEpisodeId = null;
    }

    public SeriesData(String seriesId, String seasonId) {
        this.mSeriesId = seriesId;
        this.mSeasonId = seasonId;
        this.mEpisodeId = null;
    }

    public SeriesData(String seriesId, String seasonId, String episodeId) {
        this.mSeriesId = seriesId;
        this.mSeasonId = seasonId;
        this.mEpisodeId = episodeId;
    }

    public String getSeriesId() {
        return mSeriesId;
    }

    public String getSeasonId() {
        return mSeasonId;
    }

    public String getEpisodeId() {
        return mEpisodeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null and readString returns it, so a SeriesData built with only a series
     * id still has null season and episode ids after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSeriesId);
        dest.writeString(this.mSeasonId);
        dest.writeString(this.mEpisodeId);
    }

    protected SeriesData(Parcel in) {
        this.mSeriesId = in.readString();
        this.mSeasonId = in.readString();
        this.mEpisodeId = in.readString();
    }

    public static final Parcelable.Creator<SeriesData> CREATOR = new Parcelable.Creator<SeriesData>() {
        @Override
        public SeriesData createFromParcel(Parcel source) {
            return new SeriesData(source);
        }

        @Override
        public SeriesData[] newArray(int size) {
            return new SeriesData[size];
        }
    };
}

/*
 * Wraps a program-guide response so that its trailer can be played as a Playable item. Titles,
 * summary, cover image, trailer link and duration are read from the wrapped response on each call,
 * while the id, dates and the live, subtitle and last-edition flags are fixed values. Only the
 * wrapped response is written to a Parcel, and the parcel constructor rebuilds the item from it
 * through the CREATOR.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.model.interfaces.Playable;

import java.util.Date;

public class TrailerModel implements ParcelablePlayable {

    /**
     * Every getter that is not a constant reads from this response, so if it is null those getters
     * throw a NullPointerException.
     */
    private ProgramTVResponse programTVResponse;


    public TrailerModel(ProgramTVResponse programTVResponse) {
        this.programTVResponse = programTVResponse;
    }

    @Override
    public String getId() {
        // A trailer has no id of its own, so any caller that looks items up by id gets null.
        return null;
    }

    @Override
    public String getSeriesTitle() {
        return programTVResponse.getSerieTitle();
    }

    @Override
    public String getCoverTitle() {
        return programTVResponse.getTitle();
    }

    @Override
    public String getFullScreenTitle() {
        return programTVResponse.getTitle();
    }

    @Override
    public boolean isLastEdition() {
        return true;
    }

    @Override
    public VideoType getVideoType() {
        return VideoType.VIDEO;
    }

    @Override
    public String getVideoUri(boolean preferOrange) {
        // The preferOrange flag is ignored here because the trailer link is the only source of
        // video.
        return programTVResponse.getTrailer();
    }

    @Override
    public String getCoverUrl() {
        return programTVResponse.getImageUrl();
    }


    @Override
    public Playable.Format getFormat() {
        return Playable.Format.MP4_STREAMING;
    }

    @Override
    public String getDescription() {
        return programTVResponse.getSummary();
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public Date getPublicationDate() {
        return null;
    }

    @Override
    public boolean subtitlesAvailable() {
        return false;
    }

    @Override
    public long getDuration() {
        // TextUtils.isEmpty covers both null and "", and either case returns -1 to mean unknown.
        // Otherwise the string is parsed, so "90" gives 90, and a value that is not a number
        // throws NumberFormatException.
        if (TextUtils.isEmpty(programTVResponse.getTrailerDuration())) {
            return -1;
        }
        return Long.valueOf(programTVResponse.getTrailerDuration());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the wrapped response goes into the parcel, and the parcel constructor reads back
        // that one value.
        dest.writeParcelable(this.programTVResponse, flags);
    }

    protected TrailerModel(Parcel in) {
        // The response's own class loader is passed so that the nested Parcelable can be rebuilt.
        this.programTVResponse = in.readParcelable(ProgramTVResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrailerModel> CREATOR = new Parcelable.Creator<TrailerModel>() {
        @Override
        public TrailerModel createFromParcel(Parcel source) {
            return new TrailerModel(source);
        }

        @Override
        public TrailerModel[] newArray(int size) {
            return new TrailerModel[size];
        }
    };
}

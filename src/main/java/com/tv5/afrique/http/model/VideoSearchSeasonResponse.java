package com.tv5.afrique.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Season of a series, in a video search result or a TV schedule entry. The number stays a
 * string, exactly as received. Parcelable because ProgramTVSerieResponse writes it into its parcel.
 */
public class VideoSearchSeasonResponse implements Parcelable {

    public static final Parcelable.Creator<VideoSearchSeasonResponse> CREATOR =
            new Parcelable.Creator<VideoSearchSeasonResponse>() {
                @Override
                public VideoSearchSeasonResponse createFromParcel(Parcel source) {
                    return new VideoSearchSeasonResponse(source);
                }

                @Override
                public VideoSearchSeasonResponse[] newArray(int size) {
                    return new VideoSearchSeasonResponse[size];
                }
            };

    @SerializedName("id")
    private int mId;

    @SerializedName("number")
    private String mNumber;

    public VideoSearchSeasonResponse() {
        // required by gson
    }

    protected VideoSearchSeasonResponse(Parcel in) {
        mId = in.readInt();
        mNumber = in.readString();
    }

    public int getId() {
        return mId;
    }

    public String getNumber() {
        return mNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mNumber);
    }
}

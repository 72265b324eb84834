package com.tv5.afrique.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the series a TV schedule entry belongs to. Parcelable because ProgramTVResponse
 * writes it into its own parcel; writeToParcel and the Parcel constructor list the fields in the
 * same order.
 */
public class ProgramTVSerieResponse implements Parcelable
{
    public static final Parcelable.Creator<ProgramTVSerieResponse> CREATOR = new Parcelable.Creator<ProgramTVSerieResponse>()
    {
        @Override
        public ProgramTVSerieResponse createFromParcel(Parcel source)
        {
            return new ProgramTVSerieResponse(source);
        }

        @Override
        public ProgramTVSerieResponse[] newArray(int size)
        {
            return new ProgramTVSerieResponse[size];
        }
    };

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("season")
    private VideoSearchSeasonResponse season;

    public ProgramTVSerieResponse()
    {
        // required by gson
    }

    protected ProgramTVSerieResponse(Parcel in)
    {
        this.id = in.readInt();
        this.type = in.readString();
        // A null season is recorded by writeParcelable and read back as null.
        this.season = in.readParcelable(VideoSearchSeasonResponse.class.getClassLoader());
    }

    public int getId()
    {
        return id;
    }

    /**
     * The raw type string; VideoType.getTypeByString resolves it.
     */
    public String getType()
    {
        return type;
    }

    public VideoSearchSeasonResponse getSeason()
    {
        return season;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeParcelable(this.season, flags);
    }
}

/*
 * Subtitle entry holding a language and a typo value, both read by Gson. It is Parcelable so it
 * can be passed between Android components. writeToParcel and the Parcel constructor must handle
 * the two strings in the same order.
 */
package com.tv5.afrique.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableSubtitleResponse implements Parcelable {
    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("typo")
    private String typo;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTypo() {
        return typo;
    }

    public void setTypo(String typo) {
        this.typo = typo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lang);
        dest.writeString(this.typo);
    }

    public AvailableSubtitleResponse() {
    }

    protected AvailableSubtitleResponse(Parcel in) {
        this.lang = in.readString();
        this.typo = in.readString();
    }

    /**
     * Parcel uses this creator to rebuild instances. newArray returns an array of the requested
     * size whose slots are all null.
     */
    public static final Parcelable.Creator<AvailableSubtitleResponse> CREATOR = new Parcelable.Creator<AvailableSubtitleResponse>() {
        @Override
        public AvailableSubtitleResponse createFromParcel(Parcel source) {
            return new AvailableSubtitleResponse(source);
        }

        @Override
        public AvailableSubtitleResponse[] newArray(int size) {
            return new AvailableSubtitleResponse[size];
        }
    };
}

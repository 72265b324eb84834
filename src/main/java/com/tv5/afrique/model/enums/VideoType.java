/*
 * Maps video type strings to constants, each with a printable form such as JT for TV_NEWS, and
 * parcels a constant as its ordinal.
 */
package com.tv5.afrique.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoType implements Parcelable {
    SERIES("serie", "s\u00e9rie"),
    MAGAZINE("magazine", "magazine"),
    VIDEO("video", "vid\u00e9o"),
    TV_NEWS("tv_news", "JT");

    private String mType;
    private String mPrintableType;

    VideoType(String type, String printableType) {
        mType = type;
        mPrintableType = printableType;
    }

    public String getType() {
        return mType;
    }

    public String getPrintableType() {
        return mPrintableType;
    }

    /**
     * Matching ignores case by lowercasing both sides, so "VIDEO" yields VIDEO. An unmatched
     * string yields SERIES, and a null one throws NullPointerException from toLowerCase.
     */
    public static VideoType getTypeByString(String typeString) {
        for (VideoType videoType : VideoType.values()) {
            if (videoType.getType().toLowerCase().equals(typeString.toLowerCase())) return videoType;
        }
        //noinspection ConstantConditions
        return SERIES;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the ordinal is written, and createFromParcel indexes values() with it, so the
        // constant order must stay fixed while parcelled data may exist.
        parcel.writeInt(ordinal());
    }

    public static final Parcelable.Creator<VideoType> CREATOR = new Parcelable.Creator<VideoType>() {
        @Override
        public VideoType createFromParcel(Parcel in) {
            return VideoType.values()[in.readInt()];
        }

        @Override
        public VideoType[] newArray(int size) {
            return new VideoType[size];
        }
    };
}

/*
 * Maps video list type strings to constants and lets a constant travel in a Parcel as its ordinal.
 */
package com.tv5.afrique.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoListType implements Parcelable {
    VIDEO_RUBRIC("video_rubric"),
    VIDEO_PLAYLIST("playlist"),
    MOST_POPULAR("popular"),
    MOST_RECENT("recent"),
    DOWNLOADABLE("downloadable");

    private String mType;

    VideoListType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    /**
     * Exact, case-sensitive match; unknown or null input falls back to VIDEO_RUBRIC.
     */
    public static VideoListType getTypeByString(String typeString) {
        for (VideoListType videoListType : VideoListType.values()) {
            if (videoListType.getType().equals(typeString)) return videoListType;
        }
        //noinspection ConstantConditions
        return VIDEO_RUBRIC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the ordinal is written, so parcelled values depend on declaration order. Reordering
        // or inserting constants changes what a stored index decodes to.
        parcel.writeInt(ordinal());
    }

    public static final Parcelable.Creator<VideoListType> CREATOR = new Parcelable.Creator<VideoListType>() {
        @Override
        public VideoListType createFromParcel(Parcel in) {
            // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
            return VideoListType.values()[in.readInt()];
        }

        @Override
        public VideoListType[] newArray(int size) {
            return new VideoListType[size];
        }
    };
}

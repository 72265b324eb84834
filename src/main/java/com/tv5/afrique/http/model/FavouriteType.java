/*
 * Kinds of favourite, each flagged as video or not. getVideoTypes and getArticleTypes split the
 * constants by that flag, and the type crosses Parcel boundaries as its ordinal.
 */
package com.tv5.afrique.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public enum FavouriteType implements Parcelable {
    VIDEO_MAGAZINE(true),
    VIDEO_SERIES(true),
    VIDEO_MOVIE(true),
    ARTICLE(false),
    ARTICLE_AFP(false),
    TV_NEWS(true);

    private final boolean isVideo;

    FavouriteType(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public boolean isVideo() {
        return isVideo;
    }

    static public List<FavouriteType> getVideoTypes() {
        return getTypes(true);
    }
    static public List<FavouriteType> getArticleTypes() {
        return getTypes(false);
    }

    static private List<FavouriteType> getTypes(boolean isVideo) {
        List<FavouriteType> types = new ArrayList<>();
        for (FavouriteType t : values()) {
            // t.isVideo ^ !isVideo is true when the flag equals the argument. For getTypes(true),
            // VIDEO_MOVIE gives true ^ false = true and ARTICLE gives false ^ false = false.
            // Results keep declaration order.
            if (t.isVideo ^ !isVideo) { // XNOR operator
                types.add(t);
            }
        }
        return types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not the name, so constants must keep their order between writing
        // and reading a parcel. A number past the last constant throws
        // ArrayIndexOutOfBoundsException in createFromParcel.
        dest.writeInt(ordinal());
    }

    public static final Creator<FavouriteType> CREATOR = new Creator<FavouriteType>() {
        @Override
        public FavouriteType createFromParcel(Parcel in) {
            return FavouriteType.values()[in.readInt()];
        }

        @Override
        public FavouriteType[] newArray(int size) {
            return new FavouriteType[size];
        }
    };
}

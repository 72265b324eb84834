/*
 * Describes one video rendition the user can select: its height, its URL and its stream format. It
 * appears by name in a simple list and is passed between components as a Parcelable. getName turns
 * the height into a label through string resources, with AUTO given its own label. The parcel
 * constructor reads the fields back in the same order writeToParcel wrote them.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tv5.afrique.R;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.model.interfaces.SimpleListElement;
import com.tv5.afrique.root.TV5Application;

public class VideoQuality implements SimpleListElement {

    /**
     * Sentinel height that means automatic selection. Any other height, for example 720, is
     * formatted into the res_format label.
     */
    public static final int AUTO = -1;

    private int mHeight;
    private String mVideoUrl;
    private Playable.Format mFormat;

    public VideoQuality(int height, String videoUrl, Playable.Format format) {
        this.mHeight = height;
        this.mVideoUrl = videoUrl;
        this.mFormat = format;
    }

    public int getVideoQuality() {
        return mHeight;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public Playable.Format getFormat(){
        return mFormat;
    }

    @Override
    public String getName() {

        if (mHeight == AUTO) {
            return TV5Application.getApplication().getString(R.string.res_auto);
        } else {
            return TV5Application.getApplication().getString(R.string.res_format, mHeight);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mHeight);
        dest.writeString(this.mVideoUrl);
        // The format is stored by its ordinal, so reordering the Format constants changes what
        // earlier parcels decode to. A null format throws here.
        dest.writeInt(this.mFormat.ordinal());
    }

    public VideoQuality(Parcel in) {
        this.mHeight = in.readInt();
        this.mVideoUrl = in.readString();
        // Indexes values() with the stored ordinal, and there is no null case here, unlike in
        // VideoRubric.
        this.mFormat = Playable.Format.values()[in.readInt()];
    }

    public static final Parcelable.Creator<VideoQuality> CREATOR = new Parcelable.Creator<VideoQuality>() {
        @Override
        public VideoQuality createFromParcel(Parcel source) {
            return new VideoQuality(source);
        }

        @Override
        public VideoQuality[] newArray(int size) {
            return new VideoQuality[size];
        }
    };
}

/*
 * Media item for a single image, whose image URL also serves as its thumbnail and is parcelled
 * after the base Media fields.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaImage extends Media {

    private String mImageUrl;

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getThumbNail() {
        return mImageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mImageUrl);
    }

    public MediaImage() {
    }

    /**
     * super(in) must run first because the stream starts with the three base Media strings;
     * mImageUrl is the fourth string written.
     */
    protected MediaImage(Parcel in) {
        super(in);
        this.mImageUrl = in.readString();
    }

    public static final Parcelable.Creator<MediaImage> CREATOR = new Parcelable.Creator<MediaImage>() {
        @Override
        public MediaImage createFromParcel(Parcel source) {
            return new MediaImage(source);
        }

        @Override
        public MediaImage[] newArray(int size) {
            return new MediaImage[size];
        }
    };
}

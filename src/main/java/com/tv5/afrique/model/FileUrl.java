/*
 * Wraps a media file URL with its quality and a size that stays -1 until setSize is called. It can
 * rebuild the URL with a new query string and travels between components as a Parcelable, with
 * fields written and read in the same order.
 */
package com.tv5.afrique.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class FileUrl implements Parcelable {
    private int mQuality;
    private String mUrl;
    private int mSize;

    public FileUrl(int quality, String url) {
        mUrl = url;
        mQuality = quality;
        // The size starts as -1, meaning it is not yet known.
        mSize = -1;
    }

    public int getQuality() {
        return mQuality;
    }

    public String getUrl(String token) {
        String url = "";
        if (mUrl != null) {
            Uri uripath = Uri.parse(mUrl);
            Uri uri = new Uri.Builder()
                    .scheme(uripath.getScheme())
                    .encodedAuthority(uripath.getEncodedAuthority())
                    .encodedPath(uripath.getEncodedPath())
                    .encodedQuery(token)
                    .build();
            url = uri.toString();
        }
        return url;
    }

    public String getUrl() {
        return mUrl == null ? "" : mUrl;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        mSize = size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mQuality);
        dest.writeString(mUrl);
        dest.writeInt(mSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileUrl> CREATOR = new Creator<FileUrl>() {
        @Override
        public FileUrl createFromParcel(Parcel in) {
            return new FileUrl(in);
        }

        @Override
        public FileUrl[] newArray(int size) {
            return new FileUrl[size];
        }
    };

    protected FileUrl(Parcel in) {
        mQuality = in.readInt();
        mUrl = in.readString();
        mSize = in.readInt();
    }
}

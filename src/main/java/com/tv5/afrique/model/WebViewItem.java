/*
 * Pairs a page title with a URL and carries them between components as a Parcelable. The two
 * strings are written and read back in the same order.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewItem implements Parcelable {

    //region Fields.
    private String mTitle;
    private String mUrl;
    //endregion

    public WebViewItem(String title, String url){
        // Both values are fixed at construction, since the class has no setters.
        mTitle = title;
        mUrl = url;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title is written first and then the URL, and the parcel constructor must read them
        // in that order.
        dest.writeString(this.mTitle);
        dest.writeString(this.mUrl);
    }

    protected WebViewItem(Parcel in) {
        this.mTitle = in.readString();
        this.mUrl = in.readString();
    }

    public static final Parcelable.Creator<WebViewItem> CREATOR = new Parcelable.Creator<WebViewItem>() {
        @Override
        public WebViewItem createFromParcel(Parcel source) {
            return new WebViewItem(source);
        }

        @Override
        public WebViewItem[] newArray(int size) {
            return new WebViewItem[size];
        }
    };
}

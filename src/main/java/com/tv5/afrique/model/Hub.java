/*
 * Holds a content hub: its id, titles, header text, weight, web link, icon and list of articles.
 * It implements getMenuTitle so it can act as a SubMenuItem, and it can be passed between Android
 * components in a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, because a Parcel is read back strictly in sequence. CREATOR is what Android calls to
 * rebuild a Hub from that stream.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tv5.afrique.ui.left_menu.SubMenuItem;

import java.util.List;

/**
 * Hub model class.
 *
 * Here we also have to extend {@link SubMenuItem} interface to allow Hub items be displayed in the LeftMenu Submenu
 */
public class Hub implements SubMenuItem , Parcelable{

    private String mId;
    private String mTitle;
    private String mShortTitle;
    private String mHeader;
    private int mWeight;
    private String mWebUrl;
    private String mIcon;

    private List<Article> mArticles;

    public Hub() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getShortTitle() {
        return mShortTitle;
    }

    public void setShortTitle(String shortTitle) {
        mShortTitle = shortTitle;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        mHeader = header;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }

    public List<Article> getArticles() {
        return mArticles;
    }

    public void setArticles(List<Article> articles) {
        mArticles = articles;
    }

    public void setWebUrl(String mWebUrl) {
        this.mWebUrl = mWebUrl;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    /**
     * The menu label is the short title, not the full title, so a hub with only mTitle set gives a
     * null label here.
     */
    @Override
    public String getMenuTitle() {
        return mShortTitle;
    }

    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    public String getIcon() {
        return this.mIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as id, title, short title, header, weight, articles, web URL, icon; a new
     * field must go in at the same position both here and in Hub(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mTitle);
        dest.writeString(this.mShortTitle);
        dest.writeString(this.mHeader);
        dest.writeInt(this.mWeight);
        // writeTypedList writes a -1 length for a null list, and createTypedArrayList turns that
        // back into null, so a missing article list comes back as null rather than empty.
        dest.writeTypedList(this.mArticles);
        dest.writeString(this.mWebUrl);
        dest.writeString(this.mIcon);
    }

    protected Hub(Parcel in) {
        this.mId = in.readString();
        this.mTitle = in.readString();
        this.mShortTitle = in.readString();
        this.mHeader = in.readString();
        this.mWeight = in.readInt();
        this.mArticles = in.createTypedArrayList(Article.CREATOR);
        this.mWebUrl = in.readString();
        this.mIcon = in.readString();
    }

    public static final Parcelable.Creator<Hub> CREATOR = new Parcelable.Creator<Hub>() {
        @Override
        public Hub createFromParcel(Parcel source) {
            return new Hub(source);
        }

        @Override
        public Hub[] newArray(int size) {
            return new Hub[size];
        }
    };
}

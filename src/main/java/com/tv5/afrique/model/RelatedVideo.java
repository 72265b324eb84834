/*
 * Holds a related video: id, creation value, title, rubric id, image URL, duration text, origin
 * country, summary and kind, all reached through getters and setters. It is parcelled as a flat
 * sequence of eight strings and one int. The Parcel constructor reads them back in exactly the
 * order writeToParcel writes them.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Related Video model class
 */
public class RelatedVideo implements Parcelable {

    private String mId;
    /**
     * The only numeric field, written with writeInt rather than writeString.
     */
    private int mCreated;
    private String mTitle;
    private String mRubric_id;
    private String mImage_url;
    /**
     * Duration is stored as text, so any arithmetic on it needs parsing first.
     */
    private String mDuration;
    private String mOrigin_country;
    private String mSummary;
    private String mKind;

    public RelatedVideo() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int getCreated() {
        return mCreated;
    }

    public void setCreated(int created) {
        mCreated = created;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getRubric_id() {
        return mRubric_id;
    }

    public void setRubric_id(String rubric_id) {
        mRubric_id = rubric_id;
    }

    public String getImage_url() {
        return mImage_url;
    }

    public void setImage_url(String image_url) {
        mImage_url = image_url;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public String getOrigin_country() {
        return mOrigin_country;
    }

    public void setOrigin_country(String origin_country) {
        mOrigin_country = origin_country;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public String getKind() {
        return mKind;
    }

    public void setKind(String kind) {
        mKind = kind;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as id, created, title, rubric id, image URL, duration, origin country,
     * summary, kind; the int comes second, so inserting a field before it shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeInt(this.mCreated);
        dest.writeString(this.mTitle);
        dest.writeString(this.mRubric_id);
        dest.writeString(this.mImage_url);
        dest.writeString(this.mDuration);
        dest.writeString(this.mOrigin_country);
        dest.writeString(this.mSummary);
        dest.writeString(this.mKind);
    }

    protected RelatedVideo(Parcel in) {
        this.mId = in.readString();
        this.mCreated = in.readInt();
        this.mTitle = in.readString();
        this.mRubric_id = in.readString();
        this.mImage_url = in.readString();
        this.mDuration = in.readString();
        this.mOrigin_country = in.readString();
        this.mSummary = in.readString();
        this.mKind = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to create arrays of them.
     */
    public static final Parcelable.Creator<RelatedVideo> CREATOR = new Parcelable.Creator<RelatedVideo>() {
        @Override
        public RelatedVideo createFromParcel(Parcel source) {
            return new RelatedVideo(source);
        }

        @Override
        public RelatedVideo[] newArray(int size) {
            return new RelatedVideo[size];
        }
    };
}

/*
 * Abstract base for media items that carry an id, credits, description and title, with each
 * subclass deciding which URL serves as its thumbnail.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Media implements Parcelable {

    private String mId;
    protected String mCredits;
    protected String mDescription;
    protected String title;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getCredits() {
        return mCredits;
    }

    public void setCredits(String credits) {
        mCredits = credits;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public abstract String getThumbNail();

    public void setTitle(String title) {
      this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the id, credits and description; subclasses call this first and then append
     * their own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mCredits);
        dest.writeString(this.mDescription);
    }

    public Media() {
    }

    /**
     * Subclass Parcel constructors must call super(in) before reading anything else, so these
     * three strings are consumed in the order writeToParcel wrote them.
     */
    protected Media(Parcel in) {
        this.mId = in.readString();
        this.mCredits = in.readString();
        this.mDescription = in.readString();
    }
}

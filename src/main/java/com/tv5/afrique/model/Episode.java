/*
 * Holds one episode's metadata through plain getters and setters and lets it pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. Dates travel as millisecond counts, with -1 standing for null. Episodes sort by
 * their number read as an integer, not by its text.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Episode implements Comparable<Episode>, Parcelable {
    protected String mId;
    protected String mTitle;
    protected Date mPublishedDate;
    protected Date mEndDate;
    protected String mNumber;
    protected String mKind;
    protected String mSubKind;
    protected String mSummary;
    protected String mImageUrl;
    protected long mDuration;
    protected boolean mIsDownloadable;
    protected String mAuthor;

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

    public Date getPublishedDate() {
        return mPublishedDate;
    }

    public void setPublishedDate(Date publishedDate) {
        mPublishedDate = publishedDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public String getKind() {
        return mKind;
    }

    public void setKind(String kind) {
        mKind = kind;
    }

    public String getSubKind() {
        return mSubKind;
    }

    public void setSubKind(String subKind) {
        mSubKind = subKind;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long mDuration) {
        this.mDuration = mDuration;
    }

    public boolean isDownloadable() {
        return mIsDownloadable;
    }

    public void setDownloadable(boolean downloadable) {
        mIsDownloadable = downloadable;
    }

    public String getmAuthor() {
        return mAuthor;
    }

    public void setmAuthor(String mAuthor) {
        this.mAuthor = mAuthor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTitle);
        // A null date is written as -1, and the Parcel constructor turns -1 back into null.
        dest.writeLong(mPublishedDate != null ? mPublishedDate.getTime() : -1);
        dest.writeLong(mEndDate != null ? mEndDate.getTime() : -1);
        dest.writeString(mNumber);
        dest.writeString(mKind);
        dest.writeString(mSubKind);
        dest.writeString(mSummary);
        dest.writeString(mImageUrl);
        dest.writeLong(mDuration);
        // A Parcel has no boolean writer used here, so the flag goes out as a byte, 1 or 0.
        dest.writeByte((byte) (mIsDownloadable ? 1 : 0));
        dest.writeString(mAuthor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild episodes and arrays of them from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Episode> CREATOR = new Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel in) {
            return new Episode(in);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };

    public Episode() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change to one method must
     * be copied in the other, or every later field is read from the wrong place.
     */
    protected Episode(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
        long publishedDate = in.readLong();
        mPublishedDate = publishedDate == -1 ? null : new Date(publishedDate);
        long endDate = in.readLong();
        mEndDate = endDate != -1 ? new Date(endDate) : null;
        mNumber = in.readString();
        mKind = in.readString();
        mSubKind = in.readString();
        mSummary = in.readString();
        mImageUrl = in.readString();
        mDuration = in.readLong();
        mIsDownloadable = in.readByte() != 0;
        mAuthor = in.readString();
    }

    @Override
    public int compareTo(Episode episode) {
        // A number that is null or not an integer counts as -1, so such episodes sort before
        // episode 0 and all higher numbers.
        int lhs = -1;
        int rhs = -1;
        try {
            lhs = Integer.valueOf(getNumber());
        } catch (NumberFormatException e) {
            // ignore
        }

        try {
            rhs = Integer.valueOf(episode.getNumber());
        } catch (NumberFormatException e) {
            // ignore
        }
        // Comparing numerically means "3" against "12" compares 3 with 12 and gives a negative
        // result, whereas string order would put "12" first.
        return Integer.valueOf(lhs).compareTo(rhs);
    }
}

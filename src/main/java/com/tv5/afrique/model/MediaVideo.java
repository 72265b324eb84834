/*
 * Video media item that can be played and parcelled. Besides its Media fields it stores a
 * thumbnail, stream URL, type, rubric label, series link and publication date. These are exposed
 * through the Playable and VideoTypeContainer methods, several of which return fixed values
 * instead of stored state. A Parcel carries the base fields first, then thumbnail, video URL, type
 * and date, in that order.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.ui.base.VideoTypeContainer;

import java.util.Date;

public class MediaVideo extends Media implements VideoTypeContainer, Playable {

    private String mThumbNail;
    private String mVideoUrl;
    private VideoType mType;
    private String mRubricLabel;
    private CarouselItemSerie carouselItemSerie;
    private Date publicationDate;

    public String getThumbNail() {
        return mThumbNail;
    }

    public void setThumbNail(String thumbNail) {
        mThumbNail = thumbNail;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public VideoType getType() {
        return mType;
    }

    public void setType(VideoType type) {
        mType = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mThumbNail);
        dest.writeString(this.mVideoUrl);
        // The type is stored as its enum ordinal, with -1 for null, so reordering the VideoType
        // constants changes which type an existing parcelled value maps to.
        dest.writeInt(this.mType == null ? -1 : this.mType.ordinal());
        // The date is sent as epoch milliseconds, with -1 meaning no date; the Parcel constructor
        // reverses both -1 sentinels.
        dest.writeLong(publicationDate != null ? publicationDate.getTime() : -1);
    }

    public MediaVideo() {
    }

    protected MediaVideo(Parcel in) {
        super(in);
        this.mThumbNail = in.readString();
        this.mVideoUrl = in.readString();
        int tmpMType = in.readInt();
        this.mType = tmpMType == -1 ? null : VideoType.values()[tmpMType];
        long tempDate = in.readLong();
        this.publicationDate = tempDate != -1 ? new Date(tempDate) : null;
    }

    public static final Parcelable.Creator<MediaVideo> CREATOR = new Parcelable.Creator<MediaVideo>() {
        @Override
        public MediaVideo createFromParcel(Parcel source) {
            return new MediaVideo(source);
        }

        @Override
        public MediaVideo[] newArray(int size) {
            return new MediaVideo[size];
        }
    };

    /**
     * Returns the title inherited from Media, which is set through setTitle.
     */
    @Override
    public String getFullScreenTitle() {
        return title;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isLastEdition() {
        return false;
    }

    /**
     * getDuration returns -1 here, and -1 / 1000L truncates to 0, so this yields 0 seconds.
     */
    public int getDurationSeconds() {
        return (int) (getDuration() / 1000L);
    }

    @Override
    public String getVideoUri(boolean offlineMode) {
        return mVideoUrl;
    }

    @Override
    public String getSeriesTitle() {
        return "";
    }

    @Override
    public String getCoverUrl() {
        return mThumbNail;
    }

    @Override
    public String getCoverTitle() {
        return "";
    }

    /**
     * Returns VIDEO whatever mType holds; getType gives the stored type.
     */
    @Override
    public VideoType getVideoType() {
        return VideoType.VIDEO;
    }

    /**
     * Every instance reports MP4 streaming as its format.
     */
    @Override
    public Format getFormat() {
        return Format.MP4_STREAMING;
    }

    @Override
    public long getDuration() {
        return -1;
    }

    @Override
    public boolean subtitlesAvailable() {
        return false;
    }

    public void setRubricLabel(String mRubricLabel) {
        this.mRubricLabel = mRubricLabel;
    }

    public String getRubricLabel() {
        return mRubricLabel;
    }

    public CarouselItemSerie getCarouselItemSerie() {
        return carouselItemSerie;
    }

    public void setCarouselItemSerie(CarouselItemSerie carouselItemSerie) {
        this.carouselItemSerie = carouselItemSerie;
    }

    @Override
    public Date getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(Date publicationDate) {
        this.publicationDate = publicationDate;
    }
}

/*
 * Represents a video category that serves as a left-menu entry, holding an id, a title, a list
 * type and its thumbnails. The menu title is simply the rubric title, and hasVideos treats a null
 * thumbnail list and an empty one the same way. Parceling keeps the id, title and type but not the
 * thumbnail list, so a rubric rebuilt from a parcel reports no videos.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.ui.left_menu.SubMenuItem;

import java.util.List;

public class VideoRubric implements SubMenuItem {

    /**
     * One shared instance whose fields all start null, so hasVideos on it returns false. Because
     * it is a non-final static with setters, a change made through it is seen by every holder.
     */
    public static VideoRubric EMPTY_RUBRIC = new VideoRubric();

    //region Fields.
    private String mId;
    private String mTitle;
    private VideoListType mType;
    private List<VideoThumbnail> mVideo;
    //endregion

    public VideoRubric() {
    }

    public VideoRubric(String id, String title) {
        mId = id;
        mTitle = title;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public VideoListType getType() {
        return mType;
    }

    public void setType(VideoListType type) {
        this.mType = type;
    }

    public List<VideoThumbnail> getVideoThumbnails() {
        return mVideo;
    }

    public void setVideoThumbnails(List<VideoThumbnail> video) {
        this.mVideo = video;
    }

    public boolean hasVideos() {
        // Null and empty lists both count as having no videos, so callers need no null check.
        return mVideo != null && !mVideo.isEmpty();
    }

    @Override
    public String getMenuTitle() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mTitle);
        // A null type is written as -1, which no ordinal can be, and the parcel constructor maps
        // -1 back to null.
        dest.writeInt(this.mType == null ? -1 : this.mType.ordinal());
    }

    protected VideoRubric(Parcel in) {
        this.mId = in.readString();
        this.mTitle = in.readString();
        int tmpMType = in.readInt();
        // Any other value is used as an index, so a stored 0 gives the first VideoListType
        // constant.
        this.mType = tmpMType == -1 ? null : VideoListType.values()[tmpMType];
    }

    public static final Parcelable.Creator<VideoRubric> CREATOR = new Parcelable.Creator<VideoRubric>() {
        @Override
        public VideoRubric createFromParcel(Parcel source) {
            return new VideoRubric(source);
        }

        @Override
        public VideoRubric[] newArray(int size) {
            return new VideoRubric[size];
        }
    };
}

/*
 * Plain mutable holder for one video's id, title, image address, video address and type. Nothing
 * is set at construction, so each field stays null until its setter runs.
 */
package com.tv5.afrique.model;

import com.tv5.afrique.model.enums.VideoType;

/**
 * One video of a rubric or list, built by VideoThumbnailResponse.toVideoThumbnail. The type
 * decides which screen opens it.
 */
public class VideoThumbnail {

    private String mId;
    private String mTitle;
    private String mImageUrl;
    private String mVideoUrl;
    /**
     * Null until setType runs, and a Java switch on a null enum throws NullPointerException, so
     * code that chooses a screen from the type needs a value here.
     */
    private VideoType mType;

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

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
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
}

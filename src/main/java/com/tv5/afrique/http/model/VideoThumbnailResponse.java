/*
 * Holds one video thumbnail entry as Gson maps it from JSON, then copies it into a new
 * VideoThumbnail model through toVideoThumbnail.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.model.enums.VideoType;

public class VideoThumbnailResponse {

    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("image_url")
    private String mImageUrl;

    @SerializedName("url")
    private String mUrl;

    @SerializedName("type")
    String mType;

    /**
     * Converts the response obj to the model obj
     * @return VideoThumbnail
     */
    public VideoThumbnail toVideoThumbnail() {
        VideoThumbnail videoThumbnail = new VideoThumbnail();
        videoThumbnail.setId(mId);
        videoThumbnail.setTitle(mTitle);
        videoThumbnail.setImageUrl(mImageUrl);
        videoThumbnail.setVideoUrl(mUrl);
        // The raw type text goes to VideoType.getTypeByString, so unknown or null values end up as
        // that method decides.
        videoThumbnail.setType(VideoType.getTypeByString(mType));
        return videoThumbnail;
    }
}

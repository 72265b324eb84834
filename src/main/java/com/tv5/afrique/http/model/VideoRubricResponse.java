/*
 * Converts a rubric JSON object, a titled group of video thumbnails, into the VideoRubric model.
 * The type string is mapped through VideoListType.getTypeByString, and each content entry goes
 * through VideoThumbnailResponse.toVideoThumbnail.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.model.enums.VideoListType;

import java.util.ArrayList;
import java.util.List;

public class VideoRubricResponse
{
    @SerializedName("id")
    private String mId;

    @SerializedName("type")
    private String mType;

    @SerializedName("content")
    private List<VideoThumbnailResponse> mContent;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("url")
    private String mUrl;

    {
        // These fields are set to empty strings when the object is built, before Gson assigns
        // anything, so keys missing from the JSON leave "" rather than null.
        mId = "";
        mType = "";
        mTitle = "";
        mUrl = "";
    }

    public VideoRubric toVideoRubric()
    {
        final VideoRubric videoRubric = new VideoRubric();
        videoRubric.setId(mId);
        videoRubric.setTitle(mTitle);
        videoRubric.setType(VideoListType.getTypeByString(mType));

        // The thumbnail list is always created, so the rubric gets an empty list rather than null
        // when content is missing; thumbnails keep the JSON order.
        final List<VideoThumbnail> videoThumbnails = new ArrayList<VideoThumbnail>();
        if (mContent != null)
        {
            for (VideoThumbnailResponse videoThumbnailResponse : mContent)
            {
                videoThumbnails.add(videoThumbnailResponse.toVideoThumbnail());
            }
        }

        videoRubric.setVideoThumbnails(videoThumbnails);
        return videoRubric;
    }
}

/*
 * Maps a related-video JSON object, filled by Gson under the named keys, onto the app's
 * RelatedVideo model. The summary is the only field that changes on the way: it is stripped of
 * HTML tags, while every other value is copied unchanged.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.helper.HtmlHelper;
import com.tv5.afrique.model.RelatedVideo;

public class RelatedVideoResponse
{

    @SerializedName("id")
    private String mId;

    @SerializedName("created")
    private int mCreated;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("rubric_id")
    private String mRubric_id;

    @SerializedName("image_url")
    private String mImage_url;

    @SerializedName("duration")
    private String mDuration;

    @SerializedName("origin_country")
    private String mOrigin_country;

    @SerializedName("summary")
    private String mSummary;

    @SerializedName("kind")
    private String mKind;



    /**
     * Each call builds a new RelatedVideo, so callers get a separate object every time. A null
     * summary is handed to HtmlHelper.removeHtmlTags as it is.
     */
    public RelatedVideo toRelatedVideo()
    {
        RelatedVideo relatedVideo = new RelatedVideo();
        relatedVideo.setId(mId);
        relatedVideo.setCreated(mCreated);
        relatedVideo.setTitle(mTitle);
        relatedVideo.setRubric_id(mRubric_id);
        relatedVideo.setImage_url(mImage_url);
        relatedVideo.setDuration(mDuration);
        relatedVideo.setOrigin_country(mOrigin_country);
        relatedVideo.setSummary(HtmlHelper.removeHtmlTags(mSummary));
        relatedVideo.setKind(mKind);
        return relatedVideo;
    }

}

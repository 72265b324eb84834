/*
 * Describes one media item of an article, filled from JSON and also stored as a DBFlow row through
 * MediaResponse_Table, where mArticleId links it to its article. toMedia turns it into a video or
 * image model and fills any missing description from the given article.
 */
package com.tv5.afrique.http.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Media;
import com.tv5.afrique.model.MediaImage;
import com.tv5.afrique.model.MediaVideo;

public class MediaResponse extends BaseModel {

    /**
     * Has no SerializedName; as the auto-increment key of MediaResponse_Table it is assigned when
     * the row is inserted.
     */
    long mId;

    @SerializedName("type")
    String mType;

    @SerializedName("thumbnail")
    String mThumbnail;

    @SerializedName("image_url")
    String mImageUrl;

    @SerializedName("credits")
    String mCredits;

    @SerializedName("description")
    String mDescription;

    @SerializedName("video_url")
    String mVideoUrl;

    /**
     * Link MediaResponse with FullArticleResponse
     */
    String mArticleId;

    /**
     * Sets the link column, so this should be called before the media is stored if the row is to
     * point at its article.
     */
    public void setArticleId(String articleId) {
        mArticleId = articleId;
    }

    public Media toMedia(Article article) {
        Media media;
        // Only the exact string "video" yields a video; any other type, null included, produces an
        // image.
        if ("video".equals(mType)) {
            MediaVideo video = new MediaVideo();
            video.setThumbNail(getImageUrl());
            video.setVideoUrl(mVideoUrl);
            media = video;
        } else {
            MediaImage image = new MediaImage();
            image.setImageUrl(getImageUrl());
            media = image;
        }
        media.setCredits(mCredits);
        // An empty or null description falls back to the article's summary, while the title always
        // comes from the article.
        media.setDescription(!TextUtils.isEmpty(mDescription) ? mDescription : article.getSummary());
        media.setTitle(article.getTitle());
        return media;
    }

    private String getImageUrl() {
        // image_url is preferred; thumbnail is used only when image_url is null, so an empty
        // image_url is kept as it is.
        return mImageUrl == null ? mThumbnail : mImageUrl;
    }
}

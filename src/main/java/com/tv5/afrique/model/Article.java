/*
 * Model for one article that holds its metadata and a list of Media items, and is parcelable so it
 * can pass between Android components. The first media item decides whether the article counts as
 * a video, and it receives the article's published date when it is a MediaVideo. The image helper
 * falls back from the article's own image URL to media thumbnails. isFullArticleRecorded asks the
 * local DBFlow database whether a FullArticleResponse row with the same id exists.
 */
package com.tv5.afrique.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tv5.afrique.http.model.FullArticleResponse;
import com.tv5.afrique.http.model.FullArticleResponse_Table;
import com.tv5.afrique.model.enums.ArticleType;

import java.util.Date;
import java.util.List;

public class Article implements Parcelable {

    protected String mId;
    protected ArticleType mType;
    protected String mTitle;
    protected Date mPublishedDate;
    protected String mSummary;
    protected String mImageUrl;
    protected String mUrl;
    protected List<Media> mMedia;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public ArticleType getType() {
        return mType;
    }

    public void setType(ArticleType type) {
        mType = type;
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

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public List<Media> getMedia() {
        return mMedia;
    }

    public void setMedia(List<Media> media) {
        mMedia = media;
    }

    /**
     * Returns the first item of mMedia, or null when the list is null or empty; a MediaVideo
     * result has this article's published date set on it at each call.
     */
    public Media getFirstMedia() {
        Media media = null;
        if (mMedia != null && !mMedia.isEmpty()) {
            media = mMedia.get(0);
        }
        if (media != null && media instanceof MediaVideo) {
            ((MediaVideo) media).setPublicationDate(getPublishedDate());
        }
        return media;
    }

    /**
     * True only when a first media item exists and is a MediaVideo; a null or empty list, or
     * another media kind, gives false.
     */
    public boolean isVideo() {
        return getFirstMedia() instanceof MediaVideo;
    }

    public Article() {
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. A null type is written as -1,
     * otherwise its ordinal, so reordering ArticleType constants changes what a parcel decodes to;
     * a null date is also written as -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeInt(this.mType == null ? -1 : this.mType.ordinal());
        dest.writeString(this.mTitle);
        dest.writeLong(this.mPublishedDate != null ? this.mPublishedDate.getTime() : -1);
        dest.writeString(this.mSummary);
        dest.writeString(this.mImageUrl);
        dest.writeString(this.mUrl);
    }

    protected Article(Parcel in) {
        this.mId = in.readString();
        int tmpMType = in.readInt();
        this.mType = tmpMType == -1 ? null : ArticleType.values()[tmpMType];
        this.mTitle = in.readString();
        long tmpMPublishedDate = in.readLong();
        this.mPublishedDate = tmpMPublishedDate == -1 ? null : new Date(tmpMPublishedDate);
        this.mSummary = in.readString();
        this.mImageUrl = in.readString();
        this.mUrl = in.readString();
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Runs a COUNT query over FullArticleResponse rows whose id equals mId and returns true when
     * at least one exists; the query runs synchronously on the calling thread.
     */
    public boolean isFullArticleRecorded() {
        return SQLite.select(Method.count(FullArticleResponse_Table.mId)).from(FullArticleResponse.class).where(FullArticleResponse_Table.mId.eq(mId)).count() > 0;
    }

    /**
     * Prefers a non-empty mImageUrl, otherwise returns the first non-empty thumbnail in media list
     * order, and null when none is found or mMedia is null; for example, thumbnails "" then "b"
     * give "b".
     */
    public String getImageUrlOrMedia() {
        if (mImageUrl != null && !mImageUrl.isEmpty()) {
            return mImageUrl;
        } else if (mMedia != null) {
            for (Media media: mMedia) {
                String thumb = media.getThumbNail();
                if (thumb != null && !thumb.isEmpty()) {
                    return thumb;
                }
            }
        }
        return null;
    }
}

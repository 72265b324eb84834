/*
 * Describes a series with its ids, title, summary, publication date, video type, image, web link,
 * promotional block and seasons. Seasons hold episodes, and getFirstChapters walks from Series to
 * Season to Episode to reach the chapters of the first episode when that episode is a Video. The
 * promo data is five separate fields, and mPromoEnabled counts as switched on only when it equals
 * 1.
 */
package com.tv5.afrique.model;

import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.ui.base.VideoTypeContainer;

import java.util.Date;
import java.util.List;

public class Series implements VideoTypeContainer {

    private String mId;
    private String mTitle;
    private String mSummary;
    private Date mPublishedDate;
    private VideoType mType;
    private String mImageUrl;

    private String mRubricId;
    private String mPlaylistId;
    private String mOriginCountry;
    private String mWebUrl;

    /**
     * A boxed Integer, so it stays null until setPromoEnabled is called.
     */
    private Integer mPromoEnabled;
    private String mPromoImageUrl;
    private String mPromoTitle;
    private String mPromoText;
    private String mPromoPageUrl;

    /**
     * Null until setSeasons is called; getFirstChapters reads only index 0.
     */
    private List<Season> mSeasons;

    public Series() {
    }

    /**
     * Fills the core fields only; origin country, web URL, promo fields and seasons stay null
     * until their setters run.
     */
    public Series(String id, String title, String summary, Date publishedDate, VideoType type, String imageUrl,
            String rubricId, String playlistId) {
        this.mId = id;
        this.mTitle = title;
        this.mSummary = summary;
        this.mPublishedDate = publishedDate;
        this.mType = type;
        this.mImageUrl = imageUrl;
        this.mRubricId = rubricId;
        this.mPlaylistId = playlistId;
    }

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

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public String getOriginCountry() {
        return mOriginCountry;
    }

    public void setOriginCountry(String originCountry) {
        this.mOriginCountry = originCountry;
    }

    public Date getPublishedDate() {
        return mPublishedDate;
    }

    public void setPublishedDate(Date publishedDate) {
        mPublishedDate = publishedDate;
    }

    public VideoType getType() {
        return mType;
    }

    public void setType(VideoType type) {
        mType = type;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getRubricId() {
        return mRubricId;
    }

    public void setRubricId(String rubricId) {
        mRubricId = rubricId;
    }

    public String getPlaylistId() {
        return mPlaylistId;
    }

    public void setPlaylistId(String playListId) {
        mPlaylistId = playListId;
    }

    public List<Season> getSeasons() {
        return mSeasons;
    }

    public void setSeasons(List<Season> seasons) {
        this.mSeasons = seasons;
    }

    /**
     * Checks each step before indexing. A null or empty season list, a null or empty episode list,
     * or a first episode that is not a Video all give null, so callers must handle null rather
     * than an empty list.
     */
    public List<Chapter> getFirstChapters(){
        if (mSeasons != null && !mSeasons.isEmpty()) {
            Season season = mSeasons.get(0);
            if (season.getEpisodes() != null && !season.getEpisodes().isEmpty()) {
                Episode episode = season.getEpisodes().get(0);
                if (episode instanceof Video) {
                    return ((Video) episode).getChapters();
                }
            }
        }
        return null;
    }

    public void setWebUrl(String webUrl) {
        this.mWebUrl = webUrl;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    /**
     * Returns the raw value, which may be null, unlike isPromoEnabled.
     */
    public Integer getPromoEnabled() {
        return mPromoEnabled;
    }

    public void setPromoEnabled(Integer promoEnabled) {
        this.mPromoEnabled = promoEnabled;
    }

    /**
     * Compares the unboxed value: 1 gives true, and 0 or 2 gives false. A null mPromoEnabled
     * throws NullPointerException during unboxing, so set it before calling this.
     */
    public boolean isPromoEnabled() {
        return mPromoEnabled == 1;
    }

    public String getPromoImageUrl() {
        return mPromoImageUrl;
    }

    public void setPromoImageUrl(String promoImageUrl) {
        this.mPromoImageUrl = promoImageUrl;
    }

    public String getPromoTitle() {
        return mPromoTitle;
    }

    public void setPromoTitle(String promoTitle) {
        this.mPromoTitle = promoTitle;
    }

    public String getPromoText() {
        return mPromoText;
    }

    public void setPromoText(String promoText) {
        this.mPromoText = promoText;
    }

    public String getPromoPageUrl() {
        return mPromoPageUrl;
    }

    public void setPromoPageUrl(String promoPageUrl) {
        this.mPromoPageUrl = promoPageUrl;
    }
}

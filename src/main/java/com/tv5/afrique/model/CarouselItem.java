/*
 * Holds one carousel entry as plain mutable state. Each setter overwrites its field without
 * checks, and most fields have a getter. LaunchScreenHelper reads the type, id, title, url,
 * external URL and serie to pick the screen that opens.
 */
package com.tv5.afrique.model;

import com.tv5.afrique.model.enums.CarouselItemType;

/**
 * One carousel entry, built by CarouselItemResponse.toCarouselItem. The serie is null for items
 * that are not part of a series.
 */
public class CarouselItem {

    /**
     * The id stays a string; an event item has it parsed to an int when it opens, so for events it
     * must be numeric.
     */
    private String mId;
    /**
     * The type picks the screen; a type with no case in LaunchScreenHelper opens nothing.
     */
    private CarouselItemType mType;
    private String mTitle;
    private String mRubricLabel;
    private String mSubTitle;
    private String mImageUrl;
    private String mUrl;
    /**
     * Kept apart from mUrl: a non-empty external URL makes link and event items open outside the
     * app, while mUrl is what a link's in-app web view is built with.
     */
    private String mExternalUrl;
    private String mEpisodeNumber;
    private CarouselItemSerie mSerie;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public CarouselItemType getType() {
        return mType;
    }

    public void setType(CarouselItemType type) {
        mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getRubricLabel() {
        return mRubricLabel;
    }

    public void setRubricLabel(String rubricLabel) {
        mRubricLabel = rubricLabel;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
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

    public String getExternalUrl() {
        return mExternalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        mExternalUrl = externalUrl;
    }

    public void setEpisodeNumber(String episodeNumber) {
        mEpisodeNumber = episodeNumber;
    }

    public CarouselItemSerie getSerie() {
        return mSerie;
    }

    public void setSerie(CarouselItemSerie serie) {
        mSerie = serie;
    }
}

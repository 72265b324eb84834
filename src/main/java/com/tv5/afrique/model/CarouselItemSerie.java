package com.tv5.afrique.model;

/**
 * The series a carousel item belongs to, with the season the item sits in.
 */
public class CarouselItemSerie {

    private String mId;
    private String mTitle;
    private String mType;
    private String mUrl;
    private CarouselItemSerieSeason mSeason;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * The raw type string, e.g. "serie" or "magazine"; VideoType.getTypeByString resolves it.
     */
    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public CarouselItemSerieSeason getSeason() {
        return mSeason;
    }

    public void setSeason(CarouselItemSerieSeason season) {
        mSeason = season;
    }
}

package com.tv5.afrique.model;

/**
 * Season of the series of a carousel item. The number stays a string, exactly as received.
 */
public class CarouselItemSerieSeason {

    private String mId;
    private String mNumber;
    private String mUrl;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}

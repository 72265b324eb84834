/*
 * Maps carousel item type strings to constants that carry a label string resource and a color
 * resource. getTypeByString turns a raw string into a constant. getDisplayedType resolves the
 * label through the application context. shouldBeDisplayed and isVideo let callers filter items by
 * kind.
 */
package com.tv5.afrique.model.enums;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.enums.CarouselType;
import com.tv5.afrique.root.TV5Application;

public enum CarouselItemType {
    ARTICLE("article", R.string.carousel_item_type_article, R.color.yellow),
    ARTICLE_AFP("article_afp", R.string.carousel_item_type_article, R.color.yellow),
    ARTICLE_SPORT("article_sport", R.string.carousel_item_type_article, R.color.yellow),
    INTERNAL_ARTICLE("article_interne", R.string.common_empty_string, R.color.yellow),
    VIDEO("video", R.string.carousel_item_type_video, R.color.green),
    LINK("link", R.string.carousel_item_type_link, android.R.color.black),
    HUB("hub", R.string.carousel_item_type_article, R.color.yellow),
    MAGAZINE("magazine", R.string.carousel_item_type_magazine, R.color.green),
    SERIES("serie", R.string.carousel_item_type_serie, R.color.green),
    GRID_PROGRAM("grid_program", R.string.carousel_item_type_grid_program, R.color.live_blue),
    EVENT("event", R.string.carousel_item_type_event, R.color.yellow_green);

    private String mType;
    private int mDisplayedType;
    private int mColor;

    CarouselItemType(String type, int displayedType, int color) {
        mType = type;
        mDisplayedType = displayedType;
        mColor = color;
    }

    public String getType() {
        return mType;
    }

    /**
     * On the HOMEPAGE carousel, MAGAZINE and SERIES reuse the VIDEO label. Any other carousel, or
     * any other type, uses its own label resource.
     */
    public String getDisplayedType(CarouselType carouselType) {
        if (carouselType == CarouselType.HOMEPAGE && (this == MAGAZINE || this == SERIES)) {
            return TV5Application.getApplication().getString(VIDEO.mDisplayedType);
        }

        return TV5Application.getApplication().getString(mDisplayedType);
    }

    public int getColor() {
        return mColor;
    }

    public boolean shouldBeDisplayed() {
        return (this != LINK);
    }

    /**
     * Exact, case-sensitive match; anything unmatched, null included, becomes ARTICLE.
     */
    public static CarouselItemType getTypeByString(String typeString) {
        for (CarouselItemType carouselItemType : CarouselItemType.values()) {
            if (carouselItemType.getType().equals(typeString)) return carouselItemType;
        }

        //noinspection ConstantConditions
        return ARTICLE;
    }

    /**
     * Compares type strings rather than identities. Since each constant's string is distinct, this
     * is true only for VIDEO, MAGAZINE and SERIES. A null type throws NullPointerException.
     */
    public static boolean isVideo(CarouselItemType type) {
        return (type.getType().equals(VIDEO.getType())) ||
                (type.getType().equals(MAGAZINE.getType())) ||
                (type.getType().equals(SERIES.getType()));
    }
}

/*
 * Lists the carousel kinds, each with the text value that getType returns for it.
 */
package com.tv5.afrique.http.model.enums;

public enum CarouselType {
    HOMEPAGE("homepage"), HOMEPAGE_VIDEO("homepage_video");
    private String mType;

    CarouselType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}

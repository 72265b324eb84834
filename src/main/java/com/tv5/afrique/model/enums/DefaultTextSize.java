package com.tv5.afrique.model.enums;

import com.tv5.afrique.R;

/**
 * Default text size.
 */
public enum DefaultTextSize {

    /**
     * Arguments in order: phone title, phone body, tablet title, tablet body, phone big title,
     * tablet big title (all in sp), then the phone and tablet CSS file name string resources.
     */
    SMALL(17, 14, 17, 16, 22, 26,
            R.string.detailed_article_css_file_name_small,
            R.string.detailed_article_css_file_name_small_tablet),
    NORMAL(20, 16, 20, 18, 25, 30,
            R.string.detailed_article_css_file_name,
            R.string.detailed_article_css_file_name_tablet),
    BIG(24, 18, 24, 20, 30, 34,
            R.string.detailed_article_css_file_name_big,
            R.string.detailed_article_css_file_name_big_tablet);

    private final int phoneTitle;
    private final int phoneBody;
    private final int tabletTitle;
    private final int tabletBody;
    private final int phoneBigTitle;
    private final int tabletBigTitle;
    private final int css;
    private final int cssTablet;

    DefaultTextSize(int phoneTitle, int phoneBody, int tabletTitle, int tabletBody, int phoneBigTitle, int tabletBigTitle, int css, int cssTablet) {
        this.phoneTitle = phoneTitle;
        this.phoneBody = phoneBody;
        this.tabletTitle = tabletTitle;
        this.tabletBody = tabletBody;
        this.phoneBigTitle = phoneBigTitle;
        this.tabletBigTitle = tabletBigTitle;
        this.css = css;
        this.cssTablet = cssTablet;
    }

    /**
     * @return the sp size of the title text size according to the screen size
     */
    public int getTitleSp(boolean isDeviceATablet) {
        return (isDeviceATablet ? tabletTitle : phoneTitle);
    }

    /**
     * @return the sp size of the super title text size according to the screen size
     */
    public int getBigTitleSp(boolean isDeviceATablet) {
        return (isDeviceATablet ? tabletBigTitle : phoneBigTitle);
    }

    /**
     * @return the sp size of the body text size according to the screen size
     */
    public int getTextSp(boolean isDeviceATablet) {
        return (isDeviceATablet ? tabletBody : phoneBody);
    }

    /**
     * @return the sp size of the small text size according to the screen size
     */
    public int getSmallTextSp(boolean isDeviceATablet) {
        // Two sp below the body size, e.g. NORMAL on a phone gives 16 - 2 = 14 sp.
        return getTextSp(isDeviceATablet) - 2;
    }

    /**
     * Returns a string resource id naming the CSS file, not the file itself.
     */
    public int getCssFile(boolean isDeviceATablet) {
        return (isDeviceATablet ? cssTablet : css);
    }

}

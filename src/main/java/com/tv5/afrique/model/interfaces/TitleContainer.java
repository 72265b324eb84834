package com.tv5.afrique.model.interfaces;

/**
 * Defines method to change title of a toolbar or of something alike.
 *
 */

public interface TitleContainer {
    /**
     * Takes a plain String, not a string resource id.
     */
    void setTitle(String title);
}

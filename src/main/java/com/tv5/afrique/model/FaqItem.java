/*
 * Holds one FAQ entry: a title and HTML content fixed at construction, plus a mutable extended
 * flag that starts false.
 */
package com.tv5.afrique.model;

public class FaqItem {
    private final String title;
    private final String contentHtml;
    private boolean extended = false;

    public FaqItem(String title, String contentHtml) {
        this.title = title;
        this.contentHtml = contentHtml;
    }

    public String getTitle() {
        return title;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }
}

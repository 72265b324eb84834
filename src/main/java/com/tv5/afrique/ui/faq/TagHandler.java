package com.tv5.afrique.ui.faq;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Covers the list tags that Html.fromHtml ignores before API 24: each item starts a new line
 * with a bullet.
 */
public class TagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("li".equalsIgnoreCase(tag)) {
            output.append(opening ? "\n• " : "");
        } else if ("ul".equalsIgnoreCase(tag) && !opening) {
            output.append("\n");
        }
    }
}

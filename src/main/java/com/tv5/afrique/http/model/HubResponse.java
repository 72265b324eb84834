/*
 * Holds hub data read from JSON through the SerializedName keys and converts it with toHub into a
 * Hub model, stripping HTML tags from the title, short title and header while copying id, weight,
 * web URL and icon unchanged.
 */
package com.tv5.afrique.http.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.helper.HtmlHelper;
import com.tv5.afrique.model.Hub;

public class HubResponse {
    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("short_title")
    private String mShortTitle;

    @SerializedName("header")
    private String mHeader;

    @SerializedName("weight")
    private int mWeight;

    @SerializedName("web_url")
    private String mWebUrl;

    @SerializedName("icon")
    private String mIcon;

    public Hub toHub() {
        Hub hub = new Hub();
        hub.setId(mId);
        hub.setTitle(HtmlHelper.removeHtmlTags(mTitle));
        // When short_title is null or empty, the short title falls back to the stripped full
        // title, so a hub with title "<b>Sport</b>" and no short_title gets the stripped form of
        // that title in both fields.
        if (!TextUtils.isEmpty(mShortTitle))
            hub.setShortTitle(HtmlHelper.removeHtmlTags(mShortTitle));
        else
            hub.setShortTitle(HtmlHelper.removeHtmlTags(mTitle));
        hub.setHeader(HtmlHelper.removeHtmlTags(mHeader));
        hub.setWeight(mWeight);
        hub.setWebUrl(mWebUrl);
        hub.setIcon(mIcon);
        return hub;
    }
}

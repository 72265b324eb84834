/*
 * Holds the page and item totals read from JSON page_count and items_count and exposes them
 * through read-only getters; a key missing from the JSON leaves its count at 0.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

public class PaginationResponse {
    @SerializedName("page_count")
    private int mPagesCount;

    @SerializedName("items_count")
    private int mItemsCount;

    public int getItemsCount() {
        return mItemsCount;
    }

    public int getPagesCount() {
        return mPagesCount;
    }
}

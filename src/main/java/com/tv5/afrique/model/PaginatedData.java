/*
 * Wraps one page of data with flags that say whether it is the first page and whether it is the
 * last page.
 */
package com.tv5.afrique.model;

import java.util.List;

/**
 * Wrapper for paginated data list
 */
public class PaginatedData<T> {

    private T mData;
    private boolean mIsFirstPage;
    private boolean mIsLastPage;

    public PaginatedData() {
    }

    public PaginatedData(T data, boolean isFirstPage, boolean isLastPage) {
        mData = data;
        mIsFirstPage = isFirstPage;
        mIsLastPage = isLastPage;
    }

    /**
     * Pairs new data with the first-page and last-page flags of an existing page; model must not
     * be null.
     */
    public PaginatedData(T data, PaginatedData model) {
        mData = data;
        mIsFirstPage = model.isFirstPage();
        mIsLastPage = model.isLastPage();
    }

    public T getData() {
        return mData;
    }

    public boolean isFirstPage() {
        return mIsFirstPage;
    }

    public boolean isLastPage() {
        return mIsLastPage;
    }

    /**
     * Gives false for null or non-List data, and true only for an empty List.
     */
    public boolean isEmpty(){
        return mData instanceof List && ((List) mData).isEmpty();
    }
}

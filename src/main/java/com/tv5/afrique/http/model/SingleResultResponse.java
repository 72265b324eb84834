/*
 * Generic wrapper for a reply whose results key holds a single object of type T rather than an
 * array.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

public class SingleResultResponse<T>
{
    @SerializedName("results")
    private T mResults;

    public T getResult()
    {
        return mResults;
    }
}

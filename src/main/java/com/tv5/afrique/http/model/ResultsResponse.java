/*
 * Generic wrapper for a paged JSON reply: Gson places the pager object and the results array,
 * whose element type is set by T, into the two fields, which are only read here.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultsResponse<T>
{
    @SerializedName("pager")
    private PaginationResponse mPaginationResponse;

    @SerializedName("results")
    private List<T> mResults;

    public List<T> getResults()
    {
        return mResults;
    }

    public PaginationResponse getPaginationResponse()
    {
        return mPaginationResponse;
    }
}

/*
 * Tracks a zero-based page index and a total page count so that subclasses can page through a list
 * fetched from an API service. A subclass stores the requested page and the server's page count
 * with updatePaginationWithResponse after each response, or advances with incrementPageNumber,
 * then wraps its items with getPaginatedData to report first and last page flags. Calling
 * resetPagination starts over from page zero.
 */
package com.tv5.afrique.repository;

import com.tv5.afrique.http.model.ResultsResponse;
import com.tv5.afrique.model.PaginatedData;

import retrofit2.Response;

/**
 * This class handles a pagination in a list from an API Service.
 */

public abstract class PaginatedRepository<T> extends BaseRepository {
    private int mPageNumber;
    /**
     * Zero until a response carrying pagination data arrives, so isLastPage is true before any
     * update.
     */
    private int mPagesCount;

    public PaginatedRepository() {
        resetPagination();
    }

    protected final void resetPagination() {
        mPageNumber = 0;
        mPagesCount = 0;
    }

    protected final boolean isFirstPage() {
        return mPageNumber == 0;
    }

    protected final boolean isLastPage() {
        // Pages are zero-based: with 3 pages, page 2 gives 2 >= 2 and is last, while page 1 is
        // not; with a count of 0, page 0 gives 0 >= -1.
        return mPageNumber >= (mPagesCount - 1);
    }

    protected final int getPageNumber() {
        return mPageNumber;
    }

    protected final PaginatedData<T> getPaginatedData(T data) {
        return new PaginatedData<>(data, isFirstPage(), isLastPage());
    }

    /**
     * The page number is stored every time, but the page count changes only for a ResultsResponse
     * body with pagination data; otherwise, including a null body, the earlier count is kept.
     */
    protected void updatePaginationWithResponse(int pageNumber, Response response) {
        mPageNumber = pageNumber;
        if (response.body() instanceof ResultsResponse) {
            ResultsResponse resultsResponse = ((ResultsResponse) response.body());
            if (resultsResponse.getPaginationResponse() != null)
                mPagesCount = resultsResponse.getPaginationResponse().getPagesCount();
        }
    }

    protected void incrementPageNumber() {
        mPageNumber++;
    }

    protected abstract int getItemsPerPage();
}

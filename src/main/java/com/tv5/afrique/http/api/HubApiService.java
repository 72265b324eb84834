/*
 * Declares the Retrofit endpoints for hubs: one hub by id, the list of all hubs, and the articles
 * that belong to a hub.
 */
package com.tv5.afrique.http.api;

import com.tv5.afrique.http.model.ArticleResponse;
import com.tv5.afrique.http.model.HubResponse;
import com.tv5.afrique.http.model.ResultsResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HubApiService {
    @GET("hub/{id}")
    Single<Response<HubResponse>> getHub(@Path("id") String id);

    /**
     * Uses the same articles endpoint and parameters as the article list call, plus a hub filter.
     * Retrofit leaves a null String query value out of the URL.
     */
    @GET("articles")
    Single<Response<ResultsResponse<ArticleResponse>>> getHubArticles(
            @Query("promoted") String promoted,
            @Query("type") String type,
            @Query("order_by") String orderBy,
            @Query("page") int pageNumber,
            @Query("items_per_page") int itemsPerPage,
            @Query("hub") String hubId);

    @GET("hubs")
    Single<Response<ResultsResponse<HubResponse>>> getHubs();
}

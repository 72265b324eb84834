/*
 * Declares the Retrofit endpoints for article lists, home carousels and single full articles. Each
 * call returns a Single that emits the whole Response, so callers can check the HTTP status before
 * they use the parsed body.
 */
package com.tv5.afrique.http.api;

import com.tv5.afrique.http.model.ArticleResponse;
import com.tv5.afrique.http.model.CarouselItemResponse;
import com.tv5.afrique.http.model.FullArticleResponse;
import com.tv5.afrique.http.model.ResultsResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ArticleApiService {
    @GET("articles")
    Single<Response<ResultsResponse<ArticleResponse>>> getArticles(
            @Query("promoted") String promoted,
            @Query("type") String type,
            @Query("order_by") String orderBy,
            @Query("page") int pageNumber,
            @Query("items_per_page") int itemsPerPage);

    /**
     * The type is placed in the URL path, so Retrofit percent-encodes it, and a null value makes
     * the call fail instead of dropping the segment.
     */
    @GET("carousel/{type}")
    Single<Response<ResultsResponse<CarouselItemResponse>>> getCarousel(@Path("type") String type);

    @GET("article/{id}")
    Single<Response<FullArticleResponse>> getFullArticle(@Path("id") String articleId);
}

/*
 * Declares article access as RxJava Singles: plain article lists, carousel items, paged article
 * lists and one full article by id. In the implementation, a non-null OfflineType also caches what
 * was fetched.
 */
package com.tv5.afrique.repository.article;

import com.tv5.afrique.http.model.ArticleResponse;
import com.tv5.afrique.http.model.CarouselItemResponse;
import com.tv5.afrique.http.model.FullArticleResponse;
import com.tv5.afrique.http.model.enums.CarouselType;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.enums.ArticleType;
import com.tv5.afrique.model.enums.OfflineType;
import com.tv5.afrique.model.enums.OrderBy;

import io.reactivex.Single;

import java.util.List;

public interface ArticleRepository
{
	Single<List<ArticleResponse>> getArticles(boolean isFeatured, ArticleType articleType, OrderBy orderBy, int itemsPerPage, OfflineType offlineType);

	/**
	 * Same query without a page size, so the implementation chooses how many items to ask for.
	 */
	Single<List<ArticleResponse>> getArticles(boolean isFeatured, ArticleType articleType, OrderBy orderBy, OfflineType offlineType);

	Single<List<CarouselItemResponse>> getCarousel(CarouselType carouselType);

	/**
	 * forceFirstPageLoading restarts paging, and each later call asks for the next page.
	 */
	Single<PaginatedData<List<ArticleResponse>>> getPaginatedArticles(boolean forceFirstPageLoading, boolean isFeatured, ArticleType articleType, OrderBy orderBy, int itemsPerPage, OfflineType offlineType);

	Single<FullArticleResponse> getFullArticle(String articleId);
}

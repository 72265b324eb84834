/*
 * Declares hub lookups and hub-scoped article queries as RxJava Singles. getHubArticles returns a
 * plain list, while getPaginatedHubArticles wraps results in PaginatedData and, in the
 * implementation, moves through pages across calls.
 */
package com.tv5.afrique.repository.hub;

import com.tv5.afrique.http.model.ArticleResponse;
import com.tv5.afrique.http.model.HubResponse;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.enums.ArticleType;
import com.tv5.afrique.model.enums.OrderBy;

import io.reactivex.Single;

import java.util.List;

public interface HubRepository
{
	Single<List<ArticleResponse>> getHubArticles(boolean forceFirstPageLoading, boolean isFeatured, ArticleType articleType, OrderBy orderBy, int itemsPerPage, String hubId);

	Single<PaginatedData<List<ArticleResponse>>> getPaginatedHubArticles(boolean forceFirstPageLoading, boolean isFeatured, ArticleType articleType, OrderBy orderBy, int itemsPerPage, String hubId);

	Single<List<HubResponse>> getHubs();

	Single<HubResponse> getHub(String hubId);
}

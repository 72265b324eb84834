/*
 * Fetches hubs and hub-filtered articles through HubApiService, unwrapping each Retrofit Response
 * body. Paging reuses PaginatedRepository state in a fixed order. The page number is read when the
 * request is built, updatePaginationWithResponse records it in doOnSuccess, and
 * incrementPageNumber advances it in map. Only getPaginatedHubArticles touches that state, and
 * getHubArticles always asks for page 0.
 */
package com.tv5.afrique.repository.hub;

import com.tv5.afrique.http.api.HubApiService;
import com.tv5.afrique.http.model.ArticleResponse;
import com.tv5.afrique.http.model.HubResponse;
import com.tv5.afrique.http.model.ResultsResponse;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.enums.ArticleType;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.repository.PaginatedRepository;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HubRepositoryImpl extends PaginatedRepository<List<ArticleResponse>> implements HubRepository
{
	private HubApiService mHubApiService;

	public HubRepositoryImpl(HubApiService hubApiService)
	{
		mHubApiService = hubApiService;
	}

	/**
	 * Always requests page 0 with the given page size and leaves the page state alone. A null
	 * articleType sends a null type.
	 */
	@Override
	public Single<List<ArticleResponse>> getHubArticles(boolean forceFirstPageLoading, boolean isFeatured, ArticleType articleType, OrderBy orderBy, int itemsPerPage, String hubId)
	{
		return mHubApiService.getHubArticles(isFeatured ? "1" : "0", articleType != null ? articleType.getType() : null, orderBy.getQuery(), 0, itemsPerPage, hubId)
			.map(new Function<Response<ResultsResponse<ArticleResponse>>, List<ArticleResponse>>()
			{
				@Override
				public List<ArticleResponse> apply(Response<ResultsResponse<ArticleResponse>> response) throws Exception
				{
					return response.body() != null ? response.body().getResults() : new ArrayList<ArticleResponse>();
				}
			});
	}

	@Override
	public Single<PaginatedData<List<ArticleResponse>>> getPaginatedHubArticles(boolean forceFirstPageLoading, boolean isFeatured, ArticleType articleType, OrderBy orderBy, int itemsPerPage, String hubId)
	{
		if (forceFirstPageLoading)
		{
			resetPagination();
		}

		// The page number is captured when the Single is built. A second request built before the
		// first succeeds would ask for the same page.
		return mHubApiService.getHubArticles(isFeatured ? "1" : "0", articleType != null ? articleType.getType() : null, orderBy.getQuery(), getPageNumber(), itemsPerPage, hubId)
			.doOnSuccess(new Consumer<Response<ResultsResponse<ArticleResponse>>>()
			{
				@Override
				public void accept(Response<ResultsResponse<ArticleResponse>> response) throws Exception
				{
					// Runs before map, so pagination is recorded for the requested page before
					// incrementPageNumber moves on.
					updatePaginationWithResponse(getPageNumber(), response);
				}
			})
			.map(new Function<Response<ResultsResponse<ArticleResponse>>, PaginatedData<List<ArticleResponse>>>()
			{
				@Override
				public PaginatedData<List<ArticleResponse>> apply(Response<ResultsResponse<ArticleResponse>> response) throws Exception
				{
					final PaginatedData<List<ArticleResponse>> data = getPaginatedData(response.body().getResults());

					incrementPageNumber();

					return data;
				}
			});
	}

	@Override
	public Single<List<HubResponse>> getHubs()
	{
		return mHubApiService.getHubs()
			.map(new Function<Response<ResultsResponse<HubResponse>>, List<HubResponse>>()
			{
				@Override
				public List<HubResponse> apply(Response<ResultsResponse<HubResponse>> response) throws Exception
				{
					// A null body gives an empty hub list rather than an error.
					return response.body() != null ? response.body().getResults() : new ArrayList<HubResponse>();
				}
			});
	}

	@Override
	public Single<HubResponse> getHub(String hubId)
	{
		return mHubApiService.getHub(hubId)
			.map(new Function<Response<HubResponse>, HubResponse>()
			{
				@Override
				public HubResponse apply(Response<HubResponse> response) throws Exception
				{
					// A null body makes map signal an error under RxJava 2 instead of emitting
					// null.
					return response.body();
				}
			});
	}

	/**
	 * Ten items per page.
	 */
	@Override
	protected int getItemsPerPage()
	{
		return 10;
	}
}

/*
 * Fetches articles, carousel items and full articles through ArticleApiService, unwrapping each
 * Retrofit Response and turning a null body into an empty list. The paged path uses page state
 * inherited from PaginatedRepository. The page number is read when the request is built, recorded
 * in doOnSuccess and advanced in map, so one call must succeed before the next is built. A
 * non-null OfflineType sends results to manageOfflineArticles, which stores ids and AFP articles
 * and fetches full articles in the background through getFullArticle.
 */
package com.tv5.afrique.repository.article;

import android.content.Context;

import androidx.collection.ArraySet;

import com.tv5.afrique.helper.PreferencesHelper;
import com.tv5.afrique.http.api.ArticleApiService;
import com.tv5.afrique.http.model.AbstractArticleResponse;
import com.tv5.afrique.http.model.ArticleResponse;
import com.tv5.afrique.http.model.CarouselItemResponse;
import com.tv5.afrique.http.model.FullArticleResponse;
import com.tv5.afrique.http.model.ResultsResponse;
import com.tv5.afrique.http.model.enums.CarouselType;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.enums.ArticleType;
import com.tv5.afrique.model.enums.OfflineType;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.repository.PaginatedRepository;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DefaultSubscriber;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ArticleRepositoryImpl extends PaginatedRepository<List<ArticleResponse>> implements ArticleRepository
{
	/**
	 * Offline caching in the paged path covers only page numbers below this: 0, 1 and 2.
	 */
	private static final int MAX_NUMBER_OF_OFFLINE_PAGES = 3;

	private Context mContext;
	private ArticleApiService mApiService;

	public ArticleRepositoryImpl(Context context, ArticleApiService articleApiService)
	{
		mContext = context;
		mApiService = articleApiService;
	}

	@Override
	public Single<List<CarouselItemResponse>> getCarousel(CarouselType carouselType)
	{
		return mApiService.getCarousel(carouselType.getType())
			.map(new Function<Response<ResultsResponse<CarouselItemResponse>>, List<CarouselItemResponse>>()
			{
				@Override
				public List<CarouselItemResponse> apply(Response<ResultsResponse<CarouselItemResponse>> response) throws Exception
				{
					return response.body() != null ? response.body().getResults() : new ArrayList<CarouselItemResponse>();
				}
			});
	}

	/**
	 * Always requests page 0 and never reads or changes the shared page state. isFeatured is sent
	 * as "1" or "0", a null articleType sends a null type, and offline saving treats the result as
	 * a first page.
	 */
	@Override
	public Single<List<ArticleResponse>> getArticles(boolean isFeatured, ArticleType articleType, OrderBy orderBy, int itemsPerPage, final OfflineType offlineType)
	{
		return mApiService.getArticles(isFeatured ? "1" : "0", articleType != null ? articleType.getType() : null, orderBy.getQuery(), 0, itemsPerPage)
			.map(new Function<Response<ResultsResponse<ArticleResponse>>, List<ArticleResponse>>()
			{
				@Override
				public List<ArticleResponse> apply(Response<ResultsResponse<ArticleResponse>> response) throws Exception
				{
					return response.body() != null ? response.body().getResults() : new ArrayList<ArticleResponse>();
				}
			})
			.doOnSuccess(new Consumer<List<ArticleResponse>>()
			{
				@Override
				public void accept(List<ArticleResponse> articles) throws Exception
				{
					if (offlineType != null)
					{
						manageOfflineArticles(articles, offlineType, true);
					}
				}
			});
	}

	@Override
	public Single<List<ArticleResponse>> getArticles(boolean isFeatured, ArticleType articleType, OrderBy orderBy, final OfflineType offlineType)
	{
		return getArticles(isFeatured, articleType, orderBy, getItemsPerPage(), offlineType);
	}

	/**
	 * Example: when the page number is 0, this call caches its results as the first page and moves
	 * to 1. Pages 1 and 2 are cached as later pages, and from page 3 on nothing is cached.
	 */
	@Override
	public Single<PaginatedData<List<ArticleResponse>>> getPaginatedArticles(boolean forceFirstPageLoading, boolean isFeatured, ArticleType articleType, OrderBy orderBy, int itemsPerPage, final OfflineType offlineType)
	{
		if (forceFirstPageLoading)
		{
			resetPagination();
		}

		// getPageNumber() is evaluated here, when the Single is built, not when it is subscribed.
		return mApiService.getArticles(isFeatured ? "1" : "0", articleType != null ? articleType.getType() : null, orderBy.getQuery(), getPageNumber(), itemsPerPage)
			.doOnSuccess(new Consumer<Response<ResultsResponse<ArticleResponse>>>()
			{
				@Override
				public void accept(final Response<ResultsResponse<ArticleResponse>> response) throws Exception
				{
					// doOnSuccess runs before map, so this update and the offline check still see
					// the requested page number. incrementPageNumber runs only afterwards.
					updatePaginationWithResponse(getPageNumber(), response);

					if (offlineType != null && response.body() != null && getPageNumber() < MAX_NUMBER_OF_OFFLINE_PAGES)
					{
						manageOfflineArticles(response.body().getResults(), offlineType, getPageNumber() == 0);
					}
				}
			})
			.map(new Function<Response<ResultsResponse<ArticleResponse>>, PaginatedData<List<ArticleResponse>>>()
			{
				@Override
				public PaginatedData<List<ArticleResponse>> apply(Response<ResultsResponse<ArticleResponse>> response) throws Exception
				{
					final PaginatedData<List<ArticleResponse>> data = getPaginatedData(response.body() != null ? response.body().getResults() : new ArrayList<ArticleResponse>());

					incrementPageNumber();

					return data;
				}
			});
	}

	@Override
	protected int getItemsPerPage()
	{
		return 10;
	}

	/**
	 * Runs synchronously inside doOnSuccess, so the id and AFP saves finish before the caller
	 * receives the list. Only the full-article downloads run in the background.
	 */
	private void manageOfflineArticles(List<? extends AbstractArticleResponse> articles, OfflineType offlineType, boolean isFirstPage)
	{
		// Save articles ids
		PreferencesHelper.saveArticlesIds(mContext, articles, offlineType, isFirstPage);

		// Save AFP articles
		for (final AbstractArticleResponse abstractArticle : articles)
		{
			// Only ArticleResponse items whose type string maps to AFP are saved here.
			if (abstractArticle instanceof ArticleResponse)
			{
				if (ArticleType.AFP.equals(ArticleType.getTypeByString(abstractArticle.mType)))
				{
					((ArticleResponse) abstractArticle).save();
				}
			}
		}

		// Save full articles
		final ArraySet<String> uniqueUnrecordedFullArticles = FullArticleResponse.getUnrecordedFullArticlesList(articles);
		// Builds one Single per unique unrecorded id. Single.merge subscribes to them on the io
		// scheduler and saves each full article on a new thread as it arrives. An empty set
		// completes at once.
		final List<Single<FullArticleResponse>> fullArticles = new ArrayList<>();

		for (final String offlineArticleId : uniqueUnrecordedFullArticles)
		{
			fullArticles.add(getFullArticle(offlineArticleId));
		}

		Single.merge(fullArticles)
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.newThread())
			.subscribeWith(new DefaultSubscriber<FullArticleResponse>()
			{
				@Override
				public void onNext(FullArticleResponse fullArticleResponse)
				{
					fullArticleResponse.save();
				}

				@Override
				public void onError(Throwable e)
				{
				}

				@Override
				public void onComplete()
				{
				}
			});
	}

	/**
	 * If the request fails or the body is null, this falls back to
	 * getRecordedFullArticle(articleId). A null body counts as a failure because RxJava 2 map
	 * reports a null result as an error.
	 */
	@Override
	public Single<FullArticleResponse> getFullArticle(final String articleId)
	{
		return mApiService.getFullArticle(articleId)
			.map(new Function<Response<FullArticleResponse>, FullArticleResponse>()
			{
				@Override
				public FullArticleResponse apply(Response<FullArticleResponse> response) throws Exception
				{
					return response.body();
				}
			})
			.onErrorReturn(new Function<Throwable, FullArticleResponse>()
			{
				@Override
				public FullArticleResponse apply(Throwable throwable) throws Exception
				{
					return FullArticleResponse.getRecordedFullArticle(articleId);
				}
			});
	}
}

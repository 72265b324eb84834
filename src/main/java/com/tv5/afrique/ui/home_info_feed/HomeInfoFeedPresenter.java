/*
 * Loads each section of the home info feed from the model on an io thread and hands the results to
 * the view on the Android main thread. Each request keeps its subscription in its own slot of
 * mDisposables, and dispose() cancels every slot that is still active. Loading trending hubs leads
 * on to loading topic news for the first two hubs. When top articles or a pull-to-refresh of
 * endless articles fails, articles recorded by OfflineHelper are shown instead and the offline
 * flag is set, and a later successful load clears it. setView must be called before any result
 * arrives, because the callbacks use mView directly.
 */
package com.tv5.afrique.ui.home_info_feed;

import com.tv5.afrique.helper.OfflineHelper;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.OfflineType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoFeedPresenter implements HomeInfoFeedMVP.Presenter
{
    private HomeInfoFeedMVP.Model mModel;
    private HomeInfoFeedMVP.View mView;
    /**
     * Five slots, indexed by the DISPOSABLE_* constants. A new load of the same kind replaces the
     * handle stored in its slot.
     */
    private Disposable[] mDisposables;
    /**
     * Starts true, so isLastPage reports true before any endless page has loaded.
     */
    private boolean mIsLastPage;
    private boolean mIsOfflineMode;

    /**
     * Indexes into mDisposables, so each must stay below the array length of 5 set in the
     * constructor.
     */
    private static final int DISPOSABLE_TRENDING_HUBS_ID = 0;
    private static final int DISPOSABLE_LAST_TV_NEWS = 1;
    private static final int DISPOSABLE_TOP_ARTICLES_ID = 2;
    private static final int DISPOSABLE_TOPIC_NEWS_ID = 3;
    private static final int DISPOSABLE_ENDLESS_ARTICLES_ID = 4;

    public HomeInfoFeedPresenter(HomeInfoFeedMVP.Model model)
    {
        mModel = model;
        mDisposables = new Disposable[5];
        mIsLastPage = true;
        mIsOfflineMode = false;
    }

    @Override
    public void loadTrendingHubs()
    {
        mDisposables[DISPOSABLE_TRENDING_HUBS_ID] = mModel.getHubs().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<List<Hub>>()
        {
            @Override
            public void onSuccess(List<Hub> hubs)
            {
                mView.updateTrendingHubs(hubs);

                // Topic news needs two hubs, so with one hub or none nothing further is requested.
                if (hubs != null && hubs.size() >= 2)
                    loadTopicNews(hubs.get(0), hubs.get(1));
            }

            @Override
            public void onError(Throwable e)
            {
                //Nothing
            }
        });
    }

    @Override
    public void loadTopArticles()
    {
        mDisposables[DISPOSABLE_TOP_ARTICLES_ID] = mModel.getTopArticles().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<List<Article>>()
        {
            @Override
            public void onSuccess(List<Article> articles)
            {
                mView.updateTopArticlesHub(articles);
                // Cleared here so that a live response ends offline mode.
                mIsOfflineMode = false;
            }

            @Override
            public void onError(Throwable e)
            {
                // Fallback when the network call fails: recorded articles go through the same
                // onSuccess path. If there are none, the error is silently ignored.
                List<Article> articles = OfflineHelper.getRecordedArticles(OfflineType.HOME_INFO_TOP_ARTICLE);

                if (articles != null && !articles.isEmpty())
                {
                    onSuccess(articles);
                    // Set after onSuccess, which clears the flag, so the final state is offline.
                    // Swapping these two lines would leave it false.
                    mIsOfflineMode = true;
                }
            }
        });
    }

    @Override
    public void loadLastTvNewsItem()
    {
        mDisposables[DISPOSABLE_LAST_TV_NEWS] = mModel.getLastTvNewsItem().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<Video>()
        {
            @Override
            public void onSuccess(Video video)
            {
                mView.updateLastTvNewsItem(video);
            }

            @Override
            public void onError(Throwable e)
            {
                //Nothing
            }
        });
    }

    private void loadTopicNews(Hub hub1, Hub hub2)
    {
        mDisposables[DISPOSABLE_TOPIC_NEWS_ID] = mModel.getArticlesFromHubs(hub1, hub2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<List<Hub>>()
        {
            @Override
            public void onSuccess(List<Hub> hubList)
            {
                // Each remove(0) takes the current head, so the two calls yield the original first
                // and second hubs. This changes the list and assumes it has at least two entries.
                Hub trendingTopicHub1 = hubList.remove(0);
                Hub trendingTopicHub2 = hubList.remove(0);

                mView.updateTrendingTopicHubs(trendingTopicHub1, trendingTopicHub2);

            }

            @Override
            public void onError(Throwable e)
            {
                //Nothing
            }
        });
    }

    @Override
    public void loadEndlessArticles(boolean pullToRefresh)
    {
        mDisposables[DISPOSABLE_ENDLESS_ARTICLES_ID] = mModel.getEndlessArticles(pullToRefresh)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PaginatedData<List<Article>>>()
        {

            @Override
            public void onSuccess(PaginatedData<List<Article>> paginatedData)
            {
                // An empty page counts as an error, and mIsLastPage is left as it was.
                if (!paginatedData.getData().isEmpty())
                {
                    mIsLastPage = paginatedData.isLastPage();
                    mView.updateEndlessArticles(paginatedData.getData(), paginatedData.isFirstPage(),
                            paginatedData.isLastPage());
                    mIsOfflineMode = false;
                }
                else
                {
                    mView.onError();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                boolean showError = true;
                // The offline fallback applies only to a pull-to-refresh. A failed load of a
                // further page always shows the error.
                if (pullToRefresh)
                {
                    // Highlighted articles come first, then the other recorded articles.
                    List<Article> articles = new ArrayList<>();
                    articles.addAll(OfflineHelper.getRecordedArticles(OfflineType.HOME_INFO_HIGHLIGHTED_ARTICLE));
                    articles.addAll(OfflineHelper.getRecordedArticles(OfflineType.HOME_INFO_OTHER_ARTICLE));

                    if (!articles.isEmpty())
                    {
                        // The recorded articles are wrapped as one page that is both first and
                        // last, so mIsLastPage becomes true and no more pages are requested.
                        onSuccess(new PaginatedData<>(articles, true, true));
                        // Set after onSuccess, which had just cleared it.
                        mIsOfflineMode = true;
                        showError = false;
                    }
                }

                if (showError)
                    mView.onError();
            }
        });
    }

    @Override
    public boolean isOfflineMode()
    {
        return mIsOfflineMode;
    }

    @Override
    public boolean isLastPage()
    {
        return mIsLastPage;
    }

    @Override
    public void setView(HomeInfoFeedMVP.View view)
    {
        mView = view;
    }

    @Override
    public void dispose()
    {
        // Slots that are null or already disposed are skipped.
        if (mDisposables != null)
        {
            for (Disposable disposable : mDisposables)
            {
                if (disposable != null && !disposable.isDisposed())
                {
                    disposable.dispose();
                }
            }
        }
    }

    @Override
    public void detachView()
    {
        // This only drops the view reference. Subscriptions are cancelled separately by dispose().
        mView = null;
    }
}

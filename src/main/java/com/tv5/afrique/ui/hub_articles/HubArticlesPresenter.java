/*
 * Presenter for the hub articles screen that holds the current hub and the view. It runs requests
 * on the io scheduler and delivers results on the Android main thread. setView must come before
 * setHub or any load result, since every path calls the view. The hub set by setHub or loadHub
 * supplies the hub id that loadHubArticles uses. dispose cancels pending requests, and detachView
 * drops the view reference.
 */
package com.tv5.afrique.ui.hub_articles;

import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.PaginatedData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HubArticlesPresenter implements HubArticlesMVP.Presenter {

    private HubArticlesMVP.Model mModel;
    private HubArticlesMVP.View mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Stays null until setHub or a successful loadHub. While it is null, loadHubArticles reports
     * an error instead of sending a request.
     */
    private Hub mHub;

    public HubArticlesPresenter(HubArticlesMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(HubArticlesMVP.View view) {
        mView = view;
    }
    @Override
    public void setHub(@NonNull Hub hub) {
        mHub = hub;
        // Calls the view right away, so a null view here throws NullPointerException.
        mView.updateHub(hub);
    }

    @NonNull
    @Override
    public Hub getHub() {
        return mHub;
    }

    @Override
    public void loadHub(String id) {
        // Every request is kept, so dispose() cancels all of them.
        mDisposables.add(mModel.getHub(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<Hub>() {
            @Override
            public void onSuccess(@NonNull Hub hub) {
                // The fetched hub replaces any hub given by setHub, so later article pages use its
                // id.
                mHub = hub;
                mView.updateHub(mHub);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.onError();
            }
        }));
    }

    @Override
    public void loadHubArticles(boolean nextPage) {
        if (mHub != null) {
            mDisposables.add(mModel.getHubArticles(mHub.getId(), nextPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<PaginatedData<List<Article>>>() {
                @Override
                public void onSuccess(@NonNull PaginatedData<List<Article>> articles) {
                    mView.updateHubArticles(articles.getData(), articles.isFirstPage(), articles.isLastPage());
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    mView.onError();
                }
            }));
        } else {
            mView.onError();
        }
    }

    @Override
    public void dispose() {
        // Calling this with no request ever started does nothing.
        mDisposables.clear();
    }

    @Override
    public void detachView() {
        mView = null;
    }
}

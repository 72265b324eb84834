/*
 * Loads an article and the hub list on an IO thread, delivers the results on the Android main
 * thread and forwards them to the attached View. setView and detachView decide whether results
 * reach the screen: with no view attached they are dropped, though the loaded article is still
 * stored. The running subscriptions sit in a two-slot array so dispose can cancel them. The hub
 * success path reads the article stored by loadArticle, so loadArticle must have succeeded before
 * the hubs arrive.
 */
package com.tv5.afrique.ui.article_detail;

import com.tv5.afrique.helper.HubsHelper;
import com.tv5.afrique.model.FullArticle;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.atinternet.ATI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Set;

class ArticleDetailPresenter implements ArticleDetailMVP.Presenter {

    private ArticleDetailMVP.Model mModel;

    private ArticleDetailMVP.View mView;

    private FullArticle mCurrentArticle;

    /**
     * Indexed by the two DISPOSABLE_ constants. Each load overwrites its slot, so dispose cancels
     * only the latest subscription of each kind.
     */
    private Disposable[] mDisposables;

    private static final int DISPOSABLE_ARTICLE_ID = 0;

    private static final int DISPOSABLE_TRENDING_HUBS_ID = 1;

    private final SettingsService settingsService;

    private final ATI ati;

    public ArticleDetailPresenter(ArticleDetailMVP.Model model, SettingsService settingsService, ATI ati) {
        mModel = model;
        this.settingsService = settingsService;
        this.ati = ati;
        mDisposables = new Disposable[2];
    }

    @Override
    public FullArticle getCurrentArticle() {
        return mCurrentArticle;
    }

    /**
     * Method that control the subscription to the Observable
     * Load the Article
     */
    @Override
    public void loadArticle(String id) {
        mDisposables[DISPOSABLE_ARTICLE_ID] = mModel.getArticle(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<FullArticle>() {
                    @Override
                    public void onSuccess(FullArticle article) {
                        // Stored before the view check, so getCurrentArticle and the later page
                        // hit still have the article even if the view was detached in the
                        // meantime.
                        mCurrentArticle = article;
                        if (mView != null) {
                            mView.displayArticle(article);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // With no view attached, the failure is dropped without a retry view.
                        if (mView != null) {
                            mView.displayRetryView();
                        }
                    }
                });
    }

    @Override
    public void loadTrendingHubs(Set<String> hubsIds) {
        mDisposables[DISPOSABLE_TRENDING_HUBS_ID] =
                mModel.getHubs()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<Hub>>() {
                            @Override
                            public void onSuccess(List<Hub> hubs) {
                                if (mView != null) {
                                    // Both lists come from the same hub response; the related
                                    // topics also depend on the hubsIds passed into
                                    // loadTrendingHubs.
                                    mView.updateTrendingHubs(HubsHelper.getTrendingHubs(hubs));
                                    mView.updateRelatedTopics(HubsHelper.convertToRelatedTopics(hubs, hubsIds));
                                }
                                // Runs even when no view is attached, so a page hit is sent once
                                // for each successful hub load.
                                sendArticlePageTealiumEvent(mCurrentArticle);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
    }

    private void sendArticlePageTealiumEvent(FullArticle fullArticle) {
        // Only the first hub id of the article is sent with the page hit
        String hubID = fullArticle.getHubIds() != null && fullArticle.getHubIds().iterator().hasNext() ?
                fullArticle.getHubIds().iterator().next() : "";
        ati.sendArticlePageHit(fullArticle,hubID,fullArticle.getTitle(),fullArticle.getPublishedDate());
    }

    @Override
    public DefaultTextSize getDefaultTextSize() {
        return settingsService.getDefaultTextSize();
    }

    @Override
    public void setView(ArticleDetailMVP.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void dispose() {
        // Skips slots that are null because that load never started, and subscriptions that are
        // already disposed, so dispose can be called more than once.
        if (mDisposables != null) {
            for (Disposable disposable : mDisposables) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }
}

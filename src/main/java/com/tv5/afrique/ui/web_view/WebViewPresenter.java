/*
 * Drives the web view screen. loadFullArticle fetches the article through the model on the IO
 * scheduler and delivers the result on the Android main thread, either to updateFullArticle or, on
 * error, to displayRetryView. A view must be set before a load completes. detachView clears the
 * view, and dispose cancels the pending request.
 */
package com.tv5.afrique.ui.web_view;

import com.tv5.afrique.model.FullArticle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class WebViewPresenter implements WebViewMVP.Presenter {
    private WebViewMVP.View mView;
    private WebViewMVP.Model mModel;
    private Disposable mDisposable;

    public WebViewPresenter(WebViewMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(WebViewMVP.View view) {
        mView = view;
    }

    @Override
    public void loadFullArticle(String articleId) {
        // Only the latest subscription is kept, so a second load replaces the handle of the first.
        mDisposable = mModel
                .getFullArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<FullArticle>() {
                               @Override
                               public void onSuccess(FullArticle fullArticle) {
                                   // Relies on a view being attached when the result arrives;
                                   // dispose stops this delivery.
                                   mView.updateFullArticle(fullArticle);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // The error can arrive after detachView, so a missing view is
                                   // skipped.
                                   if (mView != null) {
                                       mView.displayRetryView();
                                   }
                               }
                           }
                );
    }

    @Override
    public FullArticle getDownloadedFullArticle() {
        return mModel.getDownloadedFullArticle();
    }

    @Override
    public void dispose() {
        // Does nothing if no load has started or the request has already been disposed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}

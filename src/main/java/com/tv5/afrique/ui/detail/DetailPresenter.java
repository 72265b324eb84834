/*
 * Presenter for detail screens. It keeps the view passed to setView, and on each
 * handleShowRateAppScreenIfNeed call it counts down the rate-app visits through the model. It then
 * asks the view to show the dialog when the model says so.
 */
package com.tv5.afrique.ui.detail;

import android.content.Context;

/**
 * Presenter
 */
public class DetailPresenter implements DetailMVP.Presenter {

    private DetailMVP.View mView;

    private DetailMVP.Model mModel;

    public DetailPresenter(DetailMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(DetailMVP.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void handleShowRateAppScreenIfNeed(Context context) {
        // The decrement comes first, so the check sees this visit already counted. A view must be
        // attached beforehand, as DetailActivity.onCreate does by calling setView first.
        mModel.decreaseRemainingScreensToShowRateAppScreen(context);
        if (mModel.shouldShowRateAppScreen(context)) {
            mView.showRateAppDialog();
        }
    }
}

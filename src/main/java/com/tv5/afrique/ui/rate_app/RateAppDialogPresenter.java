package com.tv5.afrique.ui.rate_app;

import android.content.Context;

import javax.inject.Inject;

/**
 * Passes the user's answer straight to the model. The view-attachment, detach and dispose hooks
 * are empty, so the presenter keeps no view state.
 */
public class RateAppDialogPresenter implements RateAppMVP.Presenter {

    private RateAppMVP.Model mModel;

    @Inject
    public RateAppDialogPresenter(RateAppMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(RateAppMVP.View view) { }

    @Override
    public void onUserAnswered(Context context) {
        mModel.onUserAnswered(context);
    }

    @Override
    public void detachView() { }

    @Override
    public void dispose() { }
}

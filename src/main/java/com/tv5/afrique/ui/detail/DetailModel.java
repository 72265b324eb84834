/*
 * Detail model that passes both rate-app calls unchanged to the wrapped RateAppMVP.Model. The
 * countdown state and the show decision therefore live entirely in that model.
 */
package com.tv5.afrique.ui.detail;

import android.content.Context;

import com.tv5.afrique.ui.rate_app.RateAppMVP;

import javax.inject.Inject;

/**
 * Model
 */
public class DetailModel implements DetailMVP.Model {

    private final RateAppMVP.Model mDecoratedModel;

    @Inject
    public DetailModel(RateAppMVP.Model decoratedModel) {
        mDecoratedModel = decoratedModel;
    }

    @Override
    public void decreaseRemainingScreensToShowRateAppScreen(Context context) {
        mDecoratedModel.decreaseRemainingScreensToShowRateAppScreen(context);
    }

    @Override
    public boolean shouldShowRateAppScreen(Context context) {
        return mDecoratedModel.shouldShowRateAppScreen(context);
    }

}

/*
 * Implements the rate-app model by passing each call, with its context, to PreferencesHelper.
 * Because the instances hold no fields, any number can be created and still share the same stored
 * state.
 */
package com.tv5.afrique.ui.rate_app;

import android.content.Context;

import com.tv5.afrique.helper.PreferencesHelper;

import javax.inject.Inject;

public class RateAppModel implements RateAppMVP.Model {

    @Inject
    public RateAppModel(){}

    @Override
    public void decreaseRemainingScreensToShowRateAppScreen(Context context) {
        PreferencesHelper.decreaseRemainingScreensToShowRateAppScreen(context);
    }

    @Override
    public boolean shouldShowRateAppScreen(Context context) {
        return PreferencesHelper.shouldShowRateAppScreen(context);
    }

    @Override
    public void onUserAnswered(Context context) {
        PreferencesHelper.saveUserAnswerOnRateApp(context);
    }
}

/*
 * Binds the rate-app interfaces to their concrete classes: the model and the presenter are
 * returned unchanged as their RateAppMVP types.
 */
package com.tv5.afrique.ui.rate_app;

import dagger.Module;
import dagger.Provides;

@Module
public class RateAppModule {

    @Provides
    public RateAppMVP.Model rateAppModel(RateAppModel model) {
        return model;
    }

    @Provides
    public RateAppMVP.Presenter rateAppPresenter(RateAppDialogPresenter presenter) {
        return presenter;
    }
}

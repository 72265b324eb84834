/*
 * Declares the rate-app injector, which depends on the application component and RateAppModule,
 * exposes a model and sets BaseRateAppAnswerFragment's fields.
 */
package com.tv5.afrique.ui.rate_app;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class,
    modules = RateAppModule.class)
public interface RateAppComponent {

    RateAppModel model();

    void inject(BaseRateAppAnswerFragment fragment);

}

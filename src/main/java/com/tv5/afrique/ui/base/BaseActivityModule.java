/*
 * Dagger bindings for the base activity: the model wraps the SettingsService Dagger supplies, and
 * the presenter wraps that model. Neither method is scoped, so each request builds a new instance.
 */
package com.tv5.afrique.ui.base;

import com.tv5.afrique.model.service.SettingsService;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseActivityModule {

    @Provides
    public BaseActivityMVP.Presenter baseActivityPresenter(BaseActivityMVP.Model model) {
        return new BaseActivityPresenter(model);
    }

    @Provides
    public BaseActivityMVP.Model baseActivityModel(SettingsService settingsService) {
        return new BaseActivityModel(settingsService);
    }
}

/*
 * Dagger module binding the detail interfaces. The presenter binding wraps the model in a new
 * DetailPresenter, and the model binding returns the injected DetailModel as DetailMVP.Model.
 */
package com.tv5.afrique.ui.detail;

import dagger.Module;
import dagger.Provides;

/**
 * Module
 */
@Module
public class DetailModule {

    private DetailActivity detailActivity;

    public DetailModule(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Provides
    public DetailMVP.Presenter detailPresenter(DetailMVP.Model model){
        return new DetailPresenter(model);
    }

    @Provides
    public DetailMVP.Model detailModel(DetailModel model) {
        return model;
    }
}

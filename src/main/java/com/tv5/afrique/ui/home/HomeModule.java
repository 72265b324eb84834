/*
 * Dagger module for the home screen. It builds the presenter from a model and a GeoLocManager, and
 * the model from settings, location and logger dependencies. The deep-link manager is built from
 * the HomeActivity the module was created with.
 */
package com.tv5.afrique.ui.home;

import com.tv5.afrique.helper.logger.Loggers;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.location.LocationRepository;
import com.tv5.afrique.root.GeoLocManager;
import com.tv5.afrique.ui.home.deeplink.DeepLinkManager;
import com.tv5.afrique.ui.home.deeplink.DeepLinkManagerImpl;

import dagger.Provides;

import java.lang.ref.WeakReference;

@dagger.Module
public class HomeModule {
    /**
     * Held weakly so the module does not keep the activity alive; get() returns null once the
     * activity is collected, and that null is what DeepLinkManagerImpl receives.
     */
    WeakReference<HomeActivity> mHomeActivityWeakReference;

    public HomeModule(HomeActivity homeActivity) {
        mHomeActivityWeakReference = new WeakReference<>(homeActivity);
    }

    /**
     * Carries no scope annotation, so each request through this method builds a new HomePresenter.
     */
    @Provides
    public HomeMVP.Presenter homePresenter(HomeMVP.Model homeModel, GeoLocManager geoLocManager) {
        return new HomePresenter(homeModel, geoLocManager);
    }

    @Provides
    public HomeMVP.Model homeModel(SettingsService settingsService, LocationRepository locationRepository, Loggers loggers) {
        return new HomeModel(settingsService, locationRepository, loggers);
    }

    @Provides
    public DeepLinkManager deepLinkManager() {
        return new DeepLinkManagerImpl(mHomeActivityWeakReference.get());
    }
}

/*
 * Dagger factory for the presenter binding. Each get() pulls a model and the SettingsService from
 * their providers and passes them to the static presenter method. That method calls the module's
 * presenter method and rejects a null result. There is no caching, so each call builds a new
 * PlayerPresenter.
 */
package com.tv5.afrique.ui.player;

import com.tv5.afrique.model.service.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerMvpModule_PresenterFactory implements Factory<PlayerMVP.Presenter> {
    private final PlayerMvpModule module;
    private final Provider<PlayerMVP.Model> modelProvider;
    private final Provider<SettingsService> settingsServiceProvider;

    public PlayerMvpModule_PresenterFactory(PlayerMvpModule module, Provider<PlayerMVP.Model> modelProvider, Provider<SettingsService> settingsServiceProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.settingsServiceProvider = settingsServiceProvider;
    }

    @Override
    public PlayerMVP.Presenter get() {
        return presenter(module, modelProvider.get(), settingsServiceProvider.get());
    }

    public static PlayerMvpModule_PresenterFactory create(PlayerMvpModule module, Provider<PlayerMVP.Model> modelProvider, Provider<SettingsService> settingsServiceProvider) {
        return new PlayerMvpModule_PresenterFactory(module, modelProvider, settingsServiceProvider);
    }

    /**
     * The model arrives typed as Object and is cast back to PlayerMVP.Model, so any other type
     * throws ClassCastException here.
     */
    public static PlayerMVP.Presenter presenter(PlayerMvpModule instance, Object model, SettingsService settingsService) {
        return Preconditions.checkNotNullFromProvides(instance.presenter((PlayerMVP.Model) model, settingsService));
    }
}

/*
 * Dagger module that binds the player's presenter and model. The presenter is built on top of the
 * provided model. Neither binding is scoped, so every injection builds a new model and presenter.
 * The model is given the OkHttpClient marked with HlsOkHttpClientQualifier.
 */
package com.tv5.afrique.ui.player;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.network.NetworkRepository;
import com.tv5.afrique.root.dagger.HlsOkHttpClientQualifier;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

@Module
public class PlayerMvpModule {

    @Provides
    PlayerMVP.Presenter presenter(PlayerMVP.Model model, SettingsService settingsService) {
        return new PlayerPresenter(model, settingsService);
    }

    @Provides
    PlayerMVP.Model model(@HlsOkHttpClientQualifier OkHttpClient okHttpClient, NetworkRepository networkRepository) {
        return new PlayerModel(okHttpClient, networkRepository);
    }
}

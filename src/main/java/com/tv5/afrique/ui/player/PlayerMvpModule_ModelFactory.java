/*
 * Dagger factory for the model binding. It keeps the module and one provider per dependency. Each
 * get() asks the providers for fresh values and passes them to the static model method, which
 * calls the module's model method and rejects a null result. Nothing is cached, so every get()
 * returns a newly built PlayerModel. The static create method and the constructor do the same
 * thing, and create only wraps the constructor.
 */
package com.tv5.afrique.ui.player;

import com.tv5.afrique.repository.network.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PlayerMvpModule_ModelFactory implements Factory<PlayerMVP.Model> {
    private final PlayerMvpModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<NetworkRepository> networkRepositoryProvider;

    public PlayerMvpModule_ModelFactory(PlayerMvpModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkRepository> networkRepositoryProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.networkRepositoryProvider = networkRepositoryProvider;
    }

    @Override
    public PlayerMVP.Model get() {
        return model(module, okHttpClientProvider.get(), networkRepositoryProvider.get());
    }

    public static PlayerMvpModule_ModelFactory create(PlayerMvpModule module,
                                                      Provider<OkHttpClient> okHttpClientProvider,
                                                      Provider<NetworkRepository> networkRepositoryProvider) {
        return new PlayerMvpModule_ModelFactory(module, okHttpClientProvider, networkRepositoryProvider);
    }

    public static PlayerMVP.Model model(PlayerMvpModule instance, OkHttpClient okHttpClient, NetworkRepository networkRepository) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null model never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(instance.model(okHttpClient, networkRepository));
    }
}

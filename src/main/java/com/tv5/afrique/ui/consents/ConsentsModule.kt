/*
 * Dagger module giving the consents presenter and its SettingsService-backed model activity scope,
 * so one injection yields one presenter and model.
 */
package com.tv5.afrique.ui.consents

import android.content.Context

import com.tv5.afrique.model.service.SettingsService
import com.tv5.afrique.root.dagger.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ConsentsModule {

    @ActivityScope
    @Provides
    fun consentsPresenter(context: Context, model: ConsentsMVP.Model): ConsentsMVP.Presenter = ConsentsPresenter(context, model)

    @ActivityScope
    @Provides
    fun consentsModel(settingsService: SettingsService): ConsentsMVP.Model = ConsentsModel(settingsService)

}

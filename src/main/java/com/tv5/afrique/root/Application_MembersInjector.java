/*
 * Writes the three @Inject fields of Application from providers. injectMembers takes one value
 * from each provider per call and hands it to a static helper that assigns the field directly.
 * Because of this, the fields must stay non-private and in this package.
 */
package com.tv5.afrique.root;

import com.tv5.afrique.aztone.SylenorDecorator;
import com.tv5.afrique.helper.Tv5AutoPilot;
import com.tv5.afrique.model.service.SettingsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<SylenorDecorator> sylenorDecoratorProvider;

  private final Provider<Tv5AutoPilot> tv5AutoPilotProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public Application_MembersInjector(Provider<SylenorDecorator> sylenorDecoratorProvider,
      Provider<Tv5AutoPilot> tv5AutoPilotProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.sylenorDecoratorProvider = sylenorDecoratorProvider;
    this.tv5AutoPilotProvider = tv5AutoPilotProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  public static MembersInjector<Application> create(
      Provider<SylenorDecorator> sylenorDecoratorProvider,
      Provider<Tv5AutoPilot> tv5AutoPilotProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new Application_MembersInjector(
        sylenorDecoratorProvider,
        tv5AutoPilotProvider,
        settingsServiceProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // Order is decorator, auto-pilot, then settings; each get may build a new object or return a
    // shared one, depending on how the provider is bound.
    injectSylenorDecorator(instance, sylenorDecoratorProvider.get());
    injectTv5AutoPilot(instance, tv5AutoPilotProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
  }

  /**
   * The static helpers let a caller set one field on its own, without a provider; each overwrites
   * whatever the field held before.
   */
  public static void injectSylenorDecorator(Application instance,
      SylenorDecorator sylenorDecorator) {
    instance.sylenorDecorator = sylenorDecorator;
  }

  public static void injectTv5AutoPilot(Application instance, Tv5AutoPilot tv5AutoPilot) {
    instance.tv5AutoPilot = tv5AutoPilot;
  }

  public static void injectSettingsService(Application instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}

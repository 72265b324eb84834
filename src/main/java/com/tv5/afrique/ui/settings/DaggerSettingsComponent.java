/*
 * Implements SettingsComponent by wiring the two settings fragments from an ApplicationComponent.
 * A Builder must receive the application component before build. Each inject call then constructs
 * fresh presenters and services and assigns them straight into the fragment's fields through the
 * members-injector static methods. Nothing is cached between calls, so every injection produces a
 * new SettingsService and a new presenter.
 */
package com.tv5.afrique.ui.settings;

import com.tv5.afrique.model.service.AvailableStorageService;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerSettingsComponent implements SettingsComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerSettingsComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new service on each call, so presenters injected into different fragments never
   * share one instance. checkNotNullFromComponent throws if the application component yields a
   * null context.
   */
  private SettingsService settingsService() {

    return new SettingsService(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  private SettingsPresenter settingsPresenter() {
    return new SettingsPresenter(
        settingsService(),
        new AvailableStorageService(),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  private TextSizeSettingsPresenter textSizeSettingsPresenter() {
    return new TextSizeSettingsPresenter(settingsService());
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @Override
  public void inject(TextSizeSettingsFragment fragment) {
    injectTextSizeSettingsFragment(fragment);
  }

  /**
   * Sets the presenter, the tag manager and ati in that order. A null tag manager or ati from the
   * application component makes the check throw before the fragment is returned.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectMPresenter(instance, settingsPresenter());
    SettingsFragment_MembersInjector.injectMTagManager(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    SettingsFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return instance;
  }

  private TextSizeSettingsFragment injectTextSizeSettingsFragment(TextSizeSettingsFragment instance) {
    TextSizeSettingsFragment_MembersInjector.injectIsTablet(instance, applicationComponent.isTablet());
    TextSizeSettingsFragment_MembersInjector.injectPresenter(instance, textSizeSettingsPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is null-checked and then dropped. SettingsModule declares no bindings, so there
     * is nothing to store.
     */
    @Deprecated
    public Builder settingsModule(SettingsModule settingsModule) {
      Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationComponent was never set.
     */
    public SettingsComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSettingsComponent(applicationComponent);
    }
  }
}

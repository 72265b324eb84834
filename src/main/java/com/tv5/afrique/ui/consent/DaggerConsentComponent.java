/*
 * Builds the consent component and performs its one injection. The builder requires an
 * ApplicationComponent before build. Each inject call creates a new SettingsService from that
 * component's context and writes it into the activity.
 */
package com.tv5.afrique.ui.consent;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerConsentComponent implements ConsentComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerConsentComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ConsentActivity consentActivity) {
    injectConsentActivity(consentActivity);
  }

  /**
   * There is no caching: two inject calls produce two separate SettingsService instances. A null
   * context from the application component throws here.
   */
  private SettingsService settingsService() {
    return new SettingsService(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  private ConsentActivity injectConsentActivity(ConsentActivity instance) {
    ConsentActivity_MembersInjector.injectSettingsService(instance, settingsService());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Takes a module only to null-check it; nothing is stored, because the module holds no
     * bindings.
     */
    @Deprecated
    public Builder consentModule(ConsentModule consentModule) {
      Preconditions.checkNotNull(consentModule);
      return this;
    }

    public ConsentComponent build() {
      // Throws if applicationComponent was never set on the builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerConsentComponent(applicationComponent);
    }
  }
}

/*
 * Dagger component that supplies FaqFragment's dependencies. These are a FaqPresenter wrapped
 * around a FaqService, which is built from the application context and a Gson from FaqModule, plus
 * the tag manager and ATI instance taken from the ApplicationComponent. Callers go through
 * Builder, which requires the application component and creates a default FaqModule when none is
 * given, then call inject on the fragment.
 */
package com.tv5.afrique.ui.faq;

import com.tv5.afrique.model.service.FaqService;
import com.tv5.afrique.root.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerFaqComponent implements FaqComponent {
  private final ApplicationComponent applicationComponent;

  private final FaqModule faqModule;

  private DaggerFaqComponent(
      FaqModule faqModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.faqModule = faqModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: every call builds a new service with a new Gson. checkNotNullFromComponent
   * throws if the application component returns a null context.
   */
  private FaqService faqService() {
    return new FaqService(Preconditions.checkNotNullFromComponent(applicationComponent.context()), FaqModule_GsonFactory.gson(faqModule));
  }

  private FaqPresenter faqPresenter() {
    return new FaqPresenter(faqService());
  }

  @Override
  public void inject(FaqFragment faqFragment) {
    injectFaqFragment(faqFragment);
  }

  private FaqFragment injectFaqFragment(FaqFragment instance) {
    FaqFragment_MembersInjector.injectMFaqPresenter(instance, faqPresenter());
    FaqFragment_MembersInjector.injectMTagManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    FaqFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return instance;
  }

  public static final class Builder {
    private FaqModule faqModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder faqModule(FaqModule faqModule) {
      this.faqModule = Preconditions.checkNotNull(faqModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * If applicationComponent was never set, checkBuilderRequirement throws IllegalStateException
     * here.
     */
    public FaqComponent build() {
      if (faqModule == null) {
        this.faqModule = new FaqModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFaqComponent(faqModule, applicationComponent);
    }
  }
}

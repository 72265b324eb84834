/*
 * Builds the dependency graph for the TV program screen and fills a ProgramTVFragment's injected
 * fields. The Builder takes a required ApplicationComponent and an optional ProgramTVModule.
 * initialize then chains providers in a fixed order: repository, then model, then presenter, with
 * each factory holding the provider before it. Model and presenter are wrapped in DoubleCheck, so
 * one component instance creates each of them at most once and hands the same objects to every
 * inject call.
 */
package com.tv5.afrique.ui.program_tv;

import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.ApplicationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProgramTVComponent implements ProgramTVComponent {
  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<ProgramTVMVP.Model> homeFeedModelProvider;

  private Provider<ProgramTVMVP.Presenter> homeFeedPresenterProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerProgramTVComponent(ProgramTVModule programTVModule, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(programTVModule, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ProgramTVModule programTVModule, final ApplicationComponent applicationComponentParam) {
    // This provider must be set first, because the model factory on the next line captures it;
    // reordering these steps would hand that factory a null provider.
    this.videoRepositoryProvider = new com_tv5_afrique_root_ApplicationComponent_videoRepository(applicationComponentParam);
    this.homeFeedModelProvider = DoubleCheck.provider(ProgramTVModule_HomeFeedModelFactory.create(programTVModule, videoRepositoryProvider));
    this.homeFeedPresenterProvider = DoubleCheck.provider(ProgramTVModule_HomeFeedPresenterFactory.create(programTVModule, homeFeedModelProvider));
  }

  @Override
  public void inject(ProgramTVFragment programTVFragment) {
    injectProgramTVFragment(programTVFragment);
  }

  private ProgramTVFragment injectProgramTVFragment(ProgramTVFragment instance) {
    ProgramTVFragment_MembersInjector.injectMPresenter(instance, homeFeedPresenterProvider.get());
    // ati and isTablet come straight from the application component on each injection rather than
    // through cached providers; a null ATI throws NullPointerException here.
    ProgramTVFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    ProgramTVFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    return instance;
  }

  public static final class Builder {
    private ProgramTVModule programTVModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder programTVModule(ProgramTVModule programTVModule) {
      this.programTVModule = Preconditions.checkNotNull(programTVModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing module is replaced by a default instance, but a missing application component
     * makes checkBuilderRequirement throw IllegalStateException, so applicationComponent(...) must
     * be called before build().
     */
    public ProgramTVComponent build() {
      if (programTVModule == null) {
        this.programTVModule = new ProgramTVModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerProgramTVComponent(programTVModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's videoRepository() to a Provider; it caches nothing, so each
   * get() asks again and a null result throws NullPointerException.
   */
  private static final class com_tv5_afrique_root_ApplicationComponent_videoRepository implements Provider<VideoRepository> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_videoRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.videoRepository());
    }
  }
}

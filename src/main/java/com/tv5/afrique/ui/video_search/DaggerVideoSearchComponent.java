/*
 * Builds the dependency graph for the video search activity. The Builder collects two modules and
 * the application component, initialize creates the providers in dependency order, and inject
 * writes two presenters and Picasso into the activity. Context, repository and ATI are read from
 * the application component through small provider classes that reject a null result. The model
 * and presenter providers are wrapped in DoubleCheck, so one component instance creates each of
 * them once and then reuses it.
 */
package com.tv5.afrique.ui.video_search;

import android.content.Context;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.BaseActivityMVP;
import com.tv5.afrique.ui.base.BaseActivityModule;
import com.tv5.afrique.ui.base.BaseActivityModule_BaseActivityModelFactory;
import com.tv5.afrique.ui.base.BaseActivityModule_BaseActivityPresenterFactory;
import com.tv5.afrique.ui.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoSearchComponent implements VideoSearchComponent {
  /**
   * Kept so picasso() can be read straight from it at injection time, since that dependency has no
   * provider field here.
   */
  private final ApplicationComponent applicationComponent;

  private Provider<Context> contextProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<BaseActivityMVP.Model> baseActivityModelProvider;

  private Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<VideoSearchMVP.Model> videoSearchModelProvider;

  private Provider<ATI> atiProvider;

  private Provider<VideoSearchMVP.Presenter> videoSearchPresenterProvider;

  private DaggerVideoSearchComponent(
      BaseActivityModule baseActivityModuleParam,
      VideoSearchModule videoSearchModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(baseActivityModuleParam, videoSearchModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final BaseActivityModule baseActivityModuleParam,
      final VideoSearchModule videoSearchModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Reads the context from the application component on every get() instead of caching it.
    this.contextProvider = new com_tv5_afrique_root_ApplicationComponent_context(
        applicationComponentParam);
    // Not wrapped in DoubleCheck, unlike the model and presenter providers below.
    this.settingsServiceProvider = SettingsService_Factory
        .create(contextProvider);
    // DoubleCheck keeps the first instance it creates. The raw Provider cast lets the factory's
    // result be stored in the interface-typed field.
    this.baseActivityModelProvider = DoubleCheck.provider((Provider) BaseActivityModule_BaseActivityModelFactory
        .create(baseActivityModuleParam, settingsServiceProvider));
    this.baseActivityPresenterProvider = DoubleCheck.provider((Provider) BaseActivityModule_BaseActivityPresenterFactory
        .create(baseActivityModuleParam, baseActivityModelProvider));
    this.videoRepositoryProvider = new com_tv5_afrique_root_ApplicationComponent_videoRepository(
        applicationComponentParam);
    // Must follow videoRepositoryProvider, since this factory takes it as input.
    this.videoSearchModelProvider = DoubleCheck.provider((Provider) VideoSearchModule_VideoSearchModelFactory
        .create(videoSearchModuleParam, videoRepositoryProvider));
    this.atiProvider = new com_tv5_afrique_root_ApplicationComponent_ati(
        applicationComponentParam);
    // Created last because it depends on both the memoized model provider and atiProvider. It
    // therefore receives the same model instance as any other consumer of this component.
    this.videoSearchPresenterProvider = DoubleCheck.provider((Provider) VideoSearchModule_VideoSearchPresenterFactory
        .create(videoSearchModuleParam, videoSearchModelProvider, atiProvider));
  }

  @Override
  public void inject(VideoSearchActivity activity) {
    injectVideoSearchActivity(activity);
  }

  /**
   * The base activity presenter goes in first, then the search fields. Repeated inject calls on
   * one component hand out the same presenter instances, because their providers are memoized.
   */
  private VideoSearchActivity injectVideoSearchActivity(VideoSearchActivity instance) {
    BaseActivity_MembersInjector
        .injectMPresenter(instance, baseActivityPresenterProvider.get());
    VideoSearchActivity_MembersInjector
        .injectMPresenter(instance, videoSearchPresenterProvider.get());
    // Picasso is read from the application component on each injection. A null result throws
    // NullPointerException here rather than leaving the field empty.
    VideoSearchActivity_MembersInjector
        .injectPicasso(instance, Preconditions
            .checkNotNullFromComponent(applicationComponent.picasso()));
    return instance;
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private VideoSearchModule videoSearchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // Each setter rejects null immediately, so a missing value is caught where it is passed
      // rather than at build().
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder videoSearchModule(VideoSearchModule videoSearchModule) {
      this.videoSearchModule = Preconditions.checkNotNull(videoSearchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public VideoSearchComponent build() {
      // Only BaseActivityModule has a default. The search module and the application component
      // must be supplied, or build() throws IllegalStateException naming the missing type.
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      if (videoSearchModule == null) {
        throw new IllegalStateException(VideoSearchModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoSearchComponent(baseActivityModule, videoSearchModule, applicationComponent);
    }
  }

  /**
   * Exposes the application component's context() as a Provider so it can feed the settings
   * factory.
   */
  private static final class com_tv5_afrique_root_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // A null context from the application component throws NullPointerException at the point of
      // use.
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_videoRepository implements Provider<VideoRepository> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_videoRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VideoRepository get() {
      // Read anew on each get(), so caching depends on what the application component returns.
      return Preconditions.checkNotNullFromComponent(applicationComponent.videoRepository());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_ati implements Provider<ATI> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_ati(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ATI get() {
      // Throws NullPointerException if the application component yields no ATI instance.
      return Preconditions.checkNotNullFromComponent(applicationComponent.ati());
    }
  }
}

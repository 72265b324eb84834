/*
 * Builds the program details screen's dependencies from a ProgramDetailsModule and an
 * ApplicationComponent, then fills the dialog fragment's injected fields. The Builder collects
 * both inputs. build() creates a default module when none was set and fails if the application
 * component is missing. The constructor stores both and wires context-backed providers for the two
 * list adapters. Each inject call creates a new model and presenter, and reads Picasso, ATI and
 * the tablet flag from the application component at that moment.
 */
package com.tv5.afrique.ui.program_tv_details;

import android.content.Context;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.program_tv_details.adapter.HoursAdapter;
import com.tv5.afrique.ui.program_tv_details.adapter.SubtitlesAdapter;
import com.tv5.afrique.ui.rate_app.RateAppModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProgramDetailsCoomponent implements ProgramDetailsCoomponent {
  private Provider<Context> contextProvider;

  private Provider<SubtitlesAdapter> subtitlesAdapterProvider;

  private Provider<HoursAdapter> hoursAdapterProvider;

  private final ProgramDetailsModule programDetailsModule;

  private final ApplicationComponent applicationComponent;

  private DaggerProgramDetailsCoomponent(
      ProgramDetailsModule programDetailsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.programDetailsModule = programDetailsModuleParam;
    this.applicationComponent = applicationComponentParam;
    initialize(programDetailsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new model from the module and the application component's video repository;
   * checkNotNullFromComponent throws if the dependency hands back null instead of passing null on.
   */
  private ProgramDetailsMVP.Model getModel() {
    return ProgramDetailsModule_ProgramDetailModelFactory.programDetailModel(programDetailsModule, Preconditions.checkNotNullFromComponent(applicationComponent.videoRepository()));
  }

  /**
   * Each call builds a fresh presenter, so no presenter is shared between injections or fragments.
   */
  private ProgramDetailsPresenter programDetailsPresenter() {
    return new ProgramDetailsPresenter(getModel(), Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
  }

  /**
   * Routes the concrete presenter through the module so the fragment receives it as the
   * ProgramDetailsMVP.Presenter interface.
   */
  private ProgramDetailsMVP.Presenter getPresenter() {
    return ProgramDetailsModule_ProgramDetailPresenterFactory.programDetailPresenter(programDetailsModule, programDetailsPresenter());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ProgramDetailsModule programDetailsModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // This provider asks the application component for a Context on every get() and does not cache
    // it itself.
    this.contextProvider = new com.tv5.afrique.ui.program_tv_details.DaggerProgramDetailsCoomponent.ApplicationComponentContextProvider(applicationComponentParam);
    // DoubleCheck keeps the first adapter created, so repeated get() calls on this component
    // return the same SubtitlesAdapter instance; the hours adapter below behaves the same way.
    this.subtitlesAdapterProvider = DoubleCheck.provider(ProgramDetailsModule_SubtitlesAdapterFactory.create(programDetailsModuleParam, contextProvider));
    this.hoursAdapterProvider = DoubleCheck.provider(ProgramDetailsModule_HoursAdapterFactory.create(programDetailsModuleParam, contextProvider));
  }

  /**
   * Returns a new RateAppModel on each call, built directly and not through the module.
   */
  @Override
  public RateAppModel model() {
    return new RateAppModel();
  }

  @Override
  public void inject(ProgramDetailsDialogFragment fragment) {
    injectProgramDetailsDialogFragment(fragment);
  }

  /**
   * Sets every injected field of the fragment; getPresenter() runs here, so each inject call
   * yields a new presenter while the two adapters come from the cached providers.
   */
  private ProgramDetailsDialogFragment injectProgramDetailsDialogFragment(ProgramDetailsDialogFragment instance) {
    ProgramDetailsDialogFragment_MembersInjector.injectMPresenter(instance, getPresenter());
    ProgramDetailsDialogFragment_MembersInjector.injectMSubtitleAdapter(instance, subtitlesAdapterProvider.get());
    ProgramDetailsDialogFragment_MembersInjector.injectMHourAdapter(instance, hoursAdapterProvider.get());
    ProgramDetailsDialogFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    ProgramDetailsDialogFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    // The tablet flag is a primitive boolean, so it is passed without the null check used for the
    // other dependencies.
    ProgramDetailsDialogFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    return instance;
  }

  public static final class Builder {
    private ProgramDetailsModule programDetailsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder programDetailsModule(ProgramDetailsModule programDetailsModule) {
      this.programDetailsModule = Preconditions.checkNotNull(programDetailsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing module is replaced with a default ProgramDetailsModule, but a missing
     * ApplicationComponent makes checkBuilderRequirement throw, so applicationComponent(...) must
     * be called before build().
     */
    public ProgramDetailsCoomponent build() {
      if (programDetailsModule == null) {
        this.programDetailsModule = new ProgramDetailsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerProgramDetailsCoomponent(programDetailsModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's context() to a Provider so the adapter factories can
   * request the Context lazily and get a null check on each call.
   */
  private static final class ApplicationComponentContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }
}

/*
 * Each private provision method calls the matching VideoRubricModule static factory method with
 * values taken from ApplicationComponent, and presenter() builds its own model() each time. inject
 * sets the presenter, adapter, ati and isTablet on the fragment, in that order.
 * checkNotNullFromComponent throws if the parent returns null for the repository, Picasso or ati.
 */
package com.tv5.afrique.ui.video_rubric;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.internal.Preconditions;

/**
 * Builds the rubric screen's objects from an ApplicationComponent and a VideoRubricModule. Nothing
 * is scoped, so every injection gets a new presenter, model and adapter.
 */
public final class DaggerVideoRubricComponent implements VideoRubricComponent {
  private final ApplicationComponent applicationComponent;

  private final VideoRubricModule videoRubricModule;

  private DaggerVideoRubricComponent(
      VideoRubricModule videoRubricModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.videoRubricModule = videoRubricModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null repository from the parent throws NullPointerException here rather than later inside
   * the model.
   */
  private VideoRubricMVP.Model model() {
    return VideoRubricModule_ModelFactory.model(videoRubricModule,
        Preconditions.checkNotNullFromComponent(applicationComponent.videoRepository()));
  }

  private VideoRubricMVP.Presenter presenter() {
    return VideoRubricModule_PresenterFactory.presenter(videoRubricModule, model());
  }

  private VideoRubricThumbnailsAdapter adapter() {
    // isTablet is read from the parent once for the adapter and again for the fragment, at
    // injection time.
    return VideoRubricModule_AdapterFactory.adapter(videoRubricModule,
        Preconditions.checkNotNullFromComponent(applicationComponent.picasso()),
        applicationComponent.isTablet());
  }

  @Override
  public void inject(VideoRubricFragment videoRubricFragment) {
    injectVideoRubricFragment(videoRubricFragment);
  }

  private VideoRubricFragment injectVideoRubricFragment(VideoRubricFragment instance) {
    // Each inject call builds a fresh presenter and model, so injecting the same fragment twice
    // replaces both.
    VideoRubricFragment_MembersInjector.injectMPresenter(instance, presenter());
    VideoRubricFragment_MembersInjector.injectMVideoRubricAdapter(instance, adapter());
    VideoRubricFragment_MembersInjector.injectAti(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    VideoRubricFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    return instance;
  }

  public static final class Builder {
    private VideoRubricModule videoRubricModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    Builder videoRubricModule(VideoRubricModule videoRubricModule) {
      // Null is rejected as soon as it is passed, not when build runs.
      this.videoRubricModule = Preconditions.checkNotNull(videoRubricModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The module is package-private, so the default one comes from VideoRubricModule_Proxy. The
     * application component is required, and build throws without it.
     */
    public VideoRubricComponent build() {
      if (videoRubricModule == null) {
        this.videoRubricModule = VideoRubricModule_Proxy.newInstance();
      }
      // Throws IllegalStateException naming ApplicationComponent when applicationComponent(...)
      // was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerVideoRubricComponent(videoRubricModule, applicationComponent);
    }
  }
}

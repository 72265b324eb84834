/*
 * Builds the object graph for the downloads screen and fills the fields of a MyDownloadsFragment.
 * The Builder needs an ApplicationComponent and falls back to a new MyDownloadsModule; the
 * constructor then wires the providers in initialize. The download manager, repository and Picasso
 * are pulled from the ApplicationComponent. The model, presenter and adapter are wrapped in
 * DoubleCheck, so each is created once per component and shared by every later injection.
 */
package com.tv5.afrique.ui.my_downloads;

import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.repository.download.DownloadRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyDownloadsComponent implements MyDownloadsComponent {
  private Provider<DownloadManager> downloadHelperProvider;

  private Provider<DownloadRepository> downloadRepositoryProvider;

  private Provider<MyDownloadsMVP.Model> myDownloadsModelProvider;

  private Provider<MyDownloadsMVP.Presenter> myDownloadsPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<MyDownloadsAdapter> myDownloadsAdapterProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerMyDownloadsComponent(MyDownloadsModule myDownloadsModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(myDownloadsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MyDownloadsModule myDownloadsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters: each factory's create captures the provider fields as they are at that
    // moment. The download helper and repository providers must therefore exist before the model
    // factory is created, and the model provider before the presenter factory.
    this.downloadHelperProvider = new DownloadHelperProvider(applicationComponentParam);
    this.downloadRepositoryProvider = new DownloadRepositoryProvider(applicationComponentParam);
    this.myDownloadsModelProvider = DoubleCheck.provider(MyDownloadsModule_MyDownloadsModelFactory.create(myDownloadsModuleParam, downloadHelperProvider, downloadRepositoryProvider));
    this.myDownloadsPresenterProvider = DoubleCheck.provider(MyDownloadsModule_MyDownloadsPresenterFactory.create(myDownloadsModuleParam, myDownloadsModelProvider));
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    this.myDownloadsAdapterProvider = DoubleCheck.provider(MyDownloadsModule_MyDownloadsAdapterFactory.create(myDownloadsModuleParam, picassoProvider, downloadHelperProvider));
  }

  @Override
  public void inject(MyDownloadsFragment fragment) {
    injectMyDownloadsFragment(fragment);
  }

  private MyDownloadsFragment injectMyDownloadsFragment(MyDownloadsFragment instance) {
    // The presenter and adapter come from the cached providers. The tag manager and ati are
    // requested from the ApplicationComponent on each injection, and a null result throws.
    MyDownloadsFragment_MembersInjector.injectMPresenter(instance, myDownloadsPresenterProvider.get());
    MyDownloadsFragment_MembersInjector.injectMMyDownloadsAdapter(instance, myDownloadsAdapterProvider.get());
    MyDownloadsFragment_MembersInjector.injectMTagManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    MyDownloadsFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return instance;
  }

  public static final class Builder {
    private MyDownloadsModule myDownloadsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder myDownloadsModule(MyDownloadsModule myDownloadsModule) {
      // Passing null here throws at once instead of at build time.
      this.myDownloadsModule = Preconditions.checkNotNull(myDownloadsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MyDownloadsComponent build() {
      // Callers may omit the module; a default instance is made when none was given.
      if (myDownloadsModule == null) {
        this.myDownloadsModule = new MyDownloadsModule();
      }
      // Throws IllegalStateException when applicationComponent was never set, since every lookup
      // of an outside dependency goes through it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMyDownloadsComponent(myDownloadsModule, applicationComponent);
    }
  }

  /**
   * Calls through to the ApplicationComponent on every get, with no caching of its own. The
   * DoubleCheck wrappers above limit how often this runs for the model and the adapter.
   */
  private static final class DownloadHelperProvider implements Provider<DownloadManager> {
    private final ApplicationComponent applicationComponent;

    DownloadHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DownloadManager get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.downloadHelper());
    }
  }

  /**
   * Uses the same pass-through pattern for the repository that the model needs.
   */
  private static final class DownloadRepositoryProvider implements Provider<DownloadRepository> {
    private final ApplicationComponent applicationComponent;

    DownloadRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DownloadRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.downloadRepository());
    }
  }

  /**
   * Uses the same pass-through pattern for the Picasso instance that the adapter needs.
   */
  private static final class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.picasso());
    }
  }
}

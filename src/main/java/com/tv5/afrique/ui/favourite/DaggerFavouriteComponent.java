/*
 * Dagger component for the favourites screens, built from an ApplicationComponent and a
 * FavouriteModule through the Builder. The list fragment's presenter, item factory and adapter are
 * created lazily and cached per component with DoubleCheck. Each detail-fragment injection instead
 * builds a new chain of FavouriteRepository, FavouriteService, FavouriteDetailPresenter and
 * FavouriteFragmentHelper. Context, Picasso, ATI and the autopilot object come from the
 * ApplicationComponent, and checkNotNullFromComponent throws if any of them is null.
 */
package com.tv5.afrique.ui.favourite;

import android.content.Context;

import com.tv5.afrique.model.repository.FavouriteRepository;
import com.tv5.afrique.model.repository.FavouriteRepository_Factory;
import com.tv5.afrique.model.service.FavouriteService;
import com.tv5.afrique.model.service.FavouriteService_Factory;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application_MembersInjector;
import com.tv5.afrique.ui.favourite_list.FavouriteAdapter;
import com.tv5.afrique.ui.favourite_list.FavouriteListItemFactory;
import com.tv5.afrique.ui.favourite_list.FavouritesListFragment;
import com.tv5.afrique.ui.favourite_list.FavouritesListFragment_MembersInjector;
import com.tv5.afrique.ui.favourite_list.FavouritesListMVP;
import com.tv5.afrique.ui.favourite_list.FavouritesListPagesFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFavouriteComponent implements FavouriteComponent {
  private Provider<Context> contextProvider;

  private Provider<FavouriteService> favouriteServiceProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<FavouriteListItemFactory> favouriteListItemFactoryProvider;

  private Provider<FavouritesListMVP.Presenter> presenterProvider;

  private Provider<FavouriteAdapter> adapterProvider;

  // Kept so the per-injection methods below can fetch ATI, the context and the autopilot object on
  // demand.
  private final ApplicationComponent applicationComponent;

  private DaggerFavouriteComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This provider is unscoped, so every get() yields a new service over a new repository; it is
    // only read when the cached list presenter is first built.
    this.favouriteServiceProvider = FavouriteService_Factory.create(FavouriteRepository_Factory.create());
    this.picassoProvider = new com_tv5_afrique_root_ApplicationComponent_picasso(builder.applicationComponent);
    // DoubleCheck caches the first result, so everything in this component shares one item
    // factory.
    this.favouriteListItemFactoryProvider = DoubleCheck.provider(FavouriteModule_FavouriteListItemFactoryFactory.create(builder.favouriteModule, picassoProvider));
    // Captures the two providers assigned above, so those must already be set; the presenter is
    // built once and then reused.
    this.presenterProvider = DoubleCheck.provider(FavouriteModule_PresenterFactory.create(builder.favouriteModule, favouriteServiceProvider, favouriteListItemFactoryProvider));
    this.contextProvider = new com_tv5_afrique_root_ApplicationComponent_context(builder.applicationComponent);
    this.adapterProvider = DoubleCheck.provider(FavouriteModule_AdapterFactory.create(builder.favouriteModule, contextProvider));
  }

  // Bypasses favouriteServiceProvider and builds a new service on each call, so a detail presenter
  // never shares the list presenter's service instance.
  private FavouriteService favouriteService() {
    return new FavouriteService(new FavouriteRepository());
  }

  private FavouriteDetailPresenter favouriteDetailPresenter() {
    return new FavouriteDetailPresenter(favouriteService(), Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
  }

  // FavouriteFragmentHelper extends TV5Application, so after construction its inherited autopilot
  // and settings fields are filled through TV5Application_MembersInjector.
  private FavouriteFragmentHelper favouriteFragmentHelper() {
    return injectFavouriteFragmentHelper(FavouriteFragmentHelper_Factory.newInstance(favouriteDetailPresenter()));
  }

  private SettingsService settingsService() {
    return new SettingsService(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @Override
  public void inject(FavouritesListPagesFragment fragment) {
    // This component doesn't have FavouritesListPagesFragment injections, so we leave this empty
  }

  @Override
  public void inject(BaseFavouriteDetailFragment fragment) {
    injectBaseFavouriteDetailFragment(fragment);
  }

  @Override
  public void inject(FavouritesListFragment fragment) {
    injectFavouritesListFragment(fragment);
  }

  private FavouriteFragmentHelper injectFavouriteFragmentHelper(FavouriteFragmentHelper instance) {
    TV5Application_MembersInjector.injectTv5AutoPilot(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tv5AutoPilot()));
    TV5Application_MembersInjector.injectSettingsService(instance, settingsService());
    return instance;
  }

  private BaseFavouriteDetailFragment injectBaseFavouriteDetailFragment(
      BaseFavouriteDetailFragment instance) {
    // Each call builds a new helper, presenter and service, so two detail fragments never share
    // these objects.
    BaseFavouriteDetailFragment_MembersInjector.injectFavouriteFragmentHelper(instance, favouriteFragmentHelper());
    return instance;
  }

  private FavouritesListFragment injectFavouritesListFragment(FavouritesListFragment instance) {
    // The presenter and adapter are cached, so every FavouritesListFragment injected by this
    // component gets the same two objects, while ATI is asked for anew each time.
    FavouritesListFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    FavouritesListFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    FavouritesListFragment_MembersInjector.injectMFavouriteAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FavouriteModule favouriteModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both setters reject null at once through Preconditions.checkNotNull.
     */
    public Builder favouriteModule(FavouriteModule favouriteModule) {
      this.favouriteModule = Preconditions.checkNotNull(favouriteModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public FavouriteComponent build() {
      // The module is optional and defaults to a new FavouriteModule. The application component is
      // required, and build() throws if it was never set.
      if (favouriteModule == null) {
        this.favouriteModule = new FavouriteModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFavouriteComponent(this);
    }
  }

  // Asks applicationComponent.context() on each get(); because the adapter is cached, this happens
  // when the adapter is first created.
  private static final class com_tv5_afrique_root_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  // Looks up Picasso the same lazy way; a null from the application component makes get() throw.
  private static final class com_tv5_afrique_root_ApplicationComponent_picasso implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_picasso(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.picasso());
    }
  }
}

/*
 * Builds what LeftMenuFragment needs. Small provider classes adapt the application component's hub
 * repository, video repository and context. LeftMenuModule turns the two repositories into a model
 * and then a presenter, and turns the context into menu item groups and then an items adapter.
 * inject copies these into the fragment, along with the geolocation manager, tag manager and ATI
 * taken straight from the application component.
 */
package com.tv5.afrique.ui.left_menu;

import android.content.Context;

import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.ApplicationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerLeftMenuComponent implements LeftMenuComponent {
  private final ApplicationComponent applicationComponent;

  private Provider<HubRepository> hubRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<LeftMenuMVP.Model> leftMenuModelProvider;

  private Provider<LeftMenuMVP.Presenter> leftMenuPresenterProvider;

  /**
   * Memoized, so the fragment's mItemGroups and the adapter's groups come from one provider that
   * builds the list once per component.
   */
  private Provider<List<MenuItemGroup>> menuItemGroupsProvider;

  private Provider<Context> contextProvider;

  private Provider<LeftMenuItemsAdapter> leftMenuItemsAdapterProvider;

  private DaggerLeftMenuComponent(
      LeftMenuModule leftMenuModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(leftMenuModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LeftMenuModule leftMenuModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.hubRepositoryProvider = new HubRepositoryProvider(applicationComponentParam);
    this.videoRepositoryProvider = new VideoRepositoryProvider(applicationComponentParam);
    // The repository providers query the application component on each get, but DoubleCheck makes
    // the model factory run, and so fetch them, only once per component.
    this.leftMenuModelProvider =
        DoubleCheck.provider(
            LeftMenuModule_LeftMenuModelFactory.create(
                leftMenuModuleParam, hubRepositoryProvider, videoRepositoryProvider));
    this.leftMenuPresenterProvider =
        DoubleCheck.provider(
            LeftMenuModule_LeftMenuPresenterFactory.create(
                leftMenuModuleParam, leftMenuModelProvider));
    // contextProvider is assigned inside this argument expression, so it is set here just before
    // the adapter block below uses it. Moving that block above this statement would pass null.
    this.menuItemGroupsProvider =
        DoubleCheck.provider(
            LeftMenuModule_MenuItemGroupsFactory.create(
                leftMenuModuleParam, contextProvider = new ContextProvider(applicationComponentParam)));
    this.leftMenuItemsAdapterProvider =
        DoubleCheck.provider(
            LeftMenuModule_LeftMenuItemsAdapterFactory.create(
                leftMenuModuleParam, contextProvider, menuItemGroupsProvider));
  }

  @Override
  public void inject(LeftMenuFragment mLeftMenuFragment) {
    injectLeftMenuFragment(mLeftMenuFragment);
  }

  private LeftMenuFragment injectLeftMenuFragment(LeftMenuFragment instance) {
    // Each get on a memoized provider builds the object on first use. The three application-level
    // lookups throw if the application component returns null.
    LeftMenuFragment_MembersInjector.injectMPresenter(instance, leftMenuPresenterProvider.get());
    LeftMenuFragment_MembersInjector.injectMLeftMenuItemsAdapter(instance, leftMenuItemsAdapterProvider.get());
    LeftMenuFragment_MembersInjector.injectMItemGroups(instance, menuItemGroupsProvider.get());
    LeftMenuFragment_MembersInjector.injectMGeoLocManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.geolocManager()));
    LeftMenuFragment_MembersInjector.injectMTagManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    LeftMenuFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return instance;
  }

  public static final class Builder {
    private LeftMenuModule leftMenuModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder leftMenuModule(LeftMenuModule leftMenuModule) {
      this.leftMenuModule = Preconditions.checkNotNull(leftMenuModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing LeftMenuModule gets a default instance; a missing ApplicationComponent makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public LeftMenuComponent build() {
      if (leftMenuModule == null) {
        this.leftMenuModule = new LeftMenuModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerLeftMenuComponent(leftMenuModule, applicationComponent);
    }
  }

  /**
   * The repository is looked up and null-checked each time get runs, not when the component is
   * built.
   */
  private static final class HubRepositoryProvider implements Provider<HubRepository> {
    private final ApplicationComponent applicationComponent;

    HubRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HubRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.hubRepository());
    }
  }

  private static final class VideoRepositoryProvider implements Provider<VideoRepository> {
    private final ApplicationComponent applicationComponent;

    VideoRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.videoRepository());
    }
  }

  private static final class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }
}

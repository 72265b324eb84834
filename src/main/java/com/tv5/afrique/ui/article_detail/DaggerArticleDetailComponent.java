/*
 * Assembles the objects for the article detail screen and fills the fields of an
 * ArticleDetailDetailFragment. The Builder takes an ApplicationComponent and an optional
 * ArticleDetailModule. The constructor stores the component and calls initialize, which wires
 * providers that pull shared objects from the application component on demand and feeds them into
 * the module's factories. The model, presenter and related-article adapter are wrapped in
 * DoubleCheck, so one instance of each is kept per component. The favourite helper chain and the
 * settings service are built anew on every injection.
 */
package com.tv5.afrique.ui.article_detail;

import android.content.Context;

import com.tv5.afrique.model.repository.FavouriteRepository;
import com.tv5.afrique.model.service.FavouriteService;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application_MembersInjector;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.favourite.BaseFavouriteDetailFragment_MembersInjector;
import com.tv5.afrique.ui.favourite.FavouriteDetailPresenter;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerArticleDetailComponent implements ArticleDetailComponent {
  /**
   * Filled once in initialize and never reassigned; the three DoubleCheck-wrapped ones (adapter,
   * model, presenter) cache their first result for the life of this component.
   */
  private Provider<RelatedArticleAdapter> adapterProvider;

  private Provider<DateFormat> articleDateFormatProvider;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<ATI> atiProvider;

  private Provider<Context> contextProvider;

  private Provider<HubRepository> hubRepositoryProvider;

  private Provider<ArticleDetailMVP.Model> modelProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<ArticleDetailMVP.Presenter> presenterProvider;

  private Provider<SettingsService> settingsServiceProvider;

  /**
   * Kept for the direct lookups done during injection, beside the provider objects that also hold
   * it.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerArticleDetailComponent(ArticleDetailModule articleDetailModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(articleDetailModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped: each call creates a new FavouriteService over a new FavouriteRepository, so every
   * injected fragment gets its own.
   */
  private FavouriteService favouriteService() {
    return new FavouriteService(new FavouriteRepository());
  }

  private FavouriteDetailPresenter favouriteDetailPresenter() {
    return new FavouriteDetailPresenter(favouriteService(), Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
  }

  private SettingsService settingsService() {
    return new SettingsService(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Builds the presenter chain first, then sets the helper's members; the result is not cached, so
   * two inject calls yield two separate helpers.
   */
  private FavouriteFragmentHelper favouriteFragmentHelper() {
    return injectFavouriteFragmentHelper(FavouriteFragmentHelper_Factory.newInstance(favouriteDetailPresenter()));
  }

  /**
   * Order matters: each factory captures the provider objects passed to it at this moment, so a
   * provider field must be assigned before the line that uses it, or the factory would hold null
   * and fail on its first get.
   */
  private void initialize(final ArticleDetailModule articleDetailModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.articleRepositoryProvider = new ArticleRepositoryProvider(applicationComponentParam);
    this.hubRepositoryProvider = new HubRepositoryProvider(applicationComponentParam);
    // DoubleCheck makes the model a per-component singleton, created lazily on its first get.
    this.modelProvider = DoubleCheck.provider(ArticleDetailModule_ModelFactory.create(articleDetailModuleParam, articleRepositoryProvider, hubRepositoryProvider));
    this.contextProvider = new ContextProvider(applicationComponentParam);
    // Not wrapped in DoubleCheck, so a new SettingsService is made each time it is asked for;
    // because the presenter itself is cached, that happens once per component.
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
    this.atiProvider = new AtiProvider(applicationComponentParam);
    this.presenterProvider = DoubleCheck.provider(ArticleDetailModule_PresenterFactory.create(articleDetailModuleParam, modelProvider, settingsServiceProvider, atiProvider));
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    this.articleDateFormatProvider = new ArticleDateFormatProvider(applicationComponentParam);
    this.adapterProvider = DoubleCheck.provider(ArticleDetailModule_AdapterFactory.create(articleDetailModuleParam, picassoProvider, articleDateFormatProvider));
  }

  /**
   * Can be called for several fragments; they all share the cached presenter and adapter, but each
   * gets fresh favourite objects.
   */
  @Override
  public void inject(ArticleDetailDetailFragment fragment) {
    injectArticleDetailDetailFragment(fragment);
  }

  private FavouriteFragmentHelper injectFavouriteFragmentHelper(
      FavouriteFragmentHelper instance) {
    // checkNotNullFromComponent throws NullPointerException if the application component returns
    // null, so a missing binding fails here rather than later in the helper.
    TV5Application_MembersInjector.injectTv5AutoPilot(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tv5AutoPilot()));
    TV5Application_MembersInjector.injectSettingsService(instance, settingsService());
    return instance;
  }

  private ArticleDetailDetailFragment injectArticleDetailDetailFragment(
      ArticleDetailDetailFragment instance) {
    // The helper is set first, then the fragment's own members; presenterProvider.get() creates
    // the presenter on the first injection and returns that same one afterwards.
    BaseFavouriteDetailFragment_MembersInjector.injectFavouriteFragmentHelper(instance, favouriteFragmentHelper());
    ArticleDetailDetailFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ArticleDetailDetailFragment_MembersInjector.injectMDateFormat(instance, Preconditions.checkNotNullFromComponent(applicationComponent.articleDateFormat()));
    ArticleDetailDetailFragment_MembersInjector.injectMRelatedArticleAdapter(instance, adapterProvider.get());
    // The tablet flag is passed on as returned, with no null check.
    ArticleDetailDetailFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    ArticleDetailDetailFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    ArticleDetailDetailFragment_MembersInjector.injectMTagManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    ArticleDetailDetailFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ArticleDetailModule articleDetailModule;

    private Builder() {
    }

    /**
     * Optional; passing null throws NullPointerException at once instead of leaving the default in
     * place.
     */
    public Builder articleDetailModule(ArticleDetailModule articleDetailModule) {
      this.articleDetailModule = Preconditions.checkNotNull(articleDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing module is replaced by a default one, but a missing application component makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public ArticleDetailComponent build() {
      if (articleDetailModule == null) {
        this.articleDetailModule = new ArticleDetailModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerArticleDetailComponent(articleDetailModule, applicationComponent);
    }
  }

  /**
   * Defers the Picasso lookup to each get call, so the application component is read only when the
   * adapter factory actually asks; the other nested providers work the same way for their own
   * types.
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

  private static final class AtiProvider implements Provider<ATI> {
    private final ApplicationComponent applicationComponent;

    AtiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ATI get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.ati());
    }
  }

  private static final class ArticleRepositoryProvider implements Provider<ArticleRepository> {
    private final ApplicationComponent applicationComponent;

    ArticleRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArticleRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.articleRepository());
    }
  }

  private static final class ArticleDateFormatProvider implements Provider<DateFormat> {
    private final ApplicationComponent applicationComponent;

    ArticleDateFormatProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DateFormat get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.articleDateFormat());
    }
  }
}

/*
 * Wires the app's object graph by hand. Each dependency is held as a Provider that initialize
 * builds from module factory objects. All but the loggers provider are wrapped in DoubleCheck, so
 * the first get() creates the value and later calls return that same instance for the life of the
 * component. Nothing is built up front: a value, and everything it depends on, is created only
 * when an accessor or the application injection first asks for it. Callers get a component only
 * through Builder, which requires an ApplicationModule and supplies defaults for the other
 * modules.
 */
package com.tv5.afrique.root;

import android.content.Context;

import androidx.collection.ArraySet;

import com.squareup.picasso.OkHttp3Downloader;
import com.tv5.afrique.helper.Tv5AutoPilot;
import com.tv5.afrique.helper.Tv5AutoPilot_Factory;
import com.tv5.afrique.helper.logger.ConsoleLogger_Factory;
import com.tv5.afrique.helper.logger.FileLogger_Factory;
import com.tv5.afrique.helper.logger.Loggers;
import com.tv5.afrique.helper.logger.Loggers_Factory;
import com.tv5.afrique.http.HttpModule;
import com.tv5.afrique.http.HttpModule_AuthorisationCredentialsFactory;
import com.tv5.afrique.http.HttpModule_GsonConverterFactoryFactory;
import com.tv5.afrique.http.HttpModule_HlsCacheFactory;
import com.tv5.afrique.http.HttpModule_HlsCacheFileFactory;
import com.tv5.afrique.http.HttpModule_HlsOkhttpClientFactory;
import com.tv5.afrique.http.HttpModule_PicassoCacheFactory;
import com.tv5.afrique.http.HttpModule_PicassoCacheFileFactory;
import com.tv5.afrique.http.HttpModule_PicassoOkHttpClientFactory;
import com.tv5.afrique.http.HttpModule_RetrofitCacheFactory;
import com.tv5.afrique.http.HttpModule_RetrofitCacheFileFactory;
import com.tv5.afrique.http.HttpModule_RetrofitOkHttpClientFactory;
import com.tv5.afrique.http.RetrofitModule;
import com.tv5.afrique.http.RetrofitModule_ApiRetrofitFactory;
import com.tv5.afrique.http.RetrofitModule_ArticleApiServiceFactory;
import com.tv5.afrique.http.RetrofitModule_EventsApiServiceFactory;
import com.tv5.afrique.http.RetrofitModule_HubApiServiceFactory;
import com.tv5.afrique.http.RetrofitModule_VideoApiServiceFactory;
import com.tv5.afrique.http.api.ArticleApiService;
import com.tv5.afrique.http.api.EventsApiService;
import com.tv5.afrique.http.api.HubApiService;
import com.tv5.afrique.http.api.VideoApiService;
import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.RepositoryModule;
import com.tv5.afrique.repository.RepositoryModule_ArticleRepositoryFactory;
import com.tv5.afrique.repository.RepositoryModule_DownloadRepositoryFactory;
import com.tv5.afrique.repository.RepositoryModule_EventsRepositoryFactory;
import com.tv5.afrique.repository.RepositoryModule_HubRepositoryFactory;
import com.tv5.afrique.repository.RepositoryModule_LocationRepositoryFactory;
import com.tv5.afrique.repository.RepositoryModule_NetworkRepositoryFactory;
import com.tv5.afrique.repository.RepositoryModule_VideosRepositoryFactory;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.download.DownloadRepository;
import com.tv5.afrique.repository.event.EventsRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.location.LocationRepository;
import com.tv5.afrique.repository.network.NetworkRepository;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.text.DateFormat;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Source of the Android Context used by most cache-file, HTTP and repository factories below, so
   * initialize must assign it before any of them.
   */
  private Provider<Context> contextProvider;

  private Provider<Cache> picassoCacheProvider;

  private Provider<File> picassoCacheFileProvider;

  private Provider<String> authorisationCredentialsProvider;

  /**
   * There are three separate OkHttp clients (images, HLS, API), each with its own cache and cache
   * file; only the image and API clients receive the authorisation credentials.
   */
  private Provider<OkHttpClient> picassoOkHttpClientProvider;

  private Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<DateFormat> articleDateFormatProvider;

  private Provider<DateFormat> videoDateFormatProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<ArraySet<Integer>> homeInfoFeedOtherItemsPositionsProvider;

  private Provider<Cache> hlsCacheProvider;

  private Provider<File> hlsCacheFileProvider;

  private Provider<OkHttpClient> hlsOkhttpClientProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<File> retrofitCacheFileProvider;

  private Provider<OkHttpClient> retrofitOkHttpClientProvider;

  private Provider<Converter.Factory> gsonConverterFactoryProvider;

  private Provider<Retrofit> apiRetrofitProvider;

  private Provider<ArticleApiService> articleApiServiceProvider;

  private Provider<HubApiService> hubApiServiceProvider;

  private Provider<VideoApiService> videoApiServiceProvider;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<HubRepository> hubRepositoryProvider;

  private Provider<VideoRepository> videosRepositoryProvider;

  private Provider<DownloadRepository> downloadRepositoryProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<EventsApiService> eventsApiServiceProvider;

  private Provider<EventsRepository> eventsRepositoryProvider;

  /**
   * Unlike the other providers this one is not wrapped in DoubleCheck, so nothing here remembers
   * its result and each get() goes back to Loggers_Factory.
   */
  private Provider<Loggers> loggersProvider;

  private Provider<NetworkRepository> networkRepositoryProvider;

  private Provider<DownloadManager> downloadHelperProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<GeoLocManager> geolocManagerProvider;

  private Provider<TagManager> tagManagerProvider;

  private Provider<ATI> atiProvider;

  private Provider<Tv5AutoPilot> tv5AutoPilotProvider;

  /**
   * Private so instances come only from Builder.build(), which has already replaced any missing
   * optional module with a default; every provider field is set before the constructor returns.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam, 
      HttpModule httpModuleParam, 
      RetrofitModule retrofitModuleParam, 
      PicassoModule picassoModuleParam, 
      DateModule dateModuleParam, 
      RepositoryModule repositoryModuleParam) {

    initialize(applicationModuleParam, httpModuleParam, retrofitModuleParam, picassoModuleParam, dateModuleParam, repositoryModuleParam);

  }

  /**
   * Entry point for creating a component; build() decides which modules are mandatory.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider in dependency order. A factory captures the provider objects passed to
   * it, so each provider must be assigned before any line that hands it on; otherwise the factory
   * would hold null and fail on its first get(). Because providers are lazy, this method creates
   * only the wrappers and does no I/O.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam, final HttpModule httpModuleParam, final RetrofitModule retrofitModuleParam, final PicassoModule picassoModuleParam, final DateModule dateModuleParam, final RepositoryModule repositoryModuleParam) {

    // TV5Application is injected with both of these, and the autopilot is built from this same
    // memoized SettingsService, so the application and the autopilot share one settings instance.
    this.settingsServiceProvider = DoubleCheck.provider(ApplicationModule_SettingsServiceFactory.create(applicationModuleParam));
    this.tv5AutoPilotProvider = DoubleCheck.provider(Tv5AutoPilot_Factory.create(settingsServiceProvider));

    this.contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(applicationModuleParam));
    // Credentials depend only on the context and are shared by the image client and the API
    // client.
    this.authorisationCredentialsProvider = DoubleCheck.provider(HttpModule_AuthorisationCredentialsFactory.create(httpModuleParam, contextProvider));
    this.picassoCacheFileProvider = DoubleCheck.provider(HttpModule_PicassoCacheFileFactory.create(httpModuleParam, contextProvider));

    // Image-loading chain: cache file, then cache, then an OkHttp client with credentials, then
    // the downloader, then the Picasso wrapper, each step reading the previous provider.
    this.picassoCacheProvider = DoubleCheck.provider(HttpModule_PicassoCacheFactory.create(httpModuleParam, picassoCacheFileProvider));

    this.picassoOkHttpClientProvider = DoubleCheck.provider(HttpModule_PicassoOkHttpClientFactory.create(httpModuleParam, authorisationCredentialsProvider, picassoCacheProvider));

    this.okHttp3DownloaderProvider = DoubleCheck.provider(PicassoModule_OkHttp3DownloaderFactory.create(picassoModuleParam, picassoOkHttpClientProvider));

    this.picassoProvider = DoubleCheck.provider(PicassoModule_PicassoFactory.create(picassoModuleParam, contextProvider, okHttp3DownloaderProvider));

    this.articleDateFormatProvider = DoubleCheck.provider(DateModule_ArticleDateFormatFactory.create(dateModuleParam));

    this.videoDateFormatProvider = DoubleCheck.provider(DateModule_VideoDateFormatFactory.create(dateModuleParam));

    this.isTabletProvider = DoubleCheck.provider(ApplicationModule_IsTabletFactory.create(applicationModuleParam));

    // The positions set is derived from the memoized isTablet value, so it is computed once, on
    // first access, for the current device type.
    this.homeInfoFeedOtherItemsPositionsProvider = DoubleCheck.provider(ApplicationModule_HomeInfoFeedOtherItemsPositionsFactory.create(applicationModuleParam, isTabletProvider));

    // The HLS chain has its own cache file and cache, and its client is built without the
    // credentials provider.
    this.hlsCacheFileProvider = DoubleCheck.provider(HttpModule_HlsCacheFileFactory.create(httpModuleParam, contextProvider));

    this.hlsCacheProvider = DoubleCheck.provider(HttpModule_HlsCacheFactory.create(httpModuleParam, hlsCacheFileProvider));

    this.hlsOkhttpClientProvider = DoubleCheck.provider(HttpModule_HlsOkhttpClientFactory.create(httpModuleParam, hlsCacheProvider));

    this.retrofitCacheFileProvider = DoubleCheck.provider(HttpModule_RetrofitCacheFileFactory.create(httpModuleParam, contextProvider));

    this.retrofitCacheProvider = DoubleCheck.provider(HttpModule_RetrofitCacheFactory.create(httpModuleParam, retrofitCacheFileProvider));

    // The API client combines context, credentials and its own cache; one Retrofit is built on it
    // with the Gson converter, and the article, hub, video and events services all come from that
    // single Retrofit.
    this.retrofitOkHttpClientProvider = DoubleCheck.provider(HttpModule_RetrofitOkHttpClientFactory.create(httpModuleParam, contextProvider, authorisationCredentialsProvider, retrofitCacheProvider));

    this.gsonConverterFactoryProvider = DoubleCheck.provider(HttpModule_GsonConverterFactoryFactory.create(httpModuleParam));

    this.apiRetrofitProvider = DoubleCheck.provider(RetrofitModule_ApiRetrofitFactory.create(retrofitModuleParam, contextProvider, retrofitOkHttpClientProvider, gsonConverterFactoryProvider));

    this.articleApiServiceProvider = DoubleCheck.provider(RetrofitModule_ArticleApiServiceFactory.create(retrofitModuleParam, apiRetrofitProvider));

    this.hubApiServiceProvider = DoubleCheck.provider(RetrofitModule_HubApiServiceFactory.create(retrofitModuleParam, apiRetrofitProvider));

    this.videoApiServiceProvider = DoubleCheck.provider(RetrofitModule_VideoApiServiceFactory.create(retrofitModuleParam, apiRetrofitProvider));

    // Each repository wraps its matching API service; the article and events repositories also
    // take the context, and the download repository takes no inputs.
    this.articleRepositoryProvider = DoubleCheck.provider(RepositoryModule_ArticleRepositoryFactory.create(repositoryModuleParam, contextProvider, articleApiServiceProvider));

    this.hubRepositoryProvider = DoubleCheck.provider(RepositoryModule_HubRepositoryFactory.create(repositoryModuleParam, hubApiServiceProvider));

    this.videosRepositoryProvider = DoubleCheck.provider(RepositoryModule_VideosRepositoryFactory.create(repositoryModuleParam, videoApiServiceProvider));

    this.downloadRepositoryProvider = DoubleCheck.provider(RepositoryModule_DownloadRepositoryFactory.create(repositoryModuleParam));

    this.locationRepositoryProvider = DoubleCheck.provider(RepositoryModule_LocationRepositoryFactory.create(repositoryModuleParam, contextProvider));

    this.eventsApiServiceProvider = DoubleCheck.provider(RetrofitModule_EventsApiServiceFactory.create(retrofitModuleParam, apiRetrofitProvider));

    this.eventsRepositoryProvider = DoubleCheck.provider(RepositoryModule_EventsRepositoryFactory.create(repositoryModuleParam, contextProvider, eventsApiServiceProvider));

    this.loggersProvider = Loggers_Factory.create(ConsoleLogger_Factory.create(), FileLogger_Factory.create());

    // Receives the unmemoized loggers provider itself rather than a Loggers value, so the
    // repository decides when to ask for one.
    this.networkRepositoryProvider = DoubleCheck.provider(RepositoryModule_NetworkRepositoryFactory.create(repositoryModuleParam, contextProvider, loggersProvider));

    // Shares the same Picasso and SettingsService instances that picasso() returns and that the
    // application receives.
    this.downloadHelperProvider = DoubleCheck.provider(ApplicationModule_DownloadHelperFactory.create(applicationModuleParam, contextProvider, picassoProvider, settingsServiceProvider));

    // The geolocation manager, tag manager and ATI need only the application module, plus the
    // context for the tag manager, and are each created once per component.
    this.geolocManagerProvider = DoubleCheck.provider(ApplicationModule_GeolocManagerFactory.create(applicationModuleParam));

    this.tagManagerProvider = DoubleCheck.provider(ApplicationModule_TagManagerFactory.create(applicationModuleParam, contextProvider));

    this.atiProvider = DoubleCheck.provider(ApplicationModule_AtiFactory.create(applicationModuleParam));

  }

  /**
   * Only entry point for field injection; TV5Application calls it right after building the
   * component.
   */
  @Override
  public void inject(TV5Application tv5Application) {
    injectTV5Application(tv5Application);
  }

  /**
   * Every accessor below reads a DoubleCheck-backed provider, so repeated calls from anywhere in
   * the app get the same instance for this component.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Picasso picasso() {
    return picassoProvider.get();
  }

  @Override
  public DateFormat articleDateFormat() {
    return articleDateFormatProvider.get();
  }

  @Override
  public DateFormat videoDateFormat() {
    return videoDateFormatProvider.get();
  }

  @Override
  public ArraySet<Integer> homeInfoFeedOtherItemsPositions() {
    return homeInfoFeedOtherItemsPositionsProvider.get();
  }

  @Override
  public boolean isTablet() {
    return isTabletProvider.get();
  }

  @Override
  public String authorisationCredentials() {
    return authorisationCredentialsProvider.get();
  }

  @Override
  public OkHttpClient hlsHttpClient() {
    return hlsOkhttpClientProvider.get();
  }

  @Override
  public ArticleApiService articleApiService() {
    return articleApiServiceProvider.get();
  }

  @Override
  public HubApiService hubApiService() {
    return hubApiServiceProvider.get();
  }

  @Override
  public VideoApiService videoApiService() {
    return videoApiServiceProvider.get();
  }

  @Override
  public ArticleRepository articleRepository() {
    return articleRepositoryProvider.get();
  }

  @Override
  public HubRepository hubRepository() {
    return hubRepositoryProvider.get();
  }

  @Override
  public VideoRepository videoRepository() {
    return videosRepositoryProvider.get();
  }

  @Override
  public DownloadRepository downloadRepository() {
    return downloadRepositoryProvider.get();
  }

  @Override
  public LocationRepository locationRepository() {
    return locationRepositoryProvider.get();
  }

  @Override
  public EventsRepository eventsRepository() {
    return eventsRepositoryProvider.get();
  }

  @Override
  public NetworkRepository networkRepository() {
    return networkRepositoryProvider.get();
  }

  @Override
  public DownloadManager downloadHelper() {
    return downloadHelperProvider.get();
  }

  @Override
  public GeoLocManager geolocManager() {
    return geolocManagerProvider.get();
  }

  @Override
  public TagManager tagManager() {
    return tagManagerProvider.get();
  }

  @Override
  public ATI ati() {
    return atiProvider.get();
  }

  @Override
  public Tv5AutoPilot tv5AutoPilot() {
    return tv5AutoPilotProvider.get();
  }

  private TV5Application injectTV5Application(TV5Application instance) {
    TV5Application_MembersInjector.injectTv5AutoPilot(instance, tv5AutoPilotProvider.get());
    TV5Application_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
    return instance;
  }

  /**
   * Collects module instances before the component is built; each setter rejects null through
   * checkNotNull and returns this for chaining.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private HttpModule httpModule;

    private RetrofitModule retrofitModule;

    private PicassoModule picassoModule;

    private DateModule dateModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    public Builder dateModule(DateModule dateModule) {
      this.dateModule = Preconditions.checkNotNull(dateModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * applicationModule is mandatory, and checkBuilderRequirement throws if it was never set.
     * Every other module falls back to a fresh no-arg instance, which is why TV5Application can
     * build the component while passing only the application module.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      if (dateModule == null) {
        this.dateModule = new DateModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerApplicationComponent(applicationModule, httpModule, retrofitModule, picassoModule, dateModule, repositoryModule);
    }
  }
}

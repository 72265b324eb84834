/*
 * Dagger module that tells the injector how to build each repository interface from its
 * implementation, passing in the Context, API services or loggers the implementation needs. Each
 * provider method is wrapped by a matching factory class in this package, which fetches the
 * arguments from providers and calls the method. None of the methods has a scope annotation, so
 * each runs again on every request and each injection point receives a fresh repository instance.
 */
package com.tv5.afrique.repository;

import android.content.Context;

import com.tv5.afrique.helper.logger.Loggers;
import com.tv5.afrique.http.api.ArticleApiService;
import com.tv5.afrique.http.api.EventsApiService;
import com.tv5.afrique.http.api.HubApiService;
import com.tv5.afrique.http.api.VideoApiService;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.article.ArticleRepositoryImpl;
import com.tv5.afrique.repository.download.DownloadRepository;
import com.tv5.afrique.repository.download.DownloadRepositoryImpl;
import com.tv5.afrique.repository.event.EventsRepository;
import com.tv5.afrique.repository.event.EventsRepositoryImpl;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.hub.HubRepositoryImpl;
import com.tv5.afrique.repository.location.LocationRepository;
import com.tv5.afrique.repository.location.LocationRepositoryImpl;
import com.tv5.afrique.repository.network.NetworkRepository;
import com.tv5.afrique.repository.network.NetworkRepositoryImpl;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.repository.video.VideoRepositoryImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Lists this class's provider methods to Dagger, which calls them through the per-method factory
 * classes below.
 */
@Module
public class RepositoryModule {

    @Provides
    public ArticleRepository articleRepository(Context context, ArticleApiService service) {
        return new ArticleRepositoryImpl(context, service);
    }

    /**
     * Package-private methods like this one can still be reached because the factories that call
     * them live in the same package.
     */
    @Provides
    DownloadRepository downloadRepository() {
        return new DownloadRepositoryImpl();
    }

    @Provides
    public HubRepository hubRepository(HubApiService service) {
        return new HubRepositoryImpl(service);
    }

    @Provides
    public LocationRepository locationRepository(Context context) {
        return new LocationRepositoryImpl(context);
    }
    
    @Provides
    public EventsRepository eventsRepository(Context context, EventsApiService service) {
        return new EventsRepositoryImpl(context, service);
    }

    @Provides
    VideoRepository videosRepository(VideoApiService service) {
        return new VideoRepositoryImpl(service);
    }

    /**
     * Combines the Context with the Loggers dependency.
     */
    @Provides
    NetworkRepository networkRepository(Context context, Loggers loggers) {
        return new NetworkRepositoryImpl(context, loggers);
    }

}

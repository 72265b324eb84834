/*
 * Declares the application-wide dependency graph. Dagger builds an implementation of this
 * interface from the six listed modules, and each no-argument method hands out one object that
 * those modules provide. Classes that are not injected directly fetch their dependencies through
 * these accessors, while inject fills the annotated members of the application object. Neither the
 * component nor its methods carry a scope annotation here, so repeated calls give whatever the
 * providing module's binding gives; for ApplicationModule that is a new object on every call.
 */
package com.tv5.afrique.root;

import android.content.Context;

import androidx.collection.ArraySet;

import com.tv5.afrique.helper.Tv5AutoPilot;
import com.tv5.afrique.http.HttpModule;
import com.tv5.afrique.http.RetrofitModule;
import com.tv5.afrique.http.api.ArticleApiService;
import com.tv5.afrique.http.api.HubApiService;
import com.tv5.afrique.http.api.VideoApiService;
import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.repository.RepositoryModule;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.download.DownloadRepository;
import com.tv5.afrique.repository.event.EventsRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.location.LocationRepository;
import com.tv5.afrique.repository.network.NetworkRepository;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.root.dagger.HlsOkHttpClientQualifier;

import dagger.Component;

import java.text.DateFormat;

import okhttp3.OkHttpClient;

@Component(modules = {
        ApplicationModule.class,
        HttpModule.class,
        RetrofitModule.class,
        PicassoModule.class,
        DateModule.class,
        RepositoryModule.class
})
public interface ApplicationComponent {

    boolean isTablet();

    Context context();

    // The qualifier picks the OkHttpClient bound with the same annotation, so it never resolves to
    // an unqualified client binding.
    @HlsOkHttpClientQualifier
    OkHttpClient hlsHttpClient();

    String authorisationCredentials();

    VideoApiService videoApiService();

    HubApiService hubApiService();

    ArticleApiService articleApiService();

    GeoLocManager geolocManager();

    DateFormat videoDateFormat();

    DateFormat articleDateFormat();

    ArraySet<Integer> homeInfoFeedOtherItemsPositions();

    VideoRepository videoRepository();

    ArticleRepository articleRepository();

    HubRepository hubRepository();

    LocationRepository locationRepository();

    EventsRepository eventsRepository();

    public ATI ati();

    DownloadRepository downloadRepository();

    Picasso picasso();

    DownloadManager downloadHelper();

    NetworkRepository networkRepository();

    Tv5AutoPilot tv5AutoPilot();

    TagManager tagManager();

    // Populates the application's injectable members; the application must call it before reading
    // any of them.
    void inject(TV5Application app);
}

/*
 * Dagger module that builds three OkHttp clients, each with its own disk cache under the app cache
 * directory: an unqualified API client that adds the _format query parameter, an HLS client and a
 * client marked @PicassoQualifier. Unqualified File, Cache and String bindings feed the API
 * client. Qualified bindings keep the HLS and Picasso caches in their own directories. It also
 * provides the Basic credentials string and the Retrofit Gson converter factory.
 */
package com.tv5.afrique.http;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tv5.afrique.R;
import com.tv5.afrique.http.model.MediaResponse;
import com.tv5.afrique.root.dagger.HlsOkHttpClientQualifier;
import com.tv5.afrique.root.dagger.PicassoQualifier;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;

@Module
public class HttpModule {
    /**
     * Sizes are in decimal bytes: 10,000,000 for the API and Picasso caches and 1,000,000 for HLS.
     */
    private static final int HTTP_CACHE_SIZE = 10 * 1000 * 1000;
    private static final int HLS_CACHE_SIZE = 1000 * 1000;
    private static final int PICASSO_CACHE_SIZE = 10 * 1000 * 1000;
    /**
     * The three directory names differ, so no two Cache instances share a directory.
     */
    private static final String HTTP_CACHE_NAME = "tv5_monde_afrique_http_cache";
    private static final String HLS_CACHE_NAME = "tv5_monde_afrique_hls_cache";
    private static final String PICASSO_CACHE_NAME = "tv5_monde_afrique_picasso_cache";

    @Provides
    public File retrofitCacheFile(@NonNull Context context) {
        return new File(context.getCacheDir(), HTTP_CACHE_NAME);
    }

    @Provides
    public Cache retrofitCache(@NonNull File cacheFile) {
        return new Cache(cacheFile, HTTP_CACHE_SIZE);
    }

    @Provides
    public String authorisationCredentials(@NonNull Context context) {
        // Credentials.basic joins login and password with a colon, Base64-encodes the pair and
        // puts "Basic " in front, which gives a ready Authorization header value. It is bound as a
        // plain, unqualified String.
        return Credentials.basic(context.getString(R.string.auth_login),
                context.getString(R.string.auth_password));
    }

    @Provides
    public OkHttpClient retrofitOkHttpClient(@NonNull final Context context,
                                             @NonNull final String authorisationCredentials,
                                             @NonNull Cache cache) {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                // addQueryParameter appends rather than replaces. A URL such as /videos?page=2
                // becomes /videos?page=2&_format= followed by the api_format resource value, and a
                // URL that already has _format ends up with two.
                HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                        .addQueryParameter(ApiQueryParameter.FORMAT.getQueryParameter(),
                                context.getString(R.string.api_format))
                        .build();

                final Request modifiedRequest = buildRequest(originalRequest, modifiedUrl, authorisationCredentials);

                return chain.proceed(modifiedRequest);
            }
        };

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // The rewriting interceptor comes before the logging one, so logging would see the
        // rewritten request; at level NONE it prints nothing. All three timeouts are 60 seconds,
        // and redirects are followed, including between http and https.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(logging)
                .cache(cache)
                .followRedirects(true)
                .followSslRedirects(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    public Converter.Factory gsonConverterFactory() {
        // The custom adapter is registered only for the exact type List<MediaResponse>; other
        // types get Gson's default handling.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<List<MediaResponse>>(){}.getType(),
                        new MediaResponseTypeAdapter());
        return CustomGsonConverterFactory.create(gsonBuilder.create());
    }

    @Provides
    @HlsOkHttpClientQualifier
    public File hlsCacheFile(@NonNull Context context) {
        return new File(context.getCacheDir(), HLS_CACHE_NAME);
    }

    @Provides
    @HlsOkHttpClientQualifier
    public Cache hlsCache(@NonNull @HlsOkHttpClientQualifier File cacheFile) {
        return new Cache(cacheFile, HLS_CACHE_SIZE);
    }

    @Provides
    @HlsOkHttpClientQualifier
    public OkHttpClient hlsOkhttpClient(@NonNull @HlsOkHttpClientQualifier Cache cache) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Same settings as the API client but without the rewriting interceptor, so HLS requests
        // keep their URLs as given.
        return new OkHttpClient.Builder()
                .addInterceptor(logging)
                .cache(cache)
                .followRedirects(true)
                .followSslRedirects(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @PicassoQualifier
    public File picassoCacheFile(@NonNull Context context) {
        return new File(context.getCacheDir(), PICASSO_CACHE_NAME);
    }

    @Provides
    @PicassoQualifier
    public Cache picassoCache(@NonNull @PicassoQualifier File cacheFile) {
        return new Cache(cacheFile, PICASSO_CACHE_SIZE);
    }

    @Provides
    @PicassoQualifier
    public OkHttpClient picassoOkHttpClient(@NonNull final String authorisationCredentials,
                                                     @NonNull @PicassoQualifier Cache cache) {
        // Only the cache and one interceptor are set here; timeouts and redirect handling keep the
        // OkHttp builder defaults.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().cache(cache);

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // The URL is rebuilt unchanged, so the request goes through buildRequest with its
                // original address.
                HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                        .build();

                Request modifiedRequest = buildRequest(originalRequest, modifiedUrl, authorisationCredentials);

                return chain.proceed(modifiedRequest);
            }
        };
        okHttpClient.addInterceptor(interceptor);

        return okHttpClient.build();
    }

    /**
     * Copies the request with the given URL and keeps its method, headers and body.
     */
    private Request buildRequest(Request request, HttpUrl url, String authKey) {
        // authKey is currently not added to the request
        return request.newBuilder()
                .url(url)
                .build();
    }

}

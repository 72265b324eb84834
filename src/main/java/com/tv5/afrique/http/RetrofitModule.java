/*
 * Builds the Retrofit instance for the API and the four service interfaces created from it.
 * apiRetrofit combines a base URL read from string resources, an injected OkHttpClient and an
 * injected converter factory, and adds RxJava2 call support. Each service provider then takes that
 * Retrofit and asks it for an implementation of one interface, so every service uses the same
 * client and converters.
 */
package com.tv5.afrique.http;

import android.content.Context;

import com.tv5.afrique.R;
import com.tv5.afrique.http.api.ArticleApiService;
import com.tv5.afrique.http.api.EventsApiService;
import com.tv5.afrique.http.api.HubApiService;
import com.tv5.afrique.http.api.VideoApiService;

import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@dagger.Module
public class RetrofitModule {

  @Provides
  public Retrofit apiRetrofit(Context context,
                              OkHttpClient client,
                              Converter.Factory converterFactory) {
    // Retrofit.Builder rejects a base URL that does not end with '/', so the api_base_url resource
    // must end with a slash.
    return new Retrofit.Builder()
        .baseUrl(context.getString(R.string.api_base_url))
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(converterFactory)
        .build();
  }

  @Provides
  public ArticleApiService articleApiService(Retrofit retrofit) {
    // Retrofit.create returns a proxy that turns each interface method's annotations into HTTP
    // requests.
    return retrofit.create(ArticleApiService.class);
  }

  @Provides
  public HubApiService hubApiService(Retrofit retrofit) {
    return retrofit.create(HubApiService.class);
  }

  @Provides
  public VideoApiService videoApiService(Retrofit retrofit) {
    return retrofit.create(VideoApiService.class);
  }

  @Provides
  public EventsApiService eventsApiService(Retrofit retrofit) {
    return retrofit.create(EventsApiService.class);
  }
}

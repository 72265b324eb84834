package com.tv5.afrique.root;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.tv5.afrique.root.dagger.PicassoQualifier;

import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Builds the app's Picasso wrapper, downloading images through the Picasso OkHttpClient of
 * HttpModule and so through its disk cache.
 */
@dagger.Module
public class PicassoModule {

  @Provides
  OkHttp3Downloader okHttp3Downloader(@PicassoQualifier OkHttpClient client) {
    return new OkHttp3Downloader(client);
  }

  @Provides
  Picasso picasso(Context context, OkHttp3Downloader downloader) {
    return new Picasso(new com.squareup.picasso.Picasso.Builder(context)
        .downloader(downloader)
        .build());
  }
}

package com.tv5.afrique.root.dagger;

import javax.inject.Qualifier;

/**
 * Identifies an {@link okhttp3.OkHttpClient} instance dedicated to HLS streaming.
 */
@Qualifier
public @interface HlsOkHttpClientQualifier {}

/*
 * Dagger module that supplies a new Gson instance each time one is requested.
 */
package com.tv5.afrique.ui.faq;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public class FaqModule {

    @Provides
    public Gson gson() {
        return new Gson();
    }
}

/*
 * Factory that exposes FaqModule's Gson provision. Both get and the static gson method call the
 * module each time, so no instance is cached.
 */
package com.tv5.afrique.ui.faq;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaqModule_GsonFactory implements Factory<Gson> {
    private final FaqModule module;

    public FaqModule_GsonFactory(FaqModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return gson(module);
    }

    public static FaqModule_GsonFactory create(FaqModule module) {
        return new FaqModule_GsonFactory(module);
    }

    /**
     * Proxies {@link FaqModule#gson()}.
     */
    public static Gson gson(FaqModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.gson());
    }
}

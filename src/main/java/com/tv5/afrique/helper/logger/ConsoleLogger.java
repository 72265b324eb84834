package com.tv5.afrique.helper.logger;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * Logger that accepts every call and discards it; setup and log do nothing.
 */
public class ConsoleLogger extends BaseLogger {

    @Inject
    public ConsoleLogger() {}

    @Override
    public void setup() {
        //Nothing to do here
    }

    @Override
    public void log(@NonNull Module module, @NonNull String message) {
        // Nothing to do here
    }

}

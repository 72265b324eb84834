/*
 * Contract for log sinks: setup prepares a sink, and log writes a message tagged with a Module.
 */
package com.tv5.afrique.helper.logger;

import androidx.annotation.NonNull;

public interface Logger {
    enum Module {
        APPLICATION, MOBILE_NETWORK
    }

    void setup();

    void log(@NonNull Module module, @NonNull String message);
}

/*
 * Groups the console and file sinks and calls setup on both while constructing. It sends each
 * message to the loggers the caller passes, in list order, and an empty list logs nothing.
 */
package com.tv5.afrique.helper.logger;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class Loggers {
    public ConsoleLogger console;
    public FileLogger file;

    @Inject
    public Loggers(ConsoleLogger console, FileLogger file) {
        this.console = console;
        this.file = file;
        this.setup(this.all());
    }

    public List<Logger> all() {
        // Returns a fixed-size list, console first, then file; adding to it throws
        // UnsupportedOperationException.
        return Arrays.asList(this.console, this.file);
    }

    public void log(@NonNull List<Logger> loggers,
                    @NonNull Logger.Module module,
                    @NonNull String message) {
        for (Logger logger : loggers) {
            logger.log(module, message);
        }
    }

    private void setup(@NonNull List<Logger> loggers) {
        for (Logger logger : loggers) {
            logger.setup();
        }
    }
}

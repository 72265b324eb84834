/*
 * Logger sink that holds a folder under the shared external Downloads directory and a log file
 * path inside that folder, both computed when the object is built.
 */
package com.tv5.afrique.helper.logger;

import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;

import javax.inject.Inject;

public class FileLogger extends BaseLogger {

    private String folderPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).toString()
            + "/tv5mondeafrique/";
    /**
     * Relies on folderPath being set first; field initialisers run in declaration order.
     */
    private String logFilePath = this.folderPath + "tv5mondeafrique_logs.txt";
    private File logFile;

    @Inject
    public FileLogger() {
    }

    @Override
    public void setup() {
        // Nothing to do here
    }

    @Override
    public void log(@NonNull Module module, @NonNull String message) {
        // Nothing to do here
    }

}

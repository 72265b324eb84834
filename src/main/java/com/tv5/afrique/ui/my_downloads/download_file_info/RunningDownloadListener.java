/*
 * Callbacks for a running download: start, progress in percent and bytes with speed, a pause with
 * a delay, completion, and errors carrying an isMemoryError flag.
 */
package com.tv5.afrique.ui.my_downloads.download_file_info;

import com.tv5.afrique.model.Download;

public interface RunningDownloadListener {

    void onDownloadCompleted(Download download);
    void onDownloadError(Download download, boolean isMemoryError);
    void onPause(Download download, int delay);
    void onDownloadStarted(Download download);
    void onProgressUpdate(Download download,
                          int soFarPercent,
                          int soFarBytes,
                          int totalBytes,
                          int speedInBytePerSecond);
}

/*
 * Serves as the single entry point for download work. The constructor builds one path manager,
 * hands that same instance to the file manager, and also builds a token manager. Each public
 * method forwards to one of these three unchanged. The path names callers ask for therefore match
 * the paths the file manager writes to. To download a video, a caller passes a token, such as one
 * from generateAkamaiToken, with the video and the chosen file to downloadFile, where
 * FileUrl.getUrl receives it to build the address fetched.
 */
package com.tv5.afrique.http.download;

import android.content.Context;

import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.FileUrl;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.exception.DownloadException;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.my_downloads.download_file_info.RunningDownloadListener;

public class DownloadManager {

    private DownloadPathManager mDownloadPathManager;
    private DownloadFileManager mDownloadFileManager;
    private DownloadTokenManager mDownloadTokenManager;

    /**
     * displayLogs turns on debug logging in the helpers. Each helper keeps the given context for
     * resources and storage paths for as long as this object lives.
     */
    public DownloadManager(Context context, Picasso picasso, SettingsService settingsService, boolean displayLogs) {
        mDownloadPathManager = new DownloadPathManager(context, displayLogs);
        mDownloadFileManager = new DownloadFileManager(context, picasso, displayLogs, mDownloadPathManager, settingsService);
        mDownloadTokenManager = new DownloadTokenManager(context);
    }

    // -----------------------------------------
    //      Path manager methods
    // -----------------------------------------

    public String createFullFilePath(Video video, FileUrl file) throws DownloadException {
        // The result is files dir, then the downloads folder, then a slash, the file name, a dot
        // and the extension; see createFileName and getFileType for the parts.
        return mDownloadPathManager.createFullFilePath(video, file);
    }

    public String createFileName(Video video) throws DownloadException {
        return mDownloadPathManager.createFileName(video);
    }

    public String getFileType(String urlString) throws DownloadException {
        return mDownloadPathManager.getFileType(urlString);
    }

    public String getDownloadPath() throws DownloadException {
        return mDownloadPathManager.getDownloadPath();
    }

    // -----------------------------------------
    //      File manager methods
    // -----------------------------------------
    public int getFileSizeInBytes(String downloadUrl) throws DownloadException {
        // Opens a network connection, so it must run off the Android main thread.
        return mDownloadFileManager.getFileSizeInBytes(downloadUrl);
    }

    public String getUserReadableSpeed(int speedInBytes) {
        return mDownloadFileManager.getUserReadableSpeed(speedInBytes);
    }

    public String getRemainingTimeDependingOnSpeed(int downloadedBytes, int totalBytes, int speed) {
        return mDownloadFileManager.getRemainingTimeDependingOnSpeed(downloadedBytes, totalBytes, speed);
    }

    public boolean deleteFile(String fileLocalUrl) throws DownloadException {
        return mDownloadFileManager.deleteFile(fileLocalUrl);
    }

    public boolean deleteDownload(Download download) throws DownloadException {
        // Deletes the file, the downloader's task data and the database record, in that order.
        return mDownloadFileManager.deleteDownload(download);
    }

    public Download downloadFile(RunningDownloadListener runningDownloadListener, String akamaiToken, Video video, FileUrl file) throws DownloadException {
        // Throws DownloadException if the local path cannot be built. Otherwise the transfer
        // starts, and the returned Download is saved later, once its image is fetched or fails.
        return mDownloadFileManager.downloadFile(runningDownloadListener, akamaiToken, video, file);
    }

    public Download downloadFile(Download download) {
        // Starts an existing Download with no UI listener; the attached listener still keeps its
        // saved flags up to date.
        return mDownloadFileManager.downloadFile(download);
    }


    public Download downloadFile(RunningDownloadListener runningDownloadListener, Download download) {
        return mDownloadFileManager.downloadFile(runningDownloadListener, download);
    }

    public void recreateDownload(Download download) {
        mDownloadFileManager.recreateDownload(download);
    }

    // -----------------------------------------
    //      Token manager methods
    // -----------------------------------------
    public String generateAkamaiToken() {
        // Each call builds a new token from the current clock, so the token reflects the time of
        // this call and not of any earlier download.
        return mDownloadTokenManager.generateAkamaiToken();
    }
}

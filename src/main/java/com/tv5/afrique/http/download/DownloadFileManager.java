/*
 * Does the file-level work behind downloads. It reads a remote file's size, formats speed and
 * remaining time for display, starts or restarts background transfers through FileDownloader, and
 * deletes files and their records. Starting a transfer attaches a listener that keeps the Download
 * record's paused, error and done flags in step with the transfer, then fetches the download's
 * image so it can be stored in the record. saveImage is what saves the Download, either at once or
 * later from the image callback, so callers of downloadFile must not assume the record exists when
 * the method returns.
 */
package com.tv5.afrique.http.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.raizlabs.android.dbflow.data.Blob;
import com.squareup.picasso.Target;
import com.tv5.afrique.R;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.FileUrl;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.DownloadExceptionType;
import com.tv5.afrique.model.exception.DownloadException;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.my_downloads.download_file_info.RunningDownloadListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Package-private; DownloadManager creates it and calls it on behalf of the rest of the app.
 */
class DownloadFileManager {

    /** Image loads under way: Picasso keeps its targets only weakly, so they are held until called back. */
    private static final Set<Target> sImageTargets = new HashSet<>();

    private Context mContext;
    private boolean mDisplayLogs;
    private Picasso mPicasso;
    private DownloadPathManager mDownloadPathManager;
    /**
     * Read each time a transfer starts, for the Wi-Fi-only preference, so a changed setting
     * applies only to transfers started afterwards.
     */
    private SettingsService mSettingsService;

    public DownloadFileManager(Context context, Picasso picasso, boolean displayLogs, DownloadPathManager downloadPathManager, SettingsService settingsService) {
        mContext = context;
        mPicasso = picasso;
        mDisplayLogs = displayLogs;
        mDownloadPathManager = downloadPathManager;
        mSettingsService = settingsService;
    }

    /**
     * Opens a connection only to read Content-Length. getContentLength returns -1 when the length
     * is unknown or larger than an int can hold, and that value is passed back unchanged. Any
     * failure, including a malformed URL, becomes FILE_SIZE_NOT_GATHERED, and the connection is
     * closed in every case.
     */
    public int getFileSizeInBytes(String downloadUrl) throws DownloadException {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            int size = connection.getContentLength();

            return size;
        } catch (Exception e) {
            throw new DownloadException(DownloadExceptionType.FILE_SIZE_NOT_GATHERED, e);
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * Picks the unit by how many times 1024 fits. For 1536 B/s, the log base 1024 is about 1.06,
     * so the index is 1 and the text is 1.5 KB/s. Because the argument is an int, the index never
     * goes past 3. Zero and negative speeds return early, where the logarithm would be undefined.
     * DecimalFormat uses the default locale's separators.
     */
    public String getUserReadableSpeed(int speedInBytes) {
        if (speedInBytes <= 0) {
            return "0 B/s";
        }

        String[] units = new String[]{"B/s", "KB/s", "MB/s", "GB/s", "TB/s"};
        int digitGroups = (int) (Math.log10(speedInBytes) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(speedInBytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Divides the bytes still to fetch by the speed, then splits the seconds into days, hours,
     * minutes and seconds, leaving out leading units that are zero. For example, 10,000,000 bytes
     * left at 1,000 per second gives 10,000 s. That is 166 minutes, or 2 hours 46 minutes 40
     * seconds, printed as 02, 46 and 40 with the localized unit strings. The result is in seconds
     * only when speed is in bytes per second.
     */
    public String getRemainingTimeDependingOnSpeed(int downloadedBytes, int totalBytes, int speed) {
        String day = mContext.getString(R.string.common_day_unit);
        String hour = mContext.getString(R.string.common_hour_unit);
        String minute = mContext.getString(R.string.common_minute_unit);
        String second = mContext.getString(R.string.common_second_unit);

        // Casting to int drops any partial second left over.
        int remainingInSeconds = (int) ((double) (totalBytes - downloadedBytes) / speed);
        int seconds = remainingInSeconds % 60;
        int minutes = remainingInSeconds / 60;

        if (minutes >= 60) {
            int hours = minutes / 60;
            minutes = minutes % 60;
            if (hours >= 24) {
                int days = hours / 24;
                hours = hours % 24;
                // return days + " days 08 hours 50 minutes 20 seconds"
                return String.format(Locale.getDefault(), "%d %s %02d %s %02d %s %02d %s", days, day, hours, hour, minutes, minute, seconds, second);
            }

            // return 10 hours 50 minutes 20 seconds
            return String.format(Locale.getDefault(), "%02d %s %02d %s %02d %s", hours, hour, minutes, minute, seconds, second);
        } else if (minutes > 0) {
            // return 20 minutes 20 seconds
            return String.format(Locale.getDefault(), "%02d %s %02d %s", minutes, minute, seconds, second);
        } else {
            // return 20 seconds
            return String.format(Locale.getDefault(), "%02d %s", seconds, second);
        }
    }

    /**
     * Returns true only if the file existed and File.delete succeeded. A missing file gives false
     * rather than an exception. Exceptions, such as from a null path, become FILE_NOT_DELETED.
     */
    public boolean deleteFile(String fileLocalUrl) throws DownloadException {
        try {
            File file = new File(fileLocalUrl);
            if (file.exists()) {
                boolean deleteResult = file.delete();

                return deleteResult;
            }

            // No file to delete, return false
            return false;
        } catch (Exception e) {
            throw new DownloadException(DownloadExceptionType.FILE_NOT_DELETED, e);
        }
    }

    /**
     * Removes the local file first, then has FileDownloader clear its task data for this id and
     * path, and finally deletes the database record, whose result is returned. The deleteFile
     * result is ignored, so a file that is already gone does not stop the record from being
     * removed. Any exception aborts the remaining steps and is rethrown as FILE_NOT_DELETED.
     */
    public boolean deleteDownload(Download download) throws DownloadException {
        try {
            final int downloadId = download.getDownloadId();
            deleteFile(download.getFileLocalUrl());
            FileDownloader.getImpl().clear(downloadId, download.getFileLocalUrl());
            return download.delete();
        } catch (Exception e) {
            throw new DownloadException(DownloadExceptionType.FILE_NOT_DELETED, e);
        }
    }

    /**
     * Builds the local path from the video and the chosen file, and turns the video into a
     * Download carrying the size, duration, that path and the token-bearing URL. It then starts
     * the transfer. A path error surfaces as a DownloadException before anything starts.
     */
    public Download downloadFile(RunningDownloadListener runningDownloadListener, String akamaiToken, Video video, FileUrl fileUrl) throws DownloadException {
        String localFile = mDownloadPathManager.createFullFilePath(video, fileUrl);
        final Download download = video.toDownload(fileUrl.getSize(), video.getDuration(), localFile, fileUrl.getUrl(akamaiToken));
        downloadFile(runningDownloadListener, download);

        return download;
    }

    public Download downloadFile(Download download) {
        return downloadFile(null, download);
    }

    /**
     * Creates a task that writes to the Download's local path, attaches a listener with or without
     * a UI callback, applies the Wi-Fi-only setting and starts it. The id returned by start is put
     * on the Download before saveImage saves it, so the stored record carries the id of its task.
     */
    public Download downloadFile(RunningDownloadListener runningDownloadListener, Download download) {
        BaseDownloadTask newDownload = FileDownloader.getImpl().create(download.getDownloadUrl()).setPath(download.getFileLocalUrl());
        if (runningDownloadListener != null)
            newDownload.setListener(new TV5FileDownloadListener(download, runningDownloadListener));
        else
            newDownload.setListener(new TV5FileDownloadListener(download, null));

        // Tell it to start only if the device has a Wifi connection
        newDownload.setWifiRequired(mSettingsService.getDownloadOnlyWifi());
        download.setDownloadId(newDownload.start());
        saveImage(download);
        return download;
    }

    /**
     * Rebuilds and starts a task for an existing Download and passes its saved paused flag, so the
     * listener pauses the transfer again at its first progress callback. No UI listener is
     * attached, the Download is not saved here, and the id returned by start is not kept.
     */
    public void recreateDownload(Download download) {
        // Tell it to start only if the device has a Wifi connection
        FileDownloader.getImpl().create(download.getDownloadUrl()).setPath(download.getFileLocalUrl())
                .setListener(new TV5FileDownloadListener(download, null, download.isDownloadPaused()))
                .setWifiRequired(mSettingsService.getDownloadOnlyWifi())
                .start();
    }

    /**
     * Loads the image and stores it on the Download as a PNG blob, then saves the record. If the
     * load fails, the record is still saved, without an image. With a null or empty image URL, the
     * record is saved at once.
     */
    public void saveImage(final Download download) {
        if (!TextUtils.isEmpty(download.getImageUrl())) {
            Target target = new Target() {

                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
                            // Removed first in both callbacks, so the target can be collected once
                            // the load ends, whatever happens afterwards.
                            sImageTargets.remove(this);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            byte[] byteArray = stream.toByteArray();
                            download.setOfflineImage(new Blob(byteArray));
                            download.save();
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            sImageTargets.remove(this);
                            download.save();
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    };
            sImageTargets.add(target);
            mPicasso.load(download.getImageUrl(), false).into(target);
        } else
            download.save();
    }
}

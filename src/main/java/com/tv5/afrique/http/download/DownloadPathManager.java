/*
 * Works out where downloaded videos live in app-private storage. The pieces are a folder under the
 * files directory, a file name made from the video id and title, and the extension of the remote
 * file. Each step wraps its own failure in a DownloadException of a distinct type, and
 * createFullFilePath joins the three.
 */
package com.tv5.afrique.http.download;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.tv5.afrique.R;
import com.tv5.afrique.model.FileUrl;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.DownloadExceptionType;
import com.tv5.afrique.model.exception.DownloadException;

public class DownloadPathManager {

    private boolean mDisplayLogs;
    private Context mContext;

    public DownloadPathManager(Context context, boolean displayLogs) {
        mContext = context;
        mDisplayLogs = displayLogs;
    }

    public String createFullFilePath(Video video, FileUrl file) throws DownloadException {
        try {
            // The folder string is appended straight after the files directory, while a slash is
            // put before the name and a dot before the extension.
            String path = getDownloadPath() + "/" + createFileName(video) + "." + getFileType(file.getUrl());

            if (mDisplayLogs)
                Log.d("DownloadManager", "Full file path created : " + path);

            return path;
        } catch (DownloadException e) {
            throw e;
        } catch (Exception e) {
            throw new DownloadException(DownloadExceptionType.UNKNOWN_DOWNLOAD_EXCEPTION, e);
        }
    }

    public String createFileName(Video video) throws DownloadException {
        try {
            // For id 42 and title Le Journal: Edition!, spaces become underscores and the text is
            // lowercased with the default locale, giving 42_le_journal:_edition!. Each of \ / : *
            // ? " < > | ' ! is then replaced, giving 42_le_journal__edition_.
            String result = (video.getId() + "_" + video.getTitle().replace(" ", "_").toLowerCase()).replaceAll("[\\\\/:*?\"<>|'!]", "_");
            // Only one trailing underscore is removed, so the example ends as
            // 42_le_journal__edition. A null title throws and is reported as
            // FILE_NAME_NOT_CREATED.
            if (result.endsWith("_"))
                result = result.substring(0, result.length() - 1);

            if (mDisplayLogs)
                Log.d("DownloadManager", "File name created : " + result);

            return result;
        } catch (Exception e) {
            throw new DownloadException(DownloadExceptionType.FILE_NAME_NOT_CREATED, e);
        }
    }

    public String getFileType(String urlString) throws DownloadException {
        try {
            // Takes the text after the last dot of the last path segment, ignoring any query
            // string, so a path ending in /videos/clip.mp4 gives mp4. A segment with no dot is
            // returned whole. A URL with no path segment throws and is reported as
            // FILE_TYPE_NOT_FOUND.
            String[] segments = Uri.parse(urlString).getLastPathSegment().split("\\.");
            String fileType = segments[segments.length - 1];

            if (mDisplayLogs)
                Log.d("DownloadManager", "File type retrieved : " + urlString + " => " + fileType);

            return fileType;
        } catch (Exception e) {
            throw new DownloadException(DownloadExceptionType.FILE_TYPE_NOT_FOUND, e);
        }
    }

    public String getDownloadPath() throws DownloadException {
        try {
            // No separator is added here, so the folder resource string supplies its own leading
            // slash if one is needed.
            String path = mContext.getFilesDir().getAbsolutePath() + mContext.getString(R.string.downloads_folder);

            if (mDisplayLogs)
                Log.d("DownloadManager", "Download path retrieved : " + path);

            return path;
        } catch (Exception e) {
            throw new DownloadException(DownloadExceptionType.FILE_PATH_NOT_CREATED, e);
        }
    }
}

/*
 * Wraps a video repository, a settings service, a storage service and a download manager behind
 * the download-info model contract. getVideo turns the repository's response into a Video.
 * getFileSizes asks the download manager for each file's byte size and writes it into the caller's
 * FileUrl objects, which hasEnoughSpace later reads when comparing against free storage. The token
 * that getFileSizes and downloadFile expect comes from the download manager's token generator, so
 * a caller obtains it first and passes the same value to both.
 */
package com.tv5.afrique.ui.my_downloads.download_file_info;

import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.http.model.VideoResponse;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.FileUrl;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.exception.DownloadException;
import com.tv5.afrique.model.service.AvailableStorageService;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.video.VideoRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DownloadFileInfoModel implements DownloadFileInfoMVP.Model {

    private DownloadManager mDownloadManager;
    private AvailableStorageService mAvailableStorageService;
    private SettingsService mSettingsService;
    private VideoRepository mVideoRepository;

    /**
     * Constructor
     * @param downloadManager Download Manager service
     * @param videoRepository Video repository
     * @param settingsService settings service
     * @param availableStorageService available storage service
     */
    public DownloadFileInfoModel(DownloadManager downloadManager, VideoRepository videoRepository,
                                 SettingsService settingsService, AvailableStorageService availableStorageService) {
        mDownloadManager = downloadManager;
        mVideoRepository = videoRepository;
        mSettingsService = settingsService;
        mAvailableStorageService = availableStorageService;
    }

    @Override
    public Single<Video> getVideo(String videoId) {
        // Returned lazily: nothing is fetched until subscription, and a failure in the repository
        // or in toVideo reaches the subscriber's error callback.
        return mVideoRepository.getVideoResponse(videoId).map(new Function<VideoResponse, Video>() {
            @Override
            public Video apply(VideoResponse videoResponse) throws Exception {
                return videoResponse.toVideo();
            }
        });
    }

    @Override
    public boolean isWiFiOnlyParameterEnabled() {
        return mSettingsService.getDownloadOnlyWifi();
    }

    @Override
    public String generateAkamaiToken() {
        return mDownloadManager.generateAkamaiToken();
    }

    @Override
    public Single<List<FileUrl>> getFileSizes(final String akamaiToken, final List<FileUrl> fileUrls) {

        // One Single per file; zip subscribes them in order, and since fromCallable runs its body
        // at subscription, the blocking size lookups happen one after another on the subscriber's
        // thread.
        List<Single<FileUrl>> singles = new ArrayList<>();
        for (final FileUrl fileUrl : fileUrls) {

            // The lookup builds the request URL with the token, then stores the result on the
            // shared FileUrl, so the caller's objects are changed in place.
            singles.add(Single.fromCallable(new Callable<FileUrl>() {
                @Override
                public FileUrl call() throws Exception {

                    // Get file size for given url
                    int size = mDownloadManager.getFileSizeInBytes(fileUrl.getUrl(akamaiToken));
                    // Set size for given file url
                    fileUrl.setSize(size);
                    // Return file url
                    return fileUrl;
                }
            }));
        }

        // Wait until all sizes for all file urls return
        // Then return updated file urls list
        return Single.zip(singles, new Function<Object[], List<FileUrl>>() {
            // The zipped values are ignored because each callable already set the size on the
            // list's own elements; returning the original list therefore yields every file with
            // its size filled in.
            @Override
            public List<FileUrl> apply(Object[] objects) throws Exception {
                // Return file urls
                return fileUrls;
            }
        });
    }

    @Override
    public boolean hasEnoughSpace(FileUrl fileUrl) {
        // True whenever storage cannot be measured; otherwise free bytes must exceed the size
        // strictly, e.g. 500 free and a 500-byte file gives 0, so false, while a 400-byte file
        // gives 100, so true.
        return !mAvailableStorageService.canCheckAvailableStorage() ||
                mAvailableStorageService.getAvailableBytes() - fileUrl.getSize() > 0;
    }

    @Override
    public Download downloadFile(RunningDownloadListener runningDownloadListener,
                                 String akamaiToken, Video video, FileUrl fileUrl) throws DownloadException {
        return mDownloadManager.downloadFile(runningDownloadListener, akamaiToken, video, fileUrl);
    }
}

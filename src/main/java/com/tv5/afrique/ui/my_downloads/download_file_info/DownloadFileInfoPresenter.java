/*
 * Drives the download-info screen: it loads a video and file sizes asynchronously, answers Wi-Fi
 * and storage queries synchronously, and starts downloads. One token, requested from the model in
 * the constructor, is reused by the size lookups and the download. Asynchronous work runs on the
 * io scheduler and reports on the Android main thread, with its Disposables held in a two-slot
 * array that dispose cancels. setView must come before any load, check or download call, because
 * results go straight to mView.
 */
package com.tv5.afrique.ui.my_downloads.download_file_info;

import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.FileUrl;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.exception.DownloadException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DownloadFileInfoPresenter implements DownloadFileInfoMVP.Presenter {

    // Disposables ids
    private static final int DISPOSABLE_VIDEO_ID = 0;
    /**
     * These constants index mDisposables, whose length of two matches the two asynchronous loads.
     */
    private static final int DISPOSABLE_FILES_SIZES_ID = 1;

    private DownloadFileInfoMVP.Model mModel;
    private DownloadFileInfoMVP.View mView;
    private Disposable[] mDisposables;

    private String mAkamaiToken;

    /**
     * Constructor
     * @param model the model
     */
    public DownloadFileInfoPresenter(DownloadFileInfoMVP.Model model) {
        mModel = model;
        mDisposables = new Disposable[2];
        // Generate Akamai token
        mAkamaiToken = model.generateAkamaiToken();
    }


    @Override
    public void setView(DownloadFileInfoMVP.View view) {
        mView = view;
    }

    @Override
    public void loadWiFiOnlyParameter() {
        mView.updateWifiOnlyParameter(mModel.isWiFiOnlyParameterEnabled());
    }

    @Override
    public void loadVideo(String videoId) {
        // Both outcomes arrive on the main thread; any failure, from the repository or the
        // conversion, shows only the view's generic error.
        mDisposables[DISPOSABLE_VIDEO_ID] = mModel.getVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Video>() {
                    @Override
                    public void onSuccess(Video video) {
                        mView.updateVideo(video);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError();
                    }
                });
    }

    @Override
    public void loadFilesSizes(List<FileUrl> fileUrls) {
        // Get file url size
        mDisposables[DISPOSABLE_FILES_SIZES_ID] = mModel.getFileSizes(mAkamaiToken, fileUrls)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<FileUrl>>() {
                    @Override
                    public void onSuccess(List<FileUrl> fileUrls) {
                        // This is the same list passed in, its elements now carrying their byte
                        // sizes.
                        mView.updateFilesSizes(fileUrls);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError();
                    }
                });
    }

    @Override
    public void checkStorage(FileUrl fileUrl) {
        // Sizes must already be loaded, since the check reads the size stored on the FileUrl;
        // unmeasurable storage reports true.
        mView.onStorageChecked(mModel.hasEnoughSpace(fileUrl));
    }

    @Override
    public void downloadFile(RunningDownloadListener runningDownloadListener, Video video, FileUrl fileUrl) {
        try {

            // Runs on the caller's thread; a DownloadException skips both start notifications and
            // shows the view's error instead.
            Download download = mModel.downloadFile(runningDownloadListener, mAkamaiToken, video, fileUrl);
            mView.onDownloadStarted();
            // The listener is optional and is told after the view, receiving the Download the
            // manager returned.
            if (runningDownloadListener != null) {
                runningDownloadListener.onDownloadStarted(download);
            }
        } catch (DownloadException downloadException) {
            mView.onError();
        }
    }

    @Override
    public void dispose() {
        // Dispose all disposables
        if (mDisposables != null) {
            for (Disposable disposable : mDisposables) {
                // Null slots belong to loads never started; already finished or cancelled work is
                // left alone.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    @Override
    public void detachView() {
        // Only clears the view reference; pending loads are cancelled by dispose, not here.
        mView = null;
    }
}

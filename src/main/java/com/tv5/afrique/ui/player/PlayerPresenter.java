package com.tv5.afrique.ui.player;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.tv5.afrique.cast.SimpleCastSession;
import com.tv5.afrique.model.VideoQuality;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.model.service.SettingsService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * setView must come before feedPlayable, loadCurrentItemToCromecast or stopCasting, which all use
 * the view without a null check.
 */
class PlayerPresenter extends SimpleCastSession implements PlayerMVP.Presenter {

    private PlayerMVP.Model mModel;
    private SettingsService mSettingsService;
    private PlayerMVP.View mView;
    private Disposable mDisposable;

    private Playable playable; // needed when loading playable to Chromecast

    public PlayerPresenter(PlayerMVP.Model model, SettingsService settingsService) {
        mModel = model;
        mSettingsService = settingsService;
    }

    @Override
    public void feedPlayable(Playable playable) {
        // The playable is cached even when null, and a null playable then loads nothing locally.
        this.playable = playable; // cache the playable for possible casting later
        // if the current state is "casting" and we are feeding a castable channel, load it directly on Chromecast
        if(mView.isChromecasting() && playable != null && playable.getFormat().isCastable) {
            mView.hidePlayerCover();
            loadCurrentItemToCromecast();

            // nothing more to do
            return;
        }

        // Decided once so that the emptiness check and the load use the same URL variant.
        boolean useOrangeUrl = mModel.shouldUseOrangeUrl();

        // first, let's tell the view to do the loading job
        if (playable != null && !TextUtils.isEmpty(playable.getVideoUri(useOrangeUrl))) {
            String url;
            // The HLS URL is tokenized once, and that same URL feeds the quality download, the
            // player and the Auto entry.
            if (playable.getFormat() == Playable.Format.HLS_STREAMING) {
                // We need a token to access the stream
                url = mModel.buildUrlWithToken(playable.getVideoUri(useOrangeUrl));
                // Retrieve the qualities in the m3u8 file and put them into a list
                retrieveQualities(url);
            } else {
                url = playable.getVideoUri(useOrangeUrl);
            }

            MediaSource mediaSource = mModel.buildMediaSourceFromPlayable(url, playable.getFormat());
            mView.loadMediaSource(mediaSource, true);
        }

    }

    /**
     * Downloads on the io scheduler and delivers on the main thread. On error, the view is offered
     * only the Auto mode for this stream. mDisposable holds only the latest request.
     */
    private void retrieveQualities(String urlWithToken) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // The "Auto" mode (adaptive), represented by the value -1, is offered in both outcomes
        VideoQuality adaptiveQuality = new VideoQuality(-1, urlWithToken, Playable.Format.HLS_STREAMING);
        mDisposable = mModel.downloadM3u8File(urlWithToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String m3u8File) {
                        // Parse the m3u8 file to find the exposed qualities so the user can choose
                        List<VideoQuality> availableVideoQualities = mModel.parseM3u8File(m3u8File, mModel.getLastGeneratedToken());

                        // Added after sorting, so Auto is always last in the list.
                        availableVideoQualities.add(adaptiveQuality);

                        mView.updateAvailableQualities(availableVideoQualities, adaptiveQuality);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the "Auto" mode of this stream can be offered
                        List<VideoQuality> availableVideoQualities = new ArrayList<>();
                        availableVideoQualities.add(adaptiveQuality);

                        mView.updateAvailableQualities(availableVideoQualities, adaptiveQuality);
                    }
                });
    }

    /**
     * Returns a new player instance on every call.
     */
    @Override
    public SimpleExoPlayer getPlayer(Context context) {
        // first, initialize the player so that the view can attach it
        return mModel.initializePlayer(context);
    }

    @Override
    public void changeQuality(VideoQuality videoQuality) {
        // Loads from the quality's own URL and passes false where feedPlayable passes true.
        MediaSource mediaSource = mModel.buildMediaSourceFromPlayable(videoQuality.getVideoUrl(), videoQuality.getFormat());
        mView.loadMediaSource(mediaSource, false);
    }

    @Override
    public String getFreeWheelConsentString() {
        return mSettingsService.getFreewheelConsentString();
    }

    @Override
    public void setView(PlayerMVP.View view) {
        mView = view;
    }

    /**
     * Cancels only a pending quality download and leaves the player as it is.
     */
    @Override
    public void dispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * A null playable stops casting and returns to local playback. For HLS, each call makes a new
     * token, which also replaces the one getLastGeneratedToken returns.
     */
    @Override
    protected void loadCurrentItemToCromecast() {
        if(playable == null) {
            stopCasting();

            // nothing to cast
            return;
        }

        String url;
        boolean useOrangeUrl = mModel.shouldUseOrangeUrl();

        if (playable.getFormat() == Playable.Format.HLS_STREAMING) {
            // it's an HLS stream so it needs the access token
            url = mModel.buildUrlWithToken(playable.getVideoUri(useOrangeUrl));
        } else {
            // it's native so the URL should be sufficient
            url = playable.getVideoUri(useOrangeUrl);
        }

        mView.playOnChromecast(playable, url);
    }

    @Override
    protected void stopCasting() {
        mView.stopChromecast();
        mView.playLastPlayableIfAvailable();
    }
}

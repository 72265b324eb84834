/*
 * Declares, as three nested interfaces, the contract between a player view, its presenter and a
 * model. The presenter is bound to a View and also receives Cast session events; it supplies the
 * ExoPlayer, takes playables and applies quality changes. The model builds media sources, parses
 * M3U8 playlists into qualities, handles tokens and URLs, and downloads playlist text as an RxJava
 * Single. The view loads media sources, lists qualities and starts or stops Cast playback.
 */
package com.tv5.afrique.ui.player;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.tv5.afrique.model.VideoQuality;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.List;

/**
 * Contract between the PlayerFragment, PlayerPresenter and PlayerModel (model for M3U8)
 */
public class PlayerMVP {

    interface View extends BaseMVP.View {

        void loadMediaSource(MediaSource mediaSource, boolean autoplay);

        void updateAvailableQualities(List<VideoQuality> qualities, VideoQuality currentQuality);

        void hidePlayerCover();

        void playOnChromecast(Playable playable, String urlToPlay);

        void stopChromecast();

        void playLastPlayableIfAvailable();

        boolean isChromecasting();
    }

    /**
     * Also listens for CastSession events, so the presenter is told when a Cast session starts,
     * ends or resumes.
     */
    interface Presenter extends BaseMVP.Presenter<View>,
            SessionManagerListener<CastSession> {
        SimpleExoPlayer getPlayer(Context context);

        void feedPlayable(Playable playable);

        String getFreeWheelConsentString();

        void changeQuality(VideoQuality videoQuality);
    }

    interface Model {
        MediaSource buildMediaSourceFromPlayable(String urlToPlay, Playable.Format format);

        SimpleExoPlayer initializePlayer(Context context);

        List<VideoQuality> parseM3u8File(String file, String token);

        String getLastGeneratedToken();

        boolean shouldUseOrangeUrl();

        String buildUrlWithToken(String urlToPlay);

        /**
         * Some videos need to download the M3U8 url to create the playlist for player.
         */
        Single<String> downloadM3u8File(String playable);
    }
}

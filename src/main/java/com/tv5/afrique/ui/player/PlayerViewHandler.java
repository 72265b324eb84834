/*
 * Abstract contract for the player screen handler. Callers switch it between cover, player and ad
 * views, feed it quality lists and the current and next playables, and give it the initialized
 * player and configuration changes. It also receives FreeWheel ad contexts and slots to launch
 * ads. It declares only abstract methods, so all state and behaviour live in its subclasses.
 */
package com.tv5.afrique.ui.player;

import android.content.res.Configuration;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.tv5.afrique.model.VideoQuality;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;

import java.util.List;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.ISlot;

public abstract class PlayerViewHandler {

    /**
     * The screens a handler can show, passed to displayView.
     */
    public enum PlayerView {
        COVER, PLAYER, AD;
    }
    public abstract void displayView(PlayerView playerView);
    /**
     * Receives the selectable qualities together with the one to mark as chosen.
     */
    public abstract void updateVideoQualities(List<VideoQuality> videoQualities, VideoQuality defaultQuality);
    /**
     * isNewVideo tells the handler whether the playable is a different video or the same one
     * updated.
     */
    public abstract void updatePlayable(Playable playable, boolean isNewVideo);
    public abstract void updateNextPlayable(Playable nextPlayable);
    public abstract void showNextPlayablePreview(boolean show);
    public abstract void onPlayerInitialized(SimpleExoPlayer simpleExoPlayer);
    public abstract void setListener(PlayerViewHolder.Listener listener);
    public abstract void init(Configuration configuration);
    public abstract void onConfigurationChange(Configuration newConfig);
    public abstract void registerAddContext(IAdContext adContext);
    public abstract void launchAd(IAdContext videoAdContext, ISlot videoSlot, boolean validate);
}

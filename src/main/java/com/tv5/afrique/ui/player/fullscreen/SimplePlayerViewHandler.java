/*
 * Drives a single player view holder, used in every orientation and resized rather than swapped on
 * rotation. Each playback call is forwarded straight to the holder. init sets fill mode, system UI
 * and the starting 16:9 ratio, then runs onConfigurationChange once so the orientation-dependent
 * sizing is applied from the start. Each later orientation change resizes the cover, player and ad
 * views, adjusts the time bar and system UI, and passes the configuration on to the controls.
 */
package com.tv5.afrique.ui.player.fullscreen;

import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.tv5.afrique.helper.ConfigurationHelper;
import com.tv5.afrique.model.VideoQuality;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.ui.player.PlayerViewHandler;

import java.util.List;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.ISlot;

public class SimplePlayerViewHandler extends PlayerViewHandler {
    /**
     * Captured once from the holder's weak reference, at construction.
     */
    private final AppCompatActivity mActivity;
    private PlayerViewHolder mPlayerViewHolder;

    public SimplePlayerViewHandler(PlayerViewHolder playerViewHolder) {
        mPlayerViewHolder = playerViewHolder;
        mActivity = mPlayerViewHolder.mActivityReference.get();
    }

    @Override
    public void init(Configuration configuration) {
        mPlayerViewHolder.mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // Uses the activity's current configuration rather than the argument, here and in the call
        // below.
        ConfigurationHelper.handleSystemUi(mActivity.getResources().getConfiguration(), mPlayerViewHolder.mPlayerView);
        ConfigurationHelper.initPlayerRatio(mActivity, mPlayerViewHolder.mPlayerCoverHolder, 16d / 9);

        onConfigurationChange(mActivity.getResources().getConfiguration());
    }

    @Override
    public void onPlayerInitialized(SimpleExoPlayer player) {
        mPlayerViewHolder.onPlayerInitialized(player);
    }

    @Override
    public void updatePlayable(Playable playable, boolean forward) {
        mPlayerViewHolder.onPlayableLoaded(playable, forward);
    }

    @Override
    public void updateNextPlayable(Playable playable) {
        mPlayerViewHolder.updateNextPlayablePreview(playable);
    }

    @Override
    public void showNextPlayablePreview(boolean show) {
        mPlayerViewHolder.showNextPlayablePreview(show);
    }

    @Override
    public void updateVideoQualities(List<VideoQuality> qualities, VideoQuality defaultQuality) {
        mPlayerViewHolder.updateVideoQualities(qualities, defaultQuality);
    }

    @Override
    public void onConfigurationChange(Configuration configuration) {
        ConfigurationHelper.handleToolbar(configuration, mActivity);
        // The same 16/9 ratio (about 1.778, using double division) is applied to all four layers,
        // so cover, video and ad stay the same size.
        ConfigurationHelper.handlePlayerSize(configuration, mPlayerViewHolder.mPlayerCoverHolder.getPlayerView(), 16d / 9);
        ConfigurationHelper.handlePlayerSize(configuration, mPlayerViewHolder.mPlayerCoverHolder.getCover(), 16d / 9);
        ConfigurationHelper.handlePlayerSize(configuration, mPlayerViewHolder.mPlayerCoverHolder.getAdView(), 16d / 9);
        ConfigurationHelper.handlePlayerSize(configuration, mPlayerViewHolder.mPlayerCoverHolder.getAdContainer(), 16d / 9);
        ConfigurationHelper.handleTimeBarResizing(configuration, mPlayerViewHolder.mPlayerView);

        ConfigurationHelper.handleSystemUi(configuration, mPlayerViewHolder.mPlayerView);
        mPlayerViewHolder.mExtendedPlayerControls.handleConfigurationChange(configuration);
    }

    @Override
    public void setListener(PlayerViewHolder.Listener listener) {
        mPlayerViewHolder.setListener(listener);
    }

    @Override
    public void displayView(PlayerView view) {
        // The surface is visible only in the PLAYER state, so it stays hidden under the cover or
        // ad layers.
        if (view == PlayerView.PLAYER)
            mPlayerViewHolder.mPlayerView.getVideoSurfaceView().setVisibility(View.VISIBLE);
        else
            mPlayerViewHolder.mPlayerView.getVideoSurfaceView().setVisibility(View.GONE);

        mPlayerViewHolder.displayView(view);
    }

    @Override
    public void registerAddContext(IAdContext adContext) {
        adContext.setActivity(mActivity);
        // Ads render into the holder's ad view, which was sized together with the other layers.
        adContext.registerVideoDisplayBase(mPlayerViewHolder.mPlayerCoverHolder.getAdView());
    }

    @Override
    public void launchAd(IAdContext adContext, ISlot slot, boolean premiumUser) {
        slot.play();
    }
}

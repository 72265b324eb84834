/*
 * Routes player calls between two view holders, an embedded one for portrait and a full-screen one
 * for landscape, and keeps exactly one of them visible and attached to the player. init must run
 * before the other methods, because it sets mCurrentPlayer, which the single-holder calls read. On
 * each orientation change the player is moved from the old current holder to the new one. Preview,
 * quality, listener and display calls go to both holders, so the hidden one stays in sync for when
 * it is shown.
 */
package com.tv5.afrique.ui.player.fullscreen;

import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.tv5.afrique.helper.ConfigurationHelper;
import com.tv5.afrique.model.VideoQuality;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.ui.player.PlayerViewHandler;

import java.util.List;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.ISlot;

public class ComplexPlayerViewHandler extends PlayerViewHandler {
    /**
     * Taken from the embedded holder's weak reference once, at construction, and used for the
     * toolbar, system UI and ad context.
     */
    private AppCompatActivity mActivity;
    /**
     * Whichever holder updatePlayerView last returned; null until init runs.
     */
    private PlayerViewHolder mCurrentPlayer;
    private PlayerViewHolder mEmbeddedPlayer;
    private PlayerViewHolder mFullScreenPlayer;

    public ComplexPlayerViewHandler(PlayerViewHolder embeddedPlayer, PlayerViewHolder fullScreenPlayer) {
        mEmbeddedPlayer = embeddedPlayer;
        mFullScreenPlayer = fullScreenPlayer;
        mActivity = mEmbeddedPlayer.mActivityReference.get();
    }

    public void init(Configuration configuration) {
        Log.d("complex", "init: " + (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? "hor" : "ver"));
        // Picks the holder for the starting orientation and hides the other one.
        mCurrentPlayer = updatePlayerView(configuration);

        ConfigurationHelper.handleSystemUi(configuration, mCurrentPlayer.mPlayerView);

        mEmbeddedPlayer.mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        mFullScreenPlayer.mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        // Only the full-screen holder gets its extended controls enabled.
        mEmbeddedPlayer.mExtendedPlayerControls.enableViews(false);
        mFullScreenPlayer.mExtendedPlayerControls.enableViews(true);

        // 16d forces floating-point division, giving a ratio of about 1.778; the integer
        // expression 16 / 9 would give 1. Only the embedded holder's views are sized this way.
        ConfigurationHelper.resizeViewToRatio(mEmbeddedPlayer.mPlayerCoverHolder.getCover(), 16d / 9);
        ConfigurationHelper.resizeViewToRatio(mEmbeddedPlayer.mPlayerCoverHolder.getPlayerView(), 16d / 9);
        ConfigurationHelper.resizeViewToRatio(mEmbeddedPlayer.mPlayerCoverHolder.getAdView(), 16d / 9);
        ConfigurationHelper.resizeViewToRatio(mEmbeddedPlayer.mPlayerCoverHolder.getAdContainer(), 16d / 9);
    }

    /**
     * Only the current holder receives the player; the other gets it later through
     * onConfigurationChange.
     */
    public void onPlayerInitialized(SimpleExoPlayer player) {
        mCurrentPlayer.onPlayerInitialized(player);
    }

    public void updatePlayable(Playable playable, boolean forward) {
        mCurrentPlayer.onPlayableLoaded(playable, forward);
    }

    /**
     * Both holders are updated so the preview is already in place if the orientation flips.
     */
    public void updateNextPlayable(Playable playable) {
        mEmbeddedPlayer.updateNextPlayablePreview(playable);
        mFullScreenPlayer.updateNextPlayablePreview(playable);
    }

    public void showNextPlayablePreview(boolean show) {
        mEmbeddedPlayer.showNextPlayablePreview(show);
        mFullScreenPlayer.showNextPlayablePreview(show);
    }

    public void updateVideoQualities(List<VideoQuality> qualities, VideoQuality defaultQuality) {
        mEmbeddedPlayer.updateVideoQualities(qualities, defaultQuality);
        mFullScreenPlayer.updateVideoQualities(qualities, defaultQuality);
    }

    public void onConfigurationChange(Configuration configuration) {
        // The player must be read before updatePlayerView runs, because that call sets the
        // outgoing holder's player to null. For example, going from portrait to landscape reads
        // the player from the embedded view, detaches it there, shows the full-screen holder and
        // attaches the player to it.
        Player playerView = mCurrentPlayer.mPlayerView.getPlayer();
        mCurrentPlayer = updatePlayerView(configuration);
        mCurrentPlayer.mPlayerView.setPlayer(playerView);

        ConfigurationHelper.handleToolbar(configuration, mActivity);
        // System UI follows the activity's current configuration rather than the argument.
        ConfigurationHelper.handleSystemUi(mActivity.getResources().getConfiguration(), mCurrentPlayer.mPlayerView);
    }

    public void setListener(PlayerViewHolder.Listener listener) {
        if (mFullScreenPlayer != null)
            mFullScreenPlayer.setListener(listener);
        if (mEmbeddedPlayer != null)
            mEmbeddedPlayer.setListener(listener);
    }

    public void displayView(PlayerView view) {
        // The video surface is shown only for PLAYER; COVER and AD hide it on both holders before
        // each holder switches its cover layer.
        if (view == PlayerView.PLAYER) {
            mFullScreenPlayer.mPlayerView.getVideoSurfaceView().setVisibility(View.VISIBLE);
            mEmbeddedPlayer.mPlayerView.getVideoSurfaceView().setVisibility(View.VISIBLE);
        }
        else {
            mFullScreenPlayer.mPlayerView.getVideoSurfaceView().setVisibility(View.GONE);
            mEmbeddedPlayer.mPlayerView.getVideoSurfaceView().setVisibility(View.GONE);
        }
        mFullScreenPlayer.displayView(view);
        mEmbeddedPlayer.displayView(view);
    }

    public void registerAddContext(IAdContext adContext) {
        adContext.setActivity(mActivity);
        // The ad surface is the current holder's ad view, so it depends on the orientation at
        // registration time.
        adContext.registerVideoDisplayBase(mCurrentPlayer.mPlayerCoverHolder.getAdView());
    }

    public void launchAd(IAdContext adContext, ISlot slot, boolean premiumUser) {
        slot.play();
    }

    private PlayerViewHolder updatePlayerView(Configuration configuration) {
        // Any orientation other than landscape, including undefined, selects the embedded holder.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Detaching the hidden holder's view leaves the player attached to at most one
            // PlayerView.
            mEmbeddedPlayer.mPlayerView.setPlayer(null);
            mFullScreenPlayer.setVisibility(View.VISIBLE);
            mEmbeddedPlayer.setVisibility(View.GONE);
            return mFullScreenPlayer;
        }
        else {
            mFullScreenPlayer.setVisibility(View.GONE);
            Log.e("complex", "updatePlayerView: fullscreen player set to hidden");
            mFullScreenPlayer.mPlayerView.setPlayer(null);
            mEmbeddedPlayer.setVisibility(View.VISIBLE);
            return mEmbeddedPlayer;
        }
    }
}

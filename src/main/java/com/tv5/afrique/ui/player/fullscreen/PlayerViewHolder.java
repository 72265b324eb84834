/*
 * Wraps one player layout: an ExoPlayer view, the extended controls and a cover holder that
 * switches between cover, player and ad layers. A handler drives it by passing playables, the
 * player, qualities and display states. Clicks from the controls and the cover come back through
 * the two listener interfaces it implements. Each click is forwarded to the one registered
 * Listener and may also be reported to the tag manager. Fields without a modifier are read
 * directly by the handlers in this package.
 */
package com.tv5.afrique.ui.player.fullscreen;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.ConfigurationHelper;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoQuality;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.ui.magazine.VideoTagInfoHolder;
import com.tv5.afrique.ui.player.ExtendedPlayerControls;
import com.tv5.afrique.ui.player.PlayerCoverHolder;
import com.tv5.afrique.ui.player.PlayerViewHandler;

import java.lang.ref.WeakReference;
import java.util.List;

public class PlayerViewHolder implements ExtendedPlayerControls.Listener, PlayerCoverHolder.Listener {

    PlayerView mPlayerView;
    ExtendedPlayerControls mExtendedPlayerControls;
    /**
     * Holds the activity weakly, so the holder does not keep it alive; every method calls get() on
     * it directly.
     */
    WeakReference<AppCompatActivity> mActivityReference;
    Listener mListener;
    PlayerCoverHolder mPlayerCoverHolder;
    private TagManager mTagManager;

    /**
     * Built from each loaded playable and passed to the tag manager when play is clicked; it stays
     * null until the first onPlayableLoaded.
     */
    private VideoTagInfoHolder mCurrentVideoInfoHolder;

    /**
     * Events forwarded to the handler's client; each forward happens only if a listener has been
     * set.
     */
    public interface Listener {
        void onCoverPlayClick();

        void onQualitySelected(VideoQuality quality);

        void onNextVideoPlayClick();
    }

    public PlayerViewHolder(AppCompatActivity activity, View parent, Picasso picasso, Controls controls, TagManager tagManager) {
        mActivityReference = new WeakReference<>(activity);
        mPlayerView = parent.findViewById(R.id.player);

        mExtendedPlayerControls = new ExtendedPlayerControls(mPlayerView, activity, controls, picasso);
        mPlayerCoverHolder = new PlayerCoverHolder(picasso, parent);
        // Registers this holder as the listener of both the cover and the controls, so their
        // clicks arrive in onPlayClick, onQualitySelected and onPreviewPlayClick.
        mPlayerCoverHolder.setListener(this);
        mExtendedPlayerControls.setListener(this);

        mTagManager = tagManager;
    }

    public void onPlayableLoaded(Playable playable, boolean forward) {
        mPlayerCoverHolder.update(playable);
        ConfigurationHelper.handleSystemUi(mActivityReference.get().getResources().getConfiguration(), mPlayerCoverHolder.getCover());
        mExtendedPlayerControls.setMetadata(playable);
        // The cast button appears only when the Google Play check passes and the playable's format
        // is castable.
        mExtendedPlayerControls.displayChromecastButton(checkIfGooglePlayIsPresent() && playable.getFormat().isCastable);
        // forward true goes straight to the player layer; false shows the cover, where the user
        // must tap play.
        if (forward)
            mPlayerCoverHolder.showPlayer();
        else
            mPlayerCoverHolder.showCover();
        if (playable.isLive())
            mTagManager.onLiveWatched();

        // A Video supplies six tag fields, including season and episode numbers; any other
        // playable supplies only series title, cover title and cover URL.
        if (playable instanceof Video) {
            Video video = (Video) playable;
            mCurrentVideoInfoHolder = new VideoTagInfoHolder(video.getTitle(), video.getSeriesTitle(), video.getRubricLabel(), video.getSeasonNumber(), video.getNumber(), video.getWebUrl());
        } else
            mCurrentVideoInfoHolder = new VideoTagInfoHolder(playable.getSeriesTitle(), playable.getCoverTitle(), playable.getCoverUrl());
    }

    private boolean checkIfGooglePlayIsPresent() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(mActivityReference.get());
        // Only SERVICE_INVALID yields false; any other failure code is logged and still counts as
        // present.
        if (result != ConnectionResult.SUCCESS) {
            Log.d("CHROMECASTERROR:", "CHROMECASTERROR: " + result);
            if (result == ConnectionResult.SERVICE_INVALID) {
                return false;
            }
        }
        return true;
    }

    public void onPlayerInitialized(SimpleExoPlayer player) {
        mPlayerView.setPlayer(player);
        mExtendedPlayerControls.onPlayerSet();
    }

    public void updateVideoQualities(List<VideoQuality> qualities, VideoQuality defaultQuality) {
        mExtendedPlayerControls.updateQualities(qualities, defaultQuality);
    }

    public void updateProgressColor(int color) {
        mExtendedPlayerControls.updateProgressColor(color);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setVisibility(int visibility) {
        // Hides or shows the video surface, the player view and the cover holder together.
        mPlayerView.getVideoSurfaceView().setVisibility(visibility);
        mPlayerView.setVisibility(visibility);
        mPlayerCoverHolder.setVisibility(visibility);
    }

    @Override
    public void onPreviewPlayClick() {
        if (mListener != null)
            mListener.onNextVideoPlayClick();
    }

    public void onQualitySelected(VideoQuality videoQuality) {
        // System UI is reapplied from the activity's current configuration before the listener
        // runs.
        ConfigurationHelper.handleSystemUi(mActivityReference.get().getResources().getConfiguration(), mPlayerView);
        if (mListener != null)
            mListener.onQualitySelected(videoQuality);
    }

    public void onPlayClick() {
        ConfigurationHelper.handleSystemUi(mActivityReference.get().getResources().getConfiguration(), mPlayerView);
        if (mListener != null)
            mListener.onCoverPlayClick();
        // The play is reported to the tag manager even when no listener is set.
        mTagManager.onVideoPlayed(mCurrentVideoInfoHolder);
    }

    public void displayView(PlayerViewHandler.PlayerView view) {
        // A value other than these three leaves the layers unchanged.
        switch (view) {
            case COVER:
                mPlayerCoverHolder.showCover();
                break;

            case PLAYER:
                mPlayerCoverHolder.showPlayer();
                break;

            case AD:
                mPlayerCoverHolder.showAdView();
                break;
        }

    }

    public void updateNextPlayablePreview(Playable playable) {
        mExtendedPlayerControls.updateNextPlayablePreview(playable);
    }

    /**
     * Toggles both the cover's preview and the controls' preview play button.
     */
    public void showNextPlayablePreview(boolean show) {
        mPlayerCoverHolder.showNextPlayablePreview(show);
        mExtendedPlayerControls.displayPreviewPlay(show);
    }
}

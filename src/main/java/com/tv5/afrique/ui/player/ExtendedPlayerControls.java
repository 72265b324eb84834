/*
 * Adds custom controls on top of an ExoPlayer PlayerView: the nested ViewHolder finds the widgets
 * once, the constructor wires their clicks, and enableViews shows or hides them by Controls mode
 * and by whether the screen is landscape. Fullscreen, exit and back clicks change the activity's
 * requested orientation or finish it. Quality clicks open a bottom list dialog that reports back
 * through onElementSelected to the registered Listener. Replay clicks and the buffering and replay
 * indicators use the player taken in onPlayerSet, so that call has to come after the view has a
 * player.
 */
package com.tv5.afrique.ui.player;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.raizlabs.android.dbflow.StringUtils;
import com.tv5.afrique.R;
import com.tv5.afrique.model.VideoQuality;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.player.fullscreen.Controls;
import com.tv5.afrique.ui.video_rubric.BottomListDialogFragment;
import com.tv5.afrique.ui.widget.CustomDefaultTimeBar;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Extended Controls for the Player.
 */
public class ExtendedPlayerControls implements BottomListDialogFragment.BottomListDialogListener<VideoQuality> {

    /**
     * Callbacks to the owner: a quality picked in the dialog, and a click on the next-video
     * preview play button.
     */
    public interface Listener {
        void onQualitySelected(VideoQuality videoQuality);
        void onPreviewPlayClick();
    }

    /**
     * Child positions in the buffering ViewAnimator: the loading child is shown only while the
     * player buffers, the content child otherwise.
     */
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_CONTENT = 0;

    /**
     * Child positions in the controls ViewAnimator, chosen by displayPreviewPlay: the next-video
     * controls while the preview is shown, the regular ones otherwise.
     */
    private static final int CURRENT_VIDEO_CONTROLS = 0;
    private static final int NEXT_VIDEO_CONTROLS = 1;

    /**
     * Held weakly so the controls do not keep the activity alive; each click handler reads it
     * again through get() when it runs.
     */
    private WeakReference<AppCompatActivity> mActivityReference;

    /**
     * Created in the constructor and enabled when the user goes fullscreen.
     */
    private final PlayerOrientationEventListener mOrientationEventListener;
    private PlayerView                           mExoPlayerView;
    /**
     * Playback mode that decides which widgets appear in enableViews, whether back finishes the
     * activity, and whether the Cast button is set up and shown.
     */
    private Controls                             mControls;

    private Picasso mPicasso;

    /** player control widgets holder */
    private ViewHolder mViewHolder;

    private Listener mListener;

    /** Qualities available for the M3U8 video being played */
    private List<VideoQuality> mQualities;

    /**
     * Selection handed to the quality dialog; set by updateQualities and replaced when the user
     * picks a quality with a listener present.
     */
    private VideoQuality mCurrentQuality;

    /** native exo player, used to monitor state changes for several controls. */
    private Player mExoPlayer;

    public ExtendedPlayerControls(PlayerView exoPlayerView,
                                  AppCompatActivity activity, Controls controls,
                                  Picasso picasso) {
        mExoPlayerView = exoPlayerView;
        // The views must be looked up before enableViews and the click wiring below use them.
        mViewHolder = new ViewHolder(exoPlayerView);
        mActivityReference = new WeakReference<>(activity);
        mControls = controls;
        mPicasso = picasso;
        // The first layout follows the orientation in the system configuration; later changes come
        // in through handleConfigurationChange.
        enableViews(Resources.getSystem().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE);
        mOrientationEventListener = new PlayerOrientationEventListener(activity, SensorManager
                .SENSOR_DELAY_NORMAL);
        mViewHolder.mGoFullScreen.setOnClickListener(mOnFullScreenClickedListener);
        mViewHolder.mExitFullScreen.setOnClickListener(mOnExitFullScreenListener);
        mViewHolder.mPreviewPlay.setOnClickListener(mOnPreviewPlayClickListener);
        mViewHolder.mReplay.setOnClickListener(mOnReplayClickedListener);
        mViewHolder.mQualityFull.setOnClickListener(mOnQualityClickedListener);
        mViewHolder.mQualityMini.setOnClickListener(mOnQualityClickedListener);
        mViewHolder.mPlayerBackArrow.setOnClickListener(mOnBackClicked);
        // In LIVE mode the Cast route button is not set up, and displayChromecastButton also keeps
        // it invisible.
        if (mControls != Controls.LIVE) {
            CastButtonFactory.setUpMediaRouteButton(mViewHolder.mMediaRouteButtonContainer
                    .getContext().getApplicationContext(), mViewHolder.mMediaRouteButton);
        }
    }

    /**
     * Each title row is hidden with GONE when its value is null or empty, so an empty row takes no
     * space; the text is set in both cases.
     */
    public void setMetadata(Playable videoRubricPlayable) {

        mViewHolder.mTopTitle.setVisibility(StringUtils.isNullOrEmpty(videoRubricPlayable.getSeriesTitle()) ? View.GONE : View.VISIBLE);
        mViewHolder.mTopTitle.setText(videoRubricPlayable.getSeriesTitle());

        mViewHolder.mTopSubtitle.setVisibility(StringUtils.isNullOrEmpty(videoRubricPlayable.getFullScreenTitle()) ? View.GONE : View.VISIBLE);
        mViewHolder.mTopSubtitle.setText(videoRubricPlayable.getFullScreenTitle());

    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Called by the quality dialog. The choice is stored and forwarded only when a listener is
     * set; without one it is dropped and mCurrentQuality keeps its previous value.
     */
    @Override
    public void onElementSelected(VideoQuality element) {
        if (mListener != null) {
            mCurrentQuality = element;
            mListener.onQualitySelected(element);
        }
    }

    /**
     * Leaving fullscreen forces portrait; the widgets return to their portrait layout when the
     * owner passes the new configuration to handleConfigurationChange.
     */
    private final View.OnClickListener mOnExitFullScreenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mActivityReference != null) {
                mActivityReference.get().setRequestedOrientation(ActivityInfo
                        .SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    };

    /**
     * In LIVE and LOCAL_VIDEO modes back closes the activity; in every other mode it only leaves
     * fullscreen by forcing portrait.
     */
    private final View.OnClickListener mOnBackClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mActivityReference != null) {
                if (mControls ==  Controls.LIVE || mControls ==  Controls.LOCAL_VIDEO) {
                    mActivityReference.get().finish();
                } else {
                    mActivityReference.get().setRequestedOrientation(ActivityInfo
                            .SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    };

    /**
     * Sensor landscape lets either landscape side be used; the orientation listener is started at
     * the same time.
     */
    private final View.OnClickListener mOnFullScreenClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mActivityReference != null) {
                mActivityReference.get().setRequestedOrientation(ActivityInfo
                        .SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                mOrientationEventListener.enable();
            }
        }
    };

    private final View.OnClickListener mOnPreviewPlayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onPreviewPlayClick();
            }
        }
    };

    /**
     * Seeks to position 0 and resumes playback; the button is visible only after the player
     * reports STATE_ENDED.
     */
    private final View.OnClickListener mOnReplayClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mExoPlayer.seekTo(0);
            mExoPlayer.setPlayWhenReady(true);
        }
    };

    /**
     * Opens the dialog only once updateQualities has supplied a list; the dialog gets the current
     * selection, reports to onElementSelected, and is shown under a fixed tag in the activity's
     * fragment manager.
     */
    private final View.OnClickListener mOnQualityClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mActivityReference != null && mQualities != null) {
                BottomListDialogFragment fragment =
                        BottomListDialogFragment.newInstance(mCurrentQuality, mQualities);
                fragment.setListener(ExtendedPlayerControls.this);
                fragment.show(mActivityReference.get().getSupportFragmentManager(),
                        "VideoQualities");
            }
        }
    };

    /**
     * Reads the player now attached to the view and registers the state listener on it; the replay
     * click relies on this field.
     */
    public void onPlayerSet() {
        mExoPlayer = mExoPlayerView.getPlayer();
        mExoPlayer.addListener(mEventListener);
    }

    public void handleConfigurationChange(Configuration newConfig) {
        enableViews(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * For example, portrait in LIVE mode gives: top-left container GONE, mini actions VISIBLE,
     * progress INVISIBLE, position and duration GONE, full quality GONE, mini quality VISIBLE,
     * exit GONE. Landscape in MEDIA mode gives position, duration and exit VISIBLE, but both
     * quality buttons GONE.
     */
    public void enableViews(boolean isFullScreen) {
        mViewHolder.mTopLeftContainer.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        mViewHolder.mMiniActions.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        // LIVE uses INVISIBLE rather than GONE, so the progress bar still reserves its space in
        // the layout.
        mViewHolder.mExoProgress.setVisibility(mControls == Controls.LIVE ? View.INVISIBLE : View.VISIBLE);
        mViewHolder.mExoPosition.setVisibility(isFullScreen && mControls != Controls.LIVE ? View.VISIBLE : View.GONE);
        mViewHolder.mExoDuration.setVisibility(isFullScreen && mControls != Controls.LIVE ? View.VISIBLE : View.GONE);
        mViewHolder.mQualityFull.setVisibility(isFullScreen && mControls != Controls.LOCAL_VIDEO && mControls != Controls.MEDIA ? View.VISIBLE : View.GONE);
        // display the mini quality button on all types but "media" type.
        mViewHolder.mQualityMini.setVisibility(mControls != Controls.MEDIA ? View.VISIBLE : View.GONE);
        mViewHolder.mExitFullScreen.setVisibility(isFullScreen && mControls != Controls.LIVE && mControls != Controls.LOCAL_VIDEO ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the list and selection shown by the next quality dialog; button visibility is
     * left unchanged.
     */
    public void updateQualities(List<VideoQuality> qualities, VideoQuality currentQuality) {
        mQualities = qualities;
        mCurrentQuality = currentQuality;
    }

    public void updateProgressColor(@ColorInt int color) {
        mViewHolder.mExoProgress.updateProgressColor(color);
    }

    /**
     * The replay button appears only after playback ends, and the switcher shows its loading child
     * only in the buffering state.
     */
    private DefaultExoPlayerEventListener mEventListener = new DefaultExoPlayerEventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // display replay option
            mViewHolder.mReplay.setVisibility(playbackState == Player.STATE_ENDED ? View.VISIBLE : View.INVISIBLE);
            mViewHolder.mBufferingActionSwitcher.setDisplayedChild(playbackState == Player.STATE_BUFFERING ? VIEW_LOADING : VIEW_CONTENT);
        }
    };

    /**
     * Initialise next playable overlay with its thumbnail and title
     */
    public void updateNextPlayablePreview(Playable nextPlayable) {
        // The placeholder is shown until the cover image has loaded.
        mPicasso.load(nextPlayable.getCoverUrl())
                .placeholder(R.drawable.placeholder_landscape)
                .into(mViewHolder.mPreviewCover);
        mViewHolder.mNextVideoTitle.setText(nextPlayable.getFullScreenTitle());
    }

    /**
     * Switches the preview play button, the controls switcher child and the next-video metadata
     * together. While the preview shows, touching the player no longer hides the controller, so
     * the overlay stays on screen.
     */
    public void displayPreviewPlay(boolean show) {
        mViewHolder.mPreviewPlay.setVisibility(show ? View.VISIBLE : View.GONE);
        mViewHolder.mControlsSwitcher.setDisplayedChild(show ? NEXT_VIDEO_CONTROLS : CURRENT_VIDEO_CONTROLS);
        mViewHolder.mNextVideoMetadata.setVisibility(show ? View.VISIBLE : View.GONE);
        mExoPlayerView.setControllerHideOnTouch(!show);
    }

    /**
     * Display chromecast button
     */
    public void displayChromecastButton(boolean show) {
        // INVISIBLE rather than GONE keeps the button's slot; in LIVE mode it stays hidden
        // whatever show is.
        mViewHolder.mMediaRouteButtonContainer.setVisibility(show && mControls != Controls.LIVE ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Finds each control widget once by id in the player view; every field is final and is set in
     * the constructor.
     */
    private static class ViewHolder {

        private final TextView mTopTitle;

        private final TextView mTopSubtitle;

        private final View mTopLeftContainer;

        private final View mGoFullScreen;

        private final View mExitFullScreen;

        private final View mQualityFull;

        private final View mQualityMini;

        private final View mExoPosition;

        private final CustomDefaultTimeBar mExoProgress;

        private final View mExoDuration;

        private final View mMiniActions;

        private final View mReplay;

        private final View mPlayerBackArrow;

        private final View mTimeBarContainer;

        private final ViewAnimator mBufferingActionSwitcher;

        private final View mPreviewPlay;

        private final ViewAnimator mControlsSwitcher;

        private final View mNextVideoMetadata;

        private final ImageView mPreviewCover;

        private final TextView mNextVideoTitle;

        private final View mMediaRouteButtonContainer;

        private final MediaRouteButton mMediaRouteButton;

        public ViewHolder(View view) {
            mPreviewCover = (ImageView) view.findViewById(R.id.preview_cover);
            mTopLeftContainer = view.findViewById(R.id.top_left_container);
            mMiniActions = view.findViewById(R.id.mini_actions);
            mPlayerBackArrow = view.findViewById(R.id.player_back);
            mReplay = view.findViewById(R.id.replay);
            mPreviewPlay = view.findViewById(R.id.preview_play);
            mGoFullScreen = view.findViewById(R.id.go_fullscreen);
            mQualityMini = view.findViewById(R.id.quality_mini);
            mExoPosition = view.findViewById(R.id.exo_position);
            mExoProgress = view.findViewById(R.id.exo_progress);
            mExoDuration = view.findViewById(R.id.exo_duration);
            mQualityFull = view.findViewById(R.id.quality_full);
            mExitFullScreen = view.findViewById(R.id.exit_fullscreen);
            mTopTitle = (TextView) view.findViewById(R.id.top_title);
            mTopSubtitle = (TextView) view.findViewById(R.id.top_subtitle);
            mTimeBarContainer = view.findViewById(R.id.time_bar_container);
            mBufferingActionSwitcher = (ViewAnimator) view.findViewById(R.id
                    .buffering_action_switcher);
            mControlsSwitcher = (ViewAnimator) view.findViewById(R.id.controls_switcher);
            mNextVideoMetadata = view.findViewById(R.id.next_videdo_metadata);
            mNextVideoTitle = (TextView) view.findViewById(R.id.next_video_title);
            mMediaRouteButtonContainer = view.findViewById(R.id.media_route_button_container);
            mMediaRouteButton = view.findViewById(R.id.media_route_button);
        }
    }
}

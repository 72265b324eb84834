/*
 * Hosts one ExoPlayer for subclasses and wraps it with an optional FreeWheel preroll, AT Internet
 * rich-media play and pause reporting, and handoff of playback to a Cast receiver. The injected
 * presenter supplies the player, receives each Playable, and is the listener for Cast sessions.
 * loadMediaSource is the view callback that prepares the player with a source. The player is
 * created in onStart or onResume and released in onStop or onPause, depending on the SDK level.
 * mPlaybackPosition, mCurrentMediaSource and mPlayWhenReady survive a release so that
 * onPlayerInitialized can restore playback. mAdIsPlaying is shared between the ad listeners and
 * the ExoPlayer listener. setPlayerViewHandler must run before the player is initialized, because
 * initializePlayer and most callbacks dereference the handler.
 */
package com.tv5.afrique.ui.player;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.atinternet.tracker.MediaPlayer;
import com.atinternet.tracker.Tracker;
import com.atinternet.tracker.Video;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tv5.afrique.helper.AppNexusHelper;
import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.helper.ConfigurationHelper;
import com.tv5.afrique.model.VideoQuality;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.root.atinternet.TrackingData;
import com.tv5.afrique.ui.base.BaseFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import tv.freewheel.ad.AdManager;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.ad.request.config.ConsentConfiguratons.GDPRConsentConfiguration;
import tv.freewheel.ad.request.config.SiteSectionConfiguration;
import tv.freewheel.ad.request.config.VideoAssetConfiguration;

/**
 * Subclasses supply their own presenter and view through getPresenter and getMVPView, and these
 * are wired in onActivityCreated.
 */
public abstract class PlayerFragment extends BaseFragment implements PlayerMVP.View, PlayerViewHolder.Listener {

    public static final double _16_9_RATIO = 16d / 9d;
    /**
     * Bundle key under which onSaveInstanceState stores the playback position and
     * onActivityCreated reads it back.
     */
    public static final String STATE_PLAYBACK_POSITION = "STATE_PLAYBACK_POSITION";
    /**
     * Request code passed to the Play services error dialog in isGooglePlayServicesAvailable.
     */
    private static final int GOOGLE_PLAY_SERVICES_REQUEST_CODE = 2404;
    /**
     * Timeout handed to the ad context when the ad request is submitted.
     */
    public static final int AD_TIME_OUT_DELAY = 10;
    @Inject
    PlayerMVP.Presenter mPlayerPresenter;
    @Inject
    boolean mIsTablet;
    @Inject
    Picasso mPicasso;
    @Inject
    ATI ati;
    @Inject
    ChromecastHelper chromecastHelper;
    /**
     * Obtained from getPresenter in onActivityCreated, disposed in onStop and detached in
     * onDestroyView, and each of these steps is skipped when it is null.
     */
    BaseMVP.Presenter mChildPresenter;
    private AdRequestConfiguration mFwAdRequestConfiguration;
    /**
     * True from a successful ad request until no preroll slot is found or the slot ends. While it
     * is true, a READY state does not switch back to the player view, so the ad stays visible.
     */
    private boolean mAdIsPlaying = false;
    private Playable mCurrentPlayable;
    private Video mVideo;
    private CastContext castContext;
    private PlayerViewHandler mPlayerViewHandler;
    private IConstants mFwConstants;
    /**
     * Kept so that onPlayerInitialized can prepare a fresh player with the same source after a
     * release.
     */
    private MediaSource mCurrentMediaSource;
    /**
     * Last playWhenReady reported by the listener, applied again when the player is rebuilt.
     */
    private boolean mPlayWhenReady = false;
    /**
     * Makes onPlay and onPause reach the listener once per transition and not on every READY
     * callback.
     */
    private boolean mIsPlaying = false;
    /**
     * Set by onPlayerError and cleared by loadPlayable. playAdOrVideo checks it to reload the
     * content before it retries an ad.
     */
    private boolean mPlayerErrorOccurred = false;

    private OnPlayerStateChangeListener mOnPlayerStateChangeListener;

    private Disposable mTimerDisposable;
    private Tracker mTracker;
    private SessionManager sessionManager;
    private Session currentSession;
    protected boolean showChromecastButton = true;

    private Player.EventListener mEventListener = new DefaultExoPlayerEventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            super.onPlayerStateChanged(playWhenReady, playbackState);

            //show next playable preview
            mPlayerViewHandler.showNextPlayablePreview((playbackState == Player.STATE_ENDED && mRelatedVideo != null));

            mPlayWhenReady = playWhenReady;
            switch (playbackState) {
                case Player.STATE_ENDED:
                    onNotPlaying();
                    break;
                case Player.STATE_READY:
                    onPlayerReady();
                    if (playWhenReady) {
                        // During an ad the player view is left hidden, and the ad-ended listener
                        // shows it later.
                        if (!mAdIsPlaying) mPlayerViewHandler.displayView(PlayerViewHandler.PlayerView.PLAYER);

                        if (mOnPlayerStateChangeListener != null && !mIsPlaying) {
                            // Duration and position are in milliseconds and are reported in whole
                            // seconds, so 125400 ms becomes 125.
                            mOnPlayerStateChangeListener.onPlay(mCurrentPlayable, (int) mPlayer.getDuration() / 1000, (int) mPlayer.getCurrentPosition() / 1000);
                            mIsPlaying = true;
                            sendPlayerEvent(mIsPlaying);
                        }
                    } else {
                        onNotPlaying();
                        // Only a READY state with playWhenReady false counts as a pause, and
                        // buffering does not, so the pause event is not sent while buffering.
                        if (mOnPlayerStateChangeListener != null && mIsPlaying) {
                            mOnPlayerStateChangeListener.onPause(mCurrentPlayable, (int) mPlayer.getDuration() / 1000, (int) mPlayer.getCurrentPosition() / 1000);
                            mIsPlaying = false;
                            sendPlayerEvent(mIsPlaying);
                        }
                    }
                    break;
                case Player.STATE_BUFFERING:
                    onNotPlaying();
                    break;
                case Player.STATE_IDLE:
                    onNotPlaying();
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            super.onPlayerError(error);
            Log.e("exoplayer", "onPlayerError: " + error.getMessage());
            // Only flags the error. Recovery happens on the next playAdOrVideo.
            mPlayerErrorOccurred = true;
        }
    };

    private Playable mRelatedVideo;
    private List<ISlot> mSlots;
    private IAdContext mIAdContext;
    /**
     * Last known receiver position in milliseconds. It is seeded on load and refreshed every 1000
     * ms by the progress listener, and playLastPlayableIfAvailable resumes local playback from it.
     */
    private long remotePlayerPosition = 0;
    private RemoteMediaClient mProgressClient;
    private RemoteMediaClient.ProgressListener mProgressListener;

    /**
     * Registers this fragment for view events and initializes the handler with the current
     * configuration, so a context must be attached.
     */
    protected void setPlayerViewHandler(PlayerViewHandler playerViewHandler) {
        mPlayerViewHandler = playerViewHandler;
        mPlayerViewHandler.setListener(this);
        mPlayerViewHandler.init(getContext().getResources().getConfiguration());
    }

    protected void onPlaying() {}

    protected void onNotPlaying() {}

    protected void onPlayerReady() {}

    public void setOnPlayerStateChangeListener(OnPlayerStateChangeListener listener) {
        mOnPlayerStateChangeListener = listener;
    }

    /**
     * Returns silently without a player. Otherwise it resets the error and playing flags, so the
     * next READY with play fires onPlay once. It stores the playable, hands it to the presenter,
     * applies playWhenReady, refreshes the view and creates a new tracked video through
     * setupRichmediaTracker.
     */
    protected void loadPlayable(Playable playable, boolean playWhenReady) {
        if (mPlayer == null) return;
        mPlayerErrorOccurred = false;
        mIsPlaying = false;
        mCurrentPlayable = playable;
        mPlayerPresenter.feedPlayable(playable);
        mPlayer.setPlayWhenReady(playWhenReady);
        mPlayerViewHandler.updatePlayable(playable, playWhenReady);
        setupRichmediaTracker();
    }

    /**
     * Clearing this with null also stops the end-of-playback preview from showing.
     */
    protected void setNextVideo(Playable relatedVideo) {
        mRelatedVideo = relatedVideo;
        mPlayerViewHandler.updateNextPlayable(mRelatedVideo);
    }

    /**
     * Negative positions are ignored and 0 is accepted. A valid seek always resumes playback.
     */
    protected void seekTo(long position) {
        if (mPlayer!= null && position > -1) {
            mPlayer.seekTo(position);
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Returns 0 when no player exists, the same as getDuration.
     */
    protected long getPlayerPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    protected long getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    protected void onLoadFreshVideo() {}

    /**
     * Builds a new ad context on every call. It uses the network id, the server and profile, GDPR
     * consent from the presenter, and a site section and video asset chosen by the tablet flag. It
     * declares an exact asset duration of 3600 seconds, registers the context with the view
     * handler and submits the request.
     */
    private void prepareAdPlayer() {
        int NETWORK_ID = 511351;

        IAdManager mgr = AdManager.getInstance(getContext().getApplicationContext());
        mgr.setNetwork(NETWORK_ID);

        mIAdContext = mgr.newContext();
        mFwConstants = mIAdContext.getConstants();
        mFwAdRequestConfiguration = new AdRequestConfiguration("https://7cd77.v.fwmrm.net", "511351:ftv_android_sdk");
        GDPRConsentConfiguration gdprConsentConfiguration = new GDPRConsentConfiguration(true, mPlayerPresenter.getFreeWheelConsentString());

        mFwAdRequestConfiguration.getConsentConfiguration().setGDPRConsentConfiguration(gdprConsentConfiguration);

        SiteSectionConfiguration siteSectionConfiguration = new SiteSectionConfiguration(mIsTablet ? "www.androidtablettetv5mondeafrique.com" : "www.androidmobiletv5mondeafrique.com",
                IConstants.IdType.CUSTOM);
        mFwAdRequestConfiguration.setSiteSectionConfiguration(siteSectionConfiguration);
        VideoAssetConfiguration videoAssetConfiguration;

        videoAssetConfiguration = new VideoAssetConfiguration(mIsTablet ? "www.androidtablettetv5mondeafrique.com/video" : "www.androidmobiletv5mondeafrique.com/video",
                IConstants.IdType.CUSTOM,
                3600.0,
                IConstants.VideoAssetDurationType.EXACT,
                IConstants.VideoAssetAutoPlayType.ATTENDED);
        mFwAdRequestConfiguration.setVideoAssetConfiguration(videoAssetConfiguration);
        mPlayerViewHandler.registerAddContext(mIAdContext);
        submitAdRequest();
    }

    /**
     * Both listeners are attached before submission, so the completion event cannot arrive before
     * anything listens for it.
     */
    private void submitAdRequest() {
        // submit request
        mIAdContext.addEventListener(mFwConstants.EVENT_REQUEST_COMPLETE(), new IEventListener() {
            @Override
            public void run(IEvent event) {
                String eventType = event.getType();
                String success = event.getData().get(mFwConstants.INFO_KEY_SUCCESS()).toString();

                if (mFwConstants != null) {
                    // Succeeds only when the event type matches and the success flag parses as
                    // true. Boolean.valueOf gives true only for "true", ignoring case.
                    if (mFwConstants.EVENT_REQUEST_COMPLETE().equals(eventType) && Boolean.valueOf(success)) {
                        Log.d("ad", "Request completed successfully");
                        mAdIsPlaying = true;
                        mPlayerViewHandler.displayView(PlayerViewHandler.PlayerView.AD);
                        // The first preroll slot is removed and launched, and any further slots
                        // stay in mSlots.
                        mSlots = mIAdContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.PREROLL);
                        // With no preroll slot the code acts as if the ad had already finished: it
                        // shows the player and starts the content.
                        if (mSlots == null
                                || mSlots.isEmpty()) {
                            mPlayerViewHandler.displayView(PlayerViewHandler.PlayerView.PLAYER);
                            mAdIsPlaying = false;
                            if (mPlayer != null) mPlayer.setPlayWhenReady(true);
                        } else {
                            ISlot prerollSlot = mSlots.remove(0);
                            mPlayerViewHandler.launchAd(mIAdContext, prerollSlot, mIsTablet);
                        }
                    } else {
                        // Any failed request falls back to the content and starts it at once.
                        Log.d("ad", "Request failed. Playing main content.");
                        mPlayerViewHandler.displayView(PlayerViewHandler.PlayerView.PLAYER);
                        mAdIsPlaying = false;
                        if (mPlayer != null) mPlayer.setPlayWhenReady(true);
                    }
                }
            }
        });

        // When a slot ends, the view and the flag return to content and playback starts. The
        // content was loaded earlier without autoplay.
        mIAdContext.addEventListener(mFwConstants.EVENT_SLOT_ENDED(), new IEventListener() {
            @Override
            public void run(IEvent event) {
                mPlayerViewHandler.displayView(PlayerViewHandler.PlayerView.PLAYER);
                mAdIsPlaying = false;
                if (mPlayer != null) mPlayer.setPlayWhenReady(true);
            }
        });

        mIAdContext.submitRequestWithConfiguration(mFwAdRequestConfiguration, AD_TIME_OUT_DELAY);
    }

    @Override
    public void loadMediaSource(MediaSource mediaSource, boolean clearOldMediaSource) {
        if (mPlayer == null || mediaSource == null) return;

        mCurrentMediaSource = mediaSource;
        mPlayer.prepare(mediaSource, clearOldMediaSource, clearOldMediaSource);
    }

    @Override
    public void updateAvailableQualities(List<VideoQuality> qualities, VideoQuality currentQuality) {
        mPlayerViewHandler.updateVideoQualities(qualities, currentQuality);
    }

    @Override
    public void onQualitySelected(VideoQuality quality) {
        this.mPlayerPresenter.changeQuality(quality);
    }

    @Override
    public void onCoverPlayClick() {
        playAdOrVideo();
    }

    /**
     * Does nothing when offline or when no playable is set. With ads, playback is started by the
     * ad listeners. Without ads, the content is loaded with autoplay.
     */
    protected void playAdOrVideo() {
        if (!isConnected() || (mCurrentPlayable == null)) return;

        mPlayerViewHandler.displayView(PlayerViewHandler.PlayerView.PLAYER);

        boolean shouldPlayAds = AppNexusHelper.shouldPlayAd(mCurrentPlayable);
        if (shouldPlayAds && mPlayerErrorOccurred) {
            // After an error the source is prepared again paused, so that the ad listener's
            // setPlayWhenReady(true) resumes a working source.
            loadPlayable(mCurrentPlayable, false); // reload the playable without playing before retrying the ad
            prepareAdPlayer();
        }else if (shouldPlayAds) {
            prepareAdPlayer();
        } else {
            loadPlayable(mCurrentPlayable, true);
        }
    }

    @Override
    public void onNextVideoPlayClick() {
        mCurrentPlayable = mRelatedVideo;
        mRelatedVideo = null;
        loadPlayable(mCurrentPlayable, true);
        onNextVideoPlayClick(mCurrentPlayable);
    }

    protected void onNextVideoPlayClick(Playable nextPlayable) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede onActivityCreated, which uses mPlayerPresenter.
        DaggerPlayerMvpComponent.builder().applicationComponent(TV5Application.getComponent()).build().inject(this);
        initializeCasting();
    }

    private void initializeCasting() {
        // Without Play services or a context, castContext and sessionManager stay null, and the
        // resume and pause hooks skip session handling.
        if (isGooglePlayServicesAvailable()) {
            if (getContext() != null) {
                castContext = CastContext.getSharedInstance(getContext());
                sessionManager = castContext.getSessionManager();
            }
        }
    }

    /**
     * Returns false for any status other than SUCCESS. It shows the resolution dialog only for
     * user-resolvable errors other than status 9.
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int statusCode = googleApiAvailability.isGooglePlayServicesAvailable(getContext());
        boolean flag = true;
        if (statusCode != ConnectionResult.SUCCESS) {
            flag = false;
            Log.d("CHROMECASTERROR:", "CHROMECASTERROR: " + statusCode);
            if (googleApiAvailability.isUserResolvableError(statusCode) && statusCode != 9) {
                googleApiAvailability.getErrorDialog(getActivity(), statusCode, GOOGLE_PLAY_SERVICES_REQUEST_CODE).show();
            }
        }
        return flag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter gets this view before any player work, which starts in onStart.
        mPlayerPresenter.setView(this);
        mChildPresenter = getPresenter();

        if (mChildPresenter != null) {
            mChildPresenter.setView(getMVPView());
        }

        // Restores the position that onPlayerInitialized later seeks to.
        if (savedInstanceState != null) mPlaybackPosition = savedInstanceState.getLong(STATE_PLAYBACK_POSITION);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mPlayerViewHandler.onConfigurationChange(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideDownloadInProgressBanner();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            manageDownloadInProgressBanner();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player lives from onStart to onStop. At or below it, the player lives
        // from onResume to onPause.
        if (Util.SDK_INT > 23) {
            initializePlayer();
            onPlayerInitialized();
        }
    }

    @Override
    public void onResume() {
        // The presenter listens for Cast sessions only while the fragment is resumed, and onPause
        // removes it again.
        if (sessionManager != null) {
            currentSession = sessionManager.getCurrentSession();
            sessionManager.addSessionManagerListener(mPlayerPresenter, CastSession.class);
        }
        super.onResume();
        // Also covers a resume that finds no player.
        if (Util.SDK_INT <= 23 || mPlayer == null) {
            initializePlayer();
            onPlayerInitialized();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sessionManager != null) {
            sessionManager.removeSessionManagerListener(mPlayerPresenter, CastSession.class);
            currentSession = null;
        }
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) mTimerDisposable.dispose();
        if (mPlayer != null) {
            // Captured before a possible release, so that onSaveInstanceState and
            // onPlayerInitialized see the latest position.
            mPlaybackPosition = mPlayer.getCurrentPosition();
        }

        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    public abstract BaseMVP.View getMVPView();


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the stored position, not a live read, because the player may already be released.
        outState.putLong(STATE_PLAYBACK_POSITION, mPlaybackPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            // Releases the player, disposes the child presenter and sends a stop event for the
            // tracked video when one exists.
            releasePlayer();
        }

        if (mChildPresenter != null) {
            mChildPresenter.dispose();
        }

        if (mVideo != null) mVideo.sendStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mChildPresenter != null) {
            mChildPresenter.detachView();
        }

        // Removes the tracker players added by setupRichmediaTracker on each loadPlayable.
        if (mTracker != null) mTracker.Players().removeAll();

    }

    @Override
    public void onDestroy() {
        // Stops receiving receiver progress that would otherwise write into this fragment.
        if (mProgressClient != null) mProgressClient.removeProgressListener(mProgressListener);
        super.onDestroy();
    }

    public abstract BaseMVP.Presenter getPresenter();

    private SimpleExoPlayer mPlayer;
    private long mPlaybackPosition;

    /**
     * Keeps the screen on, gets the player from the presenter, attaches the state listener and
     * binds the player to the view handler. It needs mPlayerViewHandler to be set.
     */
    private void initializePlayer() {
        ConfigurationHelper.keepScreenOn(getActivity(), true);

        mPlayer = this.mPlayerPresenter.getPlayer(getContext());

        mPlayer.addListener(mEventListener);

        this.mPlayerViewHandler.onPlayerInitialized(mPlayer);
    }

    /**
     * Restores in priority order: a prepared source, then a known playable, then the subclass
     * hook. For example, a source paused at 42000 ms is prepared again without reset, kept paused
     * and sought to 42000.
     */
    public void onPlayerInitialized() {
        if (mCurrentMediaSource != null) {
            mPlayer.prepare(mCurrentMediaSource, false, false);
            mPlayer.setPlayWhenReady(mPlayWhenReady);
            mPlayer.seekTo(mPlaybackPosition);
        } else if (mCurrentPlayable != null) {
            // The playable case always autoplays, whatever mPlayWhenReady held.
            loadPlayable(mCurrentPlayable, true);
            mPlayer.seekTo(mPlaybackPosition);
        } else {
            onLoadFreshVideo();
        }
    }

    /**
     * The position is read before release, and mPlayer is nulled so that guarded methods become
     * no-ops until the next initialization.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            onNotPlaying();
            mPlaybackPosition = mPlayer.getCurrentPosition();
            mPlayer.release();
            mPlayer = null;
            ConfigurationHelper.keepScreenOn(getActivity(), false);
        }
    }

    private void setupRichmediaTracker() {
        if (mCurrentPlayable == null) return;
        this.mTracker = ati.getTracker();
        // Four pipe-separated fields: the normalised title, the formatted date or empty, "st" when
        // subtitles exist, and "pubable" for live or the value from ATI.getPubable. A live item
        // without a date but with subtitles gives "<title>||st|pubable".
        String name = TrackingData.normalise(mCurrentPlayable.getFullScreenTitle())
                + "|" + (mCurrentPlayable.getPublicationDate() != null ? ATI.dateFormat.format(mCurrentPlayable.getPublicationDate()) : "")
                + "|" + (mCurrentPlayable.subtitlesAvailable() ? "st" : "")
                + "|" + (mCurrentPlayable.isLive() ? "pubable" : ATI.getPubable(mCurrentPlayable.getDuration()));

        int videoID = -1;
        try {
            // A numeric id such as "12345" gives 12345. An empty or non-numeric id gives -1, and
            // the tracker player is then added without an id.
            videoID = !TextUtils.isEmpty(mCurrentPlayable.getId()) ? Integer.parseInt(mCurrentPlayable.getId()) : -1;
        } catch (Exception e) {
            videoID = -1;
        }
        MediaPlayer player = videoID == -1 ? this.mTracker.Players().add() : this.mTracker.Players().add(videoID);
        // The playable duration in milliseconds is passed in seconds.
        mVideo = player.Videos().add(name, (int) (mCurrentPlayable.getDuration() / 1000));
    }

    /**
     * Needs mVideo from a prior loadPlayable. Live items use fixed themes. Otherwise theme2 is the
     * normalised rubric of a Video, or "information", and theme3 is the normalised series title,
     * or "articles".
     */
    private void sendPlayerEvent(boolean play) {
        if (mCurrentPlayable == null) return;

        com.tv5.afrique.model.Video realMedia = null;

        if (mCurrentPlayable instanceof com.tv5.afrique.model.Video) {
            realMedia = (com.tv5.afrique.model.Video) mCurrentPlayable;
        }

        String theme2 = mCurrentPlayable.isLive() ? "flux_live" :
                ((realMedia != null && !TextUtils.isEmpty(realMedia.getRubricLabel())) ? TrackingData.normalise(realMedia.getRubricLabel()) : "information");
        String theme3 = mCurrentPlayable.isLive() ? "tv5monde_afrique" :
                TextUtils.isEmpty(mCurrentPlayable.getSeriesTitle()) ? "articles" : TrackingData.normalise(mCurrentPlayable.getSeriesTitle());

        mVideo.setMediaLevel2(6);
        mVideo.setMediaTheme1("tv5monde");
        mVideo.setMediaTheme2(theme2);
        mVideo.setMediaTheme3(theme3);

        if (play) {
            mVideo.sendPlay();
        } else {
            mVideo.sendPause();
        }
    }

    @Override
    public void playOnChromecast(Playable currentVideo, String mediaUrl) {
        // The receiver starts autoplaying from the local position, or from 0 when no player
        // exists.
        MediaInfo dummyMedia = chromecastHelper.buildMediaInfo(currentVideo, mediaUrl);
        RemoteMediaClient remoteMediaClient = castContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient();

        // Start streaming media to chromecast
        final long currentPlayerPosition = mPlayer != null ? mPlayer.getCurrentPosition() : 0;
        remoteMediaClient.load(dummyMedia, true, currentPlayerPosition);
        remotePlayerPosition = currentPlayerPosition;

        // store the last player position
        if (mProgressClient != null) mProgressClient.removeProgressListener(mProgressListener);
        mProgressClient = remoteMediaClient;
        mProgressListener = (progress, duration) -> remotePlayerPosition = progress;
        remoteMediaClient.addProgressListener(mProgressListener, 1000);

        // stop the local player
        if (mPlayer != null) {
            // Stopping the local player leaves the receiver as the only playback.
            mPlayer.stop();
        }
    }

    @Override
    public boolean isChromecasting() {
        boolean isChromecasting = false;
        try {
            final RemoteMediaClient remoteMediaClient = castContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient();
            final MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            isChromecasting = mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                    || mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED;
        } catch (Exception e) {
            Log.e("Chromecast", e.getMessage(), e);
        }
        return isChromecasting;
    }

    @Override
    public void stopChromecast() {
        final RemoteMediaClient remoteMediaClient = castContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient();
        if (remoteMediaClient != null) remoteMediaClient.stop();
    }

    @Override
    public void playLastPlayableIfAvailable() {
        // Resumes local playback of the same playable at the last receiver position. seekTo then
        // forces play, and a 0 position is accepted.
        if (mCurrentPlayable != null) {
            loadPlayable(mCurrentPlayable, true);
            seekTo(remotePlayerPosition);
        }
    }

    @Override
    public void hidePlayerCover() {
        // Safe to call before a view handler is set, because it returns early.
        if (mPlayerViewHandler == null) return;
        mPlayerViewHandler.displayView(PlayerViewHandler.PlayerView.PLAYER);
    }

    /**
     * Both callbacks receive the duration and position in whole seconds, computed from the
     * player's millisecond values.
     */
    public interface OnPlayerStateChangeListener {
        void onPause(Playable playable, int duration, int currentPosition);

        void onPlay(Playable playable, int duration, int currentPosition);
    }
}

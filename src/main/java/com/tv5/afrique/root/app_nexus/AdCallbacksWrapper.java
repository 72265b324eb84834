/*
 * Sits between the AppNexus ad SDK and the app's listeners, implementing all four callback
 * interfaces. Each callback is passed on to the matching delegate only when that delegate is
 * non-null, its own switch is on and the master switch is on. The constructors fix which delegates
 * exist and enable the switches for the ones given; the setters mute one group or everything at
 * runtime. When an ad failure, a preroll end or an interstitial close is swallowed this way, a
 * sticky flag records it so the owner can later see that an end-of-ad event went unseen.
 */
package com.tv5.afrique.root.app_nexus;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.appnexus.oas.mobilesdk.IAdClickListener;
import com.appnexus.oas.mobilesdk.IInterstitialAd;
import com.appnexus.oas.mobilesdk.IReceiveAd;
import com.appnexus.oas.mobilesdk.IVideoAd;
import com.appnexus.oas.mobilesdk.XAdView;
import com.appnexus.oas.mobilesdk.errorhandler.XAdException;

public class AdCallbacksWrapper implements IReceiveAd, IVideoAd, IAdClickListener, IInterstitialAd {

    private final IReceiveAd mIReceiveAd;
    private final IVideoAd mIVideoAd;
    private final IAdClickListener mIAdClickListener;
    private final IInterstitialAd mIInterstitialAd;

    /**
     * Per-interface switches; a callback is forwarded only if its switch and mAllEnabled are both
     * true.
     */
    private boolean mReceiveAdEnabled;
    private boolean mVideoAdEnabled;
    private boolean mAdClickListenerEnabled;
    private boolean mInterstitialAdEnabled;

    /**
     * Master switch checked on every callback. Setting it to false mutes all delegates without
     * changing the per-interface switches, so setting it back restores their earlier state.
     */
    private boolean mAllEnabled;


    /**
     * Becomes true when xAdFailed, onPrerollAdFinished or onInterstitialAdClose arrives while its
     * delegate is absent or muted. Nothing here clears it except setSupressedAdEndAppeard.
     */
    private boolean mSupressedAdEndAppeard;

    public AdCallbacksWrapper( IReceiveAd IReceiveAd, IVideoAd IVideoAd, IAdClickListener IAdClickListener ){
        mIReceiveAd = IReceiveAd;
        mIVideoAd = IVideoAd;
        mIAdClickListener = IAdClickListener;
        // With no interstitial delegate, its switch starts off. Turning it on later still forwards
        // nothing because of the null check, but onInterstitialAdClose will then mark the end as
        // suppressed.
        mIInterstitialAd = null;

        mReceiveAdEnabled = true;
        mVideoAdEnabled = true;
        mAdClickListenerEnabled = true;
        mInterstitialAdEnabled = false;
        mAllEnabled = true;
    }

    public AdCallbacksWrapper( IReceiveAd IReceiveAd, IVideoAd IVideoAd, IInterstitialAd IInterstitialAd ){
        mIReceiveAd = IReceiveAd;
        mIVideoAd = IVideoAd;
        // With no click delegate, click callbacks are always dropped, whatever
        // mAdClickListenerEnabled says.
        mIAdClickListener = null;
        mIInterstitialAd = IInterstitialAd;

        mReceiveAdEnabled = true;
        mVideoAdEnabled = true;
        mAdClickListenerEnabled = false;
        mInterstitialAdEnabled = true;
        mAllEnabled = true;
    }

    /**
     * Takes all four delegates and enables every switch.
     */
    public AdCallbacksWrapper( IReceiveAd IReceiveAd, IVideoAd IVideoAd, IInterstitialAd IInterstitialAd, IAdClickListener IAdClickListener ){
        mIReceiveAd = IReceiveAd;
        mIVideoAd = IVideoAd;
        mIAdClickListener = IAdClickListener;
        mIInterstitialAd = IInterstitialAd;

        mReceiveAdEnabled = true;
        mVideoAdEnabled = true;
        mAdClickListenerEnabled = true;
        mInterstitialAdEnabled = true;
        mAllEnabled = true;
    }

    public void setAdClickListenerEnabled(boolean adClickListenerEnabled) {
        mAdClickListenerEnabled = adClickListenerEnabled;
    }

    public void setVideoAdEnabled(boolean videoAdEnabled) {
        mVideoAdEnabled = videoAdEnabled;
    }

    public void setReceiveAdEnabled(boolean receiveAdEnabled) {
        mReceiveAdEnabled = receiveAdEnabled;
    }

    public void setInterstitialAdEnabled(boolean pInterstitialAdEnabled) {
        mInterstitialAdEnabled = pInterstitialAdEnabled;
    }

    public void setAllEnabled(boolean allEnabled) {
        mAllEnabled = allEnabled;
    }

    /**
     * Tells whether an end or failure callback was swallowed since the flag was last cleared.
     */
    public boolean isSupressedAdEndAppeard() {
        return mSupressedAdEndAppeard;
    }

    public void setSupressedAdEndAppeard(boolean supressedAdEndAppeard) {
        mSupressedAdEndAppeard = supressedAdEndAppeard;
    }
/**************************************************************
 *   IReceiveAd callbacks                                     *
 **************************************************************/
    @Override
    public void xAdLoaded(View view) {

        if( ( mIReceiveAd != null )
                && ( mReceiveAdEnabled )
                && mAllEnabled ) {
            mIReceiveAd.xAdLoaded(view);
        }

    }

    @Override
    public boolean xAdShouldDisplay(View view, WebView webview, String s) {

        if( ( mIReceiveAd != null )
                && ( mReceiveAdEnabled )
                && mAllEnabled) {
            return mIReceiveAd.xAdShouldDisplay(view, webview, s);
        } else {
            // While muted, the wrapper answers false to the SDK's display question instead of
            // asking the delegate.
            return false;
        }

    }

    @Override
    public void xAdFailed(View view, XAdException e) {

        if( ( mIReceiveAd != null )
                && ( mReceiveAdEnabled )
                && mAllEnabled ) {
            mIReceiveAd.xAdFailed(view, e);
        } else {
            // A failure no delegate sees counts as a missed end. xAdLoaded has no such branch, so
            // a muted load leaves no trace.
            mSupressedAdEndAppeard = true;
        }

    }

/**************************************************************
 *   IVideoAd callbacks                                       *
 **************************************************************/
    @Override
    public void onVideoPlay() {
        // Play, pause, progress and UI video callbacks are dropped silently when muted; only
        // onPrerollAdFinished records the suppression.
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onVideoPlay();
        }
    }

    @Override
    public void onVideoPause(long pos) {
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onVideoPause(pos);
        }
    }

    @Override
    public void onVideoResume(long pos) {
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onVideoResume(pos);
        }
    }

    @Override
    public void onVideoSkip(long pos) {
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onVideoSkip(pos);
        }
    }

    @Override
    public void onMuteVideo() {
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onMuteVideo();
        }
    }

    @Override
    public void onUnMuteVideo() {
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onUnMuteVideo();
        }
    }

    @Override
    public void onQuartileFinish(int qnumber) {
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onQuartileFinish(qnumber);
        }
    }

    @Override
    public void onVideoPlayerEnterFullScreenMode() {
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onVideoPlayerEnterFullScreenMode();
        }
    }

    @Override
    public void onVideoPlayerExitFullScreenMode() {
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onVideoPlayerExitFullScreenMode();
        }
    }

    @Override
    public void onVideoPlayerRewind(long beforeRewindPos, long afterRewindPos) {
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onVideoPlayerRewind( beforeRewindPos, afterRewindPos );
        }
    }

    @Override
    public void onVideoClick(MotionEvent motionEvent) {
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onVideoClick(motionEvent);
        }
    }

    @Override
    public void onPrerollAdFinished() {
        if( ( mIVideoAd != null )
                && ( mVideoAdEnabled )
                && mAllEnabled ) {
            mIVideoAd.onPrerollAdFinished();
        } else {
            // The preroll ended while video callbacks were muted or no video delegate exists, so
            // it is recorded for the owner to check.
            mSupressedAdEndAppeard = true;
        }
    }

    /**************************************************************
     *   IAdClickListener callbacks                               *
     **************************************************************/
    @Override
    public void onBrowserOpen(XAdView xAdView) {
        // Click callbacks record nothing when suppressed.
        if( ( mIAdClickListener != null )
                && ( mAdClickListenerEnabled )
                && mAllEnabled ) {
            mIAdClickListener.onBrowserOpen(xAdView);
        }
    }

    @Override
    public void onBrowserClose(XAdView xAdView) {
        if( ( mIAdClickListener != null )
                && ( mAdClickListenerEnabled )
                && mAllEnabled ) {
            mIAdClickListener.onBrowserClose(xAdView);
        }
    }

    @Override
    public void onLeaveApplication(XAdView xAdView) {
        if( ( mIAdClickListener != null )
                && ( mAdClickListenerEnabled )
                && mAllEnabled ) {
            mIAdClickListener.onLeaveApplication(xAdView);
        }
    }

    /**************************************************************
     *   IInterstitialAd callbacks                               *
     **************************************************************/
    @Override
    public void onInterstitialAdClose() {
        if( ( mIInterstitialAd != null )
                && ( mInterstitialAdEnabled )
                && mAllEnabled ) {
            mIInterstitialAd.onInterstitialAdClose();
        } else {
            // A swallowed interstitial close also counts as a missed end, including when this
            // wrapper was built without an interstitial delegate.
            mSupressedAdEndAppeard = true;
        }
    }


}

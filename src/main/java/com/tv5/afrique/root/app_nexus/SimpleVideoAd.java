/*
 * Default IVideoAd that logs play, pause, resume, skip, quartile, click and preroll-end callbacks
 * at debug level, adding the position or quartile number where the message includes it. The mute,
 * full-screen and rewind callbacks are left empty. It keeps no state and only gives a log trace of
 * ad playback.
 */
package com.tv5.afrique.root.app_nexus;

import android.util.Log;
import android.view.MotionEvent;

import com.appnexus.oas.mobilesdk.IVideoAd;

/**
 * Simple implementation of the IVideoAd
 * call backs.
 */
public class SimpleVideoAd implements IVideoAd {

    private static final String TAG = "SimpleVideoAd";

    @Override
    public void onVideoPlay() {
        Log.d( TAG, "video play");
    }

    @Override
    public void onVideoPause(long pos) {
        Log.d( TAG, "video pause: " + pos);
    }

    @Override
    public void onVideoResume(long pos) {
        Log.d( TAG, "video resume: " + pos);
    }

    @Override
    public void onVideoSkip(long pos) {
        // Unlike pause and resume, the skip position is not included in the message.
        Log.d( TAG, "video skip");
    }

    @Override
    public void onMuteVideo() {

    }

    @Override
    public void onUnMuteVideo() {

    }

    @Override
    public void onQuartileFinish(int qnumber) {
        Log.d( TAG, "quartile finish: " + qnumber);
    }

    @Override
    public void onVideoPlayerEnterFullScreenMode() {

    }

    @Override
    public void onVideoPlayerExitFullScreenMode() {

    }

    @Override
    public void onVideoPlayerRewind(long beforeRewindPos, long afterRewindPos) {

    }

    @Override
    public void onVideoClick(MotionEvent motionEvent) {
        Log.d( TAG, "video click");
    }

    @Override
    public void onPrerollAdFinished() {
        // Behind AdCallbacksWrapper, this method is reached only when video callbacks are enabled.
        // Otherwise the wrapper records the preroll end as suppressed instead.
        Log.d( TAG, "onPrerollAdFinished");
    }

}

/*
 * Turns Cast session lifecycle callbacks into two actions that subclasses supply. A started or
 * resumed session loads the current item to the receiver, while a failed start, a failed resume or
 * an ended session stops casting. Transitional events such as starting, ending, resuming and
 * suspended are ignored.
 */
package com.tv5.afrique.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

public abstract class SimpleCastSession implements SessionManagerListener<CastSession> {

    protected abstract void stopCasting();

    protected abstract void loadCurrentItemToCromecast();

    @Override
    public void onSessionStarted(CastSession castSession, String s) {
        loadCurrentItemToCromecast();
    }

    @Override
    public void onSessionStartFailed(CastSession castSession, int i) {
        stopCasting();
    }

    @Override public void onSessionEnding(CastSession castSession) {

    }

    @Override
    public void onSessionEnded(CastSession castSession, int i) {
        stopCasting();
    }

    @Override
    public void onSessionResuming(CastSession castSession, String s) {

    }

    @Override
    public void onSessionResumed(CastSession castSession, boolean b) {
        loadCurrentItemToCromecast();
    }

    @Override
    public void onSessionResumeFailed(CastSession castSession, int i) {
        stopCasting();
    }

    @Override
    public void onSessionSuspended(CastSession castSession, int i) {
    }

    @Override
    public void onSessionStarting(CastSession castSession) {
    }
}

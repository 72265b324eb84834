/*
 * Default IReceiveAd whose only real decision is whether an ad may be displayed, which it answers
 * from the ad content string alone. Loading is ignored, and failures are logged at debug level
 * with their exception.
 */
package com.tv5.afrique.root.app_nexus;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.appnexus.oas.mobilesdk.IReceiveAd;
import com.appnexus.oas.mobilesdk.errorhandler.XAdException;

/**
 * Simple implementation of the IReceiveAd
 * call backs.
 */
public class SimpleReceiveAd implements IReceiveAd {

    public static final String TAG = "SimpleReceiveAd";
    @Override
    public void xAdLoaded(View view) {

    }

    @Override
    public boolean xAdShouldDisplay(View view, WebView webview, String s) {

        // A null string gives false, and a string containing {"empty":"true"} exactly as written
        // gives false; any other string gives true. The match is on that exact text, so the same
        // JSON with spaces is not caught.
        if (( s != null ) && ( !s.contains( "{\"empty\":\"true\"}" ))) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void xAdFailed(View view, XAdException e) {
        Log.d(TAG, "xAdFailed", e );
    }
}

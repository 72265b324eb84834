/*
 * Default IAdClickListener that writes one debug log line for each browser open, browser close or
 * leave-application callback. It takes no other action.
 */
package com.tv5.afrique.root.app_nexus;

import android.util.Log;

import com.appnexus.oas.mobilesdk.IAdClickListener;
import com.appnexus.oas.mobilesdk.XAdView;

/**
 * Simple implementation of the IAdClickListener
 * call backs.
 */
public class SimpleAdClickListener implements IAdClickListener {

    private static final String TAG = "SimpleAdClickListener";

    @Override
    public void onBrowserOpen(XAdView xAdView) {
        // The XAdView argument is ignored in all three methods.
        Log.d( TAG, "onBrowserOpen");

    }

    @Override
    public void onBrowserClose(XAdView xAdView) {
        Log.d( TAG, "onBrowserClose");
    }

    @Override
    public void onLeaveApplication(XAdView xAdView) {
        Log.d( TAG, "onLeaveApplication");
    }
}

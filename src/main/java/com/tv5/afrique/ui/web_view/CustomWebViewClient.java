package com.tv5.afrique.ui.web_view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client that notifies a listener when a page has finished loading.
 */
public class CustomWebViewClient extends WebViewClient {

    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (mListener != null) {
            mListener.onPageFinished(view, url);
        }
    }

    interface Listener {

        /**
         * Called when the load of the web view is finished.
         */
        void onPageFinished(WebView view, String url);
    }
}

package com.tv5.afrique.ui.web_view;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.tv5.afrique.http.ApiHeader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This subclass of WebView client will add authorisation header when a resource
 * is loaded by the embedded website from the host of the page it was opened with.
 */
public class AuthenticatedCustomWebViewClient extends CustomWebViewClient {

    private final String mAuthorisationCredentials;

    private String mPageHost;

    public AuthenticatedCustomWebViewClient(String authorisationCredentials) {
        mAuthorisationCredentials = authorisationCredentials;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
        return getNewResponse(webResourceRequest.getUrl().toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return getNewResponse(url);
    }

    private synchronized boolean isPageHost(String host) {
        if (mPageHost == null) {
            mPageHost = host;
        }
        return host != null && host.equalsIgnoreCase(mPageHost);
    }

    private WebResourceResponse getNewResponse(String url) {
        try {
            if (!isPageHost(Uri.parse(url.trim()).getHost())) {
                return null;
            }

            OkHttpClient httpClient = new OkHttpClient();

            Request.Builder request = new Request.Builder()
                    .url(url.trim());
            request.addHeader(ApiHeader.AUTHORIZATION.getHeader(),
                    mAuthorisationCredentials);

            Response response = httpClient.newCall(request.build()).execute();

            return new WebResourceResponse(
                    null,
                    response.header(ApiHeader.CONTENT_ENCODING.getHeader(), "utf-8"),
                    response.body().byteStream()
            );
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Lets a WebView fetch its page-host resources through OkHttp so that an Authorization header
 * built from the stored credentials can be added. Both shouldInterceptRequest overloads pass the
 * URL to getNewResponse. It returns null for other hosts or on any failure, which leaves the
 * WebView to load the resource itself. The first host ever checked becomes the page host for the
 * life of the client.
 */
package com.tv5.afrique.ui.web_view;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Map;

import com.tv5.afrique.http.ApiHeader;

import okhttp3.MediaType;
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
        // Only GET requests are replayed, because the intercepted request exposes no body to
        // resend; this overload also forwards the page's request headers.
        if (!"GET".equalsIgnoreCase(webResourceRequest.getMethod())) {
            return null;
        }
        return getNewResponse(webResourceRequest.getUrl().toString(),
                webResourceRequest.getRequestHeaders());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return getNewResponse(url);
    }

    /**
     * Synchronized because shouldInterceptRequest runs off the UI thread and may be called
     * concurrently. Example: if the first URL is on host A, later URLs on host A return true and
     * URLs on host B return false; a null host never matches.
     */
    private synchronized boolean isPageHost(String host) {
        if (mPageHost == null) {
            mPageHost = host;
        }
        return host != null && host.equalsIgnoreCase(mPageHost);
    }

    private WebResourceResponse getNewResponse(String url) {
        return getNewResponse(url, null);
    }

    private WebResourceResponse getNewResponse(String url, Map<String, String> headers) {
        try {
            if (!isPageHost(Uri.parse(url.trim()).getHost())) {
                return null;
            }

            OkHttpClient httpClient = new OkHttpClient();

            Request.Builder request = new Request.Builder()
                    .url(url.trim());
            // The page's headers are copied first and the authorization header is added last.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            request.addHeader(ApiHeader.AUTHORIZATION.getHeader(),
                    mAuthorisationCredentials);

            Response response = httpClient.newCall(request.build()).execute();

            MediaType contentType = response.body().contentType();
            // The MIME type is rebuilt as type/subtype without parameters, and the encoding comes
            // from the charset; each is null when absent. The body stream is handed to the WebView
            // unread.
            return new WebResourceResponse(
                    contentType != null ? contentType.type() + "/" + contentType.subtype() : null,
                    contentType != null && contentType.charset() != null
                            ? contentType.charset().name() : null,
                    response.body().byteStream()
            );
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Lists API query parameter names; FORMAT yields "_format", which HttpModule's interceptor adds to
 * every API request.
 */
package com.tv5.afrique.http;

import androidx.annotation.NonNull;

public enum ApiQueryParameter {

    FORMAT("_format");

    private String mQueryParameter;

    ApiQueryParameter(@NonNull String queryParameter) {
        mQueryParameter = queryParameter;
    }

    public String getQueryParameter() {
        return mQueryParameter;
    }
}

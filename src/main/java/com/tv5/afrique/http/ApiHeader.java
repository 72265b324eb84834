/*
 * Lists HTTP header names used by the API layer; each constant gives its exact wire name through
 * getHeader.
 */
package com.tv5.afrique.http;

import androidx.annotation.NonNull;

public enum ApiHeader {

    AUTHORIZATION("Authorization"),
    CONTENT_ENCODING("Content-Encoding");

    private String mHeader;

    ApiHeader(@NonNull String header) {
        mHeader = header;
    }

    public String getHeader() {
        return mHeader;
    }
}

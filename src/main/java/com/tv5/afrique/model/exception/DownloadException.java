/*
 * Carries a DownloadExceptionType whose own message becomes this exception's message, while the
 * text of any wrapped exception is kept apart for getOriginalMessage.
 */
package com.tv5.afrique.model.exception;

import com.tv5.afrique.model.enums.DownloadExceptionType;

public class DownloadException extends Exception {
    private DownloadExceptionType mDownloadExceptionType;
    private String mOriginalMessage;

    public DownloadException(final DownloadExceptionType downloadExceptionType) {
        mDownloadExceptionType = downloadExceptionType;
        // Empty rather than null, so getOriginalMessage yields "" when nothing was wrapped.
        mOriginalMessage = "";
    }

    public DownloadException(final DownloadExceptionType downloadExceptionType, final Exception e) {
        mDownloadExceptionType = downloadExceptionType;
        mOriginalMessage = e.getMessage();
    }

    public String getMessage() {
        final String localizedMessage = mDownloadExceptionType.getMessage();
        return localizedMessage;
    }

    public String getOriginalMessage() {
        return mOriginalMessage;
    }
}

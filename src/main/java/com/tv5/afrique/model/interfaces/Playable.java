/*
 * Contract for a video item: titles, cover, description, a local or remote URI, date, duration and
 * flags, plus a Format giving MIME type and castability.
 */
package com.tv5.afrique.model.interfaces;

import com.tv5.afrique.model.enums.VideoType;

import java.util.Date;

public interface Playable {
    /**
     * Negative sentinels, so they cannot collide with a real non-negative value from getDuration.
     */
    long DURATION_INDEFINITE = -1;
    long DURATION_LIVE       = -2;

    String getId();
    String getCoverTitle();
    String getSeriesTitle();
    String getFullScreenTitle();
    String getCoverUrl();
    String getDescription();
    String getVideoUri(boolean local);
    Format getFormat();
    Date getPublicationDate();
    long getDuration();
    boolean isLastEdition();
    boolean isLive();
    VideoType getVideoType();
    boolean subtitlesAvailable();
    enum Format {
        MP4_STREAMING("video/mp4",                 true),
        HLS_STREAMING("application/x-mpegurl",     true),
        /**
         * Same MIME as MP4_STREAMING; only isCastable tells them apart.
         */
        MP4_LOCAL("video/mp4",                     false);

        public final String mime;
        public final boolean isCastable;
        Format(String mime, boolean isCastable) {
            this.mime = mime;
            this.isCastable = isCastable;
        }
    }
}

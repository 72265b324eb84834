/*
 * Converts a playable and a stream path into Cast media info. The title always comes from the
 * series title. A cover image and subtitle are added only when non-empty, and the content type
 * comes from the playable's format.
 */
package com.tv5.afrique.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.tv5.afrique.model.interfaces.Playable;

import javax.inject.Inject;

public class ChromecastHelper {

    @Inject
    public ChromecastHelper() {
        // do nothing
    }

    public MediaInfo buildMediaInfo(Playable playable, String path) {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, playable.getSeriesTitle());

        if (!TextUtils.isEmpty(playable.getCoverUrl())) {
            movieMetadata.addImage(new WebImage(Uri.parse(playable.getCoverUrl())));
        }

        if (!TextUtils.isEmpty(playable.getFullScreenTitle())) {
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, playable.getFullScreenTitle());
        }

        MediaInfo.Builder builder = new MediaInfo.Builder(path)
                .setContentType(playable.getFormat().mime)
                .setMetadata(movieMetadata);

        // A positive duration marks the stream as buffered with a known length. Zero or any
        // negative value, such as -2, is sent as a live stream with no duration.
        if (playable.getDuration() > 0) {
            builder.setStreamDuration(playable.getDuration())
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED);
        } else {
            builder.setStreamType(MediaInfo.STREAM_TYPE_LIVE);
        }

        return builder.build();
    }
}

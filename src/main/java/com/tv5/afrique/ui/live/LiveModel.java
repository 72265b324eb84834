/*
 * Model for the live screen that delegates to VideoRepository. It fetches program details by id
 * and builds the live-feed Playable from a program response.
 */
package com.tv5.afrique.ui.live;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.repository.video.VideoRepository;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Date;

class LiveModel implements LiveMVP.Model {
    VideoRepository mVideoRepository;

    public LiveModel(VideoRepository videoRepository) {
        this.mVideoRepository = videoRepository;
    }

    @Override
    public Single<ProgramTVResponse> getProgramDetails(int programId) {
        return mVideoRepository.getProgramDetails(programId);
    }

    @Override
    public Playable getPlayable(ProgramTVResponse responseTrayItem) {
        // A null response still gives a feed, with a null start date and no subtitles.
        if (responseTrayItem == null){
            return mVideoRepository.getLiveFeed(null, false);
        }

        boolean hasSubtitles =
                responseTrayItem.getAvailableSubtitles() != null
                        && responseTrayItem.getAvailableSubtitles().size() > 0;
        // Only the first program time is used. An empty list yields an empty string, which then
        // fails to parse.
        String startTimeText =
                responseTrayItem.getProgramTimes().size() > 0 ? responseTrayItem.getProgramTimes().get(0) : "";
        Date startDate = null;
        // The text must match yyyy-MM-dd'T'HH:mm:ss and is read in the device's default time zone.
        // Any failure leaves startDate null instead of failing the call.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            startDate = dateFormat.parse(startTimeText);
        } catch (Exception ignored) {
        }

        return mVideoRepository.getLiveFeed(startDate, hasSubtitles);

    }
}

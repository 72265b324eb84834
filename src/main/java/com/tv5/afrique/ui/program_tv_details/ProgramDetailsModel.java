/*
 * Answers program detail requests by passing the id straight to the video repository and returning
 * its Single unchanged. When and where the request runs is left to the repository and to whoever
 * subscribes.
 */
package com.tv5.afrique.ui.program_tv_details;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.repository.video.VideoRepository;

import io.reactivex.Single;

public class ProgramDetailsModel implements ProgramDetailsMVP.Model {
    private VideoRepository mVideoRepository;

    public ProgramDetailsModel(VideoRepository videoRepository) {
        mVideoRepository = videoRepository;
    }

    @Override
    public Single<ProgramTVResponse> getProgramDetails(int programId) {
        return mVideoRepository.getProgramDetails(programId);
    }
}

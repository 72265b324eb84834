/*
 * Returns the repository's getGrilleTV() Single unchanged, adding no scheduling or mapping;
 * ProgramTVPresenter chooses the threads.
 */
package com.tv5.afrique.ui.program_tv;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.repository.video.VideoRepository;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.List;

public class ProgramTVModel implements ProgramTVMVP.Model {

    private VideoRepository mVideoRepository;

    public ProgramTVModel(VideoRepository videoRepository) {
        mVideoRepository = videoRepository;
    }

    @Override
    public Single<LinkedHashMap<String, List<ProgramTVResponse>>> getProgramTV() {
        return mVideoRepository.getGrilleTV();
    }

}

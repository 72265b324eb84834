/*
 * Model for the day programme screen; it only stores the VideoRepository it is given and exposes
 * no operations.
 */
package com.tv5.afrique.ui.day_program_tv;

import com.tv5.afrique.repository.video.VideoRepository;

public class DayProgramTVModel implements DayProgramTVMVP.Model {

    private VideoRepository mVideoRepository;

    public DayProgramTVModel(VideoRepository videoRepository) {
        mVideoRepository = videoRepository;
    }
}

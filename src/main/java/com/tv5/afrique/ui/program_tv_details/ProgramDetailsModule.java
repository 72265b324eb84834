/*
 * Dagger module for the program details screen. It builds the model around the video repository,
 * and one HoursAdapter and one SubtitlesAdapter from a Context. It binds the presenter interface
 * to ProgramDetailsPresenter. No method carries a scope annotation, so each request builds a new
 * object.
 */
package com.tv5.afrique.ui.program_tv_details;

import android.content.Context;

import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.ui.program_tv_details.adapter.HoursAdapter;
import com.tv5.afrique.ui.program_tv_details.adapter.SubtitlesAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ProgramDetailsModule {

    @Provides
    public ProgramDetailsMVP.Model programDetailModel(VideoRepository videoRepository) {
       return new ProgramDetailsModel(videoRepository);
    }

    @Provides
    HoursAdapter hoursAdapter(Context context) {
        return new HoursAdapter(context);
    }

    @Provides
    SubtitlesAdapter subtitlesAdapter(Context context) {
        return new SubtitlesAdapter(context);
    }

    @Provides
    public ProgramDetailsMVP.Presenter programDetailPresenter(ProgramDetailsPresenter presenter) {
        return presenter;
    }
}

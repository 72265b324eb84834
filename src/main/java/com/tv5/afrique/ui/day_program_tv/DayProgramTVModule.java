/*
 * Dagger module supplying the day programme presenter, model and adapter. The presenter receives
 * the model, the model receives the VideoRepository, and the adapter receives a Context and
 * Picasso.
 */
package com.tv5.afrique.ui.day_program_tv;

import android.content.Context;

import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.Picasso;

import dagger.Module;
import dagger.Provides;

@Module
public class DayProgramTVModule {

    @Provides
    public DayProgramTVMVP.Presenter homeFeedPresenter(DayProgramTVMVP.Model model) {
        return new DayProgramTVPresenter(model);
    }

    @Provides
    public DayProgramTVMVP.Model homeFeedModel(VideoRepository videoRepository) {
        return new DayProgramTVModel(videoRepository);
    }

    /**
     * Makes a new adapter on each call; DaggerDayProgramTVComponent caches it per component.
     */
    @Provides
    public DayProgramTvAdapter dayProgramTvAdapter(Context context, Picasso picasso) {
        return new DayProgramTvAdapter(context, picasso);
    }

}

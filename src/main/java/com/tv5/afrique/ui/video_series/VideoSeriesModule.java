/*
 * Dagger module that tells Dagger how to build the video series presenter, model and adapter. The
 * presenter is built on whatever Model binding Dagger supplies, and the model on the
 * VideoRepository and ATI bindings. None of the methods carries a scope, so every injection gets
 * new instances.
 */
package com.tv5.afrique.ui.video_series;

import android.content.Context;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.Provides;

@dagger.Module
public class VideoSeriesModule {

    @Provides
    public VideoSeriesMVP.Presenter videoSeriesPresenter(VideoSeriesMVP.Model model) {
        return new VideoSeriesPresenter(model);
    }

    @Provides
    public VideoSeriesMVP.Model videoSeriesModel(VideoRepository videoRepository, ATI ati) {
        return new VideoSeriesModel(videoRepository, ati);
    }

    @Provides
    public VideoSeriesAdapter videoSeriesAdapter(Context context, Picasso picasso, SettingsService settingsService, boolean isTablet) {
        return new VideoSeriesAdapter(context, picasso, settingsService, isTablet);
    }
}

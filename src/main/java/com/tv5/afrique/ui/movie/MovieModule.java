/*
 * Tells Dagger how to build the movie screen's presenter, model and adapter; the presenter
 * receives its model from movieModel, and with no scope annotation here each request builds a new
 * instance.
 */
package com.tv5.afrique.ui.movie;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.Provides;

@dagger.Module
public class MovieModule {

    @Provides
    public MovieMVP.Presenter moviePresenter(MovieMVP.Model movieModel) {
        return new MoviePresenter(movieModel);
    }

    @Provides
    public MovieMVP.Model movieModel(VideoRepository videoRepository, ATI ati) {
        return new MovieModel(videoRepository, ati);
    }

    @Provides
    public MovieAdapter movieAdapter(Picasso picasso, SettingsService settings, boolean isTablet) {
        return new MovieAdapter(picasso, settings, isTablet);
    }
}

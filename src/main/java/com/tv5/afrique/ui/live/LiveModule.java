/*
 * Dagger module for the live screen: the model is built from a VideoRepository, and the presenter
 * from that model. Neither binding is scoped here, but DaggerLiveComponent caches both.
 */
package com.tv5.afrique.ui.live;

import com.tv5.afrique.repository.video.VideoRepository;

import dagger.Provides;

@dagger.Module
public class LiveModule {

	@Provides
	LiveMVP.Presenter presenter(LiveMVP.Model model) {
        return new LivePresenter(model);
    }

	@Provides
	LiveMVP.Model model(VideoRepository videoRepository) {
        return new LiveModel(videoRepository);
    }

}

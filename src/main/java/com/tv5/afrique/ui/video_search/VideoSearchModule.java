/*
 * Dagger module for the search screen. It builds a VideoSearchModel over the app's VideoRepository
 * and a VideoSearchPresenter over that model and ATI. Neither method is scoped, so each request
 * for these bindings creates a new instance.
 */
package com.tv5.afrique.ui.video_search;

import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoSearchModule {

    private VideoSearchActivity videoSearchActivity;

    public VideoSearchModule(VideoSearchActivity videoSearchActivity) {
        this.videoSearchActivity = videoSearchActivity;
    }

    @Provides
    public VideoSearchMVP.Presenter videoSearchPresenter(VideoSearchMVP.Model model, ATI ati) {
        return new VideoSearchPresenter(model, ati);
    }

    @Provides
    public VideoSearchMVP.Model videoSearchModel(VideoRepository videoRepository) {
        return new VideoSearchModel(videoRepository);
    }
}

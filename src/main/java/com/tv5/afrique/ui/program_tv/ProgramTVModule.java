/*
 * Dagger module that builds the screen's model from the shared VideoRepository and the presenter
 * from that model; the component caches each once per component.
 */
package com.tv5.afrique.ui.program_tv;

import com.tv5.afrique.repository.video.VideoRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ProgramTVModule {

    @Provides
    public ProgramTVMVP.Presenter homeFeedPresenter(ProgramTVMVP.Model model) {
        return new ProgramTVPresenter(model);
    }

    @Provides
    public ProgramTVMVP.Model homeFeedModel(VideoRepository videoRepository) {
        return new ProgramTVModel(videoRepository);
    }
}

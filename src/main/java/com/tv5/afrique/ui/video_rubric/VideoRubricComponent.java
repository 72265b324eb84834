package com.tv5.afrique.ui.video_rubric;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

/**
 * Takes the video repository, Picasso, ATI and isTablet from ApplicationComponent.
 */
@Component(dependencies = ApplicationComponent.class, modules = VideoRubricModule.class)
public interface VideoRubricComponent {

  void inject(VideoRubricFragment videoRubricFragment);
}

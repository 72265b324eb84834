/*
 * Dagger module that builds the presenter on top of the model, the model on top of the video
 * repository, and the thumbnails adapter from Picasso and the tablet flag. It has no scope
 * annotations, so each request creates a new instance.
 */
package com.tv5.afrique.ui.video_rubric;

import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.Picasso;

import dagger.Provides;

@dagger.Module
class VideoRubricModule {
  @Provides public VideoRubricMVP.Presenter presenter(VideoRubricMVP.Model model) {
    return new VideoRubricPresenter(model);
  }

  @Provides public VideoRubricMVP.Model model(VideoRepository videoRepository) {
    return new VideoRubricModel(videoRepository);
  }

  @Provides public VideoRubricThumbnailsAdapter adapter(Picasso picasso, boolean isTablet) {
    return new VideoRubricThumbnailsAdapter(picasso, isTablet);
  }
}

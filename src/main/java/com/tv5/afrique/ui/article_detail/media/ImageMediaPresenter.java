/*
 * Turns a MediaImage into a formatted caption and the configured text size, and pushes both to the
 * view held between setView and detachView.
 */
package com.tv5.afrique.ui.article_detail.media;

import android.content.Context;

import com.tv5.afrique.model.MediaImage;
import com.tv5.afrique.model.service.SettingsService;

import javax.inject.Inject;

public class ImageMediaPresenter implements ImageMediaMVP.Presenter {
  private ImageMediaMVP.View mView;
  private SettingsService mSettingsService;
  private MediaUtils mMediaUtils;

  @Inject ImageMediaPresenter(SettingsService settingsService, MediaUtils mediaUtils) {
    this.mSettingsService = settingsService;
    this.mMediaUtils = mediaUtils;
  }

  @Override public void setView(ImageMediaMVP.View view) {
    mView = view;
  }

  @Override public void dispose() {
  }

  @Override public void detachView() {
    mView = null;
  }

  /**
   * Needs a view set through setView and a non-null MediaImage; the caption combines description
   * and credits through MediaUtils.getFormattedCaption.
   */
  @Override public void loadContent(MediaImage mediaImage, Context context) {
    mView.showImageDescription(
        mMediaUtils.getFormattedCaption(context, mediaImage.getDescription(), mediaImage.getCredits())
    );
    mView.setupFontSizes(mSettingsService.getDefaultTextSize());
  }
}

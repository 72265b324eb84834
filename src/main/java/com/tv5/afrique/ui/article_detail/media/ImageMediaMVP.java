/*
 * Contract between the image fragment and its presenter: the presenter receives the MediaImage and
 * a Context and answers through View with a formatted caption and a text size; Model declares
 * nothing.
 */
package com.tv5.afrique.ui.article_detail.media;

import android.content.Context;
import android.text.Spanned;

import com.tv5.afrique.model.MediaImage;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.ui.base.BaseMVP;

public interface ImageMediaMVP {
  interface Model {
  }

  interface View extends BaseMVP.View {
    void showImageDescription(Spanned imageDescription);

    void setupFontSizes(DefaultTextSize defaultTextSize);
  }

  interface Presenter extends BaseMVP.Presenter<View> {
    void loadContent(MediaImage mediaImage, Context context);
  }
}

/*
 * Supplies objects for the article media screens: it binds the concrete video and image presenters
 * to their interfaces and creates the pager adapter, height container and video model.
 */
package com.tv5.afrique.ui.article_detail.media;

import androidx.fragment.app.FragmentManager;

import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.article_detail.MediaPagerAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class MediaModule {

  /**
   * Passed to every MediaPagerAdapter this module creates; set once at construction.
   */
  private FragmentManager mFragmentManager;

  public MediaModule(FragmentManager fragmentManager) {
    this.mFragmentManager = fragmentManager;
  }

  @Provides MediaPagerAdapter pagerAdapter() {
    return new MediaPagerAdapter(mFragmentManager);
  }

  @Provides ViewPagerHeightContainer heightContainer() {
    return new ViewPagerHeightContainer();
  }

  @Provides VideoMediaMVP.Presenter presenter(VideoMediaPresenter videoMediaPresenter) {
    return videoMediaPresenter;
  }

  @Provides ImageMediaMVP.Presenter imagePresenter(ImageMediaPresenter imageMediaPresenter) {
    return imageMediaPresenter;
  }

  /**
   * Each call builds a new VideoMediaModel around the given ATI; the component memoizes the
   * result.
   */
  @Provides VideoMediaMVP.Model model(ATI ati) {
    return new VideoMediaModel(ati);
  }
}

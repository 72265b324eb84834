/*
 * Declares the media object graph: it draws shared services from ApplicationComponent, adds
 * MediaModule and PlayerMvpModule, injects the three media fragments and exposes the pager height
 * container.
 */
package com.tv5.afrique.ui.article_detail.media;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.player.PlayerMvpModule;

import dagger.Component;

@Component(
    dependencies = ApplicationComponent.class,
    modules = {MediaModule.class, PlayerMvpModule.class}
)
public interface MediaComponent {
  void inject(VideoMediaFragment videoMediaFragment);

  void inject(ImageMediaFragment imageMediaFragment);

  void inject(MultipleMediaFragment multipleMediaFragment);

  ViewPagerHeightContainer getHeightContainer();
}

/*
 * Dagger component declaration that injects HomeFeedFragment using HomeFeedModule plus
 * ApplicationComponent's exposed dependencies.
 */
package com.tv5.afrique.ui.home_feed;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = HomeFeedModule.class)
public interface HomeFeedComponent {

  void inject(HomeFeedFragment homeFeed);
}

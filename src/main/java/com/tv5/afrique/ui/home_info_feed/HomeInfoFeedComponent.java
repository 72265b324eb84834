/*
 * Dagger component that combines the application component and the feed module to inject the home
 * info feed fragment.
 */
package com.tv5.afrique.ui.home_info_feed;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = HomeInfoFeedModule.class)
public interface HomeInfoFeedComponent {

    void inject(HomeInfoFeedFragment homeInfoFeedFragment);
}

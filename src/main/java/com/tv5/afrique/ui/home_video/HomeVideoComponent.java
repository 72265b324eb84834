/*
 * Declares the injector for HomeVideoFragment, which draws shared objects from
 * ApplicationComponent and screen-specific ones from HomeVideoModule.
 */
package com.tv5.afrique.ui.home_video;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = {HomeVideoModule.class})
public interface HomeVideoComponent {
    void inject(HomeVideoFragment fragment);
}

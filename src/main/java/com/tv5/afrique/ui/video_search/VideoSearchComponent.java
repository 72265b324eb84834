/*
 * Dagger component that combines BaseActivityModule and VideoSearchModule with
 * ApplicationComponent's bindings to fill VideoSearchActivity's fields.
 */
package com.tv5.afrique.ui.video_search;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.base.BaseActivityModule;

import dagger.Component;

@Component(modules = {BaseActivityModule.class, VideoSearchModule.class}, dependencies = ApplicationComponent.class)
public interface VideoSearchComponent {
    void inject(VideoSearchActivity videoSearchActivity);


}

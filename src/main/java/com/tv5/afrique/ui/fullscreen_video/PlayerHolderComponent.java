/*
 * Dagger component contract that takes player objects from PlayerMvpModule and shared objects from
 * ApplicationComponent to inject FullScreenVideoFragment.
 */
package com.tv5.afrique.ui.fullscreen_video;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.player.PlayerMvpModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = PlayerMvpModule.class)
public interface PlayerHolderComponent {
    void inject(FullScreenVideoFragment fullScreenVideoFragment);
}

/*
 * Dagger component for the live screen, built on ApplicationComponent with the live and player
 * modules; it injects LiveFragment.
 */
package com.tv5.afrique.ui.live;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.player.PlayerMvpModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = {LiveModule.class, PlayerMvpModule.class})
public interface LiveComponent {
    void inject(LiveFragment fragment);
}

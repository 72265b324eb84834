/*
 * Dagger component that combines ApplicationComponent's bindings with PlayerMvpModule to inject
 * PlayerFragment.
 */
package com.tv5.afrique.ui.player;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = PlayerMvpModule.class)
public interface PlayerMvpComponent {
    void inject(PlayerFragment playFragment);
}

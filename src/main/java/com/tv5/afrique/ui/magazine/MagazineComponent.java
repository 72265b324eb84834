/*
 * Declares the graph that injects MagazineFragment, requiring an ApplicationComponent and
 * combining MagazineModule with PlayerMvpModule.
 */
package com.tv5.afrique.ui.magazine;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.player.PlayerMvpModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = {MagazineModule.class, PlayerMvpModule.class})
public interface MagazineComponent {

    void inject(MagazineFragment fragment);
}

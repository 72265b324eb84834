/*
 * Declares the injector for MovieFragment, combining MovieModule and PlayerMvpModule with bindings
 * from ApplicationComponent.
 */
package com.tv5.afrique.ui.movie;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.player.PlayerMvpModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = {
    MovieModule.class, PlayerMvpModule.class})
public interface MovieComponent {

  void inject(MovieFragment movieFragment);
}

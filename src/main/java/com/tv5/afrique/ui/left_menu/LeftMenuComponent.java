/*
 * Declares the injector for LeftMenuFragment. It depends on ApplicationComponent and uses bindings
 * from LeftMenuModule, and DaggerLeftMenuComponent implements it through inject.
 */
package com.tv5.afrique.ui.left_menu;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(
    dependencies = {
        ApplicationComponent.class
    },
    modules = {
        LeftMenuModule.class
    })
public interface LeftMenuComponent {

  void inject(LeftMenuFragment mLeftMenuFragment);
}

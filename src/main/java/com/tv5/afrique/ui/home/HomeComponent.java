/*
 * Dagger component that fills a HomeActivity from BaseActivityModule, HomeModule and
 * ApplicationComponent's exposed bindings.
 */
package com.tv5.afrique.ui.home;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.base.BaseActivityModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = {BaseActivityModule.class, HomeModule.class})
public interface HomeComponent {
    void inject(HomeActivity homeActivity);
}

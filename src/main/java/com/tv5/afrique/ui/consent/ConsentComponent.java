/*
 * Dagger component that injects ConsentActivity using bindings taken from the application-wide
 * component.
 */
package com.tv5.afrique.ui.consent;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = ConsentModule.class)
public interface ConsentComponent {
    void inject(ConsentActivity consentActivity);
}

/*
 * Declares the Dagger component that fills the injected fields of the two settings fragments,
 * taking its shared objects from ApplicationComponent.
 */
package com.tv5.afrique.ui.settings;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = SettingsModule.class)
public interface SettingsComponent {
    void inject(SettingsFragment settingsFragment);

    void inject(TextSizeSettingsFragment textSizeSettingsFragment);
}

/*
 * Empty Dagger module named by SettingsComponent; it adds no bindings.
 */
package com.tv5.afrique.ui.settings;

import dagger.Module;

@Module
public class SettingsModule {
}

/*
 * Dagger component that injects ProgramTVFragment, using ProgramTVModule plus the objects exposed
 * by ApplicationComponent.
 */
package com.tv5.afrique.ui.program_tv;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(
        dependencies = ApplicationComponent.class,
        modules = ProgramTVModule.class
)

public interface ProgramTVComponent {
    void inject(ProgramTVFragment target);
}

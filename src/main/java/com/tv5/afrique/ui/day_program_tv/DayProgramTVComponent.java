/*
 * Dagger component that injects DayProgramTVFragment using DayProgramTVModule plus the objects
 * ApplicationComponent exposes.
 */
package com.tv5.afrique.ui.day_program_tv;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(
        modules = DayProgramTVModule.class,
        dependencies = ApplicationComponent.class
)
public interface DayProgramTVComponent {

    void inject(DayProgramTVFragment fragment);

}

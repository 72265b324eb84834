/*
 * Declares a Dagger component that combines EventsModule and ApplicationComponent to inject
 * EventsFragment.
 */
package com.tv5.afrique.ui.events;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(
    modules = EventsModule.class,
    dependencies = ApplicationComponent.class
)
public interface EventsComponent {
    void inject(EventsFragment eventsFragment);
}

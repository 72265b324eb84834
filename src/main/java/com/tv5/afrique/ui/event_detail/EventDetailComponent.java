/*
 * Dagger component that injects the event detail fragment from EventDetailModule and
 * ApplicationComponent.
 */
package com.tv5.afrique.ui.event_detail;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = EventDetailModule.class)
public interface EventDetailComponent {

    void inject(EventDetailFragment detailFragment);
}

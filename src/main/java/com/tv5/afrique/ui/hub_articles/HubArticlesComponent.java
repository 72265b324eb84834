/*
 * Dagger component that injects HubArticlesFragment from HubArticlesModule and the objects
 * ApplicationComponent exposes.
 */
package com.tv5.afrique.ui.hub_articles;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = HubArticlesModule.class)
public interface HubArticlesComponent {
    void inject(HubArticlesFragment fragment);
}

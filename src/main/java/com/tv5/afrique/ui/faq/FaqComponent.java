/*
 * Dagger component declaration that injects FaqFragment using FaqModule and the application-wide
 * ApplicationComponent.
 */
package com.tv5.afrique.ui.faq;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(
    dependencies = ApplicationComponent.class,
    modules = FaqModule.class
)
public interface FaqComponent {

    void inject(FaqFragment faqFragment);
}

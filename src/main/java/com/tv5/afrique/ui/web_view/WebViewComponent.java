/*
 * Dagger component that injects WebViewFragment, taking its bindings from WebViewModule and the
 * application component.
 */
package com.tv5.afrique.ui.web_view;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(
        dependencies = {
                ApplicationComponent.class
        },
        modules = {
                WebViewModule.class
        })
public interface WebViewComponent {
    void inject(WebViewFragment webViewFragment);
}

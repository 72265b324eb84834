/*
 * Dagger component that injects MyDownloadsFragment's fields from MyDownloadsModule and the
 * application component's bindings.
 */
package com.tv5.afrique.ui.my_downloads;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(
        dependencies = ApplicationComponent.class,
        modules = MyDownloadsModule.class
)
public interface MyDownloadsComponent {

    void inject(MyDownloadsFragment fragment);
}

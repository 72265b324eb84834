/*
 * Dagger component that injects BaseActivity, using BaseActivityModule plus what
 * ApplicationComponent exposes.
 */
package com.tv5.afrique.ui.base;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = BaseActivityModule.class)
public interface BaseActivityComponent {

    void inject(BaseActivity tv5Activity);
}

/*
 * Empty Dagger module that adds no bindings to the consent component.
 */
package com.tv5.afrique.ui.consent;

@dagger.Module
public class ConsentModule {
}

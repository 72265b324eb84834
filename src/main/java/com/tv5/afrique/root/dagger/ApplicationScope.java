/*
 * Scope annotation for bindings that one component instance creates once and reuses.
 */
package com.tv5.afrique.root.dagger;

import javax.inject.Scope;

@Scope
public @interface ApplicationScope {
}

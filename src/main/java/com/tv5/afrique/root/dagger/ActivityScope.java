/*
 * javax.inject scope annotation; Dagger shares a scoped binding within each component instance.
 */
package com.tv5.afrique.root.dagger;

import javax.inject.Scope;

@Scope
public @interface ActivityScope {}

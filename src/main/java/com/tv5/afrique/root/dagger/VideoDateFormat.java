/*
 * Qualifier annotation used to pick one of several same-typed bindings.
 */
package com.tv5.afrique.root.dagger;

import javax.inject.Qualifier;

@Qualifier public @interface VideoDateFormat {}

/*
 * Qualifier annotation that tells apart injected bindings of the same type.
 */
package com.tv5.afrique.root.dagger;

import javax.inject.Qualifier;

@Qualifier public @interface ArticleDateFormat {}

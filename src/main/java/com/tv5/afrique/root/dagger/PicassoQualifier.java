/*
 * Qualifier annotation that selects one binding among several of the same type.
 */
package com.tv5.afrique.root.dagger;

import javax.inject.Qualifier;

@Qualifier public @interface PicassoQualifier {}

/*
 * Qualifier annotation that separates one binding from others of its type.
 */
package com.tv5.afrique.root.dagger;

import javax.inject.Qualifier;

@Qualifier
public @interface RetrofitHttpClientQualifier {

}

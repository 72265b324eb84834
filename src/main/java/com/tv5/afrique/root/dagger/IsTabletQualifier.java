package com.tv5.afrique.root.dagger;

import javax.inject.Qualifier;

/**
 * {@link Qualifier} of the boolean value indicating that the application is running on a tablet or
 * not.
 */
@Qualifier
public @interface IsTabletQualifier {

}

package com.tv5.afrique.root.dagger;

import javax.inject.Qualifier;

/**
 * {@link Qualifier} of the string containing the authorisation credentials.
 */
@Qualifier
public @interface AuthorisationCredentialsQualifier {}

/*
 * Dagger factory that creates a new `ChromecastHelper` on every `get`, while the factory itself is
 * one lazily created shared instance.
 */
package com.tv5.afrique.helper;

import dagger.internal.Factory;

public final class ChromecastHelper_Factory implements Factory<ChromecastHelper> {
  @Override
  public ChromecastHelper get() {
    return newInstance();
  }

  public static ChromecastHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChromecastHelper newInstance() {
    return new ChromecastHelper();
  }

  private static final class InstanceHolder {
    private static final ChromecastHelper_Factory INSTANCE = new ChromecastHelper_Factory();
  }
}

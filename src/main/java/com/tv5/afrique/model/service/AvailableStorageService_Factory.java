/*
 * Dagger factory for AvailableStorageService; create() always returns the one holder-held factory,
 * whereas get() and newInstance() construct a new service each time.
 */
package com.tv5.afrique.model.service;

import dagger.internal.Factory;

public final class AvailableStorageService_Factory implements Factory<AvailableStorageService> {
  @Override
  public AvailableStorageService get() {
    return newInstance();
  }

  public static AvailableStorageService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvailableStorageService newInstance() {
    return new AvailableStorageService();
  }

  private static final class InstanceHolder {
    /**
     * Initialised by the JVM on first use of InstanceHolder.
     */
    private static final AvailableStorageService_Factory INSTANCE = new AvailableStorageService_Factory();
  }
}

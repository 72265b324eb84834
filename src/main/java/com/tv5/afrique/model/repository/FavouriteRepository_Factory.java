/*
 * Dagger factory whose create() shares one holder-held factory, while get() builds a fresh
 * FavouriteRepository on every call.
 */
package com.tv5.afrique.model.repository;

import dagger.internal.Factory;

public final class FavouriteRepository_Factory implements Factory<FavouriteRepository> {
  @Override
  public FavouriteRepository get() {
    return newInstance();
  }

  public static FavouriteRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavouriteRepository newInstance() {
    return new FavouriteRepository();
  }

  private static final class InstanceHolder {
    /**
     * Built once by the JVM on first access to InstanceHolder.
     */
    private static final FavouriteRepository_Factory INSTANCE = new FavouriteRepository_Factory();
  }
}

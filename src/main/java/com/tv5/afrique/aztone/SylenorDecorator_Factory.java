/*
 * Supplies SylenorDecorator instances: create always returns one shared factory, held in a nested
 * holder class that Java initializes on first access, while get and newInstance build a new
 * decorator on every call.
 */
package com.tv5.afrique.aztone;

import dagger.internal.Factory;

public final class SylenorDecorator_Factory implements Factory<SylenorDecorator> {
  @Override
  public SylenorDecorator get() {
    return newInstance();
  }

  public static SylenorDecorator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SylenorDecorator newInstance() {
    return new SylenorDecorator();
  }

  private static final class InstanceHolder {
    private static final SylenorDecorator_Factory INSTANCE = new SylenorDecorator_Factory();
  }
}

/*
 * Dagger factory for ConsoleLogger. create() returns one shared factory, held by a lazily loaded
 * holder class, while get() builds a new ConsoleLogger on each call.
 */
package com.tv5.afrique.helper.logger;

import dagger.internal.Factory;

public final class ConsoleLogger_Factory implements Factory<ConsoleLogger> {
  @Override
  public ConsoleLogger get() {
    return newInstance();
  }

  public static ConsoleLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsoleLogger newInstance() {
    return new ConsoleLogger();
  }

  private static final class InstanceHolder {
    private static final ConsoleLogger_Factory INSTANCE = new ConsoleLogger_Factory();
  }
}

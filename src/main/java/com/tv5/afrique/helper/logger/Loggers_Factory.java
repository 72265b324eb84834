/*
 * Dagger factory for Loggers. It pulls a ConsoleLogger and a FileLogger from their providers and
 * passes them to the constructor, so each get() returns a new Loggers whose sinks have already had
 * setup called.
 */
package com.tv5.afrique.helper.logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Loggers_Factory implements Factory<Loggers> {
  private final Provider<ConsoleLogger> consoleProvider;

  private final Provider<FileLogger> fileProvider;

  public Loggers_Factory(Provider<ConsoleLogger> consoleProvider,
      Provider<FileLogger> fileProvider) {
    this.consoleProvider = consoleProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public Loggers get() {
    return newInstance(consoleProvider.get(), fileProvider.get());
  }

  public static Loggers_Factory create(Provider<ConsoleLogger> consoleProvider,
      Provider<FileLogger> fileProvider) {
    return new Loggers_Factory(consoleProvider, fileProvider);
  }

  public static Loggers newInstance(ConsoleLogger console, FileLogger file) {
    return new Loggers(console, file);
  }
}

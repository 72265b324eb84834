/*
 * Dagger factory for FileLogger. create() hands out one holder-class singleton factory, and each
 * get() builds a fresh FileLogger.
 */
package com.tv5.afrique.helper.logger;

import dagger.internal.Factory;

public final class FileLogger_Factory implements Factory<FileLogger> {
  @Override
  public FileLogger get() {
    return newInstance();
  }

  public static FileLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileLogger newInstance() {
    return new FileLogger();
  }

  private static final class InstanceHolder {
    private static final FileLogger_Factory INSTANCE = new FileLogger_Factory();
  }
}

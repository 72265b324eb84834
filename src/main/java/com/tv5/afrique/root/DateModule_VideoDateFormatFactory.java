/*
 * Dagger factory for the video DateFormat: get() delegates to the static proxy, which calls
 * DateModule.videoDateFormat() and throws through checkNotNullFromProvides if it returns null. The
 * factory caches nothing; reuse comes only from the component's DoubleCheck wrapper.
 */
package com.tv5.afrique.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

public final class DateModule_VideoDateFormatFactory implements Factory<DateFormat> {
  private final DateModule module;

  public DateModule_VideoDateFormatFactory(DateModule module) {
    this.module = module;
  }

  @Override
  public DateFormat get() {
    return videoDateFormat(module);
  }

  public static DateModule_VideoDateFormatFactory create(DateModule module) {
    return new DateModule_VideoDateFormatFactory(module);
  }

  /**
   * Proxies {@link DateModule#videoDateFormat()}.
   */
  public static DateFormat videoDateFormat(DateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.videoDateFormat());
  }
}

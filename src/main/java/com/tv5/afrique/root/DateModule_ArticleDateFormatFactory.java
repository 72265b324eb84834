/*
 * Dagger factory for the article DateFormat: get() and the static proxy both call
 * DateModule.articleDateFormat(), and checkNotNullFromProvides throws if the module returns null.
 * The factory remembers nothing, so without the component's DoubleCheck wrapper each get() would
 * return a new formatter.
 */
package com.tv5.afrique.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

public final class DateModule_ArticleDateFormatFactory implements Factory<DateFormat> {
  private final DateModule module;

  public DateModule_ArticleDateFormatFactory(DateModule module) {
    this.module = module;
  }

  @Override
  public DateFormat get() {
    return articleDateFormat(module);
  }

  public static DateModule_ArticleDateFormatFactory create(DateModule module) {
    return new DateModule_ArticleDateFormatFactory(module);
  }

  /**
   * Proxies {@link DateModule#articleDateFormat()}.
   */
  public static DateFormat articleDateFormat(DateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.articleDateFormat());
  }
}

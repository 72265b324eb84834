/*
 * Provides two French-locale date formatters. The article one is a CustomSimpleDateFormat given
 * both the day-month-year pattern and the 24-hour time pattern, while the video one is a plain
 * SimpleDateFormat with the date pattern only.
 */
package com.tv5.afrique.root;

import dagger.Provides;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

@dagger.Module
public class DateModule {

  public static final String USER_READABLE_DATE_FORMAT = "dd MMMM yyyy"; //$NON-NLS-1$
  public static final String USER_READABLE_TIME_FORMAT = "HH:mm"; //$NON-NLS-1$

  @Provides
  DateFormat articleDateFormat() {
    return new CustomSimpleDateFormat(
        USER_READABLE_DATE_FORMAT,
        USER_READABLE_TIME_FORMAT,
        Locale.FRENCH
    );
  }

  @Provides
  DateFormat videoDateFormat() {
    return new SimpleDateFormat(
        USER_READABLE_DATE_FORMAT,
        Locale.FRENCH
    );
  }
}

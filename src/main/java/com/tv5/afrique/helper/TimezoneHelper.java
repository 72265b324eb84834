package com.tv5.afrique.helper;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class TimezoneHelper {

    /**
     * The device's current offset from UTC, e.g. "+01:00" in Paris in winter, sent with the TV
     * grid request so the server returns the schedule in local time.
     */
    public static String getTimezoneOffset() {
        return DateTimeFormat.forPattern("ZZ").print(DateTime.now());
    }
}

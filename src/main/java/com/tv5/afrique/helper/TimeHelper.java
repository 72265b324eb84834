/*
 * Converts between colon-separated time strings, millisecond counts, day differences and printed
 * dates or durations. The static Joda formatters are shared by all callers.
 */
package com.tv5.afrique.helper;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class TimeHelper {

    /**
     * Milliseconds in a day; the int product 86,400,000 fits without overflow.
     */
    private static final long DAY = 1000 * 60 * 60 * 24;

    /**
     * Positions of the fields after splitting on ':', counted from the left.
     */
    private static final int HOURS_INDEX = 0;
    private static final int MINUTES_INDEX = 1;
    private static final int SECONDS_INDEX = 2;
    private static final int MILLIS_INDEX = 3;

    public final static DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormat.forPattern("dd MMM yyyy");

    /**
     * Zero printing and two-digit padding are set after appendHours, so they apply only to minutes
     * and seconds; milliseconds aren't printed.
     */
    private static PeriodFormatter formatter = new PeriodFormatterBuilder()
            .appendHours().appendSuffix(":").printZeroAlways().minimumPrintedDigits(2)
            .appendMinutes().appendSuffix(":").minimumPrintedDigits(2)
            .appendSeconds()
            .toFormatter();

    /**
     * Reads the parts by position from the left as hours, minutes, seconds and milliseconds, and
     * ignores any extra parts. Example: "01:02:03" gives 3,600,000 + 120,000 + 3,000 = 3,723,000.
     * A two-part "05:30" is read as hours and minutes, and null returns 0.
     */
    public static long convertStringTimeToMillis(String time) {
        long millis = 0;
        try {
            if (time != null) {
                String[] timeValues = time.split(":");
                if (timeValues.length > 0) {
                    //result is kept only if every part parses
                    long total = 0;
                    for (int i = timeValues.length - 1; i >= 0; i--) {
                        long value = Long.valueOf(timeValues[i]);
                        switch (i) {
                            case HOURS_INDEX:
                                total += 3600000 * value;
                                break;
                            case MINUTES_INDEX:
                                total += 60000 * value;
                                break;
                            case SECONDS_INDEX:
                                total += 1000 * value;
                                break;
                            case MILLIS_INDEX:
                                total += value;
                                break;
                        }
                    }
                    millis = total;
                }
            }
        } catch (Exception e) {
        }
        return millis;
    }

    /**
     * Negative input is clamped to 0, and hours aren't wrapped at a day, so 90,000,000 ms prints
     * as 25:00:00. Example: 3,723,000 ms gives 01:02:03.
     */
    public static String convertMillisToString(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Rounds the fractional day count up: 1.5 days gives 2, while -1.5 days gives -1 because ceil
     * moves toward positive infinity.
     */
    public static long getDaysBetweenDates(long start, long end) {
        return (long) (Math.ceil((double) (end - start) / DAY)); //now the difference in days between the two dates is available.
    }

    /**
     * Prints day, abbreviated month and four-digit year; the month text follows the formatter's
     * locale, which is the default here.
     */
    public static String printDate(DateTime date) {
        return DATE_TIME_FORMAT.print(date);
    }

    /**
     * The duration becomes a period using only hours, minutes, seconds and millis, so hours can
     * exceed 24.
     */
    public static String printDuration(Duration duration) {
        return formatter.print(duration.toPeriod());
    }
}

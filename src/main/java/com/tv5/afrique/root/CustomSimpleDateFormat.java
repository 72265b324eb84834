package com.tv5.afrique.root;

import android.text.format.DateUtils;

import com.tv5.afrique.R;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date format that shows only the time for today's dates, a "yesterday" label for
 * yesterday's dates and the full date pattern otherwise.
 */
class CustomSimpleDateFormat extends SimpleDateFormat {

    private SimpleDateFormat mTimeFormat;
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms. This fits in int arithmetic before widening to long.
     */
    private static final long _24_H = 1000 * 60 * 60 * 24;

    public CustomSimpleDateFormat(String dateFormat, String timeFormat, Locale locale) {
        super(dateFormat, locale);
        // The time-only formatter uses the same locale as the date pattern.
        mTimeFormat = new SimpleDateFormat(timeFormat, locale);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        if (DateUtils.isToday(date.getTime())) {
            return mTimeFormat.format(date, toAppendTo, pos);
        } else if (DateUtils.isToday(date.getTime() + _24_H)) {
            // The label comes back in a new buffer. toAppendTo and pos are left untouched on this
            // branch.
            return new StringBuffer(
                    TV5Application.getApplication().getString(R.string.date_yesterday));
        } else {
            return super.format(date, toAppendTo, pos);
        }
    }
}

/*
 * Base for Logger sinks: prefixMessageWithTimestamp puts the current date and time, in the default
 * locale's style, and one space in front of a message.
 */
package com.tv5.afrique.helper.logger;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.joda.time.DateTime;

abstract class BaseLogger implements Logger {
    String prefixMessageWithTimestamp(@NonNull String message) {
        DateFormat simpleDateFormat = SimpleDateFormat
                .getDateTimeInstance();
        return String.format("%s %s", simpleDateFormat.format(DateTime.now().toDate()), message);
    }
}

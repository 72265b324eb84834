/*
 * Supports the TV program screens by opening the screen that matches a program's replay and by
 * formatting program times as hour strings. handleViewReplayClick picks the activity from the type
 * of the program's series. The two getFormattedHour overloads take either a Unix timestamp in
 * seconds or a date-time string.
 */
package com.tv5.afrique.helper;

import android.content.Context;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.ui.magazine.MagazineActivity;
import com.tv5.afrique.ui.movie.MovieActivity;
import com.tv5.afrique.ui.video_series.VideoSeriesActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ProgramTvHelper {

    /**
     * Allow to redirect user to the suitable activity depending on the type of the replay of the program
     * @param context Context
     * @param programTVResponse Program
     */
    public static void handleViewReplayClick(Context context, ProgramTVResponse programTVResponse) {
        // A program with no series is opened as a movie using its replay id.
        if (programTVResponse.getSerie() != null) {
            VideoType typeVideo = VideoType.getTypeByString(programTVResponse.getSerie().getType());
            switch (typeVideo) {
                case SERIES:
                    // With a season, the series and season ids are passed along with the replay
                    // id. Without a season, only the replay id is passed.
                    if (programTVResponse.getSerie() != null && programTVResponse.getSerie().getSeason() != null) {
                        VideoSeriesActivity.startActivity(
                                context,
                                String.valueOf(programTVResponse.getSerie().getId()),
                                String.valueOf(programTVResponse.getSerie().getSeason().getId()),
                                programTVResponse.getProgramReplayId(),
                                null);
                    } else {
                        VideoSeriesActivity.startActivity(context, programTVResponse.getProgramReplayId());
                    }
                    break;
                case MAGAZINE:
                    if (programTVResponse.getSerie() != null && programTVResponse.getSerie().getSeason() != null) {
                        MagazineActivity.startActivity(
                                context,
                                String.valueOf(programTVResponse.getSerie().getId()),
                                String.valueOf(programTVResponse.getSerie().getSeason().getId()),
                                programTVResponse.getProgramReplayId());
                    } else {
                        MagazineActivity.startActivity(context, programTVResponse.getProgramReplayId());
                    }
                    break;
                case VIDEO:
                    MovieActivity.startActivity(context, programTVResponse.getProgramReplayId());
                    break;
                case TV_NEWS:
                    // TV news opens without any id taken from the program.
                    MagazineActivity.startAsTvNews(context);
                    break;
                // Types not listed here open nothing.
                default:
                    //do nothing
                    break;
            }
        } else {
            MovieActivity.startActivity(context, programTVResponse.getProgramReplayId());
        }
    }

    public static String getFormattedHour(long timestamp) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("HH'h'mm");
        // Seconds become milliseconds, and the time prints in the device's default zone. With a
        // UTC default, timestamp 3600 gives "01h00".
        DateTime serieDate = new DateTime(timestamp * 1000L);

        return dateTimeFormatter.print(serieDate);
    }

    public static String getFormattedHour(String dateTimeString) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("HH'H'mm");
        // The string is parsed by Joda's default converter and shown in the default zone with an
        // uppercase H separator. So a time of 14:05 prints as "14H05", unlike the lowercase h of
        // the other overload.
        DateTime serieDate = new DateTime(dateTimeString, DateTimeZone.getDefault());

        return dateTimeFormatter.print(serieDate);
    }
}

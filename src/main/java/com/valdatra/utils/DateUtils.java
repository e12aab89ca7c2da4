/*
 * Formats and parses dates with a new SimpleDateFormat on every call, so no formatter object is
 * shared between threads. A null pattern falls back to the compact pattern, and the two-argument
 * overloads use the device's default time zone.
 */
package com.valdatra.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Fourteen digits with no separators: two each for day, month, hour, minute and second, and
     * four for the year.
     */
    public static final String DATETIME_FORMAT_COMPACT = "ddMMyyyyHHmmss";

    private static final String TAG = DateUtils.class.getSimpleName();

    public static String getCurrentDateWithFormat(String format) {

        return new SimpleDateFormat(format).format(new Date());
    }

    public static String getCurrentDateWithDateStyle(int style) {

        return SimpleDateFormat.getDateInstance(style).format(new Date());
    }


    public static Date parseDate(String dateSring, String format) {

        return parseDate(dateSring, format, TimeZone.getDefault());
    }

    public static Date parseDate(String dateSring, String format, TimeZone timezone) {

        try {

            // A null format means the compact pattern, matching formatDate, so both directions
            // agree by default.
            format = format == null ? DATETIME_FORMAT_COMPACT : format;

            SimpleDateFormat sdf = new SimpleDateFormat(format);

            sdf.setTimeZone(timezone);

            // The zone set above decides how the parsed wall-clock text maps to an instant.
            return sdf.parse(dateSring);

        } catch (ParseException e) {


        }

        // Reached only after a ParseException, so callers must check for null.
        return null;
    }

    public static String formatDate(Date date, String format) {

        return formatDate(date, format, TimeZone.getDefault());
    }

    public static String formatDate(Date date, String format, TimeZone timezone) {

        // Same null fallback as parseDate, so a value formatted with a null format can be parsed
        // back with a null format.
        format = format == null ? DATETIME_FORMAT_COMPACT : format;

        SimpleDateFormat sdf = new SimpleDateFormat(format);

        sdf.setTimeZone(timezone);

        return sdf.format(date);
    }
}

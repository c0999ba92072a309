/*
 * Turns date text into epoch milliseconds, so dates can be compared as numbers.
 */
package com.example.xrross.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * "yyyy-M-d" to the epoch milliseconds of that day's start in the local time zone; 0 when the
     * text does not parse.
     */
    public static long parseDate(String date) {
        try {
            // A new SimpleDateFormat per call, since instances are not thread-safe. M and d accept
            // one or two digits, so padded and unpadded months and days both parse. date must not
            // be null: only ParseException is turned into 0.
            return new SimpleDateFormat("yyyy-M-d", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

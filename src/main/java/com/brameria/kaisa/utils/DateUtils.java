/*
 * Converts between date strings and epoch milliseconds with SimpleDateFormat under Locale.CHINA,
 * creating a new formatter on every call.
 */
package com.brameria.kaisa.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与毫秒互转
 */
public class DateUtils {

    public static long getMiltime(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            // Any failure, such as a null date, a non-matching string or an invalid pattern,
            // yields 0, which is the same value as the epoch itself.
            return 0;
        }
    }

    public static String formatToString(long time) {
        // Uses the device's default time zone, so the same millisecond value can format to
        // different days on different devices.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}

/*
 * Formats and parses day strings and day-plus-time strings, building a new Chinese-locale
 * SimpleDateFormat on every call. All parsing goes through parseTime, which turns null, blank or
 * malformed input into 0 instead of throwing. getWeekDay, setCalendar, compareDate and
 * getValidPayTime all inherit that 0. The remaining methods read the clock, or shift and format
 * Calendar and Date values.
 */
package com.brameria.kaisa.framework.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，日期字符串都是 yyyy-MM-dd
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";
    /** The day's name without "周": the fee detail puts "周" before it. */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * A new formatter per call keeps callers on different threads from sharing one, since
     * SimpleDateFormat holds mutable parse state.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 解析 yyyy-MM-dd HH:mm[:ss]，时间部分也可以用空格分隔
     */
    private static long parseTime(String str) {
        if (str == null) {
            return 0;
        }
        // Colons become spaces so the day, hour, minute and second fall into separate tokens. A
        // day followed by 08:05 gives three tokens: hour 8, minute 5, second 0. Blank input leaves
        // a single empty token that fails to parse, giving 0.
        String[] parts = str.trim().replace(':', ' ').split("\\s+");
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format(DAY).parse(parts[0]));
            c.set(Calendar.HOUR_OF_DAY, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
            c.set(Calendar.MINUTE, parts.length > 2 ? Integer.parseInt(parts[2]) : 0);
            c.set(Calendar.SECOND, parts.length > 3 ? Integer.parseInt(parts[3]) : 0);
            c.set(Calendar.MILLISECOND, 0);
            return c.getTimeInMillis();
        } catch (ParseException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * yyyy-MM-dd 显示为 MM月dd日
     */
    public static String formatTime(Context context, String date) {
        try {
            return format("MM月dd日").format(format(DAY).parse(date));
        } catch (Exception e) {
            // Any failure, including a null or malformed date, hands back the input unchanged.
            return date;
        }
    }

    public static String getCurrentDate() {
        return format(DAY).format(new Date());
    }

    public static String getWeekDay(String date) {
        Calendar c = setCalendar(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes WEEK; an unparsable
        // date lands on the epoch instant.
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static long getMillisecondsFromString(String dateTime) {
        return parseTime(dateTime);
    }

    public static long getTimeLong(String dateTime) {
        return parseTime(dateTime);
    }

    public static Calendar setCalendar(String date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(parseTime(date));
        return c;
    }

    public static Calendar getAfterDay(Calendar calendar, int days) {
        // Works on a clone, so the caller's calendar is left unchanged.
        Calendar c = (Calendar) calendar.clone();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    public static String getCalendar(Calendar calendar) {
        return format(DAY).format(calendar.getTime());
    }

    public static String getCurrentDateForSubmit() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static boolean isToday(String date) {
        // Plain string equality, so only a zero-padded day with no time part can match.
        return getCurrentDate().equals(date);
    }

    public static Date addDate(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static String getDate(Date date) {
        return format(DAY).format(date);
    }

    /**
     * 第一个日期是否晚于第二个日期
     */
    public static boolean compareDate(String date1, String date2) {
        // Unparsable dates count as 0, the epoch instant.
        return parseTime(date1) > parseTime(date2);
    }

    /**
     * 最晚支付时间：下单后30分钟，不晚于给出的支付期限
     */
    public static String getValidPayTime(String subscribeDate, String payDate) {
        long valid = parseTime(subscribeDate) + 30 * 60 * 1000L;
        long limit = parseTime(payDate);
        // The limit applies only when it parsed to a positive value and is earlier: an order at
        // 10:00 gives 10:30, and a limit of 10:20 pulls it back to 10:20.
        if (limit > 0 && limit < valid) {
            valid = limit;
        }
        return format("yyyy-MM-dd HH:mm").format(new Date(valid));
    }

    public static long getCurrentMilliseconds() {
        return System.currentTimeMillis();
    }

    public static String getCurrentDateTimeyyyyMMddHHmmss() {
        return format("yyyyMMddHHmmss").format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}

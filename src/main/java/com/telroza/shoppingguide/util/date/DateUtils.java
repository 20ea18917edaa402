/*
 * Turns the API's text time fields into whole seconds, matching server_time, and returns 0 for any
 * input that cannot be read.
 */
package com.telroza.shoppingguide.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间解析：与接口的 server_time 一样以秒为单位
 */
public final class DateUtils {
    private DateUtils() {
    }

    // "yyyy-MM-dd HH:mm:ss" -> 秒；无法解析时为0
    public static long parseTime(String time) {
        try {
            // getTime() gives milliseconds since the epoch, read in the device's default time
            // zone; dividing by 1000 gives seconds.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    // 抢购时长（秒数字符串）-> 秒；无法解析时为0
    public static long parseSortMillis(String sort) {
        try {
            // The trimmed text is returned unscaled: " 3600 " gives 3600, while "abc" or a null
            // argument both end in the catch and give 0.
            return Long.parseLong(sort.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}

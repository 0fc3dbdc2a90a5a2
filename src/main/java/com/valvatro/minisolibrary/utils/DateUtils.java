/*
 * Formats epoch milliseconds with a new SimpleDateFormat per call, in the default locale and time
 * zone, so no formatter is shared between threads.
 */
package com.valvatro.minisolibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 毫秒时间戳按 pattern 格式化，如 "yyyyMMdd"
     */
    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}

// Stand-in for com.lingu.myutils.DateUtils (not served by any registry): formats milliseconds and
// parses "yyyy-MM-dd" days with SimpleDateFormat in the default time zone.
package com.lingu.myutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** 例如 "2024-05-01 08:30:00" */
    public static String format(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** "yyyy-MM-dd" 当天零点的毫秒数；格式不对时为 0 */
    public static long parseDate(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

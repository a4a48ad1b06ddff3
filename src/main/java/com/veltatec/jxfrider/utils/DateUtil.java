/*
 * Formats times as strings: a clock time, the current date-time, a caller-chosen pattern, and a
 * remaining duration shown as whole minutes.
 */
package com.veltatec.jxfrider.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Parses the text back to int and zero-pads it to count digits, so "5" with 2 gives "05";
     * longer numbers are not cut.
     */
    private static String padZero(String time, int count) {

        return String.format("%0" + count + "d", Integer.parseInt(time));
    }

    public static String formatHourMinute(long time) {
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }

    public static String formatRemainingTime(long timeRemaining) {
        if (timeRemaining <= 0) {
            return "已结束";
        }
        System.out.println("剩余时间= "+timeRemaining);
        StringBuilder sb = new StringBuilder();
        // Integer division drops the seconds: 119999 ms gives 1, shown as "01" followed by the
        // minutes label.
        long min = timeRemaining / (60 * 1000);
        sb.append(padZero("" + min, 2)).append(" 分钟");
        return sb.toString();
    }

    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    public static String formatTimestamp(long dateTime, String fmt) {
        return new SimpleDateFormat(fmt, Locale.CHINA).format(new Date(dateTime));
    }

}

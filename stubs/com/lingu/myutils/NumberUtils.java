// Stand-in for com.lingu.myutils.NumberUtils (not served by any registry): number parsing that
// yields 0 for null or malformed text, and distance/decimal/money formatting.
package com.lingu.myutils;

import java.util.Locale;

public class NumberUtils {

    /** 转换失败（null、格式不对）时为 0 */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 转换失败时为 0 */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 转换失败时为 0 */
    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** 转换失败时为 0 */
    public static float toFloat(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static long round(double value) {
        return Math.round(value);
    }

    /** 保留 digits 位小数，例如 (2, 2.345) 为 "2.35" */
    public static String formatDecimal(int digits, double value) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }

    /** 金额保留两位小数，例如 "4.5" 为 "4.50" */
    public static String formatMoney(String amount) {
        return formatDecimal(2, parseDouble(amount));
    }

    /** 米数：不足 1000 为 "999m"，否则为两位小数的 "2.35km" */
    public static String formatDistance(double meters) {
        if (meters < 1000) {
            return (int) meters + "m";
        }
        return formatDecimal(2, meters / 1000) + "km";
    }
}

/*
 * Formats values from strings or boxed numbers for display: yuan amounts with two decimals, second
 * counts as clock times, and null or empty values as fixed defaults. Parse failures, including
 * null text, are swallowed and treated as zero.
 */
package cn.edu.dalsano.ui.common;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberKit {
    public static String money(String number) {
        double d = 0;
        try {
            d = Double.parseDouble(number);
        } catch (Exception ignored) {

        }

        // Unparsable or null input formats as "¥ 0.00". DecimalFormat rounds half-even.
        return new DecimalFormat("¥ 0.00").format(d);
    }

    public static String money(Double number) {
        double d = 0;
        if (null != number) {
            d = number;
        }

        // A null Double formats as "¥ 0.00". For example, 3.456 becomes "¥ 3.46".
        return new DecimalFormat("¥ 0.00").format(d);
    }

    public static Double d(String number) {
        try {
            return Double.parseDouble(number);
        } catch (Exception ignored) {

        }

        // Null, empty or unparsable text all give 0.0.
        return 0.0;
    }

    public static String nul(String number) {
        return TextUtils.isEmpty(number) ? "" : number;
    }

    public static String nul(Integer number) {
        // A null Integer becomes "0", unlike nul(String), which gives an empty string.
        return null == number ? "0" : "" + number;
    }

    public static String nulThen(String number, String then) {
        return TextUtils.isEmpty(number) ? then : number;
    }

    public static String nulThen(Integer number, String then) {
        return null == number ? then : String.valueOf(number);
    }

    /**
     * time is in seconds. Minutes always appear, and hours only from 3600 up.
     */
    public static String formatTime(long time) {
        // For example, 3725 gives 3725/3600 = 1 hour with 125 left, then 125/60 = 2 minutes with 5
        // left, so the result is "01:02:05". An input of 45 gives "00:45".
        DecimalFormat d = new DecimalFormat("00");
        StringBuilder builder = new StringBuilder();
        long local = time;
        if (local >= 3600) {
            builder.append(d.format(local / 3600)).append(":");
            local %= 3600;
        }
        if (local >= 60) {
            builder.append(d.format(local / 60)).append(":");
            local %= 60;
        } else {
            builder.append(d.format(0)).append(":");
        }
        builder.append(d.format(local));
        return builder.toString();
    }

    public static String formatTime(String time) {
        long l = 0;
        try {
            l = Long.parseLong(time);
        } catch (Exception e) {
        }
        // Unparsable or null text formats as zero seconds, "00:00".
        return formatTime(l);
    }
}

/*
 * Formats timestamps as text. formatDate takes milliseconds, a Date, or a string of seconds;
 * formatDate2 and formatDate3 take milliseconds. friendly_time takes seconds and gives minutes or
 * hours ago for today, and the date alone for any other day.
 */
package wrap.nilekj.horseman.utils;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Public and mutable, so reassigning it changes the output of every formatDate overload.
     */
    public static String format = "yyyy-MM-dd kk:mm:ss";
    public static String format2 = "yyyy-MM-dd";
    public static String format3 = "yyyy/MM/dd kk:mm:ss";

    public static String formatDate(Date date) {
        return formatDate(date.getTime());
    }

    public static String formatDate(long time) {
        return String.valueOf(DateFormat.format(format, time));
    }

    public static String formatDate(String time) {
        try {
            // Treats the string as Unix seconds, e.g. "1" becomes 1000 ms. Non-numeric or null
            // input returns an empty string.
            long mills = Long.parseLong(time) * 1000L;
            return String.valueOf(DateFormat.format(format, mills));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDate2(long time) {
        return String.valueOf(DateFormat.format(format2, time));
    }

    public static String formatDate3(long time) {
        return String.valueOf(DateFormat.format(format3, time));
    }

    /**
     * Example: 90 minutes ago gives "1小时前", and 30 seconds ago gives "1分钟前" because of the minimum
     * of 1.
     */
    public static String friendly_time(long s) {
        long mill = s * 1000L;
        try {
            Calendar calendar = Calendar.getInstance();
            // Comparing yyyy-MM-dd strings decides "same calendar day" in the default time zone.
            String current = dateFormater2.get().format(calendar.getTime());
            String begin = dateFormater2.get().format(mill);
            if (current.equals(begin)) {
                int hours = (int) ((calendar.getTimeInMillis() - mill) / (1000 * 60 * 60));
                if (hours == 0) {
                    return Math.max((calendar.getTimeInMillis() - mill) / (1000 * 60), 1)
                            + "分钟前";
                } else {
                    return hours + "小时前";
                }
            } else {
                return formatDate2(mill);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only if formatting throws; returns the millisecond value as plain digits.
        return "" + mill;
    }

    /**
     * Gives each thread its own SimpleDateFormat, since that class keeps mutable state and cannot
     * be shared across threads.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
}

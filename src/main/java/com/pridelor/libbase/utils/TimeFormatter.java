package com.pridelor.libbase.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Durations as clock text and dates relative to today.
 */
public class TimeFormatter {

    public static String formatMinuteSecond(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * "Today", "Yesterday", "MM-dd" within this year, else "yyyy-MM-dd".
     */
    public static String formatRelativeDate(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - date.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return "Today";
            }
            if (days == 1) {
                return "Yesterday";
            }
            return new SimpleDateFormat("MM-dd", Locale.US).format(new Date(millis));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}

package util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * Dates in the user's locale.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** The date in the locale's medium form; "" for null. */
    public static String formatDate(Context context, Date date) {
        if (date == null) {
            return "";
        }
        return DateFormat.getMediumDateFormat(context).format(date);
    }

    /**
     * When a round starts, as the dashboard's round card shows it: weekday, day and month and the
     * time in the locale's form, e.g. "Thu 14 Mar, 7:40 pm"; "" for null.
     */
    public static String formatRoundStart(Context context, Date date) {
        if (date == null) {
            return "";
        }
        String day = new java.text.SimpleDateFormat("EEE d MMM", java.util.Locale.getDefault()).format(date);
        return day + ", " + DateFormat.getTimeFormat(context).format(date);
    }

    /** When something starts, the same way as formatRoundStart. */
    public static String formatTime(Context context, Date date) {
        return formatRoundStart(context, date);
    }

    /** Whole days from now until the date (rounded up); 0 for null or a date that has passed. */
    public static int daysUntil(Date date) {
        if (date == null) {
            return 0;
        }
        long millis = date.getTime() - System.currentTimeMillis();
        return millis <= 0 ? 0 : (int) ((millis + java.util.concurrent.TimeUnit.DAYS.toMillis(1) - 1) / java.util.concurrent.TimeUnit.DAYS.toMillis(1));
    }
}

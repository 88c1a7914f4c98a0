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
}

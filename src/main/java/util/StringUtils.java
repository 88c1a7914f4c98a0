package util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNullOrEmpty(@Nullable CharSequence text) {
        return isEmpty(text);
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(@Nullable CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static String orEmpty(@Nullable String text) {
        return text == null ? "" : text;
    }

    public static String nullToEmpty(@Nullable String text) {
        return orEmpty(text);
    }

    /** Lower-cased and trimmed, so slugs and names compare alike; null stays null. */
    @Nullable
    public static String normalize(@Nullable String text) {
        return text == null ? null : text.trim().toLowerCase(Locale.US);
    }

    /** The first letter in upper case, the rest as given. */
    public static String capitalize(@Nullable String text) {
        if (isEmpty(text)) {
            return orEmpty(text);
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** The first letters of the first two words, in upper case. */
    public static String getInitials(@Nullable String name) {
        StringBuilder initials = new StringBuilder();
        if (name != null) {
            for (String word : name.trim().split("\\s+")) {
                if (!word.isEmpty() && initials.length() < 2) {
                    initials.append(Character.toUpperCase(word.charAt(0)));
                }
            }
        }
        return initials.toString();
    }

    /** The number with the locale's grouping, e.g. 12,345. */
    public static String formatNumber(int number) {
        return java.text.NumberFormat.getIntegerInstance().format(number);
    }
}

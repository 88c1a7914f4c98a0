package util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorvolin.footytips.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import z7.LeagueConfigModel;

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
    /** Both null, or the same text. */
    public static boolean isEqual(@Nullable CharSequence a, @Nullable CharSequence b) {
        return a == null ? b == null : b != null && a.toString().contentEquals(b);
    }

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

    /** A game or league description as the server writes it (simple HTML) as styled text; null gives "". */
    public static CharSequence formatDescription(@Nullable String description) {
        if (isEmpty(description)) {
            return "";
        }
        return android.text.Html.fromHtml(description, android.text.Html.FROM_HTML_MODE_COMPACT);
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

    /** A duration in seconds as m:ss, or h:mm:ss from an hour up. */
    public static String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /** A number as the odds show it; "-" for none. */
    public static String formatNumber(@Nullable Double value) {
        return value == null ? "-" : formatNumber(value.doubleValue());
    }

    /** With thousands separators and at most two decimals: 1234.5 gives "1,234.5", 3.0 gives "3". */
    public static String formatNumber(double value) {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /** "Round 5", or "R5" when not full. */
    public static String getRoundTitle(Context context, LeagueConfigModel leagueConfig, int round, boolean full) {
        return context.getString(full ? R.string.round_title_full : R.string.round_title_short, round);
    }

    /** The name of a round: "Round 5", or "R5" when not full; capitalised is how it reads already. */
    public static String getRoundName(Context context, LeagueConfigModel round, int roundNumber, boolean full, boolean capitalised) {
        return getRoundTitle(context, round, roundNumber, full);
    }

    /**
     * A tipped margin: "12 points", or "12 pts" when compact, then the suffix (such as a locked
     * round's label) when there is one.
     */
    public static String formatMargin(Context context, int margin, boolean compact, @Nullable String suffix) {
        String text = context.getString(compact ? R.string.margin_points_short : R.string.margin_points, margin);
        return suffix == null ? text : text + suffix;
    }

    /** A tipped margin with no suffix. */
    public static String formatMargin(Context context, int margin, boolean compact) {
        return formatMargin(context, margin, compact, null);
    }

    /** The letters shown in place of a competition's logo: its initials. */
    public static String logoText(@Nullable String name) {
        return getInitials(name);
    }

    /** A ladder position: 1 gives "1st", 22 "22nd". */
    public static String formatPosition(int position) {
        return position + ordinalSuffix(position);
    }

    /** The English ordinal suffix: 1 "st", 2 "nd", 3 "rd", 11 to 13 and the rest "th". */
    public static String ordinalSuffix(int number) {
        int lastTwo = Math.abs(number) % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return "th";
        }
        switch (lastTwo % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /** The text, or "" for null: safe to hand to setText or Html.fromHtml. */
    public static String safeString(@Nullable String text) {
        return orEmpty(text);
    }

    /**
     * A round's title: "Round 4", or "R4" in the short form, upper-cased when asked. The league's
     * game type may be null.
     */
    public static String formatRoundTitle(android.content.Context context, @Nullable z7.LeagueConfigModel league,
                                          int round, boolean shortForm, boolean upperCase) {
        String title = context.getString(shortForm ? com.dorvolin.footytips.R.string.dashboard_round_title_short
                : com.dorvolin.footytips.R.string.dashboard_round_title, round);
        return upperCase ? title.toUpperCase(Locale.getDefault()) : title;
    }

    /** The number with the locale's grouping, e.g. 12,345. */
    public static String formatNumber(int number) {
        return java.text.NumberFormat.getIntegerInstance().format(number);
    }
}

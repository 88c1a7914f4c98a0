package z7;

import java.util.Locale;

/** Reads a match's live state: being played, and the period and clock when known. */
public final class MatchStatus {
    private MatchStatus() {
    }

    public static boolean isLive(Match match) {
        return match.status == 1;
    }

    /** Being played, with no period known. */
    public static boolean isLiveWithoutTime(Match match) {
        return isLive(match) && (match.statusText == null || match.statusText.isEmpty());
    }

    /** The period and the clock in it, e.g. "Q3 9:00". */
    public static String getLiveTime(Match match) {
        return String.format(Locale.US, "%s %d:%02d", match.statusText, match.periodSeconds / 60, match.periodSeconds % 60);
    }
}

package util;

import android.widget.TextView;

import o8.OddsFormatter;

/** Odds shown in a league's odds supplier's style. */
public final class LeagueModel {
    private LeagueModel() {
    }

    public static void applyOddsStyle(TextView view, Integer color, Integer backgroundColor) {
        OddsFormatter.format(view, color, backgroundColor);
    }
}

package g8;

import androidx.annotation.ColorInt;

/**
 * How a sponsored campaign is drawn in the tipping list: the colour of its tip-trend text and bar,
 * or null for the default.
 */
public class CompetitionFormState {
    @ColorInt
    public Integer textColor;
}

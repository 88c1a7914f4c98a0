package g8;

/**
 * How a betting supplier's prices are shown: text and background colours (null: the default ones)
 * and the supplier's logo.
 */
public class BracketHighlight {
    private final Integer textColor;
    private final Integer backgroundColor;
    private final String logoUrl;

    public BracketHighlight(Integer textColor, Integer backgroundColor, String logoUrl) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.logoUrl = logoUrl;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /** The odds' text colour (the same as getTextColor). */
    public Integer getOddsColor() {
        return textColor;
    }

    /** The odds' background colour (the same as getBackgroundColor). */
    public Integer getOddsBackgroundColor() {
        return backgroundColor;
    }
}

package util;

/**
 * Odds as the server sends them: a price of 1 or less means no odds are offered.
 */
public final class OddsUtils {
    private OddsUtils() {
    }

    public static boolean isNoOdds(float odds) {
        return odds <= 1f;
    }
}

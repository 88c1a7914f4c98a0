package math;

/** Range helpers. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /**
     * The value kept within [min, max]: below min gives min, above max gives max. When max is
     * below min (an empty range) the result is min.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}

package n5;

/** How far a match has gone, in percent, from its period ("Q1" to "Q4", "H1"/"H2"): 0 when unknown. */
public class ProgressCalculator {
    public int getProgress(String period) {
        if (period == null || period.length() != 2 || !Character.isDigit(period.charAt(1))) {
            return 0;
        }
        int parts = period.charAt(0) == 'H' ? 2 : period.charAt(0) == 'Q' ? 4 : 0;
        int part = period.charAt(1) - '0';
        return parts == 0 || part < 1 || part > parts ? 0 : part * 100 / parts;
    }
}

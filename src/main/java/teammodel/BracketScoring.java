package teammodel;

/**
 * How a bracket is scored: the points a correct game pick earns.
 */
public class BracketScoring {
    public int gamePoints;
}

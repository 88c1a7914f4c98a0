package common;

/** Which seasons to load: those of a sport's league, around the given season. */
public class SeasonParams {
    private final String sport;
    private final String league;
    private final int seasonId;

    public SeasonParams(String sport, String league, int seasonId) {
        this.sport = sport;
        this.league = league;
        this.seasonId = seasonId;
    }

    public String getSport() {
        return sport;
    }

    public String getLeague() {
        return league;
    }

    public int getSeasonId() {
        return seasonId;
    }
}

package scoring;

import java.util.List;

/**
 * Asks for the custom scoring options of a league's games: the sport's id, the league's slug and
 * the slugs of the chosen games (may be null).
 */
public class ScoringRequest {
    public final int sportId;
    public final String leagueSlug;
    public final List<String> gameSlugs;

    public ScoringRequest(int sportId, String leagueSlug, List<String> gameSlugs) {
        this.sportId = sportId;
        this.leagueSlug = leagueSlug;
        this.gameSlugs = gameSlugs;
    }
}

package suggestion;

import java.util.List;

import ladder.LadderItem;

/**
 * The server's answer to creating a competition or adding a league to one: the competition's id
 * and the ladders it now has.
 */
public class AddLeagueResult {
    public final int competitionId;
    public final List<LadderItem> ladders;

    public AddLeagueResult(int competitionId, List<LadderItem> ladders) {
        this.competitionId = competitionId;
        this.ladders = ladders;
    }
}

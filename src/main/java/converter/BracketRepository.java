package converter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import scoring.Game;
import scoring.GameSelection;
import z7.LeagueConfigModel;

/**
 * Turns a league's game types into the games the admin can tick, none ticked.
 */
public class BracketRepository {
    @Inject
    public BracketRepository() {
    }

    /** A new, changeable list; empty for a null list. */
    public List<GameSelection> toGameSelections(List<LeagueConfigModel> gameTypes) {
        List<GameSelection> selections = new ArrayList<>();
        if (gameTypes != null) {
            for (LeagueConfigModel gameType : gameTypes) {
                selections.add(new GameSelection(new Game(gameType.id, gameType.code, gameType.name, null), false));
            }
        }
        return selections;
    }
}

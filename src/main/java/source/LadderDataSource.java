/*
 * Exposes one ladder: all result rungs plus the current user's place, its id, title, type, view,
 * game type, round label and status, scoring legend and viewer flags.
 */
package source;

import entity.RungSource;

import java.util.List;
import java.util.Map;

public interface LadderDataSource {
    List<RungSource> getCurrentUserPlace();

    String getGameType();

    int getId();

    List<RungSource> getResults();

    String getRoundLabel();

    String getRoundStatus();

    Map<String, String> getScoringAdjustmentLegend();

    String getTitle();

    String getType();

    String getView();

    boolean isAdmin();

    boolean isAssistant();

    boolean isBlindRound();

    boolean isMember();
}

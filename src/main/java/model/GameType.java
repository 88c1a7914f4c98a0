package model;

import java.util.Date;
import java.util.List;

public interface GameType {
    String getDescription();

    String getDisplayName();

    int getId();

    int getMarginMax();

    int getMarginMin();

    int getMaxRound();

    Promo getPromo();

    int getRound();

    List<RoundLabel> getRoundLabels();

    List<RoundScoring> getRoundScoring();

    Date getRoundStartDateTime();

    RoundTerm getRoundTerm();

    String getSlug();

    Date getStartDateTime();

    String getStatus();

    boolean isDefault();

    /** For a bracket game: the signed-in user's id when they have a bracket in it, else 0. */
    int getUserId();
}

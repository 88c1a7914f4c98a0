/*
 * One league's round progress: current round, round and event counts, round event ids and start
 * time, tippers remaining, slug.
 */
package dashboard;

import java.util.Date;
import java.util.List;

public interface LeagueSummary {
    int getCurrentRound();

    int getEventsCompleted();

    int getId();

    Integer getMaxRank();

    int getPreviousRoundCount();

    int getRoundCount();

    List<Integer> getRoundEventIds();

    Integer getRoundEvents();

    Date getRoundStartTime();

    String getSlug();

    Integer getTippersRemaining();

    Integer getTotalEvents();

    Boolean hasFlags();
}

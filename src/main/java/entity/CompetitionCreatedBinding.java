/*
 * Exposes a list of competitions, each with its slug, leagues and sport id.
 */
package entity;

import java.util.List;

public interface CompetitionCreatedBinding {
    List<CompetitionWithLadders> getCompetitions();
}

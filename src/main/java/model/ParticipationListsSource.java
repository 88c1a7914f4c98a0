/*
 * Lists of league and bracket strings: the user's own, the promoted ones, and those still needing
 * tips.
 */
package model;

import java.util.List;

public interface ParticipationListsSource {
    List<String> getBrackets();

    List<String> getMyLeagues();

    List<String> getPromotedBrackets();

    List<String> getPromotedLeagues();

    List<String> getTipsRequired();
}

/*
 * Holds a competition id and the ids of the users to remove from it.
 */
package models;

import java.util.ArrayList;
import java.util.List;

/** Request to remove members from a competition. */
public class RemoveMembersModel {
    private final int competitionId;
    private final List<Integer> userIds;

    public RemoveMembersModel(int competitionId, List<Integer> userIds) {
        this.competitionId = competitionId;
        // Copies the list so later changes by the caller don't reach the request; a null list
        // throws NullPointerException.
        this.userIds = new ArrayList<>(userIds);
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public List<Integer> getUserIds() {
        return userIds;
    }
}

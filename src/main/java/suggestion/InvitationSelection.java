package suggestion;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import source.InvitationsSource;

/**
 * Who is to be invited to one competition: users by id and addresses typed in, each once, in the
 * order picked.
 */
public class InvitationSelection implements InvitationsSource {
    private final int competitionId;
    public final Set<Integer> userIds = new LinkedHashSet<>();
    public final Set<String> emails = new LinkedHashSet<>();

    public InvitationSelection(int competitionId) {
        this.competitionId = competitionId;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    @Override
    public List<String> getEmailAddresses() {
        return new ArrayList<>(emails);
    }

    @Override
    public List<Integer> getUserIds() {
        return new ArrayList<>(userIds);
    }
}

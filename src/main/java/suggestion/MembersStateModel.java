package suggestion;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The members list's edit state: whether the viewer is an admin, the bulk mode (1 delete,
 * 2 mark paid, 0 none) and the paid flags changed locally but not saved yet, by member id.
 */
public class MembersStateModel {
    private final boolean admin;
    private final int mode;
    private final Map<Integer, Boolean> paidOverrides;

    /** A viewer who is not an admin, in no mode, with nothing changed. */
    public MembersStateModel() {
        this(false, 0, Collections.<Integer, Boolean>emptyMap());
    }

    public MembersStateModel(boolean admin, int mode, Map<Integer, Boolean> paidOverrides) {
        this.admin = admin;
        this.mode = mode;
        this.paidOverrides = new HashMap<>(paidOverrides);
    }

    public boolean isAdmin() {
        return admin;
    }

    public int getMode() {
        return mode;
    }

    /** The locally set paid flag of the member, or null when it was not changed. */
    public Boolean getPaidOverride(int memberId) {
        return paidOverrides.get(memberId);
    }

    /** How many members were changed locally to this paid flag. */
    public int getSelectedCount(boolean paid) {
        int count = 0;
        for (Boolean value : paidOverrides.values()) {
            if (value == paid) {
                count++;
            }
        }
        return count;
    }
}

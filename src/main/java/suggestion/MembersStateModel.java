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
        this(admin, mode, paidOverrides, false, 0);
    }

    /** Whether the viewer administers the competition. */
    public boolean isViewerAdmin() {
        return admin;
    }

    /**
     * Whether the rows are in the admin's edit mode (a bulk mode): they show paid toggles, and a
     * tap picks the member rather than opening their page.
     */
    public boolean isAdmin() {
        return admin && mode != 0;
    }

    /** In a bulk mode, which the cancel button leaves. */
    public boolean isCancelled() {
        return mode != 0;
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
    private final boolean loading;
    private final int resultType;

    /**
     * @param loading    true while a submit is on its way to the server
     * @param resultType the finished submit: 0 none, 1 members removed, 2 paid flags saved,
     *                   3 finished with nothing to tell (cleared without a dialog)
     */
    public MembersStateModel(boolean admin, int mode, Map<Integer, Boolean> paidOverrides, boolean loading, int resultType) {
        this.admin = admin;
        this.mode = mode;
        this.paidOverrides = new HashMap<>(paidOverrides);
        this.loading = loading;
        this.resultType = resultType;
    }

    public boolean isLoading() {
        return loading;
    }

    /** True once a submit finished; {@link #getResultType()} says how. */
    public boolean getHasResult() {
        return resultType != 0;
    }

    public int getResultType() {
        return resultType;
    }

    /** The locally changed flags, by member id. */
    public Map<Integer, Boolean> getPaidOverrides() {
        return new HashMap<>(paidOverrides);
    }
}

/*
 * A league binding together with its list of preference groups.
 */
package model;

import java.util.List;

public interface Preferences {
    AddSportBinding getLeague();

    List<PreferenceGroup> getPreferenceGroups();
}

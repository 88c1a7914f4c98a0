/*
 * League plus grouped user preference settings.
 */
package com.dorvolin.footytips.data.model;

import model.AddSportBinding;
import model.Preferences;
import model.PreferenceGroup;

import java.util.List;

public class PreferencesModel implements Preferences {
    private SimpleLeagueModel league;
    private List<UserSettingGroupModel> preferences;

    @Override
    public AddSportBinding getLeague() {
        // Returns the SimpleLeagueModel field typed as AddSportBinding.
        return league;
    }

    @Override
    public List<PreferenceGroup> getPreferenceGroups() {
        // The raw cast exposes the preferences list itself as PreferenceGroup, without copying.
        return (List) preferences;
    }
}

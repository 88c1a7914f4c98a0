/*
 * Settings group whose questions list is handed out as its options through SettingsGroup.
 */
package com.dorvolin.footytips.data.model;

import model.SettingsGroup;
import model.SettingsOption;

import java.util.List;

public class UserSettingGroupModel implements SettingsGroup {
    private String name;
    private List<UserSettingOptionModel> questions;
    private String title;

    public String getName() {
        return name;
    }

    @Override
    public List<SettingsOption> getOptions() {
        // The raw-List double cast returns the stored list without copying, since generic lists
        // cannot be cast between element types directly, and it is null if questions is unset.
        return (List<SettingsOption>) (List) questions;
    }

    @Override
    public String getTitle() {
        return title;
    }
}

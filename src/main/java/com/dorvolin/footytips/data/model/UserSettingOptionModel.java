/*
 * Read-only settings option behind SettingsOption, where each getter returns its string field
 * unchanged, including selected, which stays text rather than a boolean.
 */
package com.dorvolin.footytips.data.model;

import model.SettingsOption;

public class UserSettingOptionModel implements SettingsOption {
    private String description;
    private String name;
    private String selected;
    private String title;
    private String type;

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSelected() {
        return selected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        return type;
    }
}

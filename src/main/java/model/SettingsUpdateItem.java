package model;

/**
 * One user setting as the account screens edit it: the setting's key, its value (for a toggle
 * the string "true" or "false"), its input type (e.g. "Text Box") and the title and description
 * shown with it. As a SettingsField it is the name, the selected value and the type.
 */
public class SettingsUpdateItem implements SettingsField {
    public String key;
    public String value;
    public String inputType;
    public String title;
    public String description;

    @Override
    public String getName() {
        return key;
    }

    @Override
    public String getSelected() {
        return value;
    }

    @Override
    public String getType() {
        return inputType;
    }
}

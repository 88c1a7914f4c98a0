package dto;

import java.util.List;

import model.SettingsField;

/** Settings to change by name (e.g. DISPLAYNAME), as given. */
public class PreferencesUpdate {
    public final List<SettingsField> fields;

    public PreferencesUpdate(List<SettingsField> fields) {
        this.fields = fields;
    }
}

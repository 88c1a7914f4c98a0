package mapping;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.PreferenceGroup;
import model.SettingsOption;
import model.SettingsUpdateItem;

/**
 * Turns the server's setting groups into the rows the preferences list edits, and picks the rows
 * it shows: the on/off ones (value "true" or "false").
 */
public class PreferencesMapper {
    @Inject
    public PreferencesMapper() {
    }

    /** Every question of every group, in order, as an editable item. */
    public List<SettingsUpdateItem> map(List<? extends PreferenceGroup> groups) {
        List<SettingsUpdateItem> items = new ArrayList<>();
        if (groups == null) {
            return items;
        }
        for (PreferenceGroup group : groups) {
            if (group.getOptions() == null) {
                continue;
            }
            for (SettingsOption option : group.getOptions()) {
                SettingsUpdateItem item = new SettingsUpdateItem();
                item.key = option.getName();
                item.value = option.getSelected();
                item.inputType = option.getType();
                item.title = option.getTitle();
                item.description = option.getDescription();
                items.add(item);
            }
        }
        return items;
    }

    /** The general settings the preferences list shows. */
    public List<SettingsUpdateItem> mapSettings(List<SettingsUpdateItem> items) {
        return toggles(items);
    }

    /** A league's preferences the preferences list shows. */
    public List<SettingsUpdateItem> mapPreferences(List<SettingsUpdateItem> items) {
        return toggles(items);
    }

    private static List<SettingsUpdateItem> toggles(List<SettingsUpdateItem> items) {
        List<SettingsUpdateItem> toggles = new ArrayList<>();
        for (SettingsUpdateItem item : items) {
            if ("true".equals(item.value) || "false".equals(item.value)) {
                toggles.add(item);
            }
        }
        return toggles;
    }
}

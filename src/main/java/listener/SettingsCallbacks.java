package listener;

import java.util.List;

import model.SettingsUpdateItem;

/** Told the user's general settings, and whether an update of them was saved. */
public interface SettingsCallbacks {
    void onSettingsSaved(boolean status);

    void onSettingsLoaded(List<SettingsUpdateItem> data);
}

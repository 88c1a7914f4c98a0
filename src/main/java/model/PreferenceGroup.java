/*
 * A titled group of settings options; PreferencesMapper skips any group whose options are null.
 */
package model;

import java.util.List;

public interface PreferenceGroup {
    List<SettingsOption> getOptions();

    String getTitle();
}

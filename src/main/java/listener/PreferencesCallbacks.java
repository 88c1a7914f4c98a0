package listener;

import java.util.List;

import model.SettingsUpdateItem;

/**
 * Told a league's preferences with the league's slug as the message, and whether the
 * preferences were saved.
 */
public interface PreferencesCallbacks {
    void onPreferencesSaved(boolean status);

    void onPreferencesLoaded(List<SettingsUpdateItem> data, String leagueSlug);
}

package listener;

import models.CompetitionPreferencesModel;

/**
 * Hears a competition's preferences once they are loaded.
 */
public interface PreferencesListener {
    void onPreferencesChanged(CompetitionPreferencesModel preferences);
}

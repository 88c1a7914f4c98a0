package dto;

import java.util.List;

import model.SettingsUpdateItem;

/** A league's preferences to save: the league's slug (the provider) and the choices. */
public class PreferencesRequest {
    public final String provider;
    public final List<SettingsUpdateItem> items;

    public PreferencesRequest(String provider, List<SettingsUpdateItem> items) {
        this.provider = provider;
        this.items = items;
    }
}

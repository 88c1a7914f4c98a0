package dto;

import java.util.List;

import account.RegisterModel;
import model.SettingsUpdateItem;

/** The general settings to save with the account details edited beside them (favourite sport and team). */
public class SettingsRequest {
    public final List<SettingsUpdateItem> items;
    public final RegisterModel settings;

    public SettingsRequest(List<SettingsUpdateItem> items, RegisterModel settings) {
        this.items = items;
        this.settings = settings;
    }
}

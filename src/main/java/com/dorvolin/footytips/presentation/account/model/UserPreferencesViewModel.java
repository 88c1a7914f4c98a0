/*
 * Loads a user's settings or preference list into one shared LiveData, lets the UI save it back,
 * and reports save outcomes and a league slug. Loads go through saveSettingsRepository with a
 * PreferencesCallback. The overridden onSettingsLoaded and onPreferencesLoaded map the list with
 * mapper before storing it. savePreferences and saveSettings send the currently held list, so a
 * load must have delivered data first, and their outcomes arrive through onSettingsSaved and
 * onPreferencesSaved. The slug and saved-flag getters return a new LiveData on each call, so
 * callers should observe the latest one before triggering work.
 */
package com.dorvolin.footytips.presentation.account.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import usecase.PreferencesRepository;
import usecase.SaveSettingsRepository;
import usecase.SettingsRepository;
import usecase.UpdateRepository;

import base.AppViewModel;

import callback.PreferencesCallback;
import callback.SettingsSaveCallback;
import callback.UpdateCallback;

import java.util.List;

import javax.inject.Inject;

import mapping.PreferencesMapper;

import model.SettingsField;

import dto.PreferencesRequest;
import dto.PreferencesUpdate;
import dto.SettingsRequest;
import model.SettingsUpdateItem;

import account.RegisterModel;

@HiltViewModel
public class UserPreferencesViewModel extends AppViewModel implements listener.SettingsCallbacks, listener.PreferencesCallbacks {
    /**
     * Both loads write this and both saves read it, so whichever load delivered last decides what
     * gets saved.
     */
    private final MutableLiveData<List<SettingsUpdateItem>> preferences = new MutableLiveData<>();

    private final SaveSettingsRepository saveSettingsRepository;
    private final PreferencesRepository preferencesRepository;
    private final SettingsRepository settingsRepository;
    private final PreferencesMapper mapper;

    /**
     * Replaced by getLeagueSlug, so a slug arriving before that call lands in this initial holder,
     * which no caller has been given.
     */
    private MutableLiveData<String> leagueSlug = new MutableLiveData<>();
    /**
     * Follows the same replace-on-get pattern as leagueSlug, and is set by onPreferencesSaved.
     */
    private MutableLiveData<Boolean> preferencesSaved = new MutableLiveData<>();
    /**
     * Replaced by getSettingsSaved and set by onSettingsSaved.
     */
    private MutableLiveData<Boolean> settingsSaved = new MutableLiveData<>();

    private UpdateRepository updateRepository;

    @Inject
    public UserPreferencesViewModel(SaveSettingsRepository saveSettingsRepository,
                                    PreferencesRepository preferencesRepository,
                                    SettingsRepository settingsRepository,
                                    PreferencesMapper mapper, UpdateRepository updateRepository) {
        this.saveSettingsRepository = saveSettingsRepository;
        this.preferencesRepository = preferencesRepository;
        this.settingsRepository = settingsRepository;
        this.mapper = mapper;
        this.updateRepository = updateRepository;
    }

    public LiveData<String> getLeagueSlug() {
        // Each call replaces leagueSlug, so only the most recently returned LiveData receives
        // later slugs.
        return leagueSlug = new MutableLiveData<>();
    }

    /**
     * Starts a request on every call, with no check for an existing value, then returns the shared
     * list.
     */
    public LiveData<List<SettingsUpdateItem>> getPreferences(String provider) {
        loadPreferences(provider);
        return preferences;
    }

    private void loadPreferences(String provider) {
        // Both getPreferences overloads go through here, and the no-argument one passes null as
        // the provider.
        saveSettingsRepository.execute(new PreferencesCallback(this, mapper), provider);
    }

    public LiveData<Boolean> getPreferencesSaved() {
        return preferencesSaved = new MutableLiveData<>();
    }

    @Override
    public void onSettingsSaved(boolean status) {
        Log.i("UserPreferences", "onSettingsSaved=" + status);
        settingsSaved.setValue(status);
    }

    @Override
    public void onPreferencesSaved(boolean status) {
        Log.i("UserPreferences", "onPreferencesSaved =" + status);
        preferencesSaved.setValue(status);
    }

    @Override
    public void onSettingsLoaded(List<SettingsUpdateItem> data) {
        // Settings lists go through mapSettings and preference lists through mapPreferences, but
        // both end in the same LiveData.
        preferences.setValue(mapper.mapSettings(data));
    }

    @Override
    public void onPreferencesLoaded(List<SettingsUpdateItem> data, String leagueSlug) {
        // The league's slug is posted before the list it belongs to.
        this.leagueSlug.setValue(leagueSlug);
        preferences.setValue(mapper.mapPreferences(data));
    }

    @Override
    protected void onCleared() {
        // Cancels the three request repositories before super.onCleared.
        saveSettingsRepository.cancel();
        preferencesRepository.cancel();
        settingsRepository.cancel();
        super.onCleared();
    }

    public LiveData<Boolean> getSettingsSaved() {
        return settingsSaved = new MutableLiveData<>();
    }

    public LiveData<List<SettingsUpdateItem>> getPreferences() {
        loadPreferences(null);
        return preferences;
    }

    /**
     * Wraps the held list and the provider in a PreferencesRequest and sends it through
     * settingsRepository, with a SettingsSaveCallback built on this.
     */
    public void savePreferences(String provider) {
        List<SettingsUpdateItem> items = preferences.getValue();
        // When preferences.getValue() is null, no request is sent and the call has no effect.
        if (items != null)
            settingsRepository.execute(new SettingsSaveCallback(this), new PreferencesRequest(provider, items));
    }

    /**
     * Uses the same null guard as savePreferences, but sends the list with the given RegisterModel
     * in a SettingsRequest through preferencesRepository.
     */
    public void saveSettings(RegisterModel settings) {
        List<SettingsUpdateItem> items = preferences.getValue();
        if (items != null)
            preferencesRepository.execute(new SettingsSaveCallback(this), new SettingsRequest(items,settings));
    }

    /**
     * Sends the caller's list rather than the held preferences, so it does not depend on any
     * earlier load, and there is no null check on list.
     */
    public void updatePreferences(List<SettingsField> list) {
        updateRepository.execute(new UpdateCallback(this), new PreferencesUpdate(list));
    }
}

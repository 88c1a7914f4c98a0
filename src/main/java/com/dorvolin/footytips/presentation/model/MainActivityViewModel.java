/*
 * Backs the main activity with two LiveData streams. The app config is requested through
 * ConfigUseCase with a FragmentViewListener that calls setConfig. User details are requested
 * through SessionRepository with a SessionCallback given this view model and the cache, and
 * onProfileLoaded writes them into the session state. The class also starts profile refreshes and
 * passes the logger to a SettingsCallback for screen tracking. onCleared cancels all four
 * repositories.
 */
package com.dorvolin.footytips.presentation.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import settings.SettingsRepository;

import config.AppConfig;

import listener.ConfigurableView;

import callback.FragmentViewListener;
import callback.ProfileRequest;
import callback.SessionCallback;
import callback.SettingsCallback;

import usecase.ConfigUseCase;

import repository.ProfileRepository;
import repository.SessionRepository;

import base.AppViewModel;

import logging.Logger;

import javax.inject.Inject;

import cache.Cache;

import user.UserDetails;

import profile.ProfileListener;

@HiltViewModel
public class MainActivityViewModel extends AppViewModel implements ConfigurableView, ProfileListener {
    private final SettingsRepository settingsRepository;
    private final ProfileRepository profileRepository;
    private final SessionRepository sessionRepository;
    private final ConfigUseCase configRepository;
    private final Cache cache;
    private final Logger analytics;
    private final MutableLiveData<UserDetails> sessionState;

    MutableLiveData<AppConfig> mainState;

    @Inject
    public MainActivityViewModel(SessionRepository sessionRepository, ProfileRepository profileRepository,
                          SettingsRepository settingsRepository, ConfigUseCase configRepository,
                          Cache cache, Logger analytics) {
        super();
        sessionState = new MutableLiveData<>();
        mainState = new MutableLiveData<>();

        this.sessionRepository = sessionRepository;
        this.profileRepository = profileRepository;
        this.settingsRepository = settingsRepository;
        this.configRepository = configRepository;
        this.cache = cache;
        this.analytics = analytics;
    }

    @Override
    public void setConfig(AppConfig config) {
        mainState.setValue(config);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        sessionRepository.cancel();
        profileRepository.cancel();
        settingsRepository.cancel();
        configRepository.cancel();
    }

    public void refreshProfile() {
        // No refresh is sent while the profile repository is not ready.
        if (!profileRepository.isReady()) return;

        profileRepository.request(new ProfileRequest());
    }

    public LiveData<AppConfig> getMainState() {
        // Config is requested only while no value is held, so calls made before the first response
        // arrives each send a new request.
        if (mainState.getValue() == null) {
            configRepository.request(new FragmentViewListener(this));
        }
        return mainState;
    }

    public LiveData<UserDetails> loadSessionState() {
        // When the session repository is not ready, the existing LiveData is returned without a
        // request.
        if (sessionRepository.isReady()) {
            sessionRepository.request(new SessionCallback(this, cache));
        }
        return sessionState;
    }

    public void trackScreen() {
        // Unlike the other requests, this one is sent without a readiness check.
        settingsRepository.request(new SettingsCallback(analytics));
    }

    @Override
    public void onProfileLoaded(UserDetails details) {
        sessionState.setValue(details);
    }
}

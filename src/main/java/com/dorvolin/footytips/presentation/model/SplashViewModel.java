/*
 * Exposes the app config for the splash screen. loadSplashState requests it from ConfigUseCase
 * through a FragmentViewListener whose result arrives in setConfig, and onCleared cancels the
 * request.
 */
package com.dorvolin.footytips.presentation.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import config.AppConfig;

import listener.ConfigurableView;

import callback.FragmentViewListener;

import usecase.ConfigUseCase;

import base.AppViewModel;

import javax.inject.Inject;

@HiltViewModel
public class SplashViewModel extends AppViewModel implements ConfigurableView {
    private final ConfigUseCase configRepository;

    MutableLiveData<AppConfig> splashState;

    @Inject
    public SplashViewModel(ConfigUseCase configRepository) {
        super();
        splashState = new MutableLiveData<>();

        this.configRepository = configRepository;
    }

    @Override
    public void setConfig(AppConfig config) {
        splashState.setValue(config);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        configRepository.cancel();
    }

    public LiveData<AppConfig> loadSplashState() {
        // Once a config has been set, later calls return it without requesting again.
        if (splashState.getValue() == null) {
            configRepository.request(new FragmentViewListener(this));
        }
        return splashState;
    }
}

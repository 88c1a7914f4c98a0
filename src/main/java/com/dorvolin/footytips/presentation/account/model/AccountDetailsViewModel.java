/*
 * Holds account state for a UI as LiveData: user details, leagues, app config, a loading flag,
 * save results and image-upload status. It starts requests on injected repositories and use cases,
 * passing itself as the listener. Results come back through the interface methods it overrides
 * (onUserLoaded, onLeaguesLoaded, setConfig, onSaveResult, onImageUploaded), and each one sets the
 * matching LiveData. Lazy getters load only when no value is held yet, and loads are skipped while
 * their repository is busy. A successful save or any image-upload result triggers a user reload,
 * and onCleared cancels the season, games, user and config work.
 */
package com.dorvolin.footytips.presentation.account.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import account.SaveResult;
import account.SaveSuccess;
import account.UserRepository;

import display.OddsCallbacks;

import loader.CampaignsCallback;
import callback.FragmentViewListener;
import loader.UserCampaignsCallback;

import usecase.ConfigUseCase;

import usecase.SeasonRepository;
import usecase.StringUtils;

import base.AppViewModel;

import games.GamesRepository;

import config.AppConfig;

import user.UserDetails;

import callback.UploadCallback;

import submit.SubmitTipsCallback;

import edit.EditRepository;

import league.League;
import league.PagingConfig;

import java.util.List;

import javax.inject.Inject;

/**
 * Every request callback built below receives this instance, so the overridden interface methods
 * are where results are written into the LiveData fields.
 */
@HiltViewModel
public class AccountDetailsViewModel extends AppViewModel implements listener.SeasonCallbacks, OddsCallbacks, listener.CampaignCallbacks, listener.ConfigurableView, save.SaveCallbacks {
    /**
     * Set only by onUserLoaded, and stays null until the first user load delivers data.
     */
    private final MutableLiveData<UserDetails> userData = new MutableLiveData<>();
    /**
     * Null until onLeaguesLoaded sets it, which is the condition getLeagues checks before loading.
     */
    private final MutableLiveData<List<League>> leagues = new MutableLiveData<>();
    /**
     * Within this class, only editProfile sets this to true, and only onSaveResult sets it back to
     * false.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<SaveResult> saveResult = new MutableLiveData<>();
    /**
     * Package-private, and null until setConfig stores a value, which is the condition getConfig
     * checks.
     */
    MutableLiveData<AppConfig> config = new MutableLiveData<>();
    /**
     * Null until getImageUploaded is first called, which is why onImageUploaded checks for null.
     */
    private MutableLiveData<Boolean> imageUploaded;

    private final GamesRepository leaguesRepository;
    private final UserRepository userRepository;
    private final SeasonRepository seasonRepository;
    private final mapping.PromotionRepository promotionRepository;
    private final EditRepository leagueMapper;
    private final StringUtils imageUploader;
    private final ConfigUseCase configUseCase;

    @Inject
    public AccountDetailsViewModel(SeasonRepository seasonRepository,
                                   GamesRepository leaguesRepository,
                                   UserRepository userRepository,
                                   mapping.PromotionRepository promotionRepository,
                                   EditRepository leagueMapper,
                                   StringUtils imageUploader,
                                   ConfigUseCase configUseCase) {
        this.seasonRepository = seasonRepository;
        this.leaguesRepository = leaguesRepository;
        this.promotionRepository = promotionRepository;
        this.leagueMapper = leagueMapper;
        this.imageUploader = imageUploader;
        this.configUseCase = configUseCase;
        this.userRepository = userRepository;
    }


    public LiveData<AppConfig> getConfig() {
        // The fetch runs only when config.getValue() is null. Otherwise the existing config
        // is returned without a new request.
        if (config.getValue() == null) {
            configUseCase.request(new FragmentViewListener(this));
        }
        return config;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<List<League>> getLeagues() {
        // Same guard as getConfig: loadLeagues runs only while leagues.getValue() is null.
        if (leagues.getValue() == null) {
            loadLeagues();
        }
        return leagues;
    }

    public MutableLiveData<SaveResult> getSaveResult() {
        return saveResult;
    }

    public LiveData<UserDetails> getUserData(boolean reload) {
        // Without reload, the current userData is returned and no request starts.
        if (reload) {
            loadUser();
        }
        return userData;
    }

    /**
     * Only getLeagues calls this, so once onLeaguesLoaded has stored a non-null list, leagues are
     * never fetched again.
     */
    private void loadLeagues() {
        // A call made while leaguesRepository is busy is dropped, not queued, so overlapping
        // calls start only one load.
        if (!leaguesRepository.isReady()) {
            return;
        }

        leaguesRepository.load(new CampaignsCallback(this, leagueMapper), new PagingConfig(true, false, false, false, false));
    }

    private void loadUser() {

        // Both getUserData(true) and reloadUser end here, so a reload requested while
        // seasonRepository is not idle is dropped, not deferred.
        if (!seasonRepository.isIdle()) {
            return;
        }

        seasonRepository.run(new UserCampaignsCallback(this, promotionRepository));
    }

    public void editProfile() {
        // loading turns on before the request and is turned off only in onSaveResult. cancel comes
        // before run, the same order uploadImage uses.
        loading.setValue(true);
        userRepository.cancel();
        userRepository.run(new SubmitTipsCallback(this));
    }

    public LiveData<Boolean> getImageUploaded() {
        // Each call installs a fresh holder, so observers of an earlier one get no further
        // onImageUploaded values.
        return imageUploaded = new MutableLiveData<>();
    }

    @Override
    public void onImageUploaded(boolean imageUploaded) {
        // Skipped when no caller has asked for the LiveData yet. The user reload below happens for
        // both true and false results.
        if (this.imageUploaded != null) {
            this.imageUploaded.setValue(imageUploaded);
        }
        reloadUser();
    }

    @Override
    public void onSaveResult(SaveResult result) {
        // loading is cleared before saveResult is posted. Only a SaveSuccess result triggers
        // reloadUser; any other SaveResult is just posted.
        loading.setValue(false);
        saveResult.setValue(result);

        if (result instanceof SaveSuccess) {
            reloadUser();
        }
    }

    @Override
    public void setConfig(AppConfig data) {
        // This and the other callbacks use setValue, which LiveData requires to be called on the
        // main thread, so callers must deliver results there.
        config.setValue(data);
    }

    @Override
    public void onUserLoaded(UserDetails data) {
        userData.setValue(data);
    }

    @Override
    public void onLeaguesLoaded(List<League> data) {
        this.leagues.setValue(data);
    }

    /**
     * Goes through loadUser, so it does nothing while seasonRepository is busy.
     */
    public void reloadUser() {
        loadUser();
    }

    public void uploadImage(byte[] imageBytes) {
        imageUploader.cancel();
        // The raw bytes go straight to execute, and the callback is built on this view model.
        imageUploader.execute(new UploadCallback(this), imageBytes);
    }

    @Override
    public void onCleared() {
        // Cancels the season, games, user and config requests after super.onCleared.
        super.onCleared();

        seasonRepository.cancel();
        leaguesRepository.cancel();
        userRepository.cancel();
        configUseCase.cancel();
    }

}

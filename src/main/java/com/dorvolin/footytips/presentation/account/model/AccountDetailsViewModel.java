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
 * Holds the account screen's LiveData. Season, campaign, round, save and upload results come back
 * through the callback interfaces it implements.
 */
@HiltViewModel
public class AccountDetailsViewModel extends AppViewModel implements listener.SeasonCallbacks, OddsCallbacks, listener.CampaignCallbacks, listener.ConfigurableView, save.SaveCallbacks {
    private final MutableLiveData<UserDetails> campaignData = new MutableLiveData<>();
    private final MutableLiveData<List<League>> seasonsData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<SaveResult> saveResult = new MutableLiveData<>();
    MutableLiveData<AppConfig> roundData = new MutableLiveData<>();
    private MutableLiveData<Boolean> imageUploaded;

    private final GamesRepository campaignRepository;
    private final UserRepository userRepository;
    private final SeasonRepository seasonRepository;
    private final mapping.PromotionRepository promotionRepository;
    private final EditRepository tipsRepository;
    private final StringUtils imageUploader;
    private final ConfigUseCase roundRepository;

    @Inject
    public AccountDetailsViewModel(SeasonRepository seasonRepository,
                                   GamesRepository campaignRepository,
                                   UserRepository userRepository,
                                   mapping.PromotionRepository promotionRepository,
                                   EditRepository tipsRepository,
                                   StringUtils imageUploader,
                                   ConfigUseCase roundRepository) {
        this.seasonRepository = seasonRepository;
        this.campaignRepository = campaignRepository;
        this.promotionRepository = promotionRepository;
        this.tipsRepository = tipsRepository;
        this.imageUploader = imageUploader;
        this.roundRepository = roundRepository;
        this.userRepository = userRepository;
    }


    public LiveData<AppConfig> getRoundData() {
        // The fetch runs only when roundData.getValue() is null. Otherwise the existing roundData
        // is returned without a new request.
        if (roundData.getValue() == null) {
            roundRepository.request(new FragmentViewListener(this));
        }
        return roundData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<List<League>> getSeasonsData() {
        // Same guard as getRoundData: loadCampaigns runs only while seasonsData.getValue() is null.
        if (seasonsData.getValue() == null) {
            loadCampaigns();
        }
        return seasonsData;
    }

    public MutableLiveData<SaveResult> getSaveResult() {
        return saveResult;
    }

    public LiveData<UserDetails> getCampaignData(boolean reload) {
        // Without reload, the current campaignData is returned and no request starts.
        if (reload) {
            loadUserCampaigns();
        }
        return campaignData;
    }

    private void loadCampaigns() {
        // A call made while campaignRepository is busy is dropped, not queued, so overlapping
        // calls start only one load.
        if (!campaignRepository.isReady()) {
            return;
        }

        campaignRepository.load(new CampaignsCallback(this, tipsRepository), new PagingConfig(true, false, false, false, false));
    }

    private void loadUserCampaigns() {

        // A call made while seasonRepository is busy returns early, so repeated reloads collapse
        // into the running one.
        if (!seasonRepository.isIdle()) {
            return;
        }

        seasonRepository.run(new UserCampaignsCallback(this, promotionRepository));
    }

    public void editProfile() {
        // loading is set before the request; onSaveResult sets it back to false.
        loading.setValue(true);
        // Any running userRepository job is cancelled before the new SubmitTipsCallback starts.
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
        if (this.imageUploaded != null) {
            this.imageUploaded.setValue(imageUploaded);
        }
        reloadCampaigns();
    }

    @Override
    public void onSaveResult(SaveResult result) {
        loading.setValue(false);
        saveResult.setValue(result);

        // Only a SaveSuccess triggers a campaign reload; any other result is just published.
        if (result instanceof SaveSuccess) {
            reloadCampaigns();
        }
    }

    @Override
    public void setConfig(AppConfig data) {
        roundData.setValue(data);
    }

    @Override
    public void onCampaignLoaded(UserDetails data) {
        campaignData.setValue(data);
    }

    @Override
    public void onSeasonsLoaded(List<League> data) {
        this.seasonsData.setValue(data);
    }

    /**
     * Goes through loadUserCampaigns, so it does nothing while seasonRepository is busy.
     */
    public void reloadCampaigns() {
        loadUserCampaigns();
    }

    public void uploadImage(byte[] imageBytes) {
        // Any previous upload job is cancelled before the new bytes are sent.
        imageUploader.cancel();
        imageUploader.execute(new UploadCallback(this), imageBytes);
    }

    @Override
    public void onCleared() {
        super.onCleared();

        // Cancels outstanding season, campaign, user and round jobs when the model is discarded.
        seasonRepository.cancel();
        campaignRepository.cancel();
        userRepository.cancel();
        roundRepository.cancel();
    }

}

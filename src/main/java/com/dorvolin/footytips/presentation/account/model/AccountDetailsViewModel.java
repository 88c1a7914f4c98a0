package com.dorvolin.footytips.presentation.account.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.v_2;

import account.SaveResult;
import account.SaveSuccess;
import account.UserRepository;

import display.OddsCallbacks;

import loader.CampaignsCallback;
import loader.FragmentViewListener;
import loader.UserCampaignsCallback;

import config.ConfigUseCase;

import usecase.SeasonRepository;
import util.StringUtils;

import base.AppViewModel;

import games.GamesRepository;

import config.AppConfig;

import dto.UserDetails;

import callback.UploadCallback;

import submit.SubmitTipsCallback;

import edit.EditRepository;

import common.League;
import common.PagingConfig;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the account screen's LiveData. Season, campaign, round, save and upload results come back
 * through the callback interfaces it implements.
 */
public class AccountDetailsViewModel extends AppViewModel implements listener.SeasonCallbacks, OddsCallbacks, listener.CampaignCallbacks, display.ConfigurableView, save.SaveCallbacks {
    private final v_2<UserDetails> campaignData = new v_2<>();
    private final v_2<List<League>> seasonsData = new v_2<>();
    public v_2<Boolean> loading = new v_2<>();
    public v_2<SaveResult> saveResult = new v_2<>();
    v_2<AppConfig> roundData = new v_2<>();
    private v_2<Boolean> oddsVisible;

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
        // The fetch runs only when roundData.e() is null. Otherwise the existing roundData is
        // returned without a new request.
        if (roundData.e() == null) {
            roundRepository.run(new FragmentViewListener(this));
        }
        return roundData;
    }

    public v_2<Boolean> getLoading() {
        return loading;
    }

    public LiveData<List<League>> getSeasonsData() {
        // Same guard as getRoundData: loadCampaigns runs only while seasonsData.e() is null.
        if (seasonsData.e() == null) {
            loadCampaigns();
        }
        return seasonsData;
    }

    public v_2<SaveResult> getSaveResult() {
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
        if (!campaignRepository.isIdle()) {
            return;
        }

        campaignRepository.execute(new CampaignsCallback(this, tipsRepository), new PagingConfig(true, false, false, false));
    }

    private void loadUserCampaigns() {

        // A call made while seasonRepository is busy returns early, so repeated reloads collapse
        // into the running one.
        if (!seasonRepository.isIdle()) {
            return;
        }

        seasonRepository.run(new UserCampaignsCallback(this, promotionRepository));
    }

    public void submitTips() {
        // loading is set before the request; onSaveResult sets it back to false.
        loading.o(true);
        // Any running userRepository job is cancelled before the new SubmitTipsCallback starts.
        userRepository.cancel();
        userRepository.run(new SubmitTipsCallback(this));
    }

    public LiveData<Boolean> getOddsVisibility() {
        // Each call installs a fresh holder, so observers of an earlier one get no further
        // onOddsChanged values.
        return oddsVisible = new v_2<>();
    }

    @Override
    public void onOddsChanged(boolean oddsVisible) {
        this.oddsVisible.o(oddsVisible);
        reloadCampaigns();
    }

    @Override
    public void onSaveResult(SaveResult result) {
        loading.o(false);
        saveResult.o(result);

        // Only a SaveSuccess triggers a campaign reload; any other result is just published.
        if (result instanceof SaveSuccess) {
            reloadCampaigns();
        }
    }

    @Override
    public void onRoundLoaded(AppConfig data) {
        roundData.o(data);
    }

    @Override
    public void onCampaignLoaded(UserDetails data) {
        campaignData.o(data);
    }

    @Override
    public void onSeasonsLoaded(List<League> data) {
        this.seasonsData.o(data);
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

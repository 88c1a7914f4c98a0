/*
 * Builds AccountDetailsViewModel with all its repositories on the API served by StandInApi and a
 * saved bearer token, so they share one server and one session. Each test triggers a load or an
 * action, pumps the main looper until the matching LiveData holds a value, and then checks that
 * value. Where the action writes, the test also checks the server's JSON state. One test covers
 * loading the user and the joined leagues. The other covers a picture upload, and a profile edit
 * that first needs a OneID sign-in.
 */
package com.dorvolin.footytips.presentation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.disney.id.android.GuestCallbackData;
import com.disney.id.android.OneID;
import com.disney.id.android.OneIDCallback;
import com.dorvolin.footytips.data.auth.model.TokenModel;
import com.dorvolin.footytips.data.repository.SessionDataRepository;
import com.dorvolin.footytips.presentation.account.model.AccountDetailsViewModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserRepository;
import androidx.lifecycle.LiveData;
import cache.Cache;
import edit.EditRepository;
import games.GamesRepository;
import logging.Logger;
import mapping.PromotionRepository;
import oneid.ActivityProvider;
import oneid.OneIdSdk;
import profile.ProfileUpdateSuccess;
import session.TokenStore;
import storage.LocalStorage;
import testing.StandInApi;
import usecase.ConfigUseCase;
import usecase.SeasonRepository;
import usecase.StringUtils;
import user.UserDetails;
import x4.ConfigModel;

/** The account screen's data for a signed-in user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsViewModelTest {
    private StandInApi standIn;
    private AccountDetailsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
        Context context = RuntimeEnvironment.getApplication();
        // The token is saved before any repository exists, so the view model's first requests
        // already carry it.
        TokenStore tokenStore = new TokenStore(standIn.prefs);
        tokenStore.setToken(new TokenModel("ada-token", "Bearer"));
        // The session repository uses the same prefs that StandInApi exposes and that TokenStore
        // writes, so the session and the api read one store.
        SessionDataRepository session = new SessionDataRepository(new Gson(), new LocalStorage(context), standIn.prefs, tokenStore);
        ActivityProvider activities = new ActivityProvider(context);
        // A plain activity is built and set up before OneIdSdk and the view model are created, so
        // one is running for the whole test.
        Robolectric.buildActivity(Activity.class).setup();
        OneIdSdk oneId = new OneIdSdk(context);
        viewModel = new AccountDetailsViewModel(
                new SeasonRepository(standIn.api, session),
                new GamesRepository(standIn.api, new Cache(), tokenStore, new Logger()),
                new UserRepository(oneId, activities, standIn.api, session),
                new PromotionRepository(),
                new EditRepository(),
                new StringUtils(standIn.api, session),
                new ConfigUseCase(new ConfigModel(standIn.api), new Logger()));
    }

    @After
    public void tearDown() {
        // The OneID account property is a JVM-wide system property, so it is cleared here or the
        // signed-in account would carry into the next test.
        System.clearProperty(OneID.PROPERTY_ACCOUNT);
        standIn.stop();
    }

    @Test
    public void loadsTheUserAndTheJoinedLeagues() throws Exception {
        // The user arrives asynchronously, so the value is read only after runMainUntil sees it
        // set; the full name only has to be non-empty.
        LiveData<UserDetails> user = viewModel.getUserData(true);
        StandInApi.runMainUntil(() -> user.getValue() != null);
        assertEquals(101, user.getValue().getUserId());
        assertFalse(user.getValue().getFullName().isEmpty());

        LiveData<java.util.List<league.League>> leagues = viewModel.getLeagues();
        StandInApi.runMainUntil(() -> leagues.getValue() != null);
        assertFalse(leagues.getValue().isEmpty());
        // Every returned league must be active, so the list holds only leagues the user belongs
        // to.
        for (league.League league : leagues.getValue()) {
            assertTrue(league.active);
        }
    }

    @Test
    public void uploadsThePictureAndEditsTheProfile() throws Exception {
        LiveData<Boolean> uploaded = viewModel.getImageUploaded();
        // Three bytes are enough, since the check is only that the first stored user on the server
        // gains an imageData field.
        viewModel.uploadImage(new byte[]{1, 2, 3});
        StandInApi.runMainUntil(() -> uploaded.getValue() != null);
        assertTrue(uploaded.getValue());
        assertTrue(standIn.server.state().getAsJsonArray("users").get(0).getAsJsonObject().has("imageData"));

        // The account property must be set before launchLogin runs. The callbacks are empty
        // because editProfile depends only on the signed-in state, not on the login result.
        System.setProperty(OneID.PROPERTY_ACCOUNT, "ada-token");
        // Signed in to OneID, so its profile screen can open.
        new OneIdSdk(RuntimeEnvironment.getApplication()).get().launchLogin(
                Robolectric.buildActivity(Activity.class).setup().get(), new OneIDCallback<GuestCallbackData>() {
                    @Override
                    public void onSuccess(GuestCallbackData data) {
                    }

                    @Override
                    public void onFailure(GuestCallbackData data) {
                    }
                }, null);
        // editProfile reports through getSaveResult, and once SUCCESS arrives the loading flag
        // must already be back to false.
        viewModel.editProfile();
        StandInApi.runMainUntil(() -> viewModel.getSaveResult().getValue() != null);
        assertSame(ProfileUpdateSuccess.SUCCESS, viewModel.getSaveResult().getValue());
        assertFalse(viewModel.getLoading().getValue());
    }
}

/*
 * Runs OneIdLoginRegisterViewModel's login and registration flow against the API served by
 * StandInApi. Each test picks the OneID outcome through one of two system properties: an account
 * token or a cancel flag. Each test calls login, pumps the main looper until getState holds a
 * value, and checks which state resulted. That is LoginSuccessState with a token saved,
 * LoadedState carrying leagues and a registration form, or ErrorState wrapping a
 * OneIdErrorException.
 */
package com.dorvolin.footytips.presentation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.disney.id.android.OneID;
import com.disney.id.android.OneIDError;
import com.dorvolin.footytips.data.repository.SessionDataRepository;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.RegisterModel;
import domain.LogoutUseCase;
import domain.OneIdLoginUseCase;
import edit.EditRepository;
import logging.Logger;
import oneid.ActivityProvider;
import oneid.ErrorState;
import oneid.LoadedState;
import oneid.LoginSuccessState;
import oneid.OneIdSdk;
import register.RegisterUseCase;
import session.TokenStore;
import storage.LocalStorage;
import testing.StandInApi;

/**
 * OneID sign-in against the stand-in server: a registered account ends signed in, a new one gets
 * the leagues and registers, a cancelled OneID login comes back as USER_CANCELLED.
 */
@RunWith(RobolectricTestRunner.class)
public class OneIdLoginRegisterViewModelTest {
    private StandInApi standIn;
    private OneIdLoginRegisterViewModel viewModel;
    /**
     * Kept as a field so a test can check which token the login flow saved.
     */
    private TokenStore tokenStore;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInApi();
        Context context = RuntimeEnvironment.getApplication();
        // setUp saves no token here, so any token present after a test came from the login flow.
        tokenStore = new TokenStore(standIn.prefs);
        SessionDataRepository session = new SessionDataRepository(new Gson(), new LocalStorage(context), standIn.prefs, tokenStore);
        ActivityProvider activities = new ActivityProvider(context);
        Robolectric.buildActivity(Activity.class).setup();
        OneIdSdk oneId = new OneIdSdk(context);
        viewModel = new OneIdLoginRegisterViewModel(
                new OneIdLoginUseCase(oneId, activities, standIn.api, tokenStore, session, new EditRepository()),
                new RegisterUseCase(standIn.api, session),
                new LogoutUseCase(oneId, session),
                new Logger());
    }

    @After
    public void tearDown() {
        // Both OneID properties are JVM-wide, so both are cleared after every test, whichever one
        // that test set.
        System.clearProperty(OneID.PROPERTY_ACCOUNT);
        System.clearProperty(OneID.PROPERTY_CANCEL);
        standIn.stop();
    }

    @Test
    public void aRegisteredAccountEndsSignedIn() throws Exception {
        System.setProperty(OneID.PROPERTY_ACCOUNT, "ada-token");
        // login takes null here and in the cancel case; only the new-account case passes an email.
        viewModel.login(null);
        StandInApi.runMainUntil(() -> viewModel.getState().getValue() != null);

        assertEquals(LoginSuccessState.INSTANCE, viewModel.getState().getValue());
        // The stored access token must equal the value put in the account property, which ties the
        // saved session to the OneID account.
        assertEquals("ada-token", tokenStore.getToken().getAccessToken());
    }

    @Test
    public void aNewAccountGetsTheLeaguesThenRegisters() throws Exception {
        System.setProperty(OneID.PROPERTY_ACCOUNT, "cy-token");
        viewModel.login("cy@example.com");
        StandInApi.runMainUntil(() -> viewModel.getState().getValue() != null);

        // A new account does not end signed in; the cast fails the test if login produced any
        // state other than LoadedState.
        LoadedState loaded = (LoadedState) viewModel.getState().getValue();
        assertFalse(loaded.getLeagues().isEmpty());

        RegisterModel registration = loaded.getRegistration();
        // The form taken from LoadedState is completed with the first league's slug and agreement
        // to the terms before it is sent.
        registration.setSportSlug(loaded.getLeagues().get(0).slug);
        registration.setAgreedToTerms(true);
        viewModel.register(registration);
        // register reports through getShowRegister rather than getState, so that is the LiveData
        // awaited here.
        StandInApi.runMainUntil(() -> viewModel.getShowRegister().getValue() != null);

        assertTrue(viewModel.getShowRegister().getValue());
        assertFalse(viewModel.getLoading().getValue());
    }

    @Test
    public void aCancelledOneIdLoginIsUserCancelled() throws Exception {
        System.setProperty(OneID.PROPERTY_CANCEL, "true");
        viewModel.login(null);
        StandInApi.runMainUntil(() -> viewModel.getState().getValue() != null);

        Throwable error = ((ErrorState) viewModel.getState().getValue()).getError();
        assertNotNull(error);
        // The error is cast to OneIdErrorException to reach the OneID error code, which must be
        // USER_CANCELLED.
        assertEquals(OneIDError.USER_CANCELLED, ((OneIdErrorException) error).getError().getCode());
    }
}

/*
 * Drives InvitationsViewModel through InvitationsRepository and a Retrofit InvitationsApi built by
 * NetModule, so that a send becomes an HTTP request to StandInApi's server, whose JSON state is
 * then read back. The test checks that sending is blocked before any selection and again after a
 * send, that toggles are counted, and that the stored invitation holds only what stayed selected.
 */
package com.dorvolin.footytips.presentation.competition.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvolin.footytips.data.net.NetModule;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.TokenStore;
import testing.StandInApi;
import usecase.InvitationsApi;
import usecase.InvitationsRepository;

@RunWith(RobolectricTestRunner.class)
public class InvitationsViewModelTest {

    @Test
    public void countsUsersAndAddressesAndSendsThemOnce() throws Exception {
        StandInApi standIn = new StandInApi();
        try {
            InvitationsApi api = NetModule.provideRetrofit(
                    NetModule.provideOkHttpClient(new TokenStore(standIn.prefs)), NetModule.provideGson())
                    .create(InvitationsApi.class);
            InvitationsViewModel viewModel = new InvitationsViewModel(new InvitationsRepository(api));
            // Competition 7 is also the key under which the sent invitation is later found in the
            // server state.
            viewModel.init(7, null);
            assertFalse(viewModel.canSend());

            viewModel.setUserSelected(12, true);
            viewModel.setUserSelected(30, true);
            // Deselecting user 12 leaves user 30 and one address, so the count is 2 and not 3.
            viewModel.setUserSelected(12, false);
            viewModel.setEmailSelected("ann@example.com", true);
            assertEquals(2, (int) viewModel.getSelectedCount().getValue());
            assertTrue(viewModel.canSend());

            viewModel.sendInvitations();
            // The send is asynchronous, so the server state is read only after getSent holds a
            // value.
            StandInApi.runMainUntil(() -> viewModel.getSent().getValue());
            assertFalse(viewModel.canSend());
            JsonObject sent = standIn.server.state().getAsJsonObject("invitations").getAsJsonArray("7")
                    .get(0).getAsJsonObject();
            // User 12 was toggled off before sending, so the stored list holds user 30 alone.
            assertEquals(30, sent.getAsJsonArray("userIds").get(0).getAsInt());
            assertEquals(1, sent.getAsJsonArray("userIds").size());
            assertEquals("ann@example.com", sent.getAsJsonArray("emailAddresses").get(0).getAsString());
        } finally {
            standIn.stop();
        }
    }
}

/*
 * Tracks which users and email addresses are picked for invitation to one competition, and sends
 * them. init must run first, because every selection method reads the InvitationSelection it
 * creates. restoreState and saveState carry that selection through a Bundle. Each toggle
 * recomputes selectedCount, and onInvitationsSent flips sent; canSend combines the two.
 */
package com.dorvolin.footytips.presentation.competition.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import base.AppViewModel;

import callback.InvitationsCallback;

import java.util.ArrayList;

import javax.inject.Inject;

import suggestion.InvitationSelection;

import contract.InvitationsListener;

import usecase.InvitationsRepository;

import util.ObservableValue;

@HiltViewModel
public class InvitationsViewModel extends AppViewModel implements InvitationsListener {
    private final InvitationsRepository invitationsRepository;
    /**
     * Total of picked users plus emails, starting at 0. canSend reads it unboxed, so it must never
     * hold null.
     */
    ObservableValue<Integer> selectedCount = new ObservableValue<>(0);
    ObservableValue<Boolean> sent = new ObservableValue<>(false);
    private InvitationSelection selection;

    @Inject
    public InvitationsViewModel(InvitationsRepository invitationsRepository) {
        this.invitationsRepository = invitationsRepository;
    }

    /**
     * Example: two user ids and one email give 3.
     */
    private void updateSelectedCount() {
        selectedCount.setValue(selection.userIds.size() + selection.emails.size());
    }

    @Override
    public boolean isUserSelected(int userId) {
        return selection.userIds.contains(userId);
    }

    @Override
    public boolean isEmailSelected(String email) {
        return selection.emails.contains(email);
    }

    @Override
    public void setUserSelected(int userId, boolean set) {
        if (set) {
            selection.userIds.add(userId);
        } else {
            selection.userIds.remove(userId);
        }
        updateSelectedCount();
    }

    @Override
    public void setEmailSelected(String email, boolean set) {
        if (set) {
            selection.emails.add(email);
        } else {
            selection.emails.remove(email);
        }
        updateSelectedCount();
    }

    @Override
    public void onInvitationsSent() {
        sent.setValue(true);
    }

    @Override
    protected void onCleared() {
        invitationsRepository.dispose();
    }

    /**
     * Only the count is zeroed. The ids and emails stay in the selection, so the next toggle
     * recomputes the full total.
     */
    public void resetSelectedCount() {
        selectedCount.setValue(0);
    }

    public int getCompetitionId() {
        return selection.getCompetitionId();
    }

    public LiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    public LiveData<Boolean> getSent() {
        return sent;
    }

    public boolean canSend() {
        // Example: a count of 3 with sent false gives true. Once onInvitationsSent has set sent,
        // it gives false whatever the count.
        return (selectedCount.getValue() > 0) && !sent.getValue();
    }

    public void restoreState(Bundle state) {
        // A null Bundle leaves the current selection untouched.
        if (state != null) {
            // The competition id comes from the Bundle and replaces whatever id init was given; a
            // missing key reads as 0.
            int compId = state.getInt("compId");
            selection = new InvitationSelection(compId);
            // A missing list leaves that half of the selection empty instead of failing.
            ArrayList<String> emails = state.getStringArrayList("emails");
            if (emails != null) {
                selection.emails.addAll(emails);
            }
            ArrayList<Integer> userIds = state.getIntegerArrayList("userIds");
            if (userIds != null) {
                selection.userIds.addAll(userIds);
            }
            updateSelectedCount();
        }
    }

    public void saveState(Bundle state) {
        // Requires init to have run. Bundle stores only ArrayList, so the selection's collections
        // are copied into new lists.
        state.putInt("compId", selection.getCompetitionId());
        state.putStringArrayList("emails", new ArrayList<String>(selection.emails));
        state.putIntegerArrayList("userIds", new ArrayList<Integer>(selection.userIds));
    }

    public void sendInvitations() {
        // The callback is built around this view model as its InvitationsListener.
        invitationsRepository.execute(new InvitationsCallback(this), selection);
    }

    public void init(int compId, Bundle state) {
        selection = new InvitationSelection(compId);
        // With saved state, restoreState builds a fresh selection, so the one just created
        // survives only when there is no Bundle.
        if (state != null) {
            restoreState(state);
        }
    }
}

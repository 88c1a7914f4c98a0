package suggestion;

import dagger.hilt.android.lifecycle.HiltViewModel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import base.AppViewModel;
import contract.EmailListener;

/**
 * The addresses typed on the email page of the invitations pager, in the order they were entered
 * (each once). Whether an address is invited is kept by the parent's InvitationsViewModel.
 */
@HiltViewModel
public class EmailInviteViewModel extends AppViewModel implements EmailListener {

    private static final String KEY_EMAILS = "enteredEmails";

    private final MutableLiveData<List<String>> emails = new MutableLiveData<>(new ArrayList<>());

    @Inject
    public EmailInviteViewModel() {
    }

    /** The entered addresses; every change emits a new list. */
    public LiveData<List<String>> getEmails() {
        return emails;
    }

    /** Adds an address typed in the input row; one already listed is not added again. */
    @Override
    public void onEmailEntered(String email) {
        List<String> current = emails.getValue();
        if (email == null || (current != null && current.contains(email))) {
            return;
        }
        List<String> next = current == null ? new ArrayList<>() : new ArrayList<>(current);
        next.add(email);
        emails.setValue(next);
    }

    public void saveState(Bundle state) {
        List<String> current = emails.getValue();
        state.putStringArrayList(KEY_EMAILS, current == null ? new ArrayList<>() : new ArrayList<>(current));
    }

    /** A bundle without saved addresses leaves the list as it is. */
    public void restoreState(Bundle state) {
        ArrayList<String> saved = state.getStringArrayList(KEY_EMAILS);
        if (saved != null) {
            emails.setValue(new ArrayList<>(saved));
        }
    }
}

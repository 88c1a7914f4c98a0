package callback;

import java.util.Collections;
import java.util.List;

import contract.ContactsListener;
import io.reactivex.observers.DisposableSingleObserver;
import model.Contact;

/**
 * Hands the contacts ContactsRepository read to the listener. A failure (for example no
 * permission to read contacts) is handed on as an empty list.
 */
public class LoadContactsCallback extends DisposableSingleObserver<List<Contact>> {
    private final ContactsListener listener;

    public LoadContactsCallback(ContactsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<Contact> contacts) {
        listener.onContactsLoaded(contacts);
    }

    @Override
    public void onError(Throwable e) {
        listener.onContactsLoaded(Collections.<Contact>emptyList());
    }
}

/*
 * Reads the email rows of the device contacts through the content resolver, sorted by primary
 * display name, and turns each row with a non-empty address into a UserContactModel. run wraps
 * readContacts in a Single, so the query runs on the io scheduler and the observer is called on
 * the main thread. Every subscription goes into one CompositeDisposable, so dispose cancels all
 * pending reads at once and the repository can still be run afterwards.
 */
package usecase;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.dorvolin.footytips.data.model.UserContactModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import model.Contact;

/**
 * Reads the device contacts that have an email address (one entry per address, by name), off the
 * main thread; the answer arrives on the main thread. Reading needs the READ_CONTACTS permission,
 * without it the observer gets the SecurityException.
 */
public class ContactsRepository {
    /**
     * Taken once from the application context given to the constructor.
     */
    private final ContentResolver resolver;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public ContactsRepository(@ApplicationContext Context context) {
        this.resolver = context.getContentResolver();
    }

    public void run(DisposableSingleObserver<List<Contact>> observer) {
        // fromCallable holds the query back until subscription, so it runs on the io thread;
        // anything the query throws reaches observer.onError.
        running.add(Single.fromCallable(this::readContacts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Drops every answer still on its way. */
    public void dispose() {
        running.clear();
    }

    private List<Contact> readContacts() {
        String[] projection = {
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_PRIMARY,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.PHOTO_THUMBNAIL_URI
        };
        List<Contact> contacts = new ArrayList<>();
        // The cursor may be null; the loop guard then ends at once and an empty list is returned,
        // and try-with-resources skips closing a null resource.
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection,
                null, null, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_PRIMARY + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                UserContactModel contact = new UserContactModel();
                // Indexes 0, 1 and 2 follow the projection order (name, address, thumbnail URI);
                // reordering the projection means changing these too.
                contact.displayName = cursor.getString(0);
                contact.emailAddress = cursor.getString(1);
                contact.imageURI = cursor.getString(2);
                // Rows with a null or empty address are skipped; a contact with two addresses
                // yields two entries.
                if (contact.emailAddress != null && !contact.emailAddress.isEmpty()) {
                    contacts.add(contact);
                }
            }
        }
        return contacts;
    }
}

package contract;

import java.util.List;

import model.Contact;

/**
 * Hears the device contacts that have an email address, once they are read.
 */
public interface ContactsListener {
    void onContactsLoaded(List<Contact> contacts);
}

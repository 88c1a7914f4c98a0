/*
 * Loads a contact list once through the contacts repository and publishes it as LiveData. The
 * first getContacts call creates the holder and starts the load, and onContactsLoaded fills it.
 */
package com.dorvolin.footytips.presentation.competition.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import model.Contact;

import usecase.ContactsRepository;

import base.AppViewModel;

import java.util.List;

import javax.inject.Inject;

import contract.ContactsListener;

import callback.LoadContactsCallback;

@HiltViewModel
public class InviteContactsViewModel extends AppViewModel implements ContactsListener {
    private final ContactsRepository contactsRepository;

    private MutableLiveData<List<Contact>> contacts;

    @Inject
    public InviteContactsViewModel(ContactsRepository contactsRepository) {
        this.contactsRepository = contactsRepository;
    }

    private void loadContacts() {
        contactsRepository.run(new LoadContactsCallback(this));
    }

    @Override
    protected void onCleared() {
        contactsRepository.dispose();
    }

    @Override
    public void onContactsLoaded(List<Contact> contacts) {
        // contacts is non-null here, because the load is only started after getContacts has
        // created it.
        this.contacts.setValue(contacts);
    }

    public LiveData<List<Contact>> getContacts() {
        // Later calls return the same LiveData without loading again.
        if (contacts == null) {
            contacts = new MutableLiveData<>();
            loadContacts();
        }
        return contacts;
    }
}

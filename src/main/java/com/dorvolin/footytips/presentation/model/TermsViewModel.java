/*
 * Loads the terms text once per view model. The first loadTerms call creates the LiveData and
 * starts a TermsRepository load, whose TermsCallback reports back through onTermsLoaded.
 */
package com.dorvolin.footytips.presentation.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import listener.TermsListener;

import callback.TermsCallback;

import repository.TermsRepository;

import base.AppViewModel;

import javax.inject.Inject;

@HiltViewModel
public class TermsViewModel extends AppViewModel implements TermsListener {
    private final TermsRepository termsRepository;
    /**
     * Stays null until loadTerms runs, and onTermsLoaded writes into it, so loadTerms must come
     * first.
     */
    private MutableLiveData<String> termsText;

    @Inject
    public TermsViewModel(TermsRepository repository) {
        this.termsRepository = repository;
    }

    private void fetchTerms() {
        // The load is started with a null second argument.
        termsRepository.load(new TermsCallback(this), null);
    }

    @Override
    public void onTermsLoaded(String terms) {
        termsText.setValue(terms);
    }

    @Override
    protected void onCleared() {
        termsRepository.cancel();
    }

    public LiveData<String> loadTerms() {
        // Later calls return the same LiveData without starting another load.
        if (termsText == null) {
            termsText = new MediatorLiveData<>();
            fetchTerms();
        }

        return termsText;
    }
}

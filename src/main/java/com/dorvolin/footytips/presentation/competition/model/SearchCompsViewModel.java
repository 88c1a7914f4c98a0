/*
 * Searches competitions by text and pages the results into a MutableResults LiveData. search
 * filters the query and restarts from emptied results. loadResults requests a page of 10 from the
 * current cursor, and onResultsChanged merges each page that arrives. clearSearch stops any
 * request and empties both the query and the results.
 */
package com.dorvolin.footytips.presentation.competition.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import android.util.Log;

import androidx.lifecycle.LiveData;

import usecase.SearchRepository;

import base.AppViewModel;

import javax.inject.Inject;

import mapper.SearchPager;


import contract.SearchListener;

import util.StringUtils;

import callback.SearchPagingCallback;

import domain.MutableResults;
import domain.PagingModel;
import paging.PagingModel2;
import paging.SearchRequest;

@HiltViewModel
public class SearchCompsViewModel extends AppViewModel implements SearchListener {
    private final int minQueryLength = 3;
    private final MutableResults<CompetitionModel> results = new MutableResults<>();
    private final SearchRepository searchRepository;
    private final SearchPager searchPager;
    private String query;

    @Inject
    public SearchCompsViewModel(SearchRepository searchRepository, SearchPager searchPager) {
        this.searchRepository = searchRepository;
        this.searchPager = searchPager;
    }

    public void search(String query) {
        Log.d("SearchTerm", query + "=" + query.length());
        // query must not be null. A query equal to the current one, or shorter than 3 characters,
        // is ignored.
        if (!query.equals(this.query) && query.length() >= minQueryLength) {
            if (!StringUtils.isBlank(query)) {
                // Spaces do not count toward the minimum: "a b c" passes with 3 letters left, but
                // "ab  " fails because trimming leaves 2.
                if ((query.trim().length() < minQueryLength) || query.replaceAll(" ", "").length() < minQueryLength) {
                    return;
                }
                this.query = query;
                // Emptying the results first makes the next page request read the emptied results'
                // cursor, not the one from the previous query.
                results.reset();
                loadResults();
            }
        }
    }

    @Override
    public void retry() {
        // A load only starts when the repository reports itself disposed, so a request still in
        // progress is not doubled.
        if (searchRepository.isDisposed()) {
            loadResults();
        }
    }

    public String getQuery() {
        return query;
    }

    @Override
    protected void onCleared() {
        searchRepository.dispose();
    }

    @Override
    public void onResultsChanged(PagingModel2<CompetitionModel> data) {
        results.update(data);
    }

    public LiveData<PagingModel<CompetitionModel>> getResults() {
        return results;
    }

    public void loadResults() {
        // Nothing is requested before a query is accepted, or after clearSearch has emptied it.
        if (!StringUtils.isNullOrEmpty(query)) {
            SearchRequest request = new SearchRequest(query, results.getCurrent().cursor, 10);
            searchRepository.execute(new SearchPagingCallback(this, searchPager), request);
        }
    }

    public void clearSearch() {
        if (!searchRepository.isDisposed()) {
            searchRepository.dispose();
        }
        // With the query cleared, searching the same text again counts as a new search.
        query = "";
        results.reset();
    }
}

/*
 * Loads the preview for one match and publishes it as FormStreaks LiveData. setMatch stores the
 * match, league, round, event and two display flags, then starts a PreviewRepository load. Its
 * PreviewCallback, given this view model and the TipRepository, returns the result to
 * onPreviewLoaded, which filters the items and sets showStats before publishing. submitTip reads
 * the stored match, so setMatch must run first.
 */
package com.dorvolin.footytips.presentation.tipping.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import ads.AdsManager;

import androidx.lifecycle.MutableLiveData;

import tip.TipRepository;

import model.FormStreaks;
import preview.PreviewRequest;

import base.AppViewModel;

import tipping.PreviewCallback;

import matchpreview.PreviewListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import match.PreviewRepository;

import util.StringUtils;

import items.PreviewItem;

import league.League;

@HiltViewModel
public class MatchPreviewViewModel extends AppViewModel implements PreviewListener {
    private final PreviewRepository previewRepository;
    private final TipRepository tipRepository;
    private final AdsManager tipTracker;

    protected MutableLiveData<FormStreaks> preview;

    private League match;
    private int eventId;
    private int leagueId;
    private int roundNumber;
    private boolean showStats;
    private boolean showWagering;

    @Inject
    public MatchPreviewViewModel(PreviewRepository repository, TipRepository tipRepository, AdsManager tipTracker) {
        super();
        preview = new MutableLiveData<>();

        this.previewRepository = repository;
        this.tipRepository = tipRepository;
        this.tipTracker = tipTracker;
    }

    /**
     * Works on a copy and leaves the input list unchanged. When the flag is true, items whose type
     * equals "wagering" are removed, so [stats, wagering, stats] becomes [stats, stats]; when it
     * is false, the copy keeps every item.
     */
    public static List<PreviewItem> filterWagering(boolean fetchWagering, List<PreviewItem> items) {
        List<PreviewItem> filtered = new ArrayList<>(items);

        Iterator<PreviewItem> iterator = filtered.iterator();
        while (iterator.hasNext()) {
            PreviewItem item = iterator.next();
            if (fetchWagering && StringUtils.isEqual("wagering", item.type)) {
                iterator.remove();
            }
        }
        return filtered;
    }

    private void fetchPreview() {
        previewRepository.load(new PreviewCallback(this, tipRepository),
                new PreviewRequest(match, eventId, leagueId, roundNumber));
    }

    @Override
    protected void onCleared() {
        previewRepository.cancel();
    }

    public MutableLiveData<FormStreaks> getPreview() {
        return preview;
    }

    public void setMatch(League match, int leagueId, int round, int eventId, boolean viewTipping, boolean showStats) {
        this.match = match;
        this.roundNumber = round;
        this.eventId = eventId;
        this.leagueId = leagueId;
        // Stored as the inverse of viewTipping and later passed as the filter flag in
        // onPreviewLoaded.
        this.showWagering = !viewTipping;
        this.showStats = showStats;

        fetchPreview();
    }

    public void submitTip(boolean submitted) {
        if (submitted) {
            // Uses the match stored by setMatch; if that has not run yet, match is null and this
            // line throws.
            tipTracker.trackTip(1, match.id, match.seasonId, eventId);
        }
    }

    @Override
    public void onPreviewLoaded(FormStreaks stats) {
        // The filtered copy replaces the item list on the delivered object before it is published.
        stats.items = filterWagering(showWagering, stats.items);
        stats.showStats = showStats;

        preview.setValue(stats);
    }
}

package com.dorvolin.footytips.presentation.ladders.model;

import dagger.hilt.android.lifecycle.HiltViewModel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.LadderCallback;

import fetch.LadderFetchCallback;

import fetcher.LadderFetcher;

import java.util.ArrayList;

import javax.inject.Inject;

import ladder.LadderItem;
import ladder.LadderRequest;
import ladder.LadderState;
import ladder.Rung;

import domain.MutableResults;
import domain.PagingModel;

import repository.LadderRepository;

import util.ObservableValue;

import base.AppViewModel;

/**
 * ViewModel for assisting the UI in displaying a single Ladder of Rungs. Control properties such as
 * sorting of this Ladder, as well as the ability to reload or clear this Ladder.
 */
@HiltViewModel
public class LadderViewModel extends AppViewModel implements LadderCallback {
  /**
   * Ladder pages are fetched through the repository, and LadderFetchCallback reports results back
   * to this class.
   */
  private final LadderRepository ladderRepository;
  private final LadderFetcher ladderFetcher;

  MutableResults<Rung> rungs = new MutableResults<>();
  ObservableValue<LadderState> ladderState = new ObservableValue<>(new LadderState());
  /**
   * Publishes the user's scroll offset -- such that the UI can scroll to the user's position
   */
  MutableLiveData<Integer> userOffset = new MutableLiveData<>();

  private boolean sortByRound;
  private boolean whoTippedWhat;
  private LadderItem selectedLadder;
  private boolean refreshPending = false;

  @Inject
  public LadderViewModel(LadderRepository ladderRepository, LadderFetcher ladderFetcher) {
    this.ladderRepository = ladderRepository;
    this.ladderFetcher = ladderFetcher;
  }

  /**
   * Continues from the cursor of the current paging model and asks for 50 rungs. The 50 matches
   * the window searched in onLadderLoaded.
   */
  private void fetchLadder() {
    final LadderFetchCallback fetchCallback = new LadderFetchCallback(this, ladderFetcher);
    ladderRepository.fetch(fetchCallback,
        new LadderRequest(selectedLadder, sortByRound, whoTippedWhat,
            rungs.current().cursor,
            50));
  }

  /**
   * Drops all loaded state before fetching, so a changed sort or ladder never mixes with rows from
   * the old query. With no ladder selected it only clears.
   */
  private void refreshLadder() {
    ladderState.clear();
    rungs.clear();
    userOffset.setValue(null);

    if (selectedLadder != null) {
      if (ladderRepository.isLoading()) {
        ladderRepository.cancel();
      }
      fetchLadder();
    }
  }

  @Override
  protected void cancelLoading() {
    ladderRepository.cancel();
  }

  public LiveData<LadderState> getLadderState() {
    return ladderState;
  }

  public LiveData<PagingModel<Rung>> getRungs() {
    return rungs;
  }

  public LadderItem getSelectedLadder() {
    return selectedLadder;
  }

  public LiveData<Integer> getUserOffset() {
    return userOffset;
  }

  /**
   * The given flags are used only when no saved state exists. Bundle.getBoolean returns false for
   * a missing key.
   */
  public void restoreState(boolean sortByRound, boolean whoTippedWhat, Bundle savedState) {
    this.sortByRound = sortByRound;
    this.whoTippedWhat = whoTippedWhat;
    if (savedState != null) {
      //values saved in the bundle take precedence over the given ones.
      this.sortByRound = savedState.getBoolean("sortRound");
      this.whoTippedWhat = savedState.getBoolean("whoTippedWhat");
    }
  }

  public boolean isWhoTippedWhat(){
    return whoTippedWhat;
  }

  public void reload() {
    refreshLadder();
  }

  public void clear() {
    selectedLadder = null;
    ladderState.clear();
    rungs.clear();
    userOffset.setValue(null);
  }

  /**
   * The keys must match those read in restoreState.
   */
  public void saveState(Bundle viewState) {
    //we store our internal state so it can be restored later.
    viewState.putBoolean("sortRound", sortByRound);
    viewState.putBoolean("whoTippedWhat", whoTippedWhat);
  }

  /**
   * Setting the same value does nothing, so no reload is triggered.
   */
  public void setSortByRound(boolean sortByRound) {
    if (this.sortByRound == sortByRound) {
      return;
    }
    this.sortByRound = sortByRound;
    refreshLadder();
  }

  /**
   * The argument must not be null, because equals is called on it. Selecting the current ladder
   * again does not reload it.
   */
  public void setSelectedLadder(LadderItem selectedLadder) {
    if (selectedLadder.equals(this.selectedLadder)) {
      return;
    }
    this.selectedLadder = selectedLadder;
    refreshLadder();
  }

  @Override
  public void onRefresh() {
    if (selectedLadder != null && !ladderRepository.isLoading()) {
      fetchLadder();
    }
  }

  @Override
  public void onLadderLoaded(LadderState ladderState) {
    // The neighbour list is filled only when the state arrives without one. The loop does not stop
    // at a match, so if several rungs are the current user, the last one wins. For a user at index
    // 0 of 10 items it holds items 0 and 1; at index 9 it holds items 8 and 9.
    if(rungs.isActive()) {
      if (ladderState.nearbyRungs.isEmpty()) {
        int itemsSize = ladderState.items.size();
        for (int i = 0; i < itemsSize; i++) {
          final Rung rung = ladderState.items.get(i);
          if (rung.user.isCurrentUser) {
            //isCurrent user, cache before / after me.
            ladderState.nearbyRungs = new ArrayList<>(3);
            if (i > 0) {
              ladderState.nearbyRungs.add(ladderState.items.get(i - 1));
            }
            ladderState.nearbyRungs.add(rung);
            if (i < itemsSize - 1) {
              ladderState.nearbyRungs.add(ladderState.items.get(i + 1));
            }
          }
        }
      }

      this.ladderState.setValue(ladderState);
    }

    rungs.update(ladderState);//update any paging model.

    //Lastly, check if the user has been loaded on this page -- we want to publish their new offset
    // such that the adapter knows they need to be showing.
    //Only the last page worth of rungs is searched.
    PagingModel<Rung> model = rungs.current();
    // If the model is empty, this is -1 and the loop never runs. With 120 items, indices 119 down
    // to 69 are searched.
    int itemsSize = model.items.size() - 1;//zero indexed
    int startPosition = Math.max(0, itemsSize - 50);
    for (int itemIndex = itemsSize; itemIndex >= startPosition; itemIndex--) {
      Rung item = model.items.get(itemIndex);
      if (item.user.isCurrentUser) {
        // Publishes the row above the user so that the row stays visible. A user at index 70 gives
        // 69, and a user at index 0 gives 0.
        userOffset.setValue(itemIndex > 0 ? itemIndex - 1 : itemIndex);//an item above me
        break;//i found me
      }
    }
  }
}

package ladder;

import dagger.hilt.android.lifecycle.HiltViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import javax.inject.Inject;

import base.AppViewModel;

/**
 * Ladder state shared by a competition dashboard and its ladder pages: the round each page shows,
 * keyed by the page's tag, so a page that is rebuilt (or the pager rebuilt) opens on the same
 * round.
 */
@HiltViewModel
public class LadderViewModel2 extends AppViewModel {

    private final MutableLiveData<HashMap<String, Integer>> ladderArray = new MutableLiveData<>(new HashMap<>());

    @Inject
    public LadderViewModel2() {
    }

    /** The saved rounds, page tag to round. */
    public LiveData<HashMap<String, Integer>> getLadderArray() {
        return ladderArray;
    }

    public void saveRound(String tag, int round) {
        HashMap<String, Integer> rounds = new HashMap<>(ladderArray.getValue() != null ? ladderArray.getValue() : new HashMap<>());
        rounds.put(tag, round);
        ladderArray.setValue(rounds);
    }

    /** The round saved for the page, or -1 when none was. */
    public int getSavedRound(String tag) {
        HashMap<String, Integer> rounds = ladderArray.getValue();
        Integer round = rounds != null ? rounds.get(tag) : null;
        return round != null ? round : -1;
    }
}

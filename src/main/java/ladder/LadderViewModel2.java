package ladder;

import dagger.hilt.android.lifecycle.HiltViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import javax.inject.Inject;

import base.AppViewModel;

/**
 * Ladder state shared by a competition dashboard and its ladder pages: the ladder each page shows,
 * keyed by the page's tag, so a page that is rebuilt (or the pager rebuilt) opens on the same
 * ladder.
 */
@HiltViewModel
public class LadderViewModel2 extends AppViewModel {

    private final MutableLiveData<HashMap<String, Integer>> savedLadderIds = new MutableLiveData<>(new HashMap<>());

    @Inject
    public LadderViewModel2() {
    }

    /** The saved ladder ids, page tag to ladder id. */
    public LiveData<HashMap<String, Integer>> getSavedLadderIds() {
        return savedLadderIds;
    }

    public void saveLadderId(String tag, int ladderId) {
        HashMap<String, Integer> ladderIds = new HashMap<>(savedLadderIds.getValue() != null ? savedLadderIds.getValue() : new HashMap<>());
        ladderIds.put(tag, ladderId);
        savedLadderIds.setValue(ladderIds);
    }

    /** The ladder id saved for the page, or -1 when none was. */
    public int getSavedLadderId(String tag) {
        HashMap<String, Integer> ladderIds = savedLadderIds.getValue();
        Integer ladderId = ladderIds != null ? ladderIds.get(tag) : null;
        return ladderId != null ? ladderId : -1;
    }
}

/*
 * Maps a five-row ladder page, given as JSON, through LadderFetcher and passes the result to a
 * LadderViewModel to check what it publishes about the signed-in user. Offset 0 plus 5 rows gives
 * a cursor of 5, and 5 rows of a total of 9 means more rows remain.
 */
package com.dorvolin.footytips.presentation.ladders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorvolin.footytips.data.competition.model.LadderResponse;
import com.dorvolin.footytips.presentation.ladders.model.LadderViewModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fetcher.LadderFetcher;
import ladder.LadderState;
import repository.LadderRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LadderViewModelTest {

    @Test
    public void theRowAboveTheSignedInUserIsPublishedAndTheUsersPlaceKept() {
        // Ladder rows for user ids 1 to 5. Only id 4 is marked currentUser, so it is the signed-in
        // user's row.
        String rungs = "{\"user\":{\"userId\":1}},{\"user\":{\"userId\":2}},{\"user\":{\"userId\":3}},"
                + "{\"user\":{\"userId\":4,\"currentUser\":true}},{\"user\":{\"userId\":5}}";
        LadderResponse response = new Gson().fromJson("{\"resultsOffset\":0,\"resultsCount\":5,\"resultsTotal\":9,"
                + "\"ladder\":{\"results\":[" + rungs + "]}}", LadderResponse.class);
        LadderState page = new LadderFetcher().map(response);
        assertEquals(5, page.cursor);
        assertTrue(page.hasMore);

        // Both repository arguments are null. The page reaches the view model only through
        // onLadderLoaded below.
        LadderViewModel viewModel = new LadderViewModel(new LadderRepository(null, null), new LadderFetcher());
        // Both LiveData are observed before the page is loaded, so they are active when the view
        // model publishes it.
        viewModel.getRungs().observeForever(model -> { });
        viewModel.getLadderState().observeForever(state -> { });
        viewModel.onLadderLoaded(page);

        // The user is id 4 at index 3. The published offset is 2, the index of the row just above.
        assertEquals(Integer.valueOf(2), viewModel.getUserOffset().getValue());
        assertEquals(5, viewModel.getRungs().getValue().items.size());
        // The nearby window holds three rows, with the user (id 4) in the middle at index 1.
        assertEquals(3, viewModel.getLadderState().getValue().nearbyRungs.size());
        assertEquals(4, viewModel.getLadderState().getValue().nearbyRungs.get(1).user.id);
    }
}

/*
 * Builds EditorialNewsViewModel over standIn.api for live scores, news filters and competition
 * form state, then checks what loadFilters and loadEditorialNews publish in the filters and
 * editorialNews LiveData. One test calls both in turn against the same server.
 */
package com.dorvolin.footytips.presentation.dashboard;

import static org.junit.Assert.assertEquals;

import com.dorvolin.footytips.presentation.dashboard.model.EditorialNewsViewModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import livescore.LiveScoreUseCase;
import mapper.ScoresMapper;
import testing.StandInApi;
import usecase.CompetitionFormState;
import usecase.NewsFiltersUseCase;

/** The news filters come from the server, and the first one's news is loaded with them. */
@RunWith(RobolectricTestRunner.class)
public class EditorialNewsViewModelTest {

    @Test
    public void theFiltersAndTheFirstFiltersNewsComeFromTheServer() throws Exception {
        StandInApi standIn = new StandInApi();
        try {
            EditorialNewsViewModel viewModel = new EditorialNewsViewModel(new LiveScoreUseCase(standIn.api), new ScoresMapper(),
                    new NewsFiltersUseCase(standIn.api), new CompetitionFormState(standIn.api));
            viewModel.loadFilters();
            // loadFilters fills both LiveData, so the wait needs the filters and the news
            // together.
            StandInApi.runMainUntil(() -> viewModel.filters.getValue() != null && viewModel.editorialNews.getValue() != null);

            assertEquals(Arrays.asList("All", "AFL", "NRL"), viewModel.filters.getValue());
            // The news loaded with the first filter, "All", holds two editorials.
            assertEquals(2, viewModel.editorialNews.getValue().editorials.size());

            viewModel.loadEditorialNews("NRL");
            // Waiting for the size to drop to one shows the NRL request replaced the earlier list.
            StandInApi.runMainUntil(() -> viewModel.editorialNews.getValue().editorials.size() == 1);
            assertEquals("Storm open the season at home", viewModel.editorialNews.getValue().editorials.get(0).headline);
        } finally {
            // Stopped in finally, so the server shuts down even when an assertion fails.
            standIn.stop();
        }
    }
}

package mapper;

import com.dorvolin.footytips.data.competition.model.PagingCompetitionsModel;
import com.dorvolin.footytips.data.competition.model.UserCompetitionModel;
import com.dorvolin.footytips.presentation.competition.model.CompetitionModel;

import javax.inject.Inject;

import paging.PagingModel2;

/**
 * Turns one page of found competitions into a page of the results list: a row per competition
 * (name, logo URL, sport and the league it opens on), whether more follow, and the offset of the
 * next page (cursor).
 */
public class SearchPager {
    @Inject
    public SearchPager() {
    }

    public PagingModel2<CompetitionModel> toPage(PagingCompetitionsModel page) {
        int next = page.getResultsOffset() + page.getResultsCount();
        PagingModel2<CompetitionModel> model = new PagingModel2<>(next < page.getResultsTotal());
        if (page.competitions != null) {
            for (UserCompetitionModel competition : page.competitions) {
                model.items.add(new CompetitionModel(competition.getId(), competition.getName(),
                        competition.getImage() == null ? null : competition.getImage().getUrl(),
                        competition.getSportId() == null ? 0 : competition.getSportId(),
                        competition.getCompLeagueSlug()));
            }
        }
        model.cursor = next;
        model.loaded = true;
        return model;
    }
}

/*
 * Home screen data: pending competition invite count, competition ranks, tip events, whether
 * videos exist, an alert and scores.
 */
package dashboard;

import com.dorvolin.footytips.data.dashboard.model.ScoresModel;
import com.dorvolin.footytips.data.model.AlertModel;
import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;
import java.util.List;

public interface Dashboard {
    int getCompetitionInviteCount();

    List<CompetitionRank> getCompetitions();

    List<TipDataEntity> getEvents();

    boolean hasVideos();

    AlertModel getAlert();

    ScoresModel getScores();
}

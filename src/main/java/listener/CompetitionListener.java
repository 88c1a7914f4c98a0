package listener;

import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel;

/** Told when the selected competition has loaded. */
public interface CompetitionListener {
    void onCompetitionLoaded(CompetitionAdminModel competitionModel);
}

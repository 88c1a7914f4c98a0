package contract;

import com.dorvolin.footytips.presentation.competition.model.CompetitionModel;

import java.util.List;

/**
 * Hears the competitions the user belongs to, as the competitions screen lists them.
 */
public interface UserCompsListener {
    void onUserCompsChanged(List<CompetitionModel> userComps);
}

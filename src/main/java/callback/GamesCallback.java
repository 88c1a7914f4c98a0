package callback;

import com.dorvolin.footytips.presentation.dashboard.model.DashboardViewState;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

/** Where a dashboard load ends: the loaded state, or the error to show. */
public interface GamesCallback {
    void onGamesLoaded(DashboardViewState state);

    void onError(ErrorDisplayModel error);
}

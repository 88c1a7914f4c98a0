package edit;

import javax.inject.Inject;

import league.League;
import model.PagingModel;

/**
 * Maps the server's league data to the League the screens list.
 */
public class EditRepository {
    @Inject
    public EditRepository() {
    }

    public League map(PagingModel data, boolean joined) {
        return new League(data.getId(), data.getSlug(), data.getDescription(), joined);
    }
}

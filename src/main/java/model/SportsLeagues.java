/*
 * A list of leagues together with a list of sports.
 */
package model;

import java.util.List;

public interface SportsLeagues {
    List<PagingModel> getLeagues();

    List<Sport> getSports();
}

package state;

import java.util.List;

import data.IdNameModel;
import league.League;

/**
 * What the favourite sport and team row shows: the chosen league (null before one is chosen),
 * the teams to pick from and the chosen team's id (below 0: none chosen).
 */
public class PreferencesState {
    public League league;
    public List<IdNameModel> teams;
    public int selectedTeamId = -1;
}

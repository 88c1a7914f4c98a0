package i8;

import g8.SportsAdapter;

/** Receives a league's table once loaded. */
public interface StandingsListener {
    void onModelLoaded(SportsAdapter model);
}

package listener;

import com.dorvolin.footytips.domain.tipping.entity.SeasonEntity;

/** Told when a league's seasons have loaded. */
public interface SeasonListener {
    void onSeasonLoaded(SeasonEntity season);
}

/*
 * One ranking row: rank and movement, the user, the round and total scores, and a list of tips.
 */
package entity;

import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;
import java.util.List;
import model.UserSource;

public interface RungSource {
    String getMovement();

    int getRank();

    ScoreSource getRoundScore();

    List<TipDataEntity> getTips();

    ScoreSource getTotalScore();

    UserSource getUser();
}

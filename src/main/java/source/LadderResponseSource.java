/*
 * Wraps a ladder model with its events, a sort value and a message.
 */
package source;

import com.dorvolin.footytips.data.competition.model.LadderModel;
import com.dorvolin.footytips.domain.tipping.entity.EventBasicEntity;
import java.util.List;

public interface LadderResponseSource {
    List<EventBasicEntity> getEvents();

    String getMessage();

    String getSort();

    LadderModel getLadder();
}

package m5;

import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.data.tipping.model.EventBasicListModel;
import com.dorvolin.footytips.data.tipping.model.EventClientListModel;
import com.dorvolin.footytips.data.tipping.model.RoundTipsModel;

import javax.inject.Inject;

import androidx.lifecycle.SavedStateHandle;
import io.reactivex.Single;
import usecase.SingleUseCase;
import z7.TippingRequest;

/**
 * Loads a tipping round: its events and byes, their odds (none when the server has none), and the
 * user's tips for the round's game type, together: the signed-in user's, or, on a tipping screen
 * opened for a member (its argument userId), that member's.
 */
public class DataSource extends SingleUseCase<DataSource.Answer, TippingRequest> {
    private final FootytipsApi api;
    private final Integer userId;

    @Inject
    public DataSource(FootytipsApi api, SavedStateHandle arguments) {
        this.api = api;
        this.userId = arguments.get("userId");
    }

    @Override
    protected Single<Answer> build(TippingRequest request) {
        return load(api, request, userId);
    }

    static Single<Answer> load(FootytipsApi api, TippingRequest request, Integer userId) {
        return Single.zip(api.getRoundEvents(request.league.slug, request.round),
                api.getRoundOdds(request.league.slug, request.round).onErrorReturnItem(new EventClientListModel()),
                api.getTips(request.league.slug, request.gameType, request.round, userId),
                (events, odds, tips) -> new Answer(request, events, odds, tips));
    }

    /** What the server answered for a round. */
    public static class Answer {
        public final TippingRequest request;
        public final EventBasicListModel events;
        public final EventClientListModel odds;
        public final RoundTipsModel tips;

        public Answer(TippingRequest request, EventBasicListModel events, EventClientListModel odds, RoundTipsModel tips) {
            this.request = request;
            this.events = events;
            this.odds = odds;
            this.tips = tips;
        }
    }
}

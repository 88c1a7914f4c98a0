package m5;

import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.data.tipping.model.EventBasicListModel;
import com.dorvolin.footytips.data.tipping.model.EventClientListModel;
import com.dorvolin.footytips.data.tipping.model.RoundTipsModel;

import javax.inject.Inject;

import io.reactivex.Single;
import usecase.SingleUseCase;
import z7.TippingRequest;

/**
 * Loads a tipping round: its events and byes, their odds (none when the server has none), and the
 * user's tips for the round's game type, together.
 */
public class DataSource extends SingleUseCase<DataSource.Answer, TippingRequest> {
    private final FootytipsApi api;

    @Inject
    public DataSource(FootytipsApi api) {
        this.api = api;
    }

    @Override
    protected Single<Answer> build(TippingRequest request) {
        return load(api, request);
    }

    static Single<Answer> load(FootytipsApi api, TippingRequest request) {
        return Single.zip(api.getRoundEvents(request.league.slug, request.round),
                api.getRoundOdds(request.league.slug, request.round).onErrorReturnItem(new EventClientListModel()),
                api.getTips(request.league.slug, request.gameType, request.round, null),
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

package m5;

import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.data.tipping.model.FlexiTipModel;
import com.dorvolin.footytips.data.tipping.model.FlexiTipsResponseModel;

import javax.inject.Inject;

import g8.TipRequest;
import io.reactivex.Single;
import usecase.SingleUseCase;

/** Saves a flexi stake: the points in the tip's flexiOption on its team, at the odds it was taken. */
public class SubmitUseCase extends SingleUseCase<FlexiTipsResponseModel, TipRequest> {
    /** The flexi game's slug. */
    static final String FLEXI = "flexi";

    private final FootytipsApi api;

    @Inject
    public SubmitUseCase(FootytipsApi api) {
        this.api = api;
    }

    protected int points(TipRequest request) {
        return request.tip.flexiOption;
    }

    @Override
    protected Single<FlexiTipsResponseModel> build(TipRequest request) {
        FlexiTipModel stake = new FlexiTipModel(request.tip.matchId, request.tip.teamId);
        stake.setPoints(points(request));
        stake.setOdds(request.tip.odds);
        return api.submitFlexiTip(request.league, FLEXI, request.tip.round, stake);
    }
}

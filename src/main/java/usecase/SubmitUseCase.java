/*
 * Builds one BracketTipModel for each pick, in the order of the request's tips, and posts them all
 * under the league's slug in one call. SingleUseCase runs that call off the main thread and
 * answers on it.
 */
package usecase;

import com.dorvolin.footytips.data.tipping.model.BracketTipModel;
import com.dorvolin.footytips.data.tipping.model.SubmitTipModel;
import com.dorvolin.footytips.data.tipping.model.SubmitTipsModel;
import com.dorvolin.footytips.data.tipping.model.SubmitTipsResponseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import bracketmodel.SubmitRequest;
import g8.TipModel2;
import io.reactivex.Single;

/** Sends a league's bracket picks: each the match, the team picked, both teams and the margin. */
public class SubmitUseCase extends SingleUseCase<SubmitTipsResponseModel, SubmitRequest> {
    private final BracketApi api;

    @Inject
    public SubmitUseCase(BracketApi api) {
        this.api = api;
    }

    @Override
    protected Single<SubmitTipsResponseModel> build(SubmitRequest request) {
        List<SubmitTipModel> tips = new ArrayList<>();
        for (TipModel2 tip : request.tips) {
            // teamIdAt may give null for slot 0 or 1, and a null is sent as 0. For example, a home
            // id of 12 with a null away id goes out as 12 and 0.
            Integer home = tip.teamIdAt(0);
            Integer away = tip.teamIdAt(1);
            tips.add(new BracketTipModel(tip.id, tip.teamId, home == null ? 0 : home, away == null ? 0 : away, tip.margin));
        }
        return api.submitTips(request.league.slug, new SubmitTipsModel(tips));
    }
}

/*
 * Builds the submit body from a SubmitRequest by converting tips, jokers, custom tips and
 * promotions to the server's models, then posts it. On success it reloads the round through
 * DataSource.load with the same userId. DataCallback maps the reload to TippingData.
 */
package m5;

import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.data.tipping.model.CustomTipModel;
import com.dorvolin.footytips.data.tipping.model.JokerRoundModel;
import com.dorvolin.footytips.data.tipping.model.SubmitTipModel;
import com.dorvolin.footytips.data.tipping.model.SubmitTipsModel;
import com.dorvolin.footytips.data.tipping.model.TippingTipModel;
import com.dorvolin.footytips.data.tipping.model.UserPromotionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import androidx.lifecycle.SavedStateHandle;
import f8.DataCallback;
import g8.SubmitRequest;
import g8.TipModel2;
import g8.TipOption;
import g8.TippingData;
import io.reactivex.Single;
import model.Joker;
import usecase.SingleUseCase;
import z7.TippingRequest;

/**
 * Submits a round's tips (with their margins), the jokers played, custom tips and promotions, then
 * loads the round again; the state answered carries the submit's answer in submitResult. On a
 * tipping screen opened for a member (its argument userId), the tips are that member's.
 */
public class FetchUseCase extends SingleUseCase<TippingData, SubmitRequest> {
    private final FootytipsApi api;
    private final DataCallback mapper;
    private final Integer userId;

    @Inject
    public FetchUseCase(FootytipsApi api, DataCallback mapper, SavedStateHandle arguments) {
        this.api = api;
        this.mapper = mapper;
        // Null when the screen was opened without a userId argument; the same value goes to both
        // the submit and the reload.
        this.userId = arguments.get("userId");
    }

    @Override
    protected Single<TippingData> build(SubmitRequest request) {
        List<SubmitTipModel> tips = new ArrayList<>();
        for (TipModel2 tip : request.tips) {
            tips.add(new TippingTipModel(tip.matchId, tip.teamId, tip.margin));
        }
        List<JokerRoundModel> jokers = new ArrayList<>();
        for (Joker joker : request.jokers) {
            // Jokers that are locked or set by an admin are not sent.
            if (!joker.locked && !joker.adminSet) {
                jokers.add(new JokerRoundModel(joker.jokerId, new ArrayList<>(joker.selections)));
            }
        }
        List<CustomTipModel> customTips = new ArrayList<>();
        for (Map.Entry<String, String> option : request.customTips.entrySet()) {
            // Keys and values must be numeric strings; a non-numeric one throws
            // NumberFormatException while the body is built, before any request is made.
            customTips.add(new CustomTipModel(Integer.parseInt(option.getKey()), Integer.parseInt(option.getValue())));
        }
        List<UserPromotionModel> promotions = new ArrayList<>();
        for (TipOption option : request.promotions) {
            promotions.add(new UserPromotionModel(option.campaignId, option.name, null));
        }
        // The reload request is taken from the submit request, so the round shown after submitting
        // is the same one.
        TippingRequest round = new TippingRequest(request.league, request.gameType, request.round, request.firstRound, request.lastRound);
        return api.submitTips(request.league.slug, request.gameType, request.round, userId,
                        new SubmitTipsModel(tips, jokers, customTips, promotions))
                .flatMap(answer -> DataSource.load(api, round, userId).map(loaded -> {
                    TippingData data = mapper.map(loaded);
                    // Set after mapping so the mapped state also carries the submit's own answer.
                    data.submitResult = answer;
                    return data;
                }));
    }
}

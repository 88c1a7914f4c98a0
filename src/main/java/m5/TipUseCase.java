package m5;

import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import g8.TipRequest;

/** Takes back the flexi stake on the tip's team (a tap on the team staked on). */
public class TipUseCase extends SubmitUseCase {
    @Inject
    public TipUseCase(FootytipsApi api) {
        super(api);
    }

    @Override
    protected int points(TipRequest request) {
        return 0;
    }
}

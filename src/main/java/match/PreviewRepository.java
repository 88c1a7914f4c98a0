package match;

import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import preview.PreviewRequest;
import tipping.PreviewCallback;
import usecase.SingleRequest;

/** Loads a match's preview (its form); a new load drops the one still running. */
public class PreviewRepository extends SingleRequest {
    private final FootytipsApi api;

    @Inject
    public PreviewRepository(FootytipsApi api) {
        this.api = api;
    }

    public void load(PreviewCallback callback, PreviewRequest request) {
        run(api.getForm(request.eventId), callback);
    }
}

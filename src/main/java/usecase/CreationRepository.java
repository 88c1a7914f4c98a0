package usecase;

import com.dorvolin.footytips.data.competition.model.AddLadderDataModel;
import com.dorvolin.footytips.data.competition.model.CompetitionDetailsModel;
import com.dorvolin.footytips.data.competition.model.CompetitionLaddersResponse;
import com.dorvolin.footytips.data.competition.model.CreateCompetitionRequest;
import com.dorvolin.footytips.data.net.FootytipsApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scoring.CompetitionCreationModel;

/**
 * Creates a competition from its details and its league (with no league, with no ladders), off the
 * main thread; the answer arrives on the main thread.
 */
public class CreationRepository {
    private final FootytipsApi api;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public CreationRepository(FootytipsApi api) {
        this.api = api;
    }

    public void execute(DisposableSingleObserver<CompetitionLaddersResponse> observer, CompetitionCreationModel competition) {
        List<AddLadderDataModel> ladders = new ArrayList<>(1);
        if (competition.getLeague() != null && competition.getLeague().league != null) {
            ladders.add(competition.getLeague().toLadderData());
        }
        CreateCompetitionRequest request = new CreateCompetitionRequest(new CompetitionDetailsModel(competition), ladders);
        running.add(api.createCompetition(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Drops the answers still on their way. */
    public void dispose() {
        running.clear();
    }
}

package usecase;

import com.dorvolin.footytips.data.competition.model.InvitationsModel;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import suggestion.InvitationSelection;

/**
 * Sends a competition's invitations off the main thread; the answer arrives on the main thread.
 */
public class InvitationsRepository {
    private final InvitationsApi api;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public InvitationsRepository(InvitationsApi api) {
        this.api = api;
    }

    public void execute(DisposableCompletableObserver observer, InvitationSelection selection) {
        running.add(api.invite(selection.getCompetitionId(), new InvitationsModel(selection))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Drops the answers still on their way. */
    public void dispose() {
        running.clear();
    }
}

package f5;

import com.dorvolin.footytips.data.competition.model.PasswordModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import m6.JoinRequest;
import r6.JoinResultListener;
import usecase.MembersApi;

/** Sends a join request (with the typed password) and answers on the main thread. */
public class JoinPresenter {
    private final MembersApi api;
    private final CompositeDisposable requests = new CompositeDisposable();

    @Inject
    public JoinPresenter(MembersApi api) {
        this.api = api;
    }

    public void submit(JoinResultListener listener, JoinRequest request) {
        requests.add(api.join(request.getCompetitionId(), new PasswordModel(request.getPassword()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener));
    }

    /** Drops any answer still on its way (the dialog is gone). */
    public void detach() {
        requests.clear();
    }
}

package callback;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import base.AppViewModel;
import io.reactivex.observers.DisposableCompletableObserver;

/** An uploaded logo needs nothing more; a failed upload is shown as an error. */
public class UploadCompetitionImageCallback extends DisposableCompletableObserver {
    private final AppViewModel viewModel;

    public UploadCompetitionImageCallback(AppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        viewModel.onError(new ErrorDisplayModel(e));
    }
}

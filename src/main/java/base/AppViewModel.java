package base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import common.SingleLiveEvent;

/** Base of the app's view models: one error stream that the screen shows, and the load to stop when cleared. */
public abstract class AppViewModel extends ViewModel {

    private final SingleLiveEvent<ErrorDisplayModel> errorData = new SingleLiveEvent<>();

    /** Errors to show, each delivered once. */
    public LiveData<ErrorDisplayModel> getErrorData() {
        return errorData;
    }

    public void onError(ErrorDisplayModel error) {
        errorData.setValue(error);
    }

    /** Stops any load the view model has running; called when it is cleared. */
    protected void cancelLoading() {
    }

    @Override
    protected void onCleared() {
        cancelLoading();
    }
}

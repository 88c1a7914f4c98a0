package base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import common.SingleLiveEvent;

/** Base of the app's view models: one error stream that the screen shows. */
public abstract class AppViewModel extends ViewModel {

    private final SingleLiveEvent<ErrorDisplayModel> errorData = new SingleLiveEvent<>();

    /** Errors to show, each delivered once. */
    public LiveData<ErrorDisplayModel> getErrorData() {
        return errorData;
    }

    public void onError(ErrorDisplayModel error) {
        errorData.setValue(error);
    }
}

package base;

import androidx.lifecycle.ViewModel;

/** Base of the app's view models. */
public abstract class AppViewModel extends ViewModel {

    /** Stops any load the view model has running; called when it is cleared. */
    protected void cancelLoading() {
    }

    @Override
    protected void onCleared() {
        cancelLoading();
    }
}

package base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

/** Base of the app's view models. */
public abstract class AppViewModel extends ViewModel {

    /** Errors for the screen to show, one value per error. */
    protected final MutableLiveData<ErrorDisplayModel> errors = new MutableLiveData<>();

    public LiveData<ErrorDisplayModel> getErrors() {
        return errors;
    }

    /** The screen's error stream (the same as {@link #getErrors()}). */
    public LiveData<ErrorDisplayModel> liveData() {
        return errors;
    }
}

package base;

import androidx.lifecycle.ViewModel;

/** Base of the app's view models. */
public abstract class AppViewModel extends ViewModel {
}

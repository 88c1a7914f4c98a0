package util;

import androidx.lifecycle.MutableLiveData;

/**
 * A live value that starts from a given value and can be put back to it.
 */
public class ObservableValue<T> extends MutableLiveData<T> {
    private final T initial;

    public ObservableValue(T initial) {
        super(initial);
        this.initial = initial;
    }

    /** Back to the value it started with. */
    public void clear() {
        setValue(initial);
    }
}

package image;

import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/** Hands each value of a LiveData (null ones too) to a consumer while the owner is started. */
public final class LiveDataBinder {
    private LiveDataBinder() {
    }

    public static <T> void bind(LiveData<T> data, LifecycleOwner owner, Consumer<T> consumer) {
        data.observe(owner, consumer::accept);
    }
}

package storage;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Data the app caches on the device for the signed-in user; flushed when the session ends.
 */
@Singleton
public class LocalStorage {
    private final Context context;

    @Inject
    public LocalStorage(@ApplicationContext Context context) {
        this.context = context;
    }

    public void flush() {
        context.getSharedPreferences("local_storage", Context.MODE_PRIVATE).edit().clear().apply();
    }
}

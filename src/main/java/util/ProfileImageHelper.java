package util;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Forgets the signed-in user's profile picture on logout: Picasso's disk cache (where the avatar
 * was downloaded to) is emptied, so the next account never sees the previous user's picture.
 */
public class ProfileImageHelper {
    /** The folder Picasso's default downloader keeps under the app's cache dir. */
    private static final String PICASSO_CACHE = "picasso-cache";

    private final Context context;

    @Inject
    public ProfileImageHelper(@ApplicationContext Context context) {
        this.context = context;
    }

    public void clear() {
        File[] files = new File(context.getCacheDir(), PICASSO_CACHE).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}

package pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Makes a pager page from its fragment's class name, the way FragmentManager restores fragments.
 * Used for pages whose fragment is not in the build yet (see build.exclude): until it is, the page
 * is an empty fragment. The arguments must use the keys the fragment's newInstance writes.
 */
public final class PageByName {

    private PageByName() {
    }

    @NonNull
    public static Fragment create(@NonNull FragmentManager fragmentManager, @NonNull String className, @Nullable Bundle args) {
        Fragment fragment;
        try {
            fragment = fragmentManager.getFragmentFactory().instantiate(PageByName.class.getClassLoader(), className);
        } catch (Fragment.InstantiationException notInBuild) {
            fragment = new Fragment();
        }
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}

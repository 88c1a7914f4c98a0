package oneid;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The activity in front, for the OneID screens (login, profile), which need one. It follows the
 * activities from the moment it is created; an activity already running then is known once it
 * resumes again or is handed in with setCurrent.
 */
@Singleton
public class ActivityProvider implements Application.ActivityLifecycleCallbacks {
    private WeakReference<Activity> current = new WeakReference<>(null);

    @Inject
    public ActivityProvider(@ApplicationContext Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Nullable
    public Activity getCurrent() {
        Activity activity = current.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    public void setCurrent(@Nullable Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        setCurrent(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        setCurrent(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}

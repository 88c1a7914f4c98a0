/*
 * A Hilt child of the activity component for the launch screen. The activity fills Builder with
 * itself and a LaunchNavigator, calls build(), then reads a LaunchPresenter through
 * PresenterProvider. PresenterModule makes that presenter from the admin model, observer, start-up
 * view and analytics found in this component or its parents.
 */
package k7;

import com.dorvolin.footytips.presentation.account.presenter.observer.LaunchPresenter;
import com.dorvolin.footytips.presentation.view.activity.LaunchActivity;

import analytics.Analytics;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.DefineComponent;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import domain.CompetitionAdminModel;
import observer.LaunchObserver;
import v5.LaunchNavigator;
import view.StartUpView;

/**
 * The launch screen's own component: built by the screen with itself as the navigator the
 * launch reports to, it hands out the screen's presenter.
 */
@DefineComponent(parent = ActivityComponent.class)
public interface LaunchAppComponent {

    /**
     * Both instances are required: build() fails if either setter was not called.
     */
    @DefineComponent.Builder
    interface Builder {
        Builder activity(@BindsInstance LaunchActivity activity);

        Builder dependencies(@BindsInstance LaunchNavigator navigator);

        LaunchAppComponent build();
    }

    @EntryPoint
    @InstallIn(LaunchAppComponent.class)
    interface PresenterProvider {
        LaunchPresenter get();
    }

    @Module
    @InstallIn(LaunchAppComponent.class)
    final class PresenterModule {
        private PresenterModule() {
        }

        /**
         * Unscoped, so each get() on PresenterProvider builds a new presenter.
         */
        @Provides
        static LaunchPresenter providePresenter(CompetitionAdminModel launchAppUseCase, LaunchObserver observer,
                                                StartUpView startUpView, Analytics analytics) {
            return new LaunchPresenter(launchAppUseCase, observer, startUpView, analytics);
        }
    }
}

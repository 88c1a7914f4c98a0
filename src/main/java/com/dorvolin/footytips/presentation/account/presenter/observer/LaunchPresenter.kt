/*
 * Lifecycle observer that starts the launch use case and logs the splash screen view each time the
 * owner starts. The use case runs with the league chosen in the view, and only when its session is
 * valid. It is disposed on every stop, so a later start runs it again.
 */
package com.dorvolin.footytips.presentation.account.presenter.observer

import analytics.Analytics
import analytics.ScreenEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import domain.CompetitionAdminModel
import observer.LaunchObserver
import view.StartUpView

class LaunchPresenter(
    private val launchAppUseCase: CompetitionAdminModel,
    private val observer: LaunchObserver,
    private val startUpView: StartUpView,
    private val analytics: Analytics
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        if (launchAppUseCase.isSessionValid()) {
            launchAppUseCase.execute(observer, startUpView.selectedLeague())
        }
        // The splash event is tracked even when the session check fails.
        analytics.track(ScreenEvent("home", "splash"))
    }

    override fun onStop(owner: LifecycleOwner) {
        launchAppUseCase.dispose()
    }
}

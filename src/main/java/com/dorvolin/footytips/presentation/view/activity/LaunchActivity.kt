/*
 * Shows a half-speed launch animation, then starts MainActivity with an intent chosen by one of
 * the LaunchNavigator methods. Each navigator method builds a MainActivity intent and pushes it
 * into a SingleSubject. A zip waits for that intent and for the animation's end, then starts the
 * intent and finishes. The Hilt-built presenter observes the activity lifecycle. The activity
 * closes at once unless it is the task root or was opened with a URI.
 */
package com.dorvolin.footytips.presentation.view.activity

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.lottie.LottieAnimationView
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.account.presenter.observer.LaunchPresenter
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment
import com.dorvolin.footytips.presentation.view.fragment.SplashFragment
import a8.getDeepLinkPath
import dagger.hilt.EntryPoints
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import javax.inject.Inject
import k7.LaunchAppComponent
import v5.LaunchNavigator

class LaunchActivity : BaseLaunchActivity(), LaunchNavigator {

    @BindView(R.id.animationView)
    lateinit var animationView: LottieAnimationView

    @Inject
    lateinit var launchAppComponent: LaunchAppComponent.Builder
    lateinit var launchPresenter: LaunchPresenter
    private var deepLink: Uri? = null
    /**
     * Only the first onSuccess reaches subscribers, so only the first navigator call picks the
     * target.
     */
    private val intentSubject = SingleSubject.create<Intent>()

    private fun createAnimationObservable(): Completable = Completable.create(::emitAnimationEnd)

    /**
     * Runs on subscription, so the listener is attached before playAnimation is called below.
     */
    private fun emitAnimationEnd(emitter: CompletableEmitter) {
        animationView.addAnimatorListener(AnimationEndListener(emitter))
    }

    /**
     * False when a non-root launch has no URI, and onCreate then finishes straight away.
     */
    private fun canProceed() = isTaskRoot || getIntentUri() != null

    override fun openUpgrade() {
        val intent = Intent(this, MainActivity::class.java)
        intent.data = "footytips://deep-link/upgrade".toUri()
        intentSubject.onSuccess(intent)
    }

    override fun openDeepLink(uri: Uri?) {
        val intent = Intent(this, MainActivity::class.java)
        // A link from onNewIntent wins over the argument, and the home deep link is the fallback.
        intent.data = deepLink ?: uri ?: DashboardPagerContainerFragment.homeDeepLink().toUri()
        intent.putExtra("lightTheme", true)

        intentSubject.onSuccess(intent)
    }

    override fun openSplash(uri: Uri?) {
        val intent = Intent(this, MainActivity::class.java)
        // The splash link carries only the URI's path, while the full URI travels in the DeepLink
        // extra.
        intent.data = SplashFragment.buildDeepLink(uri?.getDeepLinkPath()).toUri()
        uri?.let { intent.putExtra("DeepLink", it) }
        intentSubject.onSuccess(intent)
    }

    override fun getIntentUri(): Uri? {
        return when (intent.action) {
            Intent.ACTION_VIEW -> intent.data
            // Launches with ACTION_MAIN carry the URI as a string in the extra named by URI.
            Intent.ACTION_MAIN -> intent.extras?.getString(URI)?.toUri()
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)

        ButterKnife.bind(this)

        if (!canProceed()) {
            finish()
            return
        }

        // waits for both the animation to end and the target intent to be chosen
        Single.zip(
            createAnimationObservable().toSingleDefault(""),
            intentSubject,
            { _, intent ->
                launchIntent(intent)
            }
        ).subscribe()

        // Half speed doubles the animation's play time, which sets the earliest moment the next
        // screen can start.
        animationView.speed = 0.5f
        animationView.playAnimation()

        launchPresenter = createLaunchPresenter()
        lifecycle.addObserver(launchPresenter)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Only stored here; it takes effect if openDeepLink runs afterwards.
        deepLink = intent?.data
    }

    private fun launchIntent(intent: Intent) {
        startActivity(intent)
        finish()
    }

    private fun createLaunchPresenter(): LaunchPresenter {
        val component: LaunchAppComponent = launchAppComponent.activity(this)
            .dependencies(this)
            .build()

        val presenterProvider = EntryPoints.get(component, LaunchAppComponent.PresenterProvider::class.java)
        return presenterProvider.get()
    }

    private class AnimationEndListener(
        private val emitter: CompletableEmitter
    ) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator) {}

        /**
         * Only the end completes the emitter. A cancel or repeat leaves the zip still waiting.
         */
        override fun onAnimationEnd(animator: Animator) {
            emitter.onComplete()
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationStart(animator: Animator) {}
    }

    companion object {
        const val URI = "uri"
    }
}

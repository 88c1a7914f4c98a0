/*
 * Runs a submission dialog that pairs a timed progress animation with the submission's network
 * result, and it reveals the outcome only after both have finished. onCreate builds the view
 * model, observes its submit state and starts the subclass's request. onViewCreated starts a
 * progress animation that pauses at 95 until onSubmitStateChange marks the network phase done and
 * resumes it. Both paths meet in maybeFinish, which plays the success reveal and the optional
 * promo, then enables continue and back navigation. The two completion flags and the league
 * arguments go into the saved bundle, so a recreated dialog resumes without calling
 * startSubmission again.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import butterknife.BindDimen
import butterknife.OnClick
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment
import ads.AdsManager
import a8.NavigationManager
import analytics.AnalyticsEvent2
import viewmodel.BracketViewModelContract
import databinding.TipSubmitBinding
import animation.ViewAnimatorListener
import utils.BundleConverter
import javax.inject.Inject

/**
 * Fragment that shows a progress animation while a submission runs and the result once it
 * completes.
 * Subclasses supply the view model through [createViewModel] and start their request in
 * [startSubmission].
 */
abstract class TipSubmitFragment : BaseDialogFragment<TipSubmitBinding>() {
    @Inject
    lateinit var ads: AdsManager

    @Inject
    lateinit var navigationManager: NavigationManager

    private lateinit var tipSubmitViewModel: BracketViewModelContract
    /**
     * Becomes true once the view model reports state 2, or is restored from the bundle;
     * onSubmitStateChange ignores all later states once it is true.
     */
    private var networkComplete = false
    /**
     * Set when the progress animator ends or restored from the bundle; it is protected, so
     * subclasses can read or set it.
     */
    protected var animationComplete = false
    /**
     * The three animators are kept so onDestroyView can cancel them; the progress animator is also
     * paused and resumed to wait for the network result.
     */
    private var progressAnimator: ObjectAnimator? = null
    private var revealAnimator: Animator? = null
    private var promoAnimator: Animator? = null

    @JvmField
    @BindDimen(R.dimen.tipping_promo_width)
    var promoWidth = 0

    // Args
    protected lateinit var leagueCode: String
    /**
     * When there is no saved state nothing here assigns these, so a subclass must set them before
     * onViewCreated, onResume or onSaveInstanceState read them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var leagueSlug: String
    protected lateinit var sportSlug: String
    protected lateinit var leagueDescription: String
    protected lateinit var gameTypeSlug: String
    protected lateinit var title: String
    /**
     * Passed into the ad request and saved through BundleConverter; it stays empty unless a
     * subclass or restored state sets it.
     */
    protected var targeting: Map<String, String> = emptyMap()
    protected var gameType: Int = 0

    /**
     * Called from onCreate only when there is no saved state, and only after the submit-state
     * observer is registered.
     */
    abstract fun startSubmission()
    protected abstract fun getSubmittingMessageRes(): Int
    protected abstract fun getSubmittedMessageRes(): Int
    abstract fun shouldShowPromo(): Boolean
    abstract fun onBracketPromoClicked()
    abstract fun prepareBracketPromo()
    abstract fun createViewModel(): BracketViewModelContract

    /**
     * By default it builds a dashboard deep link from leagueSlug and gameTypeSlug and hands it to
     * navigationManager; subclasses may override this.
     */
    protected open fun openNextScreen() {
        val deepLinkUrl =
                DashboardPagerContainerFragment.buildDeepLink(
                        leagueSlug,
                        gameTypeSlug)
        navigationManager.navigateTo(deepLinkUrl)
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean) =
            TipSubmitBinding.inflate(inflater, viewGroup, attach)

    override fun getTheme() = R.style.AppThemeLight_FadeIn

    override fun getBackgroundColor(): Int = R.color.espn_background_light_grey

    @OnClick(R.id.continueButton)
    fun onClickContinue() {
        // The dialog closes before navigating; the continue button is enabled only in maybeFinish,
        // after both phases have ended.
        closeIfAllowed()
        openNextScreen()
    }

    @OnClick(R.id.promoContainer)
    fun onClickBracketPromo() {
        onBracketPromoClicked()
    }

    protected fun closeIfAllowed() {
        if (allowBackPress()) dismiss()
    }

    /**
     * Always allows closing, but first tells the view model, so every back press and every
     * closeIfAllowed call reaches onClose.
     */
    override fun allowBackPress(): Boolean {
        tipSubmitViewModel.onClose()
        return true
    }

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tipSubmitViewModel = createViewModel()
        tipSubmitViewModel
                .getSubmitState()
                .observe(this, ::onSubmitStateChange)
        // The dialog stays non-cancelable until maybeFinish sets isCancelable to true, so it can't
        // be dismissed mid-submission.
        isCancelable = false

        var isRevealReplay = false
        if (savedInstanceState != null) {
            isRevealReplay = savedInstanceState.getBoolean("skipSubmitAnimation", false)
        }

        // Each string key is required here, because !! throws if getString returns null for any of
        // them.
        if (savedInstanceState != null) {
            animationComplete = savedInstanceState.getBoolean("animationComplete")
            networkComplete = savedInstanceState.getBoolean("networkComplete")
            leagueCode = savedInstanceState.getString("leagueCode")!!
            leagueSlug = savedInstanceState.getString("leagueSlug")!!
            sportSlug = savedInstanceState.getString("sportSlug")!!
            leagueDescription = savedInstanceState.getString("leagueDescription")!!
            title = savedInstanceState.getString("title")!!
            gameType = savedInstanceState.getInt("gameType")
            gameTypeSlug = savedInstanceState.getString("gameTypeSlug")!!
            targeting = BundleConverter.toMap(savedInstanceState.getBundle("targeting")!!)
        } else {
            if (isRevealReplay) {
                animationComplete = true
            }
            startSubmission()
        }
    }

    /**
     * Shrinks the progress view to a square using its smaller side: a 300x200 view becomes
     * 200x200. It runs through post in onViewCreated, so the sizes are measured.
     */
    private fun makeProgressViewSquare() {
        binding?.progressView?.let { progressView ->
            if (progressView.width != progressView.height) {
                val layoutParams = progressView.layoutParams
                val diameter = Math.min(progressView.width, progressView.height)
                layoutParams.width = diameter
                layoutParams.height = diameter
                progressView.layoutParams = layoutParams
            }
        }
    }

    /**
     * The progress animator is paused only while the network phase is still open;
     * onSubmitStateChange resumes it, and its end listener then sets animationComplete.
     */
    private fun onProgressUpdate(animation: ValueAnimator) {
        progressAnimator?.let { progressAnimator ->
            // Hold the progress near the end until the network result arrives
            if (!networkComplete && (animation.animatedValue as Int) >= 95) {
                progressAnimator.pause()
            }
        }
    }

    // Coordinate the bracket promo as it slides in.
    private fun onPromoSlideUpdate(valueAnimator: ValueAnimator) {
        // Updates are ignored until currentPlayTime passes 150. After that, the promo's
        // translationX maps to a fraction clamped to 0..1. With promoWidth 200, tipX 100 gives
        // delta 0 and fraction 0, so the container is unmoved at scale 1. With tipX 0, delta is -1
        // and fraction is 1, so the container moves -100 in x, rises by topOffset and scales to
        // 0.5. Any tipX above 100 gives a positive delta, which is clamped to 0.
        val binding = binding ?: return
        if (valueAnimator.currentPlayTime > 150) {
            val tipX = binding.promo.translationX
            val delta = (tipX - promoWidth / 2f) / (promoWidth / 2f)
            val deltaFraction = Math.abs(Math.min(Math.max(delta, -1f), 0f))
            binding.promoContainer.translationX = -(promoWidth / 2f) * deltaFraction
            binding.promoContainer.translationY = -binding.promo.topOffset * deltaFraction
            val scale = 1.0f - deltaFraction * 0.5f
            binding.promoContainer.scaleX = scale
            binding.promoContainer.scaleY = scale
        }
    }

    /**
     * Only the first change to state 2 counts. If the animator is paused at 95, resuming it lets
     * its end listener call maybeFinish. Otherwise maybeFinish is called directly, and it does
     * nothing while the animation is still running.
     */
    private fun onSubmitStateChange(state: Int) {
        if (!networkComplete) {
            // State 2 ends the network phase
            networkComplete = state == 2
            if (networkComplete) {
                val progressAnimator = progressAnimator
                if (progressAnimator != null && progressAnimator.isPaused) {
                    progressAnimator.resume()
                } else {
                    maybeFinish()
                }
            }
        }
    }

    /**
     * Acts only when both flags are true. It can be reached from the progress end listener, from a
     * state change, or from onViewCreated after restore.
     */
    private fun maybeFinish() {
        if (networkComplete && animationComplete) {
            startSubmitAnimation()
            updateStatusText()
            binding?.continueButton?.let { button -> button.isEnabled = true }
            isCancelable = true
            binding?.toolbar?.let { toolbar ->
                toolbar.setNavigationIcon(R.drawable.ic_espn_back_white)
                toolbar.setNavigationOnClickListener { closeIfAllowed() }
            }
        }
    }

    /**
     * Shows the submitted message only once both phases are done; otherwise it shows the
     * submitting message.
     */
    private fun updateStatusText() {
        binding?.let { binding ->
            binding.statusText.setText(
                    if (networkComplete && animationComplete) getSubmittedMessageRes()
                    else getSubmittingMessageRes())
        }
    }

    /**
     * The promo starts off to the right and slides to translationX 0. With a screen 1080 wide and
     * promoWidth 400, finalPosition is 340, so it starts at 740 and moves over 300 ms after a 150
     * ms delay.
     */
    private fun startPromoSlideIn() {
        binding?.promo?.let { promo ->
            val screenWidth = resources.displayMetrics.widthPixels.toFloat()
            val finalPosition = (screenWidth - promoWidth) / 2
            val promoTranslateAnimator = ObjectAnimator
                    .ofFloat(promo, View.TRANSLATION_X, screenWidth - finalPosition, 0f)
            promoTranslateAnimator.duration = 300
            promoTranslateAnimator.addUpdateListener { onPromoSlideUpdate(it) }
            promoTranslateAnimator.addListener(object : ViewAnimatorListener() {
                override fun onViewAnimationStart(animation: Animator, view: View) {
                    view.visibility = View.VISIBLE
                }

                override fun onViewAnimationEnd(animation: Animator, view: View) {
                    view.translationX = 0f // in case there's no update
                    // Pins the container to the same end values as a fraction of 1 in
                    // onPromoSlideUpdate: half scale, shifted left by half the promo width and up
                    // by topOffset.
                    binding?.promoContainer?.let { promoContainer ->
                        promoContainer.scaleX = 0.5f
                        promoContainer.scaleY = 0.5f
                        promoContainer.translationX = -promoWidth / 2f
                        promoContainer.translationY = -promo.topOffset
                    }
                }
            })
            promoTranslateAnimator.startDelay = 150
            promoTranslateAnimator.start()
            promoAnimator = promoTranslateAnimator
        }
    }

    /**
     * The success image fades in over 150 ms, then the root container scales from 0 to 1 with
     * overshoot over 300 ms. The end listeners pin the final values. The promo slide is started
     * alongside this set, not after it.
     */
    private fun startSubmitAnimation() {
        binding?.successImage?.let { successImage ->
            val imageFadeIn = ObjectAnimator.ofFloat(successImage, View.ALPHA, 0f, 1f)
            imageFadeIn.duration = 150
            imageFadeIn.addListener(object : ViewAnimatorListener() {
                override fun onViewAnimationStart(animation: Animator, view: View) {
                    view.visibility = View.VISIBLE
                }

                override fun onViewAnimationEnd(animation: Animator, view: View) {
                    view.alpha = 1f
                }
            })

            val containerScale = ObjectAnimator
                    .ofPropertyValuesHolder(requireBinding().rootContainer, PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f))
            containerScale.duration = 300
            containerScale.interpolator = OvershootInterpolator()
            containerScale.addListener(object : ViewAnimatorListener() {
                override fun onViewAnimationEnd(animation: Animator, view: View) {
                    view.scaleX = 1f
                    view.scaleY = 1f
                }

                override fun onViewAnimationStart(animation: Animator, view: View) {
                    view.visibility = View.VISIBLE
                }
            })

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(imageFadeIn, containerScale)
            animatorSet.start()

            revealAnimator = animatorSet

            if (shouldShowPromo()) {
                prepareBracketPromo()
                startPromoSlideIn()
            }
        }
    }

    open override fun onResume() {
        super.onResume()
        requireBinding().adView.resume()
        val category: String
        val action: String
        // gameType 4 maps to bracket/bracketpost and 3 to tipping/streakpost; any other value,
        // including the default 0, maps to tipping/tippingpost.
        when (gameType) {
            4 -> {
                category = "bracket"
                action = "bracketpost"
            }
            3 -> {
                category = "tipping"
                action = "streakpost"
            }
            else -> {
                category = "tipping"
                action = "tippingpost"
            }
        }
        analytics.track(AnalyticsEvent2(category, action, leagueSlug, sportSlug))
    }

    open override fun onPause() {
        super.onPause()
        requireBinding().adView.pause()
    }

    /** Called when the view previously created by [getView] has been detached from the fragment */
    open override fun onDestroyView() {
        // All running animators are cancelled before the binding is torn down by
        // super.onDestroyView.
        progressAnimator?.cancel()
        revealAnimator?.cancel()
        promoAnimator?.cancel()
        // The ad view is detached from its parent and then destroyed.
        binding?.let { binding ->
            val adView = binding.adView
            val parent = adView.parent
            if (parent is ViewGroup) parent.removeView(adView)
        }
        binding?.let { binding -> binding.adView.destroy() }
        super.onDestroyView()
    }

    open override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the ones onCreate reads back. targeting is stored as a nested Bundle
        // through BundleConverter.
        outState.putString("leagueCode", leagueCode)
        outState.putString("leagueSlug", leagueSlug)
        outState.putString("sportSlug", sportSlug)
        outState.putString("leagueDescription", leagueDescription)
        outState.putString("gameTypeSlug", gameTypeSlug)
        outState.putString("title", title)
        outState.putInt("gameType", gameType)
        outState.putBoolean("animationComplete", animationComplete)
        outState.putBoolean("networkComplete", networkComplete)
        outState.putBundle("targeting", BundleConverter.toBundle(targeting))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().title.text = title

        // When restored with the animation already done, no progress animator is created and the
        // dialog goes straight to maybeFinish, which reveals the result only if the network phase
        // has also finished.
        if (animationComplete) {
            maybeFinish()
        } else {
            // ObjectAnimator drives the view's "progress" property by name from 0 to 100 over 3000
            // ms; onProgressUpdate may hold it at 95.
            val progressAnimator = ObjectAnimator.ofInt(requireBinding().progressView, "progress", 0, 100)
            progressAnimator.duration = 3000
            progressAnimator.addUpdateListener { onProgressUpdate(it) }
            progressAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationComplete = true
                    maybeFinish()
                }
            })
            progressAnimator.start()
            this.progressAnimator = progressAnimator
        }

        updateStatusText()

        // The ad request is built from the same league arguments and targeting, and it is loaded
        // on every view creation.
        ads.loadAd(
                requireBinding().adView,
                ads.buildAdRequest(
                        leagueCode,
                        leagueSlug,
                        gameTypeSlug,
                        true,
                        targeting,
                        ads.getContentUrl(leagueSlug)),
                1)
        // The call is posted so that it runs after layout, when the progress view's width and
        // height are known.
        requireBinding().progressView.post { makeProgressViewSquare() }
    }

    companion object {
    }
}

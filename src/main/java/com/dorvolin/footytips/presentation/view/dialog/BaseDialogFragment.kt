/*
 * Base for full-screen dialog fragments built on a view binding, which each subclass creates
 * through createBinding. onCreate fills in analytics, logger and configModel from the
 * application's entry point when injection did not, creates the error handler and starts observing
 * config. onCreateView inflates the binding and binds the ButterKnife click handlers, and onStart
 * styles the window. onDestroyView and onDestroy release the binding, unbinder, handler and
 * subscription, and subclasses adjust colours, back presses and close requests through open hooks.
 */
package com.dorvolin.footytips.presentation.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import butterknife.Unbinder
import dagger.hilt.android.EntryPointAccessors
import di.DialogDependencies
import com.dorvolin.footytips.R
import com.dorvolin.footytips.domain.entity.ConfigEntity
import io.reactivex.disposables.Disposable
import androidx.viewbinding.ViewBinding
import android.widget.ImageView
import javax.inject.Inject
import analytics.Analytics
import logging.Logger
import x4.ConfigModel
import o8.ErrorHelper
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel
import v8.BaseView
import v8.HostView

abstract class BaseDialogFragment<B : ViewBinding> : AppCompatDialogFragment(), BaseView, EspnDialogFragment.EspnDialogListener {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var configModel: ConfigModel

    /**
     * Holds the binding only between onCreateView and onDestroyView; binding casts it to B and is
     * null outside that span.
     */
    private var _binding: ViewBinding? = null
    @Suppress("UNCHECKED_CAST")
    protected val binding: B?
        get() = _binding as B?
    private var unbinder: Unbinder? = null

    @Optional
    @OnClick(R.id.ib_close)
    open fun onClickClose() {
        dismiss()
    }

    private var errorHandler: ErrorHandler? = null
    private var config: ConfigEntity? = null
    private var configSubscription: Disposable? = null

    private var shouldLoad = true

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog with no Hilt_ base was not injected: it takes the same from the app's component.
        if (!::logger.isInitialized) {
            // All three fields are assigned together here, so checking logger alone tells whether
            // any of them is still missing.
            val dependencies = EntryPointAccessors.fromApplication(requireContext(), DialogDependencies::class.java)
            analytics = dependencies.analytics()
            logger = dependencies.logger()
            configModel = dependencies.configModel()
        }

        // Cleared again in onDestroy, so showErrorDialog does nothing before onCreate or after
        // onDestroy.
        errorHandler = ErrorHandler.create(context)

        logger.setCustomKey("base_dialog_fragment", javaClass.simpleName)

        // config stays null until the first emission, and error display passes whatever value was
        // last received; the subscription is disposed in onDestroy.
        configSubscription = configModel.observeConfig().subscribe(::onConfigLoaded)
    }

    private fun onConfigLoaded(config: ConfigEntity) {
        this.config = config
    }

    override fun onDestroy() {
        super.onDestroy()
        errorHandler = null
        configSubscription?.dispose()
    }

    /**
     * The dialog uses getTheme both as its theme and as the window animation style, and it
     * swallows back presses whenever allowBackPress returns false.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Override dialog onBackPressed to provide custom behavior
        return object : Dialog(requireActivity(), getTheme()) {
            override fun onBackPressed() {
                if (allowBackPress()) super.onBackPressed()
            }
        }.also { dialog ->
            dialog.window?.let {
                it.attributes.windowAnimations = theme
            }
        }
    }

    override fun getTheme() = R.style.AppThemeLight_SlideIn

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding(inflater, group, false)
        // ButterKnife binds to the inflated root, which wires onClickClose to ib_close; the
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, requireBinding().root)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views are unbound before the binding is dropped, and from then on requireBinding
        // throws IllegalArgumentException until the next onCreateView.
        unbinder?.unbind()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // Apply window style, if window available
        dialog?.window?.let(::applyWindowStyle)
    }

    override fun showErrorDialog(errorDisplayModel: ErrorDisplayModel) {
        errorHandler?.show(this, config, errorDisplayModel)
    }

    open fun showError(error: ErrorDisplayModel) {
        ErrorHelper.handleError(this, config, error, logger)
    }

    override fun getViewContext(): Context? {
        return context
    }

    override fun onPositive(requestCode: Int) {
        // Only request code -55556 is acted on, by calling onCloseRequested; other positive
        // results and the remaining listener callbacks do nothing unless overridden.
        if (requestCode == -55556) {
            onCloseRequested()
        }
    }

    override fun onPositiveWithData(requestCode: Int, option: Any) {}

    override fun onNegative(requestCode: Int) {}

    override fun onCancelled(requestCode: Int) {}

    override fun showMessage(message: String) {
        ErrorHelper.showMessage(message, view)
    }

    /**
     * Forwarded only when the hosting activity implements HostView, and otherwise ignored.
     */
    override fun onGlobalAction() {
        (activity as? HostView)?.onGlobalAction()
    }

    /**
     * Apply styles related to a [Window]
     */
    protected open fun applyWindowStyle(window: Window) {
        // Does nothing while detached from a context, and the context!! below depends on this
        // check.
        context?:return

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.decorView.setBackgroundColor(ContextCompat.getColor(context!!, getBackgroundColorRes()))

        /**
         * @see getStatusBarColor
         */
        val statusBarColor = getStatusBarColor()
        // A value of 0 means no colour resource, so the status bar is left as the theme sets it; a
        // subclass that returns a colour resource from getStatusBarColor replaces it.
        if (statusBarColor != 0) {
            window.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)
        }
    }

    /**
     * This is the default background, but applyWindowStyle and setupDialogView read
     * getBackgroundColorRes, so an override of that method takes precedence over this one.
     */
    @ColorRes
    protected open fun getBackgroundColor() = R.color.espn_background_light_grey

    protected open fun getStatusBarColor() = 0

    /** The dialog's background colour; by default the one getBackgroundColor gives. */
    @ColorRes
    protected open fun getBackgroundColorRes() = getBackgroundColor()

    /** The colour of the dialog's controls drawn over its background. */
    @ColorRes
    protected open fun getAccentColorRes() = R.color.white

    /** Paints the dialog's view in its background colour and its close button in the accent. */
    protected fun setupDialogView() {
        // Before onCreateView or after onDestroyView the view is null and nothing is painted.
        val root = view ?: return
        root.setBackgroundColor(ContextCompat.getColor(root.context, getBackgroundColorRes()))
        root.findViewById<ImageView>(R.id.ib_close)?.setColorFilter(ContextCompat.getColor(root.context, getAccentColorRes()))
    }

    protected fun requireBinding(): B = binding ?: throw IllegalArgumentException("Required value was null.")

    open fun allowBackPress() = true

    /**
     * Subclasses can override this method to react when the fragment is asked to close.
     */
    open fun onCloseRequested() {}

    /**
     * Does nothing when the token is null or the fragment has no activity.
     */
    fun hideKeyboard(windowToken: IBinder?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        windowToken?.let {
            imm?.hideSoftInputFromWindow(it, 0)
        }
    }

    fun disableLoad() {
        shouldLoad = false
    }
}

package base

import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment

/**
 * A BaseDialogFragment shown as a sheet at the bottom of the screen: full width, as tall as its
 * content, with its own navigation bar colour.
 */
abstract class BaseBottomSheetFragment<B : ViewBinding> : BaseDialogFragment<B>() {

    /** The binding while the view exists, else null. */
    protected val bindingOrNull: B?
        get() = binding

    /** The navigation bar's colour while the sheet shows; 0 keeps the window's own. */
    @ColorRes
    protected open fun getNavigationBarColor(): Int = 0

    override fun applyWindowStyle(window: Window) {
        super.applyWindowStyle(window)
        val context = context ?: return
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        val navigationBarColor = getNavigationBarColor()
        if (navigationBarColor != 0) {
            window.navigationBarColor = ContextCompat.getColor(context, navigationBarColor)
        }
    }
}

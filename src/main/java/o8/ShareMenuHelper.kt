package o8

import android.view.Menu
import android.view.MenuItem
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.brackets.view.viewmodel.BracketViewModel

/**
 * The bracket screen's share action: kept in the overflow until the picks are sent, then shown in
 * the toolbar; it is off while picks wait to be sent.
 */
class ShareMenuHelper(menu: Menu, private val viewModel: BracketViewModel) {
    private var item: MenuItem? = menu.findItem(R.id.action_share)

    /** count: how many times the picks were sent on this visit. */
    fun updateCount(count: Int) {
        item?.let {
            it.setShowAsAction(if (count > 0) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER)
            it.isEnabled = !viewModel.isComplete
        }
    }

    fun release() {
        item = null
    }
}

package bracketlisteners

import android.content.Context
import g8.TipModel2

/** What the user does on a bracket's pages. */
interface BracketActionListener {
    /** A team tapped: the tip on it for its match. */
    fun onTipClicked(tip: TipModel2)

    /** The pick of the match with this id tapped, to change its margin. */
    fun onTipSelected(index: Int)

    fun openUrl(url: String)

    fun submitBracket()

    fun share(activity: Context)
}

package bracketsync

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import bracketlist.BracketRoundHolder
import league.League
import kotlin.math.abs
import kotlin.math.min

/**
 * Keeps a bracket's round pages together: each page's match list (sharing one pool of rows) and
 * its lines, so a page's lines can find where a match sits on the page before or after it, and a
 * change redraws them all. context: the app's, for the pages' texts.
 */
class BracketSyncController(val context: Context, val recycledViewPool: RecyclerView.RecycledViewPool) {
    private var league: League? = null
    private val lists = SparseArray<RecyclerView>()
    private val lines = SparseArray<View>()

    /** Pages beside the selected one are dimmed. */
    val pageTransformer = ViewPager.PageTransformer { page, position ->
        page.alpha = 1f - 0.3f * min(1f, abs(position))
    }

    val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = selectRound(position)
    }

    fun setLeague(league: League) {
        this.league = league
    }

    fun getLeague(): League? = league

    /** The round page at roundIndex (from 0) shows its matches in list and its lines in linesView. */
    fun register(roundIndex: Int, list: RecyclerView, linesView: View) {
        lists.put(roundIndex, list)
        lines.put(roundIndex, linesView)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = redrawLines()
        })
    }

    fun unregister(roundIndex: Int) {
        lists.remove(roundIndex)
        lines.remove(roundIndex)
    }

    /** Rebinds every page's matches (the bracket changed) and redraws the lines. */
    fun reset() {
        for (i in 0 until lists.size()) {
            lists.valueAt(i).adapter?.notifyDataSetChanged()
        }
        redrawLines()
    }

    fun release() {
        lists.clear()
        lines.clear()
    }

    /** The pager settled on the page of roundIndex: its lines are drawn against the pages now beside it. */
    @Suppress("UNUSED_PARAMETER")
    fun selectRound(roundIndex: Int) = redrawLines()

    /** Where on the page after roundIndex (or the one after that) the match at matchIndex sits; null when not shown. */
    fun getJoinY(roundIndex: Int, matchIndex: Int): Int? = rowY(roundIndex + 1, matchIndex) ?: rowY(roundIndex + 2, matchIndex)

    /** Where on the page before roundIndex the match at matchIndex sits; null when not shown. */
    fun getSourceY(roundIndex: Int, matchIndex: Int): Int? = rowY(roundIndex - 1, matchIndex)

    private fun rowY(roundIndex: Int, matchIndex: Int): Int? {
        val list = lists[roundIndex] ?: return null
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            val holder = list.getChildViewHolder(child) as? BracketRoundHolder
            if (holder?.getRound()?.matchIndex() == matchIndex) {
                return child.top + child.height / 2
            }
        }
        return null
    }

    private fun redrawLines() {
        for (i in 0 until lines.size()) {
            lines.valueAt(i).invalidate()
        }
    }
}

/*
 * Draws per-row headings in a RecyclerView and turns taps on them into a navigation callback. All
 * headings share one view: measureHeading writes a row's text into it and lays it out.
 * getItemOffsets then reserves that height above the row, onDraw paints into the reserved band,
 * and the touch listener tests taps against it. A row gets a heading only when the adapter
 * implements HeadingProvider and returns text for its position.
 */
package decoration

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dorvolin.footytips.R
import dashboardview.DashboardNavigationListener

/**
 * Draws a heading (the given layout, its text view `headingTitle` showing the text) above each
 * row the adapter gives a heading for ([HeadingProvider]); a tap on a heading goes to
 * [listener] as onStandingsTapped.
 */
class HeadingItemDecoration @JvmOverloads constructor(
    context: Context,
    recyclerView: RecyclerView,
    @LayoutRes layout: Int,
    private val listener: DashboardNavigationListener? = null
) : RecyclerView.ItemDecoration() {

    /** The heading above an adapter position, or null for none. */
    interface HeadingProvider {
        fun headingAt(position: Int): String?
    }

    private val headingView: View = LayoutInflater.from(context).inflate(layout, recyclerView, false)

    init {
        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true makes the detector report a finished single tap, so the check below
            // fires on the lifting of a tap, not on down or move.
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // A tap counts only inside a heading band. Returning true intercepts it so the row
                // does not also get it, even when listener is null.
                if (detector.onTouchEvent(e) && isOnHeading(rv, e.y)) {
                    listener?.onStandingsTapped()
                    return true
                }
                return false
            }
        })
    }

    private fun headingFor(parent: RecyclerView, child: View): String? {
        val position = parent.getChildAdapterPosition(child)
        val provider = parent.adapter as? HeadingProvider ?: return null
        return if (position == RecyclerView.NO_POSITION) null else provider.headingAt(position)
    }

    private fun measureHeading(parent: RecyclerView, text: String): Int {
        headingView.findViewById<TextView>(R.id.headingTitle)?.text = text
        // The heading fills the list's width inside its padding and takes whatever height it
        // wants. For example, a 1080 px list with 16 px padding on each side gives exactly 1048
        // px.
        val width = View.MeasureSpec.makeMeasureSpec(parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        headingView.measure(width, height)
        headingView.layout(0, 0, headingView.measuredWidth, headingView.measuredHeight)
        return headingView.measuredHeight
    }

    private fun isOnHeading(parent: RecyclerView, y: Float): Boolean {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val text = headingFor(parent, child) ?: continue
            val height = measureHeading(parent, text)
            // The band sits just above the row: with child.top 300 and a 48 px heading, y hits
            // from 252 up to, but not including, 300.
            if (y >= child.top - height && y < child.top) return true
        }
        return false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val text = headingFor(parent, view)
        // A list not yet laid out has no width, so no heading space is reserved then.
        outRect.set(0, if (text == null || parent.width == 0) 0 else measureHeading(parent, text), 0, 0)
    }

    @SuppressLint("UseKtx")
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val text = headingFor(parent, child) ?: continue
            val height = measureHeading(parent, text)
            c.save()
            c.translate(parent.paddingLeft.toFloat(), (child.top - height).toFloat())
            headingView.draw(c)
            c.restore()
        }
    }
}

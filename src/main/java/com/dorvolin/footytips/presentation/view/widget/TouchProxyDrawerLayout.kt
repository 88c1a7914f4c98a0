/*
 * A drawer layout that also accepts touch events forwarded from another view's gesture, and
 * ignores them while it is being touched directly.
 */
package com.dorvolin.footytips.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Drawer layout that can be fed touch events of another gesture via [dispatchSameGesture]
 * while it is not being touched directly.
 */
class TouchProxyDrawerLayout(context: Context, attrs: AttributeSet?, defStyle: Int) : DrawerLayout(
    context, attrs, defStyle
) {

    /**
     * True from a direct ACTION_DOWN until ACTION_UP or ACTION_CANCEL, and forwarded events are
     * dropped during that time.
     */
    private var touchHandled = false
    private var downTime = 0L

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchHandled = true
                downTime = 0L
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> touchHandled = false
        }
        // An IllegalArgumentException from DrawerLayout is printed, and the event is reported as
        // unhandled instead of propagating.
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    fun dispatchSameGesture(ev: MotionEvent) {
        if (!touchHandled) {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                downTime = ev.downTime
            }
            // Only events from the gesture whose ACTION_DOWN was last forwarded pass through. For
            // example, after a forwarded DOWN with downTime 1000, MOVEs with downTime 1000 reach
            // the drawer, while one with 2000 is dropped.
            if (ev.downTime == downTime) {
                super.onTouchEvent(ev)
            }
        }
    }
}

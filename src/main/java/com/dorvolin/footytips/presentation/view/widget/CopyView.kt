/*
 * Draws another view's content onto its own canvas, and copies that view's background and pixel
 * size when viewToDraw is set.
 */
package com.dorvolin.footytips.presentation.view.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class CopyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var viewToDraw: View? = null
        set(value) {
            field = value
            this.background = value?.background
            // layoutParams must already exist when viewToDraw is set, and a null view falls back
            // to WRAP_CONTENT for both dimensions.
            layoutParams.width = field?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = field?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        viewToDraw?.draw(canvas)
    }
}

/*
 * Builds a screen-coordinate Rect from the view's top-left screen position plus its laid-out width
 * and height.
 */
package geometry

import android.graphics.Rect
import android.view.View

/** The view's bounds on screen. */
fun bounds(view: View): Rect {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
}

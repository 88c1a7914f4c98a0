package image

import android.graphics.Typeface
import android.widget.TextView

/** Bold when emphasised, normal otherwise, keeping the view's typeface family. */
fun TextView.setEmphasis(emphasis: Boolean) {
    setTypeface(Typeface.create(typeface, if (emphasis) Typeface.BOLD else Typeface.NORMAL))
}

/** Half opacity when muted, full otherwise. */
fun TextView.setMuted(muted: Boolean) {
    alpha = if (muted) 0.5f else 1f
}

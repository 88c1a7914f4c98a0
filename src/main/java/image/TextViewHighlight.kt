package image

import android.widget.TextView

/** Shows the text in these colours; a null colour leaves that one as it is. */
fun TextView.highlight(textColor: Int?, backgroundColor: Int?) {
    textColor?.let { setTextColor(it) }
    backgroundColor?.let { setBackgroundColor(it) }
}

package styling

import android.graphics.Paint
import android.widget.TextView

/** Looks given to plain views. */
object ViewStyler {
    /** Underlines the text so it reads as a link. */
    fun styleAsLink(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}

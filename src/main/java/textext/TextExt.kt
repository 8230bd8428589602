package textext

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows the view's text as HTML. */
fun TextView.applyHtml() {
    val value = text?.toString() ?: return
    text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

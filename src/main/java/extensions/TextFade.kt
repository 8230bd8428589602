package extensions

import android.widget.TextView

/** Changes the text with [block], and fades the new text in. */
fun <T : TextView> T.applyTextWithFade(block: T.() -> Unit) {
    alpha = 0f
    block()
    animate().alpha(1f).setDuration(150L).start()
}

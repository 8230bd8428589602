package viewutil

import android.os.SystemClock
import android.view.View

private const val CLICK_INTERVAL_MS = 500L

/** A click listener that ignores a tap coming too soon after the last one (double taps). */
fun View.onClick(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_INTERVAL_MS) {
            last = now
            action(view)
        }
    }
}

/** Makes the screen's root take the taps that reach it, so they do not fall through to the screen beneath. */
fun bindButtonClicks(root: View) {
    root.isClickable = true
}

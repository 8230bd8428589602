package viewext

import android.os.SystemClock
import android.view.View

/** Minimum time between two handled clicks of one view. */
private const val SAFE_CLICK_INTERVAL_MS = 600L

/** Sets a click listener that ignores a repeated click within [SAFE_CLICK_INTERVAL_MS]. */
fun View.setSafeOnClickListener(onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            onClick(view)
        }
    }
}

package click

import android.os.SystemClock
import android.view.View

/** A tap reaches [listener] with its time, unless it follows the previous one within half a second. */
fun View.setOnTimedClickListener(listener: (View, Long) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 500) {
            last = now
            listener(it, now)
        }
    }
}

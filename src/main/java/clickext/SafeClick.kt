package clickext

import android.os.SystemClock
import android.view.View

/** A tap reaches [listener] unless it follows the previous one within half a second (no double submits). */
fun View.setOnSafeClickListener(listener: View.OnClickListener) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 500) {
            last = now
            listener.onClick(it)
        }
    }
}

package clickbinding

import android.view.View

/** Binds a screen's clicks. */
object ButtonClickBinder {
    /** A screen's root: taps on its empty space are taken, so they do not reach the views behind it. */
    fun bind(root: View) {
        root.isClickable = true
    }

    fun bind(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    /** A tap reaches [listener] (with its time) unless it follows the previous one within [DEBOUNCE_MS]. */
    fun setDebouncingClickListener(view: View, listener: (View, Long) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = android.os.SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= DEBOUNCE_MS) {
                last = now
                listener(it, now)
            }
        }
    }

    const val DEBOUNCE_MS = 500L
}

package clickbinding

import android.view.View
import viewext.setSafeOnClickListener

/** Binds a screen's clicks. */
object ButtonClickBinder {
    /** A screen's root: taps on its empty space are taken, so they do not reach the views behind it. */
    fun bind(root: View) {
        root.isClickable = true
    }

    fun bind(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    /** A tap reaches [listener] with its time, unless it repeats the previous one too soon (see setSafeOnClickListener). */
    fun setDebouncingClickListener(view: View, listener: (View, Long) -> Unit) =
        view.setSafeOnClickListener { listener(it, android.os.SystemClock.elapsedRealtime()) }

    /** A tap reaches [listener] unless it repeats the previous one too soon (see setSafeOnClickListener). */
    fun setOnDebounceClickListener(view: View, listener: () -> Unit) = view.setSafeOnClickListener { listener() }
}

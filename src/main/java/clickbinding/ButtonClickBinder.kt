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
}

package com.elmedex.base.presentation.util

import android.view.View

/** Shows, hides (GONE), makes invisible and fades views. */
object ViewVisibility {
    @JvmStatic
    fun visible(view: View) = show(view)

    @JvmStatic
    fun gone(view: View) = hide(view)

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Makes the view visible and fades it in from transparent. */
    @JvmStatic
    fun fadeIn(view: View, durationMs: Long) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(durationMs).start()
    }

    /** Fades the view out, then takes it out of the layout. */
    @JvmStatic
    fun fadeOut(view: View, durationMs: Long) {
        view.animate().alpha(0f).setDuration(durationMs).withEndAction { view.visibility = View.GONE }.start()
    }
}

package com.elmedex.linemanshared.common.view.snackbar

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar

/** The app's snackbar: a Material snackbar shown in a given container. */
class ElmedexSnackbar(private val snackbar: Snackbar) {
    fun isShowing(): Boolean = snackbar.isShownOrQueued

    fun show() = snackbar.show()

    fun dismiss() = snackbar.dismiss()

    fun setAction(textResId: Int, action: () -> Unit) {
        snackbar.setAction(textResId) { action() }
    }

    companion object {
        /** A short snackbar with [text] in [view]'s screen, kept above [anchor]. */
        fun make(view: View, anchor: View, text: String): ElmedexSnackbar =
            ElmedexSnackbar(Snackbar.make(view, text, Snackbar.LENGTH_SHORT).apply { anchorView = anchor })
    }
}

/**
 * A snackbar with [text] in [container], kept above this view; it is dismissed when [lifecycle]
 * ends. Null once the screen is destroyed.
 */
fun View.makeSnackbar(container: ViewGroup, lifecycle: Lifecycle, duration: Int, text: String): ElmedexSnackbar? {
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return null
    val snackbar = Snackbar.make(container, text, duration).apply { anchorView = this@makeSnackbar }
    val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = snackbar.dismiss()
    }
    lifecycle.addObserver(observer)
    snackbar.addCallback(object : Snackbar.Callback() {
        override fun onShown(sb: Snackbar?) = lifecycle.addObserver(observer)

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = lifecycle.removeObserver(observer)
    })
    return ElmedexSnackbar(snackbar)
}

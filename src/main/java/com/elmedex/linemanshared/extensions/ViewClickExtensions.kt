package com.elmedex.linemanshared.extensions

import android.os.SystemClock
import android.view.View

/** Runs [listener] with the clicked view and its id; a second click within half a second is ignored. */
fun View.setOnViewClickListener(listener: (View, Int) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last.let { it == null || now - it >= 500L }) {
            last = now
            listener(it, it.id)
        }
    }
}

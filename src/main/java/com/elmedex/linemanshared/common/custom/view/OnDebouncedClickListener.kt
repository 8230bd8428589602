package com.elmedex.linemanshared.common.custom.view

import android.os.SystemClock
import android.view.View

/** A click listener that lets through one click per debounce interval; taps in between are dropped. */
abstract class OnDebouncedClickListener : View.OnClickListener {
    private var debounceIntervalMs = 0L
    private var lastClickAt = -1L

    fun setDebounceInterval(intervalMs: Long) {
        debounceIntervalMs = intervalMs
    }

    abstract fun onDebouncedClick(view: View)

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt >= 0 && now - lastClickAt < debounceIntervalMs) return
        lastClickAt = now
        onDebouncedClick(view)
    }
}

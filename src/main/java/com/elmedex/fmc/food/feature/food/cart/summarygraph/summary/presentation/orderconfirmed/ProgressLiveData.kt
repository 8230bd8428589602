/*
 * Drives a percentage from 0 to 100 on the main thread. It advances only while observed, and when
 * the last observer leaves it pauses without resetting.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.orderconfirmed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/** Counts from 0 to 100 percent over [durationMillis] while observed, one step per percent. */
class ProgressLiveData(private val durationMillis: Long) : LiveData<Int>(0) {
    private val handler = Handler(Looper.getMainLooper())
    private val step = Runnable { tick() }

    private fun tick() {
        val next = (value ?: 0) + 1
        value = next.coerceAtMost(100)
        // With durationMillis 2000 the step is 20 ms. Integer division means any duration under
        // 100 ms posts every step with no delay.
        if (next < 100) handler.postDelayed(step, durationMillis / 100)
    }

    override fun onActive() {
        if ((value ?: 0) < 100) handler.postDelayed(step, durationMillis / 100)
    }

    override fun onInactive() {
        handler.removeCallbacks(step)
    }
}

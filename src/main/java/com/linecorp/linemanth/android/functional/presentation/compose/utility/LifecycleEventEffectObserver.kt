/*
 * Lifecycle observer that runs a callback each time its one chosen event arrives and ignores every
 * other event.
 */
package com.linecorp.linemanth.android.functional.presentation.compose.utility

import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleEventEffectObserver(
    private val targetEvent: Lifecycle.Event,
    onEventCallback: androidx.compose.runtime.State<() -> Unit>
) : LifecycleEventObserver {
    /**
     * Delegates to the State, so each call reads the current lambda rather than the one held when
     * the observer was built.
     */
    private val onEventCallback by onEventCallback

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == targetEvent) {
            onEventCallback()
        }
    }
}

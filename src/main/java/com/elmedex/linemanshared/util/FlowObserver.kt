package com.elmedex.linemanshared.util

import androidx.lifecycle.LifecycleOwner
import com.elmedex.linemanshared.extensions.observe
import kotlinx.coroutines.flow.Flow

/** Collects a screen's flows while it is started (a fragment's on its view's lifecycle). */
object FlowObserver {
    fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, action: (T) -> Unit) = owner.observe(flow, action)

    /** One-shot events (navigation, links): each value is handled once. */
    fun <T> observeEvent(owner: LifecycleOwner, flow: Flow<T>, action: (T) -> Unit) = owner.observe(flow, action)
}

package com.elmedex.linemanshared.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The owner whose lifecycle bounds the observation: a fragment's view, else the owner itself. */
private val LifecycleOwner.observingOwner: LifecycleOwner
    get() = (this as? Fragment)?.takeIf { it.view != null }?.viewLifecycleOwner ?: this

/** Calls action with each non-null value of the LiveData while this owner is started. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(observingOwner) { value -> if (value != null) action(value) }
}

/** Calls action with each value of the Flow while this owner is started. */
fun <T> LifecycleOwner.observe(flow: Flow<T>, action: (T) -> Unit) {
    val owner = observingOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { action(it) } }
    }
}

package com.elmedex.linemanshared.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.elmedex.base.presentation.event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The owner whose lifecycle bounds the observation: a fragment's view, else the owner itself. */
private val LifecycleOwner.observingOwner: LifecycleOwner
    get() = (this as? Fragment)?.takeIf { it.view != null }?.viewLifecycleOwner ?: this

/** Calls action with each non-null value of the LiveData while this owner is started. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(observingOwner) { value -> if (value != null) action(value) }
}

/** Hands each value of the LiveData to observer while this owner is started. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: Observer<in T>) {
    liveData.observe(observingOwner, observer)
}

/** Calls action with each value of the Flow while this owner is started. */
fun <T> LifecycleOwner.observe(flow: Flow<T>, action: (T) -> Unit) {
    val owner = observingOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { action(it) } }
    }
}

/** Forms that name the owner as first argument. */
@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: Observer<in T>) =
    owner.observe(liveData, observer)

@JvmName("observeWithOwnerAction")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) =
    owner.observe(liveData, action)

@JvmName("observeFlowWithOwner")
fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, action: (T) -> Unit) = owner.observe(flow, action)

/** Like observe; nulls are skipped (for a Flow too). */
fun <T> LifecycleOwner.observeNotNull(liveData: LiveData<T>, action: (T) -> Unit) = observe(liveData, action)

fun <T> LifecycleOwner.observeNotNull(liveData: LiveData<T>, observer: Observer<in T>) =
    observe(liveData, Observer<T> { value -> if (value != null) observer.onChanged(value) })

fun <T : Any> LifecycleOwner.observeNotNull(flow: Flow<T?>, action: (T) -> Unit) = observe(flow.filterNotNull(), action)

@JvmName("observeNotNullWithOwner")
fun <T : Any> observeNotNull(owner: LifecycleOwner, flow: Flow<T?>, action: (T) -> Unit) =
    owner.observeNotNull(flow, action)

/** Observes one-shot events: each event's content is handed to action once, however often it is re-observed. */
fun <T> LifecycleOwner.observeEvent(liveData: LiveData<out Event<T>>, action: (T) -> Unit) {
    liveData.observe(observingOwner) { event -> event?.getContentIfNotHandled()?.let(action) }
}

fun <T> LifecycleOwner.observeEvent(liveData: LiveData<out Event<T>>, observer: Observer<in T>) =
    observeEvent(liveData) { observer.onChanged(it) }

@JvmName("observeEventWithOwnerObserver")
fun <T> observeEvent(owner: LifecycleOwner, liveData: LiveData<out Event<T>>, observer: Observer<in T>) =
    owner.observeEvent(liveData, observer)

/** A Flow of events (a SharedFlow/Channel) already hands each emission out once. */
fun <T> LifecycleOwner.observeEvent(flow: Flow<T>, action: (T) -> Unit) = observe(flow, action)

/** Owner-first form for a LiveData of one-shot values (a selection, a log entry): each value is handed to action as it is set. */
@JvmName("observeEventWithOwner")
fun <T> observeEvent(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) = owner.observe(liveData, action)

/** Runs [action] with each result another screen hands back to this one under [key] (then forgets it). */
fun <T> Fragment.observeResult(key: String, action: (T) -> Unit) {
    val handle = androidx.navigation.fragment.NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle ?: return
    handle.getLiveData<T>(key).observe(viewLifecycleOwner) {
        if (it == null) return@observe
        handle.set<T>(key, null)
        action(it)
    }
}

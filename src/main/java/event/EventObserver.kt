package event

import androidx.lifecycle.Observer

/** Observes one-time [Event]s: each event's value reaches [onEvent] once. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}

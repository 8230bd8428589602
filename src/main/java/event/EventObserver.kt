package event

import androidx.lifecycle.Observer
import com.elmedex.base.presentation.event.Event

/** Observes one-time [Event]s: each event's value reaches [onEvent] once. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}

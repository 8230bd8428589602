package lifecycleobserve

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.elmedex.base.presentation.event.Event

/** Observes a screen's live data for as long as [owner] lives. */
object LiveDataObservers {
    /** Each event reaches [onEvent] once. */
    fun <T> observeEvent(owner: LifecycleOwner, data: LiveData<Event<T>>, onEvent: (T) -> Unit) {
        data.observe(owner) { event -> event?.getContentIfNotHandled()?.let(onEvent) }
    }

    fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, onChange: (T) -> Unit) {
        data.observe(owner) { value -> value?.let(onChange) }
    }
}

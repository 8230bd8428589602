package livedata

import androidx.lifecycle.MutableLiveData
import com.elmedex.base.presentation.event.Event

/** Hands [value] to the observers of [liveData] once, as a one-shot event. */
fun <T> sendEvent(value: T, liveData: MutableLiveData<Event<T>>) {
    liveData.value = Event(value)
}

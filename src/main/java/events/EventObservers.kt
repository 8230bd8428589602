package events

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.extensions.observeEvent

/** Observes one-shot events for a screen's view: each event's content reaches [observer] once. */
object EventObservers {
    fun <T> observe(fragment: Fragment, liveData: LiveData<out Event<T>>, observer: Observer<in T>) =
        fragment.viewLifecycleOwner.observeEvent(liveData, observer)
}

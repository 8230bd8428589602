package com.elmedex.linemanshared.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.elmedex.base.presentation.event.Event

/** Observes [liveData] for as long as this fragment's view lives. */
fun <T> Fragment.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { value -> value?.let(block) }
}

/** Observes one-shot events: each event's content is handed to [block] once. */
fun <T> Fragment.observeEvent(liveData: LiveData<out Event<T>>, block: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { event -> event?.getContentIfNotHandled()?.let(block) }
}

/*
 * Each helper observes through the shared observe extension on viewLifecycleOwner, so call it only
 * while the fragment's view exists.
 */
package fragmentext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.extensions.observe
import kotlinx.coroutines.flow.Flow

/** Collects a screen's flows while its view is started. */
object FlowExt {
    /** Each event's content reaches [handler] once. */
    fun <T> collectEvent(fragment: Fragment, flow: Flow<Event<T>>, handler: (T) -> Unit) =
        fragment.viewLifecycleOwner.observe(flow) { event -> event.getContentIfNotHandled()?.let(handler) }

    /**
     * Same as above for LiveData: an event delivered again to a new observer is dropped because
     * its content is already handled.
     */
    fun <T> collectEvent(fragment: Fragment, liveData: LiveData<Event<T>>, handler: (T) -> Unit) =
        fragment.viewLifecycleOwner.observe(liveData) { event -> event.getContentIfNotHandled()?.let(handler) }

    fun <T> collect(fragment: Fragment, flow: Flow<T>, handler: (T) -> Unit) = fragment.viewLifecycleOwner.observe(flow, handler)
}

/*
 * Checks that observeEvent, used on an activity, hands each Event's content to one observer only.
 * The second observer is added after "open" has been handled, and it gets neither that value nor
 * "close", which the first observer takes.
 */
package com.elmedex.linemanshared.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import com.elmedex.base.presentation.event.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObserveEventTest {

    @Test
    fun anEventReachesOnlyTheFirstObserver() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val events = MutableLiveData<Event<String>>()
        val received = mutableListOf<String>()
        activity.observeEvent(events) { received += "first:$it" }
        events.value = Event("open")
        // LiveData passes its latest value to a newly added active observer, so this observer sees
        // the "open" event, which was already handled.
        activity.observeEvent(events) { received += "second:$it" }
        events.value = Event("close")
        assertEquals(listOf("first:open", "first:close"), received)
    }
}

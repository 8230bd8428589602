package eventtracking

import timber.log.Timber

/** Writes what the event log sends to the debug log, tagged with the events' namespace. */
class EventDebugLogger(private val manager: EventTrackingManager) {
    fun log(message: String) = Timber.tag(manager.namespace()).d(message)
}

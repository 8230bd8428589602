package eventtracking

import com.linecorp.linemanth.android.base.config.AppConfiguration
import eventlog.EventStorage

/** The Wongnai event tracking settings: the events' namespace, the event log's storage and the build's flavor. */
class EventTrackingManager(val storage: EventStorage, val appConfiguration: AppConfiguration) {
    fun namespace(): String = NAMESPACE

    companion object {
        const val NAMESPACE = "elmedex"
    }
}

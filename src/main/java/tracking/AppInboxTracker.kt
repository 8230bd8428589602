/*
 * Turns an AppInboxAirbridge log into a TrackEvent and sends it without waiting. The log's name
 * becomes the event type, and each parameter becomes a TrackingKey with a Custom value. The send
 * runs in a coroutine launched in the injected scope.
 */
package tracking

import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingKey
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends the inbox's attribution events through the tracking event API, in [scope]. */
class AppInboxTracker(private val trackingUseCase: TrackingUseCase<TrackEvent>, private val scope: CoroutineScope) {
    fun trackAirbridgeLog(log: AppInboxAirbridge) {
        val event = TrackEvent(
            TrackingValue.EventType(log.eventName), TsEventSender.TS_SERVICES,
            log.params.entries.associate { TrackingKey(it.key) to TrackingValue.Custom(it.value) }, emptyMap(), false,
        )
        // The launch returns at once; if scope is already cancelled, the event is not sent.
        scope.launch { trackingUseCase(event) }
    }
}

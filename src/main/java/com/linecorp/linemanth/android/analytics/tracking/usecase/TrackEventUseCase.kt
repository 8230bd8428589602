package com.linecorp.linemanth.android.analytics.tracking.usecase

import com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.VisitSourceDao
import com.linecorp.linemanth.android.analytics.tracking.TrackingSender
import com.linecorp.linemanth.android.analytics.tracking.TrackingService
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent

/**
 * Sends a [TrackEvent] to each of its target services: the event name and every param key and value
 * are resolved for that service (an override name wins), and with isMapVisitSource the stored visit
 * source is added. A service without a sender gets nothing; one failing service does not stop the
 * others.
 */
class TrackEventUseCase(
    private val senders: Map<TrackingService, TrackingSender>,
    private val visitSourceDao: VisitSourceDao,
) : TrackingUseCase<TrackEvent> {

    override suspend operator fun invoke(params: TrackEvent) {
        val visitSource = if (params.isMapVisitSource) visitSourceDao.getVisitSource() else null
        val visitSourceParams = visitSource?.run {
            mapOf(
                "originName" to originName, "originType" to originType, "originId" to originId,
                "originPath" to originPath, "itemIndex" to itemIndex, "sectionIndex" to sectionIndex,
                "originScreen" to originScreen, "sectionLink" to sectionLink, "designType" to designType,
            ).filterValues { it != null }
        }.orEmpty()
        for (service in params.targetTrackingServices) {
            val sender = senders[service] ?: continue
            val eventName = params.overrideEventName[service]
                ?: params.trackingEventType.getValueByService(service).toString()
            val values = params.params.entries.associate { (key, value) ->
                key.getKeyByService(service) to value.getValueByService(service)
            } + visitSourceParams
            runCatching { sender.send(eventName, values) }
        }
    }
}

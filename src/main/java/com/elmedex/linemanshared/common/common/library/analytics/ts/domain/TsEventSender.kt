package com.elmedex.linemanshared.common.common.library.analytics.ts.domain

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.linecorp.linemanth.android.analytics.tracking.TrackingService
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingKey
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sends one TS event, named per service as its [TSEvent] says, with params whose values are named
 * per service, to the services the TS vocabularies name, through the tracking event API. Returns
 * at once; the event is sent in the background.
 */
class TsEventSender(
    private val trackingUseCase: TrackingUseCase<TrackEvent>,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    fun send(event: TSEvent, params: Map<TSParamKey, TrackingValue>) {
        val trackEvent = TrackEvent(
            TrackingValue.EventType(
                event.default, ts = event.ts, leanplum = event.leanplum, firebase = event.firebase,
                facebook = event.facebook, wongnai = event.wongnai,
            ),
            TS_SERVICES,
            params.mapKeys { TrackingKey(it.key.value) },
            emptyMap(),
            false,
        )
        scope.launch { trackingUseCase(trackEvent) }
    }

    companion object {
        val TS_SERVICES = listOf(
            TrackingService.TS, TrackingService.Firebase, TrackingService.Leanplum,
            TrackingService.Wongnai, TrackingService.Facebook,
        )

        /** A TS vocabulary value (screen, click target, event name) with its per-service names. */
        fun value(default: String, ts: String, leanplum: String, firebase: String, wongnai: String, facebook: String) =
            TrackingValue.Custom(default, ts = ts, leanplum = leanplum, firebase = firebase, facebook = facebook, wongnai = wongnai)
    }
}

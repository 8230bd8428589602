package analytics

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Sends the taxi screens' screen views as TS view events. */
class TaxiGATracker(private val sender: TsEventSender) {
    fun track(event: TaxiGAScreenEvent) = with(event.screen) {
        sender.send(TSEvent.VIEW, mapOf(TSParamKey.SCREEN to TsEventSender.value(default, ts, leanplum, firebase, wongnai, facebook)))
    }
}

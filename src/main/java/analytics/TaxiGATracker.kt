/*
 * Maps each taxi event to a single TsEventSender call. A screen view becomes VIEW with the
 * screen's six values, and a click becomes CLICK with the target's and the screen's six values.
 */
package analytics

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Sends the taxi screens' screen views and clicks as TS events. */
class TaxiGATracker(private val sender: TsEventSender) {
    fun track(event: TaxiGAScreenEvent) = with(event.screen) {
        sender.send(TSEvent.VIEW, mapOf(TSParamKey.SCREEN to TsEventSender.value(default, ts, leanplum, firebase, wongnai, facebook)))
    }

    /**
     * The when is an expression over a sealed class, so it must cover every AnalyticsEvent
     * subclass. A new subclass will not compile until it is handled here.
     */
    fun track(event: AnalyticsEvent) = when (event) {
        is AnalyticsEvent.Click -> sender.send(TSEvent.CLICK, mapOf(
            TSParamKey.CLICK_TARGET to with(event.target) { TsEventSender.value(default, ts, leanplum, firebase, wongnai, facebook) },
            TSParamKey.SCREEN to with(event.screen) { TsEventSender.value(default, ts, leanplum, firebase, wongnai, facebook) },
        ))
    }
}

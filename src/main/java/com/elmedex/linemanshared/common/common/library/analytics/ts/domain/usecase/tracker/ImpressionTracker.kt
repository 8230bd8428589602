/*
 * Builds the two params of a TS impl event, the event name and the screen, each as a Custom value
 * with its per-service names. It hands them to TsEventSender, which returns at once and sends in
 * the background.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSImplEventName
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Tracks that something was shown on a screen: a TS impl event with its event name and the screen. */
class ImpressionTracker(private val sender: TsEventSender) {

    class ImpressionEvent(val eventName: TSImplEventName, val screen: TSScreen)

    fun track(event: ImpressionEvent) {
        val name = event.eventName
        val screen = event.screen
        /**
         * Inside send each TSParamKey's value becomes a TrackingKey, and the event type takes
         * TSEvent.IMPL's own per-service names.
         */
        sender.send(
            TSEvent.IMPL,
            mapOf(
                TSParamKey.EVENT_NAME to TsEventSender.value(name.default, name.ts, name.leanplum, name.firebase, name.default, name.facebook),
                TSParamKey.SCREEN to TsEventSender.value(screen.default, screen.ts, screen.leanplum, screen.firebase, screen.wongnai, screen.facebook),
            ),
        )
    }
}

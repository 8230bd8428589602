/*
 * Turns a screen into a TS view event whose only param is SCREEN, carrying the screen's
 * per-service names, and sends it through TsEventSender without waiting.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.domain.usecase.tracker

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Tracks that a screen was shown: a TS view event with the screen. */
class TsScreenTracker(private val sender: TsEventSender) {

    class ScreenEvent(val screen: TSScreen)

    /**
     * with(event.screen) lets the value call read default, ts and the other names straight off the
     * screen.
     */
    fun track(event: ScreenEvent) = with(event.screen) {
        sender.send(TSEvent.VIEW, mapOf(TSParamKey.SCREEN to TsEventSender.value(default, ts, leanplum, firebase, wongnai, facebook)))
    }
}

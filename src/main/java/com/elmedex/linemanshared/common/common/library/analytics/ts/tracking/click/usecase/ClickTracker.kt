/*
 * Turns a click into a TS click event with two params, CLICK_TARGET and SCREEN. Each is a Custom
 * value carrying the target's or screen's names for TS, Leanplum, Firebase, Wongnai and Facebook.
 * It hands them to TsEventSender, which returns at once and sends in the background.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.tracking.click.usecase

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Tracks a click: a TS click event with what was clicked and on which screen. */
class ClickTracker(private val sender: TsEventSender) {

    class ClickEvent(val target: TSClickTarget, val screen: TSScreen)

    fun track(event: ClickEvent) {
        val target = event.target
        val screen = event.screen
        /**
         * Both values pass their fields in value's parameter order: default, ts, leanplum,
         * firebase, wongnai, facebook.
         */
        sender.send(
            TSEvent.CLICK,
            mapOf(
                TSParamKey.CLICK_TARGET to TsEventSender.value(target.default, target.ts, target.leanplum, target.firebase, target.wongnai, target.facebook),
                TSParamKey.SCREEN to TsEventSender.value(screen.default, screen.ts, screen.leanplum, screen.firebase, screen.wongnai, screen.facebook),
            ),
        )
    }
}

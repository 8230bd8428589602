/*
 * Sends a CLICK event for a large-banner tap on the FOOD_PORTAL_EXPLORATION screen. The factory
 * builds the target name from the banner id and position, and trackEvent sends it together with
 * the screen.
 */
package com.elmedex.fmc.food.common.analytics.ts.main

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Tracks taps on the food home's large banners: which banner, at which position. */
class TrackingFoodMainPageUseCase(private val sender: TsEventSender) {

    class ClickEvent private constructor(val target: TSClickTarget) {
        companion object {
            /**
             * Example: bannerId "A12" at position 0 gives "large_banner_A12_0". The position is
             * used as passed, with no offset.
             */
            fun create(bannerId: String, position: Int) = ClickEvent(TSClickTarget("large_banner_${bannerId}_$position"))
        }
    }

    fun trackEvent(event: ClickEvent) {
        val t = event.target
        val s = TSScreen.FOOD_PORTAL_EXPLORATION
        // Both values are built from the six per-destination strings of the target and the screen.
        sender.send(TSEvent.CLICK, mapOf(
            TSParamKey.CLICK_TARGET to TsEventSender.value(t.default, t.ts, t.leanplum, t.firebase, t.wongnai, t.facebook),
            TSParamKey.SCREEN to TsEventSender.value(s.default, s.ts, s.leanplum, s.firebase, s.wongnai, s.facebook),
        ))
    }
}

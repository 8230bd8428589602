/*
 * Sends a CLICK event for a tapped promotion banner on the FOOD_PORTAL_EXPLORATION screen. create
 * folds the banner id, position and sub-index into one click-target name. track hands that target
 * to the companion's send, which EventDispatcher also calls.
 */
package com.elmedex.fmc.food.common.analytics.tracker.events

import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender

/** Tracks taps on the food home's promotion banners: the banner, its page and its place on the page. */
class AnalyticsTracker(private val sender: TsEventSender) {

    class ClickEvent private constructor(val target: TSClickTarget) {
        companion object {
            /**
             * Example: bannerId "B7", position 2 and subIndex 0 give "promotion_banner_B7_2_0". A
             * null bannerId is written into the name as "null".
             */
            @JvmStatic
            fun create(detail: String?, bannerId: String?, position: Int, subIndex: Int) =
                ClickEvent(TSClickTarget("promotion_banner_${bannerId}_${position}_$subIndex"))
        }
    }

    fun track(event: ClickEvent) = send(sender, event.target)

    companion object {
        // Each parameter is built by TsEventSender.value from the six per-destination strings of
        // the target or the screen, always in the same order.
        internal fun send(sender: TsEventSender, t: TSClickTarget) {
            val s = TSScreen.FOOD_PORTAL_EXPLORATION
            sender.send(TSEvent.CLICK, mapOf(
                TSParamKey.CLICK_TARGET to TsEventSender.value(t.default, t.ts, t.leanplum, t.firebase, t.wongnai, t.facebook),
                TSParamKey.SCREEN to TsEventSender.value(s.default, s.ts, s.leanplum, s.firebase, s.wongnai, s.facebook),
            ))
        }
    }
}
